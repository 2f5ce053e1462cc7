/*
 * Shows photo thumbnails in image views through one static memory cache and a two-thread decode
 * pool. display shows a cached bitmap at once, or clears the view and queues a downsampled decode.
 * The decoded bitmap goes into the cache and is posted to the main thread. There it is set only if
 * the view's tag still names the same path, so a recycled view never shows a stale photo. open
 * creates the cache lazily; close empties it but keeps the object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thumbnails of the pickers' photos: decoded small in the background and kept in memory while a
 * picker is open (open() on start, close() on stop drops them).
 */
public class PhotoCache {
    /**
     * Thumbnails are downsampled until one more halving would take either side below this size.
     */
    public static final int THUMB_SIZE = 200;

    /**
     * Sized by bitmap bytes, so the cache holds about 8 MiB of pixels.
     */
    public static LruCache<String, Bitmap> cache;
    public static final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "thumbnails");
            // Daemon threads do not keep the process alive when only decodes remain.
            thread.setDaemon(true);
            return thread;
        }
    });
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized void open() {
        if (cache == null) {
            cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
        }
    }

    public static synchronized void close() {
        if (cache != null) {
            // The cache object survives, so the next open reuses it.
            cache.evictAll();
        }
    }

    public static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 1000x800 photo goes from sample 1 to 2 to 4, since 250 and 200 still reach
        // 200, then stops at 125, so it decodes at 250x200.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Shows the thumbnail of the photo at path in the view, decoding it in the background if needed. */
    public static void display(final ImageView view, final String path) {
        open();
        // The tag records which photo the view should show now; the posted result checks it.
        view.setTag(path);
        Bitmap cached = path == null ? null : cache.get(path);
        // Setting null when nothing is cached clears a recycled view's old picture.
        view.setImageBitmap(cached);
        if (cached != null || path == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeThumbnail(path);
                // An unreadable file yields null and is neither cached nor shown.
                if (bitmap == null) {
                    return;
                }
                open();
                cache.put(path, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view rebound to another path meanwhile keeps its newer picture.
                        if (path.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
