/*
 * Takes the photos picked in the inherited theme tab screen, turns their URIs into strings and
 * opens PhotoEditorActivity3 with them under the "uris" extra. When an interstitial ad is loaded,
 * it is shown first. Whether the ad is dismissed, fails to show or was never loaded, a fresh ad
 * load is requested and the editor opens, so the picked photos always reach it. On creation the
 * picker is capped at nine images and its editor and nav views are tinted.
 */
package com.solsanex.photomoviemaker.tovideo.schedular;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.ThemeTabActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.PhotoEditorActivity3;

public class InstaGridRawSelect extends ThemeTabActivity {

    @Override
    public void onPhotosChosen(final List<Uri> list) {
        // The list is final so the ad callbacks below can still read it after this method returns;
        // an empty pick gives an empty extra rather than a missing one.
        final ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            uris.add(list.get(i).toString());
        }

        if (AdManager.interstitialAd != null) {
            // The callback is set before show so that dismissal or failure is caught. Both paths
            // drop the used ad, since an interstitial shows once, then queue the next load and
            // navigate.
            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AdManager.interstitialAd = null;
                    AdManager.loadAd(InstaGridRawSelect.this);

                    Intent intent = new Intent(InstaGridRawSelect.this, PhotoEditorActivity3.class);
                    intent.putStringArrayListExtra("uris", uris);
                    startActivity(intent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd = null;
                    AdManager.loadAd(InstaGridRawSelect.this);

                    Intent intent = new Intent(InstaGridRawSelect.this, PhotoEditorActivity3.class);
                    intent.putStringArrayListExtra("uris", uris);
                    startActivity(intent);
                }
            });
            AdManager.interstitialAd.show(InstaGridRawSelect.this);
        } else {
            AdManager.loadAd(InstaGridRawSelect.this);

            Intent intent = new Intent(this, PhotoEditorActivity3.class);
            intent.putStringArrayListExtra("uris", uris);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nine is the most photos the inherited picker lets the user choose on this screen.
        setMaxImages(9);
        tintEditorViews(R.color.colbltrns);
        tintNavViews(R.color.editordrkblk);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
