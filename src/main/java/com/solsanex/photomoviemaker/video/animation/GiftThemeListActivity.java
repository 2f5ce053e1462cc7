/*
 * Shows a progress screen while a video is built, tinting the status text from a red toward the
 * gift color as the work advances. The screen registers itself as the progress listener on the
 * shared PreferenceManager in onResume and clears it in onStop. Stage callbacks are posted to the
 * UI thread and scaled into one 0–100 range: the first stage fills 0–25 and the second 25–100.
 * Each scaled value starts a short color animation from the last value applied. A finished video
 * opens SlideShowViewActivity with its path, and a failure shows a toast; either way the screen
 * then leaves through the parent's back handling, since its own back handler does nothing.
 */
package com.solsanex.photomoviemaker.video.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.SlideShowViewActivity;
import com.solsanex.photomoviemaker.tovideo.dropbox.CreateVideoService;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import unnamed.VideoProgressListener;

public class GiftThemeListActivity extends AppCompatActivity implements VideoProgressListener {

    /**
     * Scratch HSV array rewritten on every animation frame, so no array is allocated per frame.
     */
    public final float[] currentHsv = new float[3];
    public int giftColor;
    public final float[] giftHsv = new float[3];
    /**
     * Overall progress in percent (0–100) that the last started animation ends at; the next
     * animation starts from here.
     */
    public float lastProgress = 0.0f;
    public PreferenceManager preferenceManager;
    public final float[] redHsv = new float[3];
    public int redColor;
    public TextView statusText;
    /**
     * Cleared by AnimationStateListener while an animation runs, so progress updates arriving
     * during that time are dropped rather than queued.
     */
    public boolean canAnimate = true;

    /**
     * Forwards to animateProgress; the stage callbacks call it from inside their Runnables.
     */
    public static void applyProgress(GiftThemeListActivity giftThemeListActivity, float f) {
        giftThemeListActivity.animateProgress(f);
    }

    // First stage covers 0-25% of the overall progress
    @Override
    public void onFirstStageProgress(float f) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps stage progress 0–100 onto 0–25 overall, e.g. f = 60 gives 60 * 25 / 100 =
                // 15.
                GiftThemeListActivity.applyProgress(GiftThemeListActivity.this, ((f * 25.0f) / 100.0f));
            }
        });
    }

    @Override
    public void onVideoCreated(String videoPath) {
        Intent intent = new Intent(this, SlideShowViewActivity.class);
        // NEW_TASK with CLEAR_TOP puts the viewer on top and clears activities above any existing
        // copy of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("KEY", "FromVideoAlbum");
        intent.putExtra("android.intent.extra.TEXT", videoPath);
        startActivity(intent);
        // Calls the parent's back handling directly, because this class's onBackPressed is empty
        // and would not close the screen.
        super.onBackPressed();
    }

    /**
     * No video could be made: says so and closes the screen, back to the slideshow maker.
     */
    @Override
    public void onVideoFailed() {
        Toast.makeText(this, "Video creation failed", Toast.LENGTH_LONG).show();
        super.onBackPressed();
    }

    // Second stage covers 25-100% of the overall progress
    @Override
    public void onSecondStageProgress(float f) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps stage progress 0–100 onto 25–100 overall, e.g. f = 60 gives 60 * 75 / 100 +
                // 25 = 70, and f = 100 gives 100.
                GiftThemeListActivity.applyProgress(GiftThemeListActivity.this, (((f * 75.0f) / 100.0f) + 25.0f));
            }
        });
    }

    /**
     * Animates linearly from lastProgress to f over 300 ms, with ColorAnimatorUpdater recoloring
     * the text each frame. When canAnimate is false the value is ignored and lastProgress stays
     * put, so the next accepted value animates from the last one shown.
     */
    public final synchronized void animateProgress(float f) {
        if (this.canAnimate) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(this.lastProgress, f);
            ofFloat.setDuration(300L);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.addUpdateListener(new ColorAnimatorUpdater());
            ofFloat.addListener(new AnimationStateListener());
            ofFloat.start();
            this.lastProgress = f;
        }
    }

    /**
     * Left empty so the back key cannot leave the screen while the video is being made.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gifttheme_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.preferenceManager = PreferenceManager.getInstance();
        TextView textView = findViewById(R.id.gift_tv);
        this.statusText = textView;
        textView.setText("Creating Your Video...");
        this.redColor = getResources().getColor(R.color.colbrgtred);
        this.giftColor = getResources().getColor(R.color.col_gift);
        // Both colors are turned into HSV once here, so each frame only blends three numbers per
        // color.
        Color.colorToHSV(this.redColor, this.redHsv);
        Color.colorToHSV(this.giftColor, this.giftHsv);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attributeSet) {
        return super.onCreateView(name, context, attributeSet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress and result callbacks reach this screen only while it is registered, between
        // onResume and onStop.
        this.preferenceManager.setProgressListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.preferenceManager.setProgressListener(null);
        // If the video service is still running when the screen stops, it is closed. The work
        // carries on in the service, and any later callbacks go nowhere because the listener was
        // just cleared.
        if (PreferenceManager.isServiceRunning(this, CreateVideoService.class)) {
            finish();
        }
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, name, context, attributeSet);
    }

    public class AnimationStateListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            GiftThemeListActivity.this.canAnimate = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            GiftThemeListActivity.this.canAnimate = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            GiftThemeListActivity.this.canAnimate = true;
        }
    }

    public class ColorAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
        // Interpolates the HSV color between red and gift color by the animated percentage
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Each HSV component is blended linearly by the animated percentage. For example, with
            // a red hue of 0, a gift hue of 120 and a value of 50, the hue is (120 - 0) * 50 / 100
            // + 0 = 60; at 0 the color is the red, and at 100 the gift color.
            GiftThemeListActivity.this.currentHsv[0] = (((GiftThemeListActivity.this.giftHsv[0] - GiftThemeListActivity.this.redHsv[0]) * ((Float) valueAnimator.getAnimatedValue()).floatValue()) / 100.0f) + GiftThemeListActivity.this.redHsv[0];
            GiftThemeListActivity.this.currentHsv[1] = (((GiftThemeListActivity.this.giftHsv[1] - GiftThemeListActivity.this.redHsv[1]) * ((Float) valueAnimator.getAnimatedValue()).floatValue()) / 100.0f) + GiftThemeListActivity.this.redHsv[1];
            GiftThemeListActivity.this.currentHsv[2] = (((GiftThemeListActivity.this.giftHsv[2] - GiftThemeListActivity.this.redHsv[2]) * ((Float) valueAnimator.getAnimatedValue()).floatValue()) / 100.0f) + GiftThemeListActivity.this.redHsv[2];
            GiftThemeListActivity.this.statusText.setTextColor(Color.HSVToColor(GiftThemeListActivity.this.currentHsv));
        }
    }
}
