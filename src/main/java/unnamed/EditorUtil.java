package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Screen helpers of the collage editors, and their event log.
 */
public class EditorUtil
{
    public static void track(String event)
    {
        Log.d("EditorUtil", event);
    }

    /** True on tall screens (height at least twice the width), which get more room around the collage. */
    public static boolean needsExtraSpace(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels >= 2 * dm.widthPixels;
    }
}
