package unnamed;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPx(float dp, Context context) {
        return ViewUtils.dpToPx(dp, context);
    }
}
