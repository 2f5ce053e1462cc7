/*
 * Scroll callback receiving offsets, leftover distances, a mode and an output array.
 */
package unnamed;

import android.view.View;

public interface ScrollListener extends ScrollCallback {

    void onScroll(View netView, int offsetX, int offsetY, int leftoverX, int leftoverY, int mode, int[] result);
}
