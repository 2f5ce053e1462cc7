package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The text tool's panel slot in the editors; the editors only release or dismiss it.
 */
public class TextOverlay extends FrameLayout {

    public TextOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        removeAllViews();
    }

    public void dismiss() {
        release();
        BackgroundPanel.removeFromParent(this);
    }
}
