/*
 * Draws a bitmap through a BitmapShader inside a path, or inside the whole view when no path is
 * set. The bitmap is scaled to cover the view and then moved by userMatrix. Each touch goes both
 * to a scale detector, which zooms userMatrix, and to a handler that pans with one finger. The
 * handler tells a tap from a drag by a 10-pixel slop and times a 500 ms long press with a posted
 * runnable. drowRectangle marks the selected cell: it turns on panning and the frame, and turns a
 * tap into onPhotoTouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One photo cell of a collage. The photo fills the cell (centre crop) and is clipped to the cell's
 * polygon path, with rounded corners, an optional mask image and a shadow. The user pans it with
 * one finger and zooms it with two. A tap selects the cell (onPhotoSelected) or, on the selected
 * cell, asks for its tools (onPhotoTouched); a long press on the selected cell with long click
 * enabled arms a swap (onPhotoLongPressed).
 */
public class PhotoView extends ImageView
{
    public interface TouchListener
    {
        void onPhotoTouched(int index);

        void onPhotoSelected(int index);
    }

    public interface LongClickListener
    {
        void onPhotoLongPressed(int index);
    }

    public TouchListener touchListener;
    public LongClickListener longClickListener;
    public Bitmap bitmap;
    public Bitmap mask;
    public Path path;
    public int index;
    public int radius;
    public int rotationDegree;
    public int padding;
    public float border = 4.0f;
    public boolean fitToScreen;
    public boolean canCorner = true;
    public boolean showFrame = true;
    public boolean usingShadow;
    public boolean isLongclick = true;
    public Boolean longclickEnable = Boolean.FALSE;
    public Boolean drowRectangle = Boolean.FALSE;
    /**
     * The user's pan and zoom in view pixels, applied after the centre-crop fit in drawMatrix;
     * refresh clears it, and so does setBitmap with reset.
     */
    public Matrix userMatrix = new Matrix();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ScaleGestureDetector scaleDetector;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public long downTime;
    /**
     * Set once a one-finger drag passes the slop or a pinch scales; a moved gesture never counts
     * as a tap.
     */
    public boolean moved;
    /**
     * Set when the long-press runnable fires, whether or not it reported, so the lift that follows
     * is not taken as a tap.
     */
    public boolean longPressDone;
    public Runnable longPress = new Runnable()
    {
        @Override
        public void run()
        {
            longPressDone = true;
            // Reports only while both long-click flags are true and a listener is set.
            if (isLongclick && longclickEnable && longClickListener != null)
            {
                longClickListener.onPhotoLongPressed(index);
            }
        }
    };

