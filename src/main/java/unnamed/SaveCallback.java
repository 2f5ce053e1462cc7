package unnamed;

import android.net.Uri;

/**
 * Result of ImageSaver.save: the written file's path and its content Uri, or the error.
 */
public interface SaveCallback {
    void onSaved(String path, Uri uri);

    default void onFailed(Exception e) {
    }
}
