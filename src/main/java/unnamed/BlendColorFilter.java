package unnamed;

/**
 * Blend that takes hue and saturation from the second image and brightness from the photo (HSV model).
 */
public class BlendColorFilter extends ResourceFilter
{
    @Override
    public int blendPixel(int base, int over)
    {
        float[] b = toHsv(base);
        float[] o = toHsv(over);
        return hsv(o[0], o[1], b[2]);
    }
}
