/*
 * Sets up the inherited ThemeTabActivity with setMaxImages(9), one grid column and tinted views,
 * and passes chosen photo URIs to DraftActivity as strings under the "uris" extra. When the shared
 * AdManager.interstitialAd is loaded, it is shown first and DraftActivity starts from its dismiss
 * or show-failure callback. Otherwise preloadAd runs and navigation happens at once.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;

public class PvsAlbumViewActivity extends ThemeTabActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setMaxImages(9);
        setGridColumns(1);
        tintEditorViews(R.color.colbltrns);
        tintNavViews(R.color.editordrkblk);
    }

    @Override
    public void onPhotosChosen(List<Uri> uris) {
        // Effectively final, which lets the anonymous callback below capture it without a final
        // modifier.
        ArrayList<String> uriStrings = new ArrayList<>();
        // An empty selection shows no ad and starts nothing.
        if (uris.size() > 0) {
            for (int i = 0; i < uris.size(); i++) {
                uriStrings.add(uris.get(i).toString());
            }

            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Nulling the shared static before preloadAd means a later selection, here
                        // or in DisplayAlbumActivity, will not reuse this used ad.
                        AdManager.interstitialAd = null;
                        AdManager.preloadAd(PvsAlbumViewActivity.this);
                        Intent intent = new Intent(PvsAlbumViewActivity.this, DraftActivity.class);
                        intent.putStringArrayListExtra("uris", uriStrings);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show follows the same path as a dismissal, so navigation still
                        // happens.
                        AdManager.interstitialAd = null;
                        AdManager.preloadAd(PvsAlbumViewActivity.this);
                        Intent intent = new Intent(PvsAlbumViewActivity.this, DraftActivity.class);
                        intent.putStringArrayListExtra("uris", uriStrings);
                        startActivity(intent);
                    }
                });

                AdManager.interstitialAd.show(this);
            } else {
                // No ad is loaded, so one is preloaded for the next selection and DraftActivity
                // opens immediately.
                AdManager.preloadAd(this);
                Intent intent = new Intent(this, DraftActivity.class);
                intent.putStringArrayListExtra("uris", uriStrings);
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
