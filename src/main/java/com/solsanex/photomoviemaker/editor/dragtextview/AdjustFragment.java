/*
 * Builds a panel with one slider row per AdjustType and stores the chosen float for each type in
 * an array indexed by the type's ordinal. Each slider runs from 0 to 1,000,000, and its midpoint
 * stands for the type's default, so the left half covers min..default and the right half
 * default..max. Every progress change writes the converted value into the array and calls
 * rerender. The base class's background task then comes back to applyFilter, and so to the static
 * applyAdjustments, which passes all seven values to RenderScriptBlur.adjust in one call. The
 * Reset action animates every slider back to its midpoint and then writes the exact defaults.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

import unnamed.MathUtils;
import unnamed.RenderScriptBlur;
import unnamed.ViewUtils;

public class AdjustFragment extends BaseEditFragment
        implements SeekBar.OnSeekBarChangeListener {
   
    /**
     * Holds one entry per AdjustType, indexed by ordinal. setValue, setValues and fillDefaults
     * write it, and applyFilter reads it from the render task. Java starts every entry at 0f, and
     * only fillDefaults or setValues loads other values.
     */
    private float[] values
            = new float[AdjustType.values().length];

    /**
     * Holds the inflated slider rows in AdjustType order, created in onViewCreated. The label
     * helpers index into this array, so they need the view to exist first.
     */
    private View[] views;


    /**
     * Both flags must be set here, before onCreateView runs. The base class reads the overlay flag
     * while building the view, and rerender does nothing unless the rendering flag is set.
     */
    public AdjustFragment(PhotoEditorActivity.EditTool host) {
        super(host);

        enableOverlay();
        enableRendering();
    }

    /**
     * Touch is blocked while 250 ms progress animations move every slider to max / 2. Each
     * animated step goes through onProgressChanged, so the preview is re-rendered along the way.
     * Only the last slider's animator gets the end listener, and because all the animators share
     * one duration, its end marks the end of the whole reset.
     */
    private void animateSlidersToCenter() {

        activity
                .setTouchEnabled(
                        false);

        for (int i = 0; i < views.length; i++) {
            SeekBar s =
                    views[i]
                            .findViewById(R.id.story_editordsk);
            ObjectAnimator anim =
                    ObjectAnimator
                            .ofInt(
                                    s,
                                    "progress",
                                    s.getProgress(),
                                    s.getMax() / 2);

            anim
                    .setDuration(250);
            anim
                    .start();
            // Earlier slots skip the listener, so the defaults are written and touch is restored
            // exactly once.
            if (i != views.length - 1)
                continue;
            anim.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // fillDefaults stores each enum default directly into values; one final
                    // rerender then shows them before touch is re-enabled.
                    fillDefaults(values);
                    rerender();

                    activity
                            .setTouchEnabled(true);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Repurposes the nav bar's next label as a Reset button for this tool.
        navHandle
                .nextLabel
                .setText("Reset");
        navHandle
                .nextLabel
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                animateSlidersToCenter();
                            }
                        });

        // The rows sit in a vertical LinearLayout inside a ScrollView, so rows that do not fit the
        // fixed height can be scrolled to.
        ScrollView scrollView =
                new ScrollView(getContext());

        // The height is fixed at 200 dp.
        contentFrame.addView(
                scrollView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils
                                .dpToPx(
                                        200,
                                        getContext())));

        LinearLayout innerContainer
                = new LinearLayout(getContext());

        innerContainer
                .setOrientation(
                        LinearLayout.VERTICAL);

        scrollView.addView(
                innerContainer,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // Rebuilt each time the view is created, with one row per enum constant in declaration
        // order.
        views = new View[AdjustType.values().length];

        for (int i = 0; i < views.length; i++) {
            AdjustType adjustType = AdjustType.values()[i];

            views[i] =
                    getLayoutInflater()
                            .inflate(
                                    R.layout.video_editor_brcont,
                                    null);

            innerContainer
                    .addView(
                            views[i]);

            ((TextView) views[i]
                    .findViewById(R.id.story_tveditor))
                    .setText(adjustType.label);

            DualSeek sl
                    = views[i]
                    .findViewById(R.id.story_editordsk);
            // The large max gives fine steps: the midpoint is 500,000, and each half has 500,000
            // steps.
            sl
                    .setMax(1000000);
            int midVal = sl.getMax() / 2;
            float val = getValue(adjustType);

            // Converts the stored value back to a slider position. Below the default, min..default
            // maps onto 0..mid; otherwise default..max maps onto mid..max. For EXPOSURE, -1.3
            // gives 0, 0 gives 500,000 and 0.7 gives 1,000,000. This runs before the listener is
            // attached at the end of the loop, so placing the slider does not write values or
            // start a render.
            sl
                    .setProgress(
                            val < adjustType.defaultValue
                                    ? Math
                                    .round(
                                            MathUtils
                                                    .map(
                                                            val,
                                                            adjustType.min,
                                                            adjustType.defaultValue,
                                                            0,
                                                            midVal))
                                    : Math
                                    .round(
                                            MathUtils
                                                    .map(
                                                            val,
                                                            adjustType.defaultValue,
                                                            adjustType.max,
                                                            midVal,
                                                            sl.getMax())));
            // The ordinal tag lets the shared listener callbacks find the row and the type; they
            // cast it back with (int).
            sl
                    .setTag(
                            adjustType
                                    .ordinal());
            sl
                    .setProgressColor(getContext().getResources().getColor(R.color.contrastcol));
            sl.setOnSeekBarChangeListener(this);
        }

        // Called last, so the base class hides the finished view and measures the image frame only
        // after the rows exist.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each constant carries its label and its min, default and max. The two halves need not be
     * symmetric: EXPOSURE spans 1.3 below its default and 0.7 above it, so equal slider travel
     * changes it by different amounts on each side. Ordinals index every values array, so
     * reordering the constants changes what a stored array means.
     */
    public enum AdjustType {
       EXPOSURE("Exposure", -1.3f, 0f, 0.7f),
       BRIGHTNESS("Brightness", -0.3f, 0f, 0.3f),
       CONTRAST("Contrast", 0.5f, 1f, 1.5f),
       SATURATION("Saturation", 0, 1f, 2f),
       TEMPERATURE("Warmth", -0.2f, 0f, 0.2f),
       HIGHLIGHTS("Highlights", -1f, 0f, 1f),
       SHADOWS("Shadows", -1f, 0f, 1f);

       public final float defaultValue;

       public final float max;

       public final String label;

       public final float min;

       AdjustType(
           String label,
           float min,
           float defaultValue,
           float max) {
   
           this.label = label;
           this.min = min;
           this.defaultValue = defaultValue;
           this.max = max;
       }
   }

    private float getValue(AdjustType type) {
   
        return values[type.ordinal()];
    }

    /**
     * Returns the live array, not a copy, so a caller that changes it changes what the next render
     * uses.
     */
    public float[] getValues() {
   
        return values;
    }

    /**
     * Fades the numeric label out and the name label back in when the finger lifts; showValueLabel
     * does the reverse when a drag starts.
     */
    private void hideValueLabel(int index) {
   
        final View v = views[index];
   
   
        v
                .findViewById(R.id.storytv_editor)
                .animate()
                .alpha(0)
                .start();
        v
                .findViewById(R.id.story_tveditor)
                .animate()
                .alpha(1)
                .start();
    }

    /**
     * Runs for user drags and programmatic changes alike, because fromUser is not checked. The
     * reset animation therefore also updates labels, values and the preview on every step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        int index = (int) seekBar.getTag();
        AdjustType type =
                AdjustType
                        .values()[index];

        // The label shows slider position as -100..100 whatever the type's range: progress 750,000
        // of 1,000,000 reads 50, and the midpoint reads 0.
        setLabelText(
                index,
                Math
                        .round(
                                MathUtils
                                        .map(
                                                seekBar
                                                        .getProgress(),
                                                0f,
                                                seekBar
                                                        .getMax(),
                                                -100f,
                                                100f)));

        // Left half of the slider maps to [min, default], right half to [default, max]
        float mid = seekBar.getMax() / 2f;
        // At exactly mid the right-hand branch is taken, and it starts at the default, so the
        // midpoint yields the default for every type.
        setValue(
                type,
                progress < mid
                        ? MathUtils
                        .map(
                                progress,
                                0,
                                mid,
                                type.min,
                                type.defaultValue)
                        : MathUtils
                        .map(
                                progress,
                                mid,
                                seekBar
                                        .getMax(),
                                type.defaultValue,
                                type.max));
        // Every change starts a new render; rerender cancels the previous task first.
        rerender();


    }

    private void setLabelText(
       int index,
       int value) {

        View v =
                views[index];
        TextView r =
                v.findViewById(R.id.storytv_editor);
        // value + "" turns the int into text, so -37 becomes "-37".
        r
                .setText(
                        value + "");
    }

    private void showValueLabel(int index) {

        View v =
                views[index];

        v
                .findViewById(R.id.storytv_editor)
                .animate()
                .alpha(1)
                .start();
        v
                .findViewById(R.id.story_tveditor)
                .animate()
                .alpha(0)
                .start();
    }

    private void setValue(
           AdjustType type,
           float val) {

        values[type
                .ordinal()] =
                val;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        int index = (int) seekBar.getTag();

        showValueLabel(
                index);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        int index = (int) seekBar.getTag();

        hideValueLabel(
                index);
    }

    /**
     * Copies element by element into the existing array, so references obtained from getValues
     * stay valid. vals needs at least as many entries as there are types. The sliders and the
     * preview are not updated here.
     */
    public void setValues(float[] vals) {

        for (int i = 0;
             i < values.length;
             i++)
            values[i] =
                    vals[i];
    }

    /**
     * Static, so it runs without a fragment instance. It returns b itself when every value equals
     * its type's default, which lets callers compare the result with the input to tell whether a
     * new bitmap was made; renderFiltered does this before recycling. vals is indexed against
     * AdjustType.values(), so it should have one entry per type.
     */
    public static Bitmap applyAdjustments(
           Bitmap b,
           Context context,
           float[] vals) {

        boolean hasChange = false;

        // Uses exact float comparison, so any value even slightly off its default forces the
        // RenderScript pass.
        for (int i = 0;
             i < vals.length;
             i++)
            if (vals[i] != AdjustType
                    .values()[i].defaultValue) {

                hasChange = true;
                break;
            }

        if (!hasChange)
            return b;

        // A new RenderScriptBlur is created per call and destroyed after adjust returns, so
        // nothing is kept between renders.
        RenderScriptBlur blur =
                new RenderScriptBlur(
                        context);

        Bitmap r =
                blur
                        .adjust(
                                b,
                                vals[AdjustType
                                        .EXPOSURE
                                        .ordinal()],
                                vals[AdjustType
                                        .BRIGHTNESS
                                        .ordinal()],
                                vals[AdjustType
                                        .CONTRAST
                                        .ordinal()],
                                vals[AdjustType
                                        .SATURATION
                                        .ordinal()],
                                vals[AdjustType
                                        .TEMPERATURE
                                        .ordinal()],
                                vals[AdjustType
                                        .HIGHLIGHTS
                                        .ordinal()],
                                vals[AdjustType
                                        .SHADOWS
                                        .ordinal()]);

        blur.destroy();

        return r;
    }

    /**
     * Writes each type's default at its ordinal; vals may be shorter than the number of types but
     * not longer.
     */
    public static void fillDefaults(float[] vals) {

        for (int i = 0;
             i < vals.length;
             i++) {


            vals[i] =
                    AdjustType
                            .values()[i].defaultValue;
        }
    }

    /**
     * Called from the base class's render task on a background thread, with the fragment's
     * activity as the Context.
     */
    @Override
    protected Bitmap applyFilter(Bitmap bitmap) {
   
        return applyAdjustments(bitmap, activity, values);
    }
}
