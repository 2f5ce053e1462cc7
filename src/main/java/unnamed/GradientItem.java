package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

/**
 * A two-colour gradient background item. Shape 1 is a radial gradient, 0 a linear one along the
 * orientation.
 */
public class GradientItem extends AssetSource {

    public int[] gradientColors;
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    public int shape;

    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public GradientDrawable getGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable(orientation, gradientColors);
        if (shape == 1) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            drawable.setGradientRadius(600);
        }
        return drawable;
    }

    /** The icon: the asset icon when there is one, else the gradient drawn small. */
    @Override
    public Bitmap getBitmap() {
        Bitmap icon = super.getBitmap();
        if (icon != null) {
            return icon;
        }
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        GradientDrawable drawable = getGradientDrawable();
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
