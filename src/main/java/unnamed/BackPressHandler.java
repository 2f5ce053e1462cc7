package unnamed;

import android.view.KeyEvent;

/**
 * A panel that wants the Back key first; it returns true when it handled the key.
 */
public interface BackPressHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
