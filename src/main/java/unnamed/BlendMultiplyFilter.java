package unnamed;

/**
 * Blend that multiplies the two, channel by channel.
 */
public class BlendMultiplyFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return base * over / 255f;
    }
}
