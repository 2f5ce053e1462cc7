package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * The title and artist of an audio file, from its media-store row; without a row the title is the
 * file name less its extension and the artist is empty.
 */
public class MediaMetadata {

    public String title;
    public String artist = "";

    public MediaMetadata(Context context, String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        title = dot > 0 ? name.substring(0, dot) : name;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(path),
                    new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                    MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                String t = cursor.getString(0);
                String a = cursor.getString(1);
                if (t != null && t.length() > 0) {
                    title = t;
                }
                if (a != null && !a.equals(MediaStore.UNKNOWN_STRING)) {
                    artist = a;
                }
            }
        } catch (RuntimeException ignored) {
            // no media store: keep the name from the file
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
