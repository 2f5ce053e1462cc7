package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

/**
 * Whether this device's player was found to seek accurately within compressed audio. The result of
 * a check is kept per device build; a build never checked counts as not seeking accurately.
 */
public class SeekTableChecker {

    public static final String KEY_BUILD = "seek_test_build";
    public static final String KEY_RESULT = "seek_test_result";

    public static boolean isEnabled(SharedPreferences prefs) {
        return Build.FINGERPRINT.equals(prefs.getString(KEY_BUILD, null)) && prefs.getBoolean(KEY_RESULT, false);
    }
}
