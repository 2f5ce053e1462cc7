package unnamed;

import android.graphics.Bitmap;

/** A filter choice in a thumbnail strip: its thumbnail is the photo it will be applied to. */
public class FilterItem extends AssetSource {

    public Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return sourceBitmap;
    }

    /** Drops the thumbnail source so its memory can be reclaimed. */
    public void release() {
        sourceBitmap = null;
    }
}
