package unnamed;

/**
 * Blend that divides the photo by the second image, channel by channel.
 */
public class BlendDivideFilter extends ResourceFilter
{
    @Override
    public float blend(int base, int over)
    {
        return over == 0 ? 255 : base * 255f / over;
    }
}
