package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the editor layouts in code and collects them in layouts. In this file the list is only
 * ever appended to.
 */
public class EditorLayoutPages implements DataSource {
    public List<EditorLayout> layouts = new ArrayList<>();
    /**
     * Every masked ImageLayer in addTwoImageLayouts is given this field, so it has to be assigned
     * before that method runs.
     */
    public Context context;

    // Adds the two-image layouts and returns the next free page index.
    public final int addTwoImageLayouts(int size, int depth, int width, int startIndex) {
        List<ImageLayer> layers = new ArrayList<>();
        List<LayoutPoint> points1 = new ArrayList<>();
        // g2_2 splits the square at x = 1530 = 3060/2, and the next layout, g2_1, makes the same
        // split at y = 1530.
        points1.add(makePoint(0, 0));
        points1.add(makePoint(1530, 0));
        points1.add(makePoint(1530, 3060));
        points1.add(makePoint(0, 3060));
        layers.add(new ImageLayer(points1, width, depth, size));
        List<LayoutPoint> points2 = new ArrayList<>();
        points2.add(makePoint(1530, 0));
        points2.add(makePoint(3060, 0));
        points2.add(makePoint(3060, 3060));
        points2.add(makePoint(1530, 3060));
        layers.add(new ImageLayer(points2, width, depth, size));
        layouts.add(createLayout("g2_2", CollageLayouts.Category.TITLE, "editorlay/g2_2.png", layers, width, startIndex, depth));
        int index1 = startIndex + 1;

        List<ImageLayer> layers3 = new ArrayList<>();
        List<LayoutPoint> points4 = new ArrayList<>();
        points4.add(makePoint(0, 0));
        points4.add(makePoint(3060, 0));
        points4.add(makePoint(3060, 1530));
        points4.add(makePoint(0, 1530));
        layers3.add(new ImageLayer(points4, width, depth, size));
        List<LayoutPoint> points5 = new ArrayList<>();
        points5.add(makePoint(0, 1530));
        points5.add(makePoint(3060, 1530));
        points5.add(makePoint(3060, 3060));
        points5.add(makePoint(0, 3060));
        layers3.add(new ImageLayer(points5, width, depth, size));
        layouts.add(createLayout("g2_1", CollageLayouts.Category.TITLE, "editorlay/g2_1.png", layers3, width, index1, depth));
        int index2 = index1 + 1;

        List<ImageLayer> layers6 = new ArrayList<>();
        List<LayoutPoint> points7 = new ArrayList<>();
        // These are inset frames with a margin. Each cell is 1250 by 1980, and the second sits 670
        // pixels higher than the first (880 versus 210).
        points7.add(makePoint(170, 880));
        points7.add(makePoint(1420, 880));
        points7.add(makePoint(1420, 2860));
        points7.add(makePoint(170, 2860));
        layers6.add(new ImageLayer(points7, width, depth, size));
        List<LayoutPoint> points8 = new ArrayList<>();
        points8.add(makePoint(1610, 210));
        points8.add(makePoint(2860, 210));
        points8.add(makePoint(2860, 2190));
        points8.add(makePoint(1610, 2190));
        layers6.add(new ImageLayer(points8, width, depth, size));
        layouts.add(createLayout("g2_x_3", CollageLayouts.Category.TITLE, "editorlay/Artboard2_3.png", layers6, width, index2, depth));
        int index3 = index2 + 1;

        List<ImageLayer> layers9 = new ArrayList<>();
        List<LayoutPoint> points10 = new ArrayList<>();
        // These are two 1970 by 1230 frames stacked with a 200-pixel gap (1430 to 1630). The lower
        // one is shifted 590 pixels to the right.
        points10.add(makePoint(240, 200));
        points10.add(makePoint(2210, 200));
        points10.add(makePoint(2210, 1430));
        points10.add(makePoint(240, 1430));
        layers9.add(new ImageLayer(points10, width, depth, size));
        List<LayoutPoint> points11 = new ArrayList<>();
        points11.add(makePoint(830, 1630));
        points11.add(makePoint(2800, 1630));
        points11.add(makePoint(2800, 2860));
        points11.add(makePoint(830, 2860));
        layers9.add(new ImageLayer(points11, width, depth, size));
        layouts.add(createLayout("g2_n_x", CollageLayouts.Category.TITLE, "editorlay/Artboard2_1.png", layers9, width, index3, depth));
        int index4 = index3 + 1;

        List<ImageLayer> layers12 = new ArrayList<>();
        List<LayoutPoint> points13 = new ArrayList<>();
        points13.add(makePoint(94, 208));
        points13.add(makePoint(2316, 208));
        points13.add(makePoint(2316, 2127));
        points13.add(makePoint(94, 2127));
        // Mask layers use the other constructor. It takes 0 where width goes, depth twice so size
        // is not passed, then an asset path and context. Both frames reuse the same heart mask at
        // different sizes, 2222 by 1919 and 1268 by 1146, and they overlap in x 1682..2316, y
        // 1723..2127.
        layers12.add(new ImageLayer(points13,  0, depth, depth, "editorlay/editorlaybase/mask_heart1.png", context));
        List<LayoutPoint> points14 = new ArrayList<>();
        points14.add(makePoint(1682, 1723));
        points14.add(makePoint(2950, 1723));
        points14.add(makePoint(2950, 2869));
        points14.add(makePoint(1682, 2869));
        layers12.add(new ImageLayer(points14, 0, depth, depth, "editorlay/editorlaybase/mask_heart1.png", context));
        layouts.add(createLayout("g2_n_7", CollageLayouts.Category.TITLE, "editorlay/g2_n_7.png", layers12, width, index4, depth));
        int index5 = index4 + 1;

        List<ImageLayer> layers15 = new ArrayList<>();
        List<LayoutPoint> points16 = new ArrayList<>();
        points16.add(makePoint(0, 0));
        points16.add(makePoint(3060, 0));
        points16.add(makePoint(3060, 3060));
        points16.add(makePoint(0, 3060));
        layers15.add(new ImageLayer(points16, width, depth, size));
        List<LayoutPoint> points17 = new ArrayList<>();
        points17.add(makePoint(1744, 1744));
        points17.add(makePoint(2591, 1744));
        points17.add(makePoint(2591, 2591));
        points17.add(makePoint(1744, 2591));
        // The second cell lies wholly inside the full-canvas first cell. It is an 847-pixel square
        // from 1744 to 2591, and unlike the base layer it is marked floating and not swappable.
        ImageLayer layer1 = new ImageLayer(points17, width, depth, size);
        layer1.setFloating(true);
        layer1.setSwappable(false);
        layers15.add(layer1);
        layouts.add(createLayout("g2_n_8", CollageLayouts.Category.TITLE, "editorlay/g2_n_8.png", layers15, width, index5, depth));
        int index6 = index5 + 1;

        List<ImageLayer> layers18 = new ArrayList<>();
        List<LayoutPoint> points19 = new ArrayList<>();
        points19.add(makePoint( 0, 0));
        points19.add(makePoint(3060, 0));
        points19.add(makePoint(3060, 3060));
        points19.add(makePoint(0, 3060));
        layers18.add(new ImageLayer(points19, width, depth, size));
        List<LayoutPoint> points20 = new ArrayList<>();
        // This diamond has each vertex 340 pixels in from the middle of an edge and is centred on
        // 1530. Like the square in g2_n_8, it is floating and not swappable.
        points20.add(makePoint(1530, 340));
        points20.add(makePoint(2720, 1530));
        points20.add(makePoint(1530, 2720));
        points20.add(makePoint(340,1530));
        ImageLayer layer2 = new ImageLayer(points20, width, depth, size);
        layer2.setFloating(true);
        layer2.setSwappable(false);
        layers18.add(layer2);
        layouts.add(createLayout("g2_n_9", CollageLayouts.Category.TITLE, "editorlay/g2_n_9.png", layers18, width, index6, depth));
        int index7 = index6 + 1;

        List<ImageLayer> layers21 = new ArrayList<>();
        List<LayoutPoint>  points22 = new ArrayList<>();
        points22.add(makePoint(0,0));
        points22.add(makePoint(3060,0));
        points22.add(makePoint(3060,3060));
        points22.add(makePoint(0,3060));
        layers21.add(new ImageLayer(points22, width, depth, size));
        List<LayoutPoint>  points23 = new ArrayList<>();
        // This cell has only three vertices: a triangle with its apex at x = 3060/2 = 1530. Its
        // top corners are 398 from each side (398 + 2662 = 3060).
        points23.add(makePoint(398,760));
        points23.add(makePoint(2662,760));
        points23.add(makePoint((3060/2),2720));
        layers21.add(new ImageLayer(points23, width, depth, size));
        layouts.add(createLayout("g2_n_10", CollageLayouts.Category.TITLE,  "editorlay/g2_n_10.png", layers21, width, index7, depth));
        int index8 = index7+1;

        List<ImageLayer> layers24 = new ArrayList<>();
        List<LayoutPoint>  points25 = new ArrayList<>();
        points25.add(makePoint( 0, 0));
        points25.add(makePoint(3060,0));
        points25.add(makePoint(3060,3060));
        points25.add(makePoint(0,3060));
        layers24.add(new ImageLayer(points25, width, depth, size));
        List<LayoutPoint>  points26 = new ArrayList<>();
        // This hexagon is mirrored about x = 1530. Its side edges run at 450 and 2610 (450 + 2610
        // = 3060), with the top point at y 284 and the bottom point at y 2777.
        points26.add(makePoint( 450,906));
        points26.add(makePoint((3060/2),284));
        points26.add(makePoint(2610,906));
        points26.add(makePoint(2610,2154));
        points26.add(makePoint((3060/2),2777));
        points26.add(makePoint(450,2154));
        ImageLayer layer3 = new ImageLayer(points26, width, depth, size);
        layer3.setFloating(true);
        layer3.setSwappable(false);
        layers24.add(layer3);
        layouts.add(createLayout("g2_n_11", CollageLayouts.Category.TITLE, "editorlay/g2_n_11.png", layers24, width, index8, depth));
        int index9 = index8+1;

        List<ImageLayer> layers27 = new ArrayList<>();
        List<LayoutPoint>  points28 = new ArrayList<>();
        points28.add(makePoint(0, 0));
        points28.add(makePoint(3060,0));
        points28.add(makePoint(3060,3060));
        points28.add(makePoint(0,3060));
        layers27.add(new ImageLayer(points28, width, depth, size));
        List<LayoutPoint>  points29 = new ArrayList<>();
        // This eight-vertex cell is centred on x = 1530. Its outer edges sit at 386 and 2674 (386
        // + 2674 = 3060), and its lowest point is at y 2756.
        points29.add(makePoint(386,932));
        points29.add(makePoint(926,475));
        points29.add(makePoint((3060/2),776));
        points29.add(makePoint(2133,475));
        points29.add(makePoint(2674,932));
        points29.add(makePoint(2674,1740));
        points29.add(makePoint((3060/2),2756));
        points29.add(makePoint(386,1740));
        layers27.add(new ImageLayer(points29, width, depth, size));
        layouts.add(createLayout("g2_n_12", CollageLayouts.Category.TITLE, "editorlay/g2_n_12.png", layers27, width, index9, depth));
        int index10 = index9+1;

        List<ImageLayer> layers30 = new ArrayList<>();
        List<LayoutPoint>  points31 = new ArrayList<>();
        // The two cells meet along x = 1530 from y=0 down to y=2478. Each outer edge starts 682
        // pixels below the shared top vertex, so the top outer corners and the area below the
        // seam's end are not inside either cell.
        points31.add(makePoint(0,682));
        points31.add(makePoint(1530,0));
        points31.add(makePoint((3060/2),2478));
        points31.add(makePoint(0, 3060));
        layers30.add(new ImageLayer(points31, width, depth, size));
        List<LayoutPoint>  points32 = new ArrayList<>();
        points32.add(makePoint((3060/2),0));
        points32.add(makePoint(3060,682));
        points32.add(makePoint(3060, 3060));
        points32.add(makePoint((3060/2),2478));
        layers30.add(new ImageLayer(points32, width, depth, size));
        layouts.add(createLayout("g2_n_6", CollageLayouts.Category.TITLE,"editorlay/g2_n_6.png", layers30, width, index10, depth));
        int index11 = index10+1;


        List<ImageLayer> layers33 = new ArrayList<>();
        List<LayoutPoint>  points34 = new ArrayList<>();
        points34.add(makePoint(0, 0));
        points34.add(makePoint(3060,0));
        points34.add(makePoint(3060,1872));
        points34.add(makePoint(0,1872));
        // These two masked cells overlap. The first ends at y=1872 and the second starts at
        // y=1188, so they share a 684-pixel band and the rectangles alone do not divide the
        // canvas.
        layers33.add(new ImageLayer(points34, 0, depth, depth, "editorlay/editorlaybase/2/g2_n_4/img1.png", context));
        List<LayoutPoint>  points35 = new ArrayList<>();
        points35.add(makePoint(0, 1188));
        points35.add(makePoint(3060,1188));
        points35.add(makePoint(3060,3060));
        points35.add(makePoint(0,3060));
        layers33.add(new ImageLayer(points35, 0, depth, depth, "editorlay/editorlaybase/2/g2_n_4/img2.png", context));
        layouts.add(createLayout("g2_n_4", CollageLayouts.Category.TITLE, "editorlay/g2_n_4.png", layers33, width, index11, depth));
        int index12 = index11+1;

        List<ImageLayer> layers36 = new ArrayList<>();
        List<LayoutPoint>  points37 = new ArrayList<>();
        points37.add(makePoint(0, 0));
        points37.add(makePoint(1872,0));
        points37.add(makePoint(1872,3060));
        points37.add(makePoint(0, 3060));
        // This is the g2_n_4 overlap turned sideways. The cells span x 0..1872 and x 1188..3060,
        // so they share 684 pixels.
        layers36.add(new ImageLayer(points37, 0, depth, depth, "editorlay/editorlaybase/2/g2_n_5/1.png", context));
        List<LayoutPoint>  points38 = new ArrayList<>();
        points38.add(makePoint(1188,0));
        points38.add(makePoint(3060, 0));
        points38.add(makePoint(3060,3060));
        points38.add(makePoint(1188,3060));
        layers36.add(new ImageLayer(points38, 0, depth, depth, "editorlay/editorlaybase/2/g2_n_5/2.png", context));
        layouts.add(createLayout("g2_n_5", CollageLayouts.Category.TITLE, "editorlay/g2_n_5.png", layers36, width, index12, depth));
        int index13 = index12+1;

        List<ImageLayer> layers39 = new ArrayList<>();
        List<LayoutPoint>  points40 = new ArrayList<>();
        // This is the horizontal mirror of g2_n_x, with the upper frame now on the right.
        points40.add(makePoint(830, 200));
        points40.add(makePoint(2800,200));
        points40.add(makePoint(2800,1430));
        points40.add(makePoint(830, 1430));
        layers39.add(new ImageLayer(points40, width, depth, size));
        List<LayoutPoint>  points41 = new ArrayList<>();
        points41.add(makePoint( 240, 1630));
        points41.add(makePoint(2210,1630));
        points41.add(makePoint(2210,2860));
        points41.add(makePoint(240, 2860));
        layers39.add(new ImageLayer(points41, width, depth, size));
        layouts.add(createLayout("g2_x_2", CollageLayouts.Category.TITLE, "editorlay/Artboard2_2.png", layers39, width, index13, depth));
        int index14 = index13+1;

        List<ImageLayer> layers42 = new ArrayList<>();
        List<LayoutPoint>  points43 = new ArrayList<>();
        // Both frames are 1250 by 1980, and the right one starts 730 pixels lower (210 versus
        // 940).
        points43.add(makePoint(180,210));
        points43.add(makePoint(1430,210));
        points43.add(makePoint(1430,2190));
        points43.add(makePoint(180, 2190));
        layers42.add(new ImageLayer(points43, width, depth, size));
        List<LayoutPoint>  points44 = new ArrayList<>();
        points44.add(makePoint(1640,940));
        points44.add(makePoint(2890,940));
        points44.add(makePoint(2890,2920));
        points44.add(makePoint(1640, 2920));
        layers42.add(new ImageLayer(points44, width, depth, size));
        layouts.add(createLayout("g2_x_4", CollageLayouts.Category.TITLE,"editorlay/Artboard2_4.png", layers42, width, index14, depth));
        int index15 = index14+1;

        List<ImageLayer> layers45 = new ArrayList<>();
        List<LayoutPoint>  points46 = new ArrayList<>();
        // These frames sit side by side, 1220 and 1200 wide, both spanning y 290 to 2810. They are
        // separated by a 200-pixel gap from x 1440 to 1640.
        points46.add(makePoint(220,290));
        points46.add(makePoint(1440,290));
        points46.add(makePoint(1440,2810));
        points46.add(makePoint(220, 2810));
        layers45.add(new ImageLayer(points46, width, depth, size));
        List<LayoutPoint>  points47 = new ArrayList<>();
        points47.add(makePoint(1640,290));
        points47.add(makePoint(2840,290));
        points47.add(makePoint(2840,2810));
        points47.add(makePoint(1640, 2810));
        layers45.add(new ImageLayer(points47, width, depth, size));
        layouts.add(createLayout("g2_x_6", CollageLayouts.Category.TITLE,"editorlay/Artboard2_6.png", layers45, width, index15, depth));
        int index16 = index15+1;

        List<ImageLayer> layers48 = new ArrayList<>();
        List<LayoutPoint>  points49 = new ArrayList<>();
        // These are two 2540 by 1250 frames with a 190-pixel gap between them (1430 to 1620).
        points49.add(makePoint(260,180));
        points49.add(makePoint(2800,180));
        points49.add(makePoint(2800,1430));
        points49.add(makePoint(260, 1430));
        layers48.add(new ImageLayer(points49, width, depth, size));
        List<LayoutPoint>  points50 = new ArrayList<>();
        points50.add(makePoint(260, 1620));
        points50.add( makePoint(2800, 1620));
        points50.add( makePoint(2800, 2870));
        points50.add( makePoint(260, 2870));
        layers48.add(new ImageLayer(points50, width, depth, size));
        layouts.add(createLayout("g2_x_10", CollageLayouts.Category.TITLE,"editorlay/Artboard2_10.png",layers48, width, index16, depth));
        int index17 = index16+1;


        List<ImageLayer>  layers51 = new ArrayList<>();
        List<LayoutPoint>  points52 = new ArrayList<>();
        points52.add(makePoint(0, 0));
        points52.add(makePoint(0,1310));
        // Both cells share one zigzag seam between y=1310 and y=1747. Its x steps are 437, 874,
        // 1310, 1747, 2184 and 2620, about 3060/7 each (7 × 437 = 3059), and the last vertex lands
        // on the edge at 3060. The flagged vertices differ between the two lists even where the
        // coordinates match, so edit both lists together.
        points52.add(makePointFlagged(437, 1747, true));
        points52.add(makePointFlagged(874, 1310, true));
        points52.add(makePoint(1310,1747));
        points52.add(makePoint(1747,1310));
        points52.add(makePoint(2184, 1747));
        points52.add(makePointFlagged(2620, 1310, true));
        points52.add(makePointFlagged(3060, 1747, true));
        points52.add(makePoint(3060,0));
        layers51.add((new ImageLayer(points52, 10, depth, size)));
        List<LayoutPoint>  points53 = new ArrayList<>();
        points53.add(makePoint(0, 3060));
        points53.add(makePointFlagged(0, 1310, true));
        points53.add(makePointFlagged(437, 1747, true));
        points53.add(makePoint(874,1310));
        points53.add(makePoint(1310,1747));
        points53.add(makePoint(1747,1310));
        points53.add(makePointFlagged(2184, 1747, true));
        points53.add(makePointFlagged(2620, 1310, true));
        points53.add(makePoint(3060,1747));
        points53.add(makePoint(3060, 3060));
        layers51.add((new ImageLayer(points53, 10, depth, size)));
        layouts.add(createLayout("g2_n_1", CollageLayouts.Category.TITLE,"editorlay/g2_n_1.png",layers51, width, index17, depth));
        int index18 = index17+1;

        List<ImageLayer>  layers54 = new ArrayList<>();
        List<LayoutPoint>  points55 = new ArrayList<>();
        points55.add(makePoint(0, 0));
        points55.add(makePoint(0,3060));
        // This is a staircase seam with treads of 765 pixels, a quarter of 3060. The second list
        // repeats the corners (765,2295), (1530,2295), (1530,1530), (2295,1530) and (2295,765), so
        // the two cells meet along the same edge.
        points55.add(makePointFlagged(765, 3060, true));
        points55.add(makePointFlagged(765, 2295, true));
        points55.add(makePoint(1530, 2295));
        points55.add(makePoint(1530, 1530));
        points55.add(makePoint(2295, 1530));
        points55.add(makePointFlagged(2295, 765, true));
        points55.add(makePointFlagged(3060, 765, true));
        points55.add(makePoint(3060,0));
        layers54.add((new ImageLayer(points55, 10, depth, size)));
        List<LayoutPoint>  points56 = new ArrayList<>();
        points56.add(makePoint(765, 3060));
        points56.add(makePointFlagged(765, 2295, true));
        points56.add(makePointFlagged(1530, 2295, true));
        points56.add(makePoint(1530,1530));
        points56.add(makePointFlagged(2295, 1530, true));
        points56.add(makePointFlagged(2295, 765, true));
        points56.add(makePoint(3060,765));
        points56.add(makePoint(3060, 3060));
        layers54.add((new ImageLayer(points56, 10, depth, size)));
        layouts.add(createLayout("g2_n_2", CollageLayouts.Category.TITLE, "editorlay/g2_n_2.png",layers54, width, index18, depth));
        int index19 = index18+1;

        List<ImageLayer>  layers57 = new ArrayList<>();
        List<LayoutPoint>  points58 = new ArrayList<>();
        // Only this layout uses the 0 to 1024 grid, so its steps of 256 are quarters of that grid.
        // Keep makeScaledPoint for every vertex of both cells so they stay on the same grid.
        points58.add(makeScaledPoint(0, 0));
        points58.add(makeScaledPoint(1024, 0));
        points58.add(makeScaledPoint(1024, 1024));
        points58.add(makeScaledPointFlagged(768, 1024, true));
        points58.add(makeScaledPointFlagged(768, 768, true));
        points58.add(makeScaledPoint( 512, 768));
        points58.add(makeScaledPoint(512,512));
        points58.add(makeScaledPoint(256, 512));
        points58.add(makeScaledPointFlagged(256, 256, true));
        points58.add(makeScaledPointFlagged(0, 256, true));
        layers57.add((new ImageLayer(points58, 10, depth, size)));
        List<LayoutPoint>  points59 = new ArrayList<>();
        points59.add(makeScaledPoint(0, 256));
        points59.add(makeScaledPointFlagged(256, 256, true));
        points59.add(makeScaledPointFlagged(256, 512, true));
        points59.add(makeScaledPoint(512,512));
        points59.add(makeScaledPointFlagged(512, 768, true));
        points59.add(makeScaledPointFlagged(768, 768, true));
        points59.add(makeScaledPoint(768, 1024));
        points59.add(makeScaledPoint(0,1024));
        layers57.add((new ImageLayer(points59, 10, depth, size)));
        layouts.add(createLayout("g2_n_3", CollageLayouts.Category.TITLE,"editorlay/g2_n_3.png", layers57, width, index19, depth));
        int index20 = index19+1;

        List<ImageLayer>  layers60 = new ArrayList<>();
        List<LayoutPoint>  points61 = new ArrayList<>();
        points61.add(makePoint(0,0));
        // 1020 and 2040 are thirds of 3060. They give the one-third/two-thirds splits here and in
        // g2_6, g2_3 and g2_4.
        points61.add(makePoint(1020,0));
        points61.add(makePoint(1020,3060));
        points61.add(makePoint(0, 3060));
        layers60.add((new ImageLayer(points61, 10, depth, size)));
        List<LayoutPoint>  points62 = new ArrayList<>();
        points62.add(makePoint(1020, 0));
        points62.add(makePoint(3060, 0));
        points62.add(makePoint(3060, 3060));
        points62.add(makePoint(1020, 3060));
        layers60.add((new ImageLayer(points62, 10, depth, size)));
        layouts.add(createLayout("g2_5", CollageLayouts.Category.TITLE,"editorlay/g2_5.png", layers60, width, index20, depth));
        int index21 = index20+1;

        List<ImageLayer>  layers63 = new ArrayList<>();
        List<LayoutPoint>  points64 = new ArrayList<>();
        points64.add(makePoint(0, 0));
        points64.add(makePoint(2040, 0));
        points64.add(makePoint(2040, 3060));
        points64.add( makePoint(0, 3060));
        layers63.add((new ImageLayer(points64, 10, depth, size)));
        List<LayoutPoint>  points65 = new ArrayList<>();
        points65.add(makePoint(2040, 0));
        points65.add(makePoint(3060, 0));
        points65.add(makePoint(3060, 3060));
        points65.add(makePoint(2040, 3060));
        layers63.add((new ImageLayer(points65, 10, depth, size)));
        layouts.add(createLayout("g2_6", CollageLayouts.Category.TITLE,"editorlay/g2_6.png", layers63, width, index21, depth));
        int index22 = index21+1;

        List<ImageLayer>  layers66 = new ArrayList<>();
        List<LayoutPoint>  points67 = new ArrayList<>();
        points67.add(makePoint( 0, 0));
        points67.add(makePoint(3060, 0));
        points67.add(makePoint(3060, 1020));
        points67.add(makePoint(0, 1020));
        layers66.add((new ImageLayer(points67, 10, depth, size)));
        List<LayoutPoint>  points68 = new ArrayList<>();
        points68.add(makePoint(0, 1020));
        points68.add(makePoint(3060, 1020));
        points68.add(makePoint(3060, 3060));
        points68.add(makePoint(0, 3060));
        layers66.add((new ImageLayer(points68, 10, depth, size)));
        layouts.add(createLayout("g2_3", CollageLayouts.Category.TITLE,"editorlay/g2_3.png",layers66, width, index22, depth));
        int index23 = index22+1;

        List<ImageLayer>  layers69 = new ArrayList<>();
        List<LayoutPoint>  points70 = new ArrayList<>();
        points70.add(makePoint(0, 0));
        points70.add(makePoint(3060, 0));
        points70.add(makePoint(3060, 2040));
        points70.add(makePoint( 0,2040));
        layers69.add((new ImageLayer(points70, 10, depth, size)));
        List<LayoutPoint>  points71 = new ArrayList<>();
        points71.add(makePoint(0, 2040));
        points71.add(makePoint(3060, 2040));
        points71.add(makePoint( 3060, 3060));
        points71.add(makePoint(0, 3060));
        layers69.add((new ImageLayer(points71, 10, depth, size)));
        layouts.add(createLayout("g2_4", CollageLayouts.Category.TITLE,"editorlay/g2_4.png", layers69, width, index23, depth));
        int index24 = index23+1;

        List<ImageLayer>  layers72 = new ArrayList<>();
        List<LayoutPoint>  points73 = new ArrayList<>();
        points73.add(makePoint(0, 0));
        points73.add(makePoint(3060, 0));
        // 2295 is three quarters of 3060, so the top cell takes 75 percent of the height.
        points73.add(makePoint(3060, 2295));
        points73.add(makePoint(0, 2295));
        layers72.add((new ImageLayer(points73, 10, depth, size)));
        List<LayoutPoint>  points74 = new ArrayList<>();
        points74.add(makePoint(0, 2295));
        points74.add(makePoint(3060, 2295));
        points74.add(makePoint(3060, 3060));
        points74.add(makePoint(0, 3060));
        layers72.add((new ImageLayer(points74, 10, depth, size)));
        layouts.add(createLayout("g2_7", CollageLayouts.Category.TITLE, "editorlay/g2_7.png", layers72, width, index24, depth));

        List<ImageLayer>  layers75 = new ArrayList<>();
        List<LayoutPoint>  points76 = new ArrayList<>();
        points76.add(makePoint(0, 0));
        points76.add(makePoint(3060,0));
        points76.add( makePoint(3060, 1872));
        points76.add(makePoint( 0, 1872));
        layers75.add((new ImageLayer(points76, 0, depth, depth, "editorlay/editorlaybase/img2_9_1.png", context)));
        List<LayoutPoint>  points77 = new ArrayList<>();
        points77.add(makePoint(0, 1188));
        points77.add(makePoint(3060,1188));
        points77.add(makePoint( 3060,3060));
        points77.add(makePoint( 0,3060));
        layers75.add((new ImageLayer(points77, 0, depth, depth, "editorlay/editorlaybase/img2_9_2.png", context)));
        layouts.add(createLayout("g2_n_4", CollageLayouts.Category.TITLE,"editorlay/g2_n_4.png", layers75, width, index24, depth));
        int index25 = index24 + 1;
        List<ImageLayer>  layers78 = new ArrayList<>();
        List<LayoutPoint>  points79 = new ArrayList<>();
        points79.add(makePoint( 0, 0));
        points79.add(makePoint(0,3060));
        points79.add(makePoint(1872,3060));
        points79.add(makePoint(1872,0));
        layers78.add((new ImageLayer(points79, 0, depth, depth, "editorlay/editorlaybase/img2_10_1.png", context)));
        List<LayoutPoint>  points80 = new ArrayList<>();
        points80.add(makePoint(1188,0));
        points80.add(makePoint(1188,3060));
        points80.add(makePoint( 3060,3060));
        points80.add( makePoint( 3060,0));
        layers78.add((new ImageLayer(points80, 0, depth, depth, "editorlay/editorlaybase/img2_10_2.png", context)));
        layouts.add(createLayout("g2_n_4", CollageLayouts.Category.TITLE,"editorlay/g2_n_4.png", layers78, width, index25, depth));
        // The returned value is one more than the last index passed to createLayout here.
        return index25 + 1;
    }


}
