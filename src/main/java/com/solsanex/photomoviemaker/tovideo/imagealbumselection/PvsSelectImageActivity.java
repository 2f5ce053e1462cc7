/*
 * Multi-photo picker built on InstaMovieMakerActivity that turns chosen content Uris into file
 * paths and hands them to SelectImageActivity. onCreate stores this activity in the static
 * instance, resets the shared static selectedImages list, and creates the FileResolver.
 * onPhotosChosen resolves the paths, then shows a ready interstitial and navigates from its
 * callback, or navigates at once if no ad is loaded. Every path ends with a request to load the
 * next interstitial.
 */
package com.solsanex.photomoviemaker.tovideo.imagealbumselection;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.schedular.InstaMovieMakerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.ImageSelection;
import com.solsanex.photomoviemaker.FileResolver;

public class PvsSelectImageActivity extends InstaMovieMakerActivity {

    /**
     * Assigned in onCreate; getPathFromUri queries through it, so it works only after onCreate has
     * run.
     */
    public static Activity instance;

    public FileResolver pathResolver;

    /**
     * Shared with other screens (EditorBrushRawSelect appends to it); replaced with an empty list
     * each time this activity is created.
     */
    public static List<ImageSelection> selectedImages;

    /**
     * Reads the legacy "_data" column for the Uri and returns the first row's value, or null when
     * the cursor has no rows. Only the pre-API-29 branch of onPhotosChosen calls it.
     */
    public String getPathFromUri(Uri uri) {
        Cursor query = instance.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        String path = null;
        if (query.moveToFirst()) {
            path = query.getString(query.getColumnIndexOrThrow("_data"));
        }
        query.close();
        return path;
    }

    @Override // com.solsanex.photomoviemaker.tovideo.schedular.InstaMovieMakerActivity
    public void onPhotosChosen(List<Uri> list) {
        // Paths stay in the order the Uris were chosen; an entry can be null when getPathFromUri
        // finds no row.
        ArrayList arrayList = new ArrayList();
        // On API 29 and up, paths come from FileResolver instead of the "_data" column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(this.pathResolver.resolve(list.get(i)));
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(getPathFromUri(list.get(i)));
            }
        }
        if (AdManager.interstitialAd != null) {
            // The callback is set before show so that dismissal and a failure to show both go on
            // to the next screen. The reference is cleared because an interstitial object can be
            // shown only once.
            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdDismissedFullScreenContent() {
                    AdManager.interstitialAd = null;
                    AdManager.loadInterstitial(PvsSelectImageActivity.this);
                    Intent intent = new Intent(PvsSelectImageActivity.this, SelectImageActivity.class);
                    intent.putStringArrayListExtra("uris", arrayList);
                    PvsSelectImageActivity.this.startActivity(intent);
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd = null;
                    AdManager.loadInterstitial(PvsSelectImageActivity.this);
                    Intent intent = new Intent(PvsSelectImageActivity.this, SelectImageActivity.class);
                    intent.putStringArrayListExtra("uris", arrayList);
                    PvsSelectImageActivity.this.startActivity(intent);
                }
            });
            AdManager.interstitialAd.show(this);
            // Returning here leaves navigation to the ad callback, so SelectImageActivity is not
            // opened twice.
            return;
        }
        // No ad was ready: start loading one for the next pick and navigate straight away.
        AdManager.loadInterstitial(this);
        Intent intent = new Intent(this, SelectImageActivity.class);
        intent.putStringArrayListExtra("uris", arrayList);
        startActivity(intent);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setMaxCount(100);
        instance = this;
        // Fresh list on every creation, dropping images added by earlier screens.
        selectedImages = new ArrayList();
        this.pathResolver = new FileResolver(this);
        setBackgroundColors(R.color.colbltrns);
        setNavColor(R.color.editordrkblk);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
    }
}
