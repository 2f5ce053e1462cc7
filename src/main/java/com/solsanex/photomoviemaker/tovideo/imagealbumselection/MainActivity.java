/*
 * Home screen activity. In onCreate it shows a full-screen untitled layout, loads a native ad into
 * its frame, starts a loader through AbiChecker, wires the Ludo button and initializes
 * CacheStorage. onOptionClick routes clicks by view id, and each branch sets the static
 * EditorState draft and animation flags before opening its screen. Three of those branches first
 * show an interstitial ad if one is loaded. Back opens PermisionActivity in a cleared task instead
 * of returning.
 */
package com.solsanex.photomoviemaker.tovideo.imagealbumselection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.ludo.StartLudoGame;
import com.solsanex.photomoviemaker.tovideo.activity.DisplayAlbumActivity;
import com.solsanex.photomoviemaker.tovideo.activity.PvsAlbumViewActivity;
import com.solsanex.photomoviemaker.tovideo.schedular.InstaGridRawSelect;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.video.animation.InstaFrameRawSelect;

import unnamed.AbiChecker;
import unnamed.AdManager;
import unnamed.CacheStorage;
import unnamed.EditorState;
import unnamed.LaunchHelper;
import unnamed.LoadListener;
import unnamed.LoaderException;
import unnamed.NativeAdHelper;

public class MainActivity extends AppCompatActivity {

    public FrameLayout nativeAdContainer;
    public LinearLayout ludoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_view_activity);

        nativeAdContainer = findViewById(R.id.native_framelayout);
        NativeAdHelper.loadNativeAd(this, nativeAdContainer);
        // A LoaderException from starting the loader is printed and onCreate carries on, so the
        // screen still opens.
        try {
            loadFfmpegBinary();
        } catch (LoaderException e) {
            e.printStackTrace();
        }
        // Ludo button click listener
        setupLudoButton();

        CacheStorage.initialize();

    }


    public final void setupLudoButton() {
        ludoButton = findViewById(R.id.ludo);
        ludoButton.setOnClickListener(ludoClickListener);
    }

    /**
     * Resets the same editing state as the story entry in onOptionClick before opening the Ludo
     * game. Any exception from the launch is caught, so the click cannot crash the screen.
     */
    public View.OnClickListener ludoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PreferenceManager.editMode = false;
            PreferenceManager.getInstance().setSelection(null);
            EditorState.draftMode = true;
            EditorState.animationMode = false;
            PreferenceManager.editMode = false;
            PreferenceManager.getInstance().setSelection(null);

            // Open Ludo game
            try {
                Intent intent = new Intent(MainActivity.this, StartLudoGame.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Receives the loader's callbacks; every method is empty, so loading outcomes have no effect
     * on this screen.
     */
    public class ResultCallback implements LoadListener {

        @Override
        public void onSuccess(String msg) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFailure(String mgs) {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Returns once startLoading is called; outcomes reach ResultCallback, not the caller.
     */
    public final void loadFfmpegBinary() throws LoaderException {
        AbiChecker.getInstance(this).startLoading(new ResultCallback());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing normally, this starts PermisionActivity with NEW_TASK and
        // CLEAR_TASK, which finish every activity in this task, including this one, and make
        // PermisionActivity the root. EXCLUDE_FROM_RECENTS keeps that task out of the recent-apps
        // list.
        Intent intent = new Intent(this, PermisionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id, and ids that match no branch do nothing. Settings and
     * review clear both flags, draft and story set only draftMode, and more-apps sets only
     * animationMode.
     */
    public void onOptionClick(View v) {
        int id = v.getId();
        if (id == R.id.action_settings) {
            EditorState.animationMode = false;
            EditorState.draftMode = false;
            startActivity(new Intent(this, InstaGridRawSelect.class));
        } else if (id == R.id.action_draft) {
            EditorState.draftMode = true;
            EditorState.animationMode = false;
            // With a loaded interstitial, the callback is set before show so that both dismissal
            // and a failed show clear the ad, request the next one and then open the screen.
            // Without one, the next ad is requested and the screen opens at once.
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An interstitial can be shown only once, so the reference is cleared
                        // before a replacement is loaded.
                        AdManager.interstitialAd = null;
                        AdManager.loadDraftAd(MainActivity.this);
                        MainActivity.this.startActivity(new Intent(MainActivity.this, DisplayAlbumActivity.class));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AdManager.interstitialAd = null;
                        AdManager.loadDraftAd(MainActivity.this);
                        MainActivity.this.startActivity(new Intent(MainActivity.this, DisplayAlbumActivity.class));
                    }
                });
                // The target screen opens only from the callback, after the ad closes or fails to
                // show.
                AdManager.interstitialAd.show(this);
            } else {
                AdManager.loadDraftAd(this);
                startActivity(new Intent(this, DisplayAlbumActivity.class));
            }
        } else if (id == R.id.action_review) {
            EditorState.draftMode = false;
            EditorState.animationMode = false;
            // Same ad-then-launch pattern as the draft branch, reloading through loadReviewAd
            // before opening PvsAlbumViewActivity.
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdManager.interstitialAd = null;
                        AdManager.loadReviewAd(MainActivity.this);
                        MainActivity.this.startActivity(new Intent(MainActivity.this, PvsAlbumViewActivity.class));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AdManager.interstitialAd = null;
                        AdManager.loadReviewAd(MainActivity.this);
                        MainActivity.this.startActivity(new Intent(MainActivity.this, PvsAlbumViewActivity.class));
                    }
                });
                AdManager.interstitialAd.show(this);
            } else {
                AdManager.loadReviewAd(this);
                startActivity(new Intent(this, PvsAlbumViewActivity.class));
            }
        } else if (id == R.id.action_mystory) {
            PreferenceManager.editMode = false;
            PreferenceManager.getInstance().setSelection(null);
            EditorState.draftMode = true;
            EditorState.animationMode = false;
            PreferenceManager.editMode = false;
            PreferenceManager.getInstance().setSelection(null);
            // Same pattern again; LaunchHelper.onLaunched runs after the story screen is started
            // on every path.
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdManager.interstitialAd = null;
                        AdManager.loadStoryAd(MainActivity.this);
                        MainActivity.this.startActivity(new Intent(MainActivity.this, PvsSelectImageActivity.class));
                        LaunchHelper.onLaunched(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AdManager.interstitialAd = null;
                        AdManager.loadStoryAd(MainActivity.this);
                        MainActivity.this.startActivity(new Intent(MainActivity.this, PvsSelectImageActivity.class));
                        LaunchHelper.onLaunched(MainActivity.this);
                    }
                });
                AdManager.interstitialAd.show(this);
            } else {
                AdManager.loadStoryAd(this);
                startActivity(new Intent(this, PvsSelectImageActivity.class));
                LaunchHelper.onLaunched(this);
            }
        } else if (id == R.id.action_moreapps) {
            // No ad is involved here or in the settings branch; the screen opens directly.
            EditorState.animationMode = true;
            EditorState.draftMode = false;
            startActivity(new Intent(this, InstaFrameRawSelect.class));
        }
    }
}
