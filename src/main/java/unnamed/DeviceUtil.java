package unnamed;

import android.content.Context;

/**
 * Holds the application context that the editor hands it (DeviceInfo tells whether memory is short).
 */
public class DeviceUtil {

    public static Context context;

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }
}
