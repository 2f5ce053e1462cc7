/*
 * Edits a horizontal and a vertical perspective factor with one slider that switches between the
 * two axes. A PerspectiveImageView previews the warp, and the horizontal flag picks which factor
 * the slider drives. onValueChanged maps the symmetric slider range linearly onto factors from
 * -0.4 to 0.4, and syncSlider maps back. defaultFactors seed the view in onViewCreated and are
 * what getFactors returns until the view exists. The static applyPerspective applies a pair of
 * factors to a bitmap.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.solsanex.photomoviemaker.R;

import java.text.DecimalFormat;

import unnamed.FloatPoint;
import unnamed.MathUtils;
import unnamed.PerspectiveImageView;
import unnamed.PerspectiveListener;

public class PerspectiveEditor extends BaseEditFragment implements PerspectiveListener
{
    public PerspectiveImageView perspectiveView;
    public TextView valueText;
    public SubHolder slider;
    public ImageButton verticalButton;
    public ImageButton horizontalButton;
    /**
     * Shows the slider reading with at most one decimal, so 12.34 becomes 12.3.
     */
    public DecimalFormat format = new DecimalFormat("#.#");
    /**
     * true means the slider reads and writes the horizontal factor, false the vertical one.
     */
    public boolean horizontal = true;
    public FloatPoint defaultFactors = new FloatPoint();
    public PerspectiveEditor(PhotoEditorActivity.EditTool TOOL)
    {
        super(TOOL);
    }
    /**
     * Passes the base class the on-screen rectangle of the image inside perspectiveView rather
     * than of the view itself. It is the view's screen position plus the image rect's offset,
     * truncated to ints.
     */
    @Override
    public void setBounds(Rect rect)
    {
        int[] mainImageFrameLoc = new int[2];
        perspectiveView.getLocationOnScreen(mainImageFrameLoc);
        RectF imageRect = perspectiveView.getImageRectInView();

        int l = (int) (mainImageFrameLoc[0] + imageRect.left);
        int t = (int) (mainImageFrameLoc[1] + imageRect.top);
        int r = (int) (l + imageRect.width());
        int b = (int) (t + imageRect.height());
        super.setBounds(new Rect(l, t, r, b));
    }
    /**
     * Returns the live factors as a new FloatPoint once the view exists, and otherwise the stored
     * defaultFactors object itself.
     */
    public FloatPoint getFactors()
    {
        if (perspectiveView != null)
        {
            return new FloatPoint(perspectiveView.getHorizontalPerspectiveFactor(),
                    perspectiveView.getVerticalPerspectiveFactor());
        }
        return defaultFactors;
    }
    public static Bitmap applyPerspective(Bitmap bitmap, FloatPoint factors)
    {
        return PerspectiveImageView.perspectiveWarp(bitmap, factors.x, factors.y);
    }
    /**
     * Maps the active factor from -0.4..0.4 onto the slider's symmetric range. With a slider value
     * of 20, a factor of 0.2 gives 10.
     */
    public final void syncSlider()
    {
        float hPF = horizontal ? perspectiveView.getHorizontalPerspectiveFactor() :
                perspectiveView.getVerticalPerspectiveFactor();
        slider.setCurrentValue(
                MathUtils.mapRange(hPF,-0.4f, 0.4f, -slider.getValue(), slider.getValue()));
    }
    /**
     * Only stores the factors, which reach the view in onViewCreated, so a call after that does
     * not change an existing preview.
     */
    public void setFactors(FloatPoint factors)
    {
        this.defaultFactors = factors;
    }
    /**
     * Snaps to zero when the reading is within 0.3 of it, measured in slider units rather than
     * factor units.
     */
    @Override
    public void onSnapToZero(float newValue)
    {
        if (newValue >=-0.3f && newValue <= 0.3f)
        {
            slider.setCurrentValue(0.0f);
        }
    }
    /**
     * Inverse of syncSlider: a reading of 10 on a ±20 slider gives 0.2, which goes to the factor
     * the horizontal flag selects before the label is refreshed.
     */
    @Override
    public void onValueChanged(float newValue, float oldValue)
    {
        float mappedVal = MathUtils.mapRange(
                        newValue,
                        -slider.getValue(),
                        slider.getValue(),
                        -0.4f, 0.4f);
        if (horizontal)
        {
            perspectiveView.setHorizontalPerspectiveFactor(mappedVal);
        }
        else
        {
            perspectiveView.setVerticalPerspectiveFactor(mappedVal);
        }
        updateValueText();
    }
    public final void updateValueText()
    {
        float val = slider.getCurrentValue();
        valueText.setText(format.format(val) + "\u00b0");
    }
    /**
     * The active mode's button is disabled and tinted with the contrast colour, and the other is
     * enabled with the unselected colour, so only the inactive mode can be clicked.
     */
    public void updateModeButtons()
    {
        // updateValueText reads the slider's current value, which would otherwise still reflect
        // the previous axis.
        syncSlider();//must come before value text update
        updateValueText();
        int selectedColor = getContext().getResources().getColor(R.color.contrastcol);
        int unselectedColor = getContext().getResources().getColor(R.color.smigry);
        ColorStateList c = ColorStateList.valueOf(selectedColor);
        ColorStateList c0 = ColorStateList.valueOf(unselectedColor);
        if (horizontal)
        {
            horizontalButton.setEnabled(false);
            ImageViewCompat.setImageTintList(
                    horizontalButton,
                    c);

            verticalButton.setEnabled(true);
            ImageViewCompat.setImageTintList(
                    verticalButton,
                    c0);
        }
        else
        {
            horizontalButton.setEnabled(true);
            ImageViewCompat.setImageTintList(
                    horizontalButton,
                    c0);

            verticalButton.setEnabled(false);
            ImageViewCompat.setImageTintList(
                    verticalButton,
                    c);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.video_editor_swap_manage, contentFrame);

        navHandle.nextButton.setVisibility(View.GONE);

        perspectiveView = new PerspectiveImageView(mainImageFrame.getContext());
        mainImageFrame.addView(perspectiveView);
        perspectiveView.setInEffectiveRegionColor(getResources().getColor(R.color.semiestblack));
        perspectiveView.setImage(sourceBitmap);

        // Seeds the preview with defaultFactors, which setFactors may have replaced before the
        // view was created.
        perspectiveView.setPerspectiveFactors(defaultFactors.x, defaultFactors.y);

        slider = contentFrame.findViewById(R.id.storysub_editor);
        valueText = contentFrame.findViewById(R.id.story_tveditor);

        // Sets the half-range that syncSlider and onValueChanged map to and from, making the
        // slider span -20 to 20.
        slider.setValue(20.0f);
        slider.setBackgroundColor(getContext().getResources().getColor(R.color.semiestblack));
        slider.setCurrentValueIndicatorColor(getContext().getResources().getColor(R.color.contrastcol));
        slider.setValueListener(this);

        horizontalButton = contentFrame.findViewById(R.id.story_ibeditor);
        verticalButton = contentFrame.findViewById(R.id.storyib_editor);
        horizontalButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PerspectiveEditor.this.horizontal = true;
                updateModeButtons();
            }
        });
        verticalButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PerspectiveEditor.this.horizontal = false;
                updateModeButtons();
            }
        });

        // Posted rather than called directly, so the first sync and tinting run later on the UI
        // thread instead of during view creation.
        slider.post(new Runnable()
        {
            @Override
            public void run()
            {
                updateModeButtons();
            }
        });

    }



}
