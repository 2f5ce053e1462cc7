/*
 * Draws ruler ticks for the values from -max to +max, where max is the holder's value rounded,
 * placing each tick at the holder's scroll position for that value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.solsanex.photomoviemaker.editor.dragtextview.SubHolder;

/** The ruler's tick marks: one per value, a long one every fifth value, from -value to +value. */
public class ValueDividerLineView extends View {

    public final SubHolder holder;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ValueDividerLineView(SubHolder holder, Context context) {
        super(context);
        this.holder = holder;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = Math.round(holder.getValue());
        float h = getHeight();
        for (int v = -max; v <= max; v++) {
            // Each tick sits at valueToScrollX(v), moved right by half the holder's width.
            float x = holder.valueToScrollX(v) + holder.getWidth() / 2f;
            // Multiples of 5, including 0 and negatives such as -5, get a half-height tick and the
            // rest 30%; a value of 12 draws 25 ticks, five of them long.
            float len = v % 5 == 0 ? 0.5f * h : 0.3f * h;
            canvas.drawLine(x, 0, x, len, paint);
        }
    }
}
