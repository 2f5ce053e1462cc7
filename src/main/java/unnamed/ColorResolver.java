package unnamed;

import android.content.Context;

/** Resolves a colour resource against the context's theme. */
public class ColorResolver {

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
