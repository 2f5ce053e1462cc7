package unnamed;

import android.app.Activity;

/**
 * Called after the home screen opens the story picker. Nothing in the app reads anything from it,
 * so it only notes the launch for the log.
 */
public class LaunchHelper {

    public static void onLaunched(Activity activity) {
        android.util.Log.d("LaunchHelper", "launched from " + activity.getClass().getSimpleName());
    }
}
