/*
 * A gradient picker with a preview and two hue sliders, one for each end colour. The constructor
 * keeps two copies of the given colours: initialColors for reset, colors for editing. Moving a
 * slider replaces that end's colour with a new one at the chosen hue, then refreshes the shared
 * preview drawable. getGradientDrawable returns a new drawable from the current colours.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks a two-colour gradient: a preview over two hue sliders, one for each end colour. reset()
 * goes back to the colours it was built with.
 */
public class GradientPickerView extends LinearLayout {

    public final int[] initialColors;
    public final int[] colors;
    /**
     * Starts with placeholder colours; reset at the end of the constructor fills in the real ones.
     */
    public final GradientDrawable preview = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0});
    public final SeekBar[] sliders = new SeekBar[2];

    public GradientPickerView(Context context, int[] gradientColors) {
        super(context);
        setOrientation(VERTICAL);
        // Both arrays are clones, so editing never changes the caller's array, and reset always
        // has the starting colours.
        initialColors = gradientColors.clone();
        colors = gradientColors.clone();
        android.view.View previewView = new android.view.View(context);
        previewView.setBackground(preview);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 120)));
        for (int i = 0; i < 2; i++) {
            final int end = i;
            sliders[i] = new SeekBar(context);
            // The range 0..360 is hue in degrees, as HSVToColor and colorToHSV use it.
            sliders[i].setMax(360);
            sliders[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user moves change a colour, so the setProgress calls in reset do not
                    // overwrite the colours it restores.
                    if (fromUser) {
                        // Saturation and value are fixed, so moving to 120 gives a green at
                        // saturation 0.8 and value 0.9, whatever the starting colour's saturation
                        // and value were.
                        colors[end] = Color.HSVToColor(new float[]{progress, 0.8f, 0.9f});
                        updatePreview();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            addView(sliders[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Runs last because it needs both sliders to exist.
        reset();
    }

    public void reset() {
        System.arraycopy(initialColors, 0, colors, 0, colors.length);
        for (int i = 0; i < 2; i++) {
            float[] hsv = new float[3];
            Color.colorToHSV(colors[i], hsv);
            // The hue is truncated to a whole degree for the slider; the restored colour itself
            // stays exact.
            sliders[i].setProgress((int) hsv[0]);
        }
        updatePreview();
    }

    public void updatePreview() {
        // A copy is passed in, so later edits to colors reach the preview only through this
        // method.
        preview.setColors(colors.clone());
    }

    public GradientDrawable getGradientDrawable() {
        // Each call gives a new drawable with its own copy, so later slider moves do not change a
        // drawable already returned.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.clone());
    }
}
