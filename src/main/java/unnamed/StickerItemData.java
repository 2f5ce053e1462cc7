/*
 * Holds, in public fields with setters, what a sticker list entry needs: a context, a title,
 * decode options, and two paths, each paired with an ItemSource that tells where its file is read
 * from.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/** A sticker offered by a sticker list: title, image path and where it is read from, decode options. */
public class StickerItemData extends StickerItem {
    public Context context;
    public String title;
    public String path;
    public BitmapFactory.Options bitmapOptions;
    public ItemSource pathSource;
    /**
     * A second path with its own source, set apart from path and pathSource.
     */
    public String unlockAdPath;
    public ItemSource unlockAdPathSource;

    public void setContext(Context context) { this.context = context; }
    public void setTitle(String title) { this.title = title; }
    public void setPath(String path) { this.path = path; }
    public void setBitmapOptions(BitmapFactory.Options options) { this.bitmapOptions = options; }
    public void setPathSource(ItemSource source) { this.pathSource = source; }
    public void setUnlockAdPath(String path) { this.unlockAdPath = path; }
    public void setUnlockAdPathSource(ItemSource source) { this.unlockAdPathSource = source; }
}
