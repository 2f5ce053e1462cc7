/*
 * Rotates hue with a colour matrix built from the angle's cosine and sine and the luminance
 * weights 0.213, 0.715 and 0.072.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Rotates the hue by the given degrees.
 */
public class HueFilter extends ImageFilter
{
    public float hue;

    public HueFilter(float hue)
    {
        this.hue = hue;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        double a = Math.toRadians(hue);
        float c = (float) Math.cos(a), s = (float) Math.sin(a);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        // At 0 degrees (c=1, s=0) the matrix is the identity. The last row keeps alpha, and the
        // offset column is zero.
        return applyMatrix(src, new ColorMatrix(new float[]{
                lr + c * (1 - lr) - s * lr, lg - c * lg - s * lg, lb - c * lb + s * (1 - lb), 0, 0,
                lr - c * lr + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb - c * lb - s * 0.283f, 0, 0,
                lr - c * lr - s * (1 - lr), lg - c * lg + s * lg, lb + c * (1 - lb) + s * lb, 0, 0,
                0, 0, 0, 1, 0}));
    }
}
