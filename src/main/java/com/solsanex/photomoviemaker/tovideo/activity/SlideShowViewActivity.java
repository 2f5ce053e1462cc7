/*
 * Plays a finished slideshow video whose file path arrives in the launching intent's EXTRA_TEXT,
 * with a seek bar and elapsed and total time labels. onCreate binds the views and then attaches
 * prepare, error and completion listeners to the VideoView. While playback runs, a runnable posted
 * every 100 ms on a shared Handler moves the seek bar and the elapsed label. Play and pause taps,
 * completion, errors, onPause, onResume and back each add or remove that runnable. Sharing sends
 * the file through a FileProvider URI, and back returns to MainActivity with clear-top, after an
 * interstitial ad when one is loaded.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.MainActivity;
import com.solsanex.photomoviemaker.tovideo.view.CustomTextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.AdManager;
import unnamed.RateUsHelper;

public class SlideShowViewActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public Activity activity;

    public RelativeLayout screenLayout;
    public VideoView videoView;
    public ImageButton previewButton;

    public SeekBar seekBar;
    public CustomTextView seekLeftText, seekRightText;
    public ImageButton shareButton, backButton;

    public int duration = 0;
    public Context appContext;

    /**
     * videoPath comes from the intent's EXTRA_TEXT and is used both as the VideoView source and as
     * the shared file.
     */
    public String videoPath, fromActivity = "";
    public Context hostContext;
    public DisplayMetrics displayMetrics;
    public int screenHeight = 0, screenWidth = 0;
    public Toolbar toolbar;


    /**
     * Created with the no-argument constructor while the activity is constructed, so it binds to
     * the main looper and every posted runnable touches views on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Starts true, becomes true again in onPrepared and false in onError. loadAd reads it from
     * onCreate, before preparation or an error can be reported asynchronously, so at that point it
     * still holds the initial true.
     */
    public boolean playerReady = true;
    /**
     * Set only by onPause when the video was actually playing, and cleared by onResume when it
     * restarts playback, so a video the user paused stays paused after the activity returns.
     */
    public boolean wasPlaying = false;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    /**
     * Attached to both the screen layout and the preview button, so a tap anywhere on the video
     * toggles playback. Pausing shows the play icon and stops the progress loop. Starting hides
     * the button and schedules the first progress tick 100 ms later.
     */
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (videoView == null) return;

            if (videoView.isPlaying()) {
                videoView.pause();
                previewButton.setVisibility(View.VISIBLE);
                previewButton.setImageResource(R.drawable.slide_play);
                handler.removeCallbacks(progressUpdater);
            } else {
                videoView.start();
                previewButton.setImageResource(R.drawable.slide_pause);
                previewButton.setVisibility(View.GONE);
                handler.postDelayed(progressUpdater, 100);
            }
        }
    };
    /**
     * The chooser runs under request code 98, which onActivityResult checks to show the success
     * toast. Playback is only paused here; the progress loop ends by itself on its next tick
     * because isPlaying is then false.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (videoView != null) {
                if (videoView.isPlaying()) videoView.pause();
            }


            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            File f = new File(videoPath);
            // The authority string must match a provider declared in the app manifest, and
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // that provider exposes.
            Uri shareBody = FileProvider.getUriForFile(SlideShowViewActivity.this, "com.solsanex.photomoviemaker.provider", f);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareBody);
            startActivityForResult(Intent.createChooser(shareIntent, "Share Video"), 98);


        }
    };


    public ProgressDialog progressDialog = null;
    public Runnable exitRunnable = new Runnable() {

        @Override
        public void run() {
            handler.removeCallbacks(exitRunnable);
            Intent intent = new Intent(SlideShowViewActivity.this, MainActivity.class);

            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK
            );

            SlideShowViewActivity.this.startActivity(intent);
            SlideShowViewActivity.this.finish();
        }
    };


    /**
     * Reschedules itself every 100 ms only while the video is playing, so any pause, completion or
     * error ends the loop on the next tick. The seek bar max is the duration in milliseconds, so
     * the current position in ms can be written straight into its progress.
     */
    public Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {

            if (videoView == null || !videoView.isPlaying()) {
                return;
            }

            int position = videoView.getCurrentPosition();

            seekBar.setProgress(position);


            try {

                seekLeftText.setText(formatTime(position));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            handler.postDelayed(progressUpdater, 100);


        }
    };
    public int defaultDelay = 400;


    /**
     * Minutes are not wrapped into hours: 75,500 ms gives toMinutes 1 and toSeconds 75 − 60 = 15,
     * so "01:15". 3,725,000 ms gives 62 minutes and 5 seconds, so "62:05".
     */
    public static String formatTime(long milliseconds) throws ParseException {
        String t = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
        );
        return t;

    }


    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * slideshow layout.
     */
    public final void bindViews() {

        backButton = findViewById(R.id.pvsimgviwBtnBack);
        backButton.setOnClickListener(backClickListener);

        shareButton = findViewById(R.id.pvsimgviwBtnShare);
        shareButton.setOnClickListener(shareClickListener);


        screenLayout = findViewById(R.id.pvsrlyScreenView);
        screenLayout.setOnClickListener(playClickListener);

        videoView = findViewById(R.id.pvsvidviwScreen);


        previewButton = findViewById(R.id.pvsimgviwbtnPreview);
        previewButton.setOnClickListener(playClickListener);

        seekBar = findViewById(R.id.pvsseekbrseekVideo);
        seekBar.setOnSeekBarChangeListener(this);

        seekLeftText = findViewById(R.id.pvstxtviwSeekLeft);
        seekRightText = findViewById(R.id.pvstxtviwSeekRight);

    }


    /**
     * Must run after bindViews, because all three listeners update the preview button, the seek
     * bar and the time labels.
     */
    public final void setupVideoPlayer() {
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                // Start, seek to 1000 ms, then pause, so the frame at one second appears as a
                // still poster. The seek bar and the elapsed label still read zero.
                videoView.start();
                videoView.seekTo(1000);
                videoView.pause();

                previewButton.setImageResource(R.drawable.slide_play);

                seekBar.setProgress(0);

                seekLeftText.setText("00:00");
                // Duration in ms becomes the seek bar max, so one progress unit equals one
                // millisecond of playback.
                duration = mp.getDuration();
                seekBar.setMax(duration);
                try {
                    seekRightText.setText(formatTime(duration));
                } catch (Exception e) {
                }

                playerReady = true;
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(hostContext, "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();
                playerReady = false;
                try {
                    handler.removeCallbacks(progressUpdater);
                } catch (Exception e) {
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener for this failure.
                return true;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                // Rewinds to the same one-second poster frame as onPrepared and restores the play
                // button, so the screen looks the same as it did before the first play.
                videoView.start();
                videoView.seekTo(1000);
                videoView.pause();


                previewButton.setVisibility(View.VISIBLE);
                previewButton.setImageResource(R.drawable.slide_play);

                seekBar.setProgress(0);

                seekLeftText.setText("00:00");
                handler.removeCallbacks(progressUpdater);
            }


        });

    }


    /**
     * Despite the method's name, this only calls RateUsHelper, and only while playerReady is true.
     */
    public final void loadAd() {
        if (playerReady) {
            RateUsHelper.showRateDialogIfNeeded(activity);
        }
    }

    public final void initHook() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 99 opens MainActivity with clear-top but leaves this activity running; request
        // 98 is the share chooser.
        if (requestCode == 99) {
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK
            );

            startActivity(intent1);
        }
        if (requestCode == 98 && resultCode == RESULT_OK) {
            Toast.makeText(hostContext, "Share Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does not call super.onBackPressed; every path ends in an explicit finish. With a loaded
     * interstitial, navigation waits for the ad's dismissal or show failure. Without one, it
     * requests a new ad load and leaves at once.
     */
    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            seekBar.setProgress(0);
        }
        try {
            handler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
        }

        InterstitialAd mAd = AdManager.interstitialAd;
        if (mAd != null) {
            // The callback is set before show so that dismissal or failure is caught. Both paths
            // clear the shared ad reference and request a fresh load before leaving, so the next
            // screen can show a new ad.
            mAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    AdManager.interstitialAd = null;
                    AdManager.loadInterstitialAd(SlideShowViewActivity.this);

                    Intent intent = new Intent(SlideShowViewActivity.this, MainActivity.class);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                    );
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd = null;
                    AdManager.loadInterstitialAd(SlideShowViewActivity.this);

                    Intent intent = new Intent(SlideShowViewActivity.this, MainActivity.class);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                    );
                    startActivity(intent);
                    finish();
                }
            });
            AdManager.interstitialAd.show(this);
        } else {
            AdManager.loadInterstitialAd(this);
            Intent intent = new Intent(SlideShowViewActivity.this, MainActivity.class);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK
            );
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == screenLayout) {
            if (videoView.isPlaying()) previewButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake during playback; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);

        appContext = this;

        fromActivity = getIntent().getStringExtra("KEY");

        // The layout must be inflated before the toolbar lookup and bindViews, and bindViews must
        // run before setupVideoPlayer, which uses the bound views.
        setContentView(R.layout.slideshow_view_act);

        hostContext = this;


        toolbar = findViewById(R.id.maintoolbar);
        bindViews();
        initHook();
        setupVideoPlayer();
        loadAd();

        // Screen size is read after player setup and stored in the fields; nothing else in this
        // class reads it.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;


    }

    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a video that is actually playing is marked for resuming. The progress loop is
        // removed here directly, not left to end on its next tick.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            wasPlaying = true;
            handler.removeCallbacks(progressUpdater);
            previewButton.setImageResource(R.drawable.slide_play);

        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the video. setProgress calls from progressUpdater and the listeners
        // arrive with fromUser false, so they never feed back into seekTo. Dragging while paused
        // updates the label without starting the progress loop.
        if (fromUser) {
            videoView.seekTo(progress);

            try {

                seekLeftText.setText(formatTime(progress));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only what onPause stopped and mirrors playClickListener's start branch: pause
        // icon, hidden button, first tick after 100 ms.
        if (videoView != null && wasPlaying) {
            wasPlaying = false;
            videoView.start();

            previewButton.setImageResource(R.drawable.slide_pause);

            previewButton.setVisibility(View.GONE);
            handler.postDelayed(progressUpdater, 100);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
