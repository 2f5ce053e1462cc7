package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the one shared interstitial ad. Callers show it when it is not null, drop it, then ask for
 * the next one under one of many names; all of them are the same request. The ads stand-in serves
 * no ad, so the request leaves the field empty and callers take their "no ad ready" branch.
 */
public class AdManager {

    public static InterstitialAd interstitialAd;

    public static void loadInterstitial(Activity activity) {
        // No ad service is available, so no ad is ever loaded into interstitialAd.
    }

    public static void loadDraftAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadReviewAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadStoryAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void requestNewAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void preloadAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadSaveAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadLabelAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadStickerAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadInterstitialAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadBannerAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadFacebookBannerAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void reloadAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void reloadAfterSave(Activity activity) {
        loadInterstitial(activity);
    }

    public static void reloadAfterSticker(Activity activity) {
        loadInterstitial(activity);
    }

    public static void reloadAfterText(Activity activity) {
        loadInterstitial(activity);
    }
}
