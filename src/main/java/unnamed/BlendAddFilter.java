package unnamed;

/**
 * Blend that adds the two, channel by channel.
 */
public class BlendAddFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return base + over;
    }
}
