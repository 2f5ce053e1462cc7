package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Builds the editor's four-image layout pages and their image layers.
public class EditorLayoutPages implements DataSource {
    /**
     * Nothing in the code shown reads or changes this field.
     */
    public int pageCursor = 0;
    /**
     * Every page built in addEditorPages is appended here. Nothing in this class removes entries,
     * so a second call adds its pages after the ones already present. List order is the order in
     * which the pages are built below.
     */
    public List<EditorLayout> layouts = new ArrayList<>();
    /**
     * Passed to every ImageLayer that carries a mask path. Layers without a mask use the
     * four-argument constructor and never see it.
     */
    public Context context;

    /**
     * Appends the four-slot pages to layouts and gives them consecutive type numbers starting at
     * pageLayoutType. Every page is drawn in a 3060 by 3060 point space: 1530 is the midpoint,
     * 1020 and 2040 are the thirds, and 765 and 2295 are the quarters. cornerRadius and
     * horizontalMargin go to each layer, and verticalMargin goes to createLayout and to the layers
     * of a few pages. When EditorState.enabled is set, only the word pages are built and the
     * method returns early.
     */
    public final int addEditorPages(int cornerRadius, int horizontalMargin, int verticalMargin, int pageLayoutType) {
        // Word layouts built from four letter tiles
        if (EditorState.enabled) {
            new ArrayList<>();
            new ArrayList<>();
            // A fresh list is assigned before each page in this branch, so no two pages share a
            // layer list. If one list were reused, each page would also hold the layers of the
            // pages built before it.
            ArrayList imgLayList = new ArrayList();
            // Every page in this branch uses the same four 1530 squares in the same list order:
            // top-left, bottom-left, top-right, then bottom-right. Here the masks go in as mask1,
            // mask3, mask2, mask4, so the mask number follows row order while the list runs down
            // the left column first.
            List<LayoutPoint> ip0411 = new ArrayList<>();
            ip0411.add(makePoint(0, 0));
            ip0411.add(makePoint(1530, 0));
            ip0411.add(makePoint(1530, 1530));
            ip0411.add(makePoint(0, 1530));

            // Every layer in this branch passes 10 as the second argument. This first page uses
            // the same geometry, masks and thumbnail as the g4_n_5 page built in the other branch.
            ImageLayer ip0421 = new ImageLayer(ip0411, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g4_n_5/mask1.png", context);
            imgLayList.add(ip0421);

            List<LayoutPoint> ip0412 = new ArrayList<>();
            ip0412.add(makePoint(0, 1530));
            ip0412.add(makePoint(1530, 1530));
            ip0412.add(makePoint(1530, 3060));
            ip0412.add(makePoint(0, 3060));

            ImageLayer ip0422 = new ImageLayer(ip0412, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g4_n_5/mask3.png", context);
            imgLayList.add(ip0422);

            List<LayoutPoint> ip0413 = new ArrayList<>();
            ip0413.add(makePoint(1530, 0));
            ip0413.add(makePoint(3060, 0));
            ip0413.add(makePoint(3060, 1530));
            ip0413.add(makePoint(1530, 1530));

            ImageLayer ip0423 = new ImageLayer(ip0413, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g4_n_5/mask2.png", context);
            imgLayList.add(ip0423);

            List<LayoutPoint> ip0414 = new ArrayList<>();
            ip0414.add(makePoint(1530, 1530));
            ip0414.add(makePoint(3060, 1530));
            ip0414.add(makePoint(3060, 3060));
            ip0414.add(makePoint(1530, 3060));

            ImageLayer ip0424 = new ImageLayer(ip0414, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g4_n_5/mask4.png", context);
            imgLayList.add(ip0424);
            // All word pages are created under the template name g4_n_5. Only the thumbnail path
            // and the mask images differ between them. The increment comes after each add, so each
            // page gets its own type and the numbers have no gaps.
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/g4_n_5.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // Word pages use one letter mask per tile. Because the list order is top-left,
            // bottom-left, top-right, bottom-right, the word in the thumbnail name reads from the
            // 1st, 3rd, 2nd and 4th entries. For wish.png that gives w, i, s, h. A new word page
            // must add its letters in this order, or they land in the wrong tiles.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip0811 = new ArrayList<>();
            ip0811.add(makePoint(0, 0));
            ip0811.add(makePoint(1530, 0));
            ip0811.add(makePoint(1530, 1530));
            ip0811.add(makePoint(0, 1530));

            // Letter masks such as h.png and s.png recur across pages. Each page builds its own
            // ImageLayer for them, and no layer object is shared between pages.
            ImageLayer ip0821 = new ImageLayer(ip0811, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/w.png", context);
            imgLayList.add(ip0821);

            List<LayoutPoint> ip0812 = new ArrayList<>();
            ip0812.add(makePoint(0, 1530));
            ip0812.add(makePoint(1530, 1530));
            ip0812.add(makePoint(1530, 3060));
            ip0812.add(makePoint(0, 3060));

            ImageLayer ip0822 = new ImageLayer(ip0812, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip0822);

            List<LayoutPoint> ip0813 = new ArrayList<>();
            ip0813.add(makePoint(1530, 0));
            ip0813.add(makePoint(3060, 0));
            ip0813.add(makePoint(3060, 1530));
            ip0813.add(makePoint(1530, 1530));

            ImageLayer ip0823 = new ImageLayer(ip0813, 10, horizontalMargin,cornerRadius,  "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip0823);

            List<LayoutPoint> ip0814 = new ArrayList<>();
            ip0814.add(makePoint(1530, 1530));
            ip0814.add(makePoint(3060, 1530));
            ip0814.add(makePoint(3060, 3060));
            ip0814.add(makePoint(1530, 3060));

            ImageLayer ip0824 = new ImageLayer(ip0814, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip0824);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/wish.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // The entries are h, g, u, s. Read in 1st, 3rd, 2nd, 4th order they give h, u, g, s,
            // matching hugs.png.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip0801 = new ArrayList<>();
            ip0801.add(makePoint(0, 0));
            ip0801.add(makePoint(1530, 0));
            ip0801.add(makePoint(1530, 1530));
            ip0801.add(makePoint(0, 1530));

            ImageLayer ip0831 = new ImageLayer(ip0801, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip0831);

            List<LayoutPoint> ip0802 = new ArrayList<>();
            ip0802.add(makePoint(0, 1530));
            ip0802.add(makePoint(1530, 1530));
            ip0802.add(makePoint(1530, 3060));
            ip0802.add(makePoint(0, 3060));

            ImageLayer ip0832 = new ImageLayer(ip0802, 10, horizontalMargin,cornerRadius, "editorlay/editorlaybase/4/extra/g.png", context);
            imgLayList.add(ip0832);

            List<LayoutPoint> ip0803 = new ArrayList<>();
            ip0803.add(makePoint(1530, 0));
            ip0803.add(makePoint(3060, 0));
            ip0803.add(makePoint(3060, 1530));
            ip0803.add(makePoint(1530, 1530));

            ImageLayer ip0833 = new ImageLayer(ip0803, 10, horizontalMargin,  cornerRadius, "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip0833);

            List<LayoutPoint> ip0804 = new ArrayList<>();
            ip0804.add(makePoint(1530, 1530));
            ip0804.add(makePoint(3060, 1530));
            ip0804.add(makePoint(3060, 3060));
            ip0804.add(makePoint(1530, 3060));

            ImageLayer ip0834 = new ImageLayer(ip0804, 10, horizontalMargin,cornerRadius,  "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip0834);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/hugs.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // s.png appears twice on this page, at bottom-left and bottom-right. The two layers
            // are separate objects with different point lists.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip1011 = new ArrayList<>();
            ip1011.add(makePoint(0, 0));
            ip1011.add(makePoint(1530, 0));
            ip1011.add(makePoint(1530, 1530));
            ip1011.add(makePoint(0, 1530));

            ImageLayer ip1021 = new ImageLayer(ip1011, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/k.png", context);
            imgLayList.add(ip1021);

            List<LayoutPoint> ip1012 = new ArrayList<>();
            ip1012.add(makePoint(0, 1530));
            ip1012.add(makePoint(1530, 1530));
            ip1012.add(makePoint(1530, 3060));
            ip1012.add(makePoint(0, 3060));

            ImageLayer ip1022 = new ImageLayer(ip1012, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip1022);

            List<LayoutPoint> ip1013 = new ArrayList<>();
            ip1013.add(makePoint(1530, 0));
            ip1013.add(makePoint(3060, 0));
            ip1013.add(makePoint(3060, 1530));
            ip1013.add(makePoint(1530, 1530));

            ImageLayer ip1023 = new ImageLayer(ip1013, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip1023);

            List<LayoutPoint> ip1014 = new ArrayList<>();
            ip1014.add(makePoint(1530, 1530));
            ip1014.add(makePoint(3060, 1530));
            ip1014.add(makePoint(3060, 3060));
            ip1014.add(makePoint(1530, 3060));

            ImageLayer ip1024 = new ImageLayer(ip1014, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip1024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/kiss.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();
            List<LayoutPoint> ip1211 = new ArrayList<>();
            ip1211.add(makePoint(0, 0));
            ip1211.add(makePoint(1530, 0));
            ip1211.add(makePoint(1530, 1530));
            ip1211.add(makePoint(0, 1530));

            ImageLayer ip1221 = new ImageLayer(ip1211, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip1221);

            List<LayoutPoint> ip1212 = new ArrayList<>();
            ip1212.add(makePoint(0, 1530));
            ip1212.add(makePoint(1530, 1530));
            ip1212.add(makePoint(1530, 3060));
            ip1212.add(makePoint(0, 3060));

            ImageLayer ip1222 = new ImageLayer(ip1212, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/x.png", context);
            imgLayList.add(ip1222);

            List<LayoutPoint> ip1213 = new ArrayList<>();
            ip1213.add(makePoint(1530, 0));
            ip1213.add(makePoint(3060, 0));
            ip1213.add(makePoint(3060, 1530));
            ip1213.add(makePoint(1530, 1530));

            ImageLayer ip1223 = new ImageLayer(ip1213, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip1223);

            List<LayoutPoint> ip1214 = new ArrayList<>();
            ip1214.add(makePoint(1530, 1530));
            ip1214.add(makePoint(3060, 1530));
            ip1214.add(makePoint(3060, 3060));
            ip1214.add(makePoint(1530, 3060));

            ImageLayer ip1224 = new ImageLayer(ip1214, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip1224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/sexy.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();
            List<LayoutPoint> ip1411 = new ArrayList<>();
            ip1411.add(makePoint(0, 0));
            ip1411.add(makePoint(1530, 0));
            ip1411.add(makePoint(1530, 1530));
            ip1411.add(makePoint(0, 1530));

            ImageLayer ip1421 = new ImageLayer(ip1411, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/j.png", context);
            imgLayList.add(ip1421);

            List<LayoutPoint> ip1412 = new ArrayList<>();
            ip1412.add(makePoint(0, 1530));
            ip1412.add(makePoint(1530, 1530));
            ip1412.add(makePoint(1530, 3060));
            ip1412.add(makePoint(0, 3060));

            ImageLayer ip1422 = new ImageLayer(ip1412, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/n.png", context);
            imgLayList.add(ip1422);

            List<LayoutPoint> ip1413 = new ArrayList<>();
            ip1413.add(makePoint(1530, 0));
            ip1413.add(makePoint(3060, 0));
            ip1413.add(makePoint(3060, 1530));
            ip1413.add(makePoint(1530, 1530));

            ImageLayer ip1423 = new ImageLayer(ip1413, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip1423);

            List<LayoutPoint> ip1414 = new ArrayList<>();
            ip1414.add(makePoint(1530, 1530));
            ip1414.add(makePoint(3060, 1530));
            ip1414.add(makePoint(3060, 3060));
            ip1414.add(makePoint(1530, 3060));

            ImageLayer ip1424 = new ImageLayer(ip1414, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip1424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/janu.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // The entries are d, k, i, u. Read as row order they give d, i, k, u, matching
            // diku.png.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip1611 = new ArrayList<>();
            ip1611.add(makePoint(0, 0));
            ip1611.add(makePoint(1530, 0));
            ip1611.add(makePoint(1530, 1530));
            ip1611.add(makePoint(0, 1530));

            ImageLayer ip1621 = new ImageLayer(ip1611, 10, horizontalMargin,cornerRadius,  "editorlay/editorlaybase/4/extra/d.png", context);
            imgLayList.add(ip1621);

            List<LayoutPoint> ip1612 = new ArrayList<>();
            ip1612.add(makePoint(0, 1530));
            ip1612.add(makePoint(1530, 1530));
            ip1612.add(makePoint(1530, 3060));
            ip1612.add(makePoint(0, 3060));

            ImageLayer ip1622 = new ImageLayer(ip1612, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/k.png", context);
            imgLayList.add(ip1622);

            List<LayoutPoint> ip1613 = new ArrayList<>();
            ip1613.add(makePoint(1530, 0));
            ip1613.add(makePoint(3060, 0));
            ip1613.add(makePoint(3060, 1530));
            ip1613.add(makePoint(1530, 1530));

            ImageLayer ip1623 = new ImageLayer(ip1613, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip1623);

            List<LayoutPoint> ip1614 = new ArrayList<>();
            ip1614.add(makePoint(1530, 1530));
            ip1614.add(makePoint(3060, 1530));
            ip1614.add(makePoint(3060, 3060));
            ip1614.add(makePoint(1530, 3060));

            ImageLayer ip1624 = new ImageLayer(ip1614, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip1624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/diku.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // b.png fills both the bottom-left and the top-right slot. Read in row order the
            // letters give h, b, b, y.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip1811 = new ArrayList<>();
            ip1811.add(makePoint(0, 0));
            ip1811.add(makePoint(1530, 0));
            ip1811.add(makePoint(1530, 1530));
            ip1811.add(makePoint(0, 1530));

            ImageLayer ip1821 = new ImageLayer(ip1811, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip1821);

            List<LayoutPoint> ip1812 = new ArrayList<>();
            ip1812.add(makePoint(0, 1530));
            ip1812.add(makePoint(1530, 1530));
            ip1812.add(makePoint(1530, 3060));
            ip1812.add(makePoint(0, 3060));

            ImageLayer ip1822 = new ImageLayer(ip1812, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip1822);

            List<LayoutPoint> ip1813 = new ArrayList<>();
            ip1813.add(makePoint(1530, 0));
            ip1813.add(makePoint(3060, 0));
            ip1813.add(makePoint(3060, 1530));
            ip1813.add(makePoint(1530, 1530));

            ImageLayer ip1823 = new ImageLayer(ip1813, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip1823);

            List<LayoutPoint> ip1814 = new ArrayList<>();
            ip1814.add(makePoint(1530, 1530));
            ip1814.add(makePoint(3060, 1530));
            ip1814.add(makePoint(3060, 3060));
            ip1814.add(makePoint(1530, 3060));

            ImageLayer ip1824 = new ImageLayer(ip1814, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip1824);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/hbby.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();

            List<LayoutPoint> ip2011 = new ArrayList<>();
            ip2011.add(makePoint(0, 0));
            ip2011.add(makePoint(1530, 0));
            ip2011.add(makePoint(1530, 1530));
            ip2011.add(makePoint(0, 1530));

            ImageLayer ip2021 = new ImageLayer(ip2011, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/p.png", context);
            imgLayList.add(ip2021);

            List<LayoutPoint> ip2012 = new ArrayList<>();
            ip2012.add(makePoint(0, 1530));
            ip2012.add(makePoint(1530, 1530));
            ip2012.add(makePoint(1530, 3060));
            ip2012.add(makePoint(0, 3060));

            ImageLayer ip2022 = new ImageLayer(ip2012, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip2022);

            List<LayoutPoint> ip2013 = new ArrayList<>();
            ip2013.add(makePoint(1530, 0));
            ip2013.add(makePoint(3060, 0));
            ip2013.add(makePoint(3060, 1530));
            ip2013.add(makePoint(1530, 1530));

            ImageLayer ip2023 = new ImageLayer(ip2013, 10, horizontalMargin,cornerRadius, "editorlay/editorlaybase/4/extra/r.png", context);
            imgLayList.add(ip2023);

            List<LayoutPoint> ip2014 = new ArrayList<>();
            ip2014.add(makePoint(1530, 1530));
            ip2014.add(makePoint(3060, 1530));
            ip2014.add(makePoint(3060, 3060));
            ip2014.add(makePoint(1530, 3060));

            ImageLayer ip2024 = new ImageLayer(ip2014, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/m.png", context);
            imgLayList.add(ip2024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/prem.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();

            List<LayoutPoint> ip2211 = new ArrayList<>();
            ip2211.add(makePoint(0, 0));
            ip2211.add(makePoint(1530, 0));
            ip2211.add(makePoint(1530, 1530));
            ip2211.add(makePoint(0, 1530));

            ImageLayer ip2221 = new ImageLayer(ip2211, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/m.png", context);
            imgLayList.add(ip2221);

            List<LayoutPoint> ip2212 = new ArrayList<>();
            ip2212.add(makePoint(0, 1530));
            ip2212.add(makePoint(1530, 1530));
            ip2212.add(makePoint(1530, 3060));
            ip2212.add(makePoint(0, 3060));

            ImageLayer ip2222 = new ImageLayer(ip2212, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip2222);

            List<LayoutPoint> ip2213 = new ArrayList<>();
            ip2213.add(makePoint(1530, 0));
            ip2213.add(makePoint(3060, 0));
            ip2213.add(makePoint(3060, 1530));
            ip2213.add(makePoint(1530, 1530));

            ImageLayer ip2223 = new ImageLayer(ip2213, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip2223);

            List<LayoutPoint> ip2214 = new ArrayList<>();
            ip2214.add(makePoint(1530, 1530));
            ip2214.add(makePoint(3060, 1530));
            ip2214.add(makePoint(3060, 3060));
            ip2214.add(makePoint(1530, 3060));

            ImageLayer ip2224 = new ImageLayer(ip2214, 10, horizontalMargin,cornerRadius,  "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip2224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/miss.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // The entries are c, t, u, e. Read in row order they give c, u, t, e, matching
            // cute.png.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2411 = new ArrayList<>();
            ip2411.add(makePoint(0, 0));
            ip2411.add(makePoint(1530, 0));
            ip2411.add(makePoint(1530, 1530));
            ip2411.add(makePoint(0, 1530));

            ImageLayer ip2421 = new ImageLayer(ip2411, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/c.png", context);
            imgLayList.add(ip2421);

            List<LayoutPoint> ip2412 = new ArrayList<>();
            ip2412.add(makePoint(0, 1530));
            ip2412.add(makePoint(1530, 1530));
            ip2412.add(makePoint(1530, 3060));
            ip2412.add(makePoint(0, 3060));
            ImageLayer ip2422 = new ImageLayer(ip2412, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/t.png", context);
            imgLayList.add(ip2422);

            List<LayoutPoint> ip2413 = new ArrayList<>();
            ip2413.add(makePoint(1530, 0));
            ip2413.add(makePoint(3060, 0));
            ip2413.add(makePoint(3060, 1530));
            ip2413.add(makePoint(1530, 1530));

            ImageLayer ip2423 = new ImageLayer(ip2413, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip2423);

            List<LayoutPoint> ip2414 = new ArrayList<>();
            ip2414.add(makePoint(1530, 1530));
            ip2414.add(makePoint(3060, 1530));
            ip2414.add(makePoint(3060, 3060));
            ip2414.add(makePoint(1530, 3060));

            ImageLayer ip2424 = new ImageLayer(ip2414, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip2424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/cute.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // The two b.png layers sit at top-left and bottom-left, with a at top-right and y at
            // bottom-right. Read in row order that is b, a, b, y.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2611 = new ArrayList<>();
            ip2611.add(makePoint(0, 0));
            ip2611.add(makePoint(1530, 0));
            ip2611.add(makePoint(1530, 1530));
            ip2611.add(makePoint(0, 1530));

            ImageLayer ip2621 = new ImageLayer(ip2611, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip2621);

            List<LayoutPoint> ip2612 = new ArrayList<>();
            ip2612.add(makePoint(0, 1530));
            ip2612.add(makePoint(1530, 1530));
            ip2612.add(makePoint(1530, 3060));
            ip2612.add(makePoint(0, 3060));

            ImageLayer ip2622 = new ImageLayer(ip2612, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip2622);

            List<LayoutPoint> ip2613 = new ArrayList<>();
            ip2613.add(makePoint(1530, 0));
            ip2613.add(makePoint(3060, 0));
            ip2613.add(makePoint(3060, 1530));
            ip2613.add(makePoint(1530, 1530));

            ImageLayer ip2623 = new ImageLayer(ip2613, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip2623);

            List<LayoutPoint> ip2614 = new ArrayList<>();
            ip2614.add(makePoint(1530, 1530));
            ip2614.add(makePoint(3060, 1530));
            ip2614.add(makePoint(3060, 3060));
            ip2614.add(makePoint(1530, 3060));

            ImageLayer ip2624 = new ImageLayer(ip2614, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip2624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/baby.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // The entries are h, l, e, p. Read in row order they give h, e, l, p, matching
            // help.png.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2811 = new ArrayList<>();
            ip2811.add(makePoint(0, 0));
            ip2811.add(makePoint(1530, 0));
            ip2811.add(makePoint(1530, 1530));
            ip2811.add(makePoint(0, 1530));

            ImageLayer ip2821 = new ImageLayer(ip2811, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip2821);

            List<LayoutPoint> ip2812 = new ArrayList<>();
            ip2812.add(makePoint(0, 1530));
            ip2812.add(makePoint(1530, 1530));
            ip2812.add(makePoint(1530, 3060));
            ip2812.add(makePoint(0, 3060));

            ImageLayer ip2822 = new ImageLayer(ip2812, 10, horizontalMargin,  cornerRadius, "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip2822);

            List<LayoutPoint> ip2813 = new ArrayList<>();
            ip2813.add(makePoint(1530, 0));
            ip2813.add(makePoint(3060, 0));
            ip2813.add(makePoint(3060, 1530));
            ip2813.add(makePoint(1530,1530));

            ImageLayer ip2823 = new ImageLayer(ip2813, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip2823);

            List<LayoutPoint> ip2814 = new ArrayList<>();
            ip2814.add(makePoint(1530, 1530));
            ip2814.add(makePoint(3060, 1530));
            ip2814.add(makePoint(3060, 3060));
            ip2814.add(makePoint(1530, 3060));

            ImageLayer ip2824 = new ImageLayer(ip2814, 10, horizontalMargin,cornerRadius, "editorlay/editorlaybase/4/extra/p.png", context);
            imgLayList.add(ip2824);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/help.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();
            List<LayoutPoint> ip3011 = new ArrayList<>();
            ip3011.add(makePoint(0, 0));
            ip3011.add(makePoint(1530, 0));
            ip3011.add(makePoint(1530, 1530));
            ip3011.add(makePoint(0, 1530));

            ImageLayer ip3021 = new ImageLayer(ip3011, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/p.png", context);
            imgLayList.add(ip3021);

            List<LayoutPoint> ip3012 = new ArrayList<>();
            ip3012.add(makePoint(0, 1530));
            ip3012.add(makePoint(1530, 1530));
            ip3012.add(makePoint(1530, 3060));
            ip3012.add(makePoint(0, 3060));

            ImageLayer ip3022 = new ImageLayer(ip3012, 10, horizontalMargin,cornerRadius, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip3022);

            List<LayoutPoint> ip3013 = new ArrayList<>();
            ip3013.add(makePoint(1530, 0));
            ip3013.add(makePoint(3060, 0));
            ip3013.add(makePoint(3060, 1530));
            ip3013.add(makePoint(1530, 1530));

            ImageLayer ip3023 = new ImageLayer(ip3013, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/r.png", context);
            imgLayList.add(ip3023);

            List<LayoutPoint> ip3014 = new ArrayList<>();
            ip3014.add(makePoint(1530, 1530));
            ip3014.add(makePoint(3060, 1530));
            ip3014.add(makePoint(3060, 3060));
            ip3014.add(makePoint(1530, 3060));

            ImageLayer ip3024 = new ImageLayer(ip3014, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip3024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/pray.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();

            List<LayoutPoint> ip3211 = new ArrayList<>();
            ip3211.add(makePoint(0, 0));
            ip3211.add(makePoint(1530, 0));
            ip3211.add(makePoint(1530, 1530));
            ip3211.add(makePoint(0, 1530));

            ImageLayer ip3221 = new ImageLayer(ip3211, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/w.png", context);
            imgLayList.add(ip3221);

            List<LayoutPoint> ip3212 = new ArrayList<>();
            ip3212.add(makePoint(0, 1530));
            ip3212.add(makePoint(1530, 1530));
            ip3212.add(makePoint(1530, 3060));
            ip3212.add(makePoint(0, 3060));

            ImageLayer ip3222 = new ImageLayer(ip3212, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/n.png", context);
            imgLayList.add(ip3222);

            List<LayoutPoint> ip3213 = new ArrayList<>();
            ip3213.add(makePoint(1530, 0));
            ip3213.add(makePoint(3060, 0));
            ip3213.add(makePoint(3060, 1530));
            ip3213.add(makePoint(1530, 1530));

            ImageLayer ip3223 = new ImageLayer(ip3213, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip3223);

            List<LayoutPoint> ip3214 = new ArrayList<>();
            ip3214.add(makePoint(1530,1530));
            ip3214.add(makePoint(3060,1530));
            ip3214.add(makePoint(3060, 3060));
            ip3214.add(makePoint(1530, 3060));

            ImageLayer ip3224 = new ImageLayer(ip3214, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/t.png", context);
            imgLayList.add(ip3224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/want.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // o.png sits at bottom-left and top-right, so in row order the two o's fall in the
            // middle: g, o, o, d.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip3411 = new ArrayList<>();
            ip3411.add(makePoint(0, 0));
            ip3411.add(makePoint(1530, 0));
            ip3411.add(makePoint(1530, 1530));
            ip3411.add(makePoint(0, 1530));

            ImageLayer ip3421 = new ImageLayer(ip3411, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/g.png", context);
            imgLayList.add(ip3421);

            List<LayoutPoint> ip3412 = new ArrayList<>();
            ip3412.add(makePoint(0, 1530));
            ip3412.add(makePoint(1530, 1530));
            ip3412.add(makePoint(1530, 3060));
            ip3412.add(makePoint(0, 3060));

            ImageLayer ip3422 = new ImageLayer(ip3412, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3422);

            List<LayoutPoint> ip3413 = new ArrayList<>();
            ip3413.add(makePoint(1530, 0));
            ip3413.add(makePoint(3060, 0));
            ip3413.add(makePoint(3060, 1530));
            ip3413.add(makePoint(1530, 1530));

            ImageLayer ip3423 = new ImageLayer(ip3413, 10, horizontalMargin,cornerRadius, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3423);

            List<LayoutPoint> ip3414 = new ArrayList<>();
            ip3414.add(makePoint(1530, 1530));
            ip3414.add(makePoint(3060, 1530));
            ip3414.add(makePoint(3060, 3060));
            ip3414.add(makePoint(1530, 3060));

            ImageLayer ip3424 = new ImageLayer(ip3414, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/d.png", context);
            imgLayList.add(ip3424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/good.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // Here o.png again takes the 2nd and 3rd list slots, which are the two middle letters
            // in row order: c, o, o, l.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip3611 = new ArrayList<>();
            ip3611.add(makePoint(0, 0));
            ip3611.add(makePoint(1530, 0));
            ip3611.add(makePoint(1530, 1530));
            ip3611.add(makePoint(0, 1530));

            ImageLayer ip3621 = new ImageLayer(ip3611, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/c.png", context);
            imgLayList.add(ip3621);

            List<LayoutPoint> ip3612 = new ArrayList<>();
            ip3612.add(makePoint(0, 1530));
            ip3612.add(makePoint(1530, 1530));
            ip3612.add(makePoint(1530, 3060));
            ip3612.add(makePoint(0, 3060));

            ImageLayer ip3622 = new ImageLayer(ip3612, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3622);

            List<LayoutPoint> ip3613 = new ArrayList<>();
            ip3613.add(makePoint(1530, 0));
            ip3613.add(makePoint(3060, 0));
            ip3613.add(makePoint(3060, 1530));
            ip3613.add(makePoint(1530, 1530));
            ImageLayer ip3623 = new ImageLayer(ip3613, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3623);
            List<LayoutPoint> ip3614 = new ArrayList<>();
            ip3614.add(makePoint(1530, 1530));
            ip3614.add(makePoint(3060, 1530));
            ip3614.add(makePoint(3060, 3060));
            ip3614.add(makePoint(1530, 3060));

            ImageLayer ip3624 = new ImageLayer(ip3614, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip3624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/cool.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();

            List<LayoutPoint> ip3811 = new ArrayList<>();
            ip3811.add(makePoint(0, 0));
            ip3811.add(makePoint(1530, 0));
            ip3811.add(makePoint(1530, 1530));
            ip3811.add(makePoint(0, 1530));

            ImageLayer ip3821 = new ImageLayer(ip3811, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/g.png", context);
            imgLayList.add(ip3821);

            List<LayoutPoint> ip3812 = new ArrayList<>();
            ip3812.add(makePoint(0, 1530));
            ip3812.add(makePoint(1530, 1530));
            ip3812.add(makePoint(1530, 3060));
            ip3812.add(makePoint(0, 3060));

            ImageLayer ip3822 = new ImageLayer(ip3812, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/f.png", context);
            imgLayList.add(ip3822);

            List<LayoutPoint> ip3813 = new ArrayList<>();
            ip3813.add(makePoint(1530, 0));
            ip3813.add(makePoint(3060, 0));
            ip3813.add(makePoint(3060, 1530));
            ip3813.add(makePoint(1530, 1530));

            ImageLayer ip3823 = new ImageLayer(ip3813, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip3823);

            List<LayoutPoint> ip3814 = new ArrayList<>();
            ip3814.add(makePoint(1530, 1530));
            ip3814.add(makePoint(3060, 1530));
            ip3814.add(makePoint(3060, 3060));
            ip3814.add(makePoint(1530, 3060));

            ImageLayer ip3824 = new ImageLayer(ip3814, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/t.png", context);
            imgLayList.add(ip3824);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/gift.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();

            List<LayoutPoint> ip4011 = new ArrayList<>();
            ip4011.add(makePoint(0, 0));
            ip4011.add(makePoint(1530, 0));
            ip4011.add(makePoint(1530, 1530));
            ip4011.add(makePoint(0, 1530));

            ImageLayer ip4021 = new ImageLayer(ip4011, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip4021);

            List<LayoutPoint> ip4012 = new ArrayList<>();
            ip4012.add(makePoint(0, 1530));
            ip4012.add(makePoint(1530, 1530));
            ip4012.add(makePoint(1530, 3060));
            ip4012.add(makePoint(0, 3060));
            ImageLayer ip4022 = new ImageLayer(ip4012, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/r.png", context);
            imgLayList.add(ip4022);

            List<LayoutPoint> ip4013 = new ArrayList<>();
            ip4013.add(makePoint(1530, 0));
            ip4013.add(makePoint(3060, 0));
            ip4013.add(makePoint(3060, 1530));
            ip4013.add(makePoint(1530, 1530));

            ImageLayer ip4023 = new ImageLayer(ip4013, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip4023);

            List<LayoutPoint> ip4014 = new ArrayList<>();
            ip4014.add(makePoint(1530, 1530));
            ip4014.add(makePoint(3060, 1530));
            ip4014.add(makePoint(3060, 3060));
            ip4014.add(makePoint(1530, 3060));

            ImageLayer ip4024 = new ImageLayer(ip4014, 10, horizontalMargin,  cornerRadius, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip4024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/good.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            imgLayList = new ArrayList();

            List<LayoutPoint> ip4211 = new ArrayList<>();
            ip4211.add(makePoint(0, 0));
            ip4211.add(makePoint(1530, 0));
            ip4211.add(makePoint(1530, 1530));
            ip4211.add(makePoint(0, 1530));

            ImageLayer ip4221 = new ImageLayer(ip4211, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip4221);

            List<LayoutPoint> ip4212 = new ArrayList<>();
            ip4212.add(makePoint(0, 1530));
            ip4212.add(makePoint(1530, 1530));
            ip4212.add(makePoint(1530, 3060));
            ip4212.add(makePoint(0, 3060));

            ImageLayer ip4222 = new ImageLayer(ip4212, 10, horizontalMargin,  cornerRadius, "editorlay/editorlaybase/4/extra/k.png", context);
            imgLayList.add(ip4222);

            List<LayoutPoint> ip4213 = new ArrayList<>();
            ip4213.add(makePoint(1530, 0));
            ip4213.add(makePoint(3060, 0));
            ip4213.add(makePoint(3060, 1530));
            ip4213.add(makePoint(1530, 1530));
            ImageLayer ip4223 = new ImageLayer(ip4213, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip4223);

            List<LayoutPoint> ip4214 = new ArrayList<>();
            ip4214.add(makePoint(1530, 1530));
            ip4214.add(makePoint(3060, 1530));
            ip4214.add(makePoint(3060, 3060));
            ip4214.add(makePoint(1530, 3060));

            ImageLayer ip4224 = new ImageLayer(ip4214, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip4224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/like.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // The entries are l, v, i, e. Read in row order they give l, i, v, e, matching
            // live.png.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip4411 = new ArrayList<>();
            ip4411.add(makePoint(0, 0));
            ip4411.add(makePoint(1530, 0));
            ip4411.add(makePoint(1530, 1530));
            ip4411.add(makePoint(0, 1530));

            ImageLayer ip4421 = new ImageLayer(ip4411, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip4421);

            List<LayoutPoint> ip4412 = new ArrayList<>();
            ip4412.add(makePoint(0, 1530));
            ip4412.add(makePoint(1530, 1530));
            ip4412.add(makePoint(1530, 3060));
            ip4412.add(makePoint(0, 3060));

            ImageLayer ip4422 = new ImageLayer(ip4412, 10, horizontalMargin,  cornerRadius, "editorlay/editorlaybase/4/extra/v.png", context);
            imgLayList.add(ip4422);

            List<LayoutPoint> ip4413 = new ArrayList<>();
            ip4413.add(makePoint(1530, 0));
            ip4413.add(makePoint(3060, 0));
            ip4413.add(makePoint(3060, 1530));
            ip4413.add(makePoint(1530, 1530));

            ImageLayer ip4423 = new ImageLayer(ip4413, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip4423);

            List<LayoutPoint> ip4414 = new ArrayList<>();
            ip4414.add(makePoint(1530, 1530));
            ip4414.add(makePoint(3060, 1530));
            ip4414.add(makePoint(3060, 3060));
            ip4414.add(makePoint(1530, 3060));

            ImageLayer ip4424 = new ImageLayer(ip4414, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip4424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/live.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // a.png fills three of the four slots, with m only at top-left, so any row order
            // yields m followed by three a's.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip4611 = new ArrayList<>();
            ip4611.add(makePoint(0, 0));
            ip4611.add(makePoint(1530, 0));
            ip4611.add(makePoint(1530, 1530));
            ip4611.add(makePoint(0, 1530));

            ImageLayer ip4621 = new ImageLayer(ip4611, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/extra/m.png", context);
            imgLayList.add(ip4621);

            List<LayoutPoint> ip4612 = new ArrayList<>();
            ip4612.add(makePoint(0, 1530));
            ip4612.add(makePoint(1530, 1530));
            ip4612.add(makePoint(1530, 3060));
            ip4612.add(makePoint(0, 3060));

            ImageLayer ip4622 = new ImageLayer(ip4612, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip4622);

            List<LayoutPoint> ip4613 = new ArrayList<>();
            ip4613.add(makePoint(1530, 0));
            ip4613.add(makePoint(3060, 0));
            ip4613.add(makePoint(3060, 1530));
            ip4613.add(makePoint(1530, 1530));

            ImageLayer ip4623 = new ImageLayer(ip4613, 10, horizontalMargin,  cornerRadius, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip4623);

            List<LayoutPoint> ip4614 = new ArrayList<>();
            ip4614.add(makePoint(1530, 1530));
            ip4614.add(makePoint(3060, 1530));
            ip4614.add(makePoint(3060, 3060));
            ip4614.add(makePoint(1530, 3060));

            ImageLayer ip4624 = new ImageLayer(ip4614, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip4624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/maaa.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
            pageLayoutType++;

            // Returns the input plus 22. Each of the 22 pages in this branch increments after it
            // is added, so the result is one past the type given to the last word page.
            return pageLayoutType;
        }

        // Grid pages follow, built only when the flag is off. g4_1 uses four equal 1530 quarters
        // with no mask. Its list order is top-left, bottom-left, top-right, bottom-right, the same
        // as the word pages.
        List<ImageLayer> imgLayList = new ArrayList<>();

        List<LayoutPoint> ip1 = new ArrayList<>();
        ip1.add(makePoint(0, 0));
        ip1.add(makePoint(1530, 0));
        ip1.add(makePoint(1530, 1530));
        ip1.add(makePoint(0, 1530));

        ImageLayer layer1 = new ImageLayer(ip1, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer1);

        List<LayoutPoint> ip2 = new ArrayList<>();
        ip2.add(makePoint(0, 1530));
        ip2.add(makePoint(1530, 1530));
        ip2.add(makePoint(1530, 3060));
        ip2.add(makePoint(0, 3060));

        ImageLayer layer2 = new ImageLayer(ip2, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer2);

        List<LayoutPoint> ip3 = new ArrayList<>();
        ip3.add(makePoint(1530, 0));
        ip3.add(makePoint(3060, 0));
        ip3.add(makePoint(3060, 1530));
        ip3.add(makePoint(1530, 1530));

        ImageLayer layer3 = new ImageLayer(ip3, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer3);

        List<LayoutPoint> ip4 = new ArrayList<>();
        ip4.add(makePoint(1530, 1530));
        ip4.add(makePoint(3060, 1530));
        ip4.add(makePoint(3060, 3060));
        ip4.add(makePoint(1530, 3060));

        ImageLayer layer4 = new ImageLayer(ip4, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer4);
        this.layouts.add(createLayout("g4_1", CollageLayouts.Category.TITLE, "editorlay/g4_1.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_n_5 has the same quarters and slot order as g4_1. It differs only in passing mask1 to
        // mask4 and the context.
        imgLayList = new ArrayList();
        List<LayoutPoint> ip8 = new ArrayList<>();
        ip8.add(makePoint(0, 0));
        ip8.add(makePoint(1530, 0));
        ip8.add(makePoint(1530, 1530));
        ip8.add(makePoint(0, 1530));

        ImageLayer layer8 = new ImageLayer(ip8, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/g4_n_5/mask1.png", context);
        imgLayList.add(layer8);

        List<LayoutPoint> ip81 = new ArrayList<>();
        ip81.add(makePoint(0, 1530));
        ip81.add(makePoint(1530, 1530));
        ip81.add(makePoint(1530, 3060));
        ip81.add(makePoint(0, 3060));

        ImageLayer layer81 = new ImageLayer(ip81, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g4_n_5/mask3.png", context);
        imgLayList.add(layer81);

        List<LayoutPoint> ip82 = new ArrayList<>();
        ip82.add(makePoint(1530, 0));
        ip82.add(makePoint(3060, 0));
        ip82.add(makePoint(3060, 1530));
        ip82.add(makePoint(1530, 1530));

        ImageLayer layer82 = new ImageLayer(ip82, 10, horizontalMargin, cornerRadius,  "editorlay/editorlaybase/4/g4_n_5/mask2.png", context);
        imgLayList.add(layer82);

        List<LayoutPoint> ip83 = new ArrayList<>();
        ip83.add(makePoint(1530, 1530));
        ip83.add(makePoint(3060, 1530));
        ip83.add(makePoint(3060, 3060));
        ip83.add(makePoint(1530, 3060));

        ImageLayer layer83 = new ImageLayer(ip83, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g4_n_5/mask4.png", context);
        imgLayList.add(layer83);
        this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/g4_n_5.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_n_8 puts one full 3060 square first in the list, then three small slots. The small
        // slots form a column at x 1985 to 2724, leaving 336 to the right edge. The layers on this
        // page pass verticalMargin as the second argument, where most other pages pass 10.
        imgLayList = new ArrayList();
        List<LayoutPoint> ip10 = new ArrayList<>();
        ip10.add(makePoint(0, 0));
        ip10.add(makePoint(3060, 0));
        ip10.add(makePoint(3060, 3060));
        ip10.add(makePoint(0, 3060));

        ImageLayer layer10 = new ImageLayer(ip10, verticalMargin, horizontalMargin, cornerRadius);
        imgLayList.add(layer10);

        // Each small slot is 739 wide and 740 tall. The gaps between them are 110, from 1050 to
        // 1160, and 112, from 1900 to 2012.
        List<LayoutPoint> ip11 = new ArrayList<>();
        ip11.add(makePoint(1985, 310));
        ip11.add(makePoint(2724, 310));
        ip11.add(makePoint(2724, 1050));
        ip11.add(makePoint(1985, 1050));

        ImageLayer layer11 = new ImageLayer(ip11, verticalMargin, horizontalMargin, cornerRadius);
        // The three small slots are locked and not resizable. The full-size layer behind them gets
        // neither setting.
        layer11.setLocked(true);
        layer11.setResizable(false);
        imgLayList.add(layer11);

        List<LayoutPoint> ip15 = new ArrayList<>();
        ip15.add(makePoint(1985, 1160));
        ip15.add(makePoint(2724, 1160));
        ip15.add(makePoint(2724, 1900));
        ip15.add(makePoint(1985, 1900));

        ImageLayer layer15 = new ImageLayer(ip15, verticalMargin, horizontalMargin, cornerRadius);
        layer15.setLocked(true);
        layer15.setResizable(false);
        imgLayList.add(layer15);

        List<LayoutPoint> ip16 = new ArrayList<>();
        ip16.add(makePoint(1985, 2012));
        ip16.add(makePoint(2724, 2012));
        ip16.add(makePoint(2724, 2752));
        ip16.add(makePoint(1985, 2752));

        ImageLayer layer16 = new ImageLayer(ip16, verticalMargin, horizontalMargin, cornerRadius);
        layer16.setLocked(true);
        layer16.setResizable(false);
        imgLayList.add(layer16);
        this.layouts.add(createLayout("g4_n_8", CollageLayouts.Category.TITLE, "editorlay/g4_n_8.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        imgLayList = new ArrayList();
        // g4_n_9 puts a full 3060 background first, then three locked six-point hexagons. As on
        // g4_n_8, the second constructor argument here is verticalMargin.
        List<LayoutPoint> ip12 = new ArrayList<>();
        ip12.add(makePoint(0, 0));
        ip12.add(makePoint(3060, 0));
        ip12.add(makePoint(3060, 3060));
        ip12.add(makePoint(0, 3060));

        ImageLayer layer12 = new ImageLayer(ip12, verticalMargin, horizontalMargin, cornerRadius);
        imgLayList.add(layer12);

        List<LayoutPoint> ip13 = new ArrayList<>();
        // The points go round the outline, starting at the upper-left vertex. This hexagon spans x
        // 939 to 2122, so it is centred near 1530, and y 308 to 1673, which is 1365 tall.
        ip13.add(makePoint(939, 649));
        ip13.add(makePoint(1530, 308));
        ip13.add(makePoint(2122, 649));
        ip13.add(makePoint(2122, 1332));
        ip13.add(makePoint(1530, 1673));
        ip13.add(makePoint(939, 1332));

        ImageLayer layer13 = new ImageLayer(ip13, verticalMargin, horizontalMargin, cornerRadius);
        layer13.setLocked(true);
        layer13.setResizable(false);
        imgLayList.add(layer13);

        List<LayoutPoint> ip17 = new ArrayList<>();
        // The lower pair use the same 1183-wide outline at x 321 to 1504 and 1556 to 2739, with a
        // 52 gap between them. Both start 1080 lower than the top hexagon: 1388 against 308.
        ip17.add(makePoint(321, 1729));
        ip17.add(makePoint(912, 1388));
        ip17.add(makePoint(1504, 1729));
        ip17.add(makePoint(1504, 2412));
        ip17.add(makePoint(912, 2753));
        ip17.add(makePoint(321, 2412));

        ImageLayer layer17 = new ImageLayer(ip17, verticalMargin, horizontalMargin, cornerRadius);
        layer17.setLocked(true);
        layer17.setResizable(false);
        imgLayList.add(layer17);

        List<LayoutPoint> ip18 = new ArrayList<>();
        ip18.add(makePoint(1556, 1729));
        ip18.add(makePoint(2147, 1388));
        ip18.add(makePoint(2739, 1729));
        ip18.add(makePoint(2739, 2412));
        ip18.add(makePoint(2147, 2753));
        ip18.add(makePoint(1556, 2412));

        ImageLayer layer18 = new ImageLayer(ip18, verticalMargin, horizontalMargin, cornerRadius);
        layer18.setLocked(true);
        layer18.setResizable(false);
        imgLayList.add(layer18);
        this.layouts.add(createLayout("g4_n_9", CollageLayouts.Category.TITLE, "editorlay/g4_n_9.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        imgLayList = new ArrayList();
        // g4X_2 has four inset cells with no mask. Each starts 270 from the left or top, and the
        // columns are separated by a gap of 250, from 1400 to 1650.
        List<LayoutPoint> ip14 = new ArrayList<>();
        ip14.add(makePoint(270, 270));
        ip14.add(makePoint(1400, 270));
        ip14.add(makePoint(1400, 1400));
        ip14.add(makePoint(270, 1400));

        ImageLayer layer14 = new ImageLayer(ip14, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer14);

        List<LayoutPoint> ip17p = new ArrayList<>();
        // This cell and the next are 1160 tall, running 270 to 1430 and 1650 to 2810. The top-left
        // and bottom-right cells are 1130 squares.
        ip17p.add(makePoint(1650, 270));
        ip17p.add(makePoint(2780, 270));
        ip17p.add(makePoint(2780, 1430));
        ip17p.add(makePoint(1650, 1430));

        ImageLayer layer17p = new ImageLayer(ip17p, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer17p);

        List<LayoutPoint> ip18p = new ArrayList<>();
        ip18p.add(makePoint(270, 1650));
        ip18p.add(makePoint(1400, 1650));
        ip18p.add(makePoint(1400, 2810));
        ip18p.add(makePoint(270, 2810));

        ImageLayer layer18p = new ImageLayer(ip18p, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer18p);

        List<LayoutPoint> ip19 = new ArrayList<>();
        ip19.add(makePoint(1650, 1650));
        ip19.add(makePoint(2780, 1650));
        ip19.add(makePoint(2780, 2780));
        ip19.add(makePoint(1650, 2780));

        ImageLayer layer19 = new ImageLayer(ip19, 10, horizontalMargin, cornerRadius);
        imgLayList.add(layer19);
        this.layouts.add(createLayout("g4X_2", CollageLayouts.Category.TITLE, "editorlay/Artboard4_2.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        imgLayList = new ArrayList();
        // The g4_x regions overlap. The 0 to 1980 square and the 1080 to 3060 square share 1080 to
        // 1980 on both axes, and the two 1530 quarters overlap both of them. Each layer carries
        // its own mask, img1 to img4.
        List<LayoutPoint> ip20 = new ArrayList<>();
        ip20.add(makePoint(0, 0));
        ip20.add(makePoint(1980, 0));
        ip20.add(makePoint(1980, 1980));
        ip20.add(makePoint(0, 1980));

        // The list order here is top-left, top-right, bottom-right, bottom-left. That differs from
        // the column-first order used by the other quarter pages.
        ImageLayer layerTriangle1 = new ImageLayer(ip20, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g_4x/img1.png", context);
        imgLayList.add(layerTriangle1);

        List<LayoutPoint> ip22 = new ArrayList<>();
        ip22.add(makePoint(1530, 0));
        ip22.add(makePoint(3060, 0));
        ip22.add(makePoint(3060, 1530));
        ip22.add(makePoint(1530, 1530));

        ImageLayer layerTriangle2 = new ImageLayer(ip22, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g_4x/img2.png", context);
        imgLayList.add(layerTriangle2);

        List<LayoutPoint> ip24 = new ArrayList<>();
        ip24.add(makePoint(1080, 1080));
        ip24.add(makePoint(3060, 1080));
        ip24.add(makePoint(3060, 3060));
        ip24.add(makePoint(1080, 3060));

        ImageLayer layerTriangle3 = new ImageLayer(ip24, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g_4x/img3.png", context);
        imgLayList.add(layerTriangle3);

        List<LayoutPoint> ip26 = new ArrayList<>();
        ip26.add(makePoint(0, 1530));
        ip26.add(makePoint(1530, 1530));
        ip26.add(makePoint(1530, 3060));
        ip26.add(makePoint(0, 3060));

        ImageLayer layerTriangle4 = new ImageLayer(ip26, 10, horizontalMargin, cornerRadius, "editorlay/editorlaybase/4/g_4x/img4.png", context);
        imgLayList.add(layerTriangle4);

        this.layouts.add(createLayout("g4_x", CollageLayouts.Category.TITLE, "editorlay/g4_x.png", imgLayList, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        {
            // The braces keep layers and l1 to l4 scoped to this page. The four regions are
            // overlapping halves: l1 is the left half, l2 the top, l3 the right and l4 the bottom.
            List<ImageLayer> layers = new ArrayList<>();

            List<LayoutPoint> l1 = new ArrayList<>();
            l1.add(makePoint(0, 0));
            l1.add(makePoint(1530, 0));
            l1.add(makePoint(1530, 3060));
            l1.add(makePoint(0, 3060));

            // On this page the second argument is 0 and the fourth is horizontalMargin. Other
            // pages fill those slots with 10 and cornerRadius, so cornerRadius does not reach
            // these layers.
            layers.add(new ImageLayer(l1, 0, horizontalMargin, horizontalMargin, "editorlay/editorlaybase/4/g4_n_3/1.png", context));

            List<LayoutPoint> l2 = new ArrayList<>();
            // The top half is inset 4 from the left and right edges. The bottom half at 1170 is
            // inset 5 and starts at 1534, 4 below the midline.
            l2.add(makePoint(4, 0));
            l2.add(makePoint(3056, 0));
            l2.add(makePoint(3052, 1526));
            l2.add(makePoint(4, 1526));
            layers.add(new ImageLayer(l2, 0, horizontalMargin, horizontalMargin, "editorlay/editorlaybase/4/g4_n_3/2.png", context));

            List<LayoutPoint> l3 = new ArrayList<>();
            l3.add(makePoint(1530, 0));
            l3.add(makePoint(3060, 0));
            l3.add(makePoint(3060, 3060));
            l3.add(makePoint(1530, 3060));
            layers.add(new ImageLayer(l3, 0, horizontalMargin, horizontalMargin, "editorlay/editorlaybase/4/g4_n_3/3.png", context));

            List<LayoutPoint> l4 = new ArrayList<>();
            l4.add(makePoint(5, 1534));
            l4.add(makePoint(3055, 1534));
            l4.add(makePoint(3055, 3060));
            l4.add(makePoint(5, 3060));
            layers.add(new ImageLayer(l4, 0, horizontalMargin, horizontalMargin, "editorlay/editorlaybase/4/g4_n_3/4.png", context));

            this.layouts.add(createLayout("g4_n_3", CollageLayouts.Category.TITLE, "editorlay/g4_n_3.png", layers, verticalMargin, pageLayoutType ,horizontalMargin));
            pageLayoutType++;
        }

        // g4_n_4 uses four 765-wide columns. Each is a parallelogram 2482 tall, shifted 578 (3060
        // minus 2482) relative to its neighbour, with the direction of the shift alternating.
        List<ImageLayer> slanted = new ArrayList<>();
        List<LayoutPoint> slant1 = new ArrayList<>();
        slant1.add(makePoint(0, 0));
        // Neighbouring columns share a full vertical edge. slant1 and slant2 both use x = 765 from
        // y 578 to 3060, so moving one of those points means editing both lists.
        slant1.add(makePoint(765, 578));
        slant1.add(makePoint(765, 3060));
        slant1.add(makePoint(0, 2482));
        slanted.add(new ImageLayer(slant1, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> slant2 = new ArrayList<>();
        slant2.add(makePoint(765, 578));
        slant2.add(makePoint(1530, 0));
        slant2.add(makePoint(1530, 2482));
        slant2.add(makePoint(765, 3060));
        slanted.add(new ImageLayer(slant2, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> slant3 = new ArrayList<>();
        slant3.add(makePoint(1530, 0));
        slant3.add(makePoint(2295, 578));
        slant3.add(makePoint(2295, 3060));
        slant3.add(makePoint(1530, 2482));
        slanted.add(new ImageLayer(slant3, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> slant4 = new ArrayList<>();
        slant4.add(makePoint(2295, 578));
        slant4.add(makePoint(3060, 0));
        slant4.add(makePoint(3060, 2482));
        slant4.add(makePoint(2295, 3060));
        slanted.add(new ImageLayer(slant4, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_n_4", CollageLayouts.Category.TITLE, "editorlay/g4_n_4.png", slanted, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;


        // g4X_1 has a tall left cell from 180 to 1360 across and 160 to 2900 down. To its right
        // are three cells, each 800 tall, starting at y 160, 1130 and 2100.
        List<ImageLayer> list2 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible12 = new ArrayList<>();
        posible12.add(makePoint(180, 160));
        posible12.add(makePoint(1360, 160));
        posible12.add(makePoint(1360, 2900));
        posible12.add(makePoint(180, 2900));
        list2.add(new ImageLayer(posible12, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible13 = new ArrayList<>();
        posible13.add(makePoint(1750, 160));
        posible13.add(makePoint(2890, 160));
        posible13.add(makePoint(2890, 960));
        posible13.add(makePoint(1750, 960));
        list2.add(new ImageLayer(posible13, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible14 = new ArrayList<>();
        // The middle right cell sits further left, at 1530 to 2680, while the cells above and
        // below it start at 1750.
        posible14.add(makePoint(1530, 1130));
        posible14.add(makePoint(2680, 1130));
        posible14.add(makePoint(2680, 1930));
        posible14.add(makePoint(1530, 1930));

        list2.add(new ImageLayer(posible14, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible15 = new ArrayList<>();
        posible15.add(makePoint(1750, 2100));
        posible15.add(makePoint(2880, 2100));
        posible15.add(makePoint(2880, 2900));
        posible15.add(makePoint(1750, 2900));
        list2.add(new ImageLayer(posible15, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4X_1", CollageLayouts.Category.TITLE, "editorlay/Artboard4_1.png", list2, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_n_1 is a pinwheel of four quadrilaterals that all meet at the centre (1530, 1530).
        // The outer cut points sit one or two thirds along an edge: 1020 = 3060 / 3 and 2040 = 2 ×
        // 3060 / 3. Each cell shares two edges with its neighbours, so moving the centre means
        // changing all four lists.
        List<ImageLayer> list3 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible = new ArrayList<>();
        posible.add(makePoint(0, 0));
        posible.add(makePoint(2040, 0));
        posible.add(makePoint(1530, 1530));
        posible.add(makePoint(0, 1020));
        list3.add(new ImageLayer(posible, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible2 = new ArrayList<>();
        posible2.add(makePoint(2040, 0));
        posible2.add(makePoint(3060, 0));
        posible2.add(makePoint(3060, 2040));
        posible2.add(makePoint(1530, 1530));
        list3.add(new ImageLayer(posible2, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible3 = new ArrayList<>();
        posible3.add(makePoint(0, 1020));
        posible3.add(makePoint(1530, 1530));
        posible3.add(makePoint(1020, 3060));
        posible3.add(makePoint(0, 3060));
        list3.add(new ImageLayer(posible3, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible4 = new ArrayList<>();
        posible4.add(makePoint(1020, 3060));
        posible4.add(makePoint(1530, 1530));
        posible4.add(makePoint(3060, 2040));
        posible4.add(makePoint(3060, 3060));

        list3.add(new ImageLayer(posible4, 10, horizontalMargin, cornerRadius));

        this.layouts.add(createLayout("g4_n_1", CollageLayouts.Category.TITLE, "editorlay/new/4/g4_n_1.png", list3, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_n_2 has a left trapezoid cut along the line from (2040, 0) to (1020, 3060), plus
        // three right rows, each 1020 tall. The left ends of the rows follow that line, which
        // moves 1 left for every 3 down. At y = 1020 it is at 2040 − 340 = 1700, stored as 1699.
        // At y = 2040 it is at 2040 − 680 = 1360, stored as 1359.
        List<ImageLayer> posible7 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible77 = new ArrayList<>();
        posible77.add(makePoint(0, 0));
        posible77.add(makePoint(2040, 0));
        posible77.add(makePoint(1020, 3060));
        posible77.add(makePoint(0, 3060));
        posible7.add(new ImageLayer(posible77, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible88 = new ArrayList<>();
        posible88.add(makePoint(2040, 0));
        posible88.add(makePoint(3060, 0));
        posible88.add(makePoint(3060, 1020));
        posible88.add(makePoint(1699, 1020));
        posible7.add(new ImageLayer(posible88, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible99 = new ArrayList<>();
        posible99.add(makePoint(1699, 1020));
        posible99.add(makePoint(3060, 1020));
        posible99.add(makePoint(3060, 2040));
        posible99.add(makePoint(1359, 2040));
        posible7.add(new ImageLayer(posible99, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible100 = new ArrayList<>();
        posible100.add(makePoint(1359, 2040));
        posible100.add(makePoint(3060, 2040));
        posible100.add(makePoint(3060, 3059));
        posible100.add(makePoint(1020, 3059));

        posible7.add(new ImageLayer(posible100, 10, horizontalMargin, cornerRadius));

        this.layouts.add(createLayout("g4_n_2", CollageLayouts.Category.TITLE, "editorlay/new/4/g4_n_2.png", posible7, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4X_5 has three top cells at y 140 to 1410, roughly 770 wide, with gaps of 190 between
        // them. Below them is one wide cell spanning 190 to 2870 across and 1530 to 2930 down.
        List<ImageLayer> list4 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posibleJ = new ArrayList<>();
        posibleJ.add(makePoint(190, 140));
        posibleJ.add(makePoint(960, 140));
        posibleJ.add(makePoint(960, 1410));
        posibleJ.add(makePoint(190, 1410));
        list4.add(new ImageLayer(posibleJ, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleK = new ArrayList<>();
        posibleK.add(makePoint(1150, 140));
        posibleK.add(makePoint(1910, 140));
        posibleK.add(makePoint(1910, 1410));
        posibleK.add(makePoint(1150, 1410));
        list4.add(new ImageLayer(posibleK, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleL = new ArrayList<>();
        posibleL.add(makePoint(2100, 140));
        posibleL.add(makePoint(2870, 140));
        posibleL.add(makePoint(2870, 1410));
        posibleL.add(makePoint(2100, 1410));
        list4.add(new ImageLayer(posibleL, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleM = new ArrayList<>();
        posibleM.add(makePoint(190, 1530));
        posibleM.add(makePoint(2870, 1530));
        posibleM.add(makePoint(2870, 2930));
        posibleM.add(makePoint(190, 2930));
        list4.add(new ImageLayer(posibleM, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4X_5", CollageLayouts.Category.TITLE, "editorlay/Artboard4_5.png", list4, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // From here to the end, every page tiles the 3060 square exactly, with no gap or overlap.
        // When editing one cell, keep its shared edges equal to its neighbours'. On g4_2 the left
        // half is split into three rows 1020 tall and the right half stays whole.
        List<ImageLayer> list6 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posibleA = new ArrayList<LayoutPoint>();
        posibleA.add(makePoint(0, 0));
        posibleA.add(makePoint(1530, 0));
        posibleA.add(makePoint(1530, 1020));
        posibleA.add(makePoint(0, 1020));
        list6.add(new ImageLayer(posibleA, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleB = new ArrayList<LayoutPoint>();
        posibleB.add(makePoint(0, 1020));
        posibleB.add(makePoint(1530, 1020));
        posibleB.add(makePoint(1530, 2040));
        posibleB.add(makePoint(0, 2040));
        list6.add(new ImageLayer(posibleB, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleC = new ArrayList<LayoutPoint>();
        posibleC.add(makePoint(0, 2040));
        posibleC.add(makePoint(1530, 2040));
        posibleC.add(makePoint(1530, 3060));
        posibleC.add(makePoint(0, 3060));

        list6.add(new ImageLayer(posibleC, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleD = new ArrayList<LayoutPoint>();
        posibleD.add(makePoint(1530, 0));
        posibleD.add(makePoint(3060, 0));
        posibleD.add(makePoint(3060, 3060));
        posibleD.add(makePoint(1530, 3060));

        list6.add(new ImageLayer(posibleD, 10, horizontalMargin, cornerRadius));

        this.layouts.add(createLayout("g4_2", CollageLayouts.Category.TITLE, "editorlay/g4_2.png", list6, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_3 mirrors g4_2: a whole left half, and a right half split into three rows 1020 tall.
        List<ImageLayer> list7 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posibleF = new ArrayList<LayoutPoint>();
        posibleF.add(makePoint(0, 0));
        posibleF.add(makePoint(1530, 0));
        posibleF.add(makePoint(1530, 3060));
        posibleF.add(makePoint(0, 3060));
        list7.add(new ImageLayer(posibleF, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleG = new ArrayList<LayoutPoint>();
        posibleG.add(makePoint(1530, 0));
        posibleG.add(makePoint(3060, 0));
        posibleG.add(makePoint(3060, 1020));
        posibleG.add(makePoint(1530, 1020));
        list7.add(new ImageLayer(posibleG, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleH = new ArrayList<LayoutPoint>();
        posibleH.add(makePoint(1530, 1020));
        posibleH.add(makePoint(3060, 1020));
        posibleH.add(makePoint(3060, 2040));
        posibleH.add(makePoint(1530, 2040));

        list7.add(new ImageLayer(posibleH, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posibleI = new ArrayList<LayoutPoint>();
        posibleI.add(makePoint(1530, 2040));
        posibleI.add(makePoint(3060, 2040));
        posibleI.add(makePoint(3060, 3060));
        posibleI.add(makePoint(1530, 3060));

        list7.add(new ImageLayer(posibleI, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_3", CollageLayouts.Category.TITLE, "editorlay/g4_3.png", list7, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_4 has a full-width top half over three bottom columns, each 1020 wide.
        List<ImageLayer> posible5 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible10 = new ArrayList<>();
        posible10.add(makePoint(0, 0));
        posible10.add(makePoint(3060, 0));
        posible10.add(makePoint(3060, 1530));
        posible10.add(makePoint(0, 1530));
        posible5.add(new ImageLayer(posible10, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible111 = new ArrayList<>();
        posible111.add(makePoint(0, 1530));
        posible111.add(makePoint(1020, 1530));
        posible111.add(makePoint(1020, 3060));
        posible111.add(makePoint(0, 3060));
        posible5.add(new ImageLayer(posible111, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible122 = new ArrayList<>();
        posible122.add(makePoint(1020, 1530));
        posible122.add(makePoint(2040, 1530));
        posible122.add(makePoint(2040, 3060));
        posible122.add(makePoint(1020, 3060));
        posible5.add(new ImageLayer(posible122, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> posible133 = new ArrayList<>();
        posible133.add(makePoint(2040, 1530));
        posible133.add(makePoint(3060, 1530));
        posible133.add(makePoint(3060, 3060));
        posible133.add(makePoint(2040, 3060));

        posible5.add(new ImageLayer(posible133, 10, horizontalMargin, cornerRadius));

        this.layouts.add(createLayout("g4_4", CollageLayouts.Category.TITLE, "editorlay/g4_4.png", posible5, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_5 has four full-height columns, each 765 wide.
        List<ImageLayer> list8 = new ArrayList<>();
        List<LayoutPoint> cell51 = new ArrayList<>();
        cell51.add(makePoint(0, 0));
        cell51.add(makePoint(765, 0));
        cell51.add(makePoint(765, 3060));
        cell51.add(makePoint(0, 3060));
        list8.add(new ImageLayer(cell51, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell52 = new ArrayList<>();
        cell52.add(makePoint(765, 0));
        cell52.add(makePoint(1530, 0));
        cell52.add(makePoint(1530, 3060));
        cell52.add(makePoint(765, 3060));
        list8.add(new ImageLayer(cell52, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell53 = new ArrayList<>();
        cell53.add(makePoint(1530, 0));
        cell53.add(makePoint(2295, 0));
        cell53.add(makePoint(2295, 3060));
        cell53.add(makePoint(1530, 3060));
        list8.add(new ImageLayer(cell53, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell54 = new ArrayList<>();
        cell54.add(makePoint(2295, 0));
        cell54.add(makePoint(3060, 0));
        cell54.add(makePoint(3060, 3060));
        cell54.add(makePoint(2295, 3060));
        list8.add(new ImageLayer(cell54, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_5", CollageLayouts.Category.TITLE, "editorlay/g4_5.png", list8, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_6 has four full-width rows, each 765 tall.
        List<ImageLayer> list9 = new ArrayList<ImageLayer>();
        List<LayoutPoint> cell61 = new ArrayList<>();
        cell61.add(makePoint(0, 0));
        cell61.add(makePoint(3060, 0));
        cell61.add(makePoint(3060, 765));
        cell61.add(makePoint(0, 765));
        list9.add(new ImageLayer(cell61, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell62 = new ArrayList<>();
        cell62.add(makePoint(0, 765));
        cell62.add(makePoint(3060, 765));
        cell62.add(makePoint(3060, 1530));
        cell62.add(makePoint(0, 1530));
        list9.add(new ImageLayer(cell62, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell63 = new ArrayList<>();
        cell63.add(makePoint(0, 1530));
        cell63.add(makePoint(3060, 1530));
        cell63.add(makePoint(3060, 2295));
        cell63.add(makePoint(0, 2295));
        list9.add(new ImageLayer(cell63, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell64 = new ArrayList<>();
        cell64.add(makePoint(0, 2295));
        cell64.add(makePoint(3060, 2295));
        cell64.add(makePoint(3060, 3060));
        cell64.add(makePoint(0, 3060));
        list9.add(new ImageLayer(cell64, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_6", CollageLayouts.Category.TITLE, "editorlay/g4_6.png", list9, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_7 has a 2040 square at top-left, a 1020 strip below it, a 1020 strip to its right and
        // a 1020 square at bottom-right. The list runs down the left, then down the right.
        List<ImageLayer> list10 = new ArrayList<>();
        List<LayoutPoint> cell71 = new ArrayList<>();
        cell71.add(makePoint(0, 0));
        cell71.add(makePoint(2040, 0));
        cell71.add(makePoint(2040, 2040));
        cell71.add(makePoint(0, 2040));
        list10.add(new ImageLayer(cell71, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell72 = new ArrayList<>();
        cell72.add(makePoint(0, 2040));
        cell72.add(makePoint(2040, 2040));
        cell72.add(makePoint(2040, 3060));
        cell72.add(makePoint(0, 3060));
        list10.add(new ImageLayer(cell72, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell73 = new ArrayList<>();
        cell73.add(makePoint(2040, 0));
        cell73.add(makePoint(3060, 0));
        cell73.add(makePoint(3060, 2040));
        cell73.add(makePoint(2040, 2040));
        list10.add(new ImageLayer(cell73, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell74 = new ArrayList<>();
        cell74.add(makePoint(2040, 2040));
        cell74.add(makePoint(3060, 2040));
        cell74.add(makePoint(3060, 3060));
        cell74.add(makePoint(2040, 3060));
        list10.add(new ImageLayer(cell74, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_7", CollageLayouts.Category.TITLE, "editorlay/g4_7.png", list10, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_8 has a 1020 square at top-left, a 1020 by 2040 strip below it, a 2040 by 1020 strip
        // to its right and a 2040 square filling the rest.
        List<ImageLayer> list11 = new ArrayList<>();
        List<LayoutPoint> cell81 = new ArrayList<>();
        cell81.add(makePoint(0, 0));
        cell81.add(makePoint(1020, 0));
        cell81.add(makePoint(1020, 1020));
        cell81.add(makePoint(0, 1020));
        list11.add(new ImageLayer(cell81, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell82 = new ArrayList<>();
        cell82.add(makePoint(0, 1020));
        cell82.add(makePoint(1020, 1020));
        cell82.add(makePoint(1020, 3060));
        cell82.add(makePoint(0, 3060));
        list11.add(new ImageLayer(cell82, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell83 = new ArrayList<>();
        cell83.add(makePoint(1020, 0));
        cell83.add(makePoint(3060, 0));
        cell83.add(makePoint(3060, 1020));
        cell83.add(makePoint(1020, 1020));
        list11.add(new ImageLayer(cell83, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell84 = new ArrayList<>();
        cell84.add(makePoint(1020, 1020));
        cell84.add(makePoint(3060, 1020));
        cell84.add(makePoint(3060, 3060));
        cell84.add(makePoint(1020, 3060));
        list11.add(new ImageLayer(cell84, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_8", CollageLayouts.Category.TITLE, "editorlay/g4_8.png", list11, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_9 has a 2040 square at top-left, two 1020 squares stacked to its right and a
        // full-width band 1020 tall along the bottom.
        List<ImageLayer> list12 = new ArrayList<>();
        List<LayoutPoint> cell91 = new ArrayList<>();
        cell91.add(makePoint(0, 0));
        cell91.add(makePoint(2040, 0));
        cell91.add(makePoint(2040, 2040));
        cell91.add(makePoint(0, 2040));
        list12.add(new ImageLayer(cell91, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell92 = new ArrayList<>();
        cell92.add(makePoint(2040, 0));
        cell92.add(makePoint(3060, 0));
        cell92.add(makePoint(3060, 1020));
        cell92.add(makePoint(2040, 1020));
        list12.add(new ImageLayer(cell92, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell93 = new ArrayList<>();
        cell93.add(makePoint(2040, 1020));
        cell93.add(makePoint(3060, 1020));
        cell93.add(makePoint(3060, 2040));
        cell93.add(makePoint(2040, 2040));
        list12.add(new ImageLayer(cell93, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell94 = new ArrayList<>();
        cell94.add(makePoint(0, 2040));
        cell94.add(makePoint(3060, 2040));
        cell94.add(makePoint(3060, 3060));
        cell94.add(makePoint(0, 3060));
        list12.add(new ImageLayer(cell94, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_9", CollageLayouts.Category.TITLE, "editorlay/g4_9.png", list12, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_10 has a full-width band 1020 tall on top, two 1020 squares stacked on the left below
        // it and a 2040 square at bottom-right.
        List<ImageLayer> list13 = new ArrayList<>();
        List<LayoutPoint> cell101 = new ArrayList<>();
        cell101.add(makePoint(0, 0));
        cell101.add(makePoint(3060, 0));
        cell101.add(makePoint(3060, 1020));
        cell101.add(makePoint(0, 1020));
        list13.add(new ImageLayer(cell101, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell102 = new ArrayList<>();
        cell102.add(makePoint(0, 1020));
        cell102.add(makePoint(1020, 1020));
        cell102.add(makePoint(1020, 2040));
        cell102.add(makePoint(0, 2040));
        list13.add(new ImageLayer(cell102, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell103 = new ArrayList<>();
        cell103.add(makePoint(0, 2040));
        cell103.add(makePoint(1020, 2040));
        cell103.add(makePoint(1020, 3060));
        cell103.add(makePoint(0, 3060));
        list13.add(new ImageLayer(cell103, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell104 = new ArrayList<>();
        cell104.add(makePoint(1020, 1020));
        cell104.add(makePoint(3060, 1020));
        cell104.add(makePoint(3060, 3060));
        cell104.add(makePoint(1020, 3060));
        list13.add(new ImageLayer(cell104, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_10", CollageLayouts.Category.TITLE, "editorlay/g4_10.png", list13, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_11 has three 1020 squares across the top above a single 3060 by 2040 cell.
        List<ImageLayer> list14 = new ArrayList<>();
        List<LayoutPoint> cell111 = new ArrayList<>();
        cell111.add(makePoint(0, 0));
        cell111.add(makePoint(1020, 0));
        cell111.add(makePoint(1020, 1020));
        cell111.add(makePoint(0, 1020));
        list14.add(new ImageLayer(cell111, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell112 = new ArrayList<>();
        cell112.add(makePoint(1020, 0));
        cell112.add(makePoint(2040, 0));
        cell112.add(makePoint(2040, 1020));
        cell112.add(makePoint(1020, 1020));
        list14.add(new ImageLayer(cell112, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell113 = new ArrayList<>();
        cell113.add(makePoint(2040, 0));
        cell113.add(makePoint(3060, 0));
        cell113.add(makePoint(3060, 1020));
        cell113.add(makePoint(2040, 1020));
        list14.add(new ImageLayer(cell113, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell114 = new ArrayList<>();
        cell114.add(makePoint(0, 1020));
        cell114.add(makePoint(3060, 1020));
        cell114.add(makePoint(3060, 3060));
        cell114.add(makePoint(0, 3060));
        list14.add(new ImageLayer(cell114, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_11", CollageLayouts.Category.TITLE, "editorlay/g4_11.png", list14, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_12 has bands 765 tall at top and bottom. Between them, from 765 to 2295, a band 1530
        // tall is split into left and right halves.
        List<ImageLayer> list15 = new ArrayList<>();
        List<LayoutPoint> cell121 = new ArrayList<>();
        cell121.add(makePoint(0, 0));
        cell121.add(makePoint(3060, 0));
        cell121.add(makePoint(3060, 765));
        cell121.add(makePoint(0, 765));
        list15.add(new ImageLayer(cell121, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell122 = new ArrayList<>();
        cell122.add(makePoint(0, 765));
        cell122.add(makePoint(1530, 765));
        cell122.add(makePoint(1530, 2295));
        cell122.add(makePoint(0, 2295));
        list15.add(new ImageLayer(cell122, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell123 = new ArrayList<>();
        cell123.add(makePoint(1530, 765));
        cell123.add(makePoint(3060, 765));
        cell123.add(makePoint(3060, 2295));
        cell123.add(makePoint(1530, 2295));
        list15.add(new ImageLayer(cell123, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell124 = new ArrayList<>();
        cell124.add(makePoint(0, 2295));
        cell124.add(makePoint(3060, 2295));
        cell124.add(makePoint(3060, 3060));
        cell124.add(makePoint(0, 3060));
        list15.add(new ImageLayer(cell124, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_12", CollageLayouts.Category.TITLE, "editorlay/g4_12.png", list15, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // 1224 is 0.4 × 3060 and 1836 is 0.6 × 3060. The left column, 1224 wide, is split at y
        // 1836; the right column, 1836 wide, is split at y 1224.
        List<ImageLayer> list16 = new ArrayList<>();
        List<LayoutPoint> cell131 = new ArrayList<>();
        cell131.add(makePoint(0, 0));
        cell131.add(makePoint(1224, 0));
        cell131.add(makePoint(1224, 1836));
        cell131.add(makePoint(0, 1836));
        list16.add(new ImageLayer(cell131, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell132 = new ArrayList<>();
        cell132.add(makePoint(0, 1836));
        cell132.add(makePoint(1224, 1836));
        cell132.add(makePoint(1224, 3060));
        cell132.add(makePoint(0, 3060));
        list16.add(new ImageLayer(cell132, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell133 = new ArrayList<>();
        cell133.add(makePoint(1224, 0));
        cell133.add(makePoint(3060, 0));
        cell133.add(makePoint(3060, 1224));
        cell133.add(makePoint(1224, 1224));
        list16.add(new ImageLayer(cell133, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell134 = new ArrayList<>();
        cell134.add(makePoint(1224, 1224));
        cell134.add(makePoint(3060, 1224));
        cell134.add(makePoint(3060, 3060));
        cell134.add(makePoint(1224, 3060));
        list16.add(new ImageLayer(cell134, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_13", CollageLayouts.Category.TITLE, "editorlay/g4_13.png", list16, verticalMargin, pageLayoutType, horizontalMargin));
        pageLayoutType++;

        // g4_14 uses the same 1224 and 1836 splits across two rows that meet at y 1530. The top
        // row splits at x 1836, the bottom row at x 1224.
        List<ImageLayer> list17 = new ArrayList<>();
        List<LayoutPoint> cell141 = new ArrayList<>();
        cell141.add(makePoint(0, 0));
        cell141.add(makePoint(1836, 0));
        cell141.add(makePoint(1836, 1530));
        cell141.add(makePoint(0, 1530));
        list17.add(new ImageLayer(cell141, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell142 = new ArrayList<>();
        cell142.add(makePoint(1836, 0));
        cell142.add(makePoint(3060, 0));
        cell142.add(makePoint(3060, 1530));
        cell142.add(makePoint(1836, 1530));
        list17.add(new ImageLayer(cell142, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell143 = new ArrayList<>();
        cell143.add(makePoint(0, 1530));
        cell143.add(makePoint(1224, 1530));
        cell143.add(makePoint(1224, 3060));
        cell143.add(makePoint(0, 3060));
        list17.add(new ImageLayer(cell143, 10, horizontalMargin, cornerRadius));

        List<LayoutPoint> cell144 = new ArrayList<>();
        cell144.add(makePoint(1224, 1530));
        cell144.add(makePoint(3060, 1530));
        cell144.add(makePoint(3060, 3060));
        cell144.add(makePoint(1224, 3060));
        list17.add(new ImageLayer(cell144, 10, horizontalMargin, cornerRadius));
        this.layouts.add(createLayout("g4_14", CollageLayouts.Category.TITLE, "editorlay/g4_14.png", list17, verticalMargin, pageLayoutType, horizontalMargin));
        return pageLayoutType;
    }

    /**
     * The sizes are converted from dp to pixels before anything is built. In mode 1 the canvas
     * size is set first, and buildLayouts runs in every mode.
     */
    public EditorLayoutPages(Context context, int mode, int width, int height) {
        // Assigned first so that any code reached from buildLayouts reads this context rather than
        // null.
        this.context = context;
        int cornerRadius = DisplayUtils.dpToPx(context, 0.0F);
        // A single 10 dp spacing value fills both margin arguments of buildLayouts, so horizontal
        // and vertical spacing start out equal.
        int spacing = DisplayUtils.dpToPx(context, 10.0F);
        // Only mode 1 sets a canvas size. In any other mode, width and height are not used in the
        // code shown.
        if (mode == 1) {
            // Fall back to a default canvas size when none is given
            if (width == 0 || height == 0) {
                // Both values are replaced if either one is zero, so a width of 500 with a height
                // of 0 becomes 300 by 400 and the 500 is lost. Negative sizes are not caught and
                // pass through unchanged.
                width = 300;
                height = 400;
            }
            // This runs before buildLayouts, so the canvas size is already set by the time
            // buildLayouts runs.
            setCanvasSize(width, height);
        }
        // This is the last step. Every field used above, including context, is set before it runs.
        buildLayouts(spacing, spacing, cornerRadius, mode);
    }
}
