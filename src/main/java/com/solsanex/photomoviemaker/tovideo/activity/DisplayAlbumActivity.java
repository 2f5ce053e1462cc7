/*
 * Sets up the inherited image-selection screen with a count of 1, one grid column and tinted
 * backgrounds, then hands the chosen photo URIs to DraftActivity as strings under the "uris"
 * extra. If AdManager holds an interstitial ad, the ad is shown first and DraftActivity starts
 * only from its dismiss or show-failure callback. AdManager.interstitialAd is a shared static, so
 * clearing it here also affects PvsAlbumViewActivity.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.video.sticker.EditorSelectImageActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;

public class DisplayAlbumActivity extends EditorSelectImageActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setMaxCount(1);
        setGridColumns(1);
        tintEditorBackground(R.color.colbltrns);
        tintNavBackground(R.color.editordrkblk);
    }

    @Override
    public void onPhotosChosen(final List<Uri> uriList) {
        // Final so that the ad callbacks can capture it after this method returns.
        final ArrayList<String> uris = new ArrayList<>();

        // An empty selection does nothing: no ad, no reload and no navigation.
        if (uriList.size() > 0) {
            for (int i = 0; i < uriList.size(); i++) {
                uris.add(uriList.get(i).toString());
            }

            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the shared ad before requesting a new one keeps this used ad
                        // from being shown again.
                        AdManager.interstitialAd = null;
                        AdManager.requestNewAd(DisplayAlbumActivity.this);
                        Intent intent = new Intent(DisplayAlbumActivity.this, DraftActivity.class);
                        intent.putStringArrayListExtra("uris", uris);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show follows the same path as a dismissal, so the user still
                        // reaches DraftActivity.
                        AdManager.interstitialAd = null;
                        AdManager.requestNewAd(DisplayAlbumActivity.this);
                        Intent intent = new Intent(DisplayAlbumActivity.this, DraftActivity.class);
                        intent.putStringArrayListExtra("uris", uris);
                        startActivity(intent);
                    }
                });
                AdManager.interstitialAd.show(this);
            } else {
                // With no ad ready, a new one is requested for the next selection and navigation
                // happens at once.
                AdManager.requestNewAd(this);
                Intent intent = new Intent(this, DraftActivity.class);
                intent.putStringArrayListExtra("uris", uris);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
