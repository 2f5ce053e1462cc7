package unnamed;

import android.graphics.Bitmap;

/**
 * Receives an item's bitmap once it is loaded (null when it could not be read).
 */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
