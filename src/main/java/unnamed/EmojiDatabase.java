package unnamed;

import android.content.Context;

/**
 * The bundled sticker sets by type; each set is a folder under assets/editoremoj.
 */
public class EmojiDatabase {

    public enum EmojiType {EMOJI, HEART, CUTE, COMICS}

    public Context context;

    public EmojiDatabase(Context context) {
        this.context = context;
    }

    /**
     * Null for COMICS, which has no bundled set; callers skip a type with no set.
     */
    public EmojiValueData getEmojiData(EmojiType type) {
        if (type == EmojiType.COMICS) {
            return null;
        }
        String folder = type == EmojiType.HEART ? "emojrmnc" : type == EmojiType.CUTE ? "emojdogy" : "emoj3d";
        EmojiValueData data = new EmojiValueData(StickerPanel.STICKER_DIR + "/" + folder);
        data.setContext(context);
        return data;
    }
}
