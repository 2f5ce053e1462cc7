/*
 * Edits a vignette strength with a one-sided slider whose progress, from 0 to max, maps onto
 * strength from 0 to 1. Each slider change updates strength, the 0 to 100 label and the preview
 * through rerender. applyFilter passes strength to BitmapUtils.vignette. The Next button becomes
 * Reset, which animates the slider back to 0.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

import unnamed.BitmapUtils;
import unnamed.MathUtils;

public class VignetteEditFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Exactly 0 means no vignette: applyVignette then returns the source as it is.
     */
    public float strength = 0f;
    public TextView label;
    public DualSeek seekBar;

    public VignetteEditFragment(PhotoEditorActivity.EditTool activity) {
        super(activity);
        enableOverlay();
        enableRendering();
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public float getStrength() {
        return strength;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navHandle.nextLabel.setText("Reset");
        navHandle.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSlider(VignetteEditFragment.this);
            }
        });
        getLayoutInflater().inflate(R.layout.video_editor_vnt, contentFrame);

        seekBar = contentFrame.findViewById(R.id.story_editordsk);
        seekBar.setUseBothSideType(false);
        seekBar.setProgressColor(getContext().getResources().getColor(R.color.contrastcol));
        seekBar.setOnSeekBarChangeListener(this);
        label = contentFrame.findViewById(R.id.story_editordtv);

        // Restores the slider from the saved strength, the inverse of onProgressChanged, so
        // reopening the editor shows the previous setting.
        final int value = Math.round(MathUtils.mapRange(strength, 0, 1, 0, seekBar.getMax()));
        seekBar.setProgress(value);
        updateLabel();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The scale comes from the slider's own max rather than a constant, so strength spans 0 to
        // 1 whatever max the layout sets.
        strength = MathUtils.mapRange(progress, 0, seekBar.getMax(), 0, 1);
        updateLabel();
        rerender();
    }

    public final void updateLabel() {
        label.setText("" + (int) MathUtils.mapRange(seekBar.getProgress(), 0, seekBar.getMax(), 0, 100));
        // Posted so the views have been measured, then centres the label over the thumb using
        // track width / max * progress plus the bar's screen x and left padding.
        label.post(new Runnable() {
            @Override
            public void run() {
                float posndor = (float)(getSeekBar().getWidth() - getSeekBar().getPaddingLeft() - getSeekBar().getPaddingRight())
                        / (float)getSeekBar().getMax()
                        * (float)getSeekBar().getProgress();
                int[] pos = new int[2];
                getSeekBar().getLocationOnScreen(pos);
                posndor = posndor + pos[0] + getSeekBar().getPaddingLeft();
                getLabel().setX(posndor - getLabel().getWidth() / 2f);
            }
        });
    }

    private static void resetSlider(VignetteEditFragment v) {
        v.animateReset();
    }

    private DualSeek getSeekBar() {
        return seekBar;
    }

    private TextView getLabel() {
        return label;
    }

    private float assignStrength(float f) {
        strength = f;
        return f;
    }

    public final void animateReset() {
        activity.setTouchEnabled(false);
        // Moves progress from its current value to 0 over 250 ms, with touch disabled until the
        // end.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(seekBar, "progress", new int[]{seekBar.getProgress(), 0 });
        objectAnimator.setDuration(250);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Sets strength to exactly 0 at the end so applyVignette returns the source
                // untouched.
                assignStrength(0f);
                rerender();
                activity.setTouchEnabled(true);
            }
        });
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // unused
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // unused
    }

    @Override
    public Bitmap applyFilter(Bitmap bitmap) {
        return applyVignette(bitmap, getContext(), strength);
    }

    public static Bitmap applyVignette(Bitmap src, Context context, float strength) {
        // Returns the same src object at 0, so a caller recycling the result must first check that
        // it is not the source.
        if (strength == 0) {
            return src;
        }
        return BitmapUtils.vignette(src, strength);
    }
}
