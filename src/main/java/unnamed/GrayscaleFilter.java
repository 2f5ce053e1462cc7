/*
 * Makes a grey copy of the photo with a zero-saturation colour matrix; alpha is kept.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Turns the photo grey by luminance.
 */
public class GrayscaleFilter extends ImageFilter
{
    @Override
    public Bitmap apply(Bitmap src)
    {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0);
        return applyMatrix(src, m);
    }
}
