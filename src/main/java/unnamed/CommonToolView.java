/*
 * Builds a horizontally scrolling strip with one button for each entry of ACTIONS, in array order.
 * A tap reports that button's index into ACTIONS to the single listener, so adding or reordering
 * entries changes the numbers listeners receive. Taps made while no listener is set do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The free editor's common tools: a strip of buttons whose index is reported to the listener
 * (0 white background, 1 aspect ratio, 2 blur background, 3 gradient, 4 photo shadow, 5 flip,
 * 6 sticker shadows).
 */
public class CommonToolView extends HorizontalScrollView {

    public interface OnCommonClickedListener {
        void onCommonClicked(int action);
    }

    public static final String[] ACTIONS = {"White", "Ratio", "Blur", "Gradient", "Shadow", "Flip", "Sticker shadow"};

    public OnCommonClickedListener listener;
    public LinearLayout buttons;

    public CommonToolView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 40, 40));
        buttons = new LinearLayout(context);
        for (int i = 0; i < ACTIONS.length; i++) {
            // A final copy of the index for the click handler; for example, the fifth button,
            // "Shadow", reports 4.
            final int action = i;
            PhotoEditorBar.addButton(buttons, ACTIONS[i], new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommonClicked(action);
                    }
                }
            });
        }
        // Wrap-content width lets the button row grow wider than the screen, and the scroll view
        // then scrolls it.
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        this.listener = listener;
    }
}
