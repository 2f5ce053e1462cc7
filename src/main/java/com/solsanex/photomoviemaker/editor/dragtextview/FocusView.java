/*
 * Overlay view that draws a white circular or band-shaped focus outline and lets the user drag,
 * pinch and twist it. Gesture listeners only store per-event deltas in dx, dy, scaleDelta and
 * rotationDelta. onTouchEvent then has updateFocus apply those deltas to the active FocusState,
 * clamp the result and report relative bounds and rotation to the FocusListener, and afterwards
 * zeroes the deltas. onMeasure rebuilds both shape states and the four view edges from the
 * measured size. The outline hides 1.5 seconds after the last update.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ViewUtils;

public class FocusView extends View {

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotationDetector;

    /**
     * The four sides of the view as segments, filled by onMeasure; findNearestIntersection reads
     * the first two sorted hits, so it needs a measure pass first.
     */
    public List<Segment> edges;

    /**
     * Read by onMeasure to place and size the active shape; only its center and height are used.
     */
    public RectF normalizedFocusRect;

    /**
     * Each shape keeps its own position, scale and rotation; currentFocus points at one of them,
     * or is null when focus is disabled.
     */
    public FocusState circleFocus;
    public FocusState rectFocus;
    public FocusState currentFocus;
    public Paint paint;
    public FocusListener focusListener;

    public float defaultRotation = 0;
    /**
     * Created without a looper argument, so it posts hideRunnable to the constructing thread's
     * looper.
     */
    public Handler handler;
    public Runnable hideRunnable;
    public boolean visible = true;

    public static final int FOCUS_MODE_DISABLED = 0;
    public static final int FOCUS_MODE_ROUND = 1;
    public static final int FOCUS_MODE_RECTANGLE = 2;

    public int focusType = FOCUS_MODE_DISABLED;
    /**
     * Per-event gesture deltas written by the listener classes and consumed by updateFocus;
     * resetDeltas zeroes them after every touch event so each value is applied once.
     */
    public float rotationDelta = 0;
    public float scaleDelta = 0;
    public float dx = 0;
    public float dy = 0;

    /**
     * Set by the runnable posted in initViews; until then setFocusType only records the type.
     */
    public boolean laidOut = false;

    public FocusView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Sets default normalized focus bounds.
     * Must be called before View's layout.
     * @param rect normalized (between 0 and 1) rectangle of focus view.
     */
    public void setDefaultNormalizedFocusRect(RectF rect) {
        this.normalizedFocusRect = rect;
    }

    /**
     * Sets default rotation for initial focus position.
     * @param rotation rotation in degrees
     */
    public void setDefaultRotation(float rotation){
        this.defaultRotation = rotation;
    }

    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Sets the type of focus filter allowed.
     * @param focustype Can be any of FocusView.FOCUS_MODE_DISABLED, FOCUS_MODE_ROUND, FOCUS_MODE_RECTANGLE
     */
    public void setFocusType(int focustype) {
        // Swapping currentFocus leaves the other shape's state untouched, so switching back
        // restores its last position.
        this.focusType = focustype;
        if (focustype == FOCUS_MODE_DISABLED) {
            currentFocus = null;
        } else if (focustype == FOCUS_MODE_ROUND) {
            currentFocus = circleFocus;
        } else if (focustype == FOCUS_MODE_RECTANGLE) {
            currentFocus = rectFocus;
        }
        // Before laidOut is set the view may not be measured, so edges may be empty and sizes
        // zero; the update is left to the runnable posted in initViews.
        if (laidOut){
            updateFocus();
        }
    }

    public final void initViews() {
        circleFocus = new FocusState();
        rectFocus = new FocusState();
        edges = new ArrayList<>();
        normalizedFocusRect = new RectF();
        // All three detectors write into this view's delta fields through the inner listener
        // classes below.
        gestureDetector = new GestureDetector(getContext(), new FocusScrollHandler());
        scaleDetector = new ScaleGestureDetector(getContext(), new FocusScaleHandler());
        rotationDetector = new RotateGestureDetector(new FocusRotationHandler());
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtils.dpToPx(2, getContext()));
        paint.setAntiAlias(true);
        handler = new Handler();
        // Hides the outline without changing focus state; updateFocus reposts it each time, so it
        // fires 1.5 s after the last update.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                visible = false;
                invalidate();
            }
        };
        // Reapplying the type calls updateFocus, which shows the outline, starts the hide timer
        // and gives the listener its first bounds (all zeros with rotation 0 when disabled).
        post(new Runnable() {
            @Override
            public void run() {
                laidOut = true;
                setFocusType(focusType);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide so it cannot invalidate the view after detach.
        handler.removeCallbacks(hideRunnable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentFocus != null && visible) {
            RectF bounds = currentFocus.getBounds();
            canvas.save();
            RectF circleBounds = currentFocus.getBounds();
            // Rotating the canvas around the shape center lets both shapes be drawn axis-aligned
            // from getBounds; for the circle the rotation has no visible effect.
            canvas.rotate(currentFocus.rotation, currentFocus.c.x, currentFocus.c.y);
            if (focusType == FOCUS_MODE_RECTANGLE) {
                canvas.drawRect(bounds, paint);
            } else if (focusType == FOCUS_MODE_ROUND) {
                // The radius is half the bounds width; width equals height for the circle because
                // onMeasure copies one into the other.
                canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(), circleBounds.width() / 2, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // For a 1080x1920 view: minSide 1080, diagonal ceil(2202.9) = 2203, circle width 378 and
        // circle maxScale (2203 - 110.15) / 378 ≈ 5.54, so the scaled height can reach 95% of the
        // diagonal.
        int minSide = w > h ? h : w;
        int diagonal = (int) Math.ceil(Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2)));
        circleFocus.width = Math.round(minSide * 0.35f);
        circleFocus.height = circleFocus.width;
        circleFocus.maxScale = (diagonal - 0.05f * diagonal) / circleFocus.height;
        circleFocus.minScale = 0.3f;
        // Every measure pass resets both states to centered, unrotated and unscaled, discarding
        // any user changes.
        circleFocus.scale = 1;
        circleFocus.c = new PointF(w / 2f, h / 2f);
        circleFocus.rotation = 0;

        // Only the shape matching focusType at measure time takes the default rect, scaled so its
        // height in pixels matches it: a relative height of 0.25 in a 1920 px view gives 480 / 378
        // ≈ 1.27.
        if (focusType == FOCUS_MODE_ROUND) {
            circleFocus.scale = normalizedFocusRect.height() * h / circleFocus.height;
            circleFocus.c = new PointF(normalizedFocusRect.centerX() * w, normalizedFocusRect.centerY() * h);
            circleFocus.rotation = defaultRotation;
        }

        // The band is twice the diagonal wide and its width is never scaled (see getBounds), so it
        // crosses the whole view at any rotation; only its thickness, 20% of that width, scales.
        // With diagonal 2203: width 4406, height 881, maxScale ≈ 2.38.
        rectFocus.width = Math.round(diagonal * 2);
        rectFocus.height = Math.round(rectFocus.width * 0.2f);
        rectFocus.maxScale = (diagonal - 0.05f * diagonal) / rectFocus.height;
        rectFocus.minScale = 0.3f;
        rectFocus.scale = 1;
        rectFocus.c = new PointF(w / 2f, h / 2f);
        rectFocus.rotation = 0;

        if (focusType == FOCUS_MODE_RECTANGLE) {
            rectFocus.scale = normalizedFocusRect.height() * h / rectFocus.height;
            rectFocus.c = new PointF(normalizedFocusRect.centerX() * w, normalizedFocusRect.centerY() * h);
            rectFocus.rotation = defaultRotation;
        }

        // Clockwise from the top-left corner: top, right, bottom, left.
        edges.clear();
        edges.add(new Segment(0, 0, w, 0));
        edges.add(new Segment(w, 0, w, h));
        edges.add(new Segment(w, h, 0, h));
        edges.add(new Segment(0, h, 0, 0));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Detectors run first so this event's deltas are set before updateFocus; resetting
        // afterwards keeps a later updateFocus, such as from setFocusType, from applying them
        // again. Returning true keeps the rest of the gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        rotationDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        updateFocus();
        resetDeltas();
        return true;
    }

    public final void resetDeltas() {
        dx = 0;
        dy = 0;
        scaleDelta = 0;
        rotationDelta = 0;
    }

    /**
     * Also called with zero deltas from setFocusType, where it only re-clamps, re-snaps and
     * re-reports the current state.
     */
    public final void updateFocus() {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 1500L);
        visible = true;
        if (currentFocus != null) {
            currentFocus.c.x += dx;
            currentFocus.c.y += dy;
            float maxX = getWidth(), minX = 0;
            float maxY = getHeight(), minY = 0;

            // A circle may leave the view by 20% of its current diameter (offset/2 - 0.3 *
            // offset); at width 378 and scale 1 the center ranges from -75.6 to the view width +
            // 75.6. A band's center stays inside the view.
            if (focusType == FOCUS_MODE_ROUND) {
                float offset = currentFocus.width * currentFocus.scale;
                minX = -(offset/2f - 0.3f * offset);
                maxX = getWidth() + (offset/2f - 0.3f * offset);
                minY = -(offset/2f - 0.3f * offset);
                maxY = getHeight() + (offset/2f - 0.3f * offset);
            }

            if (currentFocus.c.x < minX){
                currentFocus.c.x = minX;
            }
            if (currentFocus.c.x > maxX){
                currentFocus.c.x = maxX;
            }
            if (currentFocus.c.y < minY){
                currentFocus.c.y = minY;
            }
            if (currentFocus.c.y > maxY){
                currentFocus.c.y = maxY;
            }

            // Snapping to the midpoint of the chord through the center along the band's axis
            // cancels any drag along that axis, so only movement across the band remains. At
            // rotation 0 in a 1080 px wide view, a center at (100, 500) becomes (540, 500).
            if (focusType == FOCUS_MODE_RECTANGLE) {
                currentFocus.c = findNearestIntersection(currentFocus.c).getMidpoint();
            }
            // Scale changes after the move, so the circle's overshoot limit above uses the scale
            // from before this event's pinch.
            currentFocus.scale += scaleDelta;
            if (currentFocus.scale < currentFocus.minScale){
                currentFocus.scale = currentFocus.minScale;
            }
            if (currentFocus.scale > currentFocus.maxScale){
                currentFocus.scale = currentFocus.maxScale;
            }
            // Java's % keeps the sign of the dividend, so rotation stays within (-360, 360), not
            // [0, 360).
            currentFocus.rotation = (currentFocus.rotation - rotationDelta) % 360;
        }
        invalidate();
        // With no active shape the listener gets an all-zero rectangle and rotation 0.
        RectF focusRect = new RectF();
        float rotation = 0;
        if (currentFocus != null) {
            focusRect = currentFocus.getBounds();
            rotation = currentFocus.rotation;
        }
        FocusListener fl = focusListener;
        if (fl != null) {
            // For the band, left and right fall far outside 0..1 because the band is wider than
            // the view.
            fl.onFocusChanged(focusType, focusRect.left / getWidth(), focusRect.top / getHeight(),
                    focusRect.right / getWidth(), focusRect.bottom / getHeight(), rotation, this);
        }
    }

    /**
     * Intersects the rotated line through the given center with the view edges and returns
     * the segment between the two intersections closest to the view center.
     */
    public final Segment findNearestIntersection(PointF center) {
        // The 60 px segment only sets a direction; lineIntersection treats it as an infinite line.
        float cx = center.x;
        float cy = center.y;
        Segment diameter = new Segment(cx - 30, cy, cx + 30, cy);
        diameter = rotateAroundMidpoint(diameter, currentFocus.rotation);
        List<PointF> intersections = new ArrayList<>();
        // One candidate per edge line; an edge parallel to the axis yields the Float.MAX_VALUE
        // pair, which sorts last.
        for (int i = 0; i < edges.size(); i++) {
            Segment e = edges.get(i);
            intersections.add(lineIntersection(diameter.getStart(), diameter.getEnd(), e.getStart(), e.getEnd()));
        }
        // Bubble sort by distance to the view center; afterwards entries 0 and 1 are the two
        // nearest candidates. At rotation 0 these are the left and right edge hits, as top and
        // bottom are parallel.
        for (int i = 0; i < intersections.size(); i++) {
            for (int j = 1; j < intersections.size() - i; j++) {
                float d1 = (float) Math.sqrt(Math.pow(getWidth() / 2f - intersections.get(j - 1).x, 2) + Math.pow(getHeight() / 2f - intersections.get(j - 1).y, 2));
                float d2 = (float) Math.sqrt(Math.pow(getWidth() / 2f - intersections.get(j).x, 2) + Math.pow(getHeight() / 2f - intersections.get(j).y, 2));
                if (d1 > d2) {
                    Collections.swap(intersections, j - 1, j);
                }
            }
        }
        return new Segment(intersections.get(0).x, intersections.get(0).y, intersections.get(1).x, intersections.get(1).y);
    }

    public final Segment rotateAroundMidpoint(Segment segment, float angle) {
        return rotateSegment(segment, angle, segment.getMidpoint());
    }

    public static Segment rotateSegment(Segment s, float angle, PointF anchor) {
        PointF rotatedStart = rotatePoint(new PointF(s.startX, s.startY), angle, anchor);
        PointF rotatedEnd = rotatePoint(new PointF(s.endX, s.endY), angle, anchor);
        return new Segment(rotatedStart.x, rotatedStart.y, rotatedEnd.x, rotatedEnd.y);
    }

    /**
     * Matrix rotation is in degrees about the anchor, the same convention as Canvas.rotate in
     * onDraw, so the snapping axis matches the drawn band.
     */
    public static PointF rotatePoint(PointF p, float r, PointF anchor) {
        Matrix mat = new Matrix();
        mat.setRotate(r, anchor.x, anchor.y);
        float[] srcPoints = new float[]{p.x, p.y};
        mat.mapPoints(srcPoints);
        return new PointF(srcPoints[0], srcPoints[1]);
    }

    /**
     * Intersection of the two infinite lines, or (Float.MAX_VALUE, Float.MAX_VALUE) if they are parallel.
     */
    public static PointF lineIntersection(PointF l1s, PointF l1e, PointF l2s, PointF l2e) {
        // Each line is written as a*x + b*y = c from its two points and solved by Cramer's rule.
        // Line (0,500)-(60,500) against edge (1080,0)-(1080,1920): a1 = 0, b1 = -60, c1 = -30000,
        // a2 = 1920, b2 = 0, c2 = 2073600, delta = 115200, so x = 1080 and y = 500.
        float a1 = l1e.y - l1s.y;
        float b1 = l1s.x - l1e.x;
        float c1 = a1 * l1s.x + b1 * l1s.y;

        float a2 = l2e.y - l2s.y;
        float b2 = l2s.x - l2e.x;
        float c2 = a2 * l2s.x + b2 * l2s.y;

        float delta = a1 * b2 - a2 * b1;

        // Zero delta means parallel or identical lines; the check is an exact float comparison.
        if (delta == 0) {
            return new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
        }
        float x = (b2 * c1 - b1 * c2) / delta;
        float y = (a1 * c2 - a2 * c1) / delta;
        return new PointF(x, y);
    }

    public class FocusScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Turns the per-callback ratio into a tripled additive step: a factor of 1.05 adds
            // 0.15 to the scale.
            scaleDelta = (detector.getScaleFactor() - 1) * 3;
            return true;
        }
    }

    public class FocusScrollHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The reported distance is old minus new position, so negating gives the finger's
            // movement.
            dx = -distanceX;
            dy = -distanceY;
            return true;
        }
    }

    public class FocusRotationHandler implements RotateGestureDetector.RotateListener {
        @Override
        public void onRotate(RotateGestureDetector detector, float angleDiff) {
            // updateFocus subtracts this from the current rotation.
            rotationDelta = angleDiff;
        }
    }

    /**
     * One shape's geometry in view pixels; getBounds reads the enclosing view's focusType, not
     * which state this is.
     */
    public class FocusState {
        /**
         * height of frame in pixels
         */
        public int height;
        /**
         * width of frame in pixels
         */
        public int width;
        /**
         * pixel coordinates of center
         */
        public PointF c;
        /**
         * rotation of focus view
         */
        public float rotation;
        /**
         * scale factor
         *
         * @see FocusState#width FocusState#height
         */
        public float scale;
        /**
         * min scale factor
         */
        public float minScale;
        /**
         * max scale factor
         */
        public float maxScale;

        public FocusState() {
            c = new PointF();
        }

        /**
         * Circle: both sides scaled; band: only the height scaled. Disabled: size 0, so the
         * rectangle collapses to the center. Circle width 378, scale 2, center (540, 960) gives
         * (162, 582, 918, 1338).
         */
        public RectF getBounds() {
            float frameWidth = 0;
            float frameHeight = 0;
            if (focusType == FOCUS_MODE_ROUND) {
                frameWidth = width * scale;
                frameHeight = height * scale;
            }
            if (focusType == FOCUS_MODE_RECTANGLE) {
                frameWidth = width;
                frameHeight = height * scale;
            }
            float x = c.x - frameWidth / 2f;
            float y = c.y - frameHeight / 2f;
            return new RectF(x, y, x + frameWidth, y + frameHeight);
        }
    }

    public interface FocusListener {
        /**
         * @param type filter type
         * @param left left coordinate of focus bounds in relative coordinates
         * @param top top coordinate of focus bounds in relative coordinates
         * @param right right coordinate of focus bounds in relative coordinates
         * @param bottom bottom coordinate of focus bounds in relative coordinates
         * @param angle angle of focus rotation (can be ignored for FOCUS_MODE_ROUND filter type)
         * @param focusView FocusView that focus has been changed
         */
        void onFocusChanged(int type, float left, float top, float right, float bottom, float angle, FocusView focusView);
    }

    /**
     * getStart, getEnd and getMidpoint build new PointF objects on each call, so changing them
     * leaves the segment as it is.
     */
    public static class Segment {
        public float startX;
        public float startY;
        public float endX;
        public float endY;

        public Segment() {
        }

        public Segment(float x1, float y1, float x2, float y2) {
            this.startX = x1;
            this.startY = y1;
            this.endX = x2;
            this.endY = y2;
        }

        public PointF getMidpoint() {
            return new PointF((startX + endX) / 2, (startY + endY) / 2);
        }

        public PointF getStart() {
            return new PointF(startX, startY);
        }

        public PointF getEnd() {
            return new PointF(endX, endY);
        }
    }
}
