/*
 * Image view that adds pinch zoom, stepped double-tap zoom, drag panning, fling scrolling and long
 * press to the zoom base class it extends. init builds a ScaleGestureDetector and a
 * GestureDetector whose listeners are the inner classes. onTouchEvent feeds every event to the
 * scale detector and, while no pinch runs, to the gesture detector. currentScale is the shared
 * running zoom: pinches multiply it, double taps set it, and onZoom and onDrawableChanged resync
 * it. Touch handling needs init to have run first, since the detectors are null until then.
 */
package com.solsanex.photomoviemaker.tovideo.fragment;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import unnamed.ImageZoomView;

public class RuntimeTouchGuester extends ImageZoomView {
    public GestureDetector.OnGestureListener gestureListener;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector.OnScaleGestureListener scaleListener;
    public int touchSlop;
    public ScaleGestureDetector scaleDetector;
    public boolean lockTouch = false;
    public boolean doubleTapToZoomEnabled = true;
    public boolean touchFlag = true;
    public float initialScale = 1f;
    public float currentScale;
    public float zoomStep;
    /**
     * 1 means the next double tap steps the zoom up; -1 means the last step reached max zoom, so
     * the next double tap resets to 1.
     */
    public int zoomState;
    public boolean scaleEnabled = true;
    public boolean scrollEnabled = true;

    public RuntimeTouchGuester(Context context) {
        super(context);
    }

    public RuntimeTouchGuester(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No double-tap listener is stored, so there is never one to notify
    public static RuntimeTouchGuester.DoubleTapListener getDoubleTapListener(RuntimeTouchGuester guester) {
        return null;
    }

    @Override
    public void applyDrawable(Drawable drawable, boolean fitContainers, Matrix origMatrix, float maxZoom) {
        super.applyDrawable(drawable, fitContainers, origMatrix, maxZoom);
        // Three steps span the zoom range, so with getMaxZoom() at 6 each double-tap step adds 2.
        zoomStep = getMaxZoom() / 3;
    }

    @Override
    public void init() {
        super.init();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        gestureListener = getGestureListener();
        scaleListener = getScaleListener();

        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
        // Starts unzoomed, with the next double tap stepping up.
        currentScale = 1f;
        zoomState = 1;
    }

    @Override
    public void onDrawableChanged(Drawable init) {
        super.onDrawableChanged(init);
        // Reads the X scale from the base class's scaleMatrix so that the next pinch multiplies
        // from the zoom actually applied rather than a stale value.
        float[] values = new float[9];
        scaleMatrix.getValues(values);
        currentScale = values[Matrix.MSCALE_X];
    }

    @Override
    public void onZoom(float scale) {
        super.onZoom(scale);
        // During a pinch onScale keeps currentScale itself, so zoom reports from the base class
        // are ignored until the pinch ends.
        if (!scaleDetector.isInProgress()) {
            currentScale = scale;
        }
    }

    public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
        return new ScaleListener();
    }

    public GestureDetector.OnGestureListener getGestureListener() {
        return new DoubleTapGestureListener();
    }


    /**
     * Picks the next double-tap zoom from the current scale pos. With maxZoom 3 and zoomStep 1,
     * starting at pos 1: 1+2 <= 3 gives 2. At pos 2, 2+2 > 3 gives 3 and sets zoomState to -1. The
     * next call sees -1, resets it to 1 and returns 1. It jumps straight to maxZoom when one step
     * would leave less than another step of room.
     */
    public float nextZoom(float pos, float maxZoom) {
        float zoom = 1f;
        if (zoomState != 1) {
            zoomState = 1;
            return zoom;
        } else {
            if (pos + (2 * zoomStep) <= maxZoom) {
                zoom = pos + zoomStep;
            } else {
                zoom = maxZoom;
                zoomState = -1;
            }
            return zoom;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked view returns false, so the event is not consumed and passes on to the parent.
        if (lockTouch) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // Gesture detection is skipped mid-pinch so that two-finger movement is not also read as a
        // scroll, fling or double tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // On release below 1x, the zoom snaps back to 1x with a duration argument of 50.
                float scale = getScale();
                if (scale < 1f) {
                    zoomTo(1f, 50f);
                }
        }
        // Always true, so this view keeps receiving the rest of the gesture.
        return true;
    }

    public void setDoubleTapListener(RuntimeTouchGuester.DoubleTapListener listener) {
    }

    public boolean getDoubleTapEnabled() {
        return doubleTapToZoomEnabled;
    }


    public void setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
        this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            detector.getCurrentSpan();

            // getScaleFactor is the ratio since the previous scale event, so multiplying
            // accumulates. At currentScale 2, a factor of 1.1 targets 2.2, which is then clamped
            // to [1, getMaxZoom()].
            float targetScale = currentScale * detector.getScaleFactor();
            if (scaleEnabled) {
                targetScale = Math.min(getMaxZoom(), Math.max(targetScale, 1f));
               zoomToPoint(targetScale, detector.getFocusX(), detector.getFocusY());
                currentScale = Math.min(getMaxZoom(), Math.max(targetScale, 1f));
                // A pinch restarts the double-tap cycle at step-up.
                zoomState = 1;
               invalidate();
                return true;
            }
            // Returning false makes the detector keep accumulating its factor from the last
            // handled event.
            return false;
        }
    }

    public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleTapToZoomEnabled) {
                float scale = getScale();
                // The clamp keeps nextZoom's result within [1, getMaxZoom()] before it becomes
                // currentScale and is animated toward the tap point with a duration argument of
                // 200.
                float targetScale = nextZoom(scale, getMaxZoom());
                targetScale = Math.min(getMaxZoom(), Math.max(targetScale, 1f));
                currentScale = targetScale;
                animateZoomToPoint(targetScale, e.getX(), e.getY(), 200f);
                invalidate();
            }
            getDoubleTapListener(RuntimeTouchGuester.this);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            if (!scrollEnabled) {
                return false;
            }

            // Flings with more than one finger, or during a pinch, are left to the scale handling.
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }

            if (scaleDetector.isInProgress()) {
                return false;
            }

            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // Only flings faster than 800 pixels per second on either axis scroll, by half the
            // drag distance. A 400-pixel drag to the right scrolls 200 with a duration argument of
            // 300.
            if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
                scrollByAnimated(diffX / 2, diffY / 2, 300.0);
                invalidate();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }


        @Override
        public void onLongPress(MotionEvent e) {
            // Long press fires only for long-clickable views and not while a pinch is in progress.
            if (isLongClickable()) {
                if (!scaleDetector.isInProgress()) {
                    setPressed(true);
                    performLongClick();
                }
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!scrollEnabled) {
                return false;
            }

            // Either event may be null, and such scrolls are dropped.
            if ((e1 == null) || (e2 == null)) {
                return false;
            }

            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }

            if (scaleDetector.isInProgress()) {
                return false;
            }
            // GestureDetector reports distance as previous minus current position, so the values
            // are negated to move the image with the finger.
            panBy(-distanceX, -distanceY);
            invalidate();
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }
    public void setLockTouch(boolean lockTouch) {
        this.lockTouch = lockTouch;
    }

    // DoubleTap Callbacks
    public interface DoubleTapListener {
    }

    /**
     * @param scaleEnabled the scaleEnabled to set
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    /**
     * @param scrollEnabled the scrollEnabled to set
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
