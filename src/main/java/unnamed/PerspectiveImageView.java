/*
 * Shows an image scaled into a centered rectangle and warped by a horizontal and a vertical
 * perspective factor, with the view outside that rectangle darkened and a 4x4 grid drawn over it.
 * setImage and onSizeChanged recompute imageRectInView and the mask path through updateMask; the
 * other setters only store values and invalidate. onDraw maps the image's corners onto
 * perspectiveQuad of imageRectInView, while perspectiveWarp applies the same quad to the full-size
 * bitmap to produce the output of getPerspectiveCorrectedImage.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Control used for adjusting the Perspective of an Image
 */
public class PerspectiveImageView
        extends View
{
    public Bitmap image;

    /**
     * Recomputed only by updateMask; an empty rectangle while no image is set.
     */
    public RectF imageRectInView = new RectF();

    public int effectiveRegionGridLineColor = Color.WHITE;
    public float effectiveRegionGridLineWidth = 2; // pixels

    /**
     * Fractions of the image's width and height; the sign only picks which edge is widened and 0
     * leaves that axis unwarped.
     */
    public float horizontalPerspectiveFactor;
    public float verticalPerspectiveFactor;

    public Path innerPath = new Path();
    public int inEffectiveRegionColor = Color.BLACK;
    public float inEffectiveRegionOpacity = 0.5f;
    /**
     * Whole view minus the image rectangle, filled with the mask color in drawGridLines.
     */
    public Path outerPath = new Path();
    public Paint maskPaint = new Paint();

    public PerspectiveImageView(Context context)
    {
        super(context);
        initPaints();
    }

    /**
     * @param sourceBitmap The bitmap that needs to be warped
     * @param horizontalFactor The horizontal perspective factor of the bitmap
     * @param verticalFactor The vertical perspective factor of the bitmap
     * @return New Bitmap that is the warped form of the source bitmap based on the provided perspective factors
     */
    public static Bitmap perspectiveWarp(Bitmap sourceBitmap, float horizontalFactor, float verticalFactor)
    {
        RectF sourceBitmapRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        Bitmap returnBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setDither(true);
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(imageCorners(sourceBitmap), 0, perspectiveQuad(sourceBitmapRect, horizontalFactor, verticalFactor), 0, 4);
        canvas.drawBitmap(sourceBitmap, matrix, paint);

        return returnBitmap;
    }

    /**
     * Corner order top-left, bottom-left, bottom-right, top-right must match perspectiveQuad point
     * for point.
     */
    public static float[] imageCorners(Bitmap image)
    {
        float w = image.getWidth();
        float h = image.getHeight();

        return new float[]
                {
                        0, 0, // top-left
                        0, h, // bottom-left
                        w, h, // bottom-right
                        w, 0 // top-right
                };
    }

    /**
     * Horizontal step keeps one side and pushes the other out by offset/2 and up and down by
     * offset, making that side taller; the vertical step then widens the top or bottom edge. Rect
     * (0,0,100,100) with 0.2 and 0 gives offset 20 and points (0,0), (0,100), (110,120),
     * (110,-20); both factors 0 take the else branches with zero offsets and return the
     * rectangle's own corners.
     */
    public static float[] perspectiveQuad(RectF sourceBitmapRect, float horizontalFactor, float verticalFactor)
    {
        float horizontalOffset = Math.abs(sourceBitmapRect.width() * horizontalFactor);
        float verticalOffset = Math.abs(sourceBitmapRect.height() * verticalFactor);

        float[] a;

        if (horizontalFactor > 0)
        {
            a = new float[]
                    {
                            sourceBitmapRect.left,                          sourceBitmapRect.top,
                            sourceBitmapRect.left,                          sourceBitmapRect.bottom,
                            sourceBitmapRect.right + horizontalOffset / 2,  sourceBitmapRect.bottom + horizontalOffset,
                            sourceBitmapRect.right + horizontalOffset / 2,  sourceBitmapRect.top - horizontalOffset
                    };
        }
        else
        {
            a = new float[]
                    {
                            sourceBitmapRect.left - horizontalOffset / 2,   sourceBitmapRect.top - horizontalOffset,
                            sourceBitmapRect.left - horizontalOffset / 2,   sourceBitmapRect.bottom + horizontalOffset,
                            sourceBitmapRect.right,                         sourceBitmapRect.bottom,
                            sourceBitmapRect.right,                         sourceBitmapRect.top
                    };
        }

        float[] b;

        if (verticalFactor > 0)
        {
            b = new float[]
                    {
                            a[0] - verticalOffset,  a[1] - verticalOffset / 2,
                            a[2],                   a[3],
                            a[4],                   a[5],
                            a[6] + verticalOffset,  a[7] - verticalOffset / 2
                    };
        }
        else
        {
            b = new float[]
                    {
                            a[0],                   a[1],
                            a[2] - verticalOffset,  a[3] + verticalOffset / 2,
                            a[4] + verticalOffset,  a[5] + verticalOffset / 2,
                            a[6],                   a[7]
                    };
        }

        return b;
    }

    /**
     * Scales by densityDpi / 160: at 480dpi, 1dp gives 3px.
     */
    public final int dpToPx(float dps)
    {
        return Math.round(dps * ((float)getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Fits the limiting dimension to 80% of the view, keeps the image's aspect ratio and centers
     * it. Example: view 1000x500, image 400x400: view ratio 2 exceeds image ratio 1, so height
     * 400, width 400, left 300, top 50.
     */
    public final RectF computeImageRect()
    {
        if (image == null)
            return new RectF(); // no image yet

        int w = getWidth();
        int h = getHeight();

        float imageRatio = (float)image.getWidth() / (float)image.getHeight();
        float viewRatio = (float)w / (float)h;

        float imageDrawnWidth;
        float imageDrawnHeight;

        if (viewRatio > imageRatio)
        {
            // view is wider than image
            imageDrawnHeight = h * 0.8f; // 80%
            imageDrawnWidth = imageDrawnHeight * imageRatio;
        }
        else
        {
            // view is taller than image
            imageDrawnWidth = w * 0.8f; // 80%
            imageDrawnHeight = imageDrawnWidth / imageRatio;
        }

        float imageLeft = (w / 2f) - (imageDrawnWidth / 2f);
        float imageTop = (h / 2f) - (imageDrawnHeight / 2f);

        return new RectF(imageLeft, imageTop, imageLeft + imageDrawnWidth, imageTop + imageDrawnHeight);
    }

    /**
     * Darkens outerPath, then draws 5 horizontal and 5 vertical lines (n from 0 to 4) that border
     * and split the unwarped image rectangle into 4x4 cells; the grid follows imageRectInView, not
     * the warped quad.
     */
    public final void drawGridLines(Canvas canvas)
    {
        int origColor = maskPaint.getColor();
        int origAlpha = maskPaint.getAlpha();

        // draw effective region mask
        maskPaint.setColor(inEffectiveRegionColor);
        // Opacity 0.5 gives alpha 127.
        maskPaint.setAlpha((int)(inEffectiveRegionOpacity * 255));
        canvas.drawPath(outerPath, maskPaint);

        // draw grid lines
        float xIncrements = imageRectInView.width() / 4;
        float yIncrements = imageRectInView.height() / 4;

        maskPaint.setColor(effectiveRegionGridLineColor);
        maskPaint.setAlpha(255);
        maskPaint.setStrokeWidth(effectiveRegionGridLineWidth);
        for (int n = 0; n <= 4; n++)
        {
            float left = imageRectInView.left;
            float right = imageRectInView.right;
            float lineY = imageRectInView.top + (n * yIncrements);
            canvas.drawLine(left, lineY, right, lineY, maskPaint);

            float top = imageRectInView.top;
            float bottom = imageRectInView.bottom;
            float lineX = imageRectInView.left + (n * xIncrements);
            canvas.drawLine(lineX, top, lineX, bottom, maskPaint);
        }

        // revert paint to original color/alpha
        maskPaint.setColor(origColor);
        maskPaint.setAlpha(origAlpha);
    }

    public final void initPaints()
    {
        maskPaint.setFilterBitmap(true);
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        // Grid lines default to 1dp in pixels.
        setEffectiveRegionGridLineWidth(dpToPx(1));
    }

    public int getEffectiveRegionGridLineColor() {
        return effectiveRegionGridLineColor;
    }

    public float getEffectiveRegionGridLineWidth() {
        return effectiveRegionGridLineWidth;
    }

    public float getHorizontalPerspectiveFactor() {
        return horizontalPerspectiveFactor;
    }

    public RectF getImageRectInView() {
        return imageRectInView;
    }

    public int getInEffectiveRegionColor() {
        return inEffectiveRegionColor;
    }

    public float getInEffectiveRegionOpacity() {
        return inEffectiveRegionOpacity;
    }

    /**
     * Warps the original full-resolution bitmap, not the scaled version on screen, into a new
     * bitmap; null while no image is set.
     */
    public Bitmap getPerspectiveCorrectedImage()
    {
        if (image == null)
            return null;

        return perspectiveWarp(image, horizontalPerspectiveFactor, verticalPerspectiveFactor);
    }

    public float getVerticalPerspectiveFactor() {
        return verticalPerspectiveFactor;
    }

    public final void updateMask()
    {
        // compute destination rect for image
        imageRectInView = computeImageRect();

        innerPath = new Path();
        innerPath.addRect(imageRectInView, Path.Direction.CW);

        outerPath = new Path();
        outerPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // DIFFERENCE leaves the view area outside the image rectangle, the region the mask
        // darkens.
        outerPath.op(innerPath, Path.Op.DIFFERENCE);
    }

    public void setEffectiveRegionGridLineColor(int effectiveRegionGridLineColor)
    {
        this.effectiveRegionGridLineColor = effectiveRegionGridLineColor;
        invalidate();
    }

    public void setEffectiveRegionGridLineWidth(float effectiveRegionGridLineWidth)
    {
        this.effectiveRegionGridLineWidth = effectiveRegionGridLineWidth;
        invalidate();
    }

    /**
     * Factor setters only redraw; the image rectangle does not depend on the factors, so
     * updateMask is not needed.
     */
    public void setPerspectiveFactors(float horizontalPerspectiveFactor, float verticalPerspectiveFactor)
    {
        this.horizontalPerspectiveFactor = horizontalPerspectiveFactor;
        this.verticalPerspectiveFactor   = verticalPerspectiveFactor;
        invalidate();
    }

    public void setHorizontalPerspectiveFactor(float horizontalPerspectiveFactor) {
        this.horizontalPerspectiveFactor = horizontalPerspectiveFactor;
        invalidate();
    }

    public void setImage(Bitmap image)
    {
        this.image = image;
        updateMask();
        invalidate();
    }

    public void setInEffectiveRegionColor(int inEffectiveRegionColor)
    {
        this.inEffectiveRegionColor = inEffectiveRegionColor;
        invalidate();
    }

    public void setInEffectiveRegionOpacity(float inEffectiveRegionOpacity)
    {
        this.inEffectiveRegionOpacity = inEffectiveRegionOpacity;
        invalidate();
    }

    public void setVerticalPerspectiveFactor(float verticalPerspectiveFactor) {
        this.verticalPerspectiveFactor = verticalPerspectiveFactor;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (image != null)
        {
            // One matrix maps the bitmap's own pixel corners onto the quad around the on-screen
            // rectangle, scaling and warping in a single step; maskPaint's filter, anti-alias and
            // dither flags smooth the sampling.
            Matrix matrix = new Matrix();
            matrix.setPolyToPoly(imageCorners(image), 0, perspectiveQuad(imageRectInView, horizontalPerspectiveFactor, verticalPerspectiveFactor), 0, 4);
            canvas.drawBitmap(image, matrix, maskPaint);

            drawGridLines(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMask();
    }
}
