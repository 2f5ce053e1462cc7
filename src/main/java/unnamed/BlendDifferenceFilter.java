package unnamed;

/**
 * Blend that takes the difference of the two, channel by channel.
 */
public class BlendDifferenceFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return Math.abs(base - over);
    }
}
