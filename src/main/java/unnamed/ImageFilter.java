/*
 * Shared base of the CPU filters: subclasses implement apply using these helpers. applyMatrix
 * draws through a ColorMatrix and applyScale builds a per-channel scale matrix for it. The pixel
 * helpers read the bitmap into packed ARGB ints, rewrite them with a table or a 3x3 kernel, and
 * build a new bitmap. clamp rounds each channel result into 0..255, and luminance gives a pixel's
 * weighted brightness.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * An image filter computed on the CPU: apply returns a new ARGB_8888 bitmap and leaves src as is.
 */
public abstract class ImageFilter
{
    public abstract Bitmap apply(Bitmap src);

    /**
     * Draws src once through the matrix into a new bitmap of the same size.
     */
    public static Bitmap applyMatrix(Bitmap src, ColorMatrix matrix)
    {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** Multiplies R, G and B by scale and adds offset (0..255 scale); alpha is kept. */
    public static Bitmap applyScale(Bitmap src, float scale, float offset)
    {
        // ExposureFilter passes 2 to the power of its exposure; exposure 1 gives scale 2, so a
        // channel of 100 becomes 200.
        return applyMatrix(src, new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0}));
    }

    /**
     * One ARGB int per pixel, row by row, with stride equal to the width.
     */
    public static int[] pixels(Bitmap src)
    {
        int[] px = new int[src.getWidth() * src.getHeight()];
        src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return px;
    }

    public static Bitmap fromPixels(int[] px, int w, int h)
    {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Maps each of R, G and B through a 256-entry table; alpha is kept. */
    public static Bitmap applyTable(Bitmap src, int[] table)
    {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++)
        {
            int c = px[i];
            // Table entries must lie in 0..255, because they are shifted in without a mask.
            px[i] = (c & 0xFF000000) | (table[(c >> 16) & 0xFF] << 16) | (table[(c >> 8) & 0xFF] << 8) | table[c & 0xFF];
        }
        return fromPixels(px, src.getWidth(), src.getHeight());
    }

    /** 3x3 convolution on R, G and B; edge pixels reuse their nearest neighbour. */
    public static Bitmap convolve(Bitmap src, float[] k, float offset)
    {
        // Every output channel starts at offset plus the kernel's weighted sum of the 3x3
        // neighbourhood.
        int w = src.getWidth(), h = src.getHeight();
        int[] in = pixels(src);
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                float r = offset, g = offset, b = offset;
                for (int j = -1; j <= 1; j++)
                {
                    // Edge rows and columns are clamped to the bitmap, so a corner pixel counts
                    // itself several times.
                    int yy = Math.min(h - 1, Math.max(0, y + j));
                    for (int i = -1; i <= 1; i++)
                    {
                        int c = in[yy * w + Math.min(w - 1, Math.max(0, x + i))];
                        // The kernel is read row by row: index 0 is the top-left weight, 4 the
                        // centre.
                        float f = k[(j + 1) * 3 + i + 1];
                        r += f * ((c >> 16) & 0xFF);
                        g += f * ((c >> 8) & 0xFF);
                        b += f * (c & 0xFF);
                    }
                }
                // Alpha comes from the centre pixel and is never convolved.
                out[y * w + x] = (in[y * w + x] & 0xFF000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        return fromPixels(out, w, h);
    }

    public static int clamp(float v)
    {
        // Values round to the nearest integer, so 127.5 becomes 128, -3 becomes 0 and 300 becomes
        // 255.
        return v < 0 ? 0 : (v > 255 ? 255 : (int) (v + 0.5f));
    }

    public static float luminance(int c)
    {
        // The weights add up to 1, so white gives 255 and black 0.
        return 0.2125f * ((c >> 16) & 0xFF) + 0.7154f * ((c >> 8) & 0xFF) + 0.0721f * (c & 0xFF);
    }
}
