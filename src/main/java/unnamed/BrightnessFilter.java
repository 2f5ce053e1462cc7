/*
 * Passes the brightness to applyScale as a channel offset with a scale of 1.
 */
package unnamed;

import android.graphics.Bitmap;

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
        // 0.2 becomes an offset of 51 channel units.
        float t = brightness * 255f;
        return applyScale(src, 1, t);
    }
}
