package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a frame layer on the CPU: a border band of the config's colour and alpha, "offset" pixels
 * wide (a twentieth of the width when 0), with rounded corners of "radius", toned by brightness,
 * contrast and saturation and softened by "blur". A given bitmap is drawn inside the band first.
 */
public class BitmapRenderer {

    public static Bitmap render(Context context, int width, int height, RenderConfig config, Bitmap inner) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (inner != null) {
            canvas.drawBitmap(inner, null, new RectF(0, 0, width, height), null);
        }
        float band = config.offset > 0 ? config.offset : Math.max(1, width / 20f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(band);
        paint.setColor(config.color);
        paint.setAlpha(config.alpha);
        ColorMatrix tone = new ColorMatrix();
        tone.setSaturation(config.saturation);
        float c = config.contrast, b = config.brightness + 128f * (1f - c);
        tone.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, b, 0, c, 0, 0, b, 0, 0, c, 0, b, 0, 0, 0, 1, 0}));
        paint.setColorFilter(new ColorMatrixColorFilter(tone));
        if (config.blur > 0) {
            paint.setMaskFilter(new BlurMaskFilter(config.blur, BlurMaskFilter.Blur.NORMAL));
        }
        float half = band / 2f;
        canvas.drawRoundRect(new RectF(half, half, width - half, height - half), config.radius, config.radius, paint);
        return out;
    }
}
