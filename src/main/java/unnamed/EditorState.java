package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Editor-wide state shared between screens: the mode flags set by the home screen, the last saved
 * picture, the text tool's font and colour, the selected collage slot and the picker's loaded
 * folder set.
 */
public class EditorState {

    public static boolean draftMode;
    public static boolean animationMode;
    public static boolean blurBackground;
    public static boolean enabled;

    /** The photo folders found on the device, set by the pickers' background load. */
    public static EditorItem loadedItem;

    public static Bitmap savedBitmap;
    public static String savedPath;
    public static Bitmap resultBitmap;
    public static String resultPath;
    public static Bitmap previewBitmap;
    public static String imagePath;

    public static int fontIndex = 0;
    public static int textColor = Color.WHITE;

    public static int selectedIndex = 0;
    public static int photoIndex = 0;
    public static int currentIndex = 0;
}
