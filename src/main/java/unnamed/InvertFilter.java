/*
 * Inverts a bitmap's colours through ImageFilter's applyScale, with arguments -1 and 255.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Inverts each colour channel.
 */
public class InvertFilter extends ImageFilter
{
    @Override
    public Bitmap apply(Bitmap src)
    {
        return applyScale(src, -1, 255);
    }
}
