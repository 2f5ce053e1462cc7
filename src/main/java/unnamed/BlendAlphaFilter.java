package unnamed;

/**
 * Blend that mixes the two half and half, channel by channel.
 */
public class BlendAlphaFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return (base + over) / 2f;
    }
}
