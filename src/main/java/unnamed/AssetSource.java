package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Base of the items shown in the editor panels (backgrounds, frames, stickers, collage
 * templates): a name, a context and an icon that is read from the assets, the cache folder or
 * the resources.
 */
public class AssetSource {

    public enum ItemSource {
        ASSERT, CACHE, RES
    }

    public Context context;
    public String name;
    public String iconPath;
    public ItemSource iconSource;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context == null ? null : context.getApplicationContext();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIconSource(ItemSource iconSource) {
        this.iconSource = iconSource;
    }

    public void setIconSourceType(ItemSource iconSource) {
        this.iconSource = iconSource;
    }

    /** Called before an item is shown; the context is kept for loading its images. */
    public void prepare(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    public boolean hasTitle() {
        return false;
    }

    public String getTitle() {
        return name;
    }

    public int getTextColor() {
        return 0;
    }

    public boolean isAsync() {
        return false;
    }

    public boolean isCircle() {
        return false;
    }

    /** The icon of the item, decoded from where its source says; null when it cannot be read. */
    public Bitmap getBitmap() {
        return getIconBitmap();
    }

    public Bitmap getIconBitmap() {
        return decodeBitmap(context, iconPath, iconSource);
    }

    public void loadBitmap(BitmapListener listener) {
        if (listener != null) {
            listener.onBitmapLoaded(getBitmap());
        }
    }

    /** Decodes an image from the assets (ASSERT), a file (CACHE) or a drawable name (RES). */
    public static Bitmap decodeBitmap(Context context, String path, ItemSource source) {
        if (path == null) {
            return null;
        }
        try {
            if (source == ItemSource.CACHE) {
                return BitmapFactory.decodeFile(path);
            }
            if (context == null) {
                return null;
            }
            if (source == ItemSource.RES) {
                int id = context.getResources().getIdentifier(path, "drawable", context.getPackageName());
                return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
            }
            InputStream in = context.getAssets().open(path);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
