/*
 * Builds an in-memory list of emoji sticker entries for one category and serves them through
 * DataSource by count and position. The constructor picks which add methods to run from the
 * category. Each add method appends a fixed sequence of entries built by createStickerItem, so
 * list order follows call order. Every entry uses the same asset path for its image and its unlock
 * path, and asks for decoding at half size. The list is filled during construction, and getCount
 * and getItem then read the shared items list.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/*
資料來源類
 */
public class EmojiStickerList implements DataSource {
    /**
     * Each add method passes this to every entry it builds, so it must be set before any of them
     * runs, which the constructor does first.
     */
    public Context context;
    /**
     * Public and mutable: anything appended or removed here changes getCount and the positions
     * getItem uses. It holds StickerItemData, which getItem hands out as StickerItem.
     */
    public List<StickerItemData> items = new ArrayList<>();

    @Override
    public int getCount() {
        // Counts every entry added so far. For example, it is 46 after building with All (24 +
        // 22), and 0 for a category no branch handles.
        return items.size();
    }

    @Override
    public StickerItem getItem(int position) {
        // Valid positions run from 0 to getCount() - 1, and List.get throws
        // IndexOutOfBoundsException outside that range. Under All, position 24 is the first
        // Emojrmnc entry because the 24 Emoj3dtxt entries come first.
        return items.get(position);
    }

    public EmojiStickerList(Context context,EmojiCategory category) {
        // Assigned before the add calls, since each one reads this field to build its entries.
        this.context = context;

        // Each category is tested with its own if, and an enum value matches at most one of them.
        // Comics and a null category match none and leave the list empty.
        if (category == EmojiCategory.All){
            // All adds only the Emoj3dtxt and Emojrmnc sets, in that order, giving 24 entries and
            // then 22.
            addEmoj3dtxtStickers();
            addEmojrmncStickers();
        }

        if (category == EmojiCategory.Emoj3dtxt) {
            addEmoj3dtxtStickers();
        }
        if (category == EmojiCategory.Emojrmnc) {
            addEmojrmncStickers();

        }
        if (category == EmojiCategory.Emojwedng) {
            addEmojwedngStickers();

        }
        // CUTE is filled from the emojdogy assets, 14 entries.
        if (category == EmojiCategory.CUTE) {
            addEmojdogyStickers();
        }
        if (category == EmojiCategory.Emoj3d) {
            addEmoj3dStickers();

        }

    }
    //===========貼紙===========

    public final void addEmoj3dStickers() {
        // Entry order here becomes list position. Titles and asset file numbers do not follow each
        // other, so a position cannot be worked out from either one. Only the Emoj3d category
        // reaches these nine entries.
        items.add(createStickerItem(context, "emoj3d_1", "editoremoj/emoj3d/emoj3d01.webp", "editoremoj/emoj3d/emoj3d01.webp"));
        items.add(createStickerItem(context, "emoj3d_3", "editoremoj/emoj3d/emoj3d05.webp", "editoremoj/emoj3d/emoj3d05.webp"));
        items.add(createStickerItem(context, "emoj3d_5", "editoremoj/emoj3d/emoj3d03.webp", "editoremoj/emoj3d/emoj3d03.webp"));
        items.add(createStickerItem(context, "emoj3d_7", "editoremoj/emoj3d/emoj3d07.webp", "editoremoj/emoj3d/emoj3d07.webp"));
        items.add(createStickerItem(context, "emoj3d_9", "editoremoj/emoj3d/emoj3d09.webp", "editoremoj/emoj3d/emoj3d09.webp"));
        items.add(createStickerItem(context, "emoj3d_12", "editoremoj/emoj3d/emoj3d10.webp", "editoremoj/emoj3d/emoj3d10.webp"));
        items.add(createStickerItem(context, "emoj3d_14", "editoremoj/emoj3d/emoj3d14.webp", "editoremoj/emoj3d/emoj3d14.webp"));
        items.add(createStickerItem(context, "emoj3d_16", "editoremoj/emoj3d/emoj3d12.webp", "editoremoj/emoj3d/emoj3d12.webp"));
        items.add(createStickerItem(context, "emoj3d_23", "editoremoj/emoj3d/emoj3d15.webp", "editoremoj/emoj3d/emoj3d15.webp"));
    }

