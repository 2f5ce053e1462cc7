package unnamed;

import android.graphics.Bitmap;

/**
 * Emboss: a 3x3 relief kernel over mid grey.
 */
public class EmbossFilter extends ImageFilter
{
    public float intensity = 1.0f;

    @Override
    public Bitmap apply(Bitmap src)
    {
        float i = intensity;
        return convolve(src, new float[]{-2 * i, -i, 0, -i, 1, i, 0, i, 2 * i}, 0);
    }
}
