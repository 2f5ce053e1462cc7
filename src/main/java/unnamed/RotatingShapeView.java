/*
 * Drawable that shows a SpinnerShape rotated about its centre. initShape must run before draw,
 * because draw uses the spinner it creates. startAnimation drives the rotation field and calls
 * updateListener on every frame, and the next draw applies the new angle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.PointF;

public class RotatingShapeView extends BaseShapeDrawable {

    public SpinnerShape spinnerShape;
    public float rotation;
    private ValueAnimator spinAnimator;


    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Wrapped in save and restore so that the rotation applies only to the spinner and not to
        // later drawing on the same canvas.
        canvas.rotate(this.rotation, this.center.x, this.center.y);
        spinnerShape.draw(canvas);
        canvas.restore();
    }

    @Override
    public void initShape() {
        float lineLength = (float) Math.min(this.width, this.height);
        spinnerShape = new SpinnerShape();
        spinnerShape.setCenter(this.center);
        // The offset is half the smaller side, so for a 200 by 100 area the spinner line reaches
        // 50 from the centre.
        spinnerShape.setOffset(new PointF(0.0f, lineLength / 2.0f));
        spinnerShape.setPaint(this.paint);
        spinnerShape.setStrokeWidth(5.0f);
    }



    // Spins the shape endlessly, one full turn per second
    @Override
    public void startAnimation() {
        // Each call replaces any earlier animator.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 359.0f});
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rotation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                if (updateListener != null) {
                    updateListener.onUpdate();
                }
            }
        });
        // Cancelling the old animator keeps two animators from writing rotation at the same time.
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        spinAnimator = animator;
        animator.start();
    }
}
