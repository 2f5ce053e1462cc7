/*
 * Draws the ImageView's picture, clipped to rounded corners when fillet is set, then strokes an
 * optional border on top whose corners match the clip. The setters only store values or configure
 * the shared borderPaint, so a change shows on the next redraw.
 */
package com.solsanex.photomoviemaker.tovideo.jsonobject;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A thumbnail cell of the thumbnail strip: the picture, optionally with rounded corners ("fillet"),
 * and a coloured border when selected (drawn with a soft glow when the effect is on).
 */
public class PhotoEditorFrameVw extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBorder;
    private boolean fillet;
    private boolean effect;
    private float effectRadius;

    public PhotoEditorFrameVw(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setFilletState(boolean fillet) {
        this.fillet = fillet;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
    }

    public void setEffect(boolean effect, float radius) {
        this.effect = effect;
        this.effectRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is an eighth of the shorter side, e.g. 160x120 gives 15. It is 0 when
        // fillet is off, which makes the border below a plain rectangle.
        float corner = fillet ? Math.min(getWidth(), getHeight()) / 8f : 0f;
        if (fillet) {
            Path clip = new Path();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), corner, corner, Path.Direction.CW);
            // save/restore limits the clip to the picture alone, so the border drawn afterwards is
            // not cut by it.
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (showBorder) {
            // A stroke is centred on its path, so the rect is inset by half the width. With width
            // 8 the rect spans 4 to width-4, keeping the whole line inside the view.
            float half = borderPaint.getStrokeWidth() / 2f;
            // The glow is a shadow in the border's own colour with no offset, and its blur is
            // capped at 25. Radius 0 removes the shadow layer, clearing any glow left on the paint
            // by an earlier draw.
            borderPaint.setShadowLayer(effect ? Math.min(effectRadius, 25f) : 0f, 0f, 0f, borderPaint.getColor());
            canvas.drawRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), corner, corner, borderPaint);
        }
    }
}
