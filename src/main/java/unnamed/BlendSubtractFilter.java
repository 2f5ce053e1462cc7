package unnamed;

/**
 * Blend that subtracts the second image, channel by channel.
 */
public class BlendSubtractFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return base - over;
    }
}
