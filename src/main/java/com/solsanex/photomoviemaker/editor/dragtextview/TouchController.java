/*
 * Turns raw MotionEvents into drag, pinch, rotate, down, pointer-down and up callbacks on a
 * TouchCallback, which may be null. handleTouch reports ACTION_DOWN and ACTION_POINTER_DOWN before
 * the detectors see the event, and ACTION_UP or ACTION_CANCEL after them. The first touch point is
 * kept in downPoint from down until up or cancel.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class TouchController {

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotationDetector;

    public TouchCallback callback;

    /**
     * Null outside a gesture, so getDownPoint returns null then.
     */
    public PointF downPoint;

    public TouchController(Context context, TouchCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new TouchScrollHandler());
        scaleDetector = new ScaleGestureDetector(context, new TouchScaleHandler());
        rotationDetector = new RotateGestureDetector(new TouchRotationHandler());
    }

    public PointF getDownPoint() {
        return this.downPoint;
    }

    public void handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downPoint = new PointF(event.getX(), event.getY());
            if (callback != null) {
                callback.onDown(event.getX(), event.getY());
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // The coordinates passed are those of the pointer that just went down, not the first
            // pointer's.
            int actionIndex = event.getActionIndex();
            int pointerId = event.getPointerId(actionIndex);
            int pointerIndex = event.findPointerIndex(pointerId);
            if (callback != null)
                callback.onPointerDown(event.getX(pointerIndex), event.getY(pointerIndex));
        }
        // Each detector receives every event, including down and up.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        rotationDetector.onTouchEvent(event);
        // onUp runs after the detectors so a move or scale from this same event arrives first;
        // downPoint is cleared only after the callback, so onUp can still read it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (callback != null) {
                callback.onUp(event.getX(), event.getY());
            }
            downPoint = null;
        }
    }

    public class TouchScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (callback == null) return true;
            // Passes the raw ratio since the last callback (1 means no change), unlike FocusView,
            // which turns it into an additive step.
            callback.onScale(detector.getScaleFactor());
            return true;
        }
    }

    public class TouchScrollHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (callback == null) return true;
            // Negated so dx and dy follow the finger.
            callback.onMove(-distanceX, -distanceY);
            return true;
        }
    }

    public class TouchRotationHandler implements RotateGestureDetector.RotateListener {
        @Override
        public void onRotate(RotateGestureDetector detector, float angleDiff) {
            if (callback != null) {
                // The sign is flipped before delivery; FocusView makes the same flip by
                // subtracting the detector's value.
                callback.onRotate(-angleDiff);
            }
        }
    }

    /**
     * onMove receives per-callback deltas and onScale a ratio, not running totals.
     */
    public interface TouchCallback {

        void onRotate(float d);

        void onDown(float x, float y);

        void onUp(float x, float y);

        void onMove(float dx, float dy);

        void onPointerDown(float x, float y);

        void onScale(float scaleFactor);
    }
}
