/*
 * Queries the external image table of the media store for id, file path and folder name, newest
 * first, and adds each row to a new EditorItem as a photo with its content Uri. Any exception is
 * printed, and the photos read before it are kept. The cursor is closed in every case.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Reads every photo of the media store, newest first, and groups them by folder. Gives null when
 * the device has no photo.
 */
public class PhotoQuery implements ItemLoader {

    @Override
    public EditorItem load(Context context) {
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        EditorItem item = new EditorItem();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(base, projection, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                String folder = cursor.getString(2);
                // When the store gives no folder name, the name of the file's parent directory is
                // used, or an empty name for a path with no parent.
                if (folder == null && path != null) {
                    File parent = new File(path).getParentFile();
                    folder = parent == null ? "" : parent.getName();
                }
                item.addPhoto(new PhotoItem(id, ContentUris.withAppendedId(base, id), path, folder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null is returned when the item reports no folders.
        return item.getFolderCount() == 0 ? null : item;
    }
}
