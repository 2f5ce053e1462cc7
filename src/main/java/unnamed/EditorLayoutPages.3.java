package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the layouts that buildLayouts2 appends to. Nothing here clears the list, so each further
 * call adds another copy of every layout.
 */
public class EditorLayoutPages implements DataSource {

    /**
     * Handed to each ImageLayer that is built from an image path. It is never assigned in this
     * class, so it has to be set before buildLayouts2 runs.
     */
    public Context context;
    /**
     * Layouts are appended in the order they are built, which matches the order positions given to
     * createLayout.
     */
    public List<EditorLayout> layouts = new ArrayList<EditorLayout>();

    // Adds the five-piece layouts and returns the order position of the last one added.
    public final int buildLayouts2(int width, int height, int gap, int orderPosition) {
        // Seventeen layouts are added and the counter is bumped after each but the last. Called
        // with orderPosition 10, they take positions 10 to 26 and 26 is returned, so the next
        // caller has to start one past the returned value to avoid reusing it.
        List<ImageLayer> layers;
        ImageLayer layer;

        // makePoint coordinates here span a 0..3060 square: 1530 is half, 1020 a third, 2040 two
        // thirds and 765 a quarter.
        layers = new ArrayList<ImageLayer>();

        // Each quad is listed top-left, top-right, bottom-right, bottom-left, with y growing
        // downward. The image file numbers run clockwise from the top-left cell (img1 top-left,
        // img2 top-right, img3 bottom-right, img4 bottom-left). The list order is column by
        // column, so list index and file number differ for the middle two cells.
        List<LayoutPoint> vertices1st = new ArrayList<LayoutPoint>();
        vertices1st.add(makePoint(0, 0));
        vertices1st.add(makePoint(1530, 0));
        vertices1st.add(makePoint(1530, 1530));
        vertices1st.add(makePoint(0, 1530));
        layer = new ImageLayer(vertices1st, 10, height, width, "editorlay/editorlaybase/5/g_5_h/img1.png", context);
        layers.add(layer);

        List<LayoutPoint> vertices2nd = new ArrayList<LayoutPoint>();
        vertices2nd.add(makePoint(0, 1530));
        vertices2nd.add(makePoint(1530, 1530));
        vertices2nd.add(makePoint(1530, 3060));
        vertices2nd.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices2nd, 10, height, width, "editorlay/editorlaybase/5/g_5_h/img4.png", context);
        layers.add(layer);

        List<LayoutPoint> vertices3rd = new ArrayList<LayoutPoint>();
        vertices3rd.add(makePoint(1530, 0));
        vertices3rd.add(makePoint(3060, 0));
        vertices3rd.add(makePoint(3060, 1530));
        vertices3rd.add(makePoint(1530, 1530));
        layer = new ImageLayer(vertices3rd, 10, height, width, "editorlay/editorlaybase/5/g_5_h/img2.png", context);
        layers.add(layer);

