package unnamed;

import android.graphics.Color;

/**
 * Replaces the photo's pixels near the key colour (green) by the second image.
 */
public class BlendChromaKeyFilter extends ResourceFilter
{
    public int keyColor = Color.GREEN;
    public float threshold = 0.4f;

    @Override
    public int blendPixel(int base, int over)
    {
        float dr = (Color.red(base) - Color.red(keyColor)) / 255f;
        float dg = (Color.green(base) - Color.green(keyColor)) / 255f;
        float db = (Color.blue(base) - Color.blue(keyColor)) / 255f;
        return Math.sqrt(dr * dr + dg * dg + db * db) < threshold ? over : base;
    }
}
