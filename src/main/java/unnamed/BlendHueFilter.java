package unnamed;

/**
 * Blend that takes the hue from the second image (HSV model).
 */
public class BlendHueFilter extends ResourceFilter
{
    @Override
    public int blendPixel(int base, int over)
    {
        float[] b = toHsv(base);
        float[] o = toHsv(over);
        return hsv(o[0], b[1], b[2]);
    }
}
