/*
 * Holds the settings that a renderer reads for one frame resource. It only stores values, and its
 * setters do no checking. It starts at full alpha, with contrast and saturation of 1 and every
 * other value at 0.
 */
package unnamed;

import android.content.Context;

/** What BitmapRenderer draws for a frame resource: colour, alpha, corner radius, width, tone, blur. */
public class RenderConfig {
    public Context context;
    /**
     * The resource to draw; null until setSource is called.
     */
    public AssetSource.ItemSource source;
    public int alpha = 255;
    public int radius;
    public int color;
    public float brightness;
    public float contrast = 1f;
    public float saturation = 1f;
    public int offset;
    public int blur;

    public RenderConfig(Context context) {
        this.context = context;
    }

    public void setSource(AssetSource.ItemSource source) { this.source = source; }
    public void setAlpha(int alpha) { this.alpha = alpha; }
    public void setRadius(int radius) { this.radius = radius; }
    public void setColor(int color) { this.color = color; }
    public void setBrightness(float brightness) { this.brightness = brightness; }
    public void setContrast(float contrast) { this.contrast = contrast; }
    public void setSaturation(float saturation) { this.saturation = saturation; }
    public void setOffset(int offset) { this.offset = offset; }
    public void setBlur(int blur) { this.blur = blur; }
}
