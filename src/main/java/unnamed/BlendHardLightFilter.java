package unnamed;

/**
 * Blend that multiplies or screens by the second image, channel by channel.
 */
public class BlendHardLightFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return over < 128 ? 2f * base * over / 255f : 255 - 2f * (255 - base) * (255 - over) / 255f;
    }
}
