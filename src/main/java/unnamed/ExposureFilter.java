package unnamed;

import android.graphics.Bitmap;

/**
 * Exposure in stops: each channel is multiplied by 2 to the power of the value.
 */
public class ExposureFilter extends ImageFilter
{
    public float exposure;

    public ExposureFilter(float exposure)
    {
        this.exposure = exposure;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        float f = (float) Math.pow(2, exposure);
        return applyScale(src, f, 0);
    }
}
