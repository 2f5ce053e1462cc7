package unnamed;

import android.graphics.Color;

/** The colour strip's colours: white, black and 18 hues round the colour wheel. */
public class ColorPalette {

    public static final int colorCount = 20;

    public static int getColor(int index) {
        if (index == 0) {
            return Color.WHITE;
        }
        if (index == 1) {
            return Color.BLACK;
        }
        return Color.HSVToColor(new float[]{(index - 2) * 20f, 1f, 1f});
    }
}
