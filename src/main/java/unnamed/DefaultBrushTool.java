package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.solsanex.photomoviemaker.editor.dragtextview.BrushTool;

/**
 * A plain stroke that follows the finger. DrawingView starts a stroke with strokeEnd (finger down),
 * extends it with strokeStart (move) and finishes it with strokeMove (finger up); each step paints
 * the new segment onto the drawing canvas, and draw replays the whole path.
 */
public class DefaultBrushTool extends BrushTool {

    public static final int TIP_ROUND = 0;
    public static final int TIP_SQUARE = 1;
    public static final int TIP_DASHED = 2;

    public final int tip;
    public final Path path = new Path();
    public float lastX;
    public float lastY;

    public DefaultBrushTool() {
        this(TIP_ROUND);
    }

    public DefaultBrushTool(int tip) {
        this.tip = tip;
        paint.setStyle(Paint.Style.STROKE);
        if (tip == TIP_SQUARE) {
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeJoin(Paint.Join.MITER);
        } else {
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    public final Paint strokePaint() {
        paint.setStrokeWidth(getWidth());
        if (tip == TIP_DASHED) {
            paint.setPathEffect(new DashPathEffect(new float[]{getWidth() * 0.1f, getWidth() * 2f}, 0));
        }
        return paint;
    }

    @Override
    public void strokeEnd(float x, float y, Bitmap bitmap, Canvas canvas) {
        path.moveTo(x, y);
        path.lineTo(x + 0.1f, y);
        lastX = x;
        lastY = y;
        canvas.drawPoint(x, y, strokePaint());
    }

    @Override
    public void strokeStart(float x, float y, Canvas canvas) {
        path.lineTo(x, y);
        canvas.drawLine(lastX, lastY, x, y, strokePaint());
        lastX = x;
        lastY = y;
    }

    @Override
    public void strokeMove(float x, float y, Canvas canvas) {
        strokeStart(x, y, canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, strokePaint());
    }

    @Override
    public BrushTool copy() {
        return new DefaultBrushTool(tip);
    }
}
