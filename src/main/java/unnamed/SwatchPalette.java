package unnamed;

import android.graphics.Color;

/**
 * The editor's swatch palette: colour ids 0..25 map to white, three greys, black, then 21 hues
 * round the colour wheel. The second argument is the alpha (0..1).
 */
public class SwatchPalette {

    public static int getColor(int colorId, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        int rgb;
        if (colorId <= 0) {
            rgb = Color.WHITE;
        } else if (colorId <= 3) {
            int v = 255 - colorId * 64;
            rgb = Color.rgb(v, v, v);
        } else if (colorId == 4) {
            rgb = Color.BLACK;
        } else {
            rgb = Color.HSVToColor(new float[]{(colorId - 5) * 360f / 21f, 0.8f, 0.9f});
        }
        return (a << 24) | (rgb & 0xFFFFFF);
    }
}
