package unnamed;

/**
 * Blend that brightens the photo by the second image, channel by channel.
 */
public class BlendColorDodgeFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return over == 255 ? 255 : base * 255f / (255 - over);
    }
}
