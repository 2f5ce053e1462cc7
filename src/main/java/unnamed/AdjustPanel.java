/*
 * A vertical panel of labelled slider rows, built in the order outer, inner, corner, rotation.
 * Every slider reports through the one shared AdjustListener with its type number, and the
 * set*Value methods move a slider from code.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Four sliders for the collage: outer border (type 1), inner border (type 2), corner radius
 * (type 3) and rotation (type 4, 0..30 where 15 is straight). Each change goes to listener.
 */
public class AdjustPanel extends LinearLayout
{
    public interface AdjustListener
    {
        void onAdjust(int type, int value);
    }

    public AdjustListener listener;
    public SeekBar outerBar;
    public SeekBar innerBar;
    public SeekBar cornerBar;
    public SeekBar rotationBar;

    public AdjustPanel(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(40, 40, 40));
        outerBar = addBar(context, "Outer", 1, 100);
        innerBar = addBar(context, "Inner", 2, 100);
        cornerBar = addBar(context, "Corner", 3, 50);
        rotationBar = addBar(context, "Rotate", 4, 30);
    }

    /**
     * Builds one row whose label and slider share the width 1:4; the type is both captured for the
     * callback and stored as the slider's tag, and the slider runs from 0 to max.
     */
    public SeekBar addBar(Context context, String word, final int type, int max)
    {
        LinearLayout row = new LinearLayout(context);
        TextView label = new TextView(context);
        label.setText(word);
        label.setTextColor(Color.WHITE);
        row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setTag(type);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Only user drags are reported: progress set through the set*Value methods arrives
                // with fromUser false, so syncing the panel to current values does not call the
                // listener back; with no listener set, changes are dropped.
                if (fromUser && listener != null)
                {
                    listener.onAdjust(type, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
        row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 4));
        addView(row);
        return bar;
    }

    /**
     * SeekBar clamps the value to its range, so for example 150 on the outer bar shows as 100.
     */
    public void setOuterValue(int value)
    {
        outerBar.setProgress(value);
    }

    public void setInnerValue(int value)
    {
        innerBar.setProgress(value);
    }

    public void setCornerValue(int value)
    {
        cornerBar.setProgress(value);
    }

    public void setRotationValue(int value)
    {
        rotationBar.setProgress(value);
    }
}
