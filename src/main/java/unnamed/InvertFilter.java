package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Inverts each colour channel.
 */
public class InvertFilter extends ImageFilter
{
    @Override
    public Bitmap apply(Bitmap src)
    {
        return applyMatrix(src, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
    }
}
