package unnamed;

import android.graphics.Bitmap;

/**
 * Maps each channel through a tone curve; the default curve is the identity.
 */
public class ToneCurveFilter extends ImageFilter
{
    public int[] curve;

    public ToneCurveFilter()
    {
        curve = new int[256];
        for (int i = 0; i < 256; i++)
        {
            curve[i] = i;
        }
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        return applyTable(src, curve);
    }
}
