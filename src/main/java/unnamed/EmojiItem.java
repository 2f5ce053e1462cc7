package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

/**
 * An image item placed over a photo. value names its drawable. posX and posY are its centre as
 * fractions of the bounds it is drawn in, scale multiplies its base size (a quarter of the bounds'
 * shorter side) and rotation turns it in degrees about its centre.
 */
public class EmojiItem {
    public final String value;
    public float posX = 0.5f;
    public float posY = 0.5f;
    public float scale = 1f;
    public float rotation;
    public Bitmap bitmap;

    public EmojiItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The item's image, decoded once from the drawable named by value. */
    public Bitmap getBitmap() {
        if (bitmap == null && value != null) {
            Context context = PreferenceManager.getInstance();
            int id = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
            if (id != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            }
        }
        return bitmap;
    }

    /** The unrotated rect the item takes inside bounds. */
    public RectF getRectIn(RectF bounds) {
        Bitmap b = getBitmap();
        float base = 0.25f * Math.min(bounds.width(), bounds.height()) * scale;
        float ratio = b == null || b.getHeight() == 0 ? 1f : b.getWidth() / (float) b.getHeight();
        float w = ratio >= 1 ? base : base * ratio;
        float h = ratio >= 1 ? base / ratio : base;
        float cx = bounds.left + posX * bounds.width();
        float cy = bounds.top + posY * bounds.height();
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    public void draw(Canvas canvas, RectF bounds) {
        Bitmap b = getBitmap();
        if (b == null) {
            return;
        }
        RectF rect = getRectIn(bounds);
        canvas.save();
        canvas.rotate(rotation, rect.centerX(), rect.centerY());
        canvas.drawBitmap(b, null, rect, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
    }
}
