/*
 * Edits a shade strength applied through RenderScriptBlur, using a two-sided slider whose centre
 * means none. The left half maps to strength -0.25 up to 0, and the right half to 0 up to 0.8.
 * Each slider move updates strength, the label and the preview through rerender, and applyFilter
 * passes strength to applyShade. The Next button is relabelled Reset and animates the slider back
 * to centre.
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

import unnamed.MathUtils;
import unnamed.RenderScriptBlur;

public class ShadeEditFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * The slider mapping keeps it within -0.25 to 0.8. Exactly 0 makes applyShade return the
     * source untouched.
     */
    public float strength = 0f;
    public TextView label;
    public DualSeek seekBar;

    public ShadeEditFragment(PhotoEditorActivity.EditTool activity) {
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
                resetSlider(ShadeEditFragment.this);
            }
        });
        getLayoutInflater().inflate(R.layout.video_editor_shr, contentFrame);

        seekBar = contentFrame.findViewById(R.id.story_editordsk);
        seekBar.setProgressColor(getContext().getResources().getColor(R.color.contrastcol));
        seekBar.setOnSeekBarChangeListener(this);
        label = contentFrame.findViewById(R.id.story_editordtv);

        int value;
        // Inverse of onProgressChanged: a negative strength lands in the left half, and zero or
        // positive in the right half, so 0 sits at max / 2.
        if (strength < 0) {
            value = Math.round(MathUtils.mapRange(strength, -0.25f, 0f, 0f, seekBar.getMax() / 2));
        } else {
            value = Math.round(MathUtils.mapRange(strength, 0f, 0.8f, seekBar.getMax() / 2, seekBar.getMax()));
        }
        seekBar.setProgress(value);
        updateLabel();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float midpoint picks the branch. Progress exactly at half takes the right branch and
        // yields 0.
        float half = seekBar.getMax() / 2f;
        if (progress < half) {
            strength = MathUtils.mapRange(progress, 0, half, -0.25f, 0f);
        } else {
            strength = MathUtils.mapRange(progress, half, seekBar.getMax(), 0f, 0.8f);
        }
        updateLabel();
        rerender();
    }

    public final void updateLabel() {
        // Shows -100 at the left end, 0 at centre and 100 at the right end, even though the
        // strength ranges on the two sides differ.
        label.setText("" + (int) MathUtils.mapRange(seekBar.getProgress(), 0, seekBar.getMax(), -100, 100));
        // Posted so the views have been measured, then centres the label over the thumb using
        // track width / max * progress plus the bar's screen x and left padding.
        label.post(new Runnable() {
            @Override
            public void run() {
                float posndor = (float) (getSeekBar().getWidth() - getSeekBar().getPaddingLeft() - getSeekBar().getPaddingRight())
                        / (float) getSeekBar().getMax()
                        * (float) getSeekBar().getProgress();
                int[] pos = new int[2];
                getSeekBar().getLocationOnScreen(pos);
                posndor = posndor + pos[0] + getSeekBar().getPaddingLeft();
                getLabel().setX(posndor - getLabel().getWidth() / 2f);
            }
        });
    }

    private static void resetSlider(ShadeEditFragment v) {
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
        // Moves progress from its current value to max / 2 over 250 ms, with touch disabled until
        // the end.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(seekBar, "progress", new int[]{seekBar.getProgress(), seekBar.getMax() / 2});
        objectAnimator.setDuration(250);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Strength is forced to exactly 0 at the end so applyShade skips the blur,
                // whatever the last animated progress mapped to.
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
        return applyShade(bitmap, getContext(), strength);
    }

    public static Bitmap applyShade(Bitmap src, Context context, float strength) {
        // Returns the same src object at 0, so callers can't assume they got a new bitmap.
        // Negative strengths are passed to the blur unchanged, and a blur helper is created and
        // released on every call.
        if (strength == 0f) {
            return src;
        }
        final RenderScriptBlur filter = new RenderScriptBlur(context);
        Bitmap newBitmap = filter.apply(src, strength);
        filter.release();
        return newBitmap;
    }
}
