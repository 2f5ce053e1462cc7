package unnamed;

import android.app.Activity;

/**
 * Called right after a screen is started from the launcher; the launcher turns the window
 * transition off next (overridePendingTransition(0, 0)).
 */
public class NavigationHelper {

    public static void animateStart(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
