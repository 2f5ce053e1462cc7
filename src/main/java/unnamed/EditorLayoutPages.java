/*
 * Builds the preset collage layouts that an editor reads through the DataSource methods getCount
 * and getItem, all kept in the shared layouts list. buildLayouts clears that list and, by
 * pageOrderId, appends EditorLayout objects whose ImageLayer regions are point outlines in a 3060
 * by 3060 space. For pageOrderId n each layout carries n layers, and values 2, 4 and 5 hand off to
 * addTwoImageLayouts, addEditorPages and buildLayouts2, which append to the same list. Points come
 * from makePoint, which keeps the given values, or makeScaledPoint, which maps a 1024 grid onto
 * 3060. The canvas-aspect preset needs setCanvasSize before buildLayouts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Both DataSource methods read the layouts list directly, so callers see whatever the last build
 * left there. A buildLayouts call replaces the whole set because it clears first. Calling
 * addTwoImageLayouts, buildLayouts2 or addEditorPages directly appends to the current list without
 * clearing it.
 */
public class EditorLayoutPages implements DataSource {

	/**
	 * The context is handed to every ImageLayer created with a mask asset path, so it must be set
	 * before buildLayouts runs.
	 * Every masked ImageLayer in addTwoImageLayouts is given this field, so it has to be assigned
	 * before that method runs.
	 * Passed to every ImageLayer that carries a mask path. Layers without a mask use the
	 * four-argument constructor and never see it.
	 */
	public Context context;
	/**
	 * Canvas height as stored by setCanvasSize. buildLayouts compares it with canvasWidth: a
	 * taller canvas gives the aspect preset the full 3060 height, otherwise it gets the full 3060
	 * width. While it is 0 the preset is skipped.
	 */
	public int canvasHeight = 0;
	/**
	 * Canvas width as stored by setCanvasSize. While it is 0, the canvas-aspect preset is not
	 * built.
	 */
	public int canvasWidth = 0;
	/**
	 * buildLayouts clears and refills this list on every call. The field is public and can be
	 * replaced from outside, which is why getItem checks it for null while getCount does not.
	 * Layouts are appended in the order they are built, which matches the order positions given to
	 * createLayout.
	 */
	public List<EditorLayout> layouts = new ArrayList<EditorLayout>();

	/**
	 * Builds the presets for type immediately. At this point canvasWidth and canvasHeight still hold
	 * their initial 0, so type 1 never gets the canvas-aspect preset from the constructor. To get
	 * it, call setCanvasSize and then buildLayouts again.
	 */
	public EditorLayoutPages(Context context, int type) {
		this.context = context;
		// Converted from 0 dp by DensityUtil and passed to buildLayouts as corner, which becomes
		// the layout radius and the second layer argument on some presets.
		int corner = DensityUtil.dpToPx(context, 0.0F);
		// Converted once and handed to buildLayouts as both margin and padding, so the two are
		// equal for every preset built by this constructor.
		int borderwidth = DensityUtil.dpToPx(context, 10.0F);
		buildLayouts(borderwidth, borderwidth, corner, type);
	}

