// Stand-in for the colour-wheel picker library's wheel view (no registry serves the library): a
// hue/saturation wheel drawn on the CPU; a touch picks the colour under the finger.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

public class ColorWheelView extends View {

    public enum WheelType {FLOWER, CIRCLE}

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public int selectedColor = Color.WHITE;
    public OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(4);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (r <= 0) {
            return;
        }
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(i * 30) % 360, 1f, 1f});
        }
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        Shader radial = new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, r, paint);
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        double a = Math.toRadians(hsv[0]);
        marker.setColor(Color.BLACK);
        canvas.drawCircle(cx + (float) Math.cos(a) * hsv[1] * r, cy + (float) Math.sin(a) * hsv[1] * r, 12, marker);
    }

    /** The colour at a point of the wheel: hue from the angle, saturation from the distance. */
    public int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
        return Color.HSVToColor(new float[]{hue, sat, 1f});
    }

    public void setColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setColor(colorAt(event.getX(), event.getY()));
        if (listener != null) {
            listener.onColorChanged(selectedColor);
        }
        return true;
    }
}
