package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Turns a photo's Uri into its file path: the path of a file Uri, or the media store's "_data" column. */
public class PathResolver {
    public Context context;

    public PathResolver(Context context) {
        this.context = context;
    }

    public String resolve(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