    /**
     * Appends 24 entries. Calling this or any other add method again appends duplicates after the
     * existing entries instead of replacing them.
     */
    public final void addEmoj3dtxtStickers() {
        items.add(createStickerItem(context, "emoj3dtxt_1", "editoremoj/emoj3dtxt/emoj3dtxt05.webp", "editoremoj/emoj3dtxt/emoj3dtxt05.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_3", "editoremoj/emoj3dtxt/emoj3dtxt03.webp", "editoremoj/emoj3dtxt/emoj3dtxt03.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_5", "editoremoj/emoj3dtxt/emoj3dtxt01.webp", "editoremoj/emoj3dtxt/emoj3dtxt01.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_7", "editoremoj/emoj3dtxt/emoj3dtxt08.webp", "editoremoj/emoj3dtxt/emoj3dtxt08.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_9", "editoremoj/emoj3dtxt/emoj3dtxt02.webp", "editoremoj/emoj3dtxt/emoj3dtxt02.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_12", "editoremoj/emoj3dtxt/emoj3dtxt06.webp", "editoremoj/emoj3dtxt/emoj3dtxt06.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_14", "editoremoj/emoj3dtxt/emoj3dtxt07.webp", "editoremoj/emoj3dtxt/emoj3dtxt07.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_16", "editoremoj/emoj3dtxt/emoj3dtxt11.webp", "editoremoj/emoj3dtxt/emoj3dtxt11.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_18", "editoremoj/emoj3dtxt/emoj3dtxt09.webp", "editoremoj/emoj3dtxt/emoj3dtxt09.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_21", "editoremoj/emoj3dtxt/emoj3dtxt10.webp", "editoremoj/emoj3dtxt/emoj3dtxt10.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_23", "editoremoj/emoj3dtxt/emoj3dtxt15.webp", "editoremoj/emoj3dtxt/emoj3dtxt15.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_25", "editoremoj/emoj3dtxt/emoj3dtxt12.webp", "editoremoj/emoj3dtxt/emoj3dtxt12.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_27", "editoremoj/emoj3dtxt/emoj3dtxt14.webp", "editoremoj/emoj3dtxt/emoj3dtxt14.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_30", "editoremoj/emoj3dtxt/emoj3dtxt23.webp", "editoremoj/emoj3dtxt/emoj3dtxt23.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_32", "editoremoj/emoj3dtxt/emoj3dtxt21.webp", "editoremoj/emoj3dtxt/emoj3dtxt21.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_34", "editoremoj/emoj3dtxt/emoj3dtxt17.webp", "editoremoj/emoj3dtxt/emoj3dtxt17.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_36", "editoremoj/emoj3dtxt/emoj3dtxt16.webp", "editoremoj/emoj3dtxt/emoj3dtxt16.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_37", "editoremoj/emoj3dtxt/emoj3dtxt19.webp", "editoremoj/emoj3dtxt/emoj3dtxt19.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_39", "editoremoj/emoj3dtxt/emoj3dtxt18.webp", "editoremoj/emoj3dtxt/emoj3dtxt18.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_41", "editoremoj/emoj3dtxt/emoj3dtxt20.webp", "editoremoj/emoj3dtxt/emoj3dtxt20.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_43", "editoremoj/emoj3dtxt/emoj3dtxt25.webp", "editoremoj/emoj3dtxt/emoj3dtxt25.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_45", "editoremoj/emoj3dtxt/emoj3dtxt24.webp", "editoremoj/emoj3dtxt/emoj3dtxt24.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_47", "editoremoj/emoj3dtxt/emoj3dtxt26.webp", "editoremoj/emoj3dtxt/emoj3dtxt26.webp"));
        items.add(createStickerItem(context, "emoj3dtxt_51", "editoremoj/emoj3dtxt/emoj3dtxt30.webp", "editoremoj/emoj3dtxt/emoj3dtxt30.webp"));
    }

