package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * Helper class to request runtime permissions and check whether a rationale should be shown.
 */
@TargetApi(Build.VERSION_CODES.M)
public class PermissionHelper {

    /**
     * Returns 0 (PackageManager.PERMISSION_GRANTED) when the permission is granted, -1 otherwise.
     */
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Checks if the app should show an explanation for the requested permission.
     *
     * @param host The activity to check.
     * @param permission The required permission.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity host, String permission) {
        // Delegates directly to ActivityCompat.
        return ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
    }

    /**
     * Requests the given permissions.
     *
     * @param host The activity requesting the permissions.
     * @param permissions The permissions to request.
     * @param requestCode Request code of the given permission request.
     */
    public static void requestPermissions(Activity host, String[] permissions, int requestCode) {
        // If the host implements the validator, it checks the request code before the request is
        // sent.
        if (host instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((ActivityCompat.RequestPermissionsRequestCodeValidator) host).validateRequestPermissionsRequestCode(requestCode);
        }
        // Activity.requestPermissions exists only from API 23, which is why the class is annotated
        // @TargetApi(Build.VERSION_CODES.M).
        host.requestPermissions(permissions, requestCode);
    }
}
