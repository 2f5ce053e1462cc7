/*
 * Photo picker used before the photo editor: it allows up to four images in a four-column grid and
 * tints the picker's views. Once photos are chosen, their URIs are turned into strings and sent to
 * PhotoEditorActivity2 under the "uris" extra. If an interstitial ad is loaded it is shown first,
 * and the editor opens only when the ad is dismissed or fails to show. In every branch the shared
 * ad slot is reloaded, so an ad can be ready for the next pick.
 */
package com.solsanex.photomoviemaker.video.animation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.ThemeTabActivity;
import unnamed.PhotoEditorActivity2;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;

public class InstaFrameRawSelect extends ThemeTabActivity {
    @Override
    public void onPhotosChosen(final List<Uri> list) {
        // URIs are stored as strings because putStringArrayListExtra carries only String lists.
        final ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.get(i).toString());
        }
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The shown ad is cleared before loading the next one, so the same ad object
                    // is not shown twice.
                    AdManager.interstitialAd = null;
                    AdManager.loadAd(InstaFrameRawSelect.this);
                    Intent intent = new Intent(InstaFrameRawSelect.this, PhotoEditorActivity2.class);
                    intent.putStringArrayListExtra("uris", arrayList);
                    InstaFrameRawSelect.this.startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd = null;
                    AdManager.loadAd(InstaFrameRawSelect.this);
                    Intent intent = new Intent(InstaFrameRawSelect.this, PhotoEditorActivity2.class);
                    intent.putStringArrayListExtra("uris", arrayList);
                    InstaFrameRawSelect.this.startActivity(intent);
                }
            });
            AdManager.interstitialAd.show(InstaFrameRawSelect.this);
            // Returns here so the editor is started only from the ad callback, not a second time
            // below.
            return;
        }
        // No ad was ready, so one is requested for next time and the editor opens at once.
        AdManager.loadAd(InstaFrameRawSelect.this);
        Intent intent = new Intent(this, PhotoEditorActivity2.class);
        intent.putStringArrayListExtra("uris", arrayList);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // At most four photos can be picked, shown in four grid columns.
        setMaxImages(4);
        setGridColumns(4);
        tintEditorViews(R.color.colbltrns);
        tintNavViews(R.color.editordrkblk);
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