    public PhotoView(Context context)
    {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(6f);
        framePaint.setColor(Color.rgb(0, 150, 255));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                // The zoom is added on top of any pan already in userMatrix, around the pinch
                // focus, and it runs whether or not the cell is selected.
                userMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                moved = true;
                invalidate();
                return true;
            }
        });
    }

    public void setFitToScreen(boolean fitToScreen)
    {
        this.fitToScreen = fitToScreen;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setCustomeLongClickListener(LongClickListener listener)
    {
        this.longClickListener = listener;
    }

    public void setCornerRadius(int radius)
    {
        this.radius = radius;
        // Redraws at once, whereas setMask, setPath and the shadow and corner flags take effect
        // only at the next redraw.
        invalidate();
    }

    public void setRadius(int radius)
    {
        setCornerRadius(radius);
    }

    public void setMask(Bitmap mask)
    {
        this.mask = mask;
    }

    public void setIsCanCorner(boolean canCorner)
    {
        this.canCorner = canCorner;
    }

    public void setIsShowFrame(boolean showFrame)
    {
        this.showFrame = showFrame;
    }

    public void setPath(Path path)
    {
        // The path is kept by reference and copied at each draw, so later changes to the caller's
        // path show at the next redraw.
        this.path = path;
    }

    /** The cell changed size: the user's pan and zoom start again. */
    public void refresh()
    {
        userMatrix.reset();
        invalidate();
    }

    public void setRotationDegree(int degree)
    {
        this.rotationDegree = degree;
        // Also rotates the whole view through the platform rotation property, which turns the
        // photo, the clip and the frame together.
        setRotation(degree);
    }

    public void setIsUsingShadow(boolean usingShadow)
    {
        this.usingShadow = usingShadow;
    }

    public void setChangePadding(int padding)
    {
        this.padding = padding;
    }

    public void setIsLongclick(boolean isLongclick)
    {
        this.isLongclick = isLongclick;
    }

    public void setlongclickEnable(Boolean enable)
    {
        this.longclickEnable = enable;
    }

    public Boolean getDrowRectangle()
    {
        return drowRectangle;
    }

    public void setDrowRectangle(Boolean draw)
    {
        this.drowRectangle = draw;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap)
    {
        // Replaces the photo without passing it to ImageView and without touching userMatrix, so
        // only onDraw shows it.
        this.bitmap = bitmap;
        invalidate();
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    /** Shows a new photo and keeps the user's pan and zoom; null keeps the photo shown. */
    public void setImageBitmapWithStatKeep(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            this.bitmap = bitmap;
        }
        invalidate();
    }

    /** Shows a new photo; with reset the user's pan and zoom start again. */
    public void setBitmap(Bitmap bitmap, boolean reset)
    {
        if (reset)
        {
            userMatrix.reset();
        }
        setImageBitmapWithStatKeep(bitmap);
    }

    public void resetImageBitmap(Bitmap bitmap, boolean reset)
    {
        setBitmap(bitmap, reset);
    }

    public void setBitmapWithBorder(Bitmap bitmap, boolean reset, Matrix matrix, float border)
    {
        this.border = border;
        if (matrix != null)
        {
            // A given matrix replaces the pan and zoom, so the reset flag is then ignored to keep
            // it from being cleared again.
            userMatrix.set(matrix);
        }
        setBitmap(bitmap, reset && matrix == null);
    }

    public void recycle()
    {
        bitmap = null;
        mask = null;
    }

    /** Centre-crop matrix of the photo in this cell, then the user's pan and zoom. */
    public Matrix drawMatrix()
    {
        Matrix m = new Matrix();
        float w = getWidth(), h = getHeight();
        // The larger ratio makes the photo cover the cell. For example, a 400x200 photo in a
        // 200x200 cell gives s = max(0.5, 1) = 1, and the translate below shifts it by (200 - 400)
        // / 2 = -100 to centre it. onDraw calls this only after checking that a bitmap is set.
        float s = Math.max(w / bitmap.getWidth(), h / bitmap.getHeight());
        m.postScale(s, s);
        m.postTranslate((w - bitmap.getWidth() * s) / 2f, (h - bitmap.getHeight() * s) / 2f);
        m.postConcat(userMatrix);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0)
        {
            return;
        }
        // The stored path is copied so that drawing never changes it.
        Path shape = path != null ? new Path(path) : new Path();
        if (path == null)
        {
            shape.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        }
        // CLAMP repeats the photo's edge pixels wherever panning or zooming out leaves part of the
        // shape uncovered.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(drawMatrix());
        paint.setShader(shader);
        // Rounds every corner of the polygon with this radius; the frame reuses the same effect so
        // that it follows the rounded outline.
        paint.setPathEffect(canCorner && radius > 0 ? new CornerPathEffect(radius) : null);
        if (usingShadow)
        {
            // The shadow's blur radius is the padding value.
            paint.setShadowLayer(padding, 0, 0, Color.argb(160, 0, 0, 0));
        }
        else
        {
            paint.clearShadowLayer();
        }
        if (mask != null)
        {
            // The offscreen layer lets DST_IN keep the drawn photo only where the mask, stretched
            // over the view, is opaque, without cutting into what lies behind the view.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawPath(shape, paint);
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, new RectF(0, 0, getWidth(), getHeight()), maskPaint);
            canvas.restoreToCount(layer);
        }
        else
        {
            canvas.drawPath(shape, paint);
        }
        if (drowRectangle && showFrame)
        {
            framePaint.setPathEffect(paint.getPathEffect());
            canvas.drawPath(shape, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The scale detector sees every event first, so a pinch is tracked even while the switch
        // below handles the same events.
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = x;
                lastY = downY = y;
                moved = false;
                longPressDone = false;
                // The long press fires after 500 ms unless a drag past the slop, a lift or a
                // cancel removes it first.
                postDelayed(longPress, 500);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress())
                {
                    // More than 10 pixels on either axis from the down point makes the gesture a
                    // drag; for example, a finger at x = 112 after going down at x = 100 has moved
                    // 12 and cancels the long press.
                    if (Math.abs(x - downX) > 10 || Math.abs(y - downY) > 10)
                    {
                        moved = true;
                        removeCallbacks(longPress);
                    }
                    // Only the selected cell pans, by the delta from the previous event; for
                    // example, a move from x = 150 to x = 155 shifts the photo 5 pixels right.
                    if (moved && drowRectangle)
                    {
                        userMatrix.postTranslate(x - lastX, y - lastY);
                        invalidate();
                    }
                }
                // The last position is updated on every move, pinches included, so panning resumes
                // from the current finger without a jump.
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                // A tap is a lift with no drag, no pinch and no fired long press; on the selected
                // cell it asks for tools, and on any other cell it selects.
                if (!moved && !longPressDone && touchListener != null)
                {
                    if (drowRectangle)
                    {
                        touchListener.onPhotoTouched(index);
                    }
                    else
                    {
                        touchListener.onPhotoSelected(index);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                return true;
            default:
                // Every other action is consumed too, so this view keeps the whole gesture, extra
                // fingers included.
                return true;
        }
    }
}
