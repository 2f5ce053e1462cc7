package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a media-store content uri into the file path stored in its DATA column.
 */
public class VideoPathResolver {

    private final Context context;

    public VideoPathResolver(Context context) {
        this.context = context;
    }

    /** The row's stored path, or null when the uri has no row. */
    public String resolve(Uri uri) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
