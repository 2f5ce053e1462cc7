package unnamed;

/**
 * Blend that takes the brightness from the second image (HSV model).
 */
public class BlendLuminosityFilter extends ResourceFilter
{
    @Override
    public int blendPixel(int base, int over)
    {
        float[] b = toHsv(base);
        float[] o = toHsv(over);
        return hsv(b[0], b[1], o[2]);
    }
}
