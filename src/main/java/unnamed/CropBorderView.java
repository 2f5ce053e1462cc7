/*
 * Draws the crop overlay across the whole view: a dimmed area with cropRect cut out of it, then
 * the rect's outline and two inner lines each way. Each setter changes state and calls invalidate,
 * so the next onDraw shows the change. setCropRect copies the values, so later changes to the
 * caller's RectF have no effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** The crop frame: dims everything outside the crop rect and draws its border and 3x3 grid. */
public class CropBorderView extends View {

    public final RectF cropRect = new RectF();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint();

    public CropBorderView(Context context) {
        super(context);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        dimPaint.setColor(0x99000000);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    public void setActiveRegionGridLineWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setInactiveRegionColor(int color) {
        dimPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both paths are rebuilt on every draw from the current view size and crop rect.
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path inside = new Path();
        inside.addRect(cropRect, Path.Direction.CW);
        // Subtracting the crop rect leaves only the frame around it, so the photo inside stays
        // undimmed.
        outside.op(inside, Path.Op.DIFFERENCE);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(cropRect, linePaint);
        // i = 1 and 2 place lines at one and two thirds; for a rect at left 0 with width 300, the
        // vertical lines fall at x 100 and 200.
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3f;
            float y = cropRect.top + cropRect.height() * i / 3f;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint);
        }
    }
}
