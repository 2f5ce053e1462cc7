/*
 * Each method reads the pixels with getPixels into an array and writes the result into a new
 * ARGB_8888 bitmap, so the source is left as it was. adjust maps each pixel through a chain of
 * tone steps. blur runs six separable box passes, alternating between two buffers. apply runs a
 * 3x3 Laplacian. The constructor, destroy and release hold no state and do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The editor's blur, sharpen and tone adjustments. The work is done on the CPU over the bitmap's
 * pixels (RenderScript is not used); every call returns a new bitmap.
 */
public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }

    private static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    private static Bitmap toBitmap(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(float v) {
        // Rounds a channel and limits it to 0..255; for example, 270.4 gives 255 and 12.6 gives
        // 13.
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    /**
     * Applies, in order: exposure (x 2^exposure), brightness (+brightness), contrast (around mid
     * grey), saturation (from the luma), warmth (red up, blue down), then highlights and shadows
     * (lift or lower the bright and dark tones). Neutral values: 0, 0, 1, 1, 0, 0, 0.
     */
    public Bitmap adjust(Bitmap src, float exposure, float brightness, float contrast, float saturation,
                         float temperature, float highlights, float shadows) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        // Exposure is in stops: 1 doubles every channel and -1 halves it.
        float gain = (float) Math.pow(2, exposure);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            float r = ((p >> 16) & 0xFF) / 255f, g = ((p >> 8) & 0xFF) / 255f, b = (p & 0xFF) / 255f;
            r = r * gain + brightness;
            g = g * gain + brightness;
            b = b * gain + brightness;
            r = (r - 0.5f) * contrast + 0.5f;
            g = (g - 0.5f) * contrast + 0.5f;
            b = (b - 0.5f) * contrast + 0.5f;
            // Rec. 601 luma weights; a saturation of 0 turns each pixel into this grey, and 2
            // doubles each channel's distance from it.
            float l = 0.299f * r + 0.587f * g + 0.114f * b;
            r = l + (r - l) * saturation;
            g = l + (g - l) * saturation;
            b = l + (b - l) * saturation;
            r += temperature;
            b -= temperature;
            l = Math.max(0f, Math.min(1f, 0.299f * r + 0.587f * g + 0.114f * b));
            // Shadows weigh most on dark pixels and highlights on bright ones. For example, at l =
            // 0.2 with shadows 0.4 and highlights 0, the lift is 0.5 * 0.4 * 0.64 = 0.128, about
            // 33 of 255.
            float tone = 0.5f * (shadows * (1 - l) * (1 - l) + highlights * l * l);
            // Alpha is kept as it was; only the colour channels are changed and clamped.
            px[i] = (p & 0xFF000000) | (clamp((r + tone) * 255) << 16) | (clamp((g + tone) * 255) << 8) | clamp((b + tone) * 255);
        }
        return toBitmap(px, w, h);
    }

    /** Blurs with three box passes of the given radius in pixels (close to a Gaussian). */
    public Bitmap blur(Bitmap src, float radius) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        // Each box has 2r + 1 taps, with r half the given radius and at least 1; for example,
        // radius 10 gives r = 5 and an 11-pixel box.
        int r = Math.max(1, Math.round(radius / 2f));
        int[] tmp = new int[px.length];
        for (int pass = 0; pass < 3; pass++) {
            // Each round runs horizontally from px into tmp and then vertically back into px, so
            // after three rounds the result is in px.
            boxPass(px, tmp, w, h, r, true);
            boxPass(tmp, px, w, h, r, false);
        }
        return toBitmap(px, w, h);
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Long sums keep the totals from overflowing. The first window is centred on pixel 0,
            // and the edge pixel is repeated for the part before the line.
            long sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int p = in[index(line, Math.max(0, Math.min(len - 1, k)), w, horizontal)];
                sa += p >>> 24; sr += (p >> 16) & 0xFF; sg += (p >> 8) & 0xFF; sb += p & 0xFF;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                // Integer division truncates each channel's mean, so a channel can drop by up to 1
                // on each pass.
                out[index(line, i, w, horizontal)] = (int) ((sa / n) << 24 | (sr / n) << 16 | (sg / n) << 8 | (sb / n));
                // Slides the window one step: the pixel leaving on the left (clamped at 0) is
                // subtracted and the one entering on the right (clamped at the end) is added.
                int pOut = in[index(line, Math.max(0, i - r), w, horizontal)];
                int pIn = in[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                sa += (pIn >>> 24) - (pOut >>> 24);
                sr += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                sg += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                sb += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Maps a position along a row or a column to the flat row-major index.
        return horizontal ? line * w + i : i * w + line;
    }

    /**
     * Sharpens (strength > 0) or softens (strength < 0) with a 3x3 kernel: each pixel gains
     * strength x 4 times itself less its four neighbours.
     */
    public Bitmap apply(Bitmap src, float strength) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int l = px[y * w + Math.max(0, x - 1)], rr = px[y * w + Math.min(w - 1, x + 1)];
                int u = px[Math.max(0, y - 1) * w + x], d = px[Math.min(h - 1, y + 1) * w + x];
                int res = c & 0xFF000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int cc = (c >> shift) & 0xFF;
                    int sum = ((l >> shift) & 0xFF) + ((rr >> shift) & 0xFF) + ((u >> shift) & 0xFF) + ((d >> shift) & 0xFF);
                    // For example, strength 1 on a channel of 100 whose neighbours sum to 320
                    // gives 100 + (400 - 320) = 180; a flat area, whose sum is four times the
                    // centre, stays as it was.
                    res |= clamp(cc + strength * (4 * cc - sum)) << shift;
                }
                out[y * w + x] = res;
            }
        }
        return toBitmap(out, w, h);
    }

    public void destroy() {
    }

    public void release() {
    }
}
