package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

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
        return applyMatrix(src, new ColorMatrix(new float[]{
                f, 0, 0, 0, 0, 0, f, 0, 0, 0, 0, 0, f, 0, 0, 0, 0, 0, 1, 0}));
    }
}
