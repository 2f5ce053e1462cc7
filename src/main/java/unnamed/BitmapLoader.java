package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes photos and resources at a bounded size, and the small bitmap steps the editors use
 * (fit, margin, mask, scale).
 */
public class BitmapLoader {

    public final Context context;

    public BitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * Decodes the file with the largest power-of-two subsampling that keeps it at least
     * maxWidth x maxHeight; the result may still be larger than asked.
     */
    public Bitmap loadScaled(String path, int maxWidth, int maxHeight, boolean mutable) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = BitmapRotator.calculateInSampleSize(o.outWidth, o.outHeight, maxWidth, maxHeight);
        o.inMutable = mutable;
        return BitmapFactory.decodeFile(path, o);
    }

    /** Decodes the file no smaller than size on its longer side; -1 keeps the full size. */
    public Bitmap loadSampled(String path, int size, int unused) {
        if (size <= 0) {
            return BitmapFactory.decodeFile(path);
        }
        return loadScaled(path, size, size, false);
    }

    public Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public Bitmap decodeResource(int resId) {
        return loadBitmap(resId);
    }

    /** Scales the bitmap down so its longer side is maxSize; a smaller bitmap is returned as is. */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxSize) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= maxSize && h <= maxSize) {
            return bitmap;
        }
        float s = maxSize / (float) Math.max(w, h);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
    }

    /** Scales the bitmap so its longer side is size, up or down. */
    public static Bitmap scale(Bitmap bitmap, int size) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float s = size / (float) Math.max(w, h);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
    }

    /**
     * Returns an ARGB_8888 bitmap filled with the colour behind the image; a bitmap that already is
     * ARGB_8888 is returned unchanged.
     */
    public static Bitmap prepare(Bitmap bitmap, int backgroundColor) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }

    /** A copy with a transparent margin of the given width on every side. */
    public static Bitmap addMargin(Bitmap bitmap, int margin) {
        if (margin <= 0) {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth() + 2 * margin, bitmap.getHeight() + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(bitmap, margin, margin, null);
        return out;
    }

    /** Keeps the bitmap only where the mask (stretched over it) is opaque. */
    public static Bitmap applyMask(Bitmap bitmap, Bitmap mask) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, new android.graphics.Rect(0, 0, out.getWidth(), out.getHeight()), paint);
        return out;
    }

    /**
     * Decodes the photos on a worker thread, each no wider than maxWidth, and reports on the
     * caller's thread: onLoadStart, onLoaded with the bitmaps in order, then onLoadEnd.
     */
    public static void load(final Context context, final List<Uri> uris, final int maxWidth, final LoadListener listener) {
        final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        listener.onLoadStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> list = new ArrayList<>();
                for (Uri uri : uris) {
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        Bitmap b = BitmapFactory.decodeStream(in);
                        if (b != null) {
                            list.add(scaleToFit(b, maxWidth));
                        }
                    } catch (Exception ignored) {
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(list);
                        listener.onLoadEnd();
                    }
                });
            }
        }).start();
    }

    public interface LoadListener {
        void onLoadStart();

        void onLoaded(List<Bitmap> bitmaps);

        void onLoadEnd();
    }
}
