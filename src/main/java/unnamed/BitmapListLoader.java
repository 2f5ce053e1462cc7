/*
 * load decodes each Uri in order and passes the non-null results to the listener before returning,
 * so the callback runs on the calling thread and gets an empty list when no photo could be read.
 * decode reads only the bounds first, picks a power-of-two sample size, then scales the decoded
 * bitmap so its longer side equals size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the picked photos (file or content Uris) so that the longer side of each is at most
 * the given size, and hands the list to the listener. Photos that cannot be read are left out.
 */
public class BitmapListLoader {

    public interface OnBitmapsLoadedListener {
        void onBitmapsLoaded(List<Bitmap> bitmaps);
    }

    public static void load(Context context, List<Uri> uris, int size, OnBitmapsLoadedListener listener) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (Uri uri : uris) {
            Bitmap bitmap = decode(context, uri, size);
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        listener.onBitmapsLoaded(bitmaps);
    }

    public static Bitmap decode(Context context, Uri uri, int size) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This stream is used up by the bounds pass, so the Uri is opened again for the real
            // decode.
            InputStream in = open(context, uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles while the halved side still reaches size: for a longer side
            // of 3000 and size 1000 it stops at 2, giving 1500 pixels that the scaling below
            // brings to 1000; for 4000 it reaches 4 and no scaling is needed.
            while (longer / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            in = open(context, uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            float scale = size / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (scale < 1f) {
                // Each side is rounded and kept at least one pixel; the decoded bitmap is recycled
                // only when a new one was made.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            // The returned bitmap is mutable, copied to ARGB_8888 when the decoded one is not.
            return bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            return null;
        }
    }

    public static InputStream open(Context context, Uri uri) throws java.io.IOException {
        // A Uri without a scheme is read as a plain file path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
