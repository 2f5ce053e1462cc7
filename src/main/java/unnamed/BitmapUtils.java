package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Pixel operations on the CPU: blend, vignette, scale. */
public class BitmapUtils {

    /**
     * Mixes filtered over src by amount (0 = src, 1 = filtered). With a mask, the mix is also
     * weighted by the mask's alpha.
     */
    public static Bitmap blend(Bitmap src, Bitmap filtered, Bitmap mask, float amount) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] a = new int[w * h];
        int[] b = new int[w * h];
        src.getPixels(a, 0, w, 0, 0, w, h);
        Bitmap f = filtered.getWidth() == w && filtered.getHeight() == h ? filtered : Bitmap.createScaledBitmap(filtered, w, h, true);
        f.getPixels(b, 0, w, 0, 0, w, h);
        int[] m = null;
        if (mask != null) {
            m = new int[w * h];
            Bitmap.createScaledBitmap(mask, w, h, true).getPixels(m, 0, w, 0, 0, w, h);
        }
        for (int i = 0; i < a.length; i++) {
            float t = amount * (m == null ? 1f : (m[i] >>> 24) / 255f);
            int p = a[i], q = b[i];
            int al = mix(p >>> 24, q >>> 24, t);
            int r = mix((p >> 16) & 0xFF, (q >> 16) & 0xFF, t);
            int g = mix((p >> 8) & 0xFF, (q >> 8) & 0xFF, t);
            int bl = mix(p & 0xFF, q & 0xFF, t);
            a[i] = (al << 24) | (r << 16) | (g << 8) | bl;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(a, 0, w, 0, 0, w, h);
        return out;
    }

    private static int mix(int x, int y, float t) {
        return Math.max(0, Math.min(255, Math.round(x + (y - x) * t)));
    }

    /**
     * Darkens the image towards its corners: the centre keeps its colour and each pixel is scaled
     * by 1 - strength * d^2, d being its distance from the centre over the half diagonal.
     */
    public static Bitmap vignette(Bitmap src, float strength) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        float cx = w / 2f, cy = h / 2f;
        float maxD2 = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = x + 0.5f - cx, dy = y + 0.5f - cy;
                float f = Math.max(0f, 1f - strength * (dx * dx + dy * dy) / maxD2);
                int i = y * w + x;
                int p = px[i];
                int r = Math.round(((p >> 16) & 0xFF) * f);
                int g = Math.round(((p >> 8) & 0xFF) * f);
                int b = Math.round((p & 0xFF) * f);
                px[i] = (p & 0xFF000000) | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** Scales the bitmap down to fit maxWidth x maxHeight, keeping its ratio; a smaller one is kept. */
    public static Bitmap scaleTo(Bitmap bitmap, int maxWidth, int maxHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= maxWidth && h <= maxHeight) {
            return bitmap;
        }
        float s = Math.min(maxWidth / (float) w, maxHeight / (float) h);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
    }
}
