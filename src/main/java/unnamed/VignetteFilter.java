package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Darkens towards the corners: from start to end the colour fades in. start and end are distances
 * from center, with x measured in fractions of the width and y in fractions of the height.
 */
public class VignetteFilter extends ImageFilter
{
    public PointF center;
    public float[] color;
    public float start;
    public float end;

    public VignetteFilter(PointF center, float[] color, float start, float end)
    {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                float dx = x / (float) w - center.x, dy = y / (float) h - center.y;
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                float t = Math.min(1, Math.max(0, (d - start) / (end - start)));
                t = t * t * (3 - 2 * t);
                int c = px[y * w + x];
                px[y * w + x] = (c & 0xFF000000)
                        | (clamp(((c >> 16) & 0xFF) * (1 - t) + color[0] * 255f * t) << 16)
                        | (clamp(((c >> 8) & 0xFF) * (1 - t) + color[1] * 255f * t) << 8)
                        | clamp((c & 0xFF) * (1 - t) + color[2] * 255f * t);
            }
        }
        return fromPixels(px, w, h);
    }
}
