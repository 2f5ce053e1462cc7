/*
 * Pixelates by shrinking the bitmap without filtering and stretching it back to full size, so each
 * block shows one sampled colour.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Pixelates into square blocks (a block is 5 % of the width).
 */
public class PixelationFilter extends ImageFilter
{
    public float fraction = 0.05f;

    @Override
    public Bitmap apply(Bitmap src)
    {
        int w = src.getWidth(), h = src.getHeight();
        // For example, a width of 1000 gives 50-pixel blocks and a 20-pixel-wide small copy; the
        // block is at least 1 pixel, for narrow bitmaps.
        int block = Math.max(1, (int) (w * fraction));
        Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, w / block), Math.max(1, h / block), false);
        Bitmap out = Bitmap.createScaledBitmap(small, w, h, false);
        small.recycle();
        // The copy makes the result a mutable ARGB_8888 bitmap.
        return out.copy(Bitmap.Config.ARGB_8888, true);
    }
}
