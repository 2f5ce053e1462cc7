/*
 * Feeds each touch event to both a GestureDetector and a ScaleGestureDetector and forwards the
 * recognised gestures to a single GestureCallback. Taps, drags, flings and double taps come
 * through TapGestureListener, and pinches through ScaleGestureListener. Both inner classes read
 * the outer listener on each gesture, so it can be replaced at any time. While it is null,
 * gestures are still consumed but go nowhere.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class TouchGestureHandler {
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public GestureCallback listener;

    public void setListener(GestureCallback listener) {
        this.listener = listener;
    }

    private GestureCallback getListener() {
        return listener;
    }

    public TouchGestureHandler(Context context) {
        gestureDetector = new GestureDetector(context, new TapGestureListener());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
    }

    public void onTouch(MotionEvent event) {
        // Both detectors see every event, so one event can drive both scroll and scale callbacks.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
    }

    public interface GestureCallback {
        void onPress(float x, float y);

        void onDown(float x, float y);

        void onScale(float amt, float x, float y);

        void onScroll(float dx, float dy);

        void onDoubleTap2(float x, float y);

        void onFling(float vx, float vy);
    }

    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true even without a listener keeps GestureDetector tracking, which it
            // needs to report the later scroll, fling and double tap. The down point is forwarded
            // as onPress; the callback's onDown is never called here.
            if (getListener() == null)
                return true;
            getListener().onPress(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            if (getListener() == null)
                return true;
            getListener().onFling(vx, vy);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (getListener() == null)
                return true;

            // GestureDetector reports distance as previous minus current position, so negating
            // gives the finger's movement. For example, dragging right by 10 px yields dx 10.
            getListener().onScroll(-dx, -dy);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (getListener() == null)
                return true;
            getListener().onDoubleTap2(e.getX(), e.getY());
            return true;
        }
    }

    public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (getListener() == null)
                return true;
            // The scale factor is relative to the previous scale event and is applied around the
            // pinch focus point.
            getListener().onScale(detector.getScaleFactor(),
                    detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }
}
