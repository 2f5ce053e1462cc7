package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback for buttons: the view dims while pressed. It never consumes the event, so the
 * view's click listener still fires.
 */
public class DragTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        return false;
    }
}