    /**
     * Appends 14 entries, and only the CUTE category reaches this method from the constructor.
     */
    public final void addEmojdogyStickers() {
        items.add(createStickerItem(context, "emojdogy1", "editoremoj/emojdogy/emojdogy01.webp", "editoremoj/emojdogy/emojdogy01.webp"));
        items.add(createStickerItem(context, "emojdogy3", "editoremoj/emojdogy/emojdogy07.webp", "editoremoj/emojdogy/emojdogy07.webp"));
        items.add(createStickerItem(context, "emojdogy5", "editoremoj/emojdogy/emojdogy05.webp", "editoremoj/emojdogy/emojdogy05.webp"));
        items.add(createStickerItem(context, "emojdogy7", "editoremoj/emojdogy/emojdogy06.webp", "editoremoj/emojdogy/emojdogy06.webp"));
        items.add(createStickerItem(context, "emojdogy9", "editoremoj/emojdogy/emojdogy09.webp", "editoremoj/emojdogy/emojdogy09.webp"));
        items.add(createStickerItem(context, "emojdogy12", "editoremoj/emojdogy/emojdogy10.webp", "editoremoj/emojdogy/emojdogy10.webp"));
        items.add(createStickerItem(context, "emojdogy14", "editoremoj/emojdogy/emojdogy11.webp", "editoremoj/emojdogy/emojdogy11.webp"));
        items.add(createStickerItem(context, "emojdogy16", "editoremoj/emojdogy/emojdogy12.webp", "editoremoj/emojdogy/emojdogy12.webp"));
        items.add(createStickerItem(context, "emojdogy18", "editoremoj/emojdogy/emojdogy14.webp", "editoremoj/emojdogy/emojdogy14.webp"));
        items.add(createStickerItem(context, "emojdogy21", "editoremoj/emojdogy/emojdogy16.webp", "editoremoj/emojdogy/emojdogy16.webp"));
        items.add(createStickerItem(context, "emojdogy23", "editoremoj/emojdogy/emojdogy18.webp", "editoremoj/emojdogy/emojdogy18.webp"));
        items.add(createStickerItem(context, "emojdogy25", "editoremoj/emojdogy/emojdogy19.webp", "editoremoj/emojdogy/emojdogy19.webp"));
        items.add(createStickerItem(context, "emojdogy27", "editoremoj/emojdogy/emojdogy21.webp", "editoremoj/emojdogy/emojdogy21.webp"));
        items.add(createStickerItem(context, "emojdogy30", "editoremoj/emojdogy/emojdogy03.webp", "editoremoj/emojdogy/emojdogy03.webp"));
    }

    /**
     * Appends 22 entries. Under All they follow the Emoj3dtxt set and sit at positions 24 to 45.
     */
    public final void addEmojrmncStickers() {
        items.add(createStickerItem(context, "emojrmnc_01", "editoremoj/emojrmnc/emojrmnc01.webp", "editoremoj/emojrmnc/emojrmnc01.webp"));
        items.add(createStickerItem(context, "emojrmnc_03", "editoremoj/emojrmnc/emojrmnc17.webp", "editoremoj/emojrmnc/emojrmnc17.webp"));
        items.add(createStickerItem(context, "emojrmnc_05", "editoremoj/emojrmnc/emojrmnc08.webp", "editoremoj/emojrmnc/emojrmnc08.webp"));
        items.add(createStickerItem(context, "emojrmnc_07", "editoremoj/emojrmnc/emojrmnc15.webp", "editoremoj/emojrmnc/emojrmnc15.webp"));
        items.add(createStickerItem(context, "emojrmnc_09", "editoremoj/emojrmnc/emojrmnc06.webp", "editoremoj/emojrmnc/emojrmnc06.webp"));
        items.add(createStickerItem(context, "emojrmnc_12", "editoremoj/emojrmnc/emojrmnc07.webp", "editoremoj/emojrmnc/emojrmnc07.webp"));
        items.add(createStickerItem(context, "emojrmnc_14", "editoremoj/emojrmnc/emojrmnc05.webp", "editoremoj/emojrmnc/emojrmnc05.webp"));
        items.add(createStickerItem(context, "emojrmnc_16", "editoremoj/emojrmnc/emojrmnc09.webp", "editoremoj/emojrmnc/emojrmnc09.webp"));
        items.add(createStickerItem(context, "emojrmnc_18", "editoremoj/emojrmnc/emojrmnc10.webp", "editoremoj/emojrmnc/emojrmnc10.webp"));
        items.add(createStickerItem(context, "emojrmnc_21", "editoremoj/emojrmnc/emojrmnc12.webp", "editoremoj/emojrmnc/emojrmnc12.webp"));
        items.add(createStickerItem(context, "emojrmnc_25", "editoremoj/emojrmnc/emojrmnc18.webp", "editoremoj/emojrmnc/emojrmnc18.webp"));
        items.add(createStickerItem(context, "emojrmnc_27", "editoremoj/emojrmnc/emojrmnc19.webp", "editoremoj/emojrmnc/emojrmnc19.webp"));
        items.add(createStickerItem(context, "emojrmnc_30", "editoremoj/emojrmnc/emojrmnc16.webp", "editoremoj/emojrmnc/emojrmnc16.webp"));
        items.add(createStickerItem(context, "emojrmnc_32", "editoremoj/emojrmnc/emojrmnc23.webp", "editoremoj/emojrmnc/emojrmnc23.webp"));
        items.add(createStickerItem(context, "emojrmnc_34", "editoremoj/emojrmnc/emojrmnc26.webp", "editoremoj/emojrmnc/emojrmnc26.webp"));
        items.add(createStickerItem(context, "emojrmnc_36", "editoremoj/emojrmnc/emojrmnc20.webp", "editoremoj/emojrmnc/emojrmnc20.webp"));
        items.add(createStickerItem(context, "emojrmnc_37", "editoremoj/emojrmnc/emojrmnc21.webp", "editoremoj/emojrmnc/emojrmnc21.webp"));
        items.add(createStickerItem(context, "emojrmnc_39", "editoremoj/emojrmnc/emojrmnc24.webp", "editoremoj/emojrmnc/emojrmnc24.webp"));
        items.add(createStickerItem(context, "emojrmnc_41", "editoremoj/emojrmnc/emojrmnc25.webp", "editoremoj/emojrmnc/emojrmnc25.webp"));
        items.add(createStickerItem(context, "emojrmnc_43", "editoremoj/emojrmnc/emojrmnc28.webp", "editoremoj/emojrmnc/emojrmnc28.webp"));
        items.add(createStickerItem(context, "emojrmnc_45", "editoremoj/emojrmnc/emojrmnc27.webp", "editoremoj/emojrmnc/emojrmnc27.webp"));
        items.add(createStickerItem(context, "emojrmnc_47", "editoremoj/emojrmnc/emojrmnc30.webp", "editoremoj/emojrmnc/emojrmnc30.webp"));
    }

