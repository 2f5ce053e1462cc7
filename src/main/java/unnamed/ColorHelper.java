package unnamed;

import android.content.Context;

/** The brush-type row's name for ColorResolver. */
public class ColorHelper {

    public static int getColor(Context context, int colorRes) {
        return ColorResolver.getColor(context, colorRes);
    }
}
