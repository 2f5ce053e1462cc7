package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Fills a screen's native ad slot. The ads stand-in serves no native ad, so the slot and its
 * "ad loading" text are hidden and the screen keeps its room for its own views.
 */
public class NativeAdHelper {

    public static void loadNativeAd(Activity activity, FrameLayout container, TextView loadingText) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
    }

    public static void loadNativeAd(Activity activity, FrameLayout container) {
        loadNativeAd(activity, container, null);
    }

    public static void populate(Activity activity, FrameLayout container) {
        loadNativeAd(activity, container, null);
    }

    public static void show(Activity activity, FrameLayout container, TextView loadingText) {
        loadNativeAd(activity, container, loadingText);
    }
}
