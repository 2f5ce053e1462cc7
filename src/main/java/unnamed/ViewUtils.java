package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

/** View geometry helpers for the photo editor. */
public class ViewUtils {

    /** Places the view's top-left corner at the screen point (x, y), as getViewRect gives it. */
    public static void setPositionOnScreen(View view, int x, int y) {
        int[] parent = new int[2];
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).getLocationOnScreen(parent);
        }
        view.setX(x - parent[0]);
        view.setY(y - parent[1]);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The view's bounds in screen coordinates. */
    public static Rect getViewRect(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }

    public static Rect getBounds(View view) {
        return getViewRect(view);
    }
}
