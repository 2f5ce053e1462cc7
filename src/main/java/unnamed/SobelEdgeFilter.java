/*
 * Turns a bitmap into a greyscale edge map. Luminance is computed once per pixel, then a 3x3 Sobel
 * gradient at each pixel gives a brightness that is written to red, green and blue, while the
 * source alpha is kept.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Sobel edge detection on luminance: edges white, flat areas black.
 */
public class SobelEdgeFilter extends ImageFilter
{
    @Override
    public Bitmap apply(Bitmap src)
    {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = pixels(src);
        float[] l = new float[in.length];
        for (int i = 0; i < in.length; i++)
        {
            l[i] = luminance(in[i]);
        }
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                // Neighbours past the border are clamped to the edge, so at x = 0 the left column
                // reuses the pixel itself. On a flat area gx and gy are both 0, which gives black.
                int x0 = Math.max(0, x - 1), x1 = Math.min(w - 1, x + 1);
                int y0 = Math.max(0, y - 1), y1 = Math.min(h - 1, y + 1);
                float gx = -l[y0 * w + x0] - 2 * l[y * w + x0] - l[y1 * w + x0] + l[y0 * w + x1] + 2 * l[y * w + x1] + l[y1 * w + x1];
                float gy = -l[y0 * w + x0] - 2 * l[y0 * w + x] - l[y0 * w + x1] + l[y1 * w + x0] + 2 * l[y1 * w + x] + l[y1 * w + x1];
                int v = clamp((float) Math.sqrt(gx * gx + gy * gy));
                out[y * w + x] = (in[y * w + x] & 0xFF000000) | (v << 16) | (v << 8) | v;
            }
        }
        return fromPixels(out, w, h);
    }
}
