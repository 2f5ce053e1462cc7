/*
 * Builds a platform ColorMatrix with the given saturation and hands it to applyMatrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Scales colour saturation: 0 is grey, 1 keeps the photo.
 */
public class SaturationFilter extends ImageFilter
{
    public float saturation;

    public SaturationFilter(float saturation)
    {
        this.saturation = saturation;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        ColorMatrix m = new ColorMatrix();
        // Values above 1 push colours beyond those of the original.
        m.setSaturation(saturation);
        return applyMatrix(src, m);
    }
}
