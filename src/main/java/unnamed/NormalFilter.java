package unnamed;

import android.graphics.Bitmap;

/**
 * Leaves the photo as it is (a copy).
 */
public class NormalFilter extends ImageFilter
{
    public float strength;

    public NormalFilter(float strength)
    {
        this.strength = strength;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        return src.copy(Bitmap.Config.ARGB_8888, true);
    }
}
