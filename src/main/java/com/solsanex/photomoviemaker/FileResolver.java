package com.solsanex.photomoviemaker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns a photo's uri into a readable file path: file uris directly, content uris by their DATA row. */
public class FileResolver {

    private final Context context;

    public FileResolver(Context context) {
        this.context = context;
    }

    /** The file path, or null when the uri names no local file (for example a web address). */
    public String resolve(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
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
        return uri.getScheme() == null ? uri.getPath() : null;
    }
}
