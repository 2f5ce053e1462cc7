package unnamed;

import android.graphics.Bitmap;

/**
 * Gamma curve: each channel value v (0..1) becomes v to the power of gamma.
 */
public class GammaFilter extends ImageFilter
{
    public float gamma;

    public GammaFilter(float gamma)
    {
        this.gamma = gamma;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++)
        {
            t[i] = clamp((float) Math.pow(i / 255.0, gamma) * 255f);
        }
        return applyTable(src, t);
    }
}
