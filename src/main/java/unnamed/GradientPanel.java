/*
 * Panel with a close button and a scrollable row of swatches, one for each gradient in the
 * gradient list of BackgroundListAdapter. Each swatch is painted with its own GradientDrawable. A
 * tap sends the captured item to the listener, and the close button calls onClose. Every call is
 * skipped while no listener is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Strip of gradient backgrounds (the gradient list of BackgroundListAdapter), each swatch showing
 * its gradient (tag = index), and a close button ("Close").
 */
public class GradientPanel extends RelativeLayout
{
    public interface OnGradientBgChangedListener
    {
        void onClose();

        void onGradientSelected(AssetSource item);
    }

    public OnGradientBgChangedListener listener;

    public GradientPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(Color.rgb(40, 40, 40));
        LinearLayout row = new LinearLayout(context);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        // Padding is in raw pixels, so the button's size changes with screen density.
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onClose();
                }
            }
        });
        // The close button is added first, so it sits at the start of the row and the swatches
        // scroll after it.
        row.addView(close);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout swatches = new LinearLayout(context);
        scroll.addView(swatches);
        row.addView(scroll);
        // Builds the adapter only to read its gradient items.
        BackgroundListAdapter gradients = new BackgroundListAdapter(context, 0, null);
        // 48dp in pixels is the side of each square swatch.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < gradients.getCount(); i++)
        {
            // The item is final so each click listener keeps its own swatch's item.
            final AssetSource item = gradients.getItem(i);
            View swatch = new View(context);
            // The tag holds the item's index in the gradient list.
            swatch.setTag(i);
            // Each item must be a GradientItem; any other kind makes this cast throw.
            swatch.setBackground(((GradientItem) item).getGradientDrawable());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(6, 6, 6, 6);
            swatches.addView(swatch, lp);
            swatch.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onGradientSelected(item);
                    }
                }
            });
        }
        addView(row);
    }

    public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener)
    {
        this.listener = listener;
    }
}
