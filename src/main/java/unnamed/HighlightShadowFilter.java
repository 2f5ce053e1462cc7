/*
 * Adjusts each pixel toward a target luminance, then scales its R, G and B by one factor so the
 * colour's balance is kept.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Lifts shadows (0..1, 0 keeps them) and lowers highlights (0..1, 1 keeps them) by luminance.
 */
public class HighlightShadowFilter extends ImageFilter
{
    public float shadows;
    public float highlights;

    public HighlightShadowFilter(float shadows, float highlights)
    {
        this.shadows = shadows;
        this.highlights = highlights;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++)
        {
            int c = px[i];
            float l = luminance(c) / 255f;
            // The shadow weight is 1 at black and falls to 0 at mid grey. The highlight weight is
            // 0 up to mid grey and reaches 1 at white.
            float shadow = Math.min(1, Math.max(0, 1 - l / 0.5f));
            float highlight = Math.min(1, Math.max(0, (l - 0.5f) / 0.5f));
            // For example, l=0.25 with shadows=1 gives target 0.25+0.35*0.5=0.425, a factor of
            // 1.7. l=0.75 with highlights=0 gives 0.75-0.175=0.575.
            float target = l + shadows * 0.35f * shadow - (1 - highlights) * 0.35f * highlight;
            // A black pixel keeps factor 1, which avoids dividing by zero.
            float f = l <= 0 ? 1 : target / l;
            px[i] = (c & 0xFF000000) | (clamp(((c >> 16) & 0xFF) * f) << 16)
                    | (clamp(((c >> 8) & 0xFF) * f) << 8) | clamp((c & 0xFF) * f);
        }
        return fromPixels(px, src.getWidth(), src.getHeight());
    }
}
