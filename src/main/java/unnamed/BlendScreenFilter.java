package unnamed;

/**
 * Blend that screens the two, channel by channel.
 */
public class BlendScreenFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return 255 - (255 - base) * (255 - over) / 255f;
    }
}
