package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A two-input filter: the photo is blended pixel by pixel with a second image (stretched to the
 * photo's size). Subclasses give the blend of one channel, or of a whole pixel.
 */
public abstract class ResourceFilter extends ImageFilter
{
    public Bitmap resourceBitmap;

    public void setResourceBitmap(Bitmap bitmap)
    {
        this.resourceBitmap = bitmap;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        if (resourceBitmap == null)
        {
            return src.copy(Bitmap.Config.ARGB_8888, true);
        }
        int w = src.getWidth(), h = src.getHeight();
        Bitmap scaled = Bitmap.createScaledBitmap(resourceBitmap, w, h, true);
        int[] base = pixels(src);
        int[] over = pixels(scaled);
        if (scaled != resourceBitmap)
        {
            scaled.recycle();
        }
        for (int i = 0; i < base.length; i++)
        {
            int mixed = blendPixel(base[i], over[i]);
            // The overlay's alpha says how much of the blend shows over the photo.
            float a = Color.alpha(over[i]) / 255f;
            int b = base[i];
            base[i] = (b & 0xFF000000)
                    | (clamp(((b >> 16) & 0xFF) * (1 - a) + ((mixed >> 16) & 0xFF) * a) << 16)
                    | (clamp(((b >> 8) & 0xFF) * (1 - a) + ((mixed >> 8) & 0xFF) * a) << 8)
                    | clamp((b & 0xFF) * (1 - a) + (mixed & 0xFF) * a);
        }
        return fromPixels(base, w, h);
    }

    public int blendPixel(int base, int over)
    {
        return 0xFF000000
                | (clamp(blend((base >> 16) & 0xFF, (over >> 16) & 0xFF)) << 16)
                | (clamp(blend((base >> 8) & 0xFF, (over >> 8) & 0xFF)) << 8)
                | clamp(blend(base & 0xFF, over & 0xFF));
    }

    /** Blends one channel, both values 0..255. */
    public float blend(int base, int over)
    {
        return over;
    }

    /** Rebuilds an RGB colour from hue and saturation of one colour and value of another. */
    public static int hsv(float h, float s, float v)
    {
        return Color.HSVToColor(new float[]{h, Math.max(0, Math.min(1, s)), Math.max(0, Math.min(1, v))});
    }

    public static float[] toHsv(int c)
    {
        float[] out = new float[3];
        Color.colorToHSV(c, out);
        return out;
    }
}
