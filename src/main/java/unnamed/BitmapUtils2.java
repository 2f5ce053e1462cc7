package unnamed;

import android.graphics.Bitmap;

public class BitmapUtils2 {

    /** Scales the bitmap down to fit maxWidth x maxHeight, keeping its ratio; a smaller one is kept. */
    public static Bitmap scaleTo(Bitmap bitmap, int maxWidth, int maxHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= maxWidth && h <= maxHeight) {
            return bitmap;
        }
        float s = Math.min(maxWidth / (float) w, maxHeight / (float) h);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
    }
}
