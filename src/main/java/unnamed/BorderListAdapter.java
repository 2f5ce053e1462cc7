/*
 * Builds a fixed, ordered list of border effects during construction and serves it by position
 * through DataSource. The type given to the constructor picks one of two sets: nineteen
 * color-filled borders, each with an icon and a background, or eleven frames cut into eight edge
 * and corner images. Three factory methods each fill in one EffectResource, and the gradient one
 * also picks an orientation from the item's id. The list is filled once and never rebuilt, so a
 * later change to type leaves the items as they are.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

public class BorderListAdapter implements DataSource {


    public Context context;
    /**
     * The constructor assigns this before buildItems reads it, so this IMAGE default never decides
     * which set is built.
     */
    public EffectResource.Type type = EffectResource.Type.IMAGE;
    /**
     * Filled in order by buildItems; that order is the position order seen through getCount and
     * getItem.
     */
    public List<EffectResource> items = new ArrayList<EffectResource>();


    public BorderListAdapter(Context context, EffectResource.Type type) {
        this.context = context;
        this.type = type;

        // Must run after type is set, because buildItems branches on it. A second call would
        // append the same set again rather than replace it.
        buildItems();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Positions run from 0 to getCount() - 1; any other value makes the ArrayList throw
     * IndexOutOfBoundsException.
     */
    @Override
    public AssetSource getItem(int position) {
        return items.get(position);
    }

    // IMAGE type gets colored borders, any other type gets nine-patch frames
    public final void buildItems() {

        // Only IMAGE picks the colored set; NINE or any other type falls through to the eleven
        // nine-patch frames.
        if (type == EffectResource.Type.IMAGE) {

            // These two colors are read once and reused where an entry needs the same color for
            // both gradient colors; the others are looked up inline at each call.
            int bdd_7 = context.getResources().getColor(R.color.editorbdd7);
            int bdd_8 = context.getResources().getColor(R.color.editorbdd8);

            // The first two entries share the id img_border_bd_17 and differ only in their icon
            // and background paths, so the id alone does not tell them apart. Both pass bdd_7
            // twice, so the two colors in each list are equal.
            items.add(createGradientItem("img_border_bd_17", "editorfrbor/editorfrbor00/icon.png", "editorfrbor/editorfrbor00/blank.png", bdd_7, bdd_7));
            items.add(createGradientItem("img_border_bd_17", "editorfrbor/editorsize/editorsize17/icon.png", "editorfrbor/editorsize/editorsize17/b.png", bdd_7, bdd_7));
            // Simple items take one color. createSimpleItem gives this id LEFT_RIGHT, as it does
            // every simple item in this list, because none of them is img_border_bd_24.
            items.add(createSimpleItem("img_border_bd_32", "editorfrbor/editorsize/editorsize32/icon.png", "editorfrbor/editorsize/editorsize32/b.png", context.getResources().getColor(R.color.editorfrm18)));
            // The id, not the folder, decides orientation: img_border_bg_36 is in the
            // img_border_bg_33 to img_border_bg_40 group, so createGradientItem gives it TL_BR,
            // with editorfrm3 as the first color and editorfrm9 as the second.
            items.add(createGradientItem("img_border_bg_36", "editorfrbor/editorsize/editorsize36/icon.png", "editorfrbor/editorsize/editorsize36/b.png", context.getResources().getColor(R.color.editorfrm3), context.getResources().getColor(R.color.editorfrm9)));
            items.add(createGradientItem("img_border_bd_14", "editorfrbor/editorsize/editorsize14/icon.png", "editorfrbor/editorsize/editorsize14/b.png", context.getResources().getColor(R.color.editorfrm18), context.getResources().getColor(R.color.editorfrm18)));
            items.add(createGradientItem("img_border_bg_37", "editorfrbor/editorsize/editorsize37/icon.png", "editorfrbor/editorsize/editorsize37/b.png", context.getResources().getColor(R.color.editorfrm8), context.getResources().getColor(R.color.editorfrm6)));
            // img_border_bd_24 is the first id tested in createGradientItem, so this entry alone
            // gets TOP_BOTTOM.
            items.add(createGradientItem("img_border_bd_24", "editorfrbor/editorsize/editorsize24/icon.png", "editorfrbor/editorsize/editorsize24/b.png", context.getResources().getColor(R.color.editorfrm16), context.getResources().getColor(R.color.editorfrm17)));
            // Id and folder numbers need not match: this entry is img_border_bg_40 and gets TL_BR,
            // yet its images come from editorsize09.
            items.add(createGradientItem("img_border_bg_40", "editorfrbor/editorsize/editorsize09/icon.png", "editorfrbor/editorsize/editorsize09/b.png", context.getResources().getColor(R.color.editorfrm18), context.getResources().getColor(R.color.editorfrm14)));
            items.add(createGradientItem("img_border_bg_38", "editorfrbor/editorsize/editorsize38/icon.png", "editorfrbor/editorsize/editorsize38/b.png", context.getResources().getColor(R.color.editorfrm12), context.getResources().getColor(R.color.editorfrm11)));
            items.add(createGradientItem("img_border_bg_35", "editorfrbor/editorsize/editorsize35/icon.png", "editorfrbor/editorsize/editorsize35/b.png", context.getResources().getColor(R.color.editorfrm7), context.getResources().getColor(R.color.editorfrm5)));
            items.add(createSimpleItem("img_border_bg_41", "editorfrbor/editorsize/editorsize27/icon.png", "editorfrbor/editorsize/editorsize27/b.png", context.getResources().getColor(R.color.editorbdd4)));
            items.add(createGradientItem("img_border_bg_39", "editorfrbor/editorsize/editorsize39/icon.png", "editorfrbor/editorsize/editorsize39/b.png", context.getResources().getColor(R.color.editorfrm15), context.getResources().getColor(R.color.editorfrm10)));
            // img_border_bg_42 is the only id that maps to BL_TR.
            items.add(createGradientItem("img_border_bg_42", "editorfrbor/editorsize/editorsize18/icon.png", "editorfrbor/editorsize/editorsize18/b.png", context.getResources().getColor(R.color.editorfrm20), context.getResources().getColor(R.color.editorfrm18)));
            items.add(createSimpleItem("img_border_bg_43", "editorfrbor/editorsize/editorsize07/icon.png", "editorfrbor/editorsize/editorsize07/b.png", context.getResources().getColor(R.color.editorfrm18)));
            items.add(createGradientItem("img_border_bg_34", "editorfrbor/editorsize/editorsize34/icon.png", "editorfrbor/editorsize/editorsize34/b.png", context.getResources().getColor(R.color.editorfrm2), context.getResources().getColor(R.color.editorfrm1)));
            items.add(createSimpleItem("img_border_bd_01", "editorfrbor/editorsize/editorsize00/icon.png", "editorfrbor/editorsize/editorsize00/b.png", context.getResources().getColor(R.color.editorbdd5)));
            // Reuses bdd_8 for both colors. The id matches no orientation branch, so it falls back
            // to LEFT_RIGHT.
            items.add(createGradientItem("img_border_bd_13", "editorfrbor/editorsize/editorsize08/icon.png", "editorfrbor/editorsize/editorsize08/b.png", bdd_8, bdd_8));
            items.add(createSimpleItem("img_border_bd_28", "editorfrbor/editorsize/editorsize28/icon.png", "editorfrbor/editorsize/editorsize28/b.png", context.getResources().getColor(R.color.editorbdd6)));
            items.add(createSimpleItem("img_border_bd_30", "editorfrbor/editorsize/editorsize30/icon.png", "editorfrbor/editorsize/editorsize30/b.png", context.getResources().getColor(R.color.editorfrm18)));

        } else {


            // Each frame's id is also its folder name: for 11 the id is editorfrbor11 and the
            // pieces live under editorfrbor/editorfrbor11/.
            String id = "editorfrbor" + String.valueOf(11);
            // Paths are passed in the order left, right, top, bottom, then left-top, left-bottom,
            // right-top, right-bottom, matching the l, r, t, b, l-t, l-b, r-t and r-b files.
            // Swapping two of them would put a piece on the wrong side.
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(12);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(13);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(14);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(15);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(16);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(17);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(18);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(19);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            id = "editorfrbor" + String.valueOf(20);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));

            // The last frame, editorfrbor21, makes eleven frames in all, numbered 11 through 21.
            id = "editorfrbor" + String.valueOf(21);
            items.add(createNinePatchItem(id, "editorfrbor/" + id + "/icon.png",
                    "editorfrbor/" + id + "/l.png", "editorfrbor/" + id + "/r.png", "editorfrbor/" + id + "/t.png", "editorfrbor/" + id + "/b.png",
                    "editorfrbor/" + id + "/l-t.png", "editorfrbor/" + id + "/l-b.png", "editorfrbor/" + id + "/r-t.png", "editorfrbor/" + id + "/r-b.png"));


        }
    }


    /**
     * Builds a single-color border of kind NORMAL. The icon and background both get source type
     * ASSERT with the given paths, and the type is set to IMAGE whatever the adapter's own type
     * is.
     */
    public final EffectResource createSimpleItem(String id, String icon, String bg, int color) {
        EffectResource item = new EffectResource();
        item.setContext(context);
        item.setId(id);

        item.setIconSourceType(AssetSource.ItemSource.ASSERT);
        item.setIconPath(icon);
        item.setBackgroundSourceType(AssetSource.ItemSource.ASSERT);
        item.setBackgroundPath(bg);

        item.setType(EffectResource.Type.IMAGE);
        item.setKind(EffectResource.Kind.NORMAL);
        item.setColor(color);

        // compareTo returns 0 only for equal strings, so only the exact id img_border_bd_24 gets
        // TOP_BOTTOM. No simple item built above uses that id, so each one gets LEFT_RIGHT.
        if (id.compareTo("img_border_bd_24") == 0)
            item.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        else {
            item.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        }


        return item;
    }

    /**
     * Builds a two-color border of kind GRADIENT. color1 and color2 go into a new list in that
     * order, so the order of the arguments is the order of the list.
     */
    public final EffectResource createGradientItem(String id, String icon, String bg, int color1, int color2) {
        EffectResource item = new EffectResource();
        item.setContext(context);
        item.setId(id);

        item.setIconSourceType(AssetSource.ItemSource.ASSERT);
        item.setIconPath(icon);
        item.setBackgroundSourceType(AssetSource.ItemSource.ASSERT);
        item.setBackgroundPath(bg);

        item.setType(EffectResource.Type.IMAGE);
        item.setKind(EffectResource.Kind.GRADIENT);
        List<Integer> colors = new ArrayList<Integer>();
        colors.add(color1);
        colors.add(color2);
        item.setColors(colors);

        // Orientation is chosen by exact id, tested top to bottom: img_border_bd_24 gives
        // TOP_BOTTOM, img_border_bg_33 through img_border_bg_40 give TL_BR, img_border_bg_42 gives
        // BL_TR, and any other id, such as img_border_bd_17, gets LEFT_RIGHT. For example,
        // img_border_bg_38 fails the first test and matches the second, giving TL_BR.
        if (id.compareTo("img_border_bd_24") == 0)
            item.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        else if (id.compareTo("img_border_bg_33") == 0 || id.compareTo("img_border_bg_34") == 0 ||
                id.compareTo("img_border_bg_35") == 0 || id.compareTo("img_border_bg_36") == 0 ||
                id.compareTo("img_border_bg_37") == 0 || id.compareTo("img_border_bg_38") == 0 ||
                id.compareTo("img_border_bg_39") == 0 || id.compareTo("img_border_bg_40") == 0)
            item.setOrientation(GradientDrawable.Orientation.TL_BR);
        else if (id.compareTo("img_border_bg_42") == 0)
            item.setOrientation(GradientDrawable.Orientation.BL_TR);
        else {
            item.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        }

        return item;
    }

    /**
     * Builds a frame drawn from eight pieces, four edges and four corners, each stored as a path.
     * The type is NINE, and unlike the other two factories this one sets no background, color,
     * kind or orientation.
     */
    public final EffectResource createNinePatchItem(String id, String icon,
                                               String left, String right, String top, String bottom,
                                               String leftTop, String leftBottom, String rightTop, String rightBottom) {
        EffectResource item = new EffectResource();
        item.setContext(context);
        item.setId(id);
        item.setIconSourceType(AssetSource.ItemSource.ASSERT);
        item.setIconPath(icon);
        // Only the icon gets a source type here; the eight piece paths are stored as given.
        item.setLeftPath(left);
        item.setRightPath(right);
        item.setTopPath(top);
        item.setBottomPath(bottom);
        item.setLeftTopPath(leftTop);
        item.setLeftBottomPath(leftBottom);
        item.setRightTopPath(rightTop);
        item.setRightBottomPath(rightBottom);

        item.setType(EffectResource.Type.NINE);

        return item;
    }
}
