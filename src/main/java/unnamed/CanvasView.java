/*
 * Paints a CropImageView's state, reading every value through CropImageView's static accessors
 * instead of keeping its own. Each frame draws the crop background first, then the image over it,
 * so the image always sits on top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.solsanex.photomoviemaker.editor.dragtextview.CropImageView;
import com.solsanex.photomoviemaker.editor.dragtextview.StateAnimator;

/**
 * Draws a CropImageView's state: the crop region background (colour or image) behind the crop
 * frame, then the image through its matrix, turned by the image rotation and mirrored by the flip
 * state about the image's own centre, as CropImageView.getCropRectOfImage expects.
 */
public class CanvasView extends View {

    public final CropImageView cropView;
    public final Paint backgroundPaint = new Paint();

    public CanvasView(CropImageView cropView, Context context) {
        super(context);
        this.cropView = cropView;
    }

    private static float flipX(int state) {
        return state == CropImageView.IMAGE_FLIP_STATE_HORIZONTAL ? -1f : 1f;
    }

    private static float flipY(int state) {
        return state == CropImageView.IMAGE_FLIP_STATE_VERTICAL ? -1f : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap image = CropImageView.getBitmapOf(cropView);
        // With no image, nothing is drawn, not even the crop background.
        if (image == null) {
            return;
        }
        float cx = CropImageView.getCenterXOf(cropView);
        float cy = CropImageView.getCenterYOf(cropView);
        // The background is drawn only while drawing is enabled; an image is stretched over the
        // crop rect, otherwise the colour fills it.
        if (CropImageView.isDrawingEnabledOf(cropView)) {
            RectF crop = cropView.getCropRect();
            Bitmap background = CropImageView.getCropBackgroundImageOf(cropView);
            if (background != null) {
                canvas.drawBitmap(background, null, crop, CropImageView.getPaintOf(cropView));
            } else {
                // backgroundPaint is shared across frames, so its colour is set again on each
                // draw.
                backgroundPaint.setColor(CropImageView.getCropBackgroundColorOf(cropView));
                canvas.drawRect(crop, backgroundPaint);
            }
        }
        StateAnimator flip = CropImageView.getFlipControllerOf(cropView);
        float sx = flipX(flip.getState());
        float sy = flipY(flip.getState());
        // While a flip animates, each sign is blended by flip.lerp from the previous state's value
        // toward the current one.
        if (flip.isAnimating()) {
            sx = flip.lerp(flipX(flip.getPreviousState()), sx);
            sy = flip.lerp(flipY(flip.getPreviousState()), sy);
        }
        // The bitmap's centre is mapped through the image matrix into view coordinates, so the
        // mirroring pivots on the image itself and not on the view.
        float[] mid = {image.getWidth() / 2f, image.getHeight() / 2f};
        CropImageView.getImageMatrixOf(cropView).mapPoints(mid);
        // save and restore keep the rotation and mirroring from affecting anything drawn later.
        canvas.save();
        canvas.rotate(CropImageView.getImageRotationOf(cropView), cx, cy);
        canvas.scale(sx, sy, mid[0], mid[1]);
        canvas.drawBitmap(image, CropImageView.getImageMatrixOf(cropView), CropImageView.getPaintOf(cropView));
        canvas.restore();
    }
}
