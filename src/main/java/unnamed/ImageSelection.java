package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

/**
 * One photo chosen for the slideshow: its file path, its decoded bitmap, a title and the edits
 * made on it. Each new selection takes the next free photo id, which names its edit files.
 */
public class ImageSelection {
    public int id;
    public String path;
    public Bitmap bitmap;
    public String title;
    public DrawPaths drawPaths;
    public DrawPaths magicPaths;
    public FloatPoint effectSettings;

    public ImageSelection(Context context) {
        this.id = PreferenceManager.getImageId();
        PreferenceManager.setImageId(this.id + 1);
    }
}
