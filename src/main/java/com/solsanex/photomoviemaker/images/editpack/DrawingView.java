/*
 * Keeps a list of strokes, each a path with its own paint, and paints them in list order in
 * onDraw. Touches add to the list only while viewState is 1; reset and setPathArr replace the list
 * and redraw.
 */
package com.solsanex.photomoviemaker.images.editpack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The second editor's drawing layer. In state 1 a finger draws strokes in the current colour and
 * width; in state 0 it only shows the strokes and lets touches through.
 */
public class DrawingView extends View {

    public ArrayList<PathInfo> paths = new ArrayList<>();
    public int viewState;
    public int color = Color.RED;
    public float strokeWidth = 12f;
    private Path current;

    public DrawingView(Context context, int state, int width, int height) {
        super(context);
        this.viewState = state;
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void setViewState(int state) {
        this.viewState = state;
    }

    public void reset() {
        paths = new ArrayList<>();
        invalidate();
    }

    public void setPathArr(ArrayList<PathInfo> list) {
        // The given strokes are copied into a fresh list, so later changes to the caller's list
        // are not drawn; null leaves no strokes.
        paths = new ArrayList<>();
        if (list != null) {
            paths.addAll(list);
        }
        invalidate();
    }

    public ArrayList<PathInfo> getPaths() {
        return paths;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in any other state leaves the touch for the views beneath.
        if (viewState != 1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A stroke joins the list as soon as the finger goes down. Its paint copies the
                // current colour and width, so later changes to either leave earlier strokes as
                // drawn.
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(color);
                paint.setStrokeWidth(strokeWidth);
                paths.add(new PathInfo(current, paint));
                break;
            case MotionEvent.ACTION_MOVE:
                // current is null after an up or cancel, so stray moves do not extend a finished
                // stroke.
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                }
                break;
            default:
                // Up, cancel and any other action end the stroke; the next down starts a new one.
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PathInfo info : paths) {
            canvas.drawPath(info.path, info.paint);
        }
    }
}
