/*
 * Holds an int state with its previous value and animates a progress from 0 to 1, so callers can
 * blend between the two states with lerp. A caller sets the new state and starts the animation; on
 * each ProgressListener callback it reads getPreviousState, getState and lerp. When the animation
 * ends or is cancelled, progress returns to 0 and the listener is notified once more.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

public class StateAnimator {

    private float progress;

    private ProgressListener listener;

    private android.animation.ValueAnimator animator;

    private int state;
    private int previousState;

    public void setListener(ProgressListener listener) {

        this.listener = listener;
    }

    /**
     * Progress 0 gives a and 1 gives b; at 0.25 with a = 10 and b = 30, it returns 15.
     */
    public float lerp(float a, float b) {

        return a + progress * (b - a);
    }

    public boolean isAnimating() {

        return animator != null
                && animator.isRunning();
    }

    public int getState() {

        return state;
    }

    public StateAnimator() {

        state = previousState
                = 0;
    }

    /**
     * Only records the change; no animation starts until startAnimation is called.
     */
    public void setState(int state) {

        previousState = this.state;
        this.state = state;
    }

    public int getPreviousState() {

        return previousState;
    }

    /**
     * First cancels any running animation, which resets progress and notifies the listener, then
     * starts a fresh one.
     */
    public void startAnimation(long time) {

        cancelAnimation();

        progress = 0;

        animator =
                android
                        .animation
                        .ValueAnimator
                        .ofFloat(0f, 1f);

        animator.setDuration(
                time);

        animator.addUpdateListener(
                new android
                        .animation
                        .ValueAnimator
                        .AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(
                            android
                                    .animation
                                    .ValueAnimator animation) {

                        progress =
                                (float) animation
                                        .getAnimatedValue();

                        if (listener != null)
                            listener.onProgress();
                    }
                });

        animator
                .addListener(
                        new android.animation.AnimatorListenerAdapter() {
                            // On a natural end, cancelAnimation drops progress back to 0 after the
                            // last frame at 1.
                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);

                                cancelAnimation();
                            }
                        });

        animator.start();
    }

    public void cancelAnimation() {

        if (animator == null)
            return;

        // Listeners are removed before end(), because end() would otherwise deliver another update
        // and re-enter through the end listener.
        animator.removeAllListeners();

        animator.removeAllUpdateListeners();

        animator.end();
        animator = null;
        progress = 0;
        if (listener != null)
            listener.onProgress();
    }

    public interface ProgressListener {

        void onProgress();
    }

}
