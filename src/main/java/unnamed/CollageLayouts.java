package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * An item backed by one image (a background, a sticker): the image path with where it is read
 * from (assets or the cache folder), and whether it is tiled (TITLE) or stretched (SCALE).
 */
public class CollageLayouts extends AssetSource {

    public enum Category {
        TITLE, SCALE
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    public interface OnBitmapLoadListener extends LoadCallback {
    }

    public interface BitmapListener {
        void onBitmap(Bitmap bitmap);

        void onFailed();
    }

    /** Where resource is read from. */
    public ItemSource source;
    /** The image path: an asset path, or a file path for CACHE. */
    public String resource;
    public Category category;

    public String getImagePath() {
        return resource;
    }

    public void setImagePath(String path) {
        this.resource = path;
    }

    public ItemSource getImageSource() {
        return source;
    }

    public void setImageSource(ItemSource source) {
        this.source = source;
    }

    public String getCachePath() {
        return resource;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /** A cached image is available only while its file exists; bundled ones always are. */
    public boolean isAvailable(Context context) {
        return source != ItemSource.CACHE || (resource != null && new File(resource).exists());
    }

    public Bitmap getBitmap() {
        return getImageBitmap();
    }

    public Bitmap getImageBitmap() {
        return decodeBitmap(context, resource, source);
    }

    public void requestBitmap(Context context, BitmapListener listener) {
        if (this.context == null) {
            this.context = context;
        }
        Bitmap bitmap = getBitmap();
        if (listener == null) {
            return;
        }
        if (bitmap != null) {
            listener.onBitmap(bitmap);
        } else {
            listener.onFailed();
        }
    }

    public void loadBitmap(Context context, final LoadCallback callback) {
        if (this.context == null) {
            this.context = context;
        }
        requestBitmap(context, new BitmapListener() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    callback.onLoaded(bitmap);
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }
        });
    }
}
