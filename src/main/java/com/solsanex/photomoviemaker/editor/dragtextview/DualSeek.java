/*
 * SeekBar that paints its own flat track in draw, then calls the standard drawing, which puts the
 * thumb on top. The tint setters are overridden to keep the requested default colors in
 * progressColor and progressBackgroundColor. They hand transparent tints to the superclass, so the
 * built-in track is invisible. In both-side mode the fill runs from the track's center toward the
 * thumb and a dot marks the center; otherwise the fill runs from the left edge to the thumb.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DualSeek extends SeekBar {

	public Paint paint;
	public boolean useBothSideType = true;

	public int progressColor;
	public int progressBackgroundColor;
	public int trackHeight;
	
	public DualSeek(Context context, AttributeSet attr) {
		super(context, attr);
		initPaint();
	}
	
	public static int dpToPx(float dp, Context context) {
	    return Math.round(dp *(context.getResources().getDisplayMetrics().densityDpi / 160f));
	}
	
	public final void initPaint() {
	    paint = new Paint();
		paint.setAntiAlias(true);
		
		// set default color
		setProgressTintList(ColorStateList.valueOf(Color.YELLOW));
		setProgressBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
		
		// 2 dp, for example 6 px at 480 dpi.
		trackHeight = dpToPx(2, getContext());
	}
	
	 @Override    
     public void draw(Canvas canvas) {

		Drawable thumb = getThumb();
        Rect thumbRect = thumb.getBounds();
        
        // track rect
        float left = getPaddingLeft();
        // The track is centered vertically on the thumb and spans the width inside the padding.
        float top = thumbRect.centerY()  - trackHeight/2f;
        float right = getWidth() - getPaddingRight();
        float bottom = thumbRect.centerY() + trackHeight/2f;
        float centerXOfTrack = left + (right - left)/2;
        float centerYOfTrack = top + (bottom - top)/2; 
        
        // draw background
        paint.setColor(progressBackgroundColor);
        canvas.drawRect(left, top, right, bottom, paint);
        
        // draw progress
        float progressLeftX = 0;
        float progressRightX = 0;
        
        if(!useBothSideType) {
        	// need to go left to right
			progressLeftX = left;
			progressRightX = thumbRect.centerX() + getThumbOffset();
		} else {
			// Above half the max, the fill runs from the center to the thumb; otherwise it runs
			// from the thumb to the center. With max 100, progress 70 fills right of center, 30
			// fills left of it, and exactly 50 leaves no visible fill.
			if(getProgress() > getMax()/2f) { // right half
				progressLeftX = centerXOfTrack;
				progressRightX = thumbRect.centerX() + getThumbOffset();
			} else {
				progressLeftX = thumbRect.centerX() + getThumbOffset(); 
				progressRightX = centerXOfTrack;
			}
		}
		paint.setColor(progressColor);
		canvas.drawRect(progressLeftX, top, progressRightX, bottom, paint);
		if(useBothSideType) {
			// The dot's radius is 1.4 × track height, which is 2.8 dp for the default 2 dp track.
			canvas.drawCircle(centerXOfTrack, centerYOfTrack, 1.4f*trackHeight, paint);
		}
	    // Called last so the thumb is drawn over the custom track.
	    super.draw(canvas);
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
    }

    @Override
    public void setProgressBackgroundTintList(ColorStateList backgroundColor) {

		// Only the list's default color is kept; its per-state colors are not used.
		setProgressBackgroundColor(backgroundColor.getDefaultColor());
		
		super.setProgressBackgroundTintList(ColorStateList.valueOf(
       			Color.TRANSPARENT));
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    @Override
    public void setProgressTintList(ColorStateList progressColor) {
        
		setProgressColor(progressColor.getDefaultColor());
		
		super.setProgressTintList(ColorStateList.valueOf(
                Color.TRANSPARENT));

    }

    public void setUseBothSideType(boolean useBothSideType) {
        this.useBothSideType = useBothSideType;
    }
}
