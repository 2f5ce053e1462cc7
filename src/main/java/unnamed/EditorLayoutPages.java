package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and holds the collage presets for one photo count, chosen by pageOrderId. Every cell
 * polygon sits on a 3060 x 3060 grid. The points are given either directly through makePoint or on
 * a 1024 grid scaled up through makeScaledPoint. getItem and getCount only read layouts, so
 * changes to the canvas size or spacing show up only after buildLayouts runs again.
 */
public class EditorLayoutPages implements DataSource {

	/**
	 * The context is handed to every ImageLayer created with a mask asset path, so it must be set
	 * before buildLayouts runs.
	 */
	public Context context;
	/**
	 * Canvas height as stored by setCanvasSize. It is 0 until set, and only the pageOrderId 1
	 * branch reads it.
	 */
	public int height = 0;
	/**
	 * Holds the canvas width, because setCanvasSize stores its width argument here. While it is 0,
	 * the canvas-aspect preset is not built.
	 */
	public int pageCursor = 0;
	/**
	 * buildLayouts clears and refills this list on every call. The field is public and can be
	 * replaced from outside, which is why getItem checks it for null while getCount does not.
	 */
	public List<EditorLayout> layouts = new ArrayList<EditorLayout>();

	/**
	 * Builds the presets for type immediately. At this point pageCursor and height still hold
	 * their initial 0, so type 1 never gets the canvas-aspect preset from the constructor. To get
	 * it, call setCanvasSize and then buildLayouts again.
	 */
	public EditorLayoutPages(Context context, int type) {
		this.context = context;
		// Corner radius converted from 0 dp. Most multi-cell presets pass it to createLayout as
		// the radius, and some also pass it as the second ImageLayer argument.
		int corner = DensityUtil.dpToPx(context, 0.0F);
		// 10 dp converted to pixels. It is passed as both margin and padding, so the two are equal
		// unless buildLayouts is called directly with other values.
		int borderwidth = DensityUtil.dpToPx(context, 10.0F);
		// type is passed as pageOrderId. Values other than 1 to 9 leave layouts empty.
		buildLayouts(borderwidth, borderwidth, corner, type);
	}

