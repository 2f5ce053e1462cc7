/*
 * Animates a transform of x, y, scale and rotation from their start to end values over a given
 * time. A single ValueAnimator drives a fraction from 0 to 1. Each frame reports the fraction to
 * the AnimationCallback and the four interpolated values to the TransformListener. The callback
 * also hears onResetStart when the animation begins and onReset when it ends or is cancelled. The
 * ranges are read on every frame, so they should be set before startAnimation.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

public class TransformAnimator {
   private float xStart;

   private float xEnd;

   private float yStart;

   private float yEnd;

   private float rotationStart;

   private float rotationEnd;

   private float scaleStart;

   private float scaleEnd;

   private android.animation.ValueAnimator animator;

   private AnimationCallback animListener;

   private TransformListener transformListener;

   /**
    * t = 0 gives a and t = 1 gives b; scale from 1 to 2 at t = 0.5 gives 1.5.
    */
   private float lerp(
       float a,
       float b,
       float t) {
   
       return a + t * (b - a);
   }

   public void setAnimListener(
       AnimationCallback animListener) {
   
       this.animListener = animListener;
   }

   public void setRotationRange(
       float start,
       float end) {
   
       rotationStart = start;
       rotationEnd = end;
   }

   public void setScaleRange(
       float start,
       float end) {
   
       scaleStart = start;
       scaleEnd = end;
   }

   public void setTransformListener(
       TransformListener transformListener) {
   
       this.transformListener = transformListener;
   }

   public void setXRange(
       float start,
       float end) {
   
       xStart = start;
       xEnd = end;
   }

   public void setYRange(
       float start,
       float end) {
   
       yStart = start;
       yEnd = end;
   }

   /**
    * A running animation is cancelled first, so its callback hears onReset before the new
    * animation starts.
    */
   public void startAnimation(
       long time) {
   
       cancelAnimation();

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
   
                   float p =
                       (float) animation
                           .getAnimatedValue();

                   // The progress callback runs even when no transform listener is set.
                   if (animListener != null)
                       animListener
                           .onProgress(p);

                   if (transformListener == null)
                       return;

                   // The argument order is x, y, scale, rotation, which differs from the order of
                   // the setters.
                   transformListener
                       .onTransform(
                           lerp(
                               xStart,
                               xEnd,
                               p),
                           lerp(
                               yStart,
                               yEnd,
                               p),
                           lerp(
                               scaleStart,
                               scaleEnd,
                               p),
                           lerp(
                               rotationStart,
                               rotationEnd,
                               p));
               }
           });

       animator
           .addListener(
               new android.animation.AnimatorListenerAdapter() {
                   // A natural end reuses cancelAnimation, so onReset fires both on completion and
                   // on cancellation, and the callback cannot tell them apart.
                   @Override
                   public void onAnimationEnd(android.animation.Animator animation) {
                       super.onAnimationEnd(animation);

                       cancelAnimation();
                   }

                   @Override
                   public void onAnimationStart(android.animation.Animator animation) {
                       super.onAnimationStart(animation);

                       if (animListener != null)
                           animListener
                               .onResetStart();
                   }
               });

       animator.start();
   }

   public void cancelAnimation() {
   
       if (animator == null)
           return;

       // Listeners are removed before end(), so end() cannot deliver a final update or re-enter
       // cancelAnimation through the end listener; onReset is then called directly instead.
       animator.removeAllUpdateListeners();

       animator.removeAllListeners();

       animator.end();
       animator = null;
       if (animListener != null)
           animListener
               .onReset();

   }

   public interface AnimationCallback {
   
       void onProgress(
           float progress);

       void onReset();

       void onResetStart();
   }

   public interface TransformListener {
   
       void onTransform(
           float x,
           float y,
           float scale,
           float rotation);
   }
}
