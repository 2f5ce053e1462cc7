/*
 * Encodes a bitmap into a new file under the directory's folder, creating the folder if needed. It
 * names the file by the current millisecond and an extension matching the format. It then asks the
 * media scanner to index the file and reports the path and file Uri to the callback. Any exception
 * along the way goes to onFailed instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap as a picture file into an ImageDirectory and reports its path and Uri.
 */
public class ImageSaver {

    public static void save(Context context, Bitmap bitmap, ImageDirectory directory,
                            Bitmap.CompressFormat format, SaveCallback callback) {
        try {
            File dir = directory.getDir(context);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new java.io.IOException("Cannot create " + dir);
            }
            // Any format other than PNG or JPEG gets .webp.
            String ext = format == Bitmap.CompressFormat.PNG ? ".png"
                    : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ext);
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 100; PNG is lossless and ignores it.
                if (!bitmap.compress(format, 100, out)) {
                    throw new java.io.IOException("Cannot encode the picture");
                }
            } finally {
                out.close();
            }
            // The scan is requested before onSaved runs.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            if (callback != null) {
                callback.onSaved(file.getPath(), Uri.fromFile(file));
            }
        } catch (Exception e) {
            // The callback is optional for failure as well as success.
            if (callback != null) {
                callback.onFailed(e);
            }
        }
    }
}