    /**
     * Appends 8 entries, and only the Emojwedng category reaches this method from the constructor.
     */
    public final void addEmojwedngStickers() {
        items.add(createStickerItem(context, "emojwedng_3", "editoremoj/emojwedng/emojwedng16.webp", "editoremoj/emojwedng/emojwedng16.webp"));
        items.add(createStickerItem(context, "emojwedng_5", "editoremoj/emojwedng/emojwedng14.webp", "editoremoj/emojwedng/emojwedng14.webp"));
        items.add(createStickerItem(context, "emojwedng_7", "editoremoj/emojwedng/emojwedng01.webp", "editoremoj/emojwedng/emojwedng01.webp"));
        items.add(createStickerItem(context, "emojwedng_9", "editoremoj/emojwedng/emojwedng03.webp", "editoremoj/emojwedng/emojwedng03.webp"));
        items.add(createStickerItem(context, "emojwedng_10", "editoremoj/emojwedng/emojwedng07.webp", "editoremoj/emojwedng/emojwedng07.webp"));
        items.add(createStickerItem(context, "emojwedng_14", "editoremoj/emojwedng/emojwedng09.webp", "editoremoj/emojwedng/emojwedng09.webp"));
        items.add(createStickerItem(context, "emojwedng_16", "editoremoj/emojwedng/emojwedng10.webp", "editoremoj/emojwedng/emojwedng10.webp"));
        items.add(createStickerItem(context, "emojwedng_18", "editoremoj/emojwedng/emojwedng12.webp", "editoremoj/emojwedng/emojwedng12.webp"));
    }

    /**
     * 建立貼紙項目，圖片以一半尺寸解碼，來源皆為 ASSERT
     */
    public StickerItemData createStickerItem(Context context, String title, String path, String unlockAdPath) {
        // The entry receives the context parameter, not the field; every caller in this class
        // passes the field.
        StickerItemData item = new StickerItemData();
        item.setContext(context);
        item.setTitle(title);
        item.setPath(path);
        // A new Options object is made for each entry, so the options of different entries are
        // separate objects.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 2 makes BitmapFactory decode at half width and half height, which is
        // a quarter of the pixels.
        options.inSampleSize = 2;
        item.setBitmapOptions(options);
        // Both the image path and the unlock path are tagged with the ASSERT source.
        item.setPathSource(StickerItem.ItemSource.ASSERT);
        item.setUnlockAdPath(unlockAdPath);
        item.setUnlockAdPathSource(StickerItem.ItemSource.ASSERT);
        return item;
    }
    /**
     * Selects which sets the constructor loads. Comics has no branch there, so it yields an empty
     * list.
     */
    public enum EmojiCategory {
        All, Emoj3dtxt, Emojrmnc, Emojwedng,CUTE,Emoj3d,
        Comics
    }
}
