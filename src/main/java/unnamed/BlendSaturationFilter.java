package unnamed;

/**
 * Blend that takes the saturation from the second image (HSV model).
 */
public class BlendSaturationFilter extends ResourceFilter
{
    @Override
    public int blendPixel(int base, int over)
    {
        float[] b = toHsv(base);
        float[] o = toHsv(over);
        return hsv(b[0], o[1], b[2]);
    }
}
