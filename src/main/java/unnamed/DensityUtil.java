/*
 * Converts between dp and pixels using the display density from the context's resources, and reads
 * the screen size in pixels or dp. dpToPx gives the same result as dip2px.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/pixel conversions and screen sizes.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; at density
        // 2.75, 25 dp gives 68.75 + 0.5, which becomes 69.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidth(context));
    }

    public static int getScreenHeightDp(Context context) {
        return px2dip(context, getScreenHeight(context));
    }

    /** Height of the sticker panel: 180 dp, or a third of the screen when that is less. */
    public static int getPanelHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // At density 3 on a 1920 px tall screen, this compares 540 px with 640 px and returns 540.
        return Math.min(dip2px(context, 180), dm.heightPixels / 3);
    }
}
