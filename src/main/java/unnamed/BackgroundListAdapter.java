/*
 * Builds the list of background choices for one editor tab and serves it through the DataSource
 * methods getItem and getCount. The type passed to the constructor picks the source. Types 0, 1
 * and 2 fill the list from fixed tables of gradient swatches, solid colours and asset image pairs.
 * A higher type picks one entry from the passed project list, and each numbered sub-folder of that
 * project's directory becomes a cache-backed image item. Every builder stamps the stored context
 * onto its item, so the context must be set before any builder runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.solsanex.photomoviemaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackgroundListAdapter implements DataSource {

    public Context context;
    /**
     * Backing store read by getItem and getCount; the constructor fills it with GradientItem,
     * ColorItem or CacheBitmapLoader entries depending on the type.
     */
    public List<AssetSource> items = new ArrayList<>();
    /**
     * Tab selector: 0 for gradients, 1 for colours, 2 for asset images, and 3 or above for an
     * index into the project list, offset by 3.
     */
    public int type;

    public BackgroundListAdapter(Context context, int type, List<ProjectInfo> list) {

        // Assigned before any builder call, because each builder passes this context to its item
        // and buildGradientItem resolves colours through it.
        this.context = context;
        items.clear();
        this.type = type;


        if(type==0)
        {
                // Each row gives a name, a preview icon asset path, two colour resources, a
                // gradient direction and a shape flag that is passed through unchanged.
                items.add(buildGradientItem("edtrgrdnw","gradient/1.png" ,R.color.editorgrd1, R.color.editorgrd2, GradientDrawable.Orientation.TOP_BOTTOM,0));
                items.add(buildGradientItem("gradient2","gradient/2.png",R.color.editorgrd10, R.color.editorgrd11, GradientDrawable.Orientation.LEFT_RIGHT,0));
                items.add(buildGradientItem("gradient3","gradient/3.png",R.color.editorgrd14, R.color.editorgrd12, GradientDrawable.Orientation.TR_BL,0));
                items.add(buildGradientItem("gradient4","gradient/4.png",R.color.editorgrd15, R.color.editorgrd16, GradientDrawable.Orientation.TL_BR,0));
                items.add(buildGradientItem("gradient5","gradient/5.png",R.color.editorgrd18, R.color.editorgrd17, GradientDrawable.Orientation.TOP_BOTTOM,1));
                items.add(buildGradientItem("gradient6","gradient/6.png",R.color.editorgrd19, R.color.editorgrd20, GradientDrawable.Orientation.TOP_BOTTOM,0));
                items.add(buildGradientItem("gradient7","gradient/7.png",R.color.editorgrd21, R.color.editorgrd23, GradientDrawable.Orientation.LEFT_RIGHT,0));
                items.add(buildGradientItem("gradient8","gradient/8.png",R.color.editorgrd25, R.color.editorgrd24, GradientDrawable.Orientation.TR_BL,0));
                items.add(buildGradientItem("gradient9","gradient/9.png",R.color.editorgrd26, R.color.editorgrd27, GradientDrawable.Orientation.TL_BR,0));
                items.add(buildGradientItem("gradient10","gradient/10.png",R.color.editorgrd29, R.color.editorgrd28, GradientDrawable.Orientation.TOP_BOTTOM,1));
                items.add(buildGradientItem("gradient11","gradient/11.png",R.color.editorgrd30, R.color.editorgrd32, GradientDrawable.Orientation.TOP_BOTTOM,0));
                items.add(buildGradientItem("gradient12","gradient/12.png",R.color.editorgrd33, R.color.editorgrd34, GradientDrawable.Orientation.LEFT_RIGHT,0));
                items.add(buildGradientItem("gradient13","gradient/13.png",R.color.editorgrd36, R.color.editorgrd35, GradientDrawable.Orientation.TR_BL,0));
                items.add(buildGradientItem("gradient14","gradient/14.png",R.color.editorgrd38, R.color.editorgrd37, GradientDrawable.Orientation.TL_BR,0));
                items.add(buildGradientItem("gradient15","gradient/15.png",R.color.editorgrd42, R.color.editorgrd52, GradientDrawable.Orientation.TOP_BOTTOM,1));
                items.add(buildGradientItem("gradient16","gradient/16.png",R.color.editorgrd41, R.color.editorgrd44, GradientDrawable.Orientation.LEFT_RIGHT,0));
                items.add(buildGradientItem("gradient17","gradient/17.png",R.color.editorgrd43, R.color.editorgrd48, GradientDrawable.Orientation.TOP_BOTTOM,0));
                items.add(buildGradientItem("gradient18","gradient/18.png",R.color.editorgrd45, R.color.editorgrd50, GradientDrawable.Orientation.BL_TR,0));
                items.add(buildGradientItem("gradient19","gradient/19.png",R.color.editorgrd46, R.color.editorgrd47, GradientDrawable.Orientation.TL_BR,0));
                items.add(buildGradientItem("gradient20","gradient/20.png",R.color.editorgrd3, R.color.editorgrd5, GradientDrawable.Orientation.LEFT_RIGHT,0));
                items.add(buildGradientItem("gradient21","gradient/21.png",R.color.editorgrd6, R.color.editorgrd7, GradientDrawable.Orientation.TOP_BOTTOM,0));
                items.add(buildGradientItem("gradient22","gradient/22.png",R.color.editorgrd8, R.color.editorgrd9, GradientDrawable.Orientation.BL_TR,0));
        }
        else if(type==1)
        {
                // Solid colours carry only a name and a colour resource id; unlike the other
                // tables, no icon path or icon source is set.
                items.add(buildColorItem("ebg_frsh0", R.color.white));
                items.add(buildColorItem("ebg_frsh30", R.color.black));
                items.add(buildColorItem("ebg_frsh1", R.color.editorbd1));
                items.add(buildColorItem("ebg_frsh2", R.color.editorbd14));
                items.add(buildColorItem("ebg_frsh3", R.color.editorbd25));
                items.add(buildColorItem("ebg_frsh4", R.color.editorbd26));
                items.add(buildColorItem("ebg_frsh5", R.color.editorbd27));
                items.add(buildColorItem("ebg_frsh6", R.color.editorbd28));
                items.add(buildColorItem("ebg_frsh7", R.color.editorbd29));
                items.add(buildColorItem("ebg_frsh8", R.color.editorbd30));
                items.add(buildColorItem("ebg_frsh9", R.color.editorbd36));
                items.add(buildColorItem("ebg_frsh10", R.color.editorbd2));
                items.add(buildColorItem("ebg_frsh11", R.color.editorbd3));
                items.add(buildColorItem("ebg_frsh12", R.color.editorbd7));
                items.add(buildColorItem("ebg_frsh13", R.color.editorbd5));
                items.add(buildColorItem("ebg_frsh14", R.color.editorbd6));
                items.add(buildColorItem("ebg_frsh15", R.color.editorbd8));
                items.add(buildColorItem("ebg_frsh16", R.color.editorbd9));
                items.add(buildColorItem("ebg_frsh17", R.color.editorbd10));
                items.add(buildColorItem("ebg_frsh18", R.color.editorbd11));
                items.add(buildColorItem("ebg_frsh19", R.color.editorbd12));
                items.add(buildColorItem("ebg_frsh20", R.color.editorbd15));
                items.add(buildColorItem("ebg_frsh21", R.color.editorbd16));
                items.add(buildColorItem("ebg_frsh22", R.color.editorbd17));
                items.add(buildColorItem("ebg_frsh23", R.color.editorbd18));
                items.add(buildColorItem("ebg_frsh24", R.color.editorbd19));
                items.add(buildColorItem("ebg_frsh25", R.color.editorbd20));
                items.add(buildColorItem("ebg_frsh27", R.color.editorbd21));
                items.add(buildColorItem("ebg_frsh28", R.color.editorbd23));
                items.add(buildColorItem("ebg_frsh29", R.color.editorbd24));
        }
        else if(type==2)
        {
                // Each entry pairs a small icon with a full image, both under bg/ebgbase in the
                // assets, and every entry uses the TITLE category.
                items.add(buildTitleItem("ebgbase_1", CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_1.png","bg/ebgbase/ebgbase_1.png"));
                items.add(buildTitleItem("ebgbase_2",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_2.png","bg/ebgbase/ebgbase_2.png"));
                items.add(buildTitleItem("ebgbase_3",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_3.png","bg/ebgbase/ebgbase_3.png"));
                items.add(buildTitleItem("ebgbase_4",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_4.png","bg/ebgbase/ebgbase_4.png"));
                items.add(buildTitleItem("ebgbase_5",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_5.png","bg/ebgbase/ebgbase_5.png"));
                items.add(buildTitleItem("ebgbase_6",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_6.png","bg/ebgbase/ebgbase_6.png"));
                items.add(buildTitleItem("ebgbase_7",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_7.png","bg/ebgbase/ebgbase_7.png"));
                items.add(buildTitleItem("ebgbase_8",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_8.png","bg/ebgbase/ebgbase_8.png"));
                items.add(buildTitleItem("ebgbase_9",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_9.png","bg/ebgbase/ebgbase_9.png"));
                items.add(buildTitleItem("ebgbase_10",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_10.png","bg/ebgbase/ebgbase_10.png"));
                items.add(buildTitleItem("ebgbase_11",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_11.png","bg/ebgbase/ebgbase_11.png"));
                items.add(buildTitleItem("ebgbase_12",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_12.png","bg/ebgbase/ebgbase_12.png"));
                items.add(buildTitleItem("ebgbase_13",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_13.png","bg/ebgbase/ebgbase_13.png"));
                items.add(buildTitleItem("ebgbase_14",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_14.png","bg/ebgbase/ebgbase_14.png"));
                items.add(buildTitleItem("ebgbase_15",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_15.png","bg/ebgbase/ebgbase_15.png"));
                items.add(buildTitleItem("ebgbase_16",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_16.png","bg/ebgbase/ebgbase_16.png"));
                items.add(buildTitleItem("ebgbase_17",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_17.png","bg/ebgbase/ebgbase_17.png"));
                items.add(buildTitleItem("ebgbase_18",CollageLayouts.Category.TITLE,"bg/ebgbase/basic_icon_18.png","bg/ebgbase/ebgbase_18.png"));
        }
        else if(list!=null && type<list.size()+3)
        {
            // Types from 3 upward map to list index type-3. With two projects, type 3 reads index
            // 0 and type 4 reads index 1, while type 5 fails the size check (5 < 2+3 is false) and
            // leaves the list empty. A null list also leaves it empty.
            addSavedItems(list.get(this.type-3));
        }

    }


    @Override
    public AssetSource getItem(int index) {
        // Positions follow insertion order in the constructor; an index outside 0..getCount()-1
        // throws IndexOutOfBoundsException from the list.
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Marks both the icon and the full image as asset-sourced; a caller loading from elsewhere, as
     * addSavedItems does, must overwrite both sources after this returns.
     */
    public CacheBitmapLoader buildTitleItem(String name,CollageLayouts.Category category, String icon, String path) {
        CacheBitmapLoader item = new CacheBitmapLoader();
        item.setContext(context);

        item.setName(name);

        item.setIconPath(icon);
        item.setIconSource(AssetSource.ItemSource.ASSERT);

        item.setImagePath(path);
        item.setImageSource(AssetSource.ItemSource.ASSERT);

        item.setCategory(category);
        return item;
    }

    public GradientItem buildGradientItem(String name, String icon, int color1, int color2, GradientDrawable.Orientation orientation,int shape) {

        // Colour resources are resolved to ARGB ints here, at build time, through the theme-less
        // Resources.getColor(int), so the item holds final colours rather than resource ids.
        int[] gradients = {context.getResources().getColor(color1),context.getResources().getColor(color2)};
        GradientItem item = new GradientItem();
        item.setContext(context);
        item.setName(name);
        item.setIconPath(icon);
        item.setIconSource(AssetSource.ItemSource.ASSERT);
        item.setGradientColors(gradients);
        item.setOrientation(orientation);
        item.setShape(shape);
        return item;
    }

    public ColorItem buildColorItem(String name, int color) {

        ColorItem item = new ColorItem();
        item.setContext(context);
        item.setName(name);
        // Unlike the gradients, the solid colour is kept as a resource id and is left for the item
        // to resolve.
        item.setColorRes(color);
        return item;
    }

    /**
     * Returns true only when every char passes Character.isDigit, scanning from the end. A
     * zero-length string passes because the loop body never runs, and there is no length limit, so
     * a digit string too large for an int also passes.
     */
    public final boolean isNumeric(String str){
        int size = str.length();
        for (int i = size; --i >= 0;) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any text that Integer.parseInt rejects, including values beyond int range, maps to -1; the
     * only caller compares the result with 0 and 1, so -1 matches neither.
     */
    private int parseParam(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // Adds one cached item per numbered sub-directory of the project folder
    public final void addSavedItems(ProjectInfo pInfo)
    {
        // An unavailable project adds no items.
        if(pInfo.isAvailable()) {
            File directory = new File(pInfo.getPath());
            // File.list returns null when the path is not a directory or cannot be read; that case
            // is treated like an empty folder and yields no items.
            String[] files = directory.list();
            List<Integer> directoryNames= new ArrayList<>();

            if(files!=null) {
                for (String name : files) {
                    // Entries whose names are not wholly digits, such as plain files, are skipped;
                    // only numbered folders become items.
                    if (isNumeric(name)) {
                        directoryNames.add(Integer.valueOf(name));
                    }
                }
            }
            // File.list gives no defined order, so the folder numbers are sorted as integers:
            // folders 10, 2 and 1 become 1, 2, 10 rather than the lexical order 1, 10, 2.
            Collections.sort(directoryNames);


            for (int folderNumber : directoryNames) {
                // The category depends only on the project's params, not on the folder, so every
                // folder of one project gets the same category.
                CollageLayouts.Category category = CollageLayouts.Category.SCALE;
                Object[] tObjects = pInfo.getParams();

                if(tObjects!=null && tObjects.length>0) {
                    if(tObjects[0]!=null && tObjects[0] instanceof String) {

                        // The outer test rules out the value 0 and the inner test picks 1, so only
                        // a first param of "1" gives TITLE; "0", "2" or non-digit text keep SCALE.
                        if(!(isNumeric((String) tObjects[0]) && parseParam((String) tObjects[0])==0)) {
                            if(isNumeric((String) tObjects[0]) && parseParam((String) tObjects[0])==1) {
                                category = CollageLayouts.Category.TITLE;
                            }
                        }
                    }
                }

                // For a project named trip at path P and folder 2, this gives the name
                // trip_name_2, the icon P/2/icon.pdata and the image P/2/main.jdata.
                CacheBitmapLoader item = buildTitleItem(pInfo.getName()+"_name_" + folderNumber, category, pInfo.getPath() + "/" + folderNumber + "/icon.pdata", pInfo.getPath() + "/" + folderNumber + "/main.jdata");



                // Must come after buildTitleItem, which set both sources to ASSERT; both are
                // switched to CACHE to match the file-system paths just built.
                item.setImageSource(AssetSource.ItemSource.CACHE);
                item.setIconSource(AssetSource.ItemSource.CACHE);
                items.add(item);
            }

        }

    }

}
