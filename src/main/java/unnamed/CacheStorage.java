package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes to: DIRECTORY is the shared storage root (made videos live in its
 * MovieMaker folder), cacheDir (also read as dir) holds temporary files such as the chosen music
 * and the rendered frames of a theme, and outputFile is the last video made.
 */
public class CacheStorage {

    public static final File DIRECTORY = Environment.getExternalStorageDirectory();

    public static File cacheDir = new File(DIRECTORY, ".photomoviemaker_cache");

    /** The same folder as cacheDir. */
    public static File dir = cacheDir;

    public static File outputFile;

    public static void initialize() {
        cacheDir.mkdirs();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** Drops what is cached under the given key (a file or folder in cacheDir). */
    public static void remove(String key) {
        if (key != null) {
            deleteFile(new File(cacheDir, key));
        }
    }
}
