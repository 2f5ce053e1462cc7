/*
 * Reads the photo's pixels, runs a horizontal and then a vertical box-blur pass over them, and
 * builds a bitmap from the result.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Blurs a photo: build() returns a box-blurred copy with the radius set by setStrength (0 gives a
 * plain copy).
 */
public class BitmapAdjuster
{
    public Bitmap source;
    public int strength;

    public BitmapAdjuster(Bitmap source)
    {
        this.source = source;
    }

    public void setStrength(int strength)
    {
        this.strength = strength;
    }

    public Bitmap build()
    {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = ImageFilter.pixels(source);
        // The horizontal pass writes into tmp and the vertical pass writes back into px, so px
        // holds the result; a strength of zero or below skips both.
        if (strength > 0)
        {
            int[] tmp = new int[px.length];
            blurPass(px, tmp, w, h, strength, true);
            blurPass(tmp, px, w, h, strength, false);
        }
        return ImageFilter.fromPixels(px, w, h);
    }

    /** One box-blur pass along rows (horizontal) or columns, with clamped edges. */
    public static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal)
    {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++)
        {
            for (int i = 0; i < len; i++)
            {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clamped to the line, so edge pixels average fewer neighbours: with
                // r = 1 on a line of 4, i = 0 averages k = 0..1 (n = 2) and i = 1 averages k =
                // 0..2 (n = 3).
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++)
                {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    // Alpha uses an unsigned shift so an opaque pixel gives 255, not a negative
                    // number; each channel is averaged on its own with integer division.
                    a += c >>> 24;
                    rr += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