	/**
	 * Fills layouts for one photo count. Values 1, 3, 6, 7, 8 and 9 are built inline, while 2, 4
	 * and 5 call helper builders and ignore the index they return. Any other pageOrderId leaves
	 * the list empty, so getCount returns 0 and getItem returns null. margin and padding reach
	 * most layers as the third and fourth ImageLayer arguments. corner reaches createLayout as the
	 * radius and a few layers as the second argument.
	 */
	public void buildLayouts(int margin, int padding, int corner,
			int pageOrderId) {
		// Clearing first makes every call replace the previous presets. The helper builders only
		// append, so they rely on this clear when reached through here.
		this.layouts.clear();
		List<LayoutPoint> point = new ArrayList<LayoutPoint>();
		ImageLayer maskLayer = new ImageLayer();
		List<ImageLayer> masks = new ArrayList<ImageLayer>();
		// One-photo presets: each layout in this branch holds exactly one ImageLayer. The caller's
		// margin reaches none of these layers, because their third and fourth arguments are fixed
		// at 30, 30 or at 0, 0.
		if (pageOrderId == 1) {
			// Position counter for createLayout. The aspect preset passes a literal 0 and then
			// sets this to 1, so g1_1 gets 1 when a canvas size is known and 0 otherwise. Every
			// later preset takes the next value.
			int deltaY = 0;
			// Layout that follows the canvas aspect ratio
			if (canvasWidth > 0 && canvasHeight > 0) {

				int width, height;
				int left, top;

				// Portrait canvas: the outline spans the full 3060 height and its width is scaled
				// down. For 300 by 400, width = 3060 * 300 / 400 = 2295 and left = (3060 - 2295) /
				// 2 = 382, so the outline runs x 382..2677, y 0..3060.
				if (this.canvasHeight > canvasWidth) {
					// Adding 0.5 before the int cast rounds a positive result to the nearest whole
					// unit: 1721.25 becomes 1721, and 2294.6 would become 2295.
					width = (int) (3060f * canvasWidth / this.canvasHeight + 0.5f);
					height = 3060;
					// Integer division drops the half when the gap is odd. A 765 gap gives left
					// 382 and leaves 383 on the right.
					left = (3060 - width) / 2;
					top = 0;
				} else {
					width = 3060;
					height = (int) (3060f * this.canvasHeight / canvasWidth + 0.5f);
					left = 0;
					top = (3060 - height) / 2;
				}
				masks = new ArrayList<ImageLayer>();
				point = new ArrayList<LayoutPoint>();
				// Corners are listed clockwise from the top left: (left, top), (left + width,
				// top), (left + width, top + height), (left, top + height).
				point.add(makePoint(left, top));
				point.add(makePoint(left + width, top));
				point.add(makePoint(left + width, top + height));
				point.add(makePoint(left, top + height));
				// Four-argument ImageLayer with 0, 0, 0 after the points, so none of buildLayouts'
				// margin, padding or corner reach this layer. padding still reaches the layout
				// through createLayout.
				masks.add(new ImageLayer(point, 0, 0, 0));
				// Records that position 0 is taken, so g1_1 below is given 1.
				deltaY = 1;
				// Radius 10 and a literal position 0. This preset comes first whenever both stored
				// canvas dimensions are positive.
				this.layouts.add(createLayout("g1_n_c", CollageLayouts.Category.TITLE,
						"editorlay/g1_n_c.png", masks, 10, 0, padding));

			}

			// g1_1: a square inset 30 from every edge, x and y 30..3030, so 3000 units on a side.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(30, 30));
			point.add(makePoint(3030, 30));
			point.add(makePoint(3030, 3030));
			point.add(makePoint(30, 3030));
			// The fixed 10, 30, 30 recur on most presets in this branch, so changing buildLayouts'
			// padding or margin does not change these layer values.
			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_1", CollageLayouts.Category.TITLE,
					"editorlay/g1_1.png", masks, 10, deltaY, padding));
			// Each preset increments deltaY right after it is added, which keeps positions
			// consecutive.
			deltaY++;
			// g1_n_6: a full 0..3060 square whose visible shape is meant to come from a mask asset
			// rather than from the outline.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			// The five-argument form adds a mask asset path, and the context field is passed with
			// it. This is why both constructors assign context before building anything.
			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/mask_heart.png", context);
			// Marks the layer as a mask-image layer. This heart preset is the only masked one in
			// the branch that never calls setAntiAlias; the circle, square, star and three shape
			// presets all set it to false.
			maskLayer.setMaskImage(true);

			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_6", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_6.png", masks, 10, deltaY, padding));
			deltaY++;
			// g1_n_5 with the circle mask, on the same full 0..3060 square.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			maskLayer = new ImageLayer(point, 10, 30, 30,
					"editorlay/editorlaybase/mask_circle.png", context);
			maskLayer.setMaskImage(true);
			// Anti-aliasing is switched off here and on each later masked preset in this branch.
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));
			deltaY++;

			// g1_n_1: an eight-point outline mirrored about x 1533, the midpoint of 386 and 2680.
			// The top rises to y 386 at x 933 and 2133 and dips to 686 at the centre. The straight
			// sides run down to y 1653, then close at a single bottom point at (1533, 2676).
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g1_n_2: a diamond centred at (1530, 1530) with its four tips 1220 from the centre,
			// at 310 and 2750 on each axis, listed top, right, bottom, left.
			masks = new ArrayList<ImageLayer>();

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(1530, 310));
			point.add(makePoint(2750, 1530));
			point.add(makePoint(1530, 2750));
			point.add(makePoint(310, 1530));

			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_n_2", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_2.png", masks, 10, deltaY, padding));
			deltaY++;

			// g1_n_3: a six-point outline with tips at (1530, 310) and (1530, 2750). Its vertical
			// sides at x 409 and 2650 run from y 920 to 2138.
			masks = new ArrayList<ImageLayer>();

			point = new ArrayList<LayoutPoint>();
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

			// g1_n_4: a slanted four-point outline. The top edge runs x 852..2994 at y 64 and the
			// bottom x 63..2207 at y 2994. Both edges are about 2143 long, and the bottom is
			// shifted 789 to the left.
			masks = new ArrayList<ImageLayer>();

			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(852, 64));
			point.add(makePoint(2994, 64));
			point.add(makePoint(2207, 2994));
			point.add(makePoint(63, 2994));

			masks.add(new ImageLayer(point, 10, 30, 30));
			this.layouts.add(createLayout("g1_n_4", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_4.png", masks, 10, deltaY, padding));
			deltaY++;

			// g1_2: the whole 0..3060 square.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(3060, 0));
			point.add(makePoint(3060, 3060));
			point.add(makePoint(0, 3060));

			// Zeros after the points, and radius 0 in createLayout below, so this preset has no
			// rounding and none of the fixed 30 values.
			masks.add(new ImageLayer(point, 0, 0, 0));
			this.layouts.add(createLayout("g1_2", CollageLayouts.Category.TITLE,
					"editorlay/g1_2.png", masks, 0, deltaY, padding));
			deltaY++;

			// g1_3: a vertical band x 500..2560, 2060 wide, over the full height.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(500, 0));
			point.add(makePoint(2560, 0));
			point.add(makePoint(2560, 3060));
			point.add(makePoint(500, 3060));

			// From here through g1_10 the layer gets 10, 0, 0 and createLayout gets corner as its
			// radius. These four presets are the only ones in this branch that the caller's corner
			// affects.
			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_3", CollageLayouts.Category.TITLE,
					"editorlay/g1_3.png", masks, corner, deltaY, padding));
			deltaY++;

			// g1_4: the same 2060 band turned horizontal, y 500..2560, across the full width.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 500));
			point.add(makePoint(3060, 500));
			point.add(makePoint(3060, 2560));
			point.add(makePoint(0, 2560));

			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_4", CollageLayouts.Category.TITLE,
					"editorlay/g1_4.png", masks, corner, deltaY, padding));
			deltaY++;

			// g1_5: a narrower vertical band, x 750..2310, 1560 wide and centred on 1530.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(750, 0));
			point.add(makePoint(2310, 0));
			point.add(makePoint(2310, 3060));
			point.add(makePoint(750, 3060));

			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_5.png", masks, corner, deltaY, padding));
			deltaY++;

			// g1_10: a square inset 300 on every side, x and y 300..2760, 2460 across.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(300, 300));
			point.add(makePoint(2760, 300));
			point.add(makePoint(2760, 2760));
			point.add(makePoint(300, 2760));

			masks.add(new ImageLayer(point, 10, 0, 0));
			this.layouts.add(createLayout("g1_10", CollageLayouts.Category.TITLE,
					"editorlay/g1_10.png", masks, corner, deltaY, padding));
			deltaY++;

			// Square mask on the full page. With the circle preset above and the star and shape
			// presets below, six presets share the name g1_n_5 and the thumbnail
			// editorlay/g1_n_5.png; only the mask asset path tells them apart.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// Star mask on the full page, with the same 10, 30, 30 arguments and anti-alias off
			// like the other masked presets.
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

			// shape3 mask on the full page; same arguments and flags as the star preset.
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

			// shape4 mask on the full page; same arguments and flags.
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

			// Last one-photo preset, shape5 mask. No increment follows because nothing else is
			// added in this branch.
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
			this.layouts.add(createLayout("g1_n_5", CollageLayouts.Category.TITLE,
					"editorlay/g1_n_5.png", masks, 10, deltaY, padding));

		} else if (pageOrderId == 2) {
			// The two-photo presets come from addTwoImageLayouts. Margin, padding and corner are
			// passed through unchanged, with 0 as the last argument.
			addTwoImageLayouts(margin, padding, corner, 0);
		} else if (pageOrderId == 3) {
			// Three-photo presets; each layout below holds three layers. g3_2 splits the page into
			// vertical thirds at x 1020 and 2040, listed left to right.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(1020, 0));
			point.add(makePoint(1020, 3060));
			point.add(makePoint(0, 3060));
			// From this branch on, layers take the caller's padding and margin in the third and
			// fourth slots. The second slot is 10 on most layouts and corner on a few.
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

			// Radius is corner, and positions in this branch are written as literals rather than
			// counted.
			this.layouts.add(createLayout("g3_2", CollageLayouts.Category.TITLE,
					"editorlay/g3_2.png", masks, corner, 0, padding));

			// g3X_12: three 770-wide columns, x 190..960, 1150..1920 and 2110..2880, with 190
			// gaps. Each sits lower than the last, with tops at 260, 610 and 970 and bottoms at
			// 2100, 2450 and 2710.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_5: the left half at full height; the right half split at y 1020 into a 1020-high
			// top cell and a 2040-high bottom cell.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_7: the top half across the full width; the bottom half split at x 1530 into two
			// 1530 squares.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_n_2: three pieces meeting at (1444, 1502). That point lies on the line from (0,
			// 1020) to (3060, 2040), which at x 1444 is at 1020 + 1444 / 3 = 1501.3. The third
			// piece's top edge therefore runs along the lower edges of the first two.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_n_1: two triangles and a band, cut by two parallel diagonals from (0, 1530) to
			// (3060, 0) and from (0, 3060) to (3060, 1530). The middle piece is a parallelogram
			// whose vertical sides are each 1530 long.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_n_3: three 1020-wide columns with slanted ends. Each column's vertical edges are
			// 2440 long and offset by 620. The outer columns rise toward the right and the middle
			// one falls, so the pieces fit edge to edge.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_n_4: a full-page layer, then two nested diamonds centred at (1530, 1530). The
			// outer diamond reaches 1190 from the centre and the inner about 1075. Every layer
			// here takes corner in the second slot.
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

			// The even-odd flag and anti-alias off are set on both diamonds, not on the full-page
			// layer.
			maskLayer = new ImageLayer(point, corner, padding, margin);
			maskLayer.setEvenOdd(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);

			// Inner diamond, listed from its left tip, while the outer one starts at its top tip.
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

			// g3_n_5: a full-page layer, then two six-point outlines at x 1880..2828. The upper
			// spans y 286..1380, centred at 833. The lower spans 1680..2774, centred at 2227, so
			// it is the upper moved down 1394.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_n_6: a full-page layer, then two seven-point halves whose outer sides sit at x
			// 386 and 2674. Their inner edges run close to 1530 but do not meet. At y 1500 the
			// left half reaches 1566 and the right begins at 1600; at y 2244 the values are 1452
			// and 1487.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3X_10: two 1120 squares stacked on the left, x 270..1390 at y 270..1390 and
			// 1660..2780. One tall column sits on the right, x 1660..2780, y 270..2810, with 270
			// gutters.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_13 mirrors g3X_10. One tall left column runs x 270..1390, y 270..2810, and two
			// right cells span y 270..1380 and 1660..2780.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3X_4: three 860-wide cells stepping down a diagonal. The first is 840 tall (y
			// 120..960), the second spans 1100..1960 on both axes, and the third sits at x
			// 1950..2810, y 2080..2940.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_1: three full-width bands, each 1020 high.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_6: the left half split at y 1020 into a short top cell and a 2040-high bottom
			// cell; the right half is one cell.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g3_3: bands split at y 612 and 1836, giving heights of 612, 1224 and 1224. 612 is
			// one fifth of 3060.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// This layout uses the name and thumbnail g2_2 and holds three layers: two vertical
			// halves using corner, plus the inner diamond from g3_n_4 laid across the split.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// Same even-odd and anti-alias settings as the diamonds in g3_n_4.
			maskLayer = new ImageLayer(point, corner, padding, margin);
			maskLayer.setEvenOdd(true);
			maskLayer.setAntiAlias(false);
			masks.add(maskLayer);

			this.layouts.add(createLayout("g2_2", CollageLayouts.Category.TITLE,
					"editorlay/g2_2.png", masks, corner, 15, padding));

			// Three heart-masked frames of falling size stepping toward the lower right: 2208 by
			// 2335 at the origin, 1668 by 1546 at (696, 923), and 1268 by 1146 at (1682, 1723).
			// The frames overlap, and the third matches the second frame of g2_n_7.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
			point.add(makePoint(0, 0));
			point.add(makePoint(2208, 0));
			point.add(makePoint(2208, 2335));
			point.add(makePoint(0, 2335));
			// These masked layers pass 0, padding, padding, so the caller's margin does not reach
			// them.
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

			// Two halves using corner in the second slot, with the middle heart frame from the
			// layout above laid over the split.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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
			// Four-photo presets come from addEditorPages, with 0 as the last argument.
			addEditorPages(margin, padding, corner, 0);
		} else if (pageOrderId == 5) {
			// Five-photo presets come from buildLayouts2, with 0 as the last argument.
			buildLayouts2(margin, padding, corner, 0);
		} else if (pageOrderId == 6) {
			// Six-photo presets. g6_1 is a grid of three 1020 columns and two 1530 rows, listed
			// column by column: left top, left bottom, then the middle and right columns in the
			// same way.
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

			// g6_n_1 is given on the 1024 grid, where 512 maps to 1530, 150 to 448 and 874 to
			// 2612. Four corner pentagons frame a central diamond with tips at 448 and 2612, and
			// the last two layers split that diamond down its vertical axis.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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
			// Left half of the central diamond: top tip (1530, 448), bottom tip (1530, 2612), left
			// tip (448, 1530). The next layer is the right half.
			point = new ArrayList<LayoutPoint>();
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

			// g6_n_2 repeats the four corner pentagons of g6_n_1. Its last two layers instead
			// split the diamond along the horizontal axis into a top triangle and a bottom
			// triangle.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_2: two 1530 columns by three 1020 rows, listed row by row.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_6: a top row of two halves, a middle row of three 1020 squares, and a full-width
			// bottom band, each 1020 high.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_3: a 2040 square at the top left, two 1020 cells stacked to its right, and three
			// 1020 squares along the bottom.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_4: a 2040-wide left column cut into four 765 bands. A 1020-wide right column is
			// split at y 2295 into a 2295-high cell and a 765-high cell.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_5: four 765-high rows. The top and bottom rows are full width, and the two middle
			// rows are split at x 1530.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_7: three 1020-high rows that alternate their split: 2040 then 1020 wide, 1020
			// then 2040, and 2040 then 1020.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_8: three 1020-high rows, each a 1020 square followed by a 2040-wide cell.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_9: the left half is a 2040-high cell over two 765-wide cells. The right half is
			// two 765-wide cells over a 2040-high cell, so the two halves are a half-turn of each
			// other.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_10: three 1020 squares down the left. On the right, a 2040 by 1836 cell sits over
			// two 1020 by 1224 cells.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g6_12: rows of 1020 + 2040, 1530 + 1530 and 2040 + 1020, each 1020 high.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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
			// Seven-photo presets. g7_n_1 on the 1024 grid: a centre hexagon that scales to (1016,
			// 672), (2044, 672), (2444, 1530), (2044, 2388), (1016, 2388), (616, 1530). It is
			// surrounded by, in list order, top-left, top, top-right, then the hexagon,
			// bottom-left, bottom-right and bottom pieces.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_n_2: a centre hexagon whose points differ a little from g7_n_1's, using 342, 809,
			// 801, 212 and 518 on the 1024 grid. Around it sit a top strip, four triangles and a
			// bottom quadrilateral in a pinwheel arrangement.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_n_3 is g7_n_1 turned a quarter turn. The centre hexagon has its tips at (512,
			// 206) and (512, 818) on the 1024 grid and vertical sides at 225 and 799, with the six
			// surrounding pieces laid out on the other axis.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_1: two rows of three 1020 squares over a full-width 1020 band.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_2: three 1020 squares, a full-width 1020 band, then three more squares.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_3: two rows of a 2040 cell plus a 1020 square, then three 1020 squares along the
			// bottom.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_4: three 1020-high rows split at x 1224, at 1530, and at 1020 and 2040. 1224 is
			// two fifths of 3060.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_5: a 2040-wide left column cut into three 1020 bands and a 1020-wide right column
			// cut into four 765 bands.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_6: a top row of 1020 + 2040, a middle row of three squares, and a bottom row of
			// 2040 + 1020.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_7: a 765-wide full-height strip at the left, then three 765-wide columns each
			// split at y 1530.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g7_8: three 1020 squares down the left. The right 2040 is split at x 2240 in the
			// 1836-high top row (1220 + 820) and at 1840 in the 1224-high bottom row (820 + 1220),
			// so the two rows mirror each other.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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
			// Eight-photo presets. g8_13: outer columns of three 1020 squares and a middle column
			// of two 1530-high cells, listed left column, middle, then right.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_n_1 on the 1024 grid: a bent divider runs from x 370 at the top through 430, 484
			// and 540 to 582 at the bottom, which scales to 1106 and 1739. Three slanted row lines
			// cross it, near 322, 522 and 852 on the left and at 257, 602 and 786 on the right, so
			// every cell is a different quadrilateral.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_n_2 leans the other way. Its divider runs from 656 at the top (1960 after
			// scaling) down to 448 at the bottom (1339), and its row lines slope in the opposite
			// sense to g8_n_1's.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_1: a 2040-wide left block holding two bands, y 0..1142 and 1142..2295, over two
			// 1020 by 765 cells. A 1020-wide right column is cut into four 765 bands.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_2: two 1530-wide columns, each cut into four 765 bands, left column first.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_3: a 2040 by 1530 cell at the top left with four 1020 by 765 cells below it. On
			// the right are a 1530-high cell over two 765-high cells.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_6: three 1020 squares, a row of 2040 + 1020, then three more squares.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_12: three 1020 squares, a row split at 1530, then three more squares.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_4: four 765-high rows that alternate between 1020 + 2040 and 2040 + 1020.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g8_5: a row of three 1020 by 765 cells, two full-width 765 bands, and three more
			// cells at the bottom.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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
			// Nine-photo presets. g9_1: the 3 by 3 grid of 1020 squares, listed row by row.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_n_1 on the 1024 grid: a 3 by 3 grid of quadrilaterals. The column lines lean
			// right, from 290 to 412 and from 620 to 742 top to bottom. The row lines rise toward
			// the right; the first runs from 390 at the left edge to 288 at the right.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_n_2 leans the other way. Its column lines run from 408 to 290 and from 736 to
			// 622, and its row lines fall toward the right, the first from 286 to 382.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_n_3: a centre square at 298..722 on the 1024 grid, 891..2158 after scaling. Four
			// trapezoids on its sides widen toward the page edges, and four quadrilaterals fill
			// the corners.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_2: a row of three 1020 squares, a row split at 1530, and a row of four 765-wide
			// cells, each row 1020 high.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_3: two 1530 by 765 cells on top, then a 2040 by 1530 block with three 510-high
			// cells to its right, then three 1020 by 765 cells at the bottom.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_4: three 1020 by 765 cells on top. In the middle band the left column is split at
			// y 1730 and the right 2040 at y 1430. Two 1530 by 765 cells sit at the bottom.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_5: a 612-wide strip at the left and four 612-wide columns each split at y 1530.
			// 612 is one fifth of 3060.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_7 follows g8_3 but splits the upper-right cell at y 765, so the right column
			// holds four 765 bands. That gives 1 + 4 + 4 layers.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_10: grid lines at 765 and 2295. This gives 765 squares in the corners, 1530 by
			// 765 cells along the edges, and a 1530 square in the centre.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

			// g9_11: three 1020 by 765 cells across the top, then three rows of two 1530 by 765
			// cells.
			masks = new ArrayList<ImageLayer>();
			point = new ArrayList<LayoutPoint>();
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

	@Override
	public EditorLayout getItem(int position) {
		// Returns null only for a null or empty list. Any other position goes straight to
		// List.get, so a position outside 0..size-1 throws IndexOutOfBoundsException. With three
		// layouts, getItem(2) returns the last one and getItem(3) throws.
		if (layouts != null && layouts.size() > 0)
			return layouts.get(position);
		return null;
	}

	/**
	 * Wraps a layer list in an EditorLayout. imgpath serves as both thumbnail and preview path,
	 * source and source type are both ASSERT, and the one padding argument sets padding, margin
	 * and border width alike.
	 */
	public EditorLayout createLayout(String layoutName,
			CollageLayouts.Category category, String imgpath,
			List<ImageLayer> imageLayers, int radius, int layoutIndex, int padding) {

		EditorLayout layout = new EditorLayout();
		layout.setName(layoutName);
		layout.setThumbnailPath(imgpath);
		layout.setSource(AssetSource.ItemSource.ASSERT);
		layout.setPadding(padding);
		// This method has no margin parameter, so the layout margin always equals padding,
		// whatever margin the builders gave their layers.
		layout.setMargin(padding);
		layout.setMasks(imageLayers);
		layout.setRadius(radius);
		layout.setBorderWidth(padding);
		layout.setPreviewPath(imgpath);
		layout.setSourceType(AssetSource.ItemSource.ASSERT);
		layout.setCategory(category);
		return layout;
	}

	/**
	 * Builds a LayoutPoint directly in the 3060 space.
	 */
	public LayoutPoint makePoint(int x, int y) {
		LayoutPoint lp = new LayoutPoint();
		// 1 * x + .5f truncated by the int cast gives back x for any x >= 0. For example, 1530
		// becomes 1530.5 and truncates to 1530.
		Point p = new Point((int) (1 * x + .5f), (int) (1 * y + .5f));
		lp.setPoint(p);
		return lp;
	}

	/**
	 * makePoint plus a flag stored on the LayoutPoint. addTwoImageLayouts uses it on points of its
	 * zigzag and staircase outlines.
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
		// Factor 2.9882812 is just under 3060 / 1024. 512 gives 1529.99998 and rounds to 1530, 256
		// gives 765, 1024 gives 3060, and 150 gives 448.24, which rounds to 448.
		Point p = new Point((int) (x * 2.9882812f + .5f),
				(int) (y * 2.9882812f + .5f));
		lp.setPoint(p);
		return lp;
	}

	@Override
	public int getCount() {
		// Counts whatever the last build left in the list; valid getItem positions are 0 up to
		// this value minus one.
		return layouts.size();
	}

	/**
	 * Scaled counterpart of makePointFlagged, used by the g2_n_3 staircase.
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
	 * Only stores the size in canvasWidth and canvasHeight. Nothing is rebuilt, so buildLayouts
	 * must run again with pageOrderId 1 for the aspect preset to appear. Zero or negative values
	 * suppress that preset.
	 */
	public void setCanvasSize(int width, int height) {
		this.canvasWidth = width;
		this.canvasHeight = height;
	}

    // Adds the two-image layouts and returns the next free page index.
    public final int addTwoImageLayouts(int margin, int padding, int corner, int startIndex) {
        // g2_2: left and right halves split at x 1530. The earlier layers in this method take
        // corner in the second slot, where most other builders pass 10.
        List<ImageLayer> layers = new ArrayList<>();
        List<LayoutPoint> points1 = new ArrayList<>();
        points1.add(makePoint(0, 0));
        points1.add(makePoint(1530, 0));
        points1.add(makePoint(1530, 3060));
        points1.add(makePoint(0, 3060));
        layers.add(new ImageLayer(points1, corner, padding, margin));
        List<LayoutPoint> points2 = new ArrayList<>();
        points2.add(makePoint(1530, 0));
        points2.add(makePoint(3060, 0));
        points2.add(makePoint(3060, 3060));
        points2.add(makePoint(1530, 3060));
        layers.add(new ImageLayer(points2, corner, padding, margin));
        layouts.add(createLayout("g2_2", CollageLayouts.Category.TITLE, "editorlay/g2_2.png", layers, corner, startIndex, padding));
        // Each layout is followed by a counter one higher than the last, so positions run on from
        // startIndex.
        int index1 = startIndex + 1;

        // g2_1: top and bottom halves split at y 1530.
        List<ImageLayer> layers3 = new ArrayList<>();
        List<LayoutPoint> points4 = new ArrayList<>();
        points4.add(makePoint(0, 0));
        points4.add(makePoint(3060, 0));
        points4.add(makePoint(3060, 1530));
        points4.add(makePoint(0, 1530));
        layers3.add(new ImageLayer(points4, corner, padding, margin));
        List<LayoutPoint> points5 = new ArrayList<>();
        points5.add(makePoint(0, 1530));
        points5.add(makePoint(3060, 1530));
        points5.add(makePoint(3060, 3060));
        points5.add(makePoint(0, 3060));
        layers3.add(new ImageLayer(points5, corner, padding, margin));
        layouts.add(createLayout("g2_1", CollageLayouts.Category.TITLE, "editorlay/g2_1.png", layers3, corner, index1, padding));
        int index2 = index1 + 1;

        // g2_x_3: two 1250 by 1980 frames. The left one sits lower, at y 880..2860, and the right
        // higher, at 210..2190, with a 190 gap between x 1420 and 1610.
        List<ImageLayer> layers6 = new ArrayList<>();
        List<LayoutPoint> points7 = new ArrayList<>();
        points7.add(makePoint(170, 880));
        points7.add(makePoint(1420, 880));
        points7.add(makePoint(1420, 2860));
        points7.add(makePoint(170, 2860));
        layers6.add(new ImageLayer(points7, corner, padding, margin));
        List<LayoutPoint> points8 = new ArrayList<>();
        points8.add(makePoint(1610, 210));
        points8.add(makePoint(2860, 210));
        points8.add(makePoint(2860, 2190));
        points8.add(makePoint(1610, 2190));
        layers6.add(new ImageLayer(points8, corner, padding, margin));
        layouts.add(createLayout("g2_x_3", CollageLayouts.Category.TITLE, "editorlay/Artboard2_3.png", layers6, corner, index2, padding));
        int index3 = index2 + 1;

        // g2_n_x: two 1970 by 1230 frames. The top one runs x 240..2210 and the bottom x
        // 830..2800, at y 200..1430 and 1630..2860.
        List<ImageLayer> layers9 = new ArrayList<>();
        List<LayoutPoint> points10 = new ArrayList<>();
        points10.add(makePoint(240, 200));
        points10.add(makePoint(2210, 200));
        points10.add(makePoint(2210, 1430));
        points10.add(makePoint(240, 1430));
        layers9.add(new ImageLayer(points10, corner, padding, margin));
        List<LayoutPoint> points11 = new ArrayList<>();
        points11.add(makePoint(830, 1630));
        points11.add(makePoint(2800, 1630));
        points11.add(makePoint(2800, 2860));
        points11.add(makePoint(830, 2860));
        layers9.add(new ImageLayer(points11, corner, padding, margin));
        layouts.add(createLayout("g2_n_x", CollageLayouts.Category.TITLE, "editorlay/Artboard2_1.png", layers9, corner, index3, padding));
        int index4 = index3 + 1;

        List<ImageLayer> layers12 = new ArrayList<>();
        List<LayoutPoint> points13 = new ArrayList<>();
        points13.add(makePoint(94, 208));
        points13.add(makePoint(2316, 208));
        points13.add(makePoint(2316, 2127));
        points13.add(makePoint(94, 2127));
        // Mask layers use the other constructor. It takes 0 where corner goes, padding twice so
        // margin is not passed, then an asset path and context. Both frames reuse the same heart
        // mask at different sizes, 2222 by 1919 and 1268 by 1146, and they overlap in x
        // 1682..2316, y 1723..2127.
        layers12.add(new ImageLayer(points13,  0, padding, padding, "editorlay/editorlaybase/mask_heart1.png", context));
        List<LayoutPoint> points14 = new ArrayList<>();
        points14.add(makePoint(1682, 1723));
        points14.add(makePoint(2950, 1723));
        points14.add(makePoint(2950, 2869));
        points14.add(makePoint(1682, 2869));
        layers12.add(new ImageLayer(points14, 0, padding, padding, "editorlay/editorlaybase/mask_heart1.png", context));
        layouts.add(createLayout("g2_n_7", CollageLayouts.Category.TITLE, "editorlay/g2_n_7.png", layers12, corner, index4, padding));
        int index5 = index4 + 1;

        // g2_n_8: a full-page layer with an 847-unit square at x and y 1744..2591 in the lower
        // right.
        List<ImageLayer> layers15 = new ArrayList<>();
        List<LayoutPoint> points16 = new ArrayList<>();
        points16.add(makePoint(0, 0));
        points16.add(makePoint(3060, 0));
        points16.add(makePoint(3060, 3060));
        points16.add(makePoint(0, 3060));
        layers15.add(new ImageLayer(points16, corner, padding, margin));
        List<LayoutPoint> points17 = new ArrayList<>();
        points17.add(makePoint(1744, 1744));
        points17.add(makePoint(2591, 1744));
        points17.add(makePoint(2591, 2591));
        points17.add(makePoint(1744, 2591));
        ImageLayer layer1 = new ImageLayer(points17, corner, padding, margin);
        // Only the inner square is marked floating and not swappable; the full-page layer under it
        // gets neither call.
        layer1.setFloating(true);
        layer1.setSwappable(false);
        layers15.add(layer1);
        layouts.add(createLayout("g2_n_8", CollageLayouts.Category.TITLE, "editorlay/g2_n_8.png", layers15, corner, index5, padding));
        int index6 = index5 + 1;

        // g2_n_9: a full-page layer with the g3_n_4 outer diamond, tips 1190 from the centre,
        // marked floating and not swappable.
        List<ImageLayer> layers18 = new ArrayList<>();
        List<LayoutPoint> points19 = new ArrayList<>();
        points19.add(makePoint( 0, 0));
        points19.add(makePoint(3060, 0));
        points19.add(makePoint(3060, 3060));
        points19.add(makePoint(0, 3060));
        layers18.add(new ImageLayer(points19, corner, padding, margin));
        List<LayoutPoint> points20 = new ArrayList<>();
        points20.add(makePoint(1530, 340));
        points20.add(makePoint(2720, 1530));
        points20.add(makePoint(1530, 2720));
        points20.add(makePoint(340,1530));
        ImageLayer layer2 = new ImageLayer(points20, corner, padding, margin);
        layer2.setFloating(true);
        layer2.setSwappable(false);
        layers18.add(layer2);
        layouts.add(createLayout("g2_n_9", CollageLayouts.Category.TITLE, "editorlay/g2_n_9.png", layers18, corner, index6, padding));
        int index7 = index6 + 1;

        // g2_n_10: a full-page layer with a downward triangle, (398, 760), (2662, 760), (1530,
        // 2720), 2264 wide and 1960 tall. It is not marked floating.
        List<ImageLayer> layers21 = new ArrayList<>();
        List<LayoutPoint>  points22 = new ArrayList<>();
        points22.add(makePoint(0,0));
        points22.add(makePoint(3060,0));
        points22.add(makePoint(3060,3060));
        points22.add(makePoint(0,3060));
        layers21.add(new ImageLayer(points22, corner, padding, margin));
        List<LayoutPoint>  points23 = new ArrayList<>();
        points23.add(makePoint(398,760));
        points23.add(makePoint(2662,760));
        // 3060/2 is integer division, giving 1530. Both top corners sit 1132 from this apex, so
        // the triangle is symmetric about the centre.
        points23.add(makePoint((3060/2),2720));
        layers21.add(new ImageLayer(points23, corner, padding, margin));
        layouts.add(createLayout("g2_n_10", CollageLayouts.Category.TITLE,  "editorlay/g2_n_10.png", layers21, corner, index7, padding));
        int index8 = index7+1;

        // g2_n_11: a full-page layer with a six-point outline, tips at y 284 and 2777 on x 1530
        // and vertical sides at x 450 and 2610. It is marked floating and not swappable.
        List<ImageLayer> layers24 = new ArrayList<>();
        List<LayoutPoint>  points25 = new ArrayList<>();
        points25.add(makePoint( 0, 0));
        points25.add(makePoint(3060,0));
        points25.add(makePoint(3060,3060));
        points25.add(makePoint(0,3060));
        layers24.add(new ImageLayer(points25, corner, padding, margin));
        List<LayoutPoint>  points26 = new ArrayList<>();
        points26.add(makePoint( 450,906));
        points26.add(makePoint((3060/2),284));
        points26.add(makePoint(2610,906));
        points26.add(makePoint(2610,2154));
        points26.add(makePoint((3060/2),2777));
        points26.add(makePoint(450,2154));
        ImageLayer layer3 = new ImageLayer(points26, corner, padding, margin);
        layer3.setFloating(true);
        layer3.setSwappable(false);
        layers24.add(layer3);
        layouts.add(createLayout("g2_n_11", CollageLayouts.Category.TITLE, "editorlay/g2_n_11.png", layers24, corner, index8, padding));
        int index9 = index8+1;

        // g2_n_12: a full-page layer with an eight-point outline whose top dips to 776 at x 1530
        // and closes at (1530, 2756). Its sides use the same x 386 and 2674 as g3_n_6.
        List<ImageLayer> layers27 = new ArrayList<>();
        List<LayoutPoint>  points28 = new ArrayList<>();
        points28.add(makePoint(0, 0));
        points28.add(makePoint(3060,0));
        points28.add(makePoint(3060,3060));
        points28.add(makePoint(0,3060));
        layers27.add(new ImageLayer(points28, corner, padding, margin));
        List<LayoutPoint>  points29 = new ArrayList<>();
        points29.add(makePoint(386,932));
        points29.add(makePoint(926,475));
        points29.add(makePoint((3060/2),776));
        points29.add(makePoint(2133,475));
        points29.add(makePoint(2674,932));
        points29.add(makePoint(2674,1740));
        points29.add(makePoint((3060/2),2756));
        points29.add(makePoint(386,1740));
        layers27.add(new ImageLayer(points29, corner, padding, margin));
        layouts.add(createLayout("g2_n_12", CollageLayouts.Category.TITLE, "editorlay/g2_n_12.png", layers27, corner, index9, padding));
        int index10 = index9+1;

        // g2_n_6: two pieces meeting along x 1530 from y 0 to 2478. Their outer edges start at y
        // 682, so the top forms a peak at the centre.
        List<ImageLayer> layers30 = new ArrayList<>();
        List<LayoutPoint>  points31 = new ArrayList<>();
        points31.add(makePoint(0,682));
        points31.add(makePoint(1530,0));
        points31.add(makePoint((3060/2),2478));
        points31.add(makePoint(0, 3060));
        layers30.add(new ImageLayer(points31, corner, padding, margin));
        List<LayoutPoint>  points32 = new ArrayList<>();
        points32.add(makePoint((3060/2),0));
        points32.add(makePoint(3060,682));
        points32.add(makePoint(3060, 3060));
        points32.add(makePoint((3060/2),2478));
        layers30.add(new ImageLayer(points32, corner, padding, margin));
        layouts.add(createLayout("g2_n_6", CollageLayouts.Category.TITLE,"editorlay/g2_n_6.png", layers30, corner, index10, padding));
        int index11 = index10+1;


        // g2_n_4: a top piece y 0..1872 and a bottom piece y 1188..3060, overlapping in a 684-high
        // band.
        List<ImageLayer> layers33 = new ArrayList<>();
        List<LayoutPoint>  points34 = new ArrayList<>();
        points34.add(makePoint(0, 0));
        points34.add(makePoint(3060,0));
        points34.add(makePoint(3060,1872));
        points34.add(makePoint(0,1872));
        // Each overlapping half gets its own mask image and passes 0, padding, padding like the
        // other masked layers here.
        layers33.add(new ImageLayer(points34, 0, padding, padding, "editorlay/editorlaybase/2/g2_n_4/img1.png", context));
        List<LayoutPoint>  points35 = new ArrayList<>();
        points35.add(makePoint(0, 1188));
        points35.add(makePoint(3060,1188));
        points35.add(makePoint(3060,3060));
        points35.add(makePoint(0,3060));
        layers33.add(new ImageLayer(points35, 0, padding, padding, "editorlay/editorlaybase/2/g2_n_4/img2.png", context));
        layouts.add(createLayout("g2_n_4", CollageLayouts.Category.TITLE, "editorlay/g2_n_4.png", layers33, corner, index11, padding));
        int index12 = index11+1;

        // g2_n_5: the g2_n_4 overlap turned vertical, x 0..1872 and 1188..3060.
        List<ImageLayer> layers36 = new ArrayList<>();
        List<LayoutPoint>  points37 = new ArrayList<>();
        points37.add(makePoint(0, 0));
        points37.add(makePoint(1872,0));
        points37.add(makePoint(1872,3060));
        points37.add(makePoint(0, 3060));
        layers36.add(new ImageLayer(points37, 0, padding, padding, "editorlay/editorlaybase/2/g2_n_5/1.png", context));
        List<LayoutPoint>  points38 = new ArrayList<>();
        points38.add(makePoint(1188,0));
        points38.add(makePoint(3060, 0));
        points38.add(makePoint(3060,3060));
        points38.add(makePoint(1188,3060));
        layers36.add(new ImageLayer(points38, 0, padding, padding, "editorlay/editorlaybase/2/g2_n_5/2.png", context));
        layouts.add(createLayout("g2_n_5", CollageLayouts.Category.TITLE, "editorlay/g2_n_5.png", layers36, corner, index12, padding));
        int index13 = index12+1;

        // g2_x_2 mirrors g2_n_x. The top frame runs x 830..2800 and the bottom one x 240..2210.
        List<ImageLayer> layers39 = new ArrayList<>();
        List<LayoutPoint>  points40 = new ArrayList<>();
        points40.add(makePoint(830, 200));
        points40.add(makePoint(2800,200));
        points40.add(makePoint(2800,1430));
        points40.add(makePoint(830, 1430));
        layers39.add(new ImageLayer(points40, corner, padding, margin));
        List<LayoutPoint>  points41 = new ArrayList<>();
        points41.add(makePoint( 240, 1630));
        points41.add(makePoint(2210,1630));
        points41.add(makePoint(2210,2860));
        points41.add(makePoint(240, 2860));
        layers39.add(new ImageLayer(points41, corner, padding, margin));
        layouts.add(createLayout("g2_x_2", CollageLayouts.Category.TITLE, "editorlay/Artboard2_2.png", layers39, corner, index13, padding));
        int index14 = index13+1;

        // g2_x_4: two 1250 by 1980 frames. The left one is higher, at y 210..2190, and the right
        // lower, at 940..2920.
        List<ImageLayer> layers42 = new ArrayList<>();
        List<LayoutPoint>  points43 = new ArrayList<>();
        points43.add(makePoint(180,210));
        points43.add(makePoint(1430,210));
        points43.add(makePoint(1430,2190));
        points43.add(makePoint(180, 2190));
        layers42.add(new ImageLayer(points43, corner, padding, margin));
        List<LayoutPoint>  points44 = new ArrayList<>();
        points44.add(makePoint(1640,940));
        points44.add(makePoint(2890,940));
        points44.add(makePoint(2890,2920));
        points44.add(makePoint(1640, 2920));
        layers42.add(new ImageLayer(points44, corner, padding, margin));
        layouts.add(createLayout("g2_x_4", CollageLayouts.Category.TITLE,"editorlay/Artboard2_4.png", layers42, corner, index14, padding));
        int index15 = index14+1;

        // g2_x_6: two columns at y 290..2810, x 220..1440 (1220 wide) and 1640..2840 (1200 wide).
        List<ImageLayer> layers45 = new ArrayList<>();
        List<LayoutPoint>  points46 = new ArrayList<>();
        points46.add(makePoint(220,290));
        points46.add(makePoint(1440,290));
        points46.add(makePoint(1440,2810));
        points46.add(makePoint(220, 2810));
        layers45.add(new ImageLayer(points46, corner, padding, margin));
        List<LayoutPoint>  points47 = new ArrayList<>();
        points47.add(makePoint(1640,290));
        points47.add(makePoint(2840,290));
        points47.add(makePoint(2840,2810));
        points47.add(makePoint(1640, 2810));
        layers45.add(new ImageLayer(points47, corner, padding, margin));
        layouts.add(createLayout("g2_x_6", CollageLayouts.Category.TITLE,"editorlay/Artboard2_6.png", layers45, corner, index15, padding));
        int index16 = index15+1;

        // g2_x_10: two 2540 by 1250 bands at x 260..2800, y 180..1430 and 1620..2870.
        List<ImageLayer> layers48 = new ArrayList<>();
        List<LayoutPoint>  points49 = new ArrayList<>();
        points49.add(makePoint(260,180));
        points49.add(makePoint(2800,180));
        points49.add(makePoint(2800,1430));
        points49.add(makePoint(260, 1430));
        layers48.add(new ImageLayer(points49, corner, padding, margin));
        List<LayoutPoint>  points50 = new ArrayList<>();
        points50.add(makePoint(260, 1620));
        points50.add( makePoint(2800, 1620));
        points50.add( makePoint(2800, 2870));
        points50.add( makePoint(260, 2870));
        layers48.add(new ImageLayer(points50, corner, padding, margin));
        layouts.add(createLayout("g2_x_10", CollageLayouts.Category.TITLE,"editorlay/Artboard2_10.png",layers48, corner, index16, padding));
        int index17 = index16+1;


        // g2_n_1: two pieces split by a zigzag that alternates between y 1310 and 1747 in steps of
        // about 437. The first piece closes over the top edge and the second over the bottom edge.
        List<ImageLayer>  layers51 = new ArrayList<>();
        List<LayoutPoint>  points52 = new ArrayList<>();
        points52.add(makePoint(0, 0));
        points52.add(makePoint(0,1310));
        // The flagged points in each piece are set by hand. Here they are the ones at x 437, 874,
        // 2620 and 3060; the second piece flags a different set.
        points52.add(makePointFlagged(437, 1747, true));
        points52.add(makePointFlagged(874, 1310, true));
        points52.add(makePoint(1310,1747));
        points52.add(makePoint(1747,1310));
        points52.add(makePoint(2184, 1747));
        points52.add(makePointFlagged(2620, 1310, true));
        points52.add(makePointFlagged(3060, 1747, true));
        points52.add(makePoint(3060,0));
        layers51.add((new ImageLayer(points52, 10, padding, margin)));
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
        layers51.add((new ImageLayer(points53, 10, padding, margin)));
        layouts.add(createLayout("g2_n_1", CollageLayouts.Category.TITLE,"editorlay/g2_n_1.png",layers51, corner, index17, padding));
        int index18 = index17+1;

        // g2_n_2: a staircase from the bottom left to the top right in 765 steps. The first piece
        // lies above and left of it, the second below and right. Each piece flags the points at
        // its first and last steps.
        List<ImageLayer>  layers54 = new ArrayList<>();
        List<LayoutPoint>  points55 = new ArrayList<>();
        points55.add(makePoint(0, 0));
        points55.add(makePoint(0,3060));
        points55.add(makePointFlagged(765, 3060, true));
        points55.add(makePointFlagged(765, 2295, true));
        points55.add(makePoint(1530, 2295));
        points55.add(makePoint(1530, 1530));
        points55.add(makePoint(2295, 1530));
        points55.add(makePointFlagged(2295, 765, true));
        points55.add(makePointFlagged(3060, 765, true));
        points55.add(makePoint(3060,0));
        layers54.add((new ImageLayer(points55, 10, padding, margin)));
        List<LayoutPoint>  points56 = new ArrayList<>();
        points56.add(makePoint(765, 3060));
        points56.add(makePointFlagged(765, 2295, true));
        points56.add(makePointFlagged(1530, 2295, true));
        points56.add(makePoint(1530,1530));
        points56.add(makePointFlagged(2295, 1530, true));
        points56.add(makePointFlagged(2295, 765, true));
        points56.add(makePoint(3060,765));
        points56.add(makePoint(3060, 3060));
        layers54.add((new ImageLayer(points56, 10, padding, margin)));
        layouts.add(createLayout("g2_n_2", CollageLayouts.Category.TITLE, "editorlay/g2_n_2.png",layers54, corner, index18, padding));
        int index19 = index18+1;

        // g2_n_3: a staircase on the 1024 grid in 256 steps, which is 765 after scaling, with 768
        // mapping to 2295. The pieces lie above-right and below-left of the stairs.
        List<ImageLayer>  layers57 = new ArrayList<>();
        List<LayoutPoint>  points58 = new ArrayList<>();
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
        layers57.add((new ImageLayer(points58, 10, padding, margin)));
        List<LayoutPoint>  points59 = new ArrayList<>();
        points59.add(makeScaledPoint(0, 256));
        points59.add(makeScaledPointFlagged(256, 256, true));
        points59.add(makeScaledPointFlagged(256, 512, true));
        points59.add(makeScaledPoint(512,512));
        points59.add(makeScaledPointFlagged(512, 768, true));
        points59.add(makeScaledPointFlagged(768, 768, true));
        points59.add(makeScaledPoint(768, 1024));
        points59.add(makeScaledPoint(0,1024));
        layers57.add((new ImageLayer(points59, 10, padding, margin)));
        layouts.add(createLayout("g2_n_3", CollageLayouts.Category.TITLE,"editorlay/g2_n_3.png", layers57, corner, index19, padding));
        int index20 = index19+1;

        // g2_5: a vertical split at x 1020, one third and two thirds. From here the layers use 10
        // in the second slot.
        List<ImageLayer>  layers60 = new ArrayList<>();
        List<LayoutPoint>  points61 = new ArrayList<>();
        points61.add(makePoint(0,0));
        points61.add(makePoint(1020,0));
        points61.add(makePoint(1020,3060));
        points61.add(makePoint(0, 3060));
        layers60.add((new ImageLayer(points61, 10, padding, margin)));
        List<LayoutPoint>  points62 = new ArrayList<>();
        points62.add(makePoint(1020, 0));
        points62.add(makePoint(3060, 0));
        points62.add(makePoint(3060, 3060));
        points62.add(makePoint(1020, 3060));
        layers60.add((new ImageLayer(points62, 10, padding, margin)));
        layouts.add(createLayout("g2_5", CollageLayouts.Category.TITLE,"editorlay/g2_5.png", layers60, corner, index20, padding));
        int index21 = index20+1;

        // g2_6: a vertical split at x 2040, two thirds and one third.
        List<ImageLayer>  layers63 = new ArrayList<>();
        List<LayoutPoint>  points64 = new ArrayList<>();
        points64.add(makePoint(0, 0));
        points64.add(makePoint(2040, 0));
        points64.add(makePoint(2040, 3060));
        points64.add( makePoint(0, 3060));
        layers63.add((new ImageLayer(points64, 10, padding, margin)));
        List<LayoutPoint>  points65 = new ArrayList<>();
        points65.add(makePoint(2040, 0));
        points65.add(makePoint(3060, 0));
        points65.add(makePoint(3060, 3060));
        points65.add(makePoint(2040, 3060));
        layers63.add((new ImageLayer(points65, 10, padding, margin)));
        layouts.add(createLayout("g2_6", CollageLayouts.Category.TITLE,"editorlay/g2_6.png", layers63, corner, index21, padding));
        int index22 = index21+1;

        // g2_3: a horizontal split at y 1020.
        List<ImageLayer>  layers66 = new ArrayList<>();
        List<LayoutPoint>  points67 = new ArrayList<>();
        points67.add(makePoint( 0, 0));
        points67.add(makePoint(3060, 0));
        points67.add(makePoint(3060, 1020));
        points67.add(makePoint(0, 1020));
        layers66.add((new ImageLayer(points67, 10, padding, margin)));
        List<LayoutPoint>  points68 = new ArrayList<>();
        points68.add(makePoint(0, 1020));
        points68.add(makePoint(3060, 1020));
        points68.add(makePoint(3060, 3060));
        points68.add(makePoint(0, 3060));
        layers66.add((new ImageLayer(points68, 10, padding, margin)));
        layouts.add(createLayout("g2_3", CollageLayouts.Category.TITLE,"editorlay/g2_3.png",layers66, corner, index22, padding));
        int index23 = index22+1;

        // g2_4: a horizontal split at y 2040.
        List<ImageLayer>  layers69 = new ArrayList<>();
        List<LayoutPoint>  points70 = new ArrayList<>();
        points70.add(makePoint(0, 0));
        points70.add(makePoint(3060, 0));
        points70.add(makePoint(3060, 2040));
        points70.add(makePoint( 0,2040));
        layers69.add((new ImageLayer(points70, 10, padding, margin)));
        List<LayoutPoint>  points71 = new ArrayList<>();
        points71.add(makePoint(0, 2040));
        points71.add(makePoint(3060, 2040));
        points71.add(makePoint( 3060, 3060));
        points71.add(makePoint(0, 3060));
        layers69.add((new ImageLayer(points71, 10, padding, margin)));
        layouts.add(createLayout("g2_4", CollageLayouts.Category.TITLE,"editorlay/g2_4.png", layers69, corner, index23, padding));
        int index24 = index23+1;

        // g2_7: a horizontal split at y 2295, three quarters above and one quarter below.
        List<ImageLayer>  layers72 = new ArrayList<>();
        List<LayoutPoint>  points73 = new ArrayList<>();
        points73.add(makePoint(0, 0));
        points73.add(makePoint(3060, 0));
        points73.add(makePoint(3060, 2295));
        points73.add(makePoint(0, 2295));
        layers72.add((new ImageLayer(points73, 10, padding, margin)));
        List<LayoutPoint>  points74 = new ArrayList<>();
        points74.add(makePoint(0, 2295));
        points74.add(makePoint(3060, 2295));
        points74.add(makePoint(3060, 3060));
        points74.add(makePoint(0, 3060));
        layers72.add((new ImageLayer(points74, 10, padding, margin)));
        layouts.add(createLayout("g2_7", CollageLayouts.Category.TITLE, "editorlay/g2_7.png", layers72, corner, index24, padding));

        // Another layout named g2_n_4 with the g2_n_4 thumbnail. It has the same overlapping
        // outlines as the earlier one but takes its masks from img2_9_1 and img2_9_2.
        List<ImageLayer>  layers75 = new ArrayList<>();
        List<LayoutPoint>  points76 = new ArrayList<>();
        points76.add(makePoint(0, 0));
        points76.add(makePoint(3060,0));
        points76.add( makePoint(3060, 1872));
        points76.add(makePoint( 0, 1872));
        layers75.add((new ImageLayer(points76, 0, padding, padding, "editorlay/editorlaybase/img2_9_1.png", context)));
        List<LayoutPoint>  points77 = new ArrayList<>();
        points77.add(makePoint(0, 1188));
        points77.add(makePoint(3060,1188));
        points77.add(makePoint( 3060,3060));
        points77.add(makePoint( 0,3060));
        layers75.add((new ImageLayer(points77, 0, padding, padding, "editorlay/editorlaybase/img2_9_2.png", context)));
        layouts.add(createLayout("g2_n_4", CollageLayouts.Category.TITLE,"editorlay/g2_n_4.png", layers75, corner, index24, padding));
        int index25 = index24 + 1;
        // Vertical overlapping halves like g2_n_5, but with points listed from (0, 0) straight
        // down, the reverse winding of g2_n_5. It also takes the g2_n_4 name and thumbnail.
        List<ImageLayer>  layers78 = new ArrayList<>();
        List<LayoutPoint>  points79 = new ArrayList<>();
        points79.add(makePoint( 0, 0));
        points79.add(makePoint(0,3060));
        points79.add(makePoint(1872,3060));
        points79.add(makePoint(1872,0));
        layers78.add((new ImageLayer(points79, 0, padding, padding, "editorlay/editorlaybase/img2_10_1.png", context)));
        List<LayoutPoint>  points80 = new ArrayList<>();
        points80.add(makePoint(1188,0));
        points80.add(makePoint(1188,3060));
        points80.add(makePoint( 3060,3060));
        points80.add( makePoint( 3060,0));
        layers78.add((new ImageLayer(points80, 0, padding, padding, "editorlay/editorlaybase/img2_10_2.png", context)));
        layouts.add(createLayout("g2_n_4", CollageLayouts.Category.TITLE,"editorlay/g2_n_4.png", layers78, corner, index25, padding));
        // Returns one past the last counter; with startIndex 0 this is 26.
        return index25 + 1;
    }

    // Adds the five-piece layouts and returns the order position of the last one added.
    public final int buildLayouts2(int margin, int padding, int corner, int orderPosition) {
        // layers and layer are reused for every layout. layers is reassigned to a new list before
        // each one, so lists already given to createLayout are not touched again.
        List<ImageLayer> layers;
        ImageLayer layer;

        // g5_n_0: four quadrant layers, each with its own mask asset, plus a fifth frame layer.
        layers = new ArrayList<ImageLayer>();

        List<LayoutPoint> vertices1st = new ArrayList<LayoutPoint>();
        vertices1st.add(makePoint(0, 0));
        vertices1st.add(makePoint(1530, 0));
        vertices1st.add(makePoint(1530, 1530));
        vertices1st.add(makePoint(0, 1530));
        // Quadrant layers carry mask assets yet use 10, padding, margin, unlike the 0, padding,
        // padding masked layers in addTwoImageLayouts. List order is top-left, bottom-left,
        // top-right, bottom-right.
        layer = new ImageLayer(vertices1st, 10, padding, margin, "editorlay/editorlaybase/5/g_5_h/img1.png", context);
        layers.add(layer);

        List<LayoutPoint> vertices2nd = new ArrayList<LayoutPoint>();
        vertices2nd.add(makePoint(0, 1530));
        vertices2nd.add(makePoint(1530, 1530));
        vertices2nd.add(makePoint(1530, 3060));
        vertices2nd.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices2nd, 10, padding, margin, "editorlay/editorlaybase/5/g_5_h/img4.png", context);
        layers.add(layer);

        List<LayoutPoint> vertices3rd = new ArrayList<LayoutPoint>();
        vertices3rd.add(makePoint(1530, 0));
        vertices3rd.add(makePoint(3060, 0));
        vertices3rd.add(makePoint(3060, 1530));
        vertices3rd.add(makePoint(1530, 1530));
        layer = new ImageLayer(vertices3rd, 10, padding, margin, "editorlay/editorlaybase/5/g_5_h/img2.png", context);
        layers.add(layer);

        List<LayoutPoint> vertices4th = new ArrayList<LayoutPoint>();
        vertices4th.add(makePoint(1530, 1530));
        vertices4th.add(makePoint(3060, 1530));
        vertices4th.add(makePoint(3060, 3060));
        vertices4th.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices4th, 10, padding, margin, "editorlay/editorlaybase/5/g_5_h/img3.png", context);
        layers.add(layer);

        //Frame
        List<LayoutPoint> verticesFrame = new ArrayList<LayoutPoint>();
        // Frame outline x 622..2437, y 764..2295, centred on 1529.5 in both axes and overlapping
        // all four quadrants.
        verticesFrame.add(makePoint(622, 764));
        verticesFrame.add(makePoint(2437, 764));
        verticesFrame.add(makePoint(2437, 2295));
        verticesFrame.add(makePoint(622, 2295));
        layer = new ImageLayer(verticesFrame, 10, padding, margin, "editorlay/editorlaybase/5/g_5_h/img5.png", context);
        // The frame is marked not selectable; the four quadrants are left as they are.
        layer.setSelectable(false);
        layers.add(layer);
        layouts.add(createLayout("g5_n_0", CollageLayouts.Category.TITLE, "editorlay/g5_n_0.png", layers, corner, orderPosition, padding));
        // Moves to the position for the next layout; every layout in this method is followed by
        // one increment except the last.
        orderPosition++;

        //g5_n_3
        layers = new ArrayList<ImageLayer>();
        // g5_n_3: four trapezoids from the page edges to an inner square at about 934..2123,
        // followed by a frame layer. All use 0, padding, padding with their own mask assets.
        List<LayoutPoint> vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(0, 0));
        vertices.add(makePoint(3060, 0));
        vertices.add(makePoint(2123, 935));
        vertices.add(makePoint(934, 935));
        layer = new ImageLayer(vertices, 0, padding, padding, "editorlay/editorlaybase/5/g5_n_3/1.png", context);
        layers.add(layer);
        vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(3060, 0));
        vertices.add(makePoint(3060, 3060));
        vertices.add(makePoint(2123, 2124));
        vertices.add(makePoint(2122, 934));
        layer = new ImageLayer(vertices, 0, padding, padding, "editorlay/editorlaybase/5/g5_n_3/2.png", context);
        layers.add(layer);
        vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(934, 2123));
        vertices.add(makePoint(2125, 2123));
        vertices.add(makePoint(3060, 3060));
        vertices.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices, 0, padding, padding, "editorlay/editorlaybase/5/g5_n_3/4.png", context);
        layers.add(layer);
        vertices = new ArrayList<LayoutPoint>();
        vertices.add(makePoint(0, 0));
        vertices.add(makePoint(937, 935));
        vertices.add(makePoint(937, 2123));
        vertices.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices, 0, padding, padding, "editorlay/editorlaybase/5/g5_n_3/5.png", context);
        layers.add(layer);

        vertices = new ArrayList<LayoutPoint>();
        // The centre frame runs 689..2372, reaching about 245 past the trapezoids' inner edges on
        // every side, and is marked not selectable.
        vertices.add(makePoint(689, 689));
        vertices.add(makePoint(2372, 689));
        vertices.add(makePoint(2372, 2372));
        vertices.add(makePoint(689, 2372));
        layer = new ImageLayer(vertices, 0, padding, padding, "editorlay/editorlaybase/5/g5_n_3/3.png", context);
        layer.setSelectable(false);
        layers.add(layer);
        layouts.add(createLayout("g5_n_3", CollageLayouts.Category.TITLE, "editorlay/g5_n_3.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_n_1
        layers = new ArrayList<ImageLayer>();
        // g5_n_1: four quadrant layers with g_5x mask assets, in the same list order as g5_n_0.
        List<LayoutPoint> vertices1s = new ArrayList<LayoutPoint>();
        vertices1s.add(makePoint(0, 0));
        vertices1s.add(makePoint(1530, 0));
        vertices1s.add(makePoint(1530, 1530));
        vertices1s.add(makePoint(0, 1530));
        layer = new ImageLayer(vertices1s, 10, padding, margin, "editorlay/editorlaybase/5/g_5x/img2.png", context);
        layers.add(layer);
        List<LayoutPoint> vertices2n = new ArrayList<LayoutPoint>();
        vertices2n.add(makePoint(0, 1530));
        vertices2n.add(makePoint(1530, 1530));
        vertices2n.add(makePoint(1530, 3060));
        vertices2n.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices2n, 10, padding, margin, "editorlay/editorlaybase/5/g_5x/img3.png", context);
        layers.add(layer);
        List<LayoutPoint> vertices3r = new ArrayList<LayoutPoint>();
        vertices3r.add(makePoint(1530, 0));
        vertices3r.add(makePoint(3060, 0));
        vertices3r.add(makePoint(3060, 1530));
        vertices3r.add(makePoint(1530, 1530));
        layer = new ImageLayer(vertices3r, 10, padding, margin, "editorlay/editorlaybase/5/g_5x/img4.png", context);
        layers.add(layer);
        List<LayoutPoint> vertices4t = new ArrayList<LayoutPoint>();
        vertices4t.add(makePoint(1530, 1530));
        vertices4t.add(makePoint(3060, 1530));
        vertices4t.add(makePoint(3060, 3060));
        vertices4t.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices4t, 10, padding, margin, "editorlay/editorlaybase/5/g_5x/img5.png", context);
        layers.add(layer);

        //Frame
        List<LayoutPoint> titleVertices = new ArrayList<LayoutPoint>();
        // Frame x and y 838..2222, a 1384 square centred on 1530, using the circle mask and marked
        // not selectable.
        titleVertices.add(makePoint(838, 838));
        titleVertices.add(makePoint(2222, 838));
        titleVertices.add(makePoint(2222, 2222));
        titleVertices.add(makePoint(838, 2222));
        layer = new ImageLayer(titleVertices, 10, padding, margin, "editorlay/editorlaybase/mask_circle.png", context);
        layer.setSelectable(false);
        layers.add(layer);
        layouts.add(createLayout("g5_n_1", CollageLayouts.Category.TITLE, "editorlay/g5_n_1.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_n_2
        layers = new ArrayList<ImageLayer>();
        // g5_n_2 on the 1024 grid: four trapezoids around a centre square at 256..768, which
        // scales to 765..2295, a 1530 square. No mask assets.
        List<LayoutPoint> v1 = new ArrayList<LayoutPoint>();
        v1.add(makeScaledPoint(0, 0));
        v1.add(makeScaledPoint(1024, 0));
        v1.add(makeScaledPoint(768, 256));
        v1.add(makeScaledPoint(256, 256));
        layer = new ImageLayer(v1, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2 = new ArrayList<LayoutPoint>();
        v2.add(makeScaledPoint(0, 0));
        v2.add(makeScaledPoint(256, 256));
        v2.add(makeScaledPoint(256, 768));
        v2.add(makeScaledPoint(0, 1024));
        layer = new ImageLayer(v2, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3 = new ArrayList<LayoutPoint>();
        v3.add(makeScaledPoint(1024, 0));
        v3.add(makeScaledPoint(1024, 1024));
        v3.add(makeScaledPoint(768, 768));
        v3.add(makeScaledPoint(768, 256));
        layer = new ImageLayer(v3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4 = new ArrayList<LayoutPoint>();
        v4.add(makeScaledPoint(256, 768));
        v4.add(makeScaledPoint(768, 768));
        v4.add(makeScaledPoint(1024, 1024));
        v4.add(makeScaledPoint(0, 1024));
        layer = new ImageLayer(v4, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5 = new ArrayList<LayoutPoint>();
        v5.add(makeScaledPoint(256, 256));
        v5.add(makeScaledPoint(768, 256));
        v5.add(makeScaledPoint(768, 768));
        v5.add(makeScaledPoint(256, 768));
        layer = new ImageLayer(v5, 10, padding, margin);
        layers.add(layer);
        layouts.add(createLayout("g5_n_2", CollageLayouts.Category.TITLE, "editorlay/g5_n_2.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_14
        layers = new ArrayList<ImageLayer>();
        // g5_14: a top row of two 1530 by 1020 cells, a full-width middle band, and a bottom row
        // of two cells.
        List<LayoutPoint> vertices1st2 = new ArrayList<LayoutPoint>();
        vertices1st2.add(makePoint(0, 0));
        vertices1st2.add(makePoint(1530, 0));
        vertices1st2.add(makePoint(1530, 1020));
        vertices1st2.add(makePoint(0, 1020));
        layer = new ImageLayer(vertices1st2, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices2nd2 = new ArrayList<LayoutPoint>();
        vertices2nd2.add(makePoint(1530, 0));
        vertices2nd2.add(makePoint(3060, 0));
        vertices2nd2.add(makePoint(3060, 1020));
        vertices2nd2.add(makePoint(1530, 1020));
        layer = new ImageLayer(vertices2nd2, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices3rd2 = new ArrayList<LayoutPoint>();
        vertices3rd2.add(makePoint(0, 1020));
        vertices3rd2.add(makePoint(3060, 1020));
        vertices3rd2.add(makePoint(3060, 2040));
        vertices3rd2.add(makePoint(0, 2040));
        layer = new ImageLayer(vertices3rd2, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices14 = new ArrayList<LayoutPoint>();
        vertices14.add(makePoint(0, 2040));
        vertices14.add(makePoint(1530, 2040));
        vertices14.add(makePoint(1530, 3060));
        vertices14.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices14, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices144 = new ArrayList<LayoutPoint>();
        vertices144.add(makePoint(1530, 2040));
        vertices144.add(makePoint(3060, 2040));
        vertices144.add(makePoint(3060, 3060));
        vertices144.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices144, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_14", CollageLayouts.Category.TITLE, "editorlay/g5_14.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_n_4
        layers = new ArrayList<ImageLayer>();
        // g5_n_4: a full-page layer with four diamonds around the centre, each reaching 648 from
        // its own centre.
        List<LayoutPoint> v1s = new ArrayList<LayoutPoint>();
        v1s.add(makePoint(0, 0));
        v1s.add(makePoint(3060, 0));
        v1s.add(makePoint(3060, 3060));
        v1s.add(makePoint(0, 3060));
        // In this layout and g5_n_5, only the first two layers take the caller's corner in this
        // slot; the rest pass a fixed 10. Changing corner therefore affects just those two.
        layer = new ImageLayer(v1s, corner, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2s = new ArrayList<LayoutPoint>();
        v2s.add(makePoint(882, 849));
        v2s.add(makePoint(1530, 201));
        v2s.add(makePoint(2178, 849));
        v2s.add(makePoint(1530, 1497));
        layer = new ImageLayer(v2s, corner, padding, margin);
        // Each diamond is marked rotated and not selectable; the full-page layer gets neither
        // call.
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        List<LayoutPoint> vertices3s = new ArrayList<LayoutPoint>();
        // Right diamond centred at (2211, 1530); the next two sit below and to the left of the
        // page centre.
        vertices3s.add(makePoint(1563, 1530));
        vertices3s.add(makePoint(2211, 882));
        vertices3s.add(makePoint(2859, 1530));
        vertices3s.add(makePoint(2211, 2178));
        layer = new ImageLayer(vertices3s, 10, padding, margin);
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        List<LayoutPoint> vertices4s = new ArrayList<LayoutPoint>();
        vertices4s.add(makePoint(882, 2211));
        vertices4s.add(makePoint(1530, 1536));
        vertices4s.add(makePoint(2178, 2211));
        vertices4s.add(makePoint(1530, 2859));
        layer = new ImageLayer(vertices4s, 10, padding, margin);
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        List<LayoutPoint> vertices5s = new ArrayList<LayoutPoint>();
        vertices5s.add(makePoint(201, 1530));
        vertices5s.add(makePoint(849, 882));
        vertices5s.add(makePoint(1497, 1530));
        vertices5s.add(makePoint(849, 2178));
        layer = new ImageLayer(vertices5s, 10, padding, margin);
        layer.setRotated(true);
        layer.setSelectable(false);
        layers.add(layer);

        layouts.add(createLayout("g5_n_4", CollageLayouts.Category.TITLE, "editorlay/g5_n_4.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_n_5
        layers = new ArrayList<ImageLayer>();
        // g5_n_5: a full-page layer with four eight-point outlines in a 2 by 2 arrangement. Each
        // has two top lobes at y 294, a dip between them, and a single bottom point.
        List<LayoutPoint> vertices1s5 = new ArrayList<LayoutPoint>();
        vertices1s5.add(makePoint(0, 0));
        vertices1s5.add(makePoint(3060, 0));
        vertices1s5.add(makePoint(3060, 3060));
        vertices1s5.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices1s5, corner, padding, margin);
        layers.add(layer);

        List<LayoutPoint> verticesPoint = new ArrayList<LayoutPoint>();
        verticesPoint.add(makePoint(271, 519));
        verticesPoint.add(makePoint(538, 294));
        verticesPoint.add(makePoint(834, 441));
        verticesPoint.add(makePoint(1133, 294));
        verticesPoint.add(makePoint(1400, 519));
        verticesPoint.add(makePoint(1400, 919));
        verticesPoint.add(makePoint(834, 1420));
        verticesPoint.add(makePoint(271, 919));
        layer = new ImageLayer(verticesPoint, corner, padding, margin);
        layers.add(layer);
        // Second outline: the first one moved right by 1388, from x 271 to 1659.
        List<LayoutPoint> vertices2s = new ArrayList<LayoutPoint>();
        vertices2s.add(makePoint(1659, 519));
        vertices2s.add(makePoint(1926, 294));
        vertices2s.add(makePoint(2225, 441));
        vertices2s.add(makePoint(2521, 294));
        vertices2s.add(makePoint(2788, 519));
        vertices2s.add(makePoint(2788, 919));
        vertices2s.add(makePoint(2222, 1420));
        vertices2s.add(makePoint(1659, 919));
        layer = new ImageLayer(vertices2s, 10, padding, margin);
        layers.add(layer);

        // Third outline: the first one moved down by 1345, from y 519 to 1864.
        List<LayoutPoint> vertices3s5 = new ArrayList<LayoutPoint>();
        vertices3s5.add(makePoint(271, 1864));
        vertices3s5.add(makePoint(538, 1640));
        vertices3s5.add(makePoint(834, 1788));
        vertices3s5.add(makePoint(1133, 1640));
        vertices3s5.add(makePoint(1400, 1864));
        vertices3s5.add(makePoint(1400, 2265));
        vertices3s5.add(makePoint(834, 2766));
        vertices3s5.add(makePoint(271, 2265));
        layer = new ImageLayer(vertices3s5, 10, padding, margin);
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
        layer = new ImageLayer(vertices4s5, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_n_5", CollageLayouts.Category.TITLE, "editorlay/g5_n_5.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_1
        layers = new ArrayList<ImageLayer>();
        // g5_1: a full-width top band of 1020, then two rows split at x 1530.
        List<LayoutPoint> vertices1st3 = new ArrayList<LayoutPoint>();
        vertices1st3.add(makePoint(0, 0));
        vertices1st3.add(makePoint(3060, 0));
        vertices1st3.add(makePoint(3060, 1020));
        vertices1st3.add(makePoint(0, 1020));
        layer = new ImageLayer(vertices1st3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices2nd3 = new ArrayList<LayoutPoint>();
        vertices2nd3.add(makePoint(0, 1020));
        vertices2nd3.add(makePoint(1530, 1020));
        vertices2nd3.add(makePoint(1530, 2040));
        vertices2nd3.add(makePoint(0, 2040));
        layer = new ImageLayer(vertices2nd3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices3rd3 = new ArrayList<LayoutPoint>();
        vertices3rd3.add(makePoint(1530, 1020));
        vertices3rd3.add(makePoint(3060, 1020));
        vertices3rd3.add(makePoint(3060, 2040));
        vertices3rd3.add(makePoint(1530, 2040));
        layer = new ImageLayer(vertices3rd3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices4th3 = new ArrayList<LayoutPoint>();
        vertices4th3.add(makePoint(0, 2040));
        vertices4th3.add(makePoint(1530, 2040));
        vertices4th3.add(makePoint(1530, 3060));
        vertices4th3.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices4th3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices5th3 = new ArrayList<LayoutPoint>();
        vertices5th3.add(makePoint(1530, 2040));
        vertices5th3.add(makePoint(3060, 2040));
        vertices5th3.add(makePoint(3060, 3060));
        vertices5th3.add(makePoint(1530, 3060));
        layer = new ImageLayer(vertices5th3, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_1", CollageLayouts.Category.TITLE, "editorlay/g5_1.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_2
        layers = new ArrayList<ImageLayer>();
        // g5_2: a 1224-wide left column split at y 1530, and a right column cut into three 1020
        // bands.
        List<LayoutPoint> vertices1st4 = new ArrayList<LayoutPoint>();
        vertices1st4.add(makePoint(0, 0));
        vertices1st4.add(makePoint(1224, 0));
        vertices1st4.add(makePoint(1224, 1530));
        vertices1st4.add(makePoint(0, 1530));
        layer = new ImageLayer(vertices1st4, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices2nd4 = new ArrayList<LayoutPoint>();
        vertices2nd4.add(makePoint(0, 1530));
        vertices2nd4.add(makePoint(1224, 1530));
        vertices2nd4.add(makePoint(1224, 3060));
        vertices2nd4.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices2nd4, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices3rd4 = new ArrayList<LayoutPoint>();
        vertices3rd4.add(makePoint(1224, 0));
        vertices3rd4.add(makePoint(3060, 0));
        vertices3rd4.add(makePoint(3060, 1020));
        vertices3rd4.add(makePoint(1224, 1020));
        layer = new ImageLayer(vertices3rd4, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices4th4 = new ArrayList<LayoutPoint>();
        vertices4th4.add(makePoint(1224, 1020));
        vertices4th4.add(makePoint(3060, 1020));
        vertices4th4.add(makePoint(3060, 2040));
        vertices4th4.add(makePoint(1224, 2040));
        layer = new ImageLayer(vertices4th4, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices5t = new ArrayList<LayoutPoint>();
        vertices5t.add(makePoint(1224, 2040));
        vertices5t.add(makePoint(3060, 2040));
        vertices5t.add(makePoint(3060, 3060));
        vertices5t.add(makePoint(1224, 3060));
        layer = new ImageLayer(vertices5t, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_2", CollageLayouts.Category.TITLE, "editorlay/g5_2.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_10
        layers = new ArrayList<ImageLayer>();
        // g5_10: a 1020-wide full-height left column, then two 1020-wide columns each split at y
        // 1530.
        List<LayoutPoint> vertices1st5 = new ArrayList<LayoutPoint>();
        vertices1st5.add(makePoint(0, 0));
        vertices1st5.add(makePoint(1020, 0));
        vertices1st5.add(makePoint(1020, 3060));
        vertices1st5.add(makePoint(0, 3060));
        layer = new ImageLayer(vertices1st5, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices2nd5 = new ArrayList<LayoutPoint>();
        vertices2nd5.add(makePoint(1020, 0));
        vertices2nd5.add(makePoint(2040, 0));
        vertices2nd5.add(makePoint(2040, 1530));
        vertices2nd5.add(makePoint(1020, 1530));
        layer = new ImageLayer(vertices2nd5, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices3rd5 = new ArrayList<LayoutPoint>();
        vertices3rd5.add(makePoint(1020, 1530));
        vertices3rd5.add(makePoint(2040, 1530));
        vertices3rd5.add(makePoint(2040, 3060));
        vertices3rd5.add(makePoint(1020, 3060));
        layer = new ImageLayer(vertices3rd5, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices4th5 = new ArrayList<LayoutPoint>();
        vertices4th5.add(makePoint(2040, 0));
        vertices4th5.add(makePoint(3060, 0));
        vertices4th5.add(makePoint(3060, 1530));
        vertices4th5.add(makePoint(2040, 1530));
        layer = new ImageLayer(vertices4th5, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> vertices5th5 = new ArrayList<LayoutPoint>();
        vertices5th5.add(makePoint(2040, 1530));
        vertices5th5.add(makePoint(3060, 1530));
        vertices5th5.add(makePoint(3060, 3060));
        vertices5th5.add(makePoint(2040, 3060));
        layer = new ImageLayer(vertices5th5, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_10", CollageLayouts.Category.TITLE, "editorlay/g5_10.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_16
        layers = new ArrayList<ImageLayer>();
        // g5_16: two rows split at x 1530, then a full-width bottom band, each 1020 high.
        List<LayoutPoint> v1st = new ArrayList<LayoutPoint>();
        v1st.add(makePoint(0, 0));
        v1st.add(makePoint(1530, 0));
        v1st.add(makePoint(1530, 1020));
        v1st.add(makePoint(0, 1020));
        layer = new ImageLayer(v1st, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2nd = new ArrayList<LayoutPoint>();
        v2nd.add(makePoint(1530, 0));
        v2nd.add(makePoint(3060, 0));
        v2nd.add(makePoint(3060, 1020));
        v2nd.add(makePoint(1530, 1020));
        layer = new ImageLayer(v2nd, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3rd = new ArrayList<LayoutPoint>();
        v3rd.add(makePoint(0, 1020));
        v3rd.add(makePoint(1530, 1020));
        v3rd.add(makePoint(1530, 2040));
        v3rd.add(makePoint(0, 2040));
        layer = new ImageLayer(v3rd, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4th = new ArrayList<LayoutPoint>();
        v4th.add(makePoint(1530, 1020));
        v4th.add(makePoint(3060, 1020));
        v4th.add(makePoint(3060, 2040));
        v4th.add(makePoint(1530, 2040));
        layer = new ImageLayer(v4th, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5th = new ArrayList<LayoutPoint>();
        v5th.add(makePoint(0, 2040));
        v5th.add(makePoint(3060, 2040));
        v5th.add(makePoint(3060, 3060));
        v5th.add(makePoint(0, 3060));
        layer = new ImageLayer(v5th, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_16", CollageLayouts.Category.TITLE, "editorlay/g5_16.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_5
        layers = new ArrayList<ImageLayer>();
        // g5_5: a 2040 square, a 1020 by 2040 cell to its right, and three 1020 squares along the
        // bottom.
        List<LayoutPoint> v1st1 = new ArrayList<LayoutPoint>();
        v1st1.add(makePoint(0, 0));
        v1st1.add(makePoint(2040, 0));
        v1st1.add(makePoint(2040, 2040));
        v1st1.add(makePoint(0, 2040));
        layer = new ImageLayer(v1st1, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2nd1 = new ArrayList<LayoutPoint>();
        v2nd1.add(makePoint(2040, 0));
        v2nd1.add(makePoint(3060, 0));
        v2nd1.add(makePoint(3060, 2040));
        v2nd1.add(makePoint(2040, 2040));
        layer = new ImageLayer(v2nd1, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3rd1 = new ArrayList<LayoutPoint>();
        v3rd1.add(makePoint(0, 2040));
        v3rd1.add(makePoint(1020, 2040));
        v3rd1.add(makePoint(1020, 3060));
        v3rd1.add(makePoint(0, 3060));
        layer = new ImageLayer(v3rd1, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4th1 = new ArrayList<LayoutPoint>();
        v4th1.add(makePoint(1020, 2040));
        v4th1.add(makePoint(2040, 2040));
        v4th1.add(makePoint(2040, 3060));
        v4th1.add(makePoint(1020, 3060));
        layer = new ImageLayer(v4th1, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5th1 = new ArrayList<LayoutPoint>();
        v5th1.add(makePoint(2040, 2040));
        v5th1.add(makePoint(3060, 2040));
        v5th1.add(makePoint(3060, 3060));
        v5th1.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5th1, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_5", CollageLayouts.Category.TITLE, "editorlay/g5_5.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_6
        layers = new ArrayList<ImageLayer>();
        // g5_6: a 2040-wide full-height left cell and four 765 bands on the right.
        List<LayoutPoint> v1st6 = new ArrayList<LayoutPoint>();
        v1st6.add(makePoint(0, 0));
        v1st6.add(makePoint(2040, 0));
        v1st6.add(makePoint(2040, 3060));
        v1st6.add(makePoint(0, 3060));
        layer = new ImageLayer(v1st6, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2nd6 = new ArrayList<LayoutPoint>();
        v2nd6.add(makePoint(2040, 0));
        v2nd6.add(makePoint(3060, 0));
        v2nd6.add(makePoint(3060, 765));
        v2nd6.add(makePoint(2040, 765));
        layer = new ImageLayer(v2nd6, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3r = new ArrayList<LayoutPoint>();
        v3r.add(makePoint(2040, 765));
        v3r.add(makePoint(3060, 765));
        v3r.add(makePoint(3060, 1530));
        v3r.add(makePoint(2040, 1530));
        layer = new ImageLayer(v3r, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4t = new ArrayList<LayoutPoint>();
        v4t.add(makePoint(2040, 1530));
        v4t.add(makePoint(3060, 1530));
        v4t.add(makePoint(3060, 2295));
        v4t.add(makePoint(2040, 2295));
        layer = new ImageLayer(v4t, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5t = new ArrayList<LayoutPoint>();
        v5t.add(makePoint(2040, 2295));
        v5t.add(makePoint(3060, 2295));
        v5t.add(makePoint(3060, 3060));
        v5t.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5t, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_6", CollageLayouts.Category.TITLE, "editorlay/g5_6.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_3
        layers = new ArrayList<ImageLayer>();
        // g5_3: a top row of 1020 + 2040, a full-width middle band, and a bottom row of 2040 +
        // 1020.
        List<LayoutPoint> v1st3 = new ArrayList<LayoutPoint>();
        v1st3.add(makePoint(0, 0));
        v1st3.add(makePoint(1020, 0));
        v1st3.add(makePoint(1020, 1020));
        v1st3.add(makePoint(0, 1020));
        layer = new ImageLayer(v1st3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2nd3 = new ArrayList<LayoutPoint>();
        v2nd3.add(makePoint(1020, 0));
        v2nd3.add(makePoint(3060, 0));
        v2nd3.add(makePoint(3060, 1020));
        v2nd3.add(makePoint(1020, 1020));
        layer = new ImageLayer(v2nd3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3rd3 = new ArrayList<LayoutPoint>();
        v3rd3.add(makePoint(0, 1020));
        v3rd3.add(makePoint(3060, 1020));
        v3rd3.add(makePoint(3060, 2040));
        v3rd3.add(makePoint(0, 2040));
        layer = new ImageLayer(v3rd3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4th3 = new ArrayList<LayoutPoint>();
        v4th3.add(makePoint(0, 2040));
        v4th3.add(makePoint(2040, 2040));
        v4th3.add(makePoint(2040, 3060));
        v4th3.add(makePoint(0, 3060));
        layer = new ImageLayer(v4th3, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5th3 = new ArrayList<LayoutPoint>();
        v5th3.add(makePoint(2040, 2040));
        v5th3.add(makePoint(3060, 2040));
        v5th3.add(makePoint(3060, 3060));
        v5th3.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5th3, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_3", CollageLayouts.Category.TITLE, "editorlay/g5_3.png", layers, corner, orderPosition, padding));
        orderPosition++;


        //g5_7
        layers = new ArrayList<ImageLayer>();
        // g5_7: a 2040 square with two 1020 squares stacked to its right, over a bottom row of
        // 1020 + 2040.
        List<LayoutPoint> v1st7 = new ArrayList<LayoutPoint>();
        v1st7.add(makePoint(0, 0));
        v1st7.add(makePoint(2040, 0));
        v1st7.add(makePoint(2040, 2040));
        v1st7.add(makePoint(0, 2040));
        layer = new ImageLayer(v1st7, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2nd7 = new ArrayList<LayoutPoint>();
        v2nd7.add(makePoint(2040, 0));
        v2nd7.add(makePoint(3060, 0));
        v2nd7.add(makePoint(3060, 1020));
        v2nd7.add(makePoint(2040, 1020));
        layer = new ImageLayer(v2nd7, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3rd7 = new ArrayList<LayoutPoint>();
        v3rd7.add(makePoint(2040, 1020));
        v3rd7.add(makePoint(3060, 1020));
        v3rd7.add(makePoint(3060, 2040));
        v3rd7.add(makePoint(2040, 2040));
        layer = new ImageLayer(v3rd7, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4th7 = new ArrayList<LayoutPoint>();
        v4th7.add(makePoint(0, 2040));
        v4th7.add(makePoint(1020, 2040));
        v4th7.add(makePoint(1020, 3060));
        v4th7.add(makePoint(0, 3060));
        layer = new ImageLayer(v4th7, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5th7 = new ArrayList<LayoutPoint>();
        v5th7.add(makePoint(1020, 2040));
        v5th7.add(makePoint(3060, 2040));
        v5th7.add(makePoint(3060, 3060));
        v5th7.add(makePoint(1020, 3060));
        layer = new ImageLayer(v5th7, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_7", CollageLayouts.Category.TITLE, "editorlay/g5_7.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_8
        layers = new ArrayList<ImageLayer>();
        // g5_8: a full-width top band, a middle row of 1020 + 2040, and a bottom row of 2040 +
        // 1020.
        List<LayoutPoint> v1st8 = new ArrayList<LayoutPoint>();
        v1st8.add(makePoint(0, 0));
        v1st8.add(makePoint(3060, 0));
        v1st8.add(makePoint(3060, 1020));
        v1st8.add(makePoint(0, 1020));
        layer = new ImageLayer(v1st8, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2nd8 = new ArrayList<LayoutPoint>();
        v2nd8.add(makePoint(0, 1020));
        v2nd8.add(makePoint(1020, 1020));
        v2nd8.add(makePoint(1020, 2040));
        v2nd8.add(makePoint(0, 2040));
        layer = new ImageLayer(v2nd8, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3r8 = new ArrayList<LayoutPoint>();
        v3r8.add(makePoint(1020, 1020));
        v3r8.add(makePoint(3060, 1020));
        v3r8.add(makePoint(3060, 2040));
        v3r8.add(makePoint(1020, 2040));
        layer = new ImageLayer(v3r8, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4t8 = new ArrayList<LayoutPoint>();
        v4t8.add(makePoint(0, 2040));
        v4t8.add(makePoint(2040, 2040));
        v4t8.add(makePoint(2040, 3060));
        v4t8.add(makePoint(0, 3060));
        layer = new ImageLayer(v4t8, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5t8 = new ArrayList<LayoutPoint>();
        v5t8.add(makePoint(2040, 2040));
        v5t8.add(makePoint(3060, 2040));
        v5t8.add(makePoint(3060, 3060));
        v5t8.add(makePoint(2040, 3060));
        layer = new ImageLayer(v5t8, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_8", CollageLayouts.Category.TITLE, "editorlay/g5_8.png", layers, corner, orderPosition, padding));
        orderPosition++;

        //g5_15
        layers = new ArrayList<ImageLayer>();
        // g5_15: a left column of a 2040-high cell over a 1020 square, two 1020 squares across the
        // top right, and a 2040 square at the bottom right.
        List<LayoutPoint> v1st15 = new ArrayList<LayoutPoint>();
        v1st15.add(makePoint(0, 0));
        v1st15.add(makePoint(1020, 0));
        v1st15.add(makePoint(1020, 2040));
        v1st15.add(makePoint(0, 2040));
        layer = new ImageLayer(v1st15, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v2nd15 = new ArrayList<LayoutPoint>();
        v2nd15.add(makePoint(0, 2040));
        v2nd15.add(makePoint(1020, 2040));
        v2nd15.add(makePoint(1020, 3060));
        v2nd15.add(makePoint(0, 3060));
        layer = new ImageLayer(v2nd15, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v3rd15 = new ArrayList<LayoutPoint>();
        v3rd15.add(makePoint(1020, 0));
        v3rd15.add(makePoint(2040, 0));
        v3rd15.add(makePoint(2040, 1020));
        v3rd15.add(makePoint(1020, 1020));
        layer = new ImageLayer(v3rd15, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v4th15 = new ArrayList<LayoutPoint>();
        v4th15.add(makePoint(2040, 0));
        v4th15.add(makePoint(3060, 0));
        v4th15.add(makePoint(3060, 1020));
        v4th15.add(makePoint(2040, 1020));
        layer = new ImageLayer(v4th15, 10, padding, margin);
        layers.add(layer);
        List<LayoutPoint> v5th15 = new ArrayList<LayoutPoint>();
        v5th15.add(makePoint(1020, 1020));
        v5th15.add(makePoint(3060, 1020));
        v5th15.add(makePoint(3060, 3060));
        v5th15.add(makePoint(1020, 3060));
        layer = new ImageLayer(v5th15, 10, padding, margin);
        layers.add(layer);

        layouts.add(createLayout("g5_15", CollageLayouts.Category.TITLE, "editorlay/g5_15.png", layers, corner, orderPosition, padding));

        // Returns the position given to g5_15 without a final increment; with orderPosition 0 that
        // is 16, after 17 layouts.
        return orderPosition;
    }

    // Builds the editor's four-image layout pages and their image layers.
    /**
     * Appends the four-slot pages to layouts and gives them consecutive type numbers starting at
     * pageLayoutType. Every page is drawn in a 3060 by 3060 point space: 1530 is the midpoint,
     * 1020 and 2040 are the thirds, and 765 and 2295 are the quarters. margin and
     * padding go to each layer, and corner goes to createLayout and to the layers
     * of a few pages. When EditorState.enabled is set, only the word pages are built and the
     * method returns early.
     */
    public final int addEditorPages(int margin, int padding, int corner, int pageLayoutType) {
        // Word layouts built from four letter tiles
        if (EditorState.enabled) {
            new ArrayList<>();
            new ArrayList<>();
            // Raw ArrayList, passed where createLayout expects List<ImageLayer>. Each word page
            // reassigns it to a new list.
            ArrayList imgLayList = new ArrayList();
            // Every word page uses the same four 1530 quadrants, listed top-left, bottom-left,
            // top-right, bottom-right. Only the mask asset and the thumbnail change.
            List<LayoutPoint> ip0411 = new ArrayList<>();
            ip0411.add(makePoint(0, 0));
            ip0411.add(makePoint(1530, 0));
            ip0411.add(makePoint(1530, 1530));
            ip0411.add(makePoint(0, 1530));

            // All word-page layers pass 10, padding, margin with a mask asset, so margin reaches
            // them, unlike the 0, padding, padding masked layers elsewhere.
            ImageLayer ip0421 = new ImageLayer(ip0411, 10, padding, margin, "editorlay/editorlaybase/4/g4_n_5/mask1.png", context);
            imgLayList.add(ip0421);

            List<LayoutPoint> ip0412 = new ArrayList<>();
            ip0412.add(makePoint(0, 1530));
            ip0412.add(makePoint(1530, 1530));
            ip0412.add(makePoint(1530, 3060));
            ip0412.add(makePoint(0, 3060));

            ImageLayer ip0422 = new ImageLayer(ip0412, 10, padding, margin, "editorlay/editorlaybase/4/g4_n_5/mask3.png", context);
            imgLayList.add(ip0422);

            List<LayoutPoint> ip0413 = new ArrayList<>();
            ip0413.add(makePoint(1530, 0));
            ip0413.add(makePoint(3060, 0));
            ip0413.add(makePoint(3060, 1530));
            ip0413.add(makePoint(1530, 1530));

            ImageLayer ip0423 = new ImageLayer(ip0413, 10, padding, margin, "editorlay/editorlaybase/4/g4_n_5/mask2.png", context);
            imgLayList.add(ip0423);

            List<LayoutPoint> ip0414 = new ArrayList<>();
            ip0414.add(makePoint(1530, 1530));
            ip0414.add(makePoint(3060, 1530));
            ip0414.add(makePoint(3060, 3060));
            ip0414.add(makePoint(1530, 3060));

            ImageLayer ip0424 = new ImageLayer(ip0414, 10, padding, margin, "editorlay/editorlaybase/4/g4_n_5/mask4.png", context);
            imgLayList.add(ip0424);
            // The first page uses the g4_n_5 thumbnail; each later one uses a thumbnail under
            // 4/extra.
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/g4_n_5.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // The list order is column-major, but the word reads row by row. Here w (top-left), s
            // (bottom-left), i (top-right), h (bottom-right) read across as w, i, s, h, matching
            // the wish thumbnail.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip0811 = new ArrayList<>();
            ip0811.add(makePoint(0, 0));
            ip0811.add(makePoint(1530, 0));
            ip0811.add(makePoint(1530, 1530));
            ip0811.add(makePoint(0, 1530));

            ImageLayer ip0821 = new ImageLayer(ip0811, 10, padding, margin,  "editorlay/editorlaybase/4/extra/w.png", context);
            imgLayList.add(ip0821);

            List<LayoutPoint> ip0812 = new ArrayList<>();
            ip0812.add(makePoint(0, 1530));
            ip0812.add(makePoint(1530, 1530));
            ip0812.add(makePoint(1530, 3060));
            ip0812.add(makePoint(0, 3060));

            ImageLayer ip0822 = new ImageLayer(ip0812, 10, padding, margin, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip0822);

            List<LayoutPoint> ip0813 = new ArrayList<>();
            ip0813.add(makePoint(1530, 0));
            ip0813.add(makePoint(3060, 0));
            ip0813.add(makePoint(3060, 1530));
            ip0813.add(makePoint(1530, 1530));

            ImageLayer ip0823 = new ImageLayer(ip0813, 10, padding,margin,  "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip0823);

            List<LayoutPoint> ip0814 = new ArrayList<>();
            ip0814.add(makePoint(1530, 1530));
            ip0814.add(makePoint(3060, 1530));
            ip0814.add(makePoint(3060, 3060));
            ip0814.add(makePoint(1530, 3060));

            ImageLayer ip0824 = new ImageLayer(ip0814, 10, padding, margin, "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip0824);
            // Every word page reuses the name g4_n_5, so only the thumbnail path tells them apart.
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/wish.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // h, g, u, s in list order read across as h, u, g, s for the hugs thumbnail.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip0801 = new ArrayList<>();
            ip0801.add(makePoint(0, 0));
            ip0801.add(makePoint(1530, 0));
            ip0801.add(makePoint(1530, 1530));
            ip0801.add(makePoint(0, 1530));

            ImageLayer ip0831 = new ImageLayer(ip0801, 10, padding, margin,  "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip0831);

            List<LayoutPoint> ip0802 = new ArrayList<>();
            ip0802.add(makePoint(0, 1530));
            ip0802.add(makePoint(1530, 1530));
            ip0802.add(makePoint(1530, 3060));
            ip0802.add(makePoint(0, 3060));

            ImageLayer ip0832 = new ImageLayer(ip0802, 10, padding,margin, "editorlay/editorlaybase/4/extra/g.png", context);
            imgLayList.add(ip0832);

            List<LayoutPoint> ip0803 = new ArrayList<>();
            ip0803.add(makePoint(1530, 0));
            ip0803.add(makePoint(3060, 0));
            ip0803.add(makePoint(3060, 1530));
            ip0803.add(makePoint(1530, 1530));

            ImageLayer ip0833 = new ImageLayer(ip0803, 10, padding,  margin, "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip0833);

            List<LayoutPoint> ip0804 = new ArrayList<>();
            ip0804.add(makePoint(1530, 1530));
            ip0804.add(makePoint(3060, 1530));
            ip0804.add(makePoint(3060, 3060));
            ip0804.add(makePoint(1530, 3060));

            ImageLayer ip0834 = new ImageLayer(ip0804, 10, padding,margin,  "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip0834);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/hugs.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // k, s, i, s in list order read across as k, i, s, s.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip1011 = new ArrayList<>();
            ip1011.add(makePoint(0, 0));
            ip1011.add(makePoint(1530, 0));
            ip1011.add(makePoint(1530, 1530));
            ip1011.add(makePoint(0, 1530));

            ImageLayer ip1021 = new ImageLayer(ip1011, 10, padding, margin, "editorlay/editorlaybase/4/extra/k.png", context);
            imgLayList.add(ip1021);

            List<LayoutPoint> ip1012 = new ArrayList<>();
            ip1012.add(makePoint(0, 1530));
            ip1012.add(makePoint(1530, 1530));
            ip1012.add(makePoint(1530, 3060));
            ip1012.add(makePoint(0, 3060));

            ImageLayer ip1022 = new ImageLayer(ip1012, 10, padding, margin, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip1022);

            List<LayoutPoint> ip1013 = new ArrayList<>();
            ip1013.add(makePoint(1530, 0));
            ip1013.add(makePoint(3060, 0));
            ip1013.add(makePoint(3060, 1530));
            ip1013.add(makePoint(1530, 1530));

            ImageLayer ip1023 = new ImageLayer(ip1013, 10, padding, margin, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip1023);

            List<LayoutPoint> ip1014 = new ArrayList<>();
            ip1014.add(makePoint(1530, 1530));
            ip1014.add(makePoint(3060, 1530));
            ip1014.add(makePoint(3060, 3060));
            ip1014.add(makePoint(1530, 3060));

            ImageLayer ip1024 = new ImageLayer(ip1014, 10, padding, margin, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip1024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/kiss.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            imgLayList = new ArrayList();
            List<LayoutPoint> ip1211 = new ArrayList<>();
            ip1211.add(makePoint(0, 0));
            ip1211.add(makePoint(1530, 0));
            ip1211.add(makePoint(1530, 1530));
            ip1211.add(makePoint(0, 1530));

            ImageLayer ip1221 = new ImageLayer(ip1211, 10, padding, margin, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip1221);

            List<LayoutPoint> ip1212 = new ArrayList<>();
            ip1212.add(makePoint(0, 1530));
            ip1212.add(makePoint(1530, 1530));
            ip1212.add(makePoint(1530, 3060));
            ip1212.add(makePoint(0, 3060));

            ImageLayer ip1222 = new ImageLayer(ip1212, 10, padding, margin, "editorlay/editorlaybase/4/extra/x.png", context);
            imgLayList.add(ip1222);

            List<LayoutPoint> ip1213 = new ArrayList<>();
            ip1213.add(makePoint(1530, 0));
            ip1213.add(makePoint(3060, 0));
            ip1213.add(makePoint(3060, 1530));
            ip1213.add(makePoint(1530, 1530));

            ImageLayer ip1223 = new ImageLayer(ip1213, 10, padding, margin, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip1223);

            List<LayoutPoint> ip1214 = new ArrayList<>();
            ip1214.add(makePoint(1530, 1530));
            ip1214.add(makePoint(3060, 1530));
            ip1214.add(makePoint(3060, 3060));
            ip1214.add(makePoint(1530, 3060));

            ImageLayer ip1224 = new ImageLayer(ip1214, 10, padding, margin, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip1224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/sexy.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // j, n, a, u in list order read across as j, a, n, u.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip1411 = new ArrayList<>();
            ip1411.add(makePoint(0, 0));
            ip1411.add(makePoint(1530, 0));
            ip1411.add(makePoint(1530, 1530));
            ip1411.add(makePoint(0, 1530));

            ImageLayer ip1421 = new ImageLayer(ip1411, 10, padding, margin, "editorlay/editorlaybase/4/extra/j.png", context);
            imgLayList.add(ip1421);

            List<LayoutPoint> ip1412 = new ArrayList<>();
            ip1412.add(makePoint(0, 1530));
            ip1412.add(makePoint(1530, 1530));
            ip1412.add(makePoint(1530, 3060));
            ip1412.add(makePoint(0, 3060));

            ImageLayer ip1422 = new ImageLayer(ip1412, 10, padding, margin, "editorlay/editorlaybase/4/extra/n.png", context);
            imgLayList.add(ip1422);

            List<LayoutPoint> ip1413 = new ArrayList<>();
            ip1413.add(makePoint(1530, 0));
            ip1413.add(makePoint(3060, 0));
            ip1413.add(makePoint(3060, 1530));
            ip1413.add(makePoint(1530, 1530));

            ImageLayer ip1423 = new ImageLayer(ip1413, 10, padding, margin, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip1423);

            List<LayoutPoint> ip1414 = new ArrayList<>();
            ip1414.add(makePoint(1530, 1530));
            ip1414.add(makePoint(3060, 1530));
            ip1414.add(makePoint(3060, 3060));
            ip1414.add(makePoint(1530, 3060));

            ImageLayer ip1424 = new ImageLayer(ip1414, 10, padding, margin,  "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip1424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/janu.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // d, k, i, u in list order read across as d, i, k, u.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip1611 = new ArrayList<>();
            ip1611.add(makePoint(0, 0));
            ip1611.add(makePoint(1530, 0));
            ip1611.add(makePoint(1530, 1530));
            ip1611.add(makePoint(0, 1530));

            ImageLayer ip1621 = new ImageLayer(ip1611, 10, padding,margin,  "editorlay/editorlaybase/4/extra/d.png", context);
            imgLayList.add(ip1621);

            List<LayoutPoint> ip1612 = new ArrayList<>();
            ip1612.add(makePoint(0, 1530));
            ip1612.add(makePoint(1530, 1530));
            ip1612.add(makePoint(1530, 3060));
            ip1612.add(makePoint(0, 3060));

            ImageLayer ip1622 = new ImageLayer(ip1612, 10, padding, margin, "editorlay/editorlaybase/4/extra/k.png", context);
            imgLayList.add(ip1622);

            List<LayoutPoint> ip1613 = new ArrayList<>();
            ip1613.add(makePoint(1530, 0));
            ip1613.add(makePoint(3060, 0));
            ip1613.add(makePoint(3060, 1530));
            ip1613.add(makePoint(1530, 1530));

            ImageLayer ip1623 = new ImageLayer(ip1613, 10, padding, margin, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip1623);

            List<LayoutPoint> ip1614 = new ArrayList<>();
            ip1614.add(makePoint(1530, 1530));
            ip1614.add(makePoint(3060, 1530));
            ip1614.add(makePoint(3060, 3060));
            ip1614.add(makePoint(1530, 3060));

            ImageLayer ip1624 = new ImageLayer(ip1614, 10, padding, margin, "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip1624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/diku.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // Both b layers use the same b.png asset; they read across as h, b, b, y.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip1811 = new ArrayList<>();
            ip1811.add(makePoint(0, 0));
            ip1811.add(makePoint(1530, 0));
            ip1811.add(makePoint(1530, 1530));
            ip1811.add(makePoint(0, 1530));

            ImageLayer ip1821 = new ImageLayer(ip1811, 10, padding, margin, "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip1821);

            List<LayoutPoint> ip1812 = new ArrayList<>();
            ip1812.add(makePoint(0, 1530));
            ip1812.add(makePoint(1530, 1530));
            ip1812.add(makePoint(1530, 3060));
            ip1812.add(makePoint(0, 3060));

            ImageLayer ip1822 = new ImageLayer(ip1812, 10, padding, margin, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip1822);

            List<LayoutPoint> ip1813 = new ArrayList<>();
            ip1813.add(makePoint(1530, 0));
            ip1813.add(makePoint(3060, 0));
            ip1813.add(makePoint(3060, 1530));
            ip1813.add(makePoint(1530, 1530));

            ImageLayer ip1823 = new ImageLayer(ip1813, 10, padding, margin, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip1823);

            List<LayoutPoint> ip1814 = new ArrayList<>();
            ip1814.add(makePoint(1530, 1530));
            ip1814.add(makePoint(3060, 1530));
            ip1814.add(makePoint(3060, 3060));
            ip1814.add(makePoint(1530, 3060));

            ImageLayer ip1824 = new ImageLayer(ip1814, 10, padding, margin, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip1824);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/hbby.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // p, e, r, m in list order read across as p, r, e, m.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2011 = new ArrayList<>();
            ip2011.add(makePoint(0, 0));
            ip2011.add(makePoint(1530, 0));
            ip2011.add(makePoint(1530, 1530));
            ip2011.add(makePoint(0, 1530));

            ImageLayer ip2021 = new ImageLayer(ip2011, 10, padding, margin, "editorlay/editorlaybase/4/extra/p.png", context);
            imgLayList.add(ip2021);

            List<LayoutPoint> ip2012 = new ArrayList<>();
            ip2012.add(makePoint(0, 1530));
            ip2012.add(makePoint(1530, 1530));
            ip2012.add(makePoint(1530, 3060));
            ip2012.add(makePoint(0, 3060));

            ImageLayer ip2022 = new ImageLayer(ip2012, 10, padding, margin, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip2022);

            List<LayoutPoint> ip2013 = new ArrayList<>();
            ip2013.add(makePoint(1530, 0));
            ip2013.add(makePoint(3060, 0));
            ip2013.add(makePoint(3060, 1530));
            ip2013.add(makePoint(1530, 1530));

            ImageLayer ip2023 = new ImageLayer(ip2013, 10, padding,margin, "editorlay/editorlaybase/4/extra/r.png", context);
            imgLayList.add(ip2023);

            List<LayoutPoint> ip2014 = new ArrayList<>();
            ip2014.add(makePoint(1530, 1530));
            ip2014.add(makePoint(3060, 1530));
            ip2014.add(makePoint(3060, 3060));
            ip2014.add(makePoint(1530, 3060));

            ImageLayer ip2024 = new ImageLayer(ip2014, 10, padding, margin,  "editorlay/editorlaybase/4/extra/m.png", context);
            imgLayList.add(ip2024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/prem.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // m, s, i, s in list order read across as m, i, s, s.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2211 = new ArrayList<>();
            ip2211.add(makePoint(0, 0));
            ip2211.add(makePoint(1530, 0));
            ip2211.add(makePoint(1530, 1530));
            ip2211.add(makePoint(0, 1530));

            ImageLayer ip2221 = new ImageLayer(ip2211, 10, padding, margin, "editorlay/editorlaybase/4/extra/m.png", context);
            imgLayList.add(ip2221);

            List<LayoutPoint> ip2212 = new ArrayList<>();
            ip2212.add(makePoint(0, 1530));
            ip2212.add(makePoint(1530, 1530));
            ip2212.add(makePoint(1530, 3060));
            ip2212.add(makePoint(0, 3060));

            ImageLayer ip2222 = new ImageLayer(ip2212, 10, padding, margin, "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip2222);

            List<LayoutPoint> ip2213 = new ArrayList<>();
            ip2213.add(makePoint(1530, 0));
            ip2213.add(makePoint(3060, 0));
            ip2213.add(makePoint(3060, 1530));
            ip2213.add(makePoint(1530, 1530));

            ImageLayer ip2223 = new ImageLayer(ip2213, 10, padding, margin, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip2223);

            List<LayoutPoint> ip2214 = new ArrayList<>();
            ip2214.add(makePoint(1530, 1530));
            ip2214.add(makePoint(3060, 1530));
            ip2214.add(makePoint(3060, 3060));
            ip2214.add(makePoint(1530, 3060));

            ImageLayer ip2224 = new ImageLayer(ip2214, 10, padding,margin,  "editorlay/editorlaybase/4/extra/s.png", context);
            imgLayList.add(ip2224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/miss.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // c, t, u, e in list order read across as c, u, t, e.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2411 = new ArrayList<>();
            ip2411.add(makePoint(0, 0));
            ip2411.add(makePoint(1530, 0));
            ip2411.add(makePoint(1530, 1530));
            ip2411.add(makePoint(0, 1530));

            ImageLayer ip2421 = new ImageLayer(ip2411, 10, padding, margin, "editorlay/editorlaybase/4/extra/c.png", context);
            imgLayList.add(ip2421);

            List<LayoutPoint> ip2412 = new ArrayList<>();
            ip2412.add(makePoint(0, 1530));
            ip2412.add(makePoint(1530, 1530));
            ip2412.add(makePoint(1530, 3060));
            ip2412.add(makePoint(0, 3060));
            ImageLayer ip2422 = new ImageLayer(ip2412, 10, padding, margin, "editorlay/editorlaybase/4/extra/t.png", context);
            imgLayList.add(ip2422);

            List<LayoutPoint> ip2413 = new ArrayList<>();
            ip2413.add(makePoint(1530, 0));
            ip2413.add(makePoint(3060, 0));
            ip2413.add(makePoint(3060, 1530));
            ip2413.add(makePoint(1530, 1530));

            ImageLayer ip2423 = new ImageLayer(ip2413, 10, padding, margin,  "editorlay/editorlaybase/4/extra/u.png", context);
            imgLayList.add(ip2423);

            List<LayoutPoint> ip2414 = new ArrayList<>();
            ip2414.add(makePoint(1530, 1530));
            ip2414.add(makePoint(3060, 1530));
            ip2414.add(makePoint(3060, 3060));
            ip2414.add(makePoint(1530, 3060));

            ImageLayer ip2424 = new ImageLayer(ip2414, 10, padding, margin,  "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip2424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/cute.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // b, b, a, y read across as b, a, b, y; the two b layers share one asset.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2611 = new ArrayList<>();
            ip2611.add(makePoint(0, 0));
            ip2611.add(makePoint(1530, 0));
            ip2611.add(makePoint(1530, 1530));
            ip2611.add(makePoint(0, 1530));

            ImageLayer ip2621 = new ImageLayer(ip2611, 10, padding, margin, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip2621);

            List<LayoutPoint> ip2612 = new ArrayList<>();
            ip2612.add(makePoint(0, 1530));
            ip2612.add(makePoint(1530, 1530));
            ip2612.add(makePoint(1530, 3060));
            ip2612.add(makePoint(0, 3060));

            ImageLayer ip2622 = new ImageLayer(ip2612, 10, padding, margin, "editorlay/editorlaybase/4/extra/b.png", context);
            imgLayList.add(ip2622);

            List<LayoutPoint> ip2613 = new ArrayList<>();
            ip2613.add(makePoint(1530, 0));
            ip2613.add(makePoint(3060, 0));
            ip2613.add(makePoint(3060, 1530));
            ip2613.add(makePoint(1530, 1530));

            ImageLayer ip2623 = new ImageLayer(ip2613, 10, padding, margin, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip2623);

            List<LayoutPoint> ip2614 = new ArrayList<>();
            ip2614.add(makePoint(1530, 1530));
            ip2614.add(makePoint(3060, 1530));
            ip2614.add(makePoint(3060, 3060));
            ip2614.add(makePoint(1530, 3060));

            ImageLayer ip2624 = new ImageLayer(ip2614, 10, padding, margin, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip2624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/baby.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // h, l, e, p in list order read across as h, e, l, p.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip2811 = new ArrayList<>();
            ip2811.add(makePoint(0, 0));
            ip2811.add(makePoint(1530, 0));
            ip2811.add(makePoint(1530, 1530));
            ip2811.add(makePoint(0, 1530));

            ImageLayer ip2821 = new ImageLayer(ip2811, 10, padding, margin, "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip2821);

            List<LayoutPoint> ip2812 = new ArrayList<>();
            ip2812.add(makePoint(0, 1530));
            ip2812.add(makePoint(1530, 1530));
            ip2812.add(makePoint(1530, 3060));
            ip2812.add(makePoint(0, 3060));

            ImageLayer ip2822 = new ImageLayer(ip2812, 10, padding,  margin, "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip2822);

            List<LayoutPoint> ip2813 = new ArrayList<>();
            ip2813.add(makePoint(1530, 0));
            ip2813.add(makePoint(3060, 0));
            ip2813.add(makePoint(3060, 1530));
            ip2813.add(makePoint(1530,1530));

            ImageLayer ip2823 = new ImageLayer(ip2813, 10, padding, margin, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip2823);

            List<LayoutPoint> ip2814 = new ArrayList<>();
            ip2814.add(makePoint(1530, 1530));
            ip2814.add(makePoint(3060, 1530));
            ip2814.add(makePoint(3060, 3060));
            ip2814.add(makePoint(1530, 3060));

            ImageLayer ip2824 = new ImageLayer(ip2814, 10, padding,margin, "editorlay/editorlaybase/4/extra/p.png", context);
            imgLayList.add(ip2824);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/help.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // p, a, r, y in list order read across as p, r, a, y.
            imgLayList = new ArrayList();
            List<LayoutPoint> ip3011 = new ArrayList<>();
            ip3011.add(makePoint(0, 0));
            ip3011.add(makePoint(1530, 0));
            ip3011.add(makePoint(1530, 1530));
            ip3011.add(makePoint(0, 1530));

            ImageLayer ip3021 = new ImageLayer(ip3011, 10, padding, margin,  "editorlay/editorlaybase/4/extra/p.png", context);
            imgLayList.add(ip3021);

            List<LayoutPoint> ip3012 = new ArrayList<>();
            ip3012.add(makePoint(0, 1530));
            ip3012.add(makePoint(1530, 1530));
            ip3012.add(makePoint(1530, 3060));
            ip3012.add(makePoint(0, 3060));

            ImageLayer ip3022 = new ImageLayer(ip3012, 10, padding,margin, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip3022);

            List<LayoutPoint> ip3013 = new ArrayList<>();
            ip3013.add(makePoint(1530, 0));
            ip3013.add(makePoint(3060, 0));
            ip3013.add(makePoint(3060, 1530));
            ip3013.add(makePoint(1530, 1530));

            ImageLayer ip3023 = new ImageLayer(ip3013, 10, padding, margin, "editorlay/editorlaybase/4/extra/r.png", context);
            imgLayList.add(ip3023);

            List<LayoutPoint> ip3014 = new ArrayList<>();
            ip3014.add(makePoint(1530, 1530));
            ip3014.add(makePoint(3060, 1530));
            ip3014.add(makePoint(3060, 3060));
            ip3014.add(makePoint(1530, 3060));

            ImageLayer ip3024 = new ImageLayer(ip3014, 10, padding, margin, "editorlay/editorlaybase/4/extra/y.png", context);
            imgLayList.add(ip3024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/pray.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // w, n, a, t in list order read across as w, a, n, t.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip3211 = new ArrayList<>();
            ip3211.add(makePoint(0, 0));
            ip3211.add(makePoint(1530, 0));
            ip3211.add(makePoint(1530, 1530));
            ip3211.add(makePoint(0, 1530));

            ImageLayer ip3221 = new ImageLayer(ip3211, 10, padding, margin, "editorlay/editorlaybase/4/extra/w.png", context);
            imgLayList.add(ip3221);

            List<LayoutPoint> ip3212 = new ArrayList<>();
            ip3212.add(makePoint(0, 1530));
            ip3212.add(makePoint(1530, 1530));
            ip3212.add(makePoint(1530, 3060));
            ip3212.add(makePoint(0, 3060));

            ImageLayer ip3222 = new ImageLayer(ip3212, 10, padding, margin, "editorlay/editorlaybase/4/extra/n.png", context);
            imgLayList.add(ip3222);

            List<LayoutPoint> ip3213 = new ArrayList<>();
            ip3213.add(makePoint(1530, 0));
            ip3213.add(makePoint(3060, 0));
            ip3213.add(makePoint(3060, 1530));
            ip3213.add(makePoint(1530, 1530));

            ImageLayer ip3223 = new ImageLayer(ip3213, 10, padding, margin,  "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip3223);

            List<LayoutPoint> ip3214 = new ArrayList<>();
            ip3214.add(makePoint(1530,1530));
            ip3214.add(makePoint(3060,1530));
            ip3214.add(makePoint(3060, 3060));
            ip3214.add(makePoint(1530, 3060));

            ImageLayer ip3224 = new ImageLayer(ip3214, 10, padding, margin, "editorlay/editorlaybase/4/extra/t.png", context);
            imgLayList.add(ip3224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/want.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // g, o, o, d; the two o layers share o.png.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip3411 = new ArrayList<>();
            ip3411.add(makePoint(0, 0));
            ip3411.add(makePoint(1530, 0));
            ip3411.add(makePoint(1530, 1530));
            ip3411.add(makePoint(0, 1530));

            ImageLayer ip3421 = new ImageLayer(ip3411, 10, padding, margin,  "editorlay/editorlaybase/4/extra/g.png", context);
            imgLayList.add(ip3421);

            List<LayoutPoint> ip3412 = new ArrayList<>();
            ip3412.add(makePoint(0, 1530));
            ip3412.add(makePoint(1530, 1530));
            ip3412.add(makePoint(1530, 3060));
            ip3412.add(makePoint(0, 3060));

            ImageLayer ip3422 = new ImageLayer(ip3412, 10, padding, margin, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3422);

            List<LayoutPoint> ip3413 = new ArrayList<>();
            ip3413.add(makePoint(1530, 0));
            ip3413.add(makePoint(3060, 0));
            ip3413.add(makePoint(3060, 1530));
            ip3413.add(makePoint(1530, 1530));

            ImageLayer ip3423 = new ImageLayer(ip3413, 10, padding,margin, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3423);

            List<LayoutPoint> ip3414 = new ArrayList<>();
            ip3414.add(makePoint(1530, 1530));
            ip3414.add(makePoint(3060, 1530));
            ip3414.add(makePoint(3060, 3060));
            ip3414.add(makePoint(1530, 3060));

            ImageLayer ip3424 = new ImageLayer(ip3414, 10, padding, margin,  "editorlay/editorlaybase/4/extra/d.png", context);
            imgLayList.add(ip3424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/good.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // c, o, o, l; again the middle letters share o.png.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip3611 = new ArrayList<>();
            ip3611.add(makePoint(0, 0));
            ip3611.add(makePoint(1530, 0));
            ip3611.add(makePoint(1530, 1530));
            ip3611.add(makePoint(0, 1530));

            ImageLayer ip3621 = new ImageLayer(ip3611, 10, padding, margin,  "editorlay/editorlaybase/4/extra/c.png", context);
            imgLayList.add(ip3621);

            List<LayoutPoint> ip3612 = new ArrayList<>();
            ip3612.add(makePoint(0, 1530));
            ip3612.add(makePoint(1530, 1530));
            ip3612.add(makePoint(1530, 3060));
            ip3612.add(makePoint(0, 3060));

            ImageLayer ip3622 = new ImageLayer(ip3612, 10, padding, margin, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3622);

            List<LayoutPoint> ip3613 = new ArrayList<>();
            ip3613.add(makePoint(1530, 0));
            ip3613.add(makePoint(3060, 0));
            ip3613.add(makePoint(3060, 1530));
            ip3613.add(makePoint(1530, 1530));
            ImageLayer ip3623 = new ImageLayer(ip3613, 10, padding, margin,  "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip3623);
            List<LayoutPoint> ip3614 = new ArrayList<>();
            ip3614.add(makePoint(1530, 1530));
            ip3614.add(makePoint(3060, 1530));
            ip3614.add(makePoint(3060, 3060));
            ip3614.add(makePoint(1530, 3060));

            ImageLayer ip3624 = new ImageLayer(ip3614, 10, padding, margin,  "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip3624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/cool.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // g, f, i, t in list order read across as g, i, f, t.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip3811 = new ArrayList<>();
            ip3811.add(makePoint(0, 0));
            ip3811.add(makePoint(1530, 0));
            ip3811.add(makePoint(1530, 1530));
            ip3811.add(makePoint(0, 1530));

            ImageLayer ip3821 = new ImageLayer(ip3811, 10, padding, margin,  "editorlay/editorlaybase/4/extra/g.png", context);
            imgLayList.add(ip3821);

            List<LayoutPoint> ip3812 = new ArrayList<>();
            ip3812.add(makePoint(0, 1530));
            ip3812.add(makePoint(1530, 1530));
            ip3812.add(makePoint(1530, 3060));
            ip3812.add(makePoint(0, 3060));

            ImageLayer ip3822 = new ImageLayer(ip3812, 10, padding, margin,  "editorlay/editorlaybase/4/extra/f.png", context);
            imgLayList.add(ip3822);

            List<LayoutPoint> ip3813 = new ArrayList<>();
            ip3813.add(makePoint(1530, 0));
            ip3813.add(makePoint(3060, 0));
            ip3813.add(makePoint(3060, 1530));
            ip3813.add(makePoint(1530, 1530));

            ImageLayer ip3823 = new ImageLayer(ip3813, 10, padding, margin, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip3823);

            List<LayoutPoint> ip3814 = new ArrayList<>();
            ip3814.add(makePoint(1530, 1530));
            ip3814.add(makePoint(3060, 1530));
            ip3814.add(makePoint(3060, 3060));
            ip3814.add(makePoint(1530, 3060));

            ImageLayer ip3824 = new ImageLayer(ip3814, 10, padding, margin, "editorlay/editorlaybase/4/extra/t.png", context);
            imgLayList.add(ip3824);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/gift.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // h, r, e, o in list order read across as h, e, r, o.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip4011 = new ArrayList<>();
            ip4011.add(makePoint(0, 0));
            ip4011.add(makePoint(1530, 0));
            ip4011.add(makePoint(1530, 1530));
            ip4011.add(makePoint(0, 1530));

            ImageLayer ip4021 = new ImageLayer(ip4011, 10, padding, margin,  "editorlay/editorlaybase/4/extra/h.png", context);
            imgLayList.add(ip4021);

            List<LayoutPoint> ip4012 = new ArrayList<>();
            ip4012.add(makePoint(0, 1530));
            ip4012.add(makePoint(1530, 1530));
            ip4012.add(makePoint(1530, 3060));
            ip4012.add(makePoint(0, 3060));
            ImageLayer ip4022 = new ImageLayer(ip4012, 10, padding, margin,  "editorlay/editorlaybase/4/extra/r.png", context);
            imgLayList.add(ip4022);

            List<LayoutPoint> ip4013 = new ArrayList<>();
            ip4013.add(makePoint(1530, 0));
            ip4013.add(makePoint(3060, 0));
            ip4013.add(makePoint(3060, 1530));
            ip4013.add(makePoint(1530, 1530));

            ImageLayer ip4023 = new ImageLayer(ip4013, 10, padding, margin, "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip4023);

            List<LayoutPoint> ip4014 = new ArrayList<>();
            ip4014.add(makePoint(1530, 1530));
            ip4014.add(makePoint(3060, 1530));
            ip4014.add(makePoint(3060, 3060));
            ip4014.add(makePoint(1530, 3060));

            ImageLayer ip4024 = new ImageLayer(ip4014, 10, padding,  margin, "editorlay/editorlaybase/4/extra/o.png", context);
            imgLayList.add(ip4024);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/hero.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // l, k, i, e in list order read across as l, i, k, e.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip4211 = new ArrayList<>();
            ip4211.add(makePoint(0, 0));
            ip4211.add(makePoint(1530, 0));
            ip4211.add(makePoint(1530, 1530));
            ip4211.add(makePoint(0, 1530));

            ImageLayer ip4221 = new ImageLayer(ip4211, 10, padding, margin, "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip4221);

            List<LayoutPoint> ip4212 = new ArrayList<>();
            ip4212.add(makePoint(0, 1530));
            ip4212.add(makePoint(1530, 1530));
            ip4212.add(makePoint(1530, 3060));
            ip4212.add(makePoint(0, 3060));

            ImageLayer ip4222 = new ImageLayer(ip4212, 10, padding,  margin, "editorlay/editorlaybase/4/extra/k.png", context);
            imgLayList.add(ip4222);

            List<LayoutPoint> ip4213 = new ArrayList<>();
            ip4213.add(makePoint(1530, 0));
            ip4213.add(makePoint(3060, 0));
            ip4213.add(makePoint(3060, 1530));
            ip4213.add(makePoint(1530, 1530));
            ImageLayer ip4223 = new ImageLayer(ip4213, 10, padding, margin, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip4223);

            List<LayoutPoint> ip4214 = new ArrayList<>();
            ip4214.add(makePoint(1530, 1530));
            ip4214.add(makePoint(3060, 1530));
            ip4214.add(makePoint(3060, 3060));
            ip4214.add(makePoint(1530, 3060));

            ImageLayer ip4224 = new ImageLayer(ip4214, 10, padding, margin,  "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip4224);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/like.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // l, v, i, e in list order read across as l, i, v, e.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip4411 = new ArrayList<>();
            ip4411.add(makePoint(0, 0));
            ip4411.add(makePoint(1530, 0));
            ip4411.add(makePoint(1530, 1530));
            ip4411.add(makePoint(0, 1530));

            ImageLayer ip4421 = new ImageLayer(ip4411, 10, padding, margin,  "editorlay/editorlaybase/4/extra/l.png", context);
            imgLayList.add(ip4421);

            List<LayoutPoint> ip4412 = new ArrayList<>();
            ip4412.add(makePoint(0, 1530));
            ip4412.add(makePoint(1530, 1530));
            ip4412.add(makePoint(1530, 3060));
            ip4412.add(makePoint(0, 3060));

            ImageLayer ip4422 = new ImageLayer(ip4412, 10, padding,  margin, "editorlay/editorlaybase/4/extra/v.png", context);
            imgLayList.add(ip4422);

            List<LayoutPoint> ip4413 = new ArrayList<>();
            ip4413.add(makePoint(1530, 0));
            ip4413.add(makePoint(3060, 0));
            ip4413.add(makePoint(3060, 1530));
            ip4413.add(makePoint(1530, 1530));

            ImageLayer ip4423 = new ImageLayer(ip4413, 10, padding, margin, "editorlay/editorlaybase/4/extra/i.png", context);
            imgLayList.add(ip4423);

            List<LayoutPoint> ip4414 = new ArrayList<>();
            ip4414.add(makePoint(1530, 1530));
            ip4414.add(makePoint(3060, 1530));
            ip4414.add(makePoint(3060, 3060));
            ip4414.add(makePoint(1530, 3060));

            ImageLayer ip4424 = new ImageLayer(ip4414, 10, padding, margin,  "editorlay/editorlaybase/4/extra/e.png", context);
            imgLayList.add(ip4424);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/live.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // m followed by three layers that all use a.png.
            imgLayList = new ArrayList();

            List<LayoutPoint> ip4611 = new ArrayList<>();
            ip4611.add(makePoint(0, 0));
            ip4611.add(makePoint(1530, 0));
            ip4611.add(makePoint(1530, 1530));
            ip4611.add(makePoint(0, 1530));

            ImageLayer ip4621 = new ImageLayer(ip4611, 10, padding, margin,  "editorlay/editorlaybase/4/extra/m.png", context);
            imgLayList.add(ip4621);

            List<LayoutPoint> ip4612 = new ArrayList<>();
            ip4612.add(makePoint(0, 1530));
            ip4612.add(makePoint(1530, 1530));
            ip4612.add(makePoint(1530, 3060));
            ip4612.add(makePoint(0, 3060));

            ImageLayer ip4622 = new ImageLayer(ip4612, 10, padding, margin, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip4622);

            List<LayoutPoint> ip4613 = new ArrayList<>();
            ip4613.add(makePoint(1530, 0));
            ip4613.add(makePoint(3060, 0));
            ip4613.add(makePoint(3060, 1530));
            ip4613.add(makePoint(1530, 1530));

            ImageLayer ip4623 = new ImageLayer(ip4613, 10, padding,  margin, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip4623);

            List<LayoutPoint> ip4614 = new ArrayList<>();
            ip4614.add(makePoint(1530, 1530));
            ip4614.add(makePoint(3060, 1530));
            ip4614.add(makePoint(3060, 3060));
            ip4614.add(makePoint(1530, 3060));

            ImageLayer ip4624 = new ImageLayer(ip4614, 10, padding, margin, "editorlay/editorlaybase/4/extra/a.png", context);
            imgLayList.add(ip4624);
            this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/editorlaybase/4/extra/maaa.png", imgLayList, corner, pageLayoutType, padding));
            pageLayoutType++;

            // Returns pageLayoutType after the last increment; with 0 passed in, 22 pages are
            // added and 22 is returned.
            return pageLayoutType;
        }

        // g4_1: four 1530 quadrants in column-major order, with no masks.
        List<ImageLayer> imgLayList = new ArrayList<>();

        List<LayoutPoint> ip1 = new ArrayList<>();
        ip1.add(makePoint(0, 0));
        ip1.add(makePoint(1530, 0));
        ip1.add(makePoint(1530, 1530));
        ip1.add(makePoint(0, 1530));

        ImageLayer layer1 = new ImageLayer(ip1, 10, padding, margin);
        imgLayList.add(layer1);

        List<LayoutPoint> ip2 = new ArrayList<>();
        ip2.add(makePoint(0, 1530));
        ip2.add(makePoint(1530, 1530));
        ip2.add(makePoint(1530, 3060));
        ip2.add(makePoint(0, 3060));

        ImageLayer layer2 = new ImageLayer(ip2, 10, padding, margin);
        imgLayList.add(layer2);

        List<LayoutPoint> ip3 = new ArrayList<>();
        ip3.add(makePoint(1530, 0));
        ip3.add(makePoint(3060, 0));
        ip3.add(makePoint(3060, 1530));
        ip3.add(makePoint(1530, 1530));

        ImageLayer layer3 = new ImageLayer(ip3, 10, padding, margin);
        imgLayList.add(layer3);

        List<LayoutPoint> ip4 = new ArrayList<>();
        ip4.add(makePoint(1530, 1530));
        ip4.add(makePoint(3060, 1530));
        ip4.add(makePoint(3060, 3060));
        ip4.add(makePoint(1530, 3060));

        ImageLayer layer4 = new ImageLayer(ip4, 10, padding, margin);
        imgLayList.add(layer4);
        this.layouts.add(createLayout("g4_1", CollageLayouts.Category.TITLE, "editorlay/g4_1.png", imgLayList, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_n_5: the same quadrants with one mask asset each, matching the first word page.
        imgLayList = new ArrayList();
        List<LayoutPoint> ip8 = new ArrayList<>();
        ip8.add(makePoint(0, 0));
        ip8.add(makePoint(1530, 0));
        ip8.add(makePoint(1530, 1530));
        ip8.add(makePoint(0, 1530));

        ImageLayer layer8 = new ImageLayer(ip8, 10, padding, margin,  "editorlay/editorlaybase/4/g4_n_5/mask1.png", context);
        imgLayList.add(layer8);

        List<LayoutPoint> ip81 = new ArrayList<>();
        ip81.add(makePoint(0, 1530));
        ip81.add(makePoint(1530, 1530));
        ip81.add(makePoint(1530, 3060));
        ip81.add(makePoint(0, 3060));

        ImageLayer layer81 = new ImageLayer(ip81, 10, padding, margin, "editorlay/editorlaybase/4/g4_n_5/mask3.png", context);
        imgLayList.add(layer81);

        List<LayoutPoint> ip82 = new ArrayList<>();
        ip82.add(makePoint(1530, 0));
        ip82.add(makePoint(3060, 0));
        ip82.add(makePoint(3060, 1530));
        ip82.add(makePoint(1530, 1530));

        ImageLayer layer82 = new ImageLayer(ip82, 10, padding, margin,  "editorlay/editorlaybase/4/g4_n_5/mask2.png", context);
        imgLayList.add(layer82);

        List<LayoutPoint> ip83 = new ArrayList<>();
        ip83.add(makePoint(1530, 1530));
        ip83.add(makePoint(3060, 1530));
        ip83.add(makePoint(3060, 3060));
        ip83.add(makePoint(1530, 3060));

        ImageLayer layer83 = new ImageLayer(ip83, 10, padding, margin, "editorlay/editorlaybase/4/g4_n_5/mask4.png", context);
        imgLayList.add(layer83);
        this.layouts.add(createLayout("g4_n_5", CollageLayouts.Category.TITLE, "editorlay/g4_n_5.png", imgLayList, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_n_8 puts one full 3060 square first in the list, then three small slots. The small
        // slots form a column at x 1985 to 2724, leaving 336 to the right edge. The layers on this
        // page pass corner as the second argument, where most other pages pass 10.
        imgLayList = new ArrayList();
        List<LayoutPoint> ip10 = new ArrayList<>();
        ip10.add(makePoint(0, 0));
        ip10.add(makePoint(3060, 0));
        ip10.add(makePoint(3060, 3060));
        ip10.add(makePoint(0, 3060));

        ImageLayer layer10 = new ImageLayer(ip10, corner, padding, margin);
        imgLayList.add(layer10);

        List<LayoutPoint> ip11 = new ArrayList<>();
        // The three small cells are about 740 square at y 310..1050, 1160..1900 and 2012..2752,
        // leaving gaps of 110 and 112.
        ip11.add(makePoint(1985, 310));
        ip11.add(makePoint(2724, 310));
        ip11.add(makePoint(2724, 1050));
        ip11.add(makePoint(1985, 1050));

        ImageLayer layer11 = new ImageLayer(ip11, corner, padding, margin);
        // Each small cell is locked and not resizable; the full-page layer gets neither call.
        layer11.setLocked(true);
        layer11.setResizable(false);
        imgLayList.add(layer11);

        List<LayoutPoint> ip15 = new ArrayList<>();
        ip15.add(makePoint(1985, 1160));
        ip15.add(makePoint(2724, 1160));
        ip15.add(makePoint(2724, 1900));
        ip15.add(makePoint(1985, 1900));

        ImageLayer layer15 = new ImageLayer(ip15, corner, padding, margin);
        layer15.setLocked(true);
        layer15.setResizable(false);
        imgLayList.add(layer15);

        List<LayoutPoint> ip16 = new ArrayList<>();
        ip16.add(makePoint(1985, 2012));
        ip16.add(makePoint(2724, 2012));
        ip16.add(makePoint(2724, 2752));
        ip16.add(makePoint(1985, 2752));

        ImageLayer layer16 = new ImageLayer(ip16, corner, padding, margin);
        layer16.setLocked(true);
        layer16.setResizable(false);
        imgLayList.add(layer16);
        this.layouts.add(createLayout("g4_n_8", CollageLayouts.Category.TITLE, "editorlay/g4_n_8.png", imgLayList, corner, pageLayoutType, padding));
        pageLayoutType++;

        imgLayList = new ArrayList();
        // g4_n_9 puts a full 3060 background first, then three locked six-point hexagons. As on
        // g4_n_8, the second constructor argument here is corner.
        List<LayoutPoint> ip12 = new ArrayList<>();
        ip12.add(makePoint(0, 0));
        ip12.add(makePoint(3060, 0));
        ip12.add(makePoint(3060, 3060));
        ip12.add(makePoint(0, 3060));

        ImageLayer layer12 = new ImageLayer(ip12, corner, padding, margin);
        imgLayList.add(layer12);

        List<LayoutPoint> ip13 = new ArrayList<>();
        // Upper six-point outline centred on x 1530.5, spanning x 939..2122 and y 308..1673.
        ip13.add(makePoint(939, 649));
        ip13.add(makePoint(1530, 308));
        ip13.add(makePoint(2122, 649));
        ip13.add(makePoint(2122, 1332));
        ip13.add(makePoint(1530, 1673));
        ip13.add(makePoint(939, 1332));

        ImageLayer layer13 = new ImageLayer(ip13, corner, padding, margin);
        layer13.setLocked(true);
        layer13.setResizable(false);
        imgLayList.add(layer13);

        List<LayoutPoint> ip17 = new ArrayList<>();
        // The two lower outlines share y 1388..2753 and sit at x 321..1504 and 1556..2739, 52
        // apart.
        ip17.add(makePoint(321, 1729));
        ip17.add(makePoint(912, 1388));
        ip17.add(makePoint(1504, 1729));
        ip17.add(makePoint(1504, 2412));
        ip17.add(makePoint(912, 2753));
        ip17.add(makePoint(321, 2412));

        ImageLayer layer17 = new ImageLayer(ip17, corner, padding, margin);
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

        ImageLayer layer18 = new ImageLayer(ip18, corner, padding, margin);
        layer18.setLocked(true);
        layer18.setResizable(false);
        imgLayList.add(layer18);
        this.layouts.add(createLayout("g4_n_9", CollageLayouts.Category.TITLE, "editorlay/g4_n_9.png", imgLayList, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4X_2: four cells with 250 gutters, at x 270..1400 and 1650..2780. The top-right and
        // bottom-left cells run 30 taller than the other two.
        imgLayList = new ArrayList();
        List<LayoutPoint> ip14 = new ArrayList<>();
        ip14.add(makePoint(270, 270));
        ip14.add(makePoint(1400, 270));
        ip14.add(makePoint(1400, 1400));
        ip14.add(makePoint(270, 1400));

        ImageLayer layer14 = new ImageLayer(ip14, 10, padding, margin);
        imgLayList.add(layer14);

        List<LayoutPoint> ip17p = new ArrayList<>();
        ip17p.add(makePoint(1650, 270));
        ip17p.add(makePoint(2780, 270));
        ip17p.add(makePoint(2780, 1430));
        ip17p.add(makePoint(1650, 1430));

        ImageLayer layer17p = new ImageLayer(ip17p, 10, padding, margin);
        imgLayList.add(layer17p);

        List<LayoutPoint> ip18p = new ArrayList<>();
        ip18p.add(makePoint(270, 1650));
        ip18p.add(makePoint(1400, 1650));
        ip18p.add(makePoint(1400, 2810));
        ip18p.add(makePoint(270, 2810));

        ImageLayer layer18p = new ImageLayer(ip18p, 10, padding, margin);
        imgLayList.add(layer18p);

        List<LayoutPoint> ip19 = new ArrayList<>();
        ip19.add(makePoint(1650, 1650));
        ip19.add(makePoint(2780, 1650));
        ip19.add(makePoint(2780, 2780));
        ip19.add(makePoint(1650, 2780));

        ImageLayer layer19 = new ImageLayer(ip19, 10, padding, margin);
        imgLayList.add(layer19);
        this.layouts.add(createLayout("g4X_2", CollageLayouts.Category.TITLE, "editorlay/Artboard4_2.png", imgLayList, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_x: four overlapping squares with g_4x masks: a 1980 square at the origin, the
        // top-right quadrant, a 1980 square from (1080, 1080), and the bottom-left quadrant. The
        // two large squares overlap in 1080..1980 on both axes.
        imgLayList = new ArrayList();
        List<LayoutPoint> ip20 = new ArrayList<>();
        ip20.add(makePoint(0, 0));
        ip20.add(makePoint(1980, 0));
        ip20.add(makePoint(1980, 1980));
        ip20.add(makePoint(0, 1980));

        ImageLayer layerTriangle1 = new ImageLayer(ip20, 10, padding, margin, "editorlay/editorlaybase/4/g_4x/img1.png", context);
        imgLayList.add(layerTriangle1);

        List<LayoutPoint> ip22 = new ArrayList<>();
        ip22.add(makePoint(1530, 0));
        ip22.add(makePoint(3060, 0));
        ip22.add(makePoint(3060, 1530));
        ip22.add(makePoint(1530, 1530));

        ImageLayer layerTriangle2 = new ImageLayer(ip22, 10, padding, margin, "editorlay/editorlaybase/4/g_4x/img2.png", context);
        imgLayList.add(layerTriangle2);

        List<LayoutPoint> ip24 = new ArrayList<>();
        ip24.add(makePoint(1080, 1080));
        ip24.add(makePoint(3060, 1080));
        ip24.add(makePoint(3060, 3060));
        ip24.add(makePoint(1080, 3060));

        ImageLayer layerTriangle3 = new ImageLayer(ip24, 10, padding, margin, "editorlay/editorlaybase/4/g_4x/img3.png", context);
        imgLayList.add(layerTriangle3);

        List<LayoutPoint> ip26 = new ArrayList<>();
        ip26.add(makePoint(0, 1530));
        ip26.add(makePoint(1530, 1530));
        ip26.add(makePoint(1530, 3060));
        ip26.add(makePoint(0, 3060));

        ImageLayer layerTriangle4 = new ImageLayer(ip26, 10, padding, margin, "editorlay/editorlaybase/4/g_4x/img4.png", context);
        imgLayList.add(layerTriangle4);

        this.layouts.add(createLayout("g4_x", CollageLayouts.Category.TITLE, "editorlay/g4_x.png", imgLayList, corner, pageLayoutType, padding));
        pageLayoutType++;

        {
            // The braces keep layers and the four halves scoped to this page. The four regions are
            // overlapping halves.
            List<ImageLayer> layers = new ArrayList<>();

            List<LayoutPoint> leftHalf = new ArrayList<>();
            leftHalf.add(makePoint(0, 0));
            leftHalf.add(makePoint(1530, 0));
            leftHalf.add(makePoint(1530, 3060));
            leftHalf.add(makePoint(0, 3060));

            // On this page the second argument is 0 and the fourth is padding. Other
            // pages fill those slots with 10 and margin, so margin does not reach
            // these layers.
            layers.add(new ImageLayer(leftHalf, 0, padding, padding, "editorlay/editorlaybase/4/g4_n_3/1.png", context));

            List<LayoutPoint> topHalf = new ArrayList<>();
            // The top region stops a few units short of the edges: x 4..3056 at the top, 3052 at
            // the lower right, and y up to 1526.
            topHalf.add(makePoint(4, 0));
            topHalf.add(makePoint(3056, 0));
            topHalf.add(makePoint(3052, 1526));
            topHalf.add(makePoint(4, 1526));
            layers.add(new ImageLayer(topHalf, 0, padding, padding, "editorlay/editorlaybase/4/g4_n_3/2.png", context));

            List<LayoutPoint> rightHalf = new ArrayList<>();
            rightHalf.add(makePoint(1530, 0));
            rightHalf.add(makePoint(3060, 0));
            rightHalf.add(makePoint(3060, 3060));
            rightHalf.add(makePoint(1530, 3060));
            layers.add(new ImageLayer(rightHalf, 0, padding, padding, "editorlay/editorlaybase/4/g4_n_3/3.png", context));

            List<LayoutPoint> bottomHalf = new ArrayList<>();
            // The bottom region runs x 5..3055 from y 1534, so it stays 8 units below the top
            // region's lower edge.
            bottomHalf.add(makePoint(5, 1534));
            bottomHalf.add(makePoint(3055, 1534));
            bottomHalf.add(makePoint(3055, 3060));
            bottomHalf.add(makePoint(5, 3060));
            layers.add(new ImageLayer(bottomHalf, 0, padding, padding, "editorlay/editorlaybase/4/g4_n_3/4.png", context));

            this.layouts.add(createLayout("g4_n_3", CollageLayouts.Category.TITLE, "editorlay/g4_n_3.png", layers, corner, pageLayoutType ,padding));
            pageLayoutType++;
        }

        // g4_n_4: four 765-wide columns whose top and bottom edges alternate their slant by 578.
        // Each column's vertical edges are 2482 long, so neighbouring columns share edges exactly.
        List<ImageLayer> slanted = new ArrayList<>();
        List<LayoutPoint> slant1 = new ArrayList<>();
        slant1.add(makePoint(0, 0));
        slant1.add(makePoint(765, 578));
        slant1.add(makePoint(765, 3060));
        slant1.add(makePoint(0, 2482));
        slanted.add(new ImageLayer(slant1, 10, padding, margin));

        List<LayoutPoint> slant2 = new ArrayList<>();
        slant2.add(makePoint(765, 578));
        slant2.add(makePoint(1530, 0));
        slant2.add(makePoint(1530, 2482));
        slant2.add(makePoint(765, 3060));
        slanted.add(new ImageLayer(slant2, 10, padding, margin));

        List<LayoutPoint> slant3 = new ArrayList<>();
        slant3.add(makePoint(1530, 0));
        slant3.add(makePoint(2295, 578));
        slant3.add(makePoint(2295, 3060));
        slant3.add(makePoint(1530, 2482));
        slanted.add(new ImageLayer(slant3, 10, padding, margin));

        List<LayoutPoint> slant4 = new ArrayList<>();
        slant4.add(makePoint(2295, 578));
        slant4.add(makePoint(3060, 0));
        slant4.add(makePoint(3060, 2482));
        slant4.add(makePoint(2295, 3060));
        slanted.add(new ImageLayer(slant4, 10, padding, margin));
        this.layouts.add(createLayout("g4_n_4", CollageLayouts.Category.TITLE, "editorlay/g4_n_4.png", slanted, corner, pageLayoutType, padding));
        pageLayoutType++;


        // g4X_1: a tall left cell, x 180..1360, y 160..2900, and three stacked right cells. The
        // middle right cell is shifted 220 left of the other two.
        List<ImageLayer> list2 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible12 = new ArrayList<>();
        posible12.add(makePoint(180, 160));
        posible12.add(makePoint(1360, 160));
        posible12.add(makePoint(1360, 2900));
        posible12.add(makePoint(180, 2900));
        list2.add(new ImageLayer(posible12, 10, padding, margin));

        List<LayoutPoint> posible13 = new ArrayList<>();
        posible13.add(makePoint(1750, 160));
        posible13.add(makePoint(2890, 160));
        posible13.add(makePoint(2890, 960));
        posible13.add(makePoint(1750, 960));
        list2.add(new ImageLayer(posible13, 10, padding, margin));

        List<LayoutPoint> posible14 = new ArrayList<>();
        posible14.add(makePoint(1530, 1130));
        posible14.add(makePoint(2680, 1130));
        posible14.add(makePoint(2680, 1930));
        posible14.add(makePoint(1530, 1930));

        list2.add(new ImageLayer(posible14, 10, padding, margin));

        List<LayoutPoint> posible15 = new ArrayList<>();
        posible15.add(makePoint(1750, 2100));
        posible15.add(makePoint(2880, 2100));
        posible15.add(makePoint(2880, 2900));
        posible15.add(makePoint(1750, 2900));
        list2.add(new ImageLayer(posible15, 10, padding, margin));
        this.layouts.add(createLayout("g4X_1", CollageLayouts.Category.TITLE, "editorlay/Artboard4_1.png", list2, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_n_1: four quadrilaterals around (1530, 1530), each reaching one page edge point at
        // 1020 or 2040 from a corner, like a pinwheel.
        List<ImageLayer> list3 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible = new ArrayList<>();
        posible.add(makePoint(0, 0));
        posible.add(makePoint(2040, 0));
        posible.add(makePoint(1530, 1530));
        posible.add(makePoint(0, 1020));
        list3.add(new ImageLayer(posible, 10, padding, margin));

        List<LayoutPoint> posible2 = new ArrayList<>();
        posible2.add(makePoint(2040, 0));
        posible2.add(makePoint(3060, 0));
        posible2.add(makePoint(3060, 2040));
        posible2.add(makePoint(1530, 1530));
        list3.add(new ImageLayer(posible2, 10, padding, margin));

        List<LayoutPoint> posible3 = new ArrayList<>();
        posible3.add(makePoint(0, 1020));
        posible3.add(makePoint(1530, 1530));
        posible3.add(makePoint(1020, 3060));
        posible3.add(makePoint(0, 3060));
        list3.add(new ImageLayer(posible3, 10, padding, margin));

        List<LayoutPoint> posible4 = new ArrayList<>();
        posible4.add(makePoint(1020, 3060));
        posible4.add(makePoint(1530, 1530));
        posible4.add(makePoint(3060, 2040));
        posible4.add(makePoint(3060, 3060));

        list3.add(new ImageLayer(posible4, 10, padding, margin));

        this.layouts.add(createLayout("g4_n_1", CollageLayouts.Category.TITLE, "editorlay/new/4/g4_n_1.png", list3, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_n_2: a left piece whose right edge slants from (2040, 0) to (1020, 3060), and three
        // right pieces cut at y 1020 and 2040. On that slant, y 1020 falls at x 2040 - 340 = 1700
        // and y 2040 at 1360; the code uses 1699 and 1359.
        List<ImageLayer> posible7 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible77 = new ArrayList<>();
        posible77.add(makePoint(0, 0));
        posible77.add(makePoint(2040, 0));
        posible77.add(makePoint(1020, 3060));
        posible77.add(makePoint(0, 3060));
        posible7.add(new ImageLayer(posible77, 10, padding, margin));

        List<LayoutPoint> posible88 = new ArrayList<>();
        posible88.add(makePoint(2040, 0));
        posible88.add(makePoint(3060, 0));
        posible88.add(makePoint(3060, 1020));
        posible88.add(makePoint(1699, 1020));
        posible7.add(new ImageLayer(posible88, 10, padding, margin));

        List<LayoutPoint> posible99 = new ArrayList<>();
        posible99.add(makePoint(1699, 1020));
        posible99.add(makePoint(3060, 1020));
        posible99.add(makePoint(3060, 2040));
        posible99.add(makePoint(1359, 2040));
        posible7.add(new ImageLayer(posible99, 10, padding, margin));

        List<LayoutPoint> posible100 = new ArrayList<>();
        posible100.add(makePoint(1359, 2040));
        posible100.add(makePoint(3060, 2040));
        posible100.add(makePoint(3060, 3059));
        posible100.add(makePoint(1020, 3059));

        posible7.add(new ImageLayer(posible100, 10, padding, margin));

        this.layouts.add(createLayout("g4_n_2", CollageLayouts.Category.TITLE, "editorlay/new/4/g4_n_2.png", posible7, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4X_5: three columns about 770 wide across the top at y 140..1410, and one band x
        // 190..2870, y 1530..2930 below them.
        List<ImageLayer> list4 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posibleJ = new ArrayList<>();
        posibleJ.add(makePoint(190, 140));
        posibleJ.add(makePoint(960, 140));
        posibleJ.add(makePoint(960, 1410));
        posibleJ.add(makePoint(190, 1410));
        list4.add(new ImageLayer(posibleJ, 10, padding, margin));

        List<LayoutPoint> posibleK = new ArrayList<>();
        posibleK.add(makePoint(1150, 140));
        posibleK.add(makePoint(1910, 140));
        posibleK.add(makePoint(1910, 1410));
        posibleK.add(makePoint(1150, 1410));
        list4.add(new ImageLayer(posibleK, 10, padding, margin));

        List<LayoutPoint> posibleL = new ArrayList<>();
        posibleL.add(makePoint(2100, 140));
        posibleL.add(makePoint(2870, 140));
        posibleL.add(makePoint(2870, 1410));
        posibleL.add(makePoint(2100, 1410));
        list4.add(new ImageLayer(posibleL, 10, padding, margin));

        List<LayoutPoint> posibleM = new ArrayList<>();
        posibleM.add(makePoint(190, 1530));
        posibleM.add(makePoint(2870, 1530));
        posibleM.add(makePoint(2870, 2930));
        posibleM.add(makePoint(190, 2930));
        list4.add(new ImageLayer(posibleM, 10, padding, margin));
        this.layouts.add(createLayout("g4X_5", CollageLayouts.Category.TITLE, "editorlay/Artboard4_5.png", list4, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_2: a left half cut into three 1020 bands and a full-height right half.
        List<ImageLayer> list6 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posibleA = new ArrayList<LayoutPoint>();
        posibleA.add(makePoint(0, 0));
        posibleA.add(makePoint(1530, 0));
        posibleA.add(makePoint(1530, 1020));
        posibleA.add(makePoint(0, 1020));
        list6.add(new ImageLayer(posibleA, 10, padding, margin));

        List<LayoutPoint> posibleB = new ArrayList<LayoutPoint>();
        posibleB.add(makePoint(0, 1020));
        posibleB.add(makePoint(1530, 1020));
        posibleB.add(makePoint(1530, 2040));
        posibleB.add(makePoint(0, 2040));
        list6.add(new ImageLayer(posibleB, 10, padding, margin));

        List<LayoutPoint> posibleC = new ArrayList<LayoutPoint>();
        posibleC.add(makePoint(0, 2040));
        posibleC.add(makePoint(1530, 2040));
        posibleC.add(makePoint(1530, 3060));
        posibleC.add(makePoint(0, 3060));

        list6.add(new ImageLayer(posibleC, 10, padding, margin));

        List<LayoutPoint> posibleD = new ArrayList<LayoutPoint>();
        posibleD.add(makePoint(1530, 0));
        posibleD.add(makePoint(3060, 0));
        posibleD.add(makePoint(3060, 3060));
        posibleD.add(makePoint(1530, 3060));

        list6.add(new ImageLayer(posibleD, 10, padding, margin));

        this.layouts.add(createLayout("g4_2", CollageLayouts.Category.TITLE, "editorlay/g4_2.png", list6, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_3: a full-height left half and a right half cut into three 1020 bands.
        List<ImageLayer> list7 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posibleF = new ArrayList<LayoutPoint>();
        posibleF.add(makePoint(0, 0));
        posibleF.add(makePoint(1530, 0));
        posibleF.add(makePoint(1530, 3060));
        posibleF.add(makePoint(0, 3060));
        list7.add(new ImageLayer(posibleF, 10, padding, margin));

        List<LayoutPoint> posibleG = new ArrayList<LayoutPoint>();
        posibleG.add(makePoint(1530, 0));
        posibleG.add(makePoint(3060, 0));
        posibleG.add(makePoint(3060, 1020));
        posibleG.add(makePoint(1530, 1020));
        list7.add(new ImageLayer(posibleG, 10, padding, margin));

        List<LayoutPoint> posibleH = new ArrayList<LayoutPoint>();
        posibleH.add(makePoint(1530, 1020));
        posibleH.add(makePoint(3060, 1020));
        posibleH.add(makePoint(3060, 2040));
        posibleH.add(makePoint(1530, 2040));

        list7.add(new ImageLayer(posibleH, 10, padding, margin));

        List<LayoutPoint> posibleI = new ArrayList<LayoutPoint>();
        posibleI.add(makePoint(1530, 2040));
        posibleI.add(makePoint(3060, 2040));
        posibleI.add(makePoint(3060, 3060));
        posibleI.add(makePoint(1530, 3060));

        list7.add(new ImageLayer(posibleI, 10, padding, margin));
        this.layouts.add(createLayout("g4_3", CollageLayouts.Category.TITLE, "editorlay/g4_3.png", list7, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_4: a full-width top half and a bottom half cut into three 1020 columns.
        List<ImageLayer> posible5 = new ArrayList<ImageLayer>();
        List<LayoutPoint> posible10 = new ArrayList<>();
        posible10.add(makePoint(0, 0));
        posible10.add(makePoint(3060, 0));
        posible10.add(makePoint(3060, 1530));
        posible10.add(makePoint(0, 1530));
        posible5.add(new ImageLayer(posible10, 10, padding, margin));

        List<LayoutPoint> posible111 = new ArrayList<>();
        posible111.add(makePoint(0, 1530));
        posible111.add(makePoint(1020, 1530));
        posible111.add(makePoint(1020, 3060));
        posible111.add(makePoint(0, 3060));
        posible5.add(new ImageLayer(posible111, 10, padding, margin));

        List<LayoutPoint> posible122 = new ArrayList<>();
        posible122.add(makePoint(1020, 1530));
        posible122.add(makePoint(2040, 1530));
        posible122.add(makePoint(2040, 3060));
        posible122.add(makePoint(1020, 3060));
        posible5.add(new ImageLayer(posible122, 10, padding, margin));

        List<LayoutPoint> posible133 = new ArrayList<>();
        posible133.add(makePoint(2040, 1530));
        posible133.add(makePoint(3060, 1530));
        posible133.add(makePoint(3060, 3060));
        posible133.add(makePoint(2040, 3060));

        posible5.add(new ImageLayer(posible133, 10, padding, margin));

        this.layouts.add(createLayout("g4_4", CollageLayouts.Category.TITLE, "editorlay/g4_4.png", posible5, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_5: four full-height columns, each 765 wide.
        List<ImageLayer> list8 = new ArrayList<>();
        List<LayoutPoint> cell51 = new ArrayList<>();
        cell51.add(makePoint(0, 0));
        cell51.add(makePoint(765, 0));
        cell51.add(makePoint(765, 3060));
        cell51.add(makePoint(0, 3060));
        list8.add(new ImageLayer(cell51, 10, padding, margin));

        List<LayoutPoint> cell52 = new ArrayList<>();
        cell52.add(makePoint(765, 0));
        cell52.add(makePoint(1530, 0));
        cell52.add(makePoint(1530, 3060));
        cell52.add(makePoint(765, 3060));
        list8.add(new ImageLayer(cell52, 10, padding, margin));

        List<LayoutPoint> cell53 = new ArrayList<>();
        cell53.add(makePoint(1530, 0));
        cell53.add(makePoint(2295, 0));
        cell53.add(makePoint(2295, 3060));
        cell53.add(makePoint(1530, 3060));
        list8.add(new ImageLayer(cell53, 10, padding, margin));

        List<LayoutPoint> cell54 = new ArrayList<>();
        cell54.add(makePoint(2295, 0));
        cell54.add(makePoint(3060, 0));
        cell54.add(makePoint(3060, 3060));
        cell54.add(makePoint(2295, 3060));
        list8.add(new ImageLayer(cell54, 10, padding, margin));
        this.layouts.add(createLayout("g4_5", CollageLayouts.Category.TITLE, "editorlay/g4_5.png", list8, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_6: four full-width bands, each 765 high.
        List<ImageLayer> list9 = new ArrayList<ImageLayer>();
        List<LayoutPoint> cell61 = new ArrayList<>();
        cell61.add(makePoint(0, 0));
        cell61.add(makePoint(3060, 0));
        cell61.add(makePoint(3060, 765));
        cell61.add(makePoint(0, 765));
        list9.add(new ImageLayer(cell61, 10, padding, margin));

        List<LayoutPoint> cell62 = new ArrayList<>();
        cell62.add(makePoint(0, 765));
        cell62.add(makePoint(3060, 765));
        cell62.add(makePoint(3060, 1530));
        cell62.add(makePoint(0, 1530));
        list9.add(new ImageLayer(cell62, 10, padding, margin));

        List<LayoutPoint> cell63 = new ArrayList<>();
        cell63.add(makePoint(0, 1530));
        cell63.add(makePoint(3060, 1530));
        cell63.add(makePoint(3060, 2295));
        cell63.add(makePoint(0, 2295));
        list9.add(new ImageLayer(cell63, 10, padding, margin));

        List<LayoutPoint> cell64 = new ArrayList<>();
        cell64.add(makePoint(0, 2295));
        cell64.add(makePoint(3060, 2295));
        cell64.add(makePoint(3060, 3060));
        cell64.add(makePoint(0, 3060));
        list9.add(new ImageLayer(cell64, 10, padding, margin));
        this.layouts.add(createLayout("g4_6", CollageLayouts.Category.TITLE, "editorlay/g4_6.png", list9, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_7: a 2040 square over a 2040 by 1020 cell, a 1020 by 2040 cell on the right, and a
        // 1020 square at the bottom right.
        List<ImageLayer> list10 = new ArrayList<>();
        List<LayoutPoint> cell71 = new ArrayList<>();
        cell71.add(makePoint(0, 0));
        cell71.add(makePoint(2040, 0));
        cell71.add(makePoint(2040, 2040));
        cell71.add(makePoint(0, 2040));
        list10.add(new ImageLayer(cell71, 10, padding, margin));

        List<LayoutPoint> cell72 = new ArrayList<>();
        cell72.add(makePoint(0, 2040));
        cell72.add(makePoint(2040, 2040));
        cell72.add(makePoint(2040, 3060));
        cell72.add(makePoint(0, 3060));
        list10.add(new ImageLayer(cell72, 10, padding, margin));

        List<LayoutPoint> cell73 = new ArrayList<>();
        cell73.add(makePoint(2040, 0));
        cell73.add(makePoint(3060, 0));
        cell73.add(makePoint(3060, 2040));
        cell73.add(makePoint(2040, 2040));
        list10.add(new ImageLayer(cell73, 10, padding, margin));

        List<LayoutPoint> cell74 = new ArrayList<>();
        cell74.add(makePoint(2040, 2040));
        cell74.add(makePoint(3060, 2040));
        cell74.add(makePoint(3060, 3060));
        cell74.add(makePoint(2040, 3060));
        list10.add(new ImageLayer(cell74, 10, padding, margin));
        this.layouts.add(createLayout("g4_7", CollageLayouts.Category.TITLE, "editorlay/g4_7.png", list10, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_8: a 1020 square at the top left over a 1020 by 2040 cell, a 2040 by 1020 cell on the
        // top right, and a 2040 square at the bottom right.
        List<ImageLayer> list11 = new ArrayList<>();
        List<LayoutPoint> cell81 = new ArrayList<>();
        cell81.add(makePoint(0, 0));
        cell81.add(makePoint(1020, 0));
        cell81.add(makePoint(1020, 1020));
        cell81.add(makePoint(0, 1020));
        list11.add(new ImageLayer(cell81, 10, padding, margin));

        List<LayoutPoint> cell82 = new ArrayList<>();
        cell82.add(makePoint(0, 1020));
        cell82.add(makePoint(1020, 1020));
        cell82.add(makePoint(1020, 3060));
        cell82.add(makePoint(0, 3060));
        list11.add(new ImageLayer(cell82, 10, padding, margin));

        List<LayoutPoint> cell83 = new ArrayList<>();
        cell83.add(makePoint(1020, 0));
        cell83.add(makePoint(3060, 0));
        cell83.add(makePoint(3060, 1020));
        cell83.add(makePoint(1020, 1020));
        list11.add(new ImageLayer(cell83, 10, padding, margin));

        List<LayoutPoint> cell84 = new ArrayList<>();
        cell84.add(makePoint(1020, 1020));
        cell84.add(makePoint(3060, 1020));
        cell84.add(makePoint(3060, 3060));
        cell84.add(makePoint(1020, 3060));
        list11.add(new ImageLayer(cell84, 10, padding, margin));
        this.layouts.add(createLayout("g4_8", CollageLayouts.Category.TITLE, "editorlay/g4_8.png", list11, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_9: a 2040 square with two 1020 squares stacked to its right, over a full-width 1020
        // band.
        List<ImageLayer> list12 = new ArrayList<>();
        List<LayoutPoint> cell91 = new ArrayList<>();
        cell91.add(makePoint(0, 0));
        cell91.add(makePoint(2040, 0));
        cell91.add(makePoint(2040, 2040));
        cell91.add(makePoint(0, 2040));
        list12.add(new ImageLayer(cell91, 10, padding, margin));

        List<LayoutPoint> cell92 = new ArrayList<>();
        cell92.add(makePoint(2040, 0));
        cell92.add(makePoint(3060, 0));
        cell92.add(makePoint(3060, 1020));
        cell92.add(makePoint(2040, 1020));
        list12.add(new ImageLayer(cell92, 10, padding, margin));

        List<LayoutPoint> cell93 = new ArrayList<>();
        cell93.add(makePoint(2040, 1020));
        cell93.add(makePoint(3060, 1020));
        cell93.add(makePoint(3060, 2040));
        cell93.add(makePoint(2040, 2040));
        list12.add(new ImageLayer(cell93, 10, padding, margin));

        List<LayoutPoint> cell94 = new ArrayList<>();
        cell94.add(makePoint(0, 2040));
        cell94.add(makePoint(3060, 2040));
        cell94.add(makePoint(3060, 3060));
        cell94.add(makePoint(0, 3060));
        list12.add(new ImageLayer(cell94, 10, padding, margin));
        this.layouts.add(createLayout("g4_9", CollageLayouts.Category.TITLE, "editorlay/g4_9.png", list12, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_10: a full-width 1020 top band, two 1020 squares down the left, and a 2040 square at
        // the bottom right.
        List<ImageLayer> list13 = new ArrayList<>();
        List<LayoutPoint> cell101 = new ArrayList<>();
        cell101.add(makePoint(0, 0));
        cell101.add(makePoint(3060, 0));
        cell101.add(makePoint(3060, 1020));
        cell101.add(makePoint(0, 1020));
        list13.add(new ImageLayer(cell101, 10, padding, margin));

        List<LayoutPoint> cell102 = new ArrayList<>();
        cell102.add(makePoint(0, 1020));
        cell102.add(makePoint(1020, 1020));
        cell102.add(makePoint(1020, 2040));
        cell102.add(makePoint(0, 2040));
        list13.add(new ImageLayer(cell102, 10, padding, margin));

        List<LayoutPoint> cell103 = new ArrayList<>();
        cell103.add(makePoint(0, 2040));
        cell103.add(makePoint(1020, 2040));
        cell103.add(makePoint(1020, 3060));
        cell103.add(makePoint(0, 3060));
        list13.add(new ImageLayer(cell103, 10, padding, margin));

        List<LayoutPoint> cell104 = new ArrayList<>();
        cell104.add(makePoint(1020, 1020));
        cell104.add(makePoint(3060, 1020));
        cell104.add(makePoint(3060, 3060));
        cell104.add(makePoint(1020, 3060));
        list13.add(new ImageLayer(cell104, 10, padding, margin));
        this.layouts.add(createLayout("g4_10", CollageLayouts.Category.TITLE, "editorlay/g4_10.png", list13, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_11: three 1020 squares across the top over one 3060 by 2040 cell.
        List<ImageLayer> list14 = new ArrayList<>();
        List<LayoutPoint> cell111 = new ArrayList<>();
        cell111.add(makePoint(0, 0));
        cell111.add(makePoint(1020, 0));
        cell111.add(makePoint(1020, 1020));
        cell111.add(makePoint(0, 1020));
        list14.add(new ImageLayer(cell111, 10, padding, margin));

        List<LayoutPoint> cell112 = new ArrayList<>();
        cell112.add(makePoint(1020, 0));
        cell112.add(makePoint(2040, 0));
        cell112.add(makePoint(2040, 1020));
        cell112.add(makePoint(1020, 1020));
        list14.add(new ImageLayer(cell112, 10, padding, margin));

        List<LayoutPoint> cell113 = new ArrayList<>();
        cell113.add(makePoint(2040, 0));
        cell113.add(makePoint(3060, 0));
        cell113.add(makePoint(3060, 1020));
        cell113.add(makePoint(2040, 1020));
        list14.add(new ImageLayer(cell113, 10, padding, margin));

        List<LayoutPoint> cell114 = new ArrayList<>();
        cell114.add(makePoint(0, 1020));
        cell114.add(makePoint(3060, 1020));
        cell114.add(makePoint(3060, 3060));
        cell114.add(makePoint(0, 3060));
        list14.add(new ImageLayer(cell114, 10, padding, margin));
        this.layouts.add(createLayout("g4_11", CollageLayouts.Category.TITLE, "editorlay/g4_11.png", list14, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_12: a 765 top band, a middle split at x 1530 that is 1530 high, and a 765 bottom
        // band.
        List<ImageLayer> list15 = new ArrayList<>();
        List<LayoutPoint> cell121 = new ArrayList<>();
        cell121.add(makePoint(0, 0));
        cell121.add(makePoint(3060, 0));
        cell121.add(makePoint(3060, 765));
        cell121.add(makePoint(0, 765));
        list15.add(new ImageLayer(cell121, 10, padding, margin));

        List<LayoutPoint> cell122 = new ArrayList<>();
        cell122.add(makePoint(0, 765));
        cell122.add(makePoint(1530, 765));
        cell122.add(makePoint(1530, 2295));
        cell122.add(makePoint(0, 2295));
        list15.add(new ImageLayer(cell122, 10, padding, margin));

        List<LayoutPoint> cell123 = new ArrayList<>();
        cell123.add(makePoint(1530, 765));
        cell123.add(makePoint(3060, 765));
        cell123.add(makePoint(3060, 2295));
        cell123.add(makePoint(1530, 2295));
        list15.add(new ImageLayer(cell123, 10, padding, margin));

        List<LayoutPoint> cell124 = new ArrayList<>();
        cell124.add(makePoint(0, 2295));
        cell124.add(makePoint(3060, 2295));
        cell124.add(makePoint(3060, 3060));
        cell124.add(makePoint(0, 3060));
        list15.add(new ImageLayer(cell124, 10, padding, margin));
        this.layouts.add(createLayout("g4_12", CollageLayouts.Category.TITLE, "editorlay/g4_12.png", list15, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_13: a 1224-wide left column split at y 1836, and a 1836-wide right column split at y
        // 1224. 1224 and 1836 are two and three fifths of 3060.
        List<ImageLayer> list16 = new ArrayList<>();
        List<LayoutPoint> cell131 = new ArrayList<>();
        cell131.add(makePoint(0, 0));
        cell131.add(makePoint(1224, 0));
        cell131.add(makePoint(1224, 1836));
        cell131.add(makePoint(0, 1836));
        list16.add(new ImageLayer(cell131, 10, padding, margin));

        List<LayoutPoint> cell132 = new ArrayList<>();
        cell132.add(makePoint(0, 1836));
        cell132.add(makePoint(1224, 1836));
        cell132.add(makePoint(1224, 3060));
        cell132.add(makePoint(0, 3060));
        list16.add(new ImageLayer(cell132, 10, padding, margin));

        List<LayoutPoint> cell133 = new ArrayList<>();
        cell133.add(makePoint(1224, 0));
        cell133.add(makePoint(3060, 0));
        cell133.add(makePoint(3060, 1224));
        cell133.add(makePoint(1224, 1224));
        list16.add(new ImageLayer(cell133, 10, padding, margin));

        List<LayoutPoint> cell134 = new ArrayList<>();
        cell134.add(makePoint(1224, 1224));
        cell134.add(makePoint(3060, 1224));
        cell134.add(makePoint(3060, 3060));
        cell134.add(makePoint(1224, 3060));
        list16.add(new ImageLayer(cell134, 10, padding, margin));
        this.layouts.add(createLayout("g4_13", CollageLayouts.Category.TITLE, "editorlay/g4_13.png", list16, corner, pageLayoutType, padding));
        pageLayoutType++;

        // g4_14: a top row 1530 high split at x 1836, and a bottom row split at x 1224.
        List<ImageLayer> list17 = new ArrayList<>();
        List<LayoutPoint> cell141 = new ArrayList<>();
        cell141.add(makePoint(0, 0));
        cell141.add(makePoint(1836, 0));
        cell141.add(makePoint(1836, 1530));
        cell141.add(makePoint(0, 1530));
        list17.add(new ImageLayer(cell141, 10, padding, margin));

        List<LayoutPoint> cell142 = new ArrayList<>();
        cell142.add(makePoint(1836, 0));
        cell142.add(makePoint(3060, 0));
        cell142.add(makePoint(3060, 1530));
        cell142.add(makePoint(1836, 1530));
        list17.add(new ImageLayer(cell142, 10, padding, margin));

        List<LayoutPoint> cell143 = new ArrayList<>();
        cell143.add(makePoint(0, 1530));
        cell143.add(makePoint(1224, 1530));
        cell143.add(makePoint(1224, 3060));
        cell143.add(makePoint(0, 3060));
        list17.add(new ImageLayer(cell143, 10, padding, margin));

        List<LayoutPoint> cell144 = new ArrayList<>();
        cell144.add(makePoint(1224, 1530));
        cell144.add(makePoint(3060, 1530));
        cell144.add(makePoint(3060, 3060));
        cell144.add(makePoint(1224, 3060));
        list17.add(new ImageLayer(cell144, 10, padding, margin));
        this.layouts.add(createLayout("g4_14", CollageLayouts.Category.TITLE, "editorlay/g4_14.png", list17, corner, pageLayoutType, padding));
        // Returns the position given to g4_14 without a final increment; with 0 passed in that is
        // 24, after 25 pages.
        return pageLayoutType;
    }

    /**
     * Constructor that can give the one-photo set its canvas-aspect preset: for mode 1 it stores a
     * canvas size before building. Other modes ignore width and height.
     */
    public EditorLayoutPages(Context context, int mode, int width, int height) {
        this.context = context;
        int cornerRadius = DensityUtil.dpToPx(context, 0.0F);
        int spacing = DensityUtil.dpToPx(context, 10.0F);
        if (mode == 1) {
            // Fall back to a default canvas size when none is given
            if (width == 0 || height == 0) {
                // 300 by 400 is portrait, so the fallback aspect preset spans x 382..2677 at full
                // height.
                width = 300;
                height = 400;
            }
            // Negative sizes are stored as given, and buildLayouts then skips the aspect preset
            // because it needs both values above 0.
            setCanvasSize(width, height);
        }
        // The same 10 dp value is passed as margin and padding, and mode doubles as pageOrderId.
        buildLayouts(spacing, spacing, cornerRadius, mode);
    }
}
