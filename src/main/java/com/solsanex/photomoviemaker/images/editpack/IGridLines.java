/*
 * Draws two vertical and two horizontal half-transparent white lines that split the given
 * rectangle into thirds. Until setBounds is called, the rectangle is empty.
 */
package com.solsanex.photomoviemaker.images.editpack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Thirds grid drawn over the editor's canvas inside the given bounds. */
public class IGridLines extends View {

    private RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IGridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(120, 255, 255, 255));
        paint.setStrokeWidth(2f);
    }

    public void setBounds(RectF bounds) {
        // A copy is kept, so later changes to the caller's rectangle do not move the grid.
        this.bounds = new RectF(bounds);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For bounds 0,0,300,600 the lines fall at x 100 and 200 and at y 200 and 400.
        float w = bounds.width() / 3f, h = bounds.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(bounds.left + w * i, bounds.top, bounds.left + w * i, bounds.bottom, paint);
            canvas.drawLine(bounds.left, bounds.top + h * i, bounds.right, bounds.top + h * i, paint);
        }
    }
}
