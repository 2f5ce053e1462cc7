/*
 * Builds a row of four equal-width text buttons and forwards each tap to the one registered
 * listener as that button's fixed code. The codes are not the button indices: no button sends 2,
 * so the third button sends 3. Taps made before a listener is set are dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of the common collage options; each button hands its code to the listener (tag = code):
 * 0 no shadow and white background, 1 next canvas ratio, 3 gradient background, 4 shadow.
 */
public class CommonPanel extends LinearLayout
{
    public interface CommonClickListener
    {
        void onCommonClicked(int which);
    }

    public CommonClickListener listener;

    public CommonPanel(Context context)
    {
        super(context);
        setBackgroundColor(Color.rgb(40, 40, 40));
        String[] words = {"Plain", "Ratio", "Gradient", "Shadow"};
        int[] codes = {0, 1, 3, 4};
        for (int i = 0; i < codes.length; i++)
        {
            // Copied into a final local so each click handler keeps its own code rather than
            // reading the loop variable.
            final int code = codes[i];
            TextView button = new TextView(context);
            button.setText(words[i]);
            button.setTextColor(Color.WHITE);
            button.setPadding(24, 24, 24, 24);
            button.setTag(code);
            button.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onCommonClicked(code);
                    }
                }
            });
            // Zero width with weight 1 gives every button an equal share of the row's width.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCommonClickedListener(CommonClickListener listener)
    {
        this.listener = listener;
    }
}
