package unnamed;

import android.graphics.Bitmap;

/**
 * Sharpens with a 3x3 kernel; the amount is the weight taken from the four neighbours.
 */
public class SharpenFilter extends ImageFilter
{
    public float amount = 0.0f;

    public void setAmount(float amount)
    {
        this.amount = amount;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        float a = amount;
        return convolve(src, new float[]{0, -a, 0, -a, 1 + 4 * a, -a, 0, -a, 0}, 0);
    }
}
