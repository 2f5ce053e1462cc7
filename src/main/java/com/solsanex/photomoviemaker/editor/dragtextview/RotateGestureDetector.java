/*
 * Turns a two-finger gesture into rotation steps. When the second finger touches down, both
 * pointers' positions are recorded as the start line. Each move measures the angle between that
 * start line and the current line through the same pointers, and passes the change since the
 * previous move to the listener, so the reported steps add up to the total angle. Lifting any
 * finger ends the rotation until another finger goes down.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.view.MotionEvent;

public class RotateGestureDetector {

    /**
     * Pointer ids, or INVALID_POINTER_ID while no such pointer is tracked.
     */
    private int primaryPointerId;
    private int secondaryPointerId;

    private float startFirstX;
    private float startFirstY;

    private float startSecondX;
    private float startSecondY;

    /**
     * The angle at the last move relative to the start line, in degrees; reset to 0 whenever the
     * start line is reset or a pointer lifts.
     */
    private float angle;

    private RotateListener listener;

    public RotateGestureDetector(RotateListener listener) {

        primaryPointerId = secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
        this.listener = listener;
    }

    /**
     * Each line's direction comes from atan2 of its first point minus its second. The result is
     * the first direction minus the second in degrees, not wrapped, so it lies between -360 and
     * 360. A first line along +x (0°) against a second along +y (90°) gives -90.
     */
    private float angleBetween(
            float x1,
            float y1,
            float x2,
            float y2,
            float x3,
            float y3,
            float x4,
            float y4) {

        float line1 = (float)Math.atan2(y1 - y2, x1 - x2);
        float line2 = (float)Math.atan2(y3 - y4, x3 - x4);

        return (float)Math.toDegrees(line1 - line2);
    }

    public boolean onTouchEvent(MotionEvent event) {

        final int action = event.getActionMasked();

        switch (action) {

            case (MotionEvent.ACTION_DOWN):
                primaryPointerId = event.getPointerId(event.getActionIndex());
                break;

            case (MotionEvent.ACTION_MOVE):
                // Moves count only while two pointers are tracked.
                if (primaryPointerId == MotionEvent.INVALID_POINTER_ID
                        || secondaryPointerId == MotionEvent.INVALID_POINTER_ID)
                    break;

                float firstX = event.getX(event.findPointerIndex(primaryPointerId));
                float firstY = event.getY(event.findPointerIndex(primaryPointerId));
                float secondX = event.getX(
                        event.findPointerIndex(secondaryPointerId));
                float secondY = event.getY(
                        event.findPointerIndex(secondaryPointerId));

                final float previousAngle = angle;

                // Angle of the start line (second to first pointer) against the current one
                angle = angleBetween(
                        startSecondX,
                        startSecondY,
                        startFirstX,
                        startFirstY,
                        secondX,
                        secondY,
                        firstX,
                        firstY);

                // Passes the step, not the total: with angles of 10 then 25, the listener sees 10,
                // then 15.
                if (listener != null)
                    listener
                            .onRotate(
                                    this,
                                    angle - previousAngle);

                break;

            case (MotionEvent.ACTION_POINTER_DOWN):

                // A third finger replaces the secondary pointer and restarts the gesture from the
                // current positions.
                secondaryPointerId = event.getPointerId(event.getActionIndex());

                startFirstX = event.getX(event.findPointerIndex(primaryPointerId));
                startFirstY = event.getY(event.findPointerIndex(primaryPointerId));

                startSecondX = event.getX(
                        event.findPointerIndex(secondaryPointerId));
                startSecondY = event.getY(
                        event.findPointerIndex(secondaryPointerId));

                angle = 0;

                break;
            case (MotionEvent.ACTION_POINTER_UP):
                // Any non-final pointer lift stops rotation until another pointer goes down. If the
                // primary pointer lifts, a remaining pointer becomes the primary one.
                if (event.getPointerId(event.getActionIndex()) == primaryPointerId)
                    primaryPointerId = event.getPointerId(event.getActionIndex() == 0 ? 1 : 0);
                secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                angle = 0;
                break;
            case (MotionEvent.ACTION_UP):
                // The secondary id was already cleared by the preceding pointer-up.
                primaryPointerId = MotionEvent.INVALID_POINTER_ID;
                angle = 0;
                break;

            case (MotionEvent.ACTION_CANCEL):
                primaryPointerId = secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                angle = 0;
                break;
        }

        // Always consumes the event, so the whole gesture keeps arriving.
        return true;
    }

    public interface RotateListener {
        void onRotate(RotateGestureDetector detector, float angle);
    }
}
