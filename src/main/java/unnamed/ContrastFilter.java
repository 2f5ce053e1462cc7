package unnamed;

import android.graphics.Bitmap;

/**
 * Scales each channel around mid grey: 1 keeps the photo, above 1 adds contrast.
 */
public class ContrastFilter extends ImageFilter
{
    public float contrast = 1.2f;

    public ContrastFilter()
    {
    }

    public ContrastFilter(float contrast)
    {
        this.contrast = contrast;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        float t = 128f * (1 - contrast);
        return applyScale(src, contrast, t);
    }
}
