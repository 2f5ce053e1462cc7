package unnamed;

/**
 * Blend that darkens the photo by the second image, channel by channel.
 */
public class BlendColorBurnFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return over == 0 ? 0 : 255 - (255 - base) * 255f / over;
    }
}
