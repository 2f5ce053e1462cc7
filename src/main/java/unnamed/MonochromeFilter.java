package unnamed;

import android.graphics.Bitmap;

/**
 * Tints the photo's luminance with one colour (r, g, b, a in 0..1), mixed by intensity.
 */
public class MonochromeFilter extends ImageFilter
{
    public float intensity;
    public float[] color;

    public MonochromeFilter(float intensity, float[] color)
    {
        this.intensity = intensity;
        this.color = color;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++)
        {
            int c = px[i];
            float l = luminance(c) / 255f;
            // Overlay of the colour on the luminance, as a monochrome photo tint.
            float[] rgb = new float[3];
            for (int k = 0; k < 3; k++)
            {
                rgb[k] = l < 0.5f ? 2 * l * color[k] : 1 - 2 * (1 - l) * (1 - color[k]);
            }
            px[i] = (c & 0xFF000000)
                    | (clamp((((c >> 16) & 0xFF) / 255f * (1 - intensity) + rgb[0] * intensity) * 255f) << 16)
                    | (clamp((((c >> 8) & 0xFF) / 255f * (1 - intensity) + rgb[1] * intensity) * 255f) << 8)
                    | clamp(((c & 0xFF) / 255f * (1 - intensity) + rgb[2] * intensity) * 255f);
        }
        return fromPixels(px, src.getWidth(), src.getHeight());
    }
}
