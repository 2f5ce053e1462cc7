package unnamed;

/**
 * Blend that is like difference with less contrast, channel by channel.
 */
public class BlendExclusionFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return base + over - 2f * base * over / 255f;
    }
}
