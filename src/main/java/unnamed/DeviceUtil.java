package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Tells whether the device is short of memory, so the editor loads smaller photos.
 */
public class DeviceUtil {

    public static Context context;

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static boolean isLowMemory() {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }
}
