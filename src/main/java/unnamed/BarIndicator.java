/*
 * Draws five bars side by side and moves each one up and down in a looping, staggered wave.
 * initShapes must run before drawShapes or startAnimators, because it builds the bars array and
 * the width they both read. Each animator update moves one bar and asks the invalidate listener to
 * redraw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public class BarIndicator extends BaseShapeDrawable {
    public BarShape[] bars;
    public float barWidth;
    public int barCount = 5;
    /**
     * Horizontal slot of each bar around the center. It must hold at least barCount entries,
     * because both loops index it by bar number.
     */
    public int[] barOffsets = new int[]{-2, -1, 0, 1, 2};

    @Override
    public void drawShapes(Canvas canvas) {
        for (int i = 0; i < this.barCount; i++) {
            canvas.save();
            // Step is twice the bar width, which leaves a one-bar gap, so with barWidth 9
            // neighbouring bars sit 18 apart.
            canvas.translate(((float) this.barOffsets[i]) * (this.barWidth * 2.0f), 0.0f);
            this.bars[i].draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void initShapes() {
        this.bars = new BarShape[this.barCount];
        // A tenth of the width less a hundredth: a width of 100 gives 10 - 1 = 9.
        this.barWidth = (((float) this.width) / 10.0f) - (((float) this.width) / 100.0f);
        for (int i = 0; i < this.barCount; i++) {
            this.bars[i] = new BarShape();
            this.bars[i].setPaint(this.paint);
            this.bars[i].setWidth(this.barWidth);
            this.bars[i].setPosition(this.center.x, this.center.y);
        }
    }

    @Override
    public void startAnimators() {
        for (int i = 0; i < this.barCount; i++) {
            // Starts and ends at center.y so every loop closes smoothly, passing the quarter and
            // three-quarter heights.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(new float[]{this.center.y, ((float) this.height) / 4.0f, (this.height * 3) / 4.0f, this.center.y});
            scaleAnim.setDuration(1000);
            // Bar 4 starts 480 ms after bar 0, which makes the wave.
            scaleAnim.setStartDelay((long) (i * 120));
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            final int index = i;
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    BarIndicator.this.bars[index].setPosition(BarIndicator.this.center.x, ((Float) animation.getAnimatedValue()).floatValue());
                    InvalidateListener listener = BarIndicator.this.invalidateListener;
                    if (listener != null) {
                        listener.onInvalidate();
                    }
                }
            });
            scaleAnim.start();
        }
    }
}
