// Stand-in for the colour picker view of the top.defaults.colorpicker library (not served by the
// registries here): a hue (across) by brightness (down) field; a touch picks the colour under it.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private int color = Color.WHITE;
    private final Paint paint = new Paint();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    /**
     * The colour comes from a flat field at full saturation, with hue across and brightness
     * falling downward. The library's view instead picks from a round hue-and-saturation wheel
     * with a brightness slider.
     */
    private int colorAt(float x, float y) {
        float hue = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth()))) * 360f;
        float value = 1f - Math.max(0f, Math.min(1f, y / Math.max(1, getHeight())));
        return Color.HSVToColor(new float[]{hue, 1f, value});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int step = 8;
        for (int x = 0; x < getWidth(); x += step) {
            for (int y = 0; y < getHeight(); y += step) {
                paint.setColor(colorAt(x, y));
                canvas.drawRect(x, y, x + step, y + step, paint);
            }
        }
        paint.setColor(color);
        canvas.drawCircle(getWidth() - 24, 24, 20, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        color = colorAt(event.getX(), event.getY());
        invalidate();
        return true;
    }
}
