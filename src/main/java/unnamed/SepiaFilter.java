/*
 * Sepia-tones a bitmap through applyMatrix: each colour channel becomes a fixed mix of input red,
 * green and blue, and alpha passes through.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Sepia tone.
 */
public class SepiaFilter extends ImageFilter
{
    @Override
    public Bitmap apply(Bitmap src)
    {
        return applyMatrix(src, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}));
    }
}