	/**
	 * Replaces layouts with the presets for pageOrderId. Branches 1, 3, 6, 7, 8 and 9 build their
	 * presets inline, and 2, 4 and 5 delegate to other methods. Any other id leaves the list
	 * empty. margin reaches only ImageLayer constructors. createLayout receives padding for the
	 * layout's padding, margin and border width alike.
	 */
	public void buildLayouts(int margin, int padding, int corner,
			int pageOrderId) {
		// Clearing first keeps repeated calls from appending a second set of presets. Objects
		// already returned by getItem are not changed, but they are no longer in the list.
		this.layouts.clear();
		// These three initial values only give the locals a definite value. Every branch that uses
		// them assigns fresh lists before adding points.
		List<LayoutPoint> point = new ArrayList<LayoutPoint>();
		ImageLayer maskLayer = new ImageLayer();
		List<ImageLayer> masks = new ArrayList<ImageLayer>();
		if (pageOrderId == 1) {
			// deltaY is the list position the next preset will take. It starts at 0, or at 1 once
			// the canvas-aspect preset fills position 0, and each block below passes it and then
			// increments it.
			int deltaY = 0;
			// Layout that follows the canvas aspect ratio
			if (pageCursor > 0 && height > 0) {

				// These locals shadow the field height inside this block, so the canvas height
				// must be read as this.height. The height on the condition line above still means
				// the field, because the local is not yet declared there.
				int width, height;
				int left, top;

				// Canvas taller than wide: the cell takes the full grid height and its width is
				// scaled. Example for 1080 x 1920: 3060 * 1080 / 1920 = 1721.25, plus 0.5,
				// truncates to 1721. Then left = (3060 - 1721) / 2 = 669 by integer division, so
				// the odd leftover pixel ends up on the right.
				if (this.height > pageCursor) {
					// Adding 0.5 before the int cast rounds halves up for these positive values.
					// Very tall canvases can round to zero width: 1 x 10000 gives 0.306 + 0.5 =
					// 0.806, which truncates to 0.
					width = (int) (3060f * pageCursor / this.height + 0.5f);
					height = 3060;
					left = (3060 - width) / 2;
					top = 0;
				} else {
					width = 3060;
					height = (int) (3060f * this.height / pageCursor + 0.5f);
					left = 0;
					top = (3060 - height) / 2;
				}
				masks = new ArrayList<ImageLayer>();
				point = new ArrayList<LayoutPoint>();
				// Corners are listed clockwise from top-left. The rectangle is centred, with the
				// empty bands on the short axis only.
				point.add(makePoint(left, top));
				point.add(makePoint(left + width, top));
				point.add(makePoint(left + width, top + height));
				point.add(makePoint(left, top + height));
				// All three numeric ImageLayer arguments are 0 here, unlike the 10, 30, 30 used by
				// the fixed single-cell presets below.
				masks.add(new ImageLayer(point, 0, 0, 0));
				// The aspect preset occupies position 0, so the fixed presets that follow start at
				// 1.
				deltaY = 1;
				this.layouts.add(createLayout("g1_n_c", CollageLayouts.Category.TITLE,
						"editorlay/g1_n_c.png", masks, 10, 0, padding));

			}

			// g1_1 is inset by 30 on every side, which leaves a 3000 x 3000 square (3060 - 2 *
			// 30).
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(30, 30));
			point.add(makePoint(3030, 30));
			point.add(makePoint(3030, 3030));
			point.add(makePoint(30, 3030));
			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_1", CollageLayouts.Category.TITLE,
					"editorlay/g1_1.png", masks, 10, deltaY, padding));
			deltaY++;
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// This polygon covers the whole 3060 grid. The cell also carries the heart mask asset,
			// and setMaskImage(true) is applied before the layer is added.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/mask_heart.png", context);
			maskLayer.setMaskImage(true);

			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_6", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_6.png", masks, 10, deltaY, padding));
			deltaY++;
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/mask_circle.png", context);
			maskLayer.setMaskImage(true);
			// Anti-aliasing is switched off for the circle mask. The heart mask above keeps
			// whatever ImageLayer sets by default.
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g1_n_1 is an eight-point outline that spans x 386 to 2680 and y 386 to 2676. Its top
			// notch is at (1532, 686), between peaks at x 933 and 2133.
			point.add(makePoint(933, 386));
			point.add(makePoint(1532, 686));
			point.add(makePoint(2133, 386));
			point.add(makePoint(2680, 850));
			point.add(makePoint(2680, 1653));
			point.add(makePoint(1533, 2676));
			point.add(makePoint(386, 1653));
			point.add(makePoint(386, 850));
			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_n_1", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_1.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();

			point = new ArrayList<LayoutPoint>();
			// g1_n_2 is a diamond centred on (1530, 1530) that reaches 1220 from the centre to
			// each vertex (1530 - 310).
			point.add(makePoint(1530, 310));
			point.add(makePoint(2750, 1530));
			point.add(makePoint(1530, 2750));
			point.add(makePoint(310, 1530));

			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_n_2", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_2.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();

			point = new ArrayList<LayoutPoint>();
			// g1_n_3 is a six-point outline with its top and bottom vertices on x 1530. Its side
			// edges sit at x 409 and 2650, about 1120 either side of the centre (1530 - 409 =
			// 1121, 2650 - 1530 = 1120).
			point.add(makePoint(1530, 310));
			point.add(makePoint(2650, 920));
			point.add(makePoint(2650, 2138));
			point.add(makePoint(1530, 2750));
			point.add(makePoint(409, 2138));
			point.add(makePoint(409, 920));

			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_n_3", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_3.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();

			point = new ArrayList<LayoutPoint>();
			// g1_n_4 is a slanted four-point cell. Its top edge runs from x 852 to 2994 and its
			// bottom edge from 63 to 2207. Both are about 2142 wide and are shifted about 789
			// against each other.
			point.add(makePoint(852, 64));
			point.add(makePoint(2994, 64));
			point.add(makePoint(2207, 2994));
			point.add(makePoint(63, 2994));

			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_n_4", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_4.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g1_2 covers the full grid with 0 for both the ImageLayer values and the layout
			// radius.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			masks.add(new ImageLayer(point, 0, 0, 0));
			this.layouts.add(createLayout("g1_2", CollageLayouts.Category.TITLE,
					"editorlay/g1_2.png", masks, 0, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g1_3 is a vertical strip from x 500 to 2560, so 2060 wide with 500 left on each
			// side. The layout radius is corner rather than the 10 used by the presets above.
			point.add(makePoint(500, 0));
			point.add(makePoint(2560, 0));
			point.add(makePoint(2560, 3060));
			point.add(makePoint(500, 3060));

			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_3", CollageLayouts.Category.TITLE,
					"editorlay/g1_3.png", masks, corner, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g1_4 is the same 2060-wide strip turned horizontal, from y 500 to 2560.
			point.add(makePoint(0, 500));
			point.add(makePoint(3060, 500));
			point.add(makePoint(3060, 2560));
			point.add(makePoint(0, 2560));

			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_4", CollageLayouts.Category.TITLE,
					"editorlay/g1_4.png", masks, corner, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g1_5 is a narrower vertical strip from x 750 to 2310, so 1560 wide with 750 on each
			// side.
			point.add(makePoint(750, 0));
			point.add(makePoint(2310, 0));
			point.add(makePoint(2310, 3060));
			point.add(makePoint(750, 3060));

			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_5.png", masks, corner, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g1_10 is inset by 300 all round, which leaves a 2460 square.
			point.add(makePoint(300, 300));
			point.add(makePoint(2760, 300));
			point.add(makePoint(2760, 2760));
			point.add(makePoint(300, 2760));

			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_10", CollageLayouts.Category.TITLE,
					"editorlay/g1_10.png", masks, corner, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// This preset and the four after it follow one pattern: a full-grid polygon, a mask
			// asset, setMaskImage(true) and anti-aliasing off. Only the asset path changes between
			// them.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/mask_square.png", context);
			maskLayer.setMaskImage(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/mask_star.png", context);
			maskLayer.setMaskImage(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/shape3.png", context);
			maskLayer.setMaskImage(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/shape4.png", context);
			maskLayer.setMaskImage(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));
			deltaY++;

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/shape5.png", context);
			maskLayer.setMaskImage(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			// This is the last preset of the branch, so deltaY is not incremented after it.
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));

		} else if (pageOrderId == 2) {
			// The two-photo presets come from buildTwoPhotoLayouts. Margin, padding and corner are
			// passed through unchanged, with 0 as the last argument.
			buildTwoPhotoLayouts(margin, padding, corner, 0);
		} else if (pageOrderId == 3) {
			// g3_2 is three equal full-height columns, each 1020 wide (3060 / 3). In this branch
			// ImageLayer gets padding and then margin, while createLayout gets padding only.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			// In this branch the position argument is written as a literal for each preset instead
			// of being counted with deltaY.
			this.layouts.add(createLayout("g3_2", CollageLayouts.Category.TITLE,
					"editorlay/g3_2.png", masks, corner, 0, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3X_12 is three cells, each 770 wide (190 to 960, 1150 to 1920, 2110 to 2880), with
			// 190 between columns. Each cell starts 350 to 360 lower than the one before, which
			// forms a descending stair.
			point.add(makePoint(190, 260));
			point.add(makePoint(960, 260));
			point.add(makePoint(960, 2100));
			point.add(makePoint(190, 2100));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1150, 610));
			point.add(makePoint(1920, 610));
			point.add(makePoint(1920, 2450));
			point.add(makePoint(1150, 2450));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2110, 970));
			point.add(makePoint(2880, 970));
			point.add(makePoint(2880, 2710));
			point.add(makePoint(2110, 2710));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3X_12", CollageLayouts.Category.TITLE,
					"editorlay/Artboard3_12.png", masks, corner, 1, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_5 has a full-height left half, 1530 wide. The right half is split at y 1020, one
			// third of the height.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(1530, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3_5", CollageLayouts.Category.TITLE,
					"editorlay/g3_5.png", masks, corner, 2, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_7 has a full-width top half, and the bottom half is split at x 1530.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3_7", CollageLayouts.Category.TITLE,
					"editorlay/g3_7.png", masks, corner, 3, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_n_2 is three quads that share the inner vertex (1444, 1502). That vertex lies on
			// the seam from (0, 1020) to (3060, 2040): the seam rises 1020 over 3060, so at x 1444
			// it is at about 1020 + 481 = 1501.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(1444, 1502));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1444, 1502));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g3_n_2", CollageLayouts.Category.TITLE,
					"editorlay/new/3/g3_n_2.png", masks, corner, 4, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_n_1 is cut by two parallel diagonals, from (3060, 0) to (0, 1530) and from (3060,
			// 1530) to (0, 3060). This makes a top triangle, a middle parallelogram and a bottom
			// triangle.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 3060));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g3_n_1", CollageLayouts.Category.TITLE,
					"editorlay/new/3/g3_n_1.png", masks, corner, 5, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_n_3 is three 1020-wide columns whose ends zigzag by 620. Every vertical edge is
			// 2440 long (3060 - 620), and neighbouring columns share their common edge, for
			// example x 1020 from 0 to 2440.
			point.add(makePoint(0, 620));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 2440));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 620));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 2440));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 620));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 2440));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g3_n_3", CollageLayouts.Category.TITLE,
					"editorlay/g3_n_3.png", masks, corner, 6, padding));

			// g3_n_4 starts with a full-grid base cell. Two nested diamonds centred on (1530,
			// 1530) follow, each flagged even-odd with anti-aliasing off. The outer diamond
			// reaches 1190 from the centre (1530 - 340) and the inner one about 1075 (1530 - 455).
			// The base cell must stay first in masks to keep this stacking order.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 340));
			point.add(makePoint(2720, 1530));
			point.add(makePoint(1530, 2720));
			point.add(makePoint(340, 1530));

			maskLayer = new ImageLayer(point, corner, padding, margin);
			maskLayer.setEvenOdd(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(455, 1530));
			point.add(makePoint(1530, 455));
			point.add(makePoint(2606, 1530));
			point.add(makePoint(1530, 2606));

			maskLayer = new ImageLayer(point, corner, padding, margin);
			maskLayer.setEvenOdd(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g3_n_4", CollageLayouts.Category.TITLE,
					"editorlay/g3_n_4.png", masks, corner, 7, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_n_5 is a full-grid base plus two even-odd hexagons on the right. Both are centred
			// on x 2354 and reach 474 to each side (2354 - 1880). The top one spans y 286 to 1380
			// and the bottom one 1680 to 2774: the same height of 1094, with 300 between them.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1880, 559));
			point.add(makePoint(2354, 286));
			point.add(makePoint(2828, 559));
			point.add(makePoint(2828, 1107));
			point.add(makePoint(2354, 1380));
			point.add(makePoint(1880, 1107));

			maskLayer = new ImageLayer(point, corner, padding, margin);
			maskLayer.setEvenOdd(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1880, 1953));
			point.add(makePoint(2354, 1680));
			point.add(makePoint(2828, 1953));
			point.add(makePoint(2828, 2501));
			point.add(makePoint(2354, 2774));
			point.add(makePoint(1880, 2501));

			maskLayer = new ImageLayer(point, corner, padding, margin);
			maskLayer.setEvenOdd(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g3_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g3_n_5.png", masks, corner, 8, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_n_6 is a full-grid base plus left and right seven-point halves. The left half
			// spans x 386 to 1566 and the right half 1487 to 2674, so they meet around the
			// vertical centre line.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(386, 932));
			point.add(makePoint(926, 475));
			point.add(makePoint(1490, 757));
			point.add(makePoint(1566, 1500));
			point.add(makePoint(1452, 2244));
			point.add(makePoint(1494, 2722));
			point.add(makePoint(386, 1740));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1527, 776));
			point.add(makePoint(2133, 475));
			point.add(makePoint(2674, 932));
			point.add(makePoint(2674, 1740));
			point.add(makePoint(1532, 2756));
			point.add(makePoint(1487, 2244));
			point.add(makePoint(1600, 1500));
			masks.add(new ImageLayer(point, corner, padding, margin));
			this.layouts.add(createLayout("g3_n_6", CollageLayouts.Category.TITLE,
					"editorlay/g3_n_6.png", masks, corner, 9, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3X_10 uses a 270 margin and a 270 gutter, so the cells are 1120 wide (270 to 1390
			// and 1660 to 2780). The left column holds two squares of 1120 and the right column
			// one tall cell.
			point.add(makePoint(270, 270));
			point.add(makePoint(1390, 270));
			point.add(makePoint(1390, 1390));
			point.add(makePoint(270, 1390));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(270, 1660));
			point.add(makePoint(1390, 1660));
			point.add(makePoint(1390, 2780));
			point.add(makePoint(270, 2780));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1660, 270));
			point.add(makePoint(2780, 270));
			point.add(makePoint(2780, 2810));
			point.add(makePoint(1660, 2810));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3X_10", CollageLayouts.Category.TITLE,
					"editorlay/Artboard3_10.png", masks, corner, 10, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_13 mirrors g3X_10: one tall cell on the left and two 1120 squares stacked on the
			// right, with the same 270 margin and gutter.
			point.add(makePoint(270, 270));
			point.add(makePoint(1390, 270));
			point.add(makePoint(1390, 2810));
			point.add(makePoint(270, 2810));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1660, 270));
			point.add(makePoint(2780, 270));
			point.add(makePoint(2780, 1380));
			point.add(makePoint(1660, 1380));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1660, 1660));
			point.add(makePoint(2780, 1660));
			point.add(makePoint(2780, 2780));
			point.add(makePoint(1660, 2780));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3_13", CollageLayouts.Category.TITLE,
					"editorlay/Artboard3_13.png", masks, corner, 11, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3X_4 is three cells about 860 on a side that step diagonally down and to the right.
			// They start at x 240, 1100, 1950 and y 120, 1100, 2080.
			point.add(makePoint(240, 120));
			point.add(makePoint(1100, 120));
			point.add(makePoint(1100, 960));
			point.add(makePoint(240, 960));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1100, 1100));
			point.add(makePoint(1960, 1100));
			point.add(makePoint(1960, 1960));
			point.add(makePoint(1100, 1960));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1950, 2080));
			point.add(makePoint(2810, 2080));
			point.add(makePoint(2810, 2940));
			point.add(makePoint(1950, 2940));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3X_4", CollageLayouts.Category.TITLE,
					"editorlay/Artboard3_4.png", masks, corner, 12, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_1 is three full-width rows, each 1020 tall.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3_1", CollageLayouts.Category.TITLE,
					"editorlay/g3_1.png", masks, corner, 13, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_6 splits the left half at y 1020, one third of the height, and keeps the right
			// half whole.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3_6", CollageLayouts.Category.TITLE,
					"editorlay/g3_6.png", masks, corner, 14, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g3_3 uses rows 612, 1224 and 1224 tall: one fifth and then two fifths each (3060 / 5
			// = 612).
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 612));
			point.add(makePoint(0, 612));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 612));
			point.add(makePoint(3060, 612));
			point.add(makePoint(3060, 1836));
			point.add(makePoint(0, 1836));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1836));
			point.add(makePoint(3060, 1836));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g3_3", CollageLayouts.Category.TITLE,
					"editorlay/g3_3.png", masks, corner, 15, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// This preset has two full-height halves with corner as the ImageLayer radius, plus an
			// even-odd diamond centred on the seam that reaches about 1075 from the centre.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(455, 1530));
			point.add(makePoint(1530, 455));
			point.add(makePoint(2606, 1530));
			point.add(makePoint(1530, 2606));

			maskLayer = new ImageLayer(point, corner, padding, margin);
			maskLayer.setEvenOdd(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);

			this.layouts.add(createLayout("g2_2", CollageLayouts.Category.TITLE,
					"editorlay/g2_2.png", masks, corner, 15, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// Three overlapping rectangles, each carrying the heart1 mask asset. Their sizes fall
			// from 2208 x 2335 through 1668 x 1546 to 1268 x 1146, stepping toward the
			// bottom-right. These cells pass 0 as the second argument and padding in both of the
			// last two numeric slots.
			point.add(makePoint(0, 0));
			point.add(makePoint(2208, 0));
			point.add(makePoint(2208, 2335));
			point.add(makePoint(0, 2335));
			masks.add(new ImageLayer(point, 0, padding, padding,
					"editorlay/editorlaybase/mask_heart1.png", context));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(696, 923));
			point.add(makePoint(2364, 923));
			point.add(makePoint(2364, 2469));
			point.add(makePoint(696, 2469));
			masks.add(new ImageLayer(point, 0, padding, padding,
					"editorlay/editorlaybase/mask_heart1.png", context));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1682, 1723));
			point.add(makePoint(2950, 1723));
			point.add(makePoint(2950, 2869));
			point.add(makePoint(1682, 2869));
			masks.add(new ImageLayer(point, 0, padding, padding,
					"editorlay/editorlaybase/mask_heart1.png", context));

			this.layouts.add(createLayout("g2_2", CollageLayouts.Category.TITLE,
					"editorlay/g2_2.png", masks, corner, 16, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// Two full-height halves, then one heart-masked rectangle of 1668 x 1546 across the
			// seam. It is the same box as the middle heart of the previous preset.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, corner, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(696, 923));
			point.add(makePoint(2364, 923));
			point.add(makePoint(2364, 2469));
			point.add(makePoint(696, 2469));
			masks.add(new ImageLayer(point, 0, padding, padding,
					"editorlay/editorlaybase/mask_heart1.png", context));

			this.layouts.add(createLayout("g2_2", CollageLayouts.Category.TITLE,
					"editorlay/g2_2.png", masks, corner, 17, padding));
		} else if (pageOrderId == 4) {
			// Four-photo presets come from buildLayouts3, with 0 as the last argument.
			buildLayouts3(margin, padding, corner, 0);
		} else if (pageOrderId == 5) {
			// Five-photo presets come from addEditorPages, with 0 as the last argument.
			addEditorPages(margin, padding, corner, 0);
		} else if (pageOrderId == 6) {
			// g6_1 is three 1020-wide columns, each split at y 1530. Cells are listed column by
			// column, top before bottom.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1020, 1530));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(1020, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1530));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2040, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_1", CollageLayouts.Category.TITLE,
					"editorlay/g6_1.png", masks, corner, 0, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_n_1 is given on the 1024 grid: four corner pieces surround a central diamond,
			// which is split along x = 512 into a left and a right triangle. On the 3060 grid, 150
			// becomes 448, 512 becomes 1530 and 874 becomes 2612.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(512, 0));
			point.add(makeScaledPoint(512, 150));
			point.add(makeScaledPoint(150, 512));
			point.add(makeScaledPoint(0, 512));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(512, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 512));
			point.add(makeScaledPoint(874, 512));
			point.add(makeScaledPoint(512, 150));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 512));
			point.add(makeScaledPoint(150, 512));
			point.add(makeScaledPoint(512, 874));
			point.add(makeScaledPoint(512, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(874, 512));
			point.add(makeScaledPoint(1024, 512));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(512, 1024));
			point.add(makeScaledPoint(512, 874));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			// The two triangles share the edge from (512, 150) to (512, 874). They must stay
			// aligned with the corner pieces' inner vertices, or gaps appear between cells.
			point.add(makeScaledPoint(512, 150));
			point.add(makeScaledPoint(512, 874));
			point.add(makeScaledPoint(150, 512));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(512, 150));
			point.add(makeScaledPoint(874, 512));
			point.add(makeScaledPoint(512, 874));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_n_1", CollageLayouts.Category.TITLE,
					"editorlay/g6_n_1.png", masks, corner, 1, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_n_2 has the same four corner pieces as g6_n_1, but its central diamond is split
			// along y = 512 into a top and a bottom triangle.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(512, 0));
			point.add(makeScaledPoint(512, 150));
			point.add(makeScaledPoint(150, 512));
			point.add(makeScaledPoint(0, 512));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(512, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 512));
			point.add(makeScaledPoint(874, 512));
			point.add(makeScaledPoint(512, 150));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 512));
			point.add(makeScaledPoint(150, 512));
			point.add(makeScaledPoint(512, 874));
			point.add(makeScaledPoint(512, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(874, 512));
			point.add(makeScaledPoint(1024, 512));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(512, 1024));
			point.add(makeScaledPoint(512, 874));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(512, 150));
			point.add(makeScaledPoint(874, 512));
			point.add(makeScaledPoint(150, 512));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(150, 512));
			point.add(makeScaledPoint(874, 512));
			point.add(makeScaledPoint(512, 874));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_n_2", CollageLayouts.Category.TITLE,
					"editorlay/g6_n_2.png", masks, corner, 2, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_2 is two 1530-wide columns by three 1020-tall rows, listed row by row.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(1530, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1530, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_2", CollageLayouts.Category.TITLE,
					"editorlay/g6_2.png", masks, corner, 3, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_6 has a top row of two halves, a middle row of three 1020 squares and a
			// full-width bottom row.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(1530, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1020));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(1020, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_6", CollageLayouts.Category.TITLE,
					"editorlay/g6_6.png", masks, corner, 4, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_3 has a 2040 square at top-left, two 1020 squares stacked to its right and three
			// 1020 squares along the bottom.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_3", CollageLayouts.Category.TITLE,
					"editorlay/g6_3.png", masks, corner, 5, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_4 splits a 2040-wide left column into four rows of 765 (3060 / 4). The right
			// column is split at 2295, three quarters of the height.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(2040, 765));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(2040, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_4", CollageLayouts.Category.TITLE,
					"editorlay/g6_4.png", masks, corner, 6, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_5 uses rows 765 tall: full width, two halves, two halves, full width.
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(1530, 765));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(1530, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(1530, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(1530, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_5", CollageLayouts.Category.TITLE,
					"editorlay/g6_5.png", masks, corner, 7, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_7 uses rows 1020 tall whose wide cell alternates sides: 2040 + 1020, then 1020 +
			// 2040, then 2040 + 1020.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1020, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_7", CollageLayouts.Category.TITLE,
					"editorlay/g6_7.png", masks, corner, 8, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_8 has a left column of three 1020 squares and a right column of three 2040 x 1020
			// cells, listed row by row.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1020, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_8", CollageLayouts.Category.TITLE,
					"editorlay/g6_8.png", masks, corner, 9, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_9: the left half is a 2040-tall cell above two 765-wide cells, and the right half
			// is two 765-wide cells above a 2040-tall cell.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(765, 2040));
			point.add(makePoint(765, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(765, 2040));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(765, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(2295, 0));
			point.add(makePoint(2295, 1020));
			point.add(makePoint(1530, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2295, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2295, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_9", CollageLayouts.Category.TITLE,
					"editorlay/g6_9.png", masks, corner, 10, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_10 has a left column of three 1020 squares. The 2040-wide right area has a
			// 1836-tall top cell (three fifths of 3060) above two 1020-wide cells 1224 tall.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1836));
			point.add(makePoint(1020, 1836));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1836));
			point.add(makePoint(2040, 1836));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1836));
			point.add(makePoint(3060, 1836));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_10", CollageLayouts.Category.TITLE,
					"editorlay/g6_10.png", masks, corner, 11, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g6_12 uses rows 1020 tall: 1020 + 2040, then 1530 + 1530, then 2040 + 1020.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1530, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g6_12", CollageLayouts.Category.TITLE,
					"editorlay/g6_12.png", masks, corner, 12, padding));

		} else if (pageOrderId == 7) {
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_n_1 is given on the 1024 grid: a central hexagon with six pieces around it, and
			// the hexagon is the fourth cell in the list. On the 3060 grid its vertices land
			// symmetrically: 206 -> 616 and 818 -> 2444, 340 -> 1016 and 684 -> 2044, 225 -> 672
			// and 799 -> 2388, each pair summing to 3060.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(302, 0));
			point.add(makeScaledPoint(340, 225));
			point.add(makeScaledPoint(206, 512));
			point.add(makeScaledPoint(0, 512));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(302, 0));
			point.add(makeScaledPoint(722, 0));
			point.add(makeScaledPoint(684, 225));
			point.add(makeScaledPoint(340, 225));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(722, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 512));
			point.add(makeScaledPoint(818, 512));
			point.add(makeScaledPoint(684, 225));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(340, 225));
			point.add(makeScaledPoint(684, 225));
			point.add(makeScaledPoint(818, 512));
			point.add(makeScaledPoint(684, 799));
			point.add(makeScaledPoint(340, 799));
			point.add(makeScaledPoint(206, 512));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 512));
			point.add(makeScaledPoint(206, 512));
			point.add(makeScaledPoint(340, 799));
			point.add(makeScaledPoint(302, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(818, 512));
			point.add(makeScaledPoint(1024, 512));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(722, 1024));
			point.add(makeScaledPoint(684, 799));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(340, 799));
			point.add(makeScaledPoint(684, 799));
			point.add(makeScaledPoint(722, 1024));
			point.add(makeScaledPoint(302, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_n_1", CollageLayouts.Category.TITLE,
					"editorlay/g7_n_1.png", masks, corner, 0, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_n_2 is seven pieces on the 1024 grid: a top quad, triangles at the upper right,
			// right, lower left and left, a central hexagon as the fourth cell, and a bottom quad.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(582, 0));
			point.add(makeScaledPoint(684, 225));
			point.add(makeScaledPoint(0, 225));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(582, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(818, 512));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 799));
			point.add(makeScaledPoint(684, 799));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(342, 225));
			point.add(makeScaledPoint(684, 225));
			point.add(makeScaledPoint(809, 503));
			point.add(makeScaledPoint(684, 801));
			point.add(makeScaledPoint(342, 801));
			point.add(makeScaledPoint(212, 518));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(340, 799));
			point.add(makeScaledPoint(1024, 799));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(442, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(206, 512));
			point.add(makeScaledPoint(442, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 225));
			point.add(makeScaledPoint(340, 225));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_n_2", CollageLayouts.Category.TITLE,
					"editorlay/g7_n_2.png", masks, corner, 1, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_n_3 is the g7_n_1 pattern turned a quarter: the central hexagon, fourth in the
			// list, has its long axis vertical. 206 maps to 616 and 818 to 2444 on the 3060 grid.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(512, 0));
			point.add(makeScaledPoint(512, 206));
			point.add(makeScaledPoint(225, 340));
			point.add(makeScaledPoint(0, 302));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(512, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 302));
			point.add(makeScaledPoint(799, 340));
			point.add(makeScaledPoint(512, 206));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 302));
			point.add(makeScaledPoint(225, 340));
			point.add(makeScaledPoint(225, 684));
			point.add(makeScaledPoint(0, 722));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(225, 340));
			point.add(makeScaledPoint(512, 206));
			point.add(makeScaledPoint(799, 340));
			point.add(makeScaledPoint(799, 684));
			point.add(makeScaledPoint(512, 818));
			point.add(makeScaledPoint(225, 684));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(799, 340));
			point.add(makeScaledPoint(1024, 302));
			point.add(makeScaledPoint(1024, 722));
			point.add(makeScaledPoint(799, 684));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 722));
			point.add(makeScaledPoint(225, 684));
			point.add(makeScaledPoint(512, 819));
			point.add(makeScaledPoint(512, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(512, 818));
			point.add(makeScaledPoint(799, 684));
			point.add(makeScaledPoint(1024, 722));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(512, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g7_n_3", CollageLayouts.Category.TITLE,
					"editorlay/g7_n_3.png", masks, corner, 2, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_1 has two rows of three 1020 squares above a full-width bottom strip 1020 tall.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1020));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(1020, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_1", CollageLayouts.Category.TITLE,
					"editorlay/g7_1.png", masks, corner, 3, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_2 has three 1020 squares, a full-width middle strip 1020 tall, then three more
			// squares.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_2", CollageLayouts.Category.TITLE,
					"editorlay/g7_2.png", masks, corner, 4, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_3 has two rows of a 2040 x 1020 cell next to a 1020 square, above a bottom row of
			// three squares.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_3", CollageLayouts.Category.TITLE,
					"editorlay/g7_3.png", masks, corner, 5, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_4 has a top row of 1224 + 1836 (two fifths and three fifths), a middle row of two
			// halves and a bottom row of three 1020 squares.
			point.add(makePoint(0, 0));
			point.add(makePoint(1224, 0));
			point.add(makePoint(1224, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1224, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(1224, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1530, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_4", CollageLayouts.Category.TITLE,
					"editorlay/g7_4.png", masks, corner, 6, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_5 has a 2040-wide left column in three rows of 1020 and a 1020-wide right column
			// in four rows of 765.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(2040, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2040, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(2040, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_5", CollageLayouts.Category.TITLE,
					"editorlay/g7_5.png", masks, corner, 7, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_6 has a top row of 1020 + 2040, a middle row of three squares and a bottom row of
			// 2040 + 1020.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1020));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(1020, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_6", CollageLayouts.Category.TITLE,
					"editorlay/g7_6.png", masks, corner, 8, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_7 has a full-height strip 765 wide on the left, then three 765-wide columns, each
			// split at y 1530.
			point.add(makePoint(0, 0));
			point.add(makePoint(765, 0));
			point.add(makePoint(765, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(765, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(765, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(765, 1530));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(765, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(2295, 0));
			point.add(makePoint(2295, 1530));
			point.add(makePoint(1530, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1530));
			point.add(makePoint(2295, 1530));
			point.add(makePoint(2295, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2295, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2295, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2295, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2295, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_7", CollageLayouts.Category.TITLE,
					"editorlay/g7_7.png", masks, corner, 9, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g7_8 has a left column of three 1020 squares. The right area mirrors itself: on top,
			// 1220 + 820 wide and 1836 tall; below, 820 + 1220 wide and 1224 tall.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2240, 0));
			point.add(makePoint(2240, 1836));
			point.add(makePoint(1020, 1836));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2240, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1836));
			point.add(makePoint(2240, 1836));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1836));
			point.add(makePoint(1840, 1836));
			point.add(makePoint(1840, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1840, 1836));
			point.add(makePoint(3060, 1836));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1840, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g7_8", CollageLayouts.Category.TITLE,
					"editorlay/g7_8.png", masks, corner, 10, padding));

		} else if (pageOrderId == 8) {
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_13 has outer columns of three 1020 squares and a middle column of two 1530-tall
			// cells, listed column by column.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(1020, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1530));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g8_13", CollageLayouts.Category.TITLE,
					"editorlay/g8_13.png", masks, corner, 0, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_n_1 is two columns by four rows on the 1024 grid with slanted seams. The vertical
			// seam drifts from x 370 at the top to 582 at the bottom, which is 1106 to 1739 on the
			// 3060 grid. Cells are listed row by row, left before right.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(370, 0));
			point.add(makeScaledPoint(430, 290));
			point.add(makeScaledPoint(0, 323));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(370, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 257));
			point.add(makeScaledPoint(430, 290));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 322));
			point.add(makeScaledPoint(430, 289));
			point.add(makeScaledPoint(484, 556));
			point.add(makeScaledPoint(0, 522));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(430, 289));
			point.add(makeScaledPoint(1024, 256));
			point.add(makeScaledPoint(1024, 602));
			point.add(makeScaledPoint(484, 556));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 522));
			point.add(makeScaledPoint(484, 556));
			point.add(makeScaledPoint(540, 823));
			point.add(makeScaledPoint(0, 854));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(484, 556));
			point.add(makeScaledPoint(1024, 602));
			point.add(makeScaledPoint(1024, 786));
			point.add(makeScaledPoint(540, 823));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 850));
			point.add(makeScaledPoint(540, 822));
			point.add(makeScaledPoint(582, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(540, 823));
			point.add(makeScaledPoint(1024, 786));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(582, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_n_1", CollageLayouts.Category.TITLE,
					"editorlay/g8_n_1.png", masks, corner, 1, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_n_2 leans the other way: its vertical seam runs from x 656 at the top to 448 at
			// the bottom, and the row seams tilt opposite to g8_n_1.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(656, 0));
			point.add(makeScaledPoint(598, 288));
			point.add(makeScaledPoint(0, 256));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(656, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 316));
			point.add(makeScaledPoint(598, 288));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 252));
			point.add(makeScaledPoint(598, 284));
			point.add(makeScaledPoint(540, 554));
			point.add(makeScaledPoint(0, 600));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(598, 288));
			point.add(makeScaledPoint(1024, 316));
			point.add(makeScaledPoint(1024, 516));
			point.add(makeScaledPoint(540, 558));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 604));
			point.add(makeScaledPoint(540, 558));
			point.add(makeScaledPoint(488, 816));
			point.add(makeScaledPoint(0, 786));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(540, 558));
			point.add(makeScaledPoint(1024, 516));
			point.add(makeScaledPoint(1024, 848));
			point.add(makeScaledPoint(488, 816));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 786));
			point.add(makeScaledPoint(488, 816));
			point.add(makeScaledPoint(448, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(488, 818));
			point.add(makeScaledPoint(1024, 850));
			point.add(makeScaledPoint(1024, 1026));
			point.add(makeScaledPoint(448, 1026));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_n_2", CollageLayouts.Category.TITLE,
					"editorlay/g8_n_2.png", masks, corner, 2, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_1: the 2040-wide left area has rows 1142 and 1153 tall over two 1020 x 765 cells.
			// The right column has four rows of 765.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1142));
			point.add(makePoint(0, 1142));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1142));
			point.add(makePoint(2040, 1142));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2295));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(2040, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2040, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(2040, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_1", CollageLayouts.Category.TITLE,
					"editorlay/g8_1.png", masks, corner, 3, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_2 is two 1530-wide columns of four 765-tall rows. The whole left column is listed
			// before the right.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(1530, 765));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(1530, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1530, 2295));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(1530, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(1530, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(1530, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_2", CollageLayouts.Category.TITLE,
					"editorlay/g8_2.png", masks, corner, 4, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_3 has a 2040 x 1530 cell at top-left with two rows of two 1020 x 765 cells under
			// it. The right column is a 1530-tall cell above two 765-tall cells.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1020, 1530));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1530));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(1020, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2295));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2040, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(2040, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_3", CollageLayouts.Category.TITLE,
					"editorlay/g8_3.png", masks, corner, 5, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_6 has three 1020 squares, then 2040 + 1020, then three squares.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_6", CollageLayouts.Category.TITLE,
					"editorlay/g8_6.png", masks, corner, 6, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_12 has three 1020 squares, two halves, then three squares.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1530, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_12", CollageLayouts.Category.TITLE,
					"editorlay/g8_12.png", masks, corner, 7, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_4 uses four rows 765 tall, alternating 1020 + 2040 and 2040 + 1020.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(1020, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(2040, 765));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2040, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1020, 1530));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(1020, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_4", CollageLayouts.Category.TITLE,
					"editorlay/g8_4.png", masks, corner, 8, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g8_5 has three 1020 x 765 cells on top, two full-width strips 765 tall and three
			// 1020 x 765 cells at the bottom.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 765));
			point.add(makePoint(1020, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(2040, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2295));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g8_5", CollageLayouts.Category.TITLE,
					"editorlay/g8_5.png", masks, corner, 9, padding));

		} else if (pageOrderId == 9) {
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_1 is a 3 x 3 grid of 1020 squares, listed row by row.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1020));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(1020, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(2040, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(1020, 2040));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2040));
			point.add(makePoint(2040, 2040));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g9_1", CollageLayouts.Category.TITLE,
					"editorlay/g9_1.png", masks, corner, 0, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_n_1 is a 3 x 3 grid on the 1024 grid with slanted seams, listed row by row.
			// Shared edges repeat the same or nearly the same points in neighbouring cells.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(290, 0));
			point.add(makeScaledPoint(330, 358));
			point.add(makeScaledPoint(0, 390));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(290, 0));
			point.add(makeScaledPoint(620, 0));
			point.add(makeScaledPoint(660, 322));
			point.add(makeScaledPoint(330, 358));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(616, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 288));
			point.add(makeScaledPoint(656, 324));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 388));
			point.add(makeScaledPoint(330, 356));
			point.add(makeScaledPoint(370, 678));
			point.add(makeScaledPoint(0, 714));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(330, 356));
			point.add(makeScaledPoint(660, 322));
			point.add(makeScaledPoint(696, 646));
			point.add(makeScaledPoint(370, 682));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(658, 322));
			point.add(makeScaledPoint(1024, 288));
			point.add(makeScaledPoint(1024, 618));
			point.add(makeScaledPoint(694, 648));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 710));
			point.add(makeScaledPoint(370, 676));
			point.add(makeScaledPoint(412, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(370, 678));
			point.add(makeScaledPoint(696, 646));
			point.add(makeScaledPoint(742, 1024));
			point.add(makeScaledPoint(412, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(696, 646));
			point.add(makeScaledPoint(1027, 616));
			point.add(makeScaledPoint(1027, 1024));
			point.add(makeScaledPoint(742, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			this.layouts.add(createLayout("g9_n_1", CollageLayouts.Category.TITLE,
					"editorlay/g9_n_1.png", masks, corner, 1, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_n_2 is the same 3 x 3 structure with the seams leaning the opposite way, also
			// listed row by row.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(408, 0));
			point.add(makeScaledPoint(372, 320));
			point.add(makeScaledPoint(0, 286));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(408, 0));
			point.add(makeScaledPoint(736, 0));
			point.add(makeScaledPoint(696, 352));
			point.add(makeScaledPoint(372, 320));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(736, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 382));
			point.add(makeScaledPoint(696, 352));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 286));
			point.add(makeScaledPoint(372, 320));
			point.add(makeScaledPoint(330, 644));
			point.add(makeScaledPoint(0, 616));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(372, 320));
			point.add(makeScaledPoint(696, 352));
			point.add(makeScaledPoint(656, 678));
			point.add(makeScaledPoint(330, 644));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(696, 352));
			point.add(makeScaledPoint(1024, 382));
			point.add(makeScaledPoint(1024, 710));
			point.add(makeScaledPoint(656, 678));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 616));
			point.add(makeScaledPoint(330, 644));
			point.add(makeScaledPoint(290, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(330, 644));
			point.add(makeScaledPoint(656, 678));
			point.add(makeScaledPoint(622, 1024));
			point.add(makeScaledPoint(290, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(656, 678));
			point.add(makeScaledPoint(1024, 710));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(622, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_n_2", CollageLayouts.Category.TITLE,
					"editorlay/g9_n_2.png", masks, corner, 2, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_n_3 has a central square from 298 to 722 on the 1024 grid, which is 891 to 2158
			// on the 3060 grid, framed by eight slanted pieces. The centre is the fifth cell,
			// listed after the right-hand piece.
			point.add(makeScaledPoint(0, 0));
			point.add(makeScaledPoint(259, 0));
			point.add(makeScaledPoint(298, 296));
			point.add(makeScaledPoint(0, 259));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(259, 0));
			point.add(makeScaledPoint(762, 0));
			point.add(makeScaledPoint(720, 298));
			point.add(makeScaledPoint(296, 298));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(758, 0));
			point.add(makeScaledPoint(1024, 0));
			point.add(makeScaledPoint(1024, 259));
			point.add(makeScaledPoint(722, 296));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(722, 298));
			point.add(makeScaledPoint(1024, 259));
			point.add(makeScaledPoint(1024, 762));
			point.add(makeScaledPoint(722, 722));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(298, 298));
			point.add(makeScaledPoint(722, 298));
			point.add(makeScaledPoint(722, 722));
			point.add(makeScaledPoint(298, 722));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 259));
			point.add(makeScaledPoint(298, 298));
			point.add(makeScaledPoint(298, 722));
			point.add(makeScaledPoint(0, 762));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(0, 762));
			point.add(makeScaledPoint(299, 722));
			point.add(makeScaledPoint(259, 1024));
			point.add(makeScaledPoint(0, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(298, 722));
			point.add(makeScaledPoint(722, 722));
			point.add(makeScaledPoint(762, 1024));
			point.add(makeScaledPoint(259, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makeScaledPoint(722, 722));
			point.add(makeScaledPoint(1024, 762));
			point.add(makeScaledPoint(1024, 1024));
			point.add(makeScaledPoint(762, 1024));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_n_3", CollageLayouts.Category.TITLE,
					"editorlay/g9_n_3.png", masks, corner, 3, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_2 has a top row of three 1020 squares, a middle row of two halves and a bottom
			// row of four 765-wide cells.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 1020));
			point.add(makePoint(0, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1020));
			point.add(makePoint(1020, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(2040, 1020));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1020));
			point.add(makePoint(1530, 1020));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(0, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1020));
			point.add(makePoint(3060, 1020));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(1530, 2040));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2040));
			point.add(makePoint(765, 2040));
			point.add(makePoint(765, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(765, 2040));
			point.add(makePoint(1530, 2040));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(765, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 2040));
			point.add(makePoint(2295, 2040));
			point.add(makePoint(2295, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2295, 2040));
			point.add(makePoint(3060, 2040));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2295, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_2", CollageLayouts.Category.TITLE,
					"editorlay/g9_2.png", masks, corner, 4, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_3 has two 765-tall halves on top. The middle holds a 2040 x 1530 cell beside
			// three 510-tall cells (1530 / 3), and the bottom row is three squares 765 tall.
			point.add(makePoint(0, 0));
			point.add(makePoint(1530, 0));
			point.add(makePoint(1530, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(1530, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(2040, 765));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1275));
			point.add(makePoint(2040, 1275));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1275));
			point.add(makePoint(3060, 1275));
			point.add(makePoint(3060, 1785));
			point.add(makePoint(2040, 1785));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1785));
			point.add(makePoint(3060, 1785));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(2040, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2295));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_3", CollageLayouts.Category.TITLE,
					"editorlay/g9_3.png", masks, corner, 5, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_4 has three 1020 x 765 cells on top. In the middle, the left column splits at y
			// 1730 into 965 and 565, and the right 2040 area splits at 1430 into 665 and 865. Two
			// halves close the bottom.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 765));
			point.add(makePoint(1020, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(2040, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(1020, 765));
			point.add(makePoint(1020, 1730));
			point.add(makePoint(0, 1730));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1730));
			point.add(makePoint(1020, 1730));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1430));
			point.add(makePoint(1020, 1430));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1430));
			point.add(makePoint(3060, 1430));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(1020, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1530, 2295));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_4", CollageLayouts.Category.TITLE,
					"editorlay/g9_4.png", masks, corner, 6, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_5 has a full-height strip 612 wide (3060 / 5) on the left, then four 612-wide
			// columns, each split at y 1530.
			point.add(makePoint(0, 0));
			point.add(makePoint(612, 0));
			point.add(makePoint(612, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(612, 0));
			point.add(makePoint(1224, 0));
			point.add(makePoint(1224, 1530));
			point.add(makePoint(612, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(612, 1530));
			point.add(makePoint(1224, 1530));
			point.add(makePoint(1224, 3060));
			point.add(makePoint(612, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1224, 0));
			point.add(makePoint(1836, 0));
			point.add(makePoint(1836, 1530));
			point.add(makePoint(1224, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1224, 1530));
			point.add(makePoint(1836, 1530));
			point.add(makePoint(1836, 3060));
			point.add(makePoint(1224, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1836, 0));
			point.add(makePoint(2448, 0));
			point.add(makePoint(2448, 1530));
			point.add(makePoint(1836, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1836, 1530));
			point.add(makePoint(2448, 1530));
			point.add(makePoint(2448, 3060));
			point.add(makePoint(1836, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2448, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2448, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2448, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2448, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_5", CollageLayouts.Category.TITLE,
					"editorlay/g9_5.png", masks, corner, 7, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_7 has a 2040 x 1530 cell with two rows of two 1020 x 765 cells under it, and a
			// right column of four 765-tall cells.
			point.add(makePoint(0, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1020, 1530));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 1530));
			point.add(makePoint(2040, 1530));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(1020, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1020, 2295));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 2295));
			point.add(makePoint(2040, 2295));
			point.add(makePoint(2040, 3060));
			point.add(makePoint(1020, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(2040, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(2040, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(2040, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2040, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_7", CollageLayouts.Category.TITLE,
					"editorlay/g9_7.png", masks, corner, 8, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_10 is a 765-wide frame around a 1530 square centre. The corners are 765 squares
			// and the edge cells are 1530 x 765.
			point.add(makePoint(0, 0));
			point.add(makePoint(765, 0));
			point.add(makePoint(765, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(765, 0));
			point.add(makePoint(2295, 0));
			point.add(makePoint(2295, 765));
			point.add(makePoint(765, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2295, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(2295, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(765, 765));
			point.add(makePoint(765, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(765, 765));
			point.add(makePoint(2295, 765));
			point.add(makePoint(2295, 2295));
			point.add(makePoint(765, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2295, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(2295, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(765, 2295));
			point.add(makePoint(765, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(765, 2295));
			point.add(makePoint(2295, 2295));
			point.add(makePoint(2295, 3060));
			point.add(makePoint(765, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2295, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(2295, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_10", CollageLayouts.Category.TITLE,
					"editorlay/g9_10.png", masks, corner, 8, padding));

			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			// g9_11 has three 1020 x 765 cells on top, followed by three rows of two 1530 x 765
			// halves.
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 765));
			point.add(makePoint(0, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1020, 0));
			point.add(makePoint(2040, 0));
			point.add(makePoint(2040, 765));
			point.add(makePoint(1020, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(2040, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 765));
			point.add(makePoint(2040, 765));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 765));
			point.add(makePoint(1530, 765));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(0, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 765));
			point.add(makePoint(3060, 765));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(1530, 1530));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 1530));
			point.add(makePoint(1530, 1530));
			point.add(makePoint(1530, 2295));
			point.add(makePoint(0, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 1530));
			point.add(makePoint(3060, 1530));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(1530, 2295));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 2295));
			point.add(makePoint(1530, 2295));
			point.add(makePoint(1530, 3060));
			point.add(makePoint(0, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 2295));
			point.add(makePoint(3060, 2295));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(1530, 3060));
			masks.add(new ImageLayer(point, 10, padding, margin));

			this.layouts.add(createLayout("g9_11", CollageLayouts.Category.TITLE,
					"editorlay/g9_11.png", masks, corner, 9, padding));

		}
	}

	/**
	 * Returns null only when the list is empty or has been set to null. Otherwise position must be
	 * between 0 and getCount() - 1, or List.get throws IndexOutOfBoundsException.
	 */
	@Override
	public EditorLayout getItem(int position) {
		if (layouts != null && layouts.size() > 0)
			return layouts.get(position);
		return null;
	}

	/**
	 * Wraps the masks in an EditorLayout loaded from assets. padding fills padding, margin and
	 * border width alike, and imgpath serves as both thumbnail and preview. The masks list is
	 * stored as passed in, so each preset block builds a fresh list.
	 */
	public EditorLayout createLayout(String layoutName,
			CollageLayouts.Category category, String imgpath,
			List<ImageLayer> imageLayers, int radius, int layoutIndex, int padding) {

		EditorLayout layout = new EditorLayout();
		layout.setName(layoutName);
		layout.setThumbnailPath(imgpath);
		layout.setSource(SourceItem.ItemSource.ASSERT);
		layout.setPadding(padding);
		layout.setMargin(padding);
		layout.setMasks(imageLayers);
		layout.setRadius(radius);
		layout.setBorderWidth(padding);
		layout.setPreviewPath(imgpath);
		layout.setSourceType(SourceItem.ItemSource.ASSERT);
		layout.setCategory(category);
		return layout;
	}

	/**
	 * Takes coordinates already on the 3060 grid. With factor 1, adding 0.5 and truncating returns
	 * any non-negative int unchanged, for example 1530 -> 1530.
	 */
	public LayoutPoint makePoint(int x, int y) {
		LayoutPoint lp = new LayoutPoint();
		Point p = new Point((int) (1 * x + .5f), (int) (1 * y + .5f));
		lp.setPoint(p);
		return lp;
	}

	/**
	 * Same coordinate handling as makePoint, with the flag also stored on the point.
	 */
	public LayoutPoint makePointFlagged(int x, int y, boolean flag) {
		LayoutPoint lp = new LayoutPoint();
		Point p = new Point((int) (1 * x + .5f), (int) (1 * y + .5f));
		lp.setFlag(flag);
		lp.setPoint(p);
		return lp;
	}

	// Scales coordinates given on a 1024 grid to the 3060 canvas
	public LayoutPoint makeScaledPoint(int x, int y) {
		LayoutPoint lp = new LayoutPoint();
		// 2.9882812f is the float nearest 3060 / 1024 = 2.98828125, and it equals that value
		// exactly, because 765 / 256 is a binary fraction. So 1024 -> 3060 and 512 -> 1530, while
		// 150 -> 448.24 -> 448 and 874 -> 2611.76 -> 2612. Non-negative inputs round half up.
		// There is no clamping, so inputs above 1024 land past 3060.
		Point p = new Point((int) (x * 2.9882812f + .5f),
				(int) (y * 2.9882812f + .5f));
		lp.setPoint(p);
		return lp;
	}

	@Override
	public int getCount() {
		// Unlike getItem, this does not check for null and throws if layouts has been set to null.
		return layouts.size();
	}

	/**
	 * Same scaling as makeScaledPoint, with the flag also stored on the point.
	 */
	public LayoutPoint makeScaledPointFlagged(int x, int y, boolean flag) {
		LayoutPoint lp = new LayoutPoint();
		Point p = new Point((int) (x * 2.9882812f + .5f),
				(int) (y * 2.9882812f + .5f));
		lp.setFlag(flag);
		lp.setPoint(p);
		return lp;
	}

	/**
	 * Only stores the size: width goes into pageCursor and height into height. Nothing is rebuilt,
	 * so buildLayouts must run again with pageOrderId 1 for the aspect preset to appear. Zero or
	 * negative values suppress that preset.
	 */
	public void setCanvasSize(int width, int height) {
		this.pageCursor = width;
		this.height = height;
	}


}
