package unnamed;

/** A sticker: an image item placed over the photo by the sticker tool. */
public class StickerItem extends EmojiItem {

    /** Where a sticker's image comes from. */
    public enum ItemSource {
        ASSERT, CACHE, RES
    }

    public StickerItem() {
        super(null);
    }

    public StickerItem(String value) {
        super(value);
    }

    /** Whether the free editor draws a drop shadow under this sticker. */
    public boolean shadowEnabled;

    public StickerItem getSticker() {
        return this;
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
    }
}
