/*
 * Shows a bitmap behind a fixed, centered crop frame and lets the user pan, pinch-zoom, rotate and
 * flip it; it also provides static helpers that cut the chosen region out of the image file. Touch
 * events go to touchController, whose callbacks fill the gesture fields; applyTransform then turns
 * those fields into imageMatrix, clamps the scale and position against the rotated crop bounds,
 * and updates the covering mode. Fling frames come back through onFlingScroll, reset animation
 * frames come back through onTransform, and flip animation frames come back through onProgress.
 * Each of these paths ends by invalidating canvasView, which reads this view's state through the
 * static accessors. imageMatrix only ever holds a translation and a uniform scale; rotation is
 * kept separately in imageRotation.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.IOException;

import unnamed.BitmapRotator;
import unnamed.CanvasView;
import unnamed.CropBorderView;
import unnamed.CoveringModeListener;

public class CropImageView extends FrameLayout implements TouchGestureHandler.GestureCallback,
        FlingAnimator.FlingListener, StateAnimator.ProgressListener, TransformAnimator.TransformListener {

    /**
     * Border child that is given the unrotated crop rect from onLayout and setCropRatio.
     */
    public CropBorderView previewEditorCropperBorder;

    /**
     * Turns MotionEvents into the GestureCallback methods below; it is fed from onTouchEvent.
     */
    public TouchGestureHandler touchController;

    public CanvasView canvasView;

    /**
     * Fling animator; it is started by onFling and stopped by onPress or by clamping, and its
     * frames arrive through onFlingScroll.
     */
    public FlingAnimator gestureHandler;

    /**
     * Holds the current flip state and animates changes to it; getImageFlipState reads its state
     * rather than a field here.
     */
    public StateAnimator flipController;

    /**
     * Animates back to the reset layout (see startAnimation), delivering each frame through
     * onTransform.
     */
    public TransformAnimator editorFreshStart;

    public Paint paint;

    /**
     * Displayed bitmap; while it is null, touch is ignored, applyTransform only redraws and most
     * getters return 0, null or an empty rect.
     */
    public Bitmap image;

    /**
     * Holds only a translation and a uniform scale, so MSCALE_X alone is read as the scale
     * throughout.
     */
    public Matrix imageMatrix;

    /**
     * Shared scratch array that each getValues call overwrites; read it right after the call that
     * fills it.
     */
    public float[] matrixValues;

    /**
     * Degrees, kept within (-360, 360) by rotateByWithRedraw; the crop bounds and the gesture
     * mapping rotate by it.
     */
    public float imageRotation;

    /**
     * Last scale set by a pinch or by setImageTransform; the non-pinch path of applyTransform
     * returns to it when the image is above the target scale.
     */
    public float lastIntentionalScale;

    /**
     * Upper zoom limit, expressed as a multiple of the current default (cover) scale.
     */
    public float maxScaleRatio;

    public CoveringModeListener coveringModeListener;

    /**
     * IMAGE_AUTO_ADJUST_TO_FIT once the user has zoomed below the default scale, otherwise MIXED;
     * it picks the target scale that applyTransform settles on.
     */
    public int autoScalingMode;

    /**
     * Crop frame width divided by height.
     */
    public float cropRatio;

    /**
     * 0 when the image covers the rotated crop bounds within 3 px at or above the default scale,
     * otherwise 1.
     */
    public int cropRectCoveringMode;

    /**
     * ARGB fill for the crop area; setting a background image resets it to 0, which is
     * transparent.
     */
    public int cropRegionBackgroundColor;

    public boolean cropRegionBackgroundDrawingEnabled;

    /**
     * When false, applyTransform skips all matrix changes but still redraws.
     */
    public boolean imageAdjustingEnabled;

    public Bitmap cropRegionBackgroundImage;

    /**
     * This and the next four fields are per-event gesture input: resetGestureState sets neutral
     * values, the callbacks overwrite them, and applyTransform consumes them.
     */
    public float gestureTranslateX;

    public float gestureTranslateY;

    public float gestureScale;

    public float gestureX;

    public float gestureY;

    /**
     * Starts with a square crop, the MIXED mode and a zoom limit of 15 times the cover scale;
     * initChildren must run before any method that touches a child or an animator.
     */
    public CropImageView(Context context) {
        super(context);
        this.autoScalingMode = IMAGE_AUTO_ADJUST_MIXED;
        this.cropRatio = 1f;
        this.cropRectCoveringMode = 0;
        this.cropRegionBackgroundColor = 0;
        this.cropRegionBackgroundDrawingEnabled = true;
        this.cropRegionBackgroundImage = null;
        this.imageAdjustingEnabled = true;
        this.imageMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.maxScaleRatio = 15.0f;
        initChildren();
    }

    /**
     * The crop rect is centered on the view, so this point is also the crop center that rotations
     * pivot on.
     */
    private float getCenterX() {
        return getWidth() / 2f;
    }

    private float getCenterY() {
        return getHeight() / 2f;
    }

    // Accessors used by the canvas view that draws this view's state
    public static Bitmap getBitmapOf(CropImageView view) {
        return view.image;
    }

    public static boolean isDrawingEnabledOf(CropImageView view) {
        return view.cropRegionBackgroundDrawingEnabled;
    }

    public static StateAnimator getFlipControllerOf(CropImageView view) {
        return view.flipController;
    }

    public static Paint getPaintOf(CropImageView view) {
        return view.paint;
    }

    public static int getCropBackgroundColorOf(CropImageView view) {
        return view.cropRegionBackgroundColor;
    }

    public static Bitmap getCropBackgroundImageOf(CropImageView view) {
        return view.cropRegionBackgroundImage;
    }

    public static float getImageRotationOf(CropImageView view) {
        return view.imageRotation;
    }

    public static float getCenterXOf(CropImageView view) {
        return view.getCenterX();
    }

    public static float getCenterYOf(CropImageView view) {
        return view.getCenterY();
    }

    /**
     * Returns the live scratch array, so its contents depend on which method last called
     * getValues.
     */
    public static float[] getMatrixValuesOf(CropImageView view) {
        return view.matrixValues;
    }

    public static Matrix getImageMatrixOf(CropImageView view) {
        return view.imageMatrix;
    }

    /**
     * Each helper reports back to this view as its listener, and these callbacks are the only path
     * by which gestures and animations reach the matrix.
     */
    public final void initChildren() {
        canvasView = new CanvasView(this, getContext());
        addView(canvasView);
        previewEditorCropperBorder = new CropBorderView(getContext());
        // FrameLayout draws children in the order they were added, so the border is drawn over the
        // canvas.
        addView(previewEditorCropperBorder);
        touchController = new TouchGestureHandler(getContext());
        touchController.setListener(this);
        gestureHandler = new FlingAnimator(getContext());
        gestureHandler.setListener(this);
        flipController = new StateAnimator();
        flipController.setListener(this);
        editorFreshStart = new TransformAnimator();
        editorFreshStart.setTransformListener(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * Recomputes autoScalingMode and the covering mode from the given scale and the current matrix
     * translation, and notifies the listener (new mode first, then old) only when the covering
     * mode changes.
     */
    private void setupModes(float scale) {
        if (image != null) {
            float defaultScale = getCurrentImageDefaultScale();
            RectF cropRect = getCropRectBoundsForRotation();

            imageMatrix.getValues(matrixValues);
            float x = matrixValues[Matrix.MTRANS_X];
            float y = matrixValues[Matrix.MTRANS_Y];
            float iw = image.getWidth();
            float ih = image.getHeight();

            // Sign of the scale relative to the default scale
            float scalingDiff = scale - defaultScale;
            // For example, with a default of 0.64 and a scale of 0.5 the signal is -1, so the mode
            // becomes TO_FIT; any scale at or above 0.64 gives MIXED.
            int scalingSignal = scalingDiff == 0 ? 0 : (scalingDiff < 0 ? -1 : 1);
            autoScalingMode = (scalingSignal < 0 ? IMAGE_AUTO_ADJUST_TO_FIT : IMAGE_AUTO_ADJUST_MIXED);

            // Check whether the image fills the whole crop region
            int newCoveringMode = (scalingSignal < 0 || !((x <= cropRect.left + 3 && y <= cropRect.top + 3 && iw * scale + x >= cropRect.right - 3 && ih * scale + y >= cropRect.bottom - 3)) ? 1 : 0);

            // The covering test allows 3 px of slack on each edge; any scale below default is
            // counted as not covering even if the edges would pass.
            if (newCoveringMode != cropRectCoveringMode) {
                int oldCoveringMode = cropRectCoveringMode;
                cropRectCoveringMode = newCoveringMode;

                if (coveringModeListener != null) {
                    coveringModeListener.onCoveringModeChanged(cropRectCoveringMode, oldCoveringMode);
                }
            }
        }
    }

    public int getAutoScalingMode() {
        return autoScalingMode;
    }

    /**
     * The crop frame takes 80% of whichever view side limits it and is centered. For example, in a
     * 1000x800 view with ratio 1, 1.25 > 1 selects height: 640x640 at left 180, top 80.
     */
    public RectF getCropRect() {
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();

        float cropWidth;
        float cropHeight;
        if ((float) canvasWidth / (float) canvasHeight > cropRatio) {
            cropHeight = canvasHeight * 0.80f;
            cropWidth = cropHeight * cropRatio;
        } else {
            cropWidth = canvasWidth * 0.80f;
            cropHeight = cropWidth / cropRatio;
        }

        float cropLeft = canvasWidth / 2f - cropWidth / 2f;
        float cropTop = canvasHeight / 2f - cropHeight / 2f;

        return new RectF(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight);
    }

    /**
     * Returns the axis-aligned box around the crop rect after rotating it about its own center; at
     * 45 degrees a 640x640 crop grows to about 905x905, and at 90 degrees a 640x480 crop becomes
     * 480x640.
     */
    public RectF getCropRectBoundsForRotation() {
        RectF rect = getCropRect();
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setRotate(imageRotation, rect.centerX(), rect.centerY());
        rotationMatrix.mapRect(rect);
        return rect;
    }

    public int getCropRectCoveringMode() {
        return cropRectCoveringMode;
    }

    /**
     * Maps the rotated crop bounds into bitmap pixels, using only the matrix translation and
     * scale; the result is clipped to the bitmap, nudged square and mirrored for the flip state.
     */
    public Rect getCropRectOfImage() {
        if (image == null)
            return null;

        RectF cropRect = getCropRectBoundsForRotation();
        int iw = image.getWidth();
        int ih = image.getHeight();
        float scale = getImageScale();
        float offsetX = getImageX();
        float offsetY = getImageY();
        float scaledWidth = iw * scale;
        float scaledHeight = ih * scale;

        // This is the crop box relative to the scaled image's top-left corner; for example, with
        // the crop left at 180 and the image x at 100, it starts 80 px into the image.
        RectF unboundedDestRect = new RectF();
        unboundedDestRect.left = cropRect.left - offsetX;
        unboundedDestRect.top = cropRect.top - offsetY;
        unboundedDestRect.right = unboundedDestRect.left + cropRect.width();
        unboundedDestRect.bottom = unboundedDestRect.top + cropRect.height();

        RectF destRect = new RectF();
        destRect.left = unboundedDestRect.left < 0 ? 0 : unboundedDestRect.left;
        destRect.top = unboundedDestRect.top < 0 ? 0 : unboundedDestRect.top;
        destRect.right = unboundedDestRect.right > scaledWidth ? scaledWidth : unboundedDestRect.right;
        destRect.bottom = unboundedDestRect.bottom > scaledHeight ? scaledHeight : unboundedDestRect.bottom;

        // Dividing by the scale gives bitmap pixels: 80 / 0.5 = 160. The results are rounded and
        // clamped again so the rect stays within the bitmap.
        Rect srcRect = new Rect();
        srcRect.left = Math.max(0, Math.round(destRect.left / scale));
        srcRect.top = Math.max(0, Math.round(destRect.top / scale));
        srcRect.right = Math.min(iw, Math.round(destRect.right / scale));
        srcRect.bottom = Math.min(ih, Math.round(destRect.bottom / scale));
        // makeSquare may return the same object, so a copy is taken before the edges are mirrored.
        srcRect = CropImageView.makeSquare(srcRect);
        // For example, with iw = 2000 and a source span of 100..700, a horizontal flip yields
        // 1300..1900.
        Rect adjustedRect = new Rect(srcRect);
        // A flip is mirrored into bitmap coordinates.
        if (getImageFlipState() == IMAGE_FLIP_STATE_HORIZONTAL) {
            adjustedRect.left = iw - srcRect.right;
            adjustedRect.right = iw - srcRect.left;
        } else if (getImageFlipState() == IMAGE_FLIP_STATE_VERTICAL) {
            adjustedRect.top = ih - srcRect.bottom;
            adjustedRect.bottom = ih - srcRect.top;
        }
        return adjustedRect;
    }

    public int getCropRegionBackgroundColor() {
        return cropRegionBackgroundColor;
    }

    public Bitmap getCropRegionBackgroundImage() {
        return cropRegionBackgroundImage;
    }

    /**
     * This is the cover scale: the image fills the crop bounds on both axes. For example, with
     * ratio 1, 640x640 bounds and a 2000x1000 image, 2 > 1 selects height, so the scale is 0.64
     * and the image becomes 1280x640. The branch tests the ratio of the rotated bounds.
     */
    public float getCurrentImageDefaultScale() {
        if (image == null) {
            return 0;
        }

        RectF cropRect = getCropRectBoundsForRotation();
        float cropRatio = cropRect.width() / cropRect.height();
        float imageRatio = (float) image.getWidth() / (float) image.getHeight();
        if (cropRatio < imageRatio) {
            return cropRect.height() / image.getHeight();
        } else {
            return cropRect.width() / image.getWidth();
        }
    }

    /**
     * Zoom limit; for example, a cover scale of 0.64 gives a maximum of 9.6.
     */
    public float getCurrentImageMaxScale() {
        return getCurrentImageDefaultScale() * maxScaleRatio;
    }

    /**
     * Fit (contain) scale: the opposite branch to the cover scale, so the whole image fits inside
     * the rotated bounds. With 640x640 bounds and a 2000x1000 image, 1 > 2 fails, so the scale is
     * 640/2000 = 0.32.
     */
    public float getCurrentImageMinScale() {
        if (image == null) {
            return 0;
        }

        RectF cropRect = getCropRectBoundsForRotation();
        float cropRatio = cropRect.width() / cropRect.height();
        float imageRatio = (float) image.getWidth() / (float) image.getHeight();
        if (cropRatio > imageRatio) {
            return cropRect.height() / image.getHeight();
        } else {
            return cropRect.width() / image.getWidth();
        }
    }

    /**
     * Returns the rect that the image's edges must reach: the crop bounds where the scaled image
     * covers them, or the image's own extent centered in the crop on a side where it is smaller.
     */
    public RectF getCurrentImageScrollBound() {
        if (image == null) {
            return new RectF();
        }

        imageMatrix.getValues(matrixValues);
        float left, top, right, bottom;

        RectF cropRect = getCropRectBoundsForRotation();
        float cropRatio = cropRect.width() / cropRect.height();
        float imageRatio = (float) image.getWidth() / (float) image.getHeight();
        // A crop that is wider than the image fixes the vertical span to the crop and centers the
        // scaled image width; the else branch does the reverse.
        if (cropRatio > imageRatio) {
            top = cropRect.top;
            bottom = cropRect.bottom;
            float width = image.getWidth() * matrixValues[Matrix.MSCALE_X];
            left = cropRect.centerX() - width / 2;
            right = left + width;
        } else {
            left = cropRect.left;
            right = cropRect.right;
            float height = image.getHeight() * matrixValues[Matrix.MSCALE_X];
            top = cropRect.centerY() - height / 2;
            bottom = top + height;
        }

        // Clamping to the crop means that an image larger than the crop only has to cover the
        // crop, while a smaller one ends up centered by applyTransform.
        if (left < cropRect.left) {
            left = cropRect.left;
        }
        if (top < cropRect.top) {
            top = cropRect.top;
        }
        if (right > cropRect.right) {
            right = cropRect.right;
        }
        if (bottom > cropRect.bottom) {
            bottom = cropRect.bottom;
        }

        return new RectF(left, top, right, bottom);
    }

    public TransformAnimator getEditorFreshStart() {
        return editorFreshStart;
    }

    /**
     * Same cover rule as getCurrentImageDefaultScale, but it uses the unrotated crop rect and the
     * cropRatio field; it is used for the rotation-0 reset layout.
     */
    public float getImageDefaultScale() {
        if (image == null) {
            return 0;
        }

        RectF cropRect = getCropRect();
        float imageRatio = (float) image.getWidth() / (float) image.getHeight();
        if (cropRatio < imageRatio) {
            return cropRect.height() / image.getHeight();
        } else {
            return cropRect.width() / image.getWidth();
        }
    }

    public int getImageFlipState() {
        return flipController.getState();
    }

    public float getImageRotation() {
        return imageRotation;
    }

    /**
     * This and the two getters below overwrite matrixValues as a side effect.
     */
    public float getImageScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getImageX() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    public float getImageY() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_Y];
    }

    public float getLastIntentionalScale() {
        return lastIntentionalScale;
    }

    public CropBorderView getPreviewEditorCropperBorder() {
        return previewEditorCropperBorder;
    }

    public void rotateBy(float angle) {
        rotateByWithRedraw(angle, true);
    }

    /**
     * Gesture input is cleared first so that no leftover pan or pinch is replayed by
     * applyTransform.
     */
    public void rotateByWithRedraw(float angle, boolean invokeDraw) {
        resetGestureState();

        imageRotation += angle;
        // Java's % keeps the dividend's sign: 270 + 180 = 450 becomes 90, and -90 - 300 = -390
        // becomes -30.
        if (imageRotation == 360 || imageRotation == -360)
            imageRotation = 0;
        else
            imageRotation = imageRotation % 360;
        // applyTransform re-clamps the scale and position against the newly rotated bounds; the
        // other path only redraws and leaves the matrix as it is.
        if (invokeDraw)
            applyTransform();
        else
            canvasView.invalidate();
    }

    /**
     * Rotates screen points by -imageRotation about the view center; applyTransform uses this to
     * express the pinch focus in the frame that imageMatrix works in.
     */
    public final void mapPointsAroundCenter(float[] points) {
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.setRotate(-imageRotation, getCenterX(), getCenterY());
        rotateMatrix.mapPoints(points);
    }

    /**
     * Rotation without a pivot, suited to direction vectors such as pan deltas, whose origin does
     * not matter.
     */
    public final void mapPointsAroundOrigin(float[] points) {
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.setRotate(-imageRotation);
        rotateMatrix.mapPoints(points);
    }

    /**
     * Sets the image position, scale and rotation outright, with no clamping, and syncs the modes;
     * this is used by the reset layout and for each animation frame.
     */
    public void setImageTransform(float x, float y, float scale, float rotation) {
        // Set transform parameters directly
        imageMatrix.setTranslate(x, y);
        // Scaling about (x, y), which is the image origin after the translate, leaves MTRANS at
        // (x, y) and MSCALE at scale.
        imageMatrix.postScale(scale, scale, x, y);
        imageRotation = rotation;
        lastIntentionalScale = scale;
        setupModes(scale);
        canvasView.invalidate();
    }

    /**
     * Centers the image at the cover scale with rotation 0. It runs on every layout pass and on
     * setImage, so any pan and zoom are discarded there.
     */
    public final void resetImageLayout() {
        // The modes are reset before setImageTransform, so setupModes compares against 0 and may
        // notify the listener.
        autoScalingMode = IMAGE_AUTO_ADJUST_MIXED;
        cropRectCoveringMode = 0;
        if (image == null) {
            imageMatrix.reset();
        } else {
            // For example, in a 1000x800 view with a 640x640 crop and a 2000x1000 image, the scale
            // is 0.64, giving x = 500 - 640 = -140 and y = 400 - 320 = 80.
            float defaultScale = getImageDefaultScale();
            setImageTransform(
                    getCenterX() - image.getWidth() * defaultScale / 2f,
                    getCenterY() - image.getHeight() * defaultScale / 2f,
                    defaultScale, 0f);
        }
    }

    /**
     * Neutral values: zero pan and a scale of exactly 1, which applyTransform reads as "no pinch".
     */
    public final void resetGestureState() {
        gestureTranslateX = 0f;
        gestureTranslateY = 0f;
        gestureScale = 1f;
        gestureX = 0f;
        gestureY = 0f;
    }

    public void cancelAllPending() {
        cancelGesture();
        cancelFlipAnimation();
        cancelEditorAnimation();
    }

    public void cancelGesture() {
        gestureHandler.stop();
    }

    public void cancelFlipAnimation() {
        flipController.cancelAnimation();
    }

    public void cancelEditorAnimation() {
        editorFreshStart.cancelAnimation();
    }

    @Override
    public void onDown(float x, float y) {

    }

    @Override
    public void onDoubleTap2(float x, float y) {
    }

    /**
     * Velocities are truncated to int for the fling animator.
     */
    @Override
    public void onFling(float vx, float vy) {
        gestureHandler.fling((int) vx, (int) vy);
    }

    /**
     * A new touch stops any running fling.
     */
    @Override
    public void onPress(float x, float y) {
        gestureHandler.stop();
    }

    /**
     * The values are assigned, not accumulated, because the fields are reset before each event and
     * consumed straight after it.
     */
    @Override
    public void onScroll(float dx, float dy) {
        gestureTranslateX = dx;
        gestureTranslateY = dy;
    }

    /**
     * A fling frame is applied at once and goes through the same clamping as a drag.
     */
    @Override
    public void onFlingScroll(float dx, float dy) {
        // Collect gesture states
        resetGestureState();
        gestureTranslateX = dx;
        gestureTranslateY = dy;
        applyTransform();
    }

    /**
     * The focus point is in screen coordinates; applyTransform rotates it into the image frame.
     */
    @Override
    public void onScale(float scale, float x, float y) {
        gestureScale = scale;
        gestureX = x;
        gestureY = y;
    }

    /**
     * Stops the fling and both animators so that none of them calls back into a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllPending();
    }

    /**
     * The crop rect depends on the view size, so the border and the image layout are both rebuilt
     * here.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        previewEditorCropperBorder.setCropRect(getCropRect());
        resetImageLayout();
    }

    /**
     * Flip animation frames need only a redraw, because the canvas reads the flip state itself.
     */
    @Override
    public void onProgress() {
        canvasView.invalidate();
    }

    /**
     * Returning true consumes every event, even when no image is set. The gesture fields are
     * cleared, filled by touchController's callbacks and then applied.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image != null) {
            resetGestureState();
            touchController.onTouch(event);
            applyTransform();
        }
        return true;
    }

    /**
     * Each reset animation frame is applied directly without clamping, which also updates
     * imageRotation.
     */
    @Override
    public void onTransform(float x, float y, float scale, float rotation) {
        setImageTransform(x, y, scale, rotation);
    }

    /**
     * The existing image is re-clamped to the new frame rather than reset.
     */
    public void setCropRatio(float ratio) {
        this.cropRatio = ratio;
        previewEditorCropperBorder.setCropRect(getCropRect());
        resetGestureState();
        applyTransform();
    }

    public void setCropRectCoveringModeChangeListener(CoveringModeListener listener) {
        this.coveringModeListener = listener;
    }

    /**
     * The color and the background image are exclusive: setting one clears the other.
     */
    public void setCropRegionBackgroundColor(int color) {
        cropRegionBackgroundColor = color;
        cropRegionBackgroundImage = null;
        canvasView.invalidate();
    }

    public void setCropRegionBackgroundDrawingEnabled(boolean enable) {
        cropRegionBackgroundDrawingEnabled = enable;
        canvasView.invalidate();
    }

    public void setCropRegionBackgroundImage(Bitmap backgroundImage) {
        cropRegionBackgroundImage = backgroundImage;
        cropRegionBackgroundColor = 0;
        canvasView.invalidate();
    }

    /**
     * A null bitmap only resets the matrix; a non-null one is centered at the cover scale.
     */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
        resetImageLayout();
    }

    public void setImageAdjustingEnabled(boolean enable) {
        imageAdjustingEnabled = enable;
    }

    /**
     * The state change is applied at once: any running flip animation is cancelled and no new one
     * is started.
     */
    public void setImageFlipState(int state) {
        flipController.cancelAnimation();
        flipController.setState(state);
        canvasView.invalidate();
    }

    public void setLastIntentionalScale(float scale) {
        this.lastIntentionalScale = scale;
    }

    /**
     * Combines the pending gesture with the current matrix: it picks a new scale and pivot,
     * rebuilds the matrix, adds the pan, pushes the image back inside the scroll bounds, then
     * updates the modes and redraws.
     */
    public final void applyTransform() {
        if (image == null || !imageAdjustingEnabled) {
            canvasView.invalidate();
            return;
        }

        // Retrieve current transform state
        imageMatrix.getValues(matrixValues);

        float scaleX = matrixValues[Matrix.MSCALE_X];
        // All three limits come from the rotated crop bounds, so they change with imageRotation.
        float defaultScale = getCurrentImageDefaultScale();
        float minScale = getCurrentImageMinScale();
        float maxScale = getCurrentImageMaxScale();

        float nx, ny;
        float ns;

        // Snap tolerance around the default scale
        float adhesion = 0.01f * defaultScale;

        // Calculate scaling and translation in order
        if (gestureScale != 1) {
            // Manage scaling (multitouch)
            ns = (scaleX * gestureScale);
            // Clamp first, then snap to the cover scale within 1%. For example, with a default of
            // 0.64 the tolerance is 0.0064, so 0.6 x 1.07 = 0.642 snaps to 0.64.
            if (ns > maxScale)
                ns = maxScale;
            else if (ns < minScale)
                ns = minScale;
            else if (ns >= defaultScale - adhesion && ns <= defaultScale + adhesion)
                ns = defaultScale;

            // The pinch pivots on the user's fingers, mapped into the unrotated frame.
            float[] scaleCenterPoint = {gestureX, gestureY};
            mapPointsAroundCenter(scaleCenterPoint);

            nx = scaleCenterPoint[0];
            ny = scaleCenterPoint[1];

            // Only a pinch records a new intended scale here.
            lastIntentionalScale = ns;
        } else {
            // Manage scaling (mixed)
            ns = autoScalingMode == IMAGE_AUTO_ADJUST_TO_FIT ? minScale : defaultScale;
            // Without a pinch the target is the fit scale in TO_FIT mode or the cover scale in
            // MIXED mode. Below the target, ns stays at the target; above it, ns becomes the
            // larger of the target and lastIntentionalScale.
            if (scaleX < ns) {
                // Scale up to the minimum scale factor
            } else if (scaleX > ns) {
                // Restore the last scale chosen by the user
                if (ns < lastIntentionalScale)
                    ns = lastIntentionalScale;
            } else {
                // Do not touch scaleX-factor
                ns = scaleX;
            }

            // Scale around the view center
            nx = getCenterX();
            ny = getCenterY();
        }

        // Apply the new scale
        Matrix transformed = new Matrix();
        // Works on a copy so that the pivot scaling yields the new translation, which is then used
        // to rebuild imageMatrix as a pure translate plus uniform scale.
        transformed.set(imageMatrix);
        float[] matValues = new float[9];
        transformed.postScale(ns / scaleX, ns / scaleX, nx, ny);
        transformed.getValues(matValues);

        imageMatrix.setTranslate(matValues[Matrix.MTRANS_X], matValues[Matrix.MTRANS_Y]);
        imageMatrix.postScale(ns, ns, matValues[Matrix.MTRANS_X], matValues[Matrix.MTRANS_Y]);

        // Manage scrolling
        float[] transPoint = {gestureTranslateX, gestureTranslateY};
        // Pan deltas are rotated into the image frame so that a drag follows the finger on screen.
        mapPointsAroundOrigin(transPoint);
        imageMatrix.postTranslate(transPoint[0], transPoint[1]);

        imageMatrix.getValues(matrixValues);
        // These are the image's edges after scaling and panning, compared against the scroll bound
        // below.
        float imageLeft = matrixValues[Matrix.MTRANS_X];
        float imageTop = matrixValues[Matrix.MTRANS_Y];
        float right = matrixValues[Matrix.MTRANS_X] + matrixValues[Matrix.MSCALE_X] * image.getWidth();
        float bottom = matrixValues[Matrix.MTRANS_Y] + matrixValues[Matrix.MSCALE_Y] * image.getHeight();

        // Keep the image inside the scroll bounds
        RectF bounds = getCurrentImageScrollBound();
        float scrollX = 0f;
        float scrollY = 0f;
        // When both edges on one axis are off, the right or bottom correction is the one that is
        // kept.
        if (imageLeft > bounds.left) {
            scrollX = bounds.left - imageLeft;
        }
        if (right < bounds.right) {
            scrollX = bounds.right - right;
        }
        if (imageTop > bounds.top) {
            scrollY = bounds.top - imageTop;
        }
        if (bottom < bounds.bottom) {
            scrollY = bounds.bottom - bottom;
        }
        imageMatrix.postTranslate(scrollX, scrollY);
        // The fling is stopped only when a correction was needed on both axes in the same call.
        if (scrollX != 0 && scrollY != 0) {
            cancelGesture();
        }

        // The final scale drives the mode update, after the clamp has moved the translation.
        setupModes(ns);
        canvasView.invalidate();
    }

    /**
     * Animates back to the reset layout: cover scale, centered, rotation 0 and no flip. fromIndex
     * is passed unchanged to both animators.
     */
    public void startAnimation(long fromIndex) {
        if (image == null) {
            return;
        }

        cancelGesture();
        float toScale = getImageDefaultScale();
        float toX = getCenterX() - image.getWidth() * toScale / 2f;
        float toY = getCenterY() - image.getHeight() * toScale / 2f;
        float toAngle = imageRotation;

        // Adjust rotation
        if (toAngle != 0) {
            // Chooses the shorter way back to 0. For example, 270 becomes -90 and -300 becomes 60;
            // at 180 the alternative, -180, is not shorter, so 180 is kept.
            float adjusted = toAngle - 360;
            if (toAngle < 0)
                adjusted = toAngle + 360;
            if (Math.abs(adjusted) < Math.abs(toAngle))
                toAngle = adjusted;
        }

        // Read the current matrix values as the animation start
        imageMatrix.getValues(matrixValues);

        // Setup transform animation
        editorFreshStart.setXRange(matrixValues[Matrix.MTRANS_X], toX);
        editorFreshStart.setYRange(matrixValues[Matrix.MTRANS_Y], toY);
        editorFreshStart.setScaleRange(matrixValues[Matrix.MSCALE_X], toScale);
        // Rotation runs from the adjusted angle to 0, and the frames arriving through onTransform
        // overwrite imageRotation.
        editorFreshStart.setRotationRange(toAngle, 0f);
        editorFreshStart.startAnimation(fromIndex);

        // Setup flip animation
        flipController.setState(IMAGE_FLIP_STATE_NONE);
        // The target state is set first and then animated.
        flipController.startAnimation(fromIndex);
    }

    /**
     * Toggles a mirror, choosing which bitmap axis to flip from the current rotation: if the
     * required state is already active it animates back to NONE, otherwise it animates to the
     * required state.
     */
    public void updateFlipForRotation(long fromIndex) {
        int roundedRotation = Math.round(imageRotation);
        // Sideways means a rounded rotation in (45, 135] or (225, 315], or the negative ranges;
        // exactly 45 is not sideways.
        boolean isSideways =
                ((roundedRotation > 0) && ((roundedRotation > 45 && roundedRotation <= 135) || (roundedRotation > 225 && roundedRotation <= 315))) ||
                        ((roundedRotation < 0) && ((roundedRotation < -45 && roundedRotation >= -135) || (roundedRotation < -225 && roundedRotation >= -315)));
        int requiredFlipState = isSideways ? IMAGE_FLIP_STATE_VERTICAL : IMAGE_FLIP_STATE_HORIZONTAL;
        // For example, at rotation 90 with state NONE this animates to VERTICAL, and a second call
        // returns to NONE; at 0 with state VERTICAL it switches to HORIZONTAL.
        if (requiredFlipState != flipController.getState()) {
            flipController.setState(requiredFlipState);
            flipController.startAnimation(fromIndex);
        } else {
            flipController.setState(IMAGE_FLIP_STATE_NONE);
            flipController.startAnimation(fromIndex);
        }
    }

    /**
     * Values for autoScalingMode and for the flip state that flipController holds.
     */
    public static final int IMAGE_AUTO_ADJUST_TO_FIT = 0;
    public static final int IMAGE_AUTO_ADJUST_MIXED = 1;
    public static final int IMAGE_FLIP_STATE_NONE = 0;
    public static final int IMAGE_FLIP_STATE_HORIZONTAL = 1;
    public static final int IMAGE_FLIP_STATE_VERTICAL = 2;

    /**
     * Decodes only targetRect from the file as ARGB_8888, applies the EXIF-based rotation helper,
     * then renders the rotated and flipped crop at the target size.
     */
    public static Bitmap decodeCroppedRegion(String path, Rect targetRect, float rotation, int flipState, int cropRegionBackgroundColor, Bitmap cropRegionBackgroundImage,int targetWidth, int targetHeight) throws IOException {
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        // Subsampling is requested only when both target sizes are positive.
        if ((targetWidth > 0) && (targetHeight > 0))
            options.inSampleSize = BitmapRotator.calculateInSampleSize(targetRect.width(), targetRect.height(), targetWidth, targetHeight);

        Bitmap bitmap = decoder.decodeRegion(targetRect, options);
        // Each intermediate bitmap is recycled only when a step returned a new object, so a bitmap
        // that is passed through is never recycled while still in use.
        Bitmap bitmap2 = BitmapRotator.rotateByExifOrientation(bitmap, path);
        if (bitmap != bitmap2)
            bitmap.recycle();
        decoder.recycle();

        // The same identity check protects the rendered result before bitmap2 is recycled.
        Bitmap resultBitmap = renderRotatedCrop(bitmap2, rotation, flipState, cropRegionBackgroundColor, cropRegionBackgroundImage, targetWidth, targetHeight);
        if (bitmap2 != resultBitmap)
            bitmap2.recycle();
        return resultBitmap;
    }

    /**
     * Draws image into a new targetWidth x targetHeight bitmap: background color, optional
     * stretched background image, then the image rotated about the center, scaled, flipped and
     * drawn centered.
     */
    public static Bitmap renderRotatedCrop(Bitmap image, float rotation, int flipState, int cropRegionBackgroundColor, Bitmap cropRegionBackgroundImage, int targetWidth, int targetHeight) {
        float cx = targetWidth / 2f;
        float cy = targetHeight / 2f;
        RectF rect = new RectF(0, 0, targetWidth, targetHeight);
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setRotate(rotation, cx, cy);
        rotationMatrix.mapRect(rect);

        // This is the smaller of the two axis ratios against the rotated output box. For example,
        // at 0 degrees a 500x500 image in a 1000x1000 output gets 2; at 45 degrees the box is
        // about 1414 wide, giving about 2.83.
        float imageRotatedScaleRatio = rect.width() / image.getWidth();
        if (!(imageRotatedScaleRatio < rect.height() / image.getHeight()))
            imageRotatedScaleRatio = rect.height() / image.getHeight();

        RectF imageRect = new RectF();
        imageRect.left = cx - (image.getWidth() / 2f);
        imageRect.top = cy - (image.getHeight() / 2f);
        imageRect.right = cx + (image.getWidth() / 2f);
        imageRect.bottom = cy + (image.getHeight() / 2f);

        Bitmap resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Paint imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);

        // Set background color / image
        int backgroundColor = imagePaint.getColor();
        // The paint's original color is saved so it can be restored after each solid fill.
        imagePaint.setColor(cropRegionBackgroundColor);
        canvas.drawRect(new RectF(0, 0, targetWidth, targetHeight), imagePaint);
        imagePaint.setColor(backgroundColor);

        // Draw background image
        if (cropRegionBackgroundImage != null) {
            canvas.drawBitmap(cropRegionBackgroundImage, null, new RectF(0, 0, targetWidth, targetHeight), imagePaint);
        }

        // Rotation and scale apply only to the drawing that follows, not to the background already
        // drawn.
        canvas.rotate(rotation, cx, cy);
        canvas.scale(imageRotatedScaleRatio, imageRotatedScaleRatio, cx, cy);

        // A white rect is drawn under the image's area first; it is centered, so the flip below
        // does not move it.
        imagePaint.setColor(Color.WHITE);
        canvas.drawRect(imageRect, imagePaint);
        imagePaint.setColor(backgroundColor);

        // Flip canvas
        CropImageView.flipCanvas(canvas, flipState, cx, cy);

        // Draw image
        canvas.drawBitmap(image, null, imageRect, imagePaint);

        return resultBitmap;
    }

    /**
     * Converts the on-screen crop into pixel coordinates of the file at srcFilePath, scaling from
     * the displayed bitmap's size up to the file's header size.
     */
    public Rect getCropRectInSourceFile(String srcFilePath) {
        if (image == null) {
            return null;
        }

        Rect r = getCropRectOfImage();
        if (r == null)
            return null;

        Rect destRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        // The crop rect and the whole-bitmap rect both pass through the same EXIF helper, so their
        // widths stay comparable.
        Rect targetRect = BitmapRotator.rotateRectByExifOrientation(r, destRect, srcFilePath);

        // Obtain source file object and read size
        Rect srcRect = BitmapRotator.rotateRectByExifOrientation(destRect, destRect, srcFilePath);
        int normalizedWidth = srcRect.width();

        // Obtain source file header
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inScaled = false;
        o.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header dimensions into o.outWidth and o.outHeight,
        // without allocating pixels.
        BitmapFactory.decodeFile(srcFilePath, o);

        // Obtain source file dimension
        int h_width = o.outWidth;
        int h_height = o.outHeight;

        // Adjust crop region for scaling up source bitmap
        float xRatio = (float) h_width / (float) normalizedWidth;
        // One ratio, taken from the widths, is applied to both axes. For example, a 1000 px wide
        // bitmap against a 4000 px file gives 4, so a left edge at 160 becomes 640.
        RectF cropRect = new RectF();
        cropRect.left = targetRect.left * xRatio;
        cropRect.top = targetRect.top * xRatio;
        cropRect.right = targetRect.right * xRatio;
        cropRect.bottom = targetRect.bottom * xRatio;

        // Correct crop rect size
        Rect refinedRect = new Rect();
        // Rounds the edges and clamps them to the file's dimensions before the square nudge.
        refinedRect.left = Math.max(0, Math.round(cropRect.left));
        refinedRect.top = Math.max(0, Math.round(cropRect.top));
        refinedRect.right = Math.min(h_width, Math.round(cropRect.right));
        refinedRect.bottom = Math.min(h_height, Math.round(cropRect.bottom));
        refinedRect = CropImageView.makeSquare(refinedRect);

        return refinedRect;
    }

    /**
     * Mirrors the canvas about (cx, cy) by scaling one axis by -1; any other state leaves it
     * unchanged.
     */
    public static void flipCanvas(Canvas canvas, int flipState, float cx, float cy) {
        float[] flipScale;
        if (flipState == IMAGE_FLIP_STATE_HORIZONTAL) {
            // flip horizontally
            flipScale = new float[]{-1f, 1f};
        } else if (flipState == IMAGE_FLIP_STATE_VERTICAL) {
            // flip vertically
            flipScale = new float[]{1f, -1f};
        } else {
            // no flip
            flipScale = new float[]{1f, 1f};
        }
        canvas.scale(flipScale[0], flipScale[1], cx, cy);
    }

    /**
     * Trims rects whose sides differ by 1 to 4 px down to an exact square; rects with a side of 4
     * or less, exact squares and larger differences are returned as the same object.
     */
    public static Rect makeSquare(Rect source) {
        int w = source.width();
        int h = source.height();
        int diff = Math.abs(w - h);
        if (w <= 4 || h <= 4) {
            // Can not make rect empty
            return source;
        } else if ((diff == 0) || (diff > 4)) {
            // No refinement
            return source;
        }
        int top = source.top;
        int bottom = source.bottom;
        int left = source.left;
        int right = source.right;
        // The floor half goes to the top or left side and the rest to the bottom or right: 100x103
        // gives diff 3, so top moves 1 and bottom moves 2.
        if (w < h) {
            // Shrink from the top and bottom side
            int diff1 = diff / 2;
            int diff2 = diff - diff1;
            top += diff1;
            bottom -= diff2;
        } else {
            // Shrink from the left and right side
            int diff1 = diff / 2;
            int diff2 = diff - diff1;
            left += diff1;
            right -= diff2;
        }
        return new Rect(left, top, right, bottom);
    }

}
