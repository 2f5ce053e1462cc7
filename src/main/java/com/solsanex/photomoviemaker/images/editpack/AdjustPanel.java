/*
 * Builds the adjust tool's view in code: three seek bars stacked above a Done button in one
 * vertical layout. All three bars share one listener, so moving any of them rebuilds a combined
 * brightness, contrast and saturation matrix from the current positions of all three and previews
 * it through the editor. Done passes the three values to applyAdjustment. setValues moves the bars
 * to stored values, which also fires the preview for each bar whose position changes.
 */
package com.solsanex.photomoviemaker.images.editpack;

import android.graphics.ColorMatrix;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The adjust tool: brightness (-100..100), contrast (0..199) and saturation (0..512) sliders that
 * preview on the photo, and "Done" that hands the three values to the editor.
 */
public class AdjustPanel {

    private final PhotoEditorActivity activity;
    private final LinearLayout view;
    public final SeekBar brightnessBar, contrastBar, saturationBar;

    public AdjustPanel(final PhotoEditorActivity activity) {
        this.activity = activity;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        SeekBar.OnSeekBarChangeListener preview = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ColorMatrix matrix = new ColorMatrix();
                // The matrices are concatenated in the order brightness, contrast, saturation,
                // each taken from its bar's current position and not only from the bar that moved.
                matrix.postConcat(activity.brightnessMatrix(getBrightness()));
                matrix.postConcat(activity.contrastMatrix(contrastBar.getProgress() / 100));
                matrix.postConcat(activity.saturationMatrix(saturationBar.getProgress()));
                activity.applyColorMatrix(matrix);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Brightness is stored offset by 100: progress 0..200 maps to -100..100, so progress 100
        // means no change.
        brightnessBar = addBar(200, preview);
        contrastBar = addBar(199, preview);
        saturationBar = addBar(512, preview);
        Button done = new Button(activity);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.applyAdjustment(getBrightness(), contrastBar.getProgress(), saturationBar.getProgress());
            }
        });
        view.addView(done);
    }

    private SeekBar addBar(int max, SeekBar.OnSeekBarChangeListener listener) {
        SeekBar bar = new SeekBar(activity);
        bar.setMax(max);
        view.addView(bar);
        bar.setOnSeekBarChangeListener(listener);
        return bar;
    }

    /**
     * Undoes the offset, e.g. progress 150 gives brightness 50 and progress 0 gives -100.
     */
    private int getBrightness() {
        return brightnessBar.getProgress() - 100;
    }

    public void setValues(int brightness, int contrast, int saturation) {
        // Re-applies the offset, so a stored brightness of -30 lands at progress 70.
        brightnessBar.setProgress(brightness + 100);
        contrastBar.setProgress(contrast);
        saturationBar.setProgress(saturation);
    }

    public View getView() {
        return view;
    }
}
