package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose picture can be zoomed (1..max zoom) about a point and panned. The user's
 * transform is kept in scaleMatrix and shown as the image matrix; zoom and scroll steps are applied
 * at once.
 */
public class ImageZoomView extends ImageView {

    public Matrix scaleMatrix = new Matrix();
    public float maxZoom = 3f;

    public ImageZoomView(Context context) {
        super(context);
        init();
    }

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows the drawable with the given start matrix (identity when null) and zoom limit. */
    public void applyDrawable(Drawable drawable, boolean fitContainers, Matrix origMatrix, float maxZoom) {
        this.maxZoom = maxZoom;
        scaleMatrix = origMatrix == null ? new Matrix() : new Matrix(origMatrix);
        super.setImageDrawable(drawable);
        setImageMatrix(scaleMatrix);
        onDrawableChanged(drawable);
    }

    public void onDrawableChanged(Drawable drawable) {
    }

    public void onZoom(float scale) {
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public float getScale() {
        float[] values = new float[9];
        scaleMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void zoomTo(float scale, float durationMs) {
        zoomToPoint(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public void zoomToPoint(float scale, float x, float y) {
        float delta = scale / getScale();
        scaleMatrix.postScale(delta, delta, x, y);
        setImageMatrix(scaleMatrix);
        onZoom(getScale());
    }

    public void animateZoomToPoint(float scale, float x, float y, float durationMs) {
        zoomToPoint(scale, x, y);
    }

    public void panBy(float dx, float dy) {
        scaleMatrix.postTranslate(dx, dy);
        setImageMatrix(scaleMatrix);
    }

    public void scrollByAnimated(float dx, float dy, double durationMs) {
        panBy(dx, dy);
    }
}
