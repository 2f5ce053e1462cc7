/*
 * Turns a fling velocity into a run of small scroll steps: a Scroller computes the decelerating
 * path, and a ValueAnimator is used only as a frame clock that lasts as long as the Scroller's
 * fling. On each frame the listener receives the movement since the previous frame. Starting a new
 * fling or calling stop ends any fling still running.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.Scroller;

public class FlingAnimator {
	public interface FlingListener {
		void onFlingScroll(float dx, float dy);
	}

	private Scroller scroller;

	private ValueAnimator animator;

	/**
	 * Position seen on the last frame; each step sends only the change from it.
	 */
	private int lastX;
	private int lastY;

	private FlingListener listener;

	public FlingAnimator(Context context) {
		scroller = new Scroller(context);
	}

	public void setListener(FlingListener listener) {
		this.listener = listener;
	}

	public void fling(int velXPx, int velYPx) {
		// Cancels any fling still running, so two flings never send steps at once.
		stop();

		// Fling
		scroller.fling(0, 0, velXPx, velYPx,
				Integer.MIN_VALUE, Integer.MAX_VALUE,
				Integer.MIN_VALUE, Integer.MAX_VALUE);

		// Init
		lastX = 0;
		lastY = 0;

		animator = ValueAnimator.ofFloat(0, 1);
		// A null interpolator gives linear timing, so the Scroller alone shapes the slowing down.
		animator.setInterpolator(null);
		animator.setDuration(scroller.getDuration());

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// Advances the Scroller to the current time; the animator's own value is never
				// read.
				scroller.computeScrollOffset();

				int currX = scroller.getCurrX();
				int currY = scroller.getCurrY();

				int dx = currX - lastX;
				int dy = currY - lastY;

				lastX = currX;
				lastY = currY;

				if (listener != null) {
					listener.onFlingScroll(dx, dy);
				}
			}
		});

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				super.onAnimationEnd(animator);
				stop();
			}
		});

		animator.start();
	}

	public void stop() {
		if (animator != null) {
			scroller.forceFinished(true);
			// Listeners are removed before end(), because end() would otherwise call
			// onAnimationEnd, which calls stop again, and would also send one more update.
			animator.removeAllListeners();
			animator.removeAllUpdateListeners();
			animator.end();
			animator = null;
		}
	}
}
