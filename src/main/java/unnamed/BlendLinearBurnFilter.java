package unnamed;

/**
 * Blend that adds the two less white, channel by channel.
 */
public class BlendLinearBurnFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return base + over - 255;
    }
}
