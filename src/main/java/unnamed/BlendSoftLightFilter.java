package unnamed;

/**
 * Blend that lightens or darkens softly by the second image, channel by channel.
 */
public class BlendSoftLightFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return 255f * ((1 - 2 * (over / 255f)) * (base / 255f) * (base / 255f) + 2 * (over / 255f) * (base / 255f));
    }
}
