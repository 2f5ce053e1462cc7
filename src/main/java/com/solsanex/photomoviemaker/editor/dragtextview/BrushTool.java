/*
 * Holds the shared state of a brush (colour, 0 to 1 opacity, width and brush or eraser mode) and
 * keeps one anti-aliased Paint in step with it. Subclasses do the stroke drawing through the
 * abstract stroke, draw and copy methods.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class BrushTool {
	public Paint paint;

	private int color;
	private float alpha;
	private float width;

	public enum BrushMode {
		BRUSH,
		ERASER
	}

	private BrushMode mode;

	public BrushTool() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);

		setMode(BrushMode.BRUSH);
		// Width is only stored here and is not passed to the Paint.
		setWidth(20);
		setAlpha(1);
		setColor(Color.BLACK);
	}

	public int getColor() {
		return color;
	}

	public float getAlpha() {
		return alpha;
	}

	public Paint getPaint() {
		return paint;
	}

	public float getWidth() {
		return width;
	}

	public BrushMode getMode() {
		return mode;
	}

	public void setColor(int color) {
		this.color = color;

		paint.setColor(color);
		// Paint.setColor also sets alpha from the colour's alpha byte, so the stored opacity is
		// applied again after it.
		setAlpha(getAlpha());
	}

	public void setAlpha(float alpha) {
		// Clamped to 0..1, then scaled to 0..255: 0.5 becomes round(127.5) = 128, and 1.7 becomes
		// 255.
		alpha = Math.max(0, Math.min(1, alpha));
		this.alpha = alpha;

		paint.setAlpha(Math.round(alpha * 0xFF));
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setMode(BrushMode mode) {
		this.mode = mode;

		if (mode == BrushMode.ERASER) {
			// DST_OUT removes what lies under the stroke instead of painting colour, which makes
			// the brush erase.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		} else {
			paint.setXfermode(null);
		}
	}

	public abstract void strokeStart(float x, float y, Canvas canvas);
	public abstract void strokeMove(float x, float y, Canvas canvas);
	public abstract void strokeEnd(float x, float y, Bitmap bitmap, Canvas canvas);
	public abstract void draw(Canvas canvas);

	public abstract BrushTool copy();
}