        List<LayoutPoint> vertices4th = new ArrayList<LayoutPoint>();
        vertices4th.add(makePoint(1530, 1530));
        vertices4th.add(makePoint(3060, 1530));
        vertices4th.add(makePoint(3060, 3060));
        vertices4th.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices4th, 10, height, width, "editorlay/editorlaybase/5/g_5_h/img3.png", context);
        layers.add(layer);

        //Frame
        List<LayoutPoint> verticesFrame = new ArrayList<LayoutPoint>();
        // The frame is 1815 wide (622..2437) by 1531 high (764..2295). Both ranges are centred on
        // about 1530, so it sits over the point where the four cells meet.
        verticesFrame.add(makePoint(622, 764));
        verticesFrame.add(makePoint(2437, 764));
        verticesFrame.add(makePoint(2437, 2295));
        verticesFrame.add(makePoint(622, 2295));
        layer = new ImageLayer(verticesFrame, 10, height, width, "editorlay/editorlaybase/5/g_5_h/img5.png", context);
        // Only the frame layer gets setSelectable(false) in this layout; the four photo cells get
        // no such call.
        layer.setSelectable(false);
        layers.add(layer);
        // The layout id and the preview file name are built from the same string, e.g. "g5_n_0"
        // and "editorlay/g5_n_0.png". Keep them in step when renaming.
        layouts.add(createLayout("g5_n_0", LayoutTemplate.Category.TITLE, "editorlay/g5_n_0.png", layers, gap, orderPosition, 0));
        // The counter is bumped only after createLayout has used it, so each layout gets the value
        // current at its own add.
        orderPosition++;

        //g5_n_3
        layers = new ArrayList<ImageLayer>();
        // The four trapezoids run from the canvas edges to an inner opening of about 934..2123 on
        // both axes, about 935 in from each side.
        List<LayoutPoint> vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(0, 0));
        vertices.add(makePoint(3060, 0));
        vertices.add(makePoint(2123, 935));
        vertices.add(makePoint(934, 935));
        layer = new ImageLayer(vertices, 0, height, height, "editorlay/editorlaybase/5/g5_n_3/1.png", context);
        layers.add(layer);
        vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(3060, 0));
        vertices.add(makePoint(3060, 3060));
        vertices.add(makePoint(2123, 2124));
        vertices.add(makePoint(2122, 934));
        layer = new ImageLayer(vertices, 0, height, height, "editorlay/editorlaybase/5/g5_n_3/2.png", context);
        layers.add(layer);
        vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(934, 2123));
        vertices.add(makePoint(2125, 2123));
        vertices.add(makePoint(3060, 3060));
        vertices.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices, 0, height, height, "editorlay/editorlaybase/5/g5_n_3/4.png", context);
        layers.add(layer);
        vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(0, 0));
        vertices.add(makePoint(937, 935));
        vertices.add(makePoint(937, 2123));
        vertices.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices, 0, height, height, "editorlay/editorlaybase/5/g5_n_3/5.png", context);
        layers.add(layer);

        vertices = new ArrayList<LayoutPoint>();
        // This centre square spans 689..2372, wider than the trapezoids' inner opening (about
        // 934..2123). It overlaps each of them by roughly 245 units, so it covers their inner
        // edges.
        vertices.add(makePoint(689, 689));
        vertices.add(makePoint(2372, 689));
        vertices.add(makePoint(2372, 2372));
        vertices.add(makePoint(689, 2372));
        layer = new ImageLayer(vertices, 0, height, height, "editorlay/editorlaybase/5/g5_n_3/3.png", context);
        layer.setSelectable(false);
        layers.add(layer);
        layouts.add(createLayout("g5_n_3", LayoutTemplate.Category.TITLE, "editorlay/g5_n_3.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_n_1
        layers = new ArrayList<ImageLayer>();
        // The cell images here are numbered img2 to img5 from the g_5x folder rather than img1 to
        // img4. The file number is one higher than in the first layout's numbering, but with the
        // same list order.
        List<LayoutPoint> vertices1s = new ArrayList<LayoutPoint>();
        vertices1s.add(makePoint(0, 0));
        vertices1s.add(makePoint(1530, 0));
        vertices1s.add(makePoint(1530, 1530));
        vertices1s.add(makePoint(0, 1530));
        layer = new ImageLayer(vertices1s, 10, height, width, "editorlay/editorlaybase/5/g_5x/img2.png", context);
        layers.add(layer);
        List<LayoutPoint> vertices2n = new ArrayList<LayoutPoint>();
        vertices2n.add(makePoint(0, 1530));
        vertices2n.add(makePoint(1530, 1530));
        vertices2n.add(makePoint(1530, 3060));
        vertices2n.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices2n, 10, height, width, "editorlay/editorlaybase/5/g_5x/img3.png", context);
        layers.add(layer);
        List<LayoutPoint> vertices3r = new ArrayList<LayoutPoint>();
        vertices3r.add(makePoint(1530, 0));
        vertices3r.add(makePoint(3060, 0));
        vertices3r.add(makePoint(3060, 1530));
        vertices3r.add(makePoint(1530, 1530));
        layer = new ImageLayer(vertices3r, 10, height, width, "editorlay/editorlaybase/5/g_5x/img4.png", context);
        layers.add(layer);
        List<LayoutPoint> vertices4t = new ArrayList<LayoutPoint>();
        vertices4t.add(makePoint(1530, 1530));
        vertices4t.add(makePoint(3060, 1530));
        vertices4t.add(makePoint(3060, 3060));
        vertices4t.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices4t, 10, height, width, "editorlay/editorlaybase/5/g_5x/img5.png", context);
        layers.add(layer);

        //Frame
        List<LayoutPoint> titleVertices = new ArrayList<LayoutPoint>();
        // The frame square is 1384 on a side (838..2222) and centred on 1530. Its image comes from
        // the shared mask_circle.png, not from the five-piece folders.
        titleVertices.add(makePoint(838, 838));
        titleVertices.add(makePoint(2222, 838));
        titleVertices.add(makePoint(2222, 2222));
        titleVertices.add(makePoint(838, 2222));
        layer = new ImageLayer(titleVertices, 10, height, width, "editorlay/editorlaybase/mask_circle.png", context);
        layer.setSelectable(false);
        layers.add(layer);
        layouts.add(createLayout("g5_n_1", LayoutTemplate.Category.TITLE, "editorlay/g5_n_1.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_n_2
        layers = new ArrayList<ImageLayer>();
        // This layout uses makeScaledPoint with coordinates on a 0..1024 square instead of
        // 0..3060. The two kinds of points must not be mixed within one layout. In 3060 terms, 256
        // is 765 and 768 is 2295.
        List<LayoutPoint> v1 = new ArrayList<LayoutPoint>();
        v1.add(makeScaledPoint(0, 0));
        v1.add(makeScaledPoint(1024, 0));
        v1.add(makeScaledPoint(768, 256));
        v1.add(makeScaledPoint(256, 256));
        // The layers in this layout and the grid layouts below are built without an image path or
        // context; only the coordinates and the other three arguments are passed.
        layer = new ImageLayer(v1, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2 = new ArrayList<LayoutPoint>();
        v2.add(makeScaledPoint(0, 0));
        v2.add(makeScaledPoint(256, 256));
        v2.add(makeScaledPoint(256, 768));
        v2.add(makeScaledPoint(0, 1024));
        layer = new ImageLayer(v2, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3 = new ArrayList<LayoutPoint>();
        v3.add(makeScaledPoint(1024, 0));
        v3.add(makeScaledPoint(1024, 1024));
        v3.add(makeScaledPoint(768, 768));
        v3.add(makeScaledPoint(768, 256));
        layer = new ImageLayer(v3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4 = new ArrayList<LayoutPoint>();
        v4.add(makeScaledPoint(256, 768));
        v4.add(makeScaledPoint(768, 768));
        v4.add(makeScaledPoint(1024, 1024));
        v4.add(makeScaledPoint(0, 1024));
        layer = new ImageLayer(v4, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5 = new ArrayList<LayoutPoint>();
        // The centre square 256..768 shares its edges with the inner sides of the four trapezoids,
        // so the five pieces tile the square without overlap. Unlike g5_n_3, the centre piece gets
        // no setSelectable call here.
        v5.add(makeScaledPoint(256, 256));
        v5.add(makeScaledPoint(768, 256));
        v5.add(makeScaledPoint(768, 768));
        v5.add(makeScaledPoint(256, 768));
        layer = new ImageLayer(v5, 10, height, width);
        layers.add(layer);
        layouts.add(createLayout("g5_n_2", LayoutTemplate.Category.TITLE, "editorlay/g5_n_2.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_14
        layers = new ArrayList<ImageLayer>();
        // In this and the later grid layouts the rectangles cover the whole 0..3060 square
        // exactly, with shared edges given identical coordinates. Moving one edge means moving it
        // in every quad that touches it, or a gap or overlap appears.
        List<LayoutPoint> vertices1st2 = new ArrayList<LayoutPoint>();
        vertices1st2.add(makePoint(0, 0));
        vertices1st2.add(makePoint(1530, 0));
        vertices1st2.add(makePoint(1530, 1020));
        vertices1st2.add(makePoint(0, 1020));
        // The first row holds two halves (1530 by 1020), the middle row is full width, and the
        // last row repeats the two halves.
        layer = new ImageLayer(vertices1st2, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices2nd2 = new ArrayList<LayoutPoint>();
        vertices2nd2.add(makePoint(1530, 0));
        vertices2nd2.add(makePoint(3060, 0));
        vertices2nd2.add(makePoint(3060, 1020));
        vertices2nd2.add(makePoint(1530, 1020));
        layer = new ImageLayer(vertices2nd2, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices3rd2 = new ArrayList<LayoutPoint>();
        vertices3rd2.add(makePoint(0, 1020));
        vertices3rd2.add(makePoint(3060, 1020));
        vertices3rd2.add(makePoint(3060, 2040));
        vertices3rd2.add(makePoint(0, 2040));
        layer = new ImageLayer(vertices3rd2, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices14 = new ArrayList<LayoutPoint>();
        vertices14.add(makePoint(0, 2040));
        vertices14.add(makePoint(1530, 2040));
        vertices14.add(makePoint(1530, 3060));
        vertices14.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices14, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices144 = new ArrayList<LayoutPoint>();
        vertices144.add(makePoint(1530, 2040));
        vertices144.add(makePoint(3060, 2040));
        vertices144.add(makePoint(3060, 3060));
        vertices144.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices144, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_14", LayoutTemplate.Category.TITLE, "editorlay/g5_14.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_n_4
        layers = new ArrayList<ImageLayer>();
        List<LayoutPoint> v1s = new ArrayList<LayoutPoint>();
        v1s.add(makePoint(0, 0));
        v1s.add(makePoint(3060, 0));
        v1s.add(makePoint(3060, 3060));
        v1s.add(makePoint(0, 3060));
        // In this layout and g5_n_5, only the first two layers take the caller's gap in this slot;
        // the rest pass a fixed 10. Changing gap therefore affects just those two.
        layer = new ImageLayer(v1s, gap, height, width);
        layers.add(layer);
        List<LayoutPoint> v2s = new ArrayList<LayoutPoint>();
        // The four diamonds sit above, right of, below and left of the centre: at about (1530,
        // 849), (2211, 1530), (1530, 2197) and (849, 1530). Each is about 1296 across.
        v2s.add(makePoint(882, 849));
        v2s.add(makePoint(1530, 201));
        v2s.add(makePoint(2178, 849));
        v2s.add(makePoint(1530, 1497));
        layer = new ImageLayer(v2s, gap, height, width);
        // Every diamond is marked rotated and not selectable. The full-canvas layer under them
        // gets neither call.
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        List<LayoutPoint> vertices3s = new ArrayList<LayoutPoint>();
        vertices3s.add(makePoint(1563, 1530));
        vertices3s.add(makePoint(2211, 882));
        vertices3s.add(makePoint(2859, 1530));
        vertices3s.add(makePoint(2211, 2178));
        layer = new ImageLayer(vertices3s, 10, height, width);
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        List<LayoutPoint> vertices4s = new ArrayList<LayoutPoint>();
        vertices4s.add(makePoint(882, 2211));
        vertices4s.add(makePoint(1530, 1536));
        vertices4s.add(makePoint(2178, 2211));
        vertices4s.add(makePoint(1530, 2859));
        layer = new ImageLayer(vertices4s, 10, height, width);
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        List<LayoutPoint> vertices5s = new ArrayList<LayoutPoint>();
        vertices5s.add(makePoint(201, 1530));
        vertices5s.add(makePoint(849, 882));
        vertices5s.add(makePoint(1497, 1530));
        vertices5s.add(makePoint(849, 2178));
        layer = new ImageLayer(vertices5s, 10, height, width);
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        layouts.add(createLayout("g5_n_4", LayoutTemplate.Category.TITLE, "editorlay/g5_n_4.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_n_5
        layers = new ArrayList<ImageLayer>();
        List<LayoutPoint> vertices1s5 = new ArrayList<LayoutPoint>();
        vertices1s5.add(makePoint(0, 0));
        vertices1s5.add(makePoint(3060, 0));
        vertices1s5.add(makePoint(3060, 3060));
        vertices1s5.add(makePoint(0, 3060));
        // This full-canvas layer lies under the four shapes that follow, and they overlap it.
        layer = new ImageLayer(vertices1s5, gap, height, width);
        layers.add(layer);

        List<LayoutPoint> verticesPoint = new ArrayList<LayoutPoint>();
        // The vertex list is not limited to four points; each shape here has eight. The four
        // shapes form a 2×2 grid. The right column is shifted about 1388 in x (271 to 1659) and
        // the bottom row about 1345 in y (519 to 1864).
        verticesPoint.add(makePoint(271, 519));
        verticesPoint.add(makePoint(538, 294));
        verticesPoint.add(makePoint(834, 441));
        verticesPoint.add(makePoint(1133, 294));
        verticesPoint.add(makePoint(1400, 519));
        verticesPoint.add(makePoint(1400, 919));
        verticesPoint.add(makePoint(834, 1420));
        verticesPoint.add(makePoint(271, 919));
        layer = new ImageLayer(verticesPoint, gap, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices2s = new ArrayList<LayoutPoint>();
        vertices2s.add(makePoint(1659, 519));
        vertices2s.add(makePoint(1926, 294));
        vertices2s.add(makePoint(2225, 441));
        vertices2s.add(makePoint(2521, 294));
        vertices2s.add(makePoint(2788, 519));
        vertices2s.add(makePoint(2788, 919));
        vertices2s.add(makePoint(2222, 1420));
        vertices2s.add(makePoint(1659, 919));
        layer = new ImageLayer(vertices2s, 10, height, width);
        layers.add(layer);

        List<LayoutPoint> vertices3s5 = new ArrayList<LayoutPoint>();
        vertices3s5.add(makePoint(271, 1864));
        vertices3s5.add(makePoint(538, 1640));
        vertices3s5.add(makePoint(834, 1788));
        vertices3s5.add(makePoint(1133, 1640));
        vertices3s5.add(makePoint(1400, 1864));
        vertices3s5.add(makePoint(1400, 2265));
        vertices3s5.add(makePoint(834, 2766));
        vertices3s5.add(makePoint(271, 2265));
        layer = new ImageLayer(vertices3s5, 10, height, width);
        layers.add(layer);

        List<LayoutPoint> vertices4s5 = new ArrayList<LayoutPoint>();
        vertices4s5.add(makePoint(1659, 1864));
        vertices4s5.add(makePoint(1926, 1640));
        vertices4s5.add(makePoint(2225, 1788));
        vertices4s5.add(makePoint(2521, 1640));
        vertices4s5.add(makePoint(2788, 1864));
        vertices4s5.add(makePoint(2788, 2265));
        vertices4s5.add(makePoint(2222, 2766));
        vertices4s5.add(makePoint(1659, 2265));
        layer = new ImageLayer(vertices4s5, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_n_5", LayoutTemplate.Category.TITLE, "editorlay/g5_n_5.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_1
        layers = new ArrayList<ImageLayer>();
        // The layout has a full-width top third (0..1020) above two rows of halves, 1530 by 1020
        // each.
        List<LayoutPoint> vertices1st3 = new ArrayList<LayoutPoint>();
        vertices1st3.add(makePoint(0, 0));
        vertices1st3.add(makePoint(3060, 0));
        vertices1st3.add(makePoint(3060, 1020));
        vertices1st3.add(makePoint(0, 1020));
        layer = new ImageLayer(vertices1st3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices2nd3 = new ArrayList<LayoutPoint>();
        vertices2nd3.add(makePoint(0, 1020));
        vertices2nd3.add(makePoint(1530, 1020));
        vertices2nd3.add(makePoint(1530, 2040));
        vertices2nd3.add(makePoint(0, 2040));
        layer = new ImageLayer(vertices2nd3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices3rd3 = new ArrayList<LayoutPoint>();
        vertices3rd3.add(makePoint(1530, 1020));
        vertices3rd3.add(makePoint(3060, 1020));
        vertices3rd3.add(makePoint(3060, 2040));
        vertices3rd3.add(makePoint(1530, 2040));
        layer = new ImageLayer(vertices3rd3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices4th3 = new ArrayList<LayoutPoint>();
        vertices4th3.add(makePoint(0, 2040));
        vertices4th3.add(makePoint(1530, 2040));
        vertices4th3.add(makePoint(1530, 3060));
        vertices4th3.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices4th3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices5th3 = new ArrayList<LayoutPoint>();
        vertices5th3.add(makePoint(1530, 2040));
        vertices5th3.add(makePoint(3060, 2040));
        vertices5th3.add(makePoint(3060, 3060));
        vertices5th3.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices5th3, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_1", LayoutTemplate.Category.TITLE, "editorlay/g5_1.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_2
        layers = new ArrayList<ImageLayer>();
        // The left column is 1224 wide, two fifths of 3060, and is split at 1530 into halves. The
        // right column is 1836 wide and is split at 1020 and 2040 into thirds.
        List<LayoutPoint> vertices1st4 = new ArrayList<LayoutPoint>();
        vertices1st4.add(makePoint(0, 0));
        vertices1st4.add(makePoint(1224, 0));
        vertices1st4.add(makePoint(1224, 1530));
        vertices1st4.add(makePoint(0, 1530));
        layer = new ImageLayer(vertices1st4, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices2nd4 = new ArrayList<LayoutPoint>();
        vertices2nd4.add(makePoint(0, 1530));
        vertices2nd4.add(makePoint(1224, 1530));
        vertices2nd4.add(makePoint(1224, 3060));
        vertices2nd4.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices2nd4, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices3rd4 = new ArrayList<LayoutPoint>();
        vertices3rd4.add(makePoint(1224, 0));
        vertices3rd4.add(makePoint(3060, 0));
        vertices3rd4.add(makePoint(3060, 1020));
        vertices3rd4.add(makePoint(1224, 1020));
        layer = new ImageLayer(vertices3rd4, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices4th4 = new ArrayList<LayoutPoint>();
        vertices4th4.add(makePoint(1224, 1020));
        vertices4th4.add(makePoint(3060, 1020));
        vertices4th4.add(makePoint(3060, 2040));
        vertices4th4.add(makePoint(1224, 2040));
        layer = new ImageLayer(vertices4th4, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices5t = new ArrayList<LayoutPoint>();
        vertices5t.add(makePoint(1224, 2040));
        vertices5t.add(makePoint(3060, 2040));
        vertices5t.add(makePoint(3060, 3060));
        vertices5t.add(makePoint(1224, 3060));
        layer = new ImageLayer(vertices5t, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_2", LayoutTemplate.Category.TITLE, "editorlay/g5_2.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_10
        layers = new ArrayList<ImageLayer>();
        // The layout has three 1020-wide columns. The left one is full height, and the middle and
        // right ones are split at 1530.
        List<LayoutPoint> vertices1st5 = new ArrayList<LayoutPoint>();
        vertices1st5.add(makePoint(0, 0));
        vertices1st5.add(makePoint(1020, 0));
        vertices1st5.add(makePoint(1020, 3060));
        vertices1st5.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices1st5, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices2nd5 = new ArrayList<LayoutPoint>();
        vertices2nd5.add(makePoint(1020, 0));
        vertices2nd5.add(makePoint(2040, 0));
        vertices2nd5.add(makePoint(2040, 1530));
        vertices2nd5.add(makePoint(1020, 1530));
        layer = new ImageLayer(vertices2nd5, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices3rd5 = new ArrayList<LayoutPoint>();
        vertices3rd5.add(makePoint(1020, 1530));
        vertices3rd5.add(makePoint(2040, 1530));
        vertices3rd5.add(makePoint(2040, 3060));
        vertices3rd5.add(makePoint(1020, 3060));
        layer = new ImageLayer(vertices3rd5, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices4th5 = new ArrayList<LayoutPoint>();
        vertices4th5.add(makePoint(2040, 0));
        vertices4th5.add(makePoint(3060, 0));
        vertices4th5.add(makePoint(3060, 1530));
        vertices4th5.add(makePoint(2040, 1530));
        layer = new ImageLayer(vertices4th5, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> vertices5th5 = new ArrayList<LayoutPoint>();
        vertices5th5.add(makePoint(2040, 1530));
        vertices5th5.add(makePoint(3060, 1530));
        vertices5th5.add(makePoint(3060, 3060));
        vertices5th5.add(makePoint(2040, 3060));
        layer = new ImageLayer(vertices5th5, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_10", LayoutTemplate.Category.TITLE, "editorlay/g5_10.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_16
        layers = new ArrayList<ImageLayer>();
        // Two rows of halves sit above a full-width bottom third, the reverse of g5_1.
        List<LayoutPoint> v1st = new ArrayList<LayoutPoint>();
        v1st.add(makePoint(0, 0));
        v1st.add(makePoint(1530, 0));
        v1st.add(makePoint(1530, 1020));
        v1st.add(makePoint(0, 1020));
        layer = new ImageLayer(v1st, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2nd = new ArrayList<LayoutPoint>();
        v2nd.add(makePoint(1530, 0));
        v2nd.add(makePoint(3060, 0));
        v2nd.add(makePoint(3060, 1020));
        v2nd.add(makePoint(1530, 1020));
        layer = new ImageLayer(v2nd, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3rd = new ArrayList<LayoutPoint>();
        v3rd.add(makePoint(0, 1020));
        v3rd.add(makePoint(1530, 1020));
        v3rd.add(makePoint(1530, 2040));
        v3rd.add(makePoint(0, 2040));
        layer = new ImageLayer(v3rd, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4th = new ArrayList<LayoutPoint>();
        v4th.add(makePoint(1530, 1020));
        v4th.add(makePoint(3060, 1020));
        v4th.add(makePoint(3060, 2040));
        v4th.add(makePoint(1530, 2040));
        layer = new ImageLayer(v4th, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5th = new ArrayList<LayoutPoint>();
        v5th.add(makePoint(0, 2040));
        v5th.add(makePoint(3060, 2040));
        v5th.add(makePoint(3060, 3060));
        v5th.add(makePoint(0, 3060));
        layer = new ImageLayer(v5th, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_16", LayoutTemplate.Category.TITLE, "editorlay/g5_16.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_5
        layers = new ArrayList<ImageLayer>();
        // A 2040 square at the top left sits beside a 1020 by 2040 strip, over three 1020 squares
        // along the bottom.
        List<LayoutPoint> v1st1 = new ArrayList<LayoutPoint>();
        v1st1.add(makePoint(0, 0));
        v1st1.add(makePoint(2040, 0));
        v1st1.add(makePoint(2040, 2040));
        v1st1.add(makePoint(0, 2040));
        layer = new ImageLayer(v1st1, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2nd1 = new ArrayList<LayoutPoint>();
        v2nd1.add(makePoint(2040, 0));
        v2nd1.add(makePoint(3060, 0));
        v2nd1.add(makePoint(3060, 2040));
        v2nd1.add(makePoint(2040, 2040));
        layer = new ImageLayer(v2nd1, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3rd1 = new ArrayList<LayoutPoint>();
        v3rd1.add(makePoint(0, 2040));
        v3rd1.add(makePoint(1020, 2040));
        v3rd1.add(makePoint(1020, 3060));
        v3rd1.add(makePoint(0, 3060));
        layer = new ImageLayer(v3rd1, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4th1 = new ArrayList<LayoutPoint>();
        v4th1.add(makePoint(1020, 2040));
        v4th1.add(makePoint(2040, 2040));
        v4th1.add(makePoint(2040, 3060));
        v4th1.add(makePoint(1020, 3060));
        layer = new ImageLayer(v4th1, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5th1 = new ArrayList<LayoutPoint>();
        v5th1.add(makePoint(2040, 2040));
        v5th1.add(makePoint(3060, 2040));
        v5th1.add(makePoint(3060, 3060));
        v5th1.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5th1, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_5", LayoutTemplate.Category.TITLE, "editorlay/g5_5.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_6
        layers = new ArrayList<ImageLayer>();
        // The left block is 2040 by 3060, and the right column is cut into four 765-high cells at
        // 765, 1530 and 2295.
        List<LayoutPoint> v1st6 = new ArrayList<LayoutPoint>();
        v1st6.add(makePoint(0, 0));
        v1st6.add(makePoint(2040, 0));
        v1st6.add(makePoint(2040, 3060));
        v1st6.add(makePoint(0, 3060));
        layer = new ImageLayer(v1st6, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2nd6 = new ArrayList<LayoutPoint>();
        v2nd6.add(makePoint(2040, 0));
        v2nd6.add(makePoint(3060, 0));
        v2nd6.add(makePoint(3060, 765));
        v2nd6.add(makePoint(2040, 765));
        layer = new ImageLayer(v2nd6, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3r = new ArrayList<LayoutPoint>();
        v3r.add(makePoint(2040, 765));
        v3r.add(makePoint(3060, 765));
        v3r.add(makePoint(3060, 1530));
        v3r.add(makePoint(2040, 1530));
        layer = new ImageLayer(v3r, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4t = new ArrayList<LayoutPoint>();
        v4t.add(makePoint(2040, 1530));
        v4t.add(makePoint(3060, 1530));
        v4t.add(makePoint(3060, 2295));
        v4t.add(makePoint(2040, 2295));
        layer = new ImageLayer(v4t, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5t = new ArrayList<LayoutPoint>();
        v5t.add(makePoint(2040, 2295));
        v5t.add(makePoint(3060, 2295));
        v5t.add(makePoint(3060, 3060));
        v5t.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5t, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_6", LayoutTemplate.Category.TITLE, "editorlay/g5_6.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_3
        layers = new ArrayList<ImageLayer>();
        // The top row is a 1020 square and a 2040-wide strip, the middle row is full width, and
        // the bottom row mirrors the top: a 2040-wide strip, then a 1020 square.
        List<LayoutPoint> v1st3 = new ArrayList<LayoutPoint>();
        v1st3.add(makePoint(0, 0));
        v1st3.add(makePoint(1020, 0));
        v1st3.add(makePoint(1020, 1020));
        v1st3.add(makePoint(0, 1020));
        layer = new ImageLayer(v1st3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2nd3 = new ArrayList<LayoutPoint>();
        v2nd3.add(makePoint(1020, 0));
        v2nd3.add(makePoint(3060, 0));
        v2nd3.add(makePoint(3060, 1020));
        v2nd3.add(makePoint(1020, 1020));
        layer = new ImageLayer(v2nd3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3rd3 = new ArrayList<LayoutPoint>();
        v3rd3.add(makePoint(0, 1020));
        v3rd3.add(makePoint(3060, 1020));
        v3rd3.add(makePoint(3060, 2040));
        v3rd3.add(makePoint(0, 2040));
        layer = new ImageLayer(v3rd3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4th3 = new ArrayList<LayoutPoint>();
        v4th3.add(makePoint(0, 2040));
        v4th3.add(makePoint(2040, 2040));
        v4th3.add(makePoint(2040, 3060));
        v4th3.add(makePoint(0, 3060));
        layer = new ImageLayer(v4th3, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5th3 = new ArrayList<LayoutPoint>();
        v5th3.add(makePoint(2040, 2040));
        v5th3.add(makePoint(3060, 2040));
        v5th3.add(makePoint(3060, 3060));
        v5th3.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5th3, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_3", LayoutTemplate.Category.TITLE, "editorlay/g5_3.png", layers, gap, orderPosition, height));
        orderPosition++;


        //g5_7
        layers = new ArrayList<ImageLayer>();
        // A 2040 square at the top left has two stacked 1020 squares to its right. Below it are a
        // 1020 square and a 2040-wide strip.
        List<LayoutPoint> v1st7 = new ArrayList<LayoutPoint>();
        v1st7.add(makePoint(0, 0));
        v1st7.add(makePoint(2040, 0));
        v1st7.add(makePoint(2040, 2040));
        v1st7.add(makePoint(0, 2040));
        layer = new ImageLayer(v1st7, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2nd7 = new ArrayList<LayoutPoint>();
        v2nd7.add(makePoint(2040, 0));
        v2nd7.add(makePoint(3060, 0));
        v2nd7.add(makePoint(3060, 1020));
        v2nd7.add(makePoint(2040, 1020));
        layer = new ImageLayer(v2nd7, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3rd7 = new ArrayList<LayoutPoint>();
        v3rd7.add(makePoint(2040, 1020));
        v3rd7.add(makePoint(3060, 1020));
        v3rd7.add(makePoint(3060, 2040));
        v3rd7.add(makePoint(2040, 2040));
        layer = new ImageLayer(v3rd7, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4th7 = new ArrayList<LayoutPoint>();
        v4th7.add(makePoint(0, 2040));
        v4th7.add(makePoint(1020, 2040));
        v4th7.add(makePoint(1020, 3060));
        v4th7.add(makePoint(0, 3060));
        layer = new ImageLayer(v4th7, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5th7 = new ArrayList<LayoutPoint>();
        v5th7.add(makePoint(1020, 2040));
        v5th7.add(makePoint(3060, 2040));
        v5th7.add(makePoint(3060, 3060));
        v5th7.add(makePoint(1020, 3060));
        layer = new ImageLayer(v5th7, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_7", LayoutTemplate.Category.TITLE, "editorlay/g5_7.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_8
        layers = new ArrayList<ImageLayer>();
        // The layout has a full-width top third. The middle row is 1020 then 2040, and the bottom
        // row is 2040 then 1020.
        List<LayoutPoint> v1st8 = new ArrayList<LayoutPoint>();
        v1st8.add(makePoint(0, 0));
        v1st8.add(makePoint(3060, 0));
        v1st8.add(makePoint(3060, 1020));
        v1st8.add(makePoint(0, 1020));
        layer = new ImageLayer(v1st8, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2nd8 = new ArrayList<LayoutPoint>();
        v2nd8.add(makePoint(0, 1020));
        v2nd8.add(makePoint(1020, 1020));
        v2nd8.add(makePoint(1020, 2040));
        v2nd8.add(makePoint(0, 2040));
        layer = new ImageLayer(v2nd8, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3r8 = new ArrayList<LayoutPoint>();
        v3r8.add(makePoint(1020, 1020));
        v3r8.add(makePoint(3060, 1020));
        v3r8.add(makePoint(3060, 2040));
        v3r8.add(makePoint(1020, 2040));
        layer = new ImageLayer(v3r8, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4t8 = new ArrayList<LayoutPoint>();
        v4t8.add(makePoint(0, 2040));
        v4t8.add(makePoint(2040, 2040));
        v4t8.add(makePoint(2040, 3060));
        v4t8.add(makePoint(0, 3060));
        layer = new ImageLayer(v4t8, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5t8 = new ArrayList<LayoutPoint>();
        v5t8.add(makePoint(2040, 2040));
        v5t8.add(makePoint(3060, 2040));
        v5t8.add(makePoint(3060, 3060));
        v5t8.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5t8, 10, height, width);
        layers.add(layer);

        layouts.add(createLayout("g5_8", LayoutTemplate.Category.TITLE, "editorlay/g5_8.png", layers, gap, orderPosition, height));
        orderPosition++;

        //g5_15
        layers = new ArrayList<ImageLayer>();
        // The left column is a 1020 by 2040 block over a 1020 square. Two 1020 squares run along
        // the top, and a 2040 square fills the bottom right.
        List<LayoutPoint> v1st15 = new ArrayList<LayoutPoint>();
        v1st15.add(makePoint(0, 0));
        v1st15.add(makePoint(1020, 0));
        v1st15.add(makePoint(1020, 2040));
        v1st15.add(makePoint(0, 2040));
        layer = new ImageLayer(v1st15, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v2nd15 = new ArrayList<LayoutPoint>();
        v2nd15.add(makePoint(0, 2040));
        v2nd15.add(makePoint(1020, 2040));
        v2nd15.add(makePoint(1020, 3060));
        v2nd15.add(makePoint(0, 3060));
        layer = new ImageLayer(v2nd15, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v3rd15 = new ArrayList<LayoutPoint>();
        v3rd15.add(makePoint(1020, 0));
        v3rd15.add(makePoint(2040, 0));
        v3rd15.add(makePoint(2040, 1020));
        v3rd15.add(makePoint(1020, 1020));
        layer = new ImageLayer(v3rd15, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v4th15 = new ArrayList<LayoutPoint>();
        v4th15.add(makePoint(2040, 0));
        v4th15.add(makePoint(3060, 0));
        v4th15.add(makePoint(3060, 1020));
        v4th15.add(makePoint(2040, 1020));
        layer = new ImageLayer(v4th15, 10, height, width);
        layers.add(layer);
        List<LayoutPoint> v5th15 = new ArrayList<LayoutPoint>();
        v5th15.add(makePoint(1020, 1020));
        v5th15.add(makePoint(3060, 1020));
        v5th15.add(makePoint(3060, 3060));
        v5th15.add(makePoint(1020, 3060));
        layer = new ImageLayer(v5th15, 10, height, width);
        layers.add(layer);

        // The last layout gets no increment after it, so the returned value is the position it was
        // given.
        layouts.add(createLayout("g5_15", LayoutTemplate.Category.TITLE, "editorlay/g5_15.png", layers, gap, orderPosition, height));

        return orderPosition;
    }
}
