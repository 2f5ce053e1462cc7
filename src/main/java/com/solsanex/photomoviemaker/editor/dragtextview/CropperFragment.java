/*
 * Runs the crop-and-rotate editing step. It creates a CropImageView inside the shared image frame
 * and wires a rotation slider, a background swatch scroller and three action views to it. It can
 * then save the result as CropParams. onViewCreated reads the values passed to setCropSource,
 * setSpecialBitmaps, setPreviewSize, setImageKey and setSavedState, so those setters must run
 * before it. onViewCreated sets ready when it finishes, and buildState returns null until then.
 * The swatch id picks the crop-region background: ids -2 and -1 start an AsyncTask that blurs a
 * downscaled copy of the source, and any other id sets a palette color. onProgress eases the
 * slider back to zero during the reset animation.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

import java.text.DecimalFormat;

import unnamed.CropParams;
import unnamed.SwatchPalette;
import unnamed.BitmapLoader;
import unnamed.DragTouchListener;
import unnamed.MathUtils;
import unnamed.PerspectiveListener;
import unnamed.RenderScriptBlur;
import unnamed.ViewUtils;
import unnamed.CoveringModeListener;

public class CropperFragment extends BaseEditFragment implements PerspectiveListener,
        TransformAnimator.AnimationCallback, CoveringModeListener, BrushColorScroller.SelectionListener {

    /**
     * Images for the two special swatch ids; onViewCreated passes them to the color scroller.
     */
    public Bitmap specialBitmap1;
    public Bitmap specialBitmap2;
    /**
     * Full source image; it is shown in the crop view and also downscaled for the blurred
     * background.
     */
    public Bitmap cropSource;
    /**
     * Size used for the blur input; the background task scales the source to a quarter of it, so
     * 800 gives 200.
     */
    public int previewSize;

    public SubHolder valueSlider;
    /**
     * Slider value recorded when a reset starts; onProgress interpolates from it to zero.
     */
    public float startValue;
    /**
     * Stored background swatch; -2 is the default and also the scroller's first id.
     */
    public int selectionId = -2;
    public String imageKey;
    /**
     * Set at the end of onViewCreated; buildState and notifyPrevious check it before they touch
     * cropView.
     */
    public boolean ready;
    public CropParams savedState;
    public BrushColorScroller colorScroller;
    /**
     * While true, next and back close the swatch panel instead of leaving the tool.
     */
    public boolean colorPanelShown;
    public CropBackgroundTask backgroundTask;

    /**
     * Angle already applied during the current quarter-turn, so each frame rotates only by the
     * difference.
     */
    public float rotationAngle;
    public ValueAnimator rotateAnimator;
    /**
     * One decimal place with trailing zeros dropped, so 12.34 shows as 12.3 and 5.0 as 5.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public CropImageView cropView;

    public CropperFragment(PhotoEditorActivity.EditTool editTool) {
        super(editTool);
    }


    @Override
    public void notifyNext() {
        // With the swatch panel open, next pushes the stored selectionId back into the scroller
        // and closes the panel.
        if (colorPanelShown) {
            colorScroller.setSelectionId(selectionId);
            toggleColorPanel(false);
            return;
        }
        super.notifyNext();
    }

    @Override
    public void notifyPrevious() {
        if (colorPanelShown) {
            // Back adopts the scroller's current swatch as the stored selection before closing the
            // panel.
            selectionId = colorScroller.getSelectionId();
            colorScroller.setSelectionId(selectionId);
            toggleColorPanel(false);
            return;
        }

        // When the crop view reports covering mode 0, the swatch choice returns to the default -2
        // on leaving.
        if (ready && cropView.getCropRectCoveringMode() == 0) {
            selectionId = -2;
        }

        super.notifyPrevious();
    }

    @Override
    public void setBounds(Rect rect) {
        // Screen position of the view plus the rect's offset inside it; a view at (0,200) with
        // rect left 40 and top 30 gives a Rect starting at (40,230).
        int[] cropLocation = new int[2];
        cropView.getLocationOnScreen(cropLocation);

        RectF cropRect = cropView.getCropRect();
        int l = (int) (cropLocation[0] + cropRect.left);
        int t = (int) (cropLocation[1] + cropRect.top);
        super.setBounds(new Rect(l, t, (int) (l + cropRect.width()), (int) (t + cropRect.height())));
    }

    @Override
    public void onSelectionChanged(int selectionId, int oldSelectionId, BrushColorScroller colorScroller) {
        applySelection(selectionId);
    }

    public final void startBackgroundLoad(int selectionId) {
        // Only one background task exists at a time; cancelling the earlier one makes
        // onPostExecute drop its result.
        cancelBackgroundTask();

        backgroundTask = new CropBackgroundTask(selectionId);
        backgroundTask.execute();
    }

    public void cancelBackgroundTask() {
        if (backgroundTask != null) {
            // false lets a running doInBackground finish; the isCancelled checks then discard its
            // output.
            backgroundTask.cancel(false);
            backgroundTask = null;
        }
    }

    @Override
    public void onResetStart() {
        // Listeners are detached during a reset so changes made by the reset do not feed back into
        // rotation or the label; onReset attaches them again.
        valueSlider.setValueListener(null);
        cropView.setCropRectCoveringModeChangeListener(null);
        cropView.setCropRegionBackgroundDrawingEnabled(false);
    }

    public final int dpToPx(float dp) {
        return ViewUtils.dpToPx(dp, getContext());
    }

    @Override
    public void onSnapToZero(float valueAtZero) {
        // Values within 0.3 of zero snap to exactly 0, so 0.25 becomes 0 while 0.31 stays.
        if (valueAtZero >= -0.3f && valueAtZero <= 0.3f) {
            valueSlider.setCurrentValue(0.0f);
        }
    }

    @Override
    public void onReset() {
        valueSlider.setValueListener(this);
        cropView.setCropRectCoveringModeChangeListener(this);
        cropView.setCropRegionBackgroundDrawingEnabled(true);
    }

    /**
     * Captures the image transform, slider value, flip state, crop rect in source-file pixels for
     * imageKey, and the swatch id; onViewCreated restores all of these from savedState except the
     * crop rect.
     */
    public CropParams buildState() {
        if (!ready) {
            return null;
        }

        CropParams tweaks = new CropParams();
        tweaks.imageX = cropView.getImageX();
        tweaks.imageY = cropView.getImageY();
        tweaks.scale = cropView.getImageScale();
        tweaks.rotation = cropView.getImageRotation();
        tweaks.sliderValue = valueSlider.getCurrentValue();
        tweaks.flipState = cropView.getImageFlipState();

        Rect intRect = cropView.getCropRectInSourceFile(imageKey);
        tweaks.left = intRect.left;
        tweaks.top = intRect.top;
        tweaks.right = intRect.right;
        tweaks.bottom = intRect.bottom;
        tweaks.lastScale = cropView.getLastIntentionalScale();
        tweaks.selectionId = selectionId;

        return tweaks;
    }

    public void setSpecialBitmaps(Bitmap specialBitmap1, Bitmap specialBitmap2) {
        this.specialBitmap1 = specialBitmap1;
        this.specialBitmap2 = specialBitmap2;
    }

    public void setCropSource(Bitmap source) {
        cropSource = source;
    }


    // The special ids -2 and -1 use a blurred image background, other ids a plain color
    public final void applySelection(int selectionId) {
        // Cancelling first means a late blur cannot overwrite a plain color chosen after it.
        cancelBackgroundTask();

        if (selectionId == -2 || selectionId == -1) {
            startBackgroundLoad(selectionId);
        } else {
            cropView.setCropRegionBackgroundColor(SwatchPalette.getColor(selectionId, 1));
        }
    }

    public void setPreviewSize(int previewSize) {
        this.previewSize = previewSize;
    }

    @Override
    public void onCoveringModeChanged(int mode, int oldMode) {
        // The cropper_tv control, which opens the swatch panel, is visible only in covering mode
        // 1.
        View cropperTv = contentFrame.findViewById(R.id.cropper_tv);
        if (mode == 1) {
            cropperTv.setVisibility(View.VISIBLE);
        } else {
            cropperTv.setVisibility(View.INVISIBLE);
        }
    }

    public void setSavedState(CropParams savedState) {
        this.savedState = savedState;
    }
    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    @Override
    public void onValueChanged(float start, float current) {
        // The start value, snapped to 0 within ±0.3, is the shown angle, and the view rotates by
        // its difference from current; start 5.2 with current 5.0 rotates by 0.2 and shows 5.2°.
        float sliderValue = start;
        if (start >= -0.3f && start <= 0.3f) {
            sliderValue = 0.0f;
        }
        cropView.rotateBy(sliderValue - current);
        showRotationValue(sliderValue);
    }

    public final void showRotationValue(float currentValue) {
        String formatted = decimalFormat.format(currentValue) + "\u00b0";
        TextView valueTv = contentFrame.findViewById(R.id.croppertv);
        valueTv.setText(formatted);
    }

    public final void toggleColorPanel(boolean show) {
        final View mainPanel = contentFrame.findViewById(R.id.cropperll);
        final View colorPanel = contentFrame.findViewById(R.id.cropper_scrll);

        // Both panels become visible and cross-fade over 200 ms; each end action hides the panel
        // that faded out, so it stays visible during the fade.
        mainPanel.setAlpha(show ? 1.0f : 0.0f);
        mainPanel.setVisibility(View.VISIBLE);
        mainPanel.animate()
                .alpha(show ? 0.0f : 1.0f)
                .setDuration(200L)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (show) {
                            mainPanel.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .start();

        colorPanel.setAlpha(show ? 0.0f : 1.0f);
        colorPanel.setVisibility(View.VISIBLE);
        colorPanel.animate()
                .alpha(show ? 1.0f : 0.0f)
                .setDuration(200L)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!show) {
                            colorPanel.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .start();

        // The flag changes at once, before the fades end, so next and back see the new state
        // immediately.
        colorPanelShown = show;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // cropper_tv opens the swatch panel, cropperiv calls updateFlipForRotation over 300
            // ms, and ivcropper runs a quarter-turn.
            case R.id.cropper_tv:
                toggleColorPanel(true);
                return;
            case R.id.cropperiv:
                cropView.updateFlipForRotation(300L);
                return;
            case R.id.ivcropper:
                animateRotation();
                return;
            // Hides the swatch control, restores swatch -2, stops the quarter-turn and any slider
            // fling, then records the slider value so onProgress can ease it to zero while the
            // crop view animates for 300 ms.
            case R.id.nav_nxtfl:
                View cropperTv = contentFrame.findViewById(R.id.cropper_tv);
                cropperTv.setVisibility(View.INVISIBLE);

                selectionId = -2;
                colorScroller.setSelectionId(-2);
                cancelRotationAnimation();
                stopScrolling();

                startValue = valueSlider.getCurrentValue();
                cropView.startAnimation(300L);

                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animations, the slider fling, the crop view's pending work and the blur task
        // once the fragment is destroyed.
        cancelRotationAnimation();
        stopScrolling();
        cropView.cancelAllPending();
        cancelBackgroundTask();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Removes the dimension ratio of the image frame in the root constraint layout.
        androidx.constraintlayout.widget.ConstraintSet constraints = new androidx.constraintlayout.widget.ConstraintSet();
        constraints.clone(rootLayout);
        constraints.setDimensionRatio(mainImageFrame.getId(), null);
        constraints.applyTo(rootLayout);

        navHandle.backButton.setVisibility(View.GONE);
        navHandle.nextLabel.setText("Reset");

        getLayoutInflater().inflate(R.layout.video_editor_cropper, contentFrame);
        View cropperIv = contentFrame.findViewById(R.id.cropperiv);
        View ivCropper = contentFrame.findViewById(R.id.ivcropper);
        final View cropperTv = contentFrame.findViewById(R.id.cropper_tv);

        cropperIv.setOnTouchListener(new DragTouchListener());
        ivCropper.setOnTouchListener(new DragTouchListener());
        cropperTv.setOnTouchListener(new DragTouchListener());

        cropperIv.setOnClickListener(this);
        ivCropper.setOnClickListener(this);
        cropperTv.setOnClickListener(this);

        // A saved swatch id replaces the -2 default before the scroller and applySelection read
        // it.
        if (this.savedState != null) {
            this.selectionId = this.savedState.selectionId;
        }

        colorScroller = contentFrame.findViewById(R.id.cropper_scrll);
        colorScroller.setColorSectionSize(dpToPx(36.0f));
        colorScroller.setStartColorId(-2);
        colorScroller.setImageForSpecialID1(specialBitmap1);
        colorScroller.setImageForSpecialID2(specialBitmap2);
        // Runs after the scroller is laid out; the listener is attached only after setSelectionId,
        // so this fragment is not yet listening during that initial call.
        colorScroller.post(new Runnable() {
            @Override
            public void run() {
                colorScroller.setSelectionId(selectionId);
                colorScroller.setSelectionListener(CropperFragment.this);
            }
        });

        valueSlider = contentFrame.findViewById(R.id.cropper_subholder);
        valueSlider.setBackgroundColor(getContext().getResources().getColor(R.color.semiestblack));
        valueSlider.setCurrentValueIndicatorColor(getContext().getResources().getColor(R.color.contrastcol));

        if (this.savedState != null) {
            valueSlider.setCurrentValue(this.savedState.sliderValue);
        }

        // The label shows the restored value before the slider listener is attached.
        showRotationValue(valueSlider.getCurrentValue());
        valueSlider.setValueListener(this);

        cropView = new CropImageView(getContext());
        mainImageFrame.addView(cropView);
        cropView.getPreviewEditorCropperBorder().setActiveRegionGridLineWidth(dpToPx(1.0f));
        cropView.getPreviewEditorCropperBorder().setInactiveRegionColor(getContext().getResources().getColor(R.color.semiestblack));

        cropView.setImage(cropSource);
        cropView.getEditorFreshStart().setAnimListener(this);
        cropView.setCropRectCoveringModeChangeListener(this);
        // Kept invisible until its posted runnable applies the saved transform, so the
        // untransformed image is never shown.
        cropView.setVisibility(View.INVISIBLE);
        cropView.post(new Runnable() {
            @Override
            public void run() {
                if (savedState != null) {
                    cropView.setImageTransform(
                            savedState.imageX,
                            savedState.imageY,
                            savedState.scale,
                            savedState.rotation
                    );
                    cropView.setLastIntentionalScale(savedState.lastScale);
                    cropView.setImageFlipState(savedState.flipState);
                }
                cropView.setVisibility(View.VISIBLE);
            }
        });

        // Starts the background for the restored or default swatch; ready is set last, after the
        // base class setup.
        applySelection(selectionId);
        super.onViewCreated(view, bundle);
        ready = true;
    }

    @Override
    public void onProgress(float progress) {
        // Linear from startValue to 0; with startValue 12 and progress 0.25 the slider shows 9.
        float newValue = MathUtils.lerp(startValue, 0.0f, progress);
        valueSlider.setCurrentValue(newValue);
        showRotationValue(newValue);
    }

    // Rotates the image by -90 degrees in small steps
    public final void animateRotation() {
        cancelRotationAnimation();
        // Each frame rotates by the change since the last frame, so the steps add up to -90 over
        // 200 ms.
        rotationAngle = 0.0f;

        rotateAnimator = ValueAnimator.ofFloat(0.0f, -90.0f);
        rotateAnimator.setDuration(200L);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator anim) {
                float newAngle = (float) anim.getAnimatedValue();
                cropView.rotateByWithRedraw(newAngle - rotationAngle, false);
                rotationAngle = newAngle;
            }
        });
        rotateAnimator.start();
    }

    public final void cancelRotationAnimation() {
        // end() jumps the animator to its final value, so an interrupted quarter-turn still
        // completes the full -90.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.end();
        }
    }

    public final void stopScrolling() {
        valueSlider.getScroller().fling(0);
    }

    // Builds a downscaled, blurred copy of the source image as the crop region background
    public class CropBackgroundTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Swatch id, -2 or -1, that selects the blur radius.
         */
        public int colorId;

        public CropBackgroundTask(int colorId) {
            this.colorId = colorId;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Downscaled to a quarter of previewSize; cancellation is checked before the blur work
            // begins.
            Bitmap scaled = BitmapLoader.scale(cropSource, (int) (previewSize * 0.25f));
            if (isCancelled()) {
                return null;
            }

            Bitmap background = scaleBackground(colorId, scaled, getContext());
            // The scaled copy is recycled only if it is neither the source nor the returned
            // bitmap.
            if (scaled != cropSource && scaled != background) {
                scaled.recycle();
            }
            return background;
        }

        @Override
        public void onPostExecute(Bitmap background) {
            super.onPostExecute(background);
            // Cancelled or null results are dropped; the old background is detached from the view
            // before it is recycled, then replaced.
            if (!isCancelled() && background != null) {
                Bitmap oldBackground = cropView.getCropRegionBackgroundImage();
                if (oldBackground != null) {
                    cropView.setCropRegionBackgroundImage(null);
                    oldBackground.recycle();
                }
                cropView.setCropRegionBackgroundImage(background);
            }
        }
    }

    public static Bitmap scaleBackground(int selectionId, Bitmap source, Context context) {
        RenderScriptBlur blur = new RenderScriptBlur(context);
        // Swatch -2 blurs with radius 10, any other id (here -1) with radius 20.
        Bitmap result = blur.blur(source, selectionId == -2 ? 10.0f : 20.0f);

        blur.release();
        return result;
    }

}
