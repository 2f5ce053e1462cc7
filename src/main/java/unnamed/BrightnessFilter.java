package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Adds brightness (-1..1 of full scale) to each channel.
 */
public class BrightnessFilter extends ImageFilter
{
    public float brightness = 0.0f;

    public BrightnessFilter()
    {
    }

    public BrightnessFilter(float brightness)
    {
        this.brightness = brightness;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        float t = brightness * 255f;
        return applyMatrix(src, new ColorMatrix(new float[]{
                1, 0, 0, 0, t, 0, 1, 0, 0, t, 0, 0, 1, 0, t, 0, 0, 0, 1, 0}));
    }
}
