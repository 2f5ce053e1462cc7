package unnamed;

/**
 * Blend that keeps the lighter of the two, channel by channel.
 */
public class BlendLightenFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return Math.max(base, over);
    }
}
