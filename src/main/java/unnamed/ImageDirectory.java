package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where ImageSaver writes a picture: PICTURESAPPDIR is the app's own Pictures folder, CACHE its
 * cache folder.
 */
public enum ImageDirectory {
    PICTURESAPPDIR, CACHE;

    public File getDir(Context context) {
        if (this == CACHE) {
            return context.getCacheDir();
        }
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return pictures != null ? pictures : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }
}
