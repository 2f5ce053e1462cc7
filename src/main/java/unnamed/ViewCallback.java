/*
 * Callback contract that passes a clicked view to a listener.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {
    void onViewClicked(View view);
}
