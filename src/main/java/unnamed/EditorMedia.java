package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

/** A media-store picture known by its row id. */
public class EditorMedia {

    public String imgId;

    public EditorMedia(String imgId) {
        this.imgId = imgId;
    }

    public String getImgId() {
        return imgId;
    }

    /** The picture's title from the media store, or null when the row is gone. */
    public String queryTitle(ContentResolver resolver, String id) {
        String title = null;
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.TITLE}, MediaStore.Images.Media._ID + " = ?", new String[]{id}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                title = cursor.getString(0);
            }
            cursor.close();
        }
        return title;
    }
}
