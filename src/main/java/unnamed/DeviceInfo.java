/*
 * Reports the device's processor family from Build.SUPPORTED_ABIS, and whether the system flags
 * the device as low on RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

/** What the device is: its processor family and whether it is short of memory. */
public class DeviceInfo {

    public enum Abi {
        NONE, ARMv7, x86
    }

    public static Abi getAbi() {
        // SUPPORTED_ABIS puts the preferred ABI first, so the first of the two known ABIs wins; a
        // device listing arm64-v8a and then armeabi-v7a gives ARMv7.
        for (String abi : Build.SUPPORTED_ABIS) {
            if ("armeabi-v7a".equals(abi)) {
                return Abi.ARMv7;
            }
            if ("x86".equals(abi)) {
                return Abi.x86;
            }
        }
        return Abi.NONE;
    }

    public static boolean isLowEndDevice() {
        ActivityManager am = (ActivityManager) PreferenceManager.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service counts as not low-end.
        return am != null && am.isLowRamDevice();
    }
}
