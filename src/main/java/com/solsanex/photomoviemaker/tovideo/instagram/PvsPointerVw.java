/*
 * Draws a white triangle centred horizontally on the view's top edge, sized from the cell width in
 * dp, with its tip down or up; each setter redraws at once.
 */
package com.solsanex.photomoviemaker.tovideo.instagram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** The colour strip's pointer: a triangle at the centre cell, pointing down (or up). */
public class PvsPointerVw extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean pointToBottom = true;
    private int itemWidth = 25, itemHeight = 80;

    public PvsPointerVw(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        invalidate();
    }

    public void setPointToBottom(boolean pointToBottom) {
        this.pointToBottom = pointToBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // half is half the cell width in pixels: itemWidth 25 at density 2 gives 25 px, so the
        // triangle is 50 px wide around the centre.
        float cx = getWidth() / 2f, half = itemWidth / 2f * getResources().getDisplayMetrics().density;
        // Pointing down, the base sits at y 0 and the tip at y half; pointing up the two swap, so
        // the height is always half.
        float tip = pointToBottom ? half : 0, base = pointToBottom ? 0 : half;
        Path path = new Path();
        path.moveTo(cx - half, base);
        path.lineTo(cx + half, base);
        path.lineTo(cx, tip);
        path.close();
        canvas.drawPath(path, paint);
    }
}
