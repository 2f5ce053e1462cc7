package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Screen helpers of the free editor.
 */
public class ViewUtil {

    /** True when the device draws an on-screen navigation bar (no hardware Back or Menu key). */
    public static boolean hasNavigationBar(Activity activity) {
        return !ViewConfiguration.get(activity).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    /** The Gravity value of an alignment name: "left", "right", "top", "bottom", else "middle". */
    public static int getAlignValue(String name) {
        if ("left".equals(name)) {
            return Gravity.LEFT;
        } else if ("right".equals(name)) {
            return Gravity.RIGHT;
        } else if ("top".equals(name)) {
            return Gravity.TOP;
        } else if ("bottom".equals(name)) {
            return Gravity.BOTTOM;
        }
        return Gravity.CENTER;
    }
}
