// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd). No ad service runs
// here, so no instance is ever loaded: callers keep null and take their "no ad ready" branch.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
