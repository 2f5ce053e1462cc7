package unnamed;

import android.graphics.Bitmap;

/**
 * Reduces each channel to a number of levels (10 by default).
 */
public class PosterizeFilter extends ImageFilter
{
    public int levels = 10;

    @Override
    public Bitmap apply(Bitmap src)
    {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++)
        {
            t[i] = clamp((float) Math.floor(i / 255f * levels + 0.5f) / levels * 255f);
        }
        return applyTable(src, t);
    }
}
