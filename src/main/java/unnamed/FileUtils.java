package unnamed;

import android.content.Context;

import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Names of the files that keep one photo's edits, keyed by the photo's id. */
public class FileUtils {

    public static File editDir(int id) {
        File dir = new File(PreferenceManager.getInstance().getFilesDir(), "edits/" + id);
        dir.mkdirs();
        return dir;
    }

    public static File settingsFileFor(int id) {
        return new File(editDir(id), "settings.json");
    }

    public static File layerFileFor(int id) {
        return new File(editDir(id), "layers.dat");
    }

    public static File cropFileFor(int id) {
        return new File(editDir(id), "crop.dat");
    }

    /** A title for a newly picked photo, made from the time it was picked. */
    public static String getTitle(Context context) {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
