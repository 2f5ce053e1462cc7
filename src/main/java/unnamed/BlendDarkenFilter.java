package unnamed;

/**
 * Blend that keeps the darker of the two, channel by channel.
 */
public class BlendDarkenFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return Math.min(base, over);
    }
}
