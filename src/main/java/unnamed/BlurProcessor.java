package unnamed;

import android.graphics.Bitmap;

/**
 * Blurs one bitmap on the CPU: blur(radius) replaces getBitmap() with a blurred copy.
 */
public class BlurProcessor {

    public Bitmap bitmap;

    public BlurProcessor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void blur(int radius) {
        BitmapAdjuster adjuster = new BitmapAdjuster(bitmap);
        adjuster.setStrength(radius);
        bitmap = adjuster.build();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
