package unnamed;

/**
 * Blend that multiplies or screens by the photo, channel by channel.
 */
public class BlendOverlayFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return base < 128 ? 2f * base * over / 255f : 255 - 2f * (255 - base) * (255 - over) / 255f;
    }
}
