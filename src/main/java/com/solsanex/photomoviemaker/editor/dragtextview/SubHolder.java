/*
 * Horizontal value dial. A ValueScrollView holding a ValueDividerLineView strip scrolls under a
 * fixed vertical indicator at the center, and gradient shadows fade both edges. The dial covers
 * values from -value to +value, pixelsPerOneValue pixels apart, and setCurrentValue scrolls so
 * that the given value sits under the indicator. onMeasure lays out the strip, indicator and
 * shadows only when the given size changes. The scroll and divider views receive this holder in
 * their constructors.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.PerspectiveListener;
import unnamed.ValueDividerLineView;
import unnamed.ValueScrollView;

public class SubHolder extends FrameLayout {

	public View indicatorView;
	public View leftShadowView;
	public View rightShadowView;
	public ValueDividerLineView valueDividerLineView; 
	public ValueScrollView scroller;
	
	/**
	 * Runs after the FrameLayout constructor returns, so resources are available; 12 dp.
	 */
	public int pixelsPerOneValue = dpToPx(12);
	/**
	 * Half of the dial's range: the dial spans -value to +value.
	 */
	public float value = 45;

	public PerspectiveListener valueListener;
	
	// runtime data 
	public float currentValue = 0;
	
	// data computed
	public float scrollOffset;
	public int indicatorOffsetY;
	/**
	 * Negative start values can never equal a MeasureSpec size, so the first onMeasure always lays
	 * out.
	 */
	public int measuredWidth = -1103;
	public int measuredHeight = -1023;
	
	public SubHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	public float getCurrentValue() {
		return currentValue;
	}
	
	public int getPixelsPerOneValue() {
		return pixelsPerOneValue;
	}
	
	public HorizontalScrollView getScroller() {
		return scroller;
	}
	
	public float getValue() {
		return value;
	}
	
	public View getValueDividerLineView() {
		return valueDividerLineView;
	}

	public final int dpToPx(float dp) {
		// Truncates rather than rounds: 12 dp at 420 dpi is 31.5, which becomes 31 px.
		return (int) (dp * (getResources().getDisplayMetrics().densityDpi / 160f));
	}

	public int valueToScrollX(float value) {
		// With width 360, 12 px per value and value 45, scrollOffset is 540. So 0 maps to 540, -45
		// maps to 0, and 45 maps to 1080, the far end of the 1440 px strip.
		return Math.round(scrollOffset + pixelsPerOneValue*value);
	}
	
	public final void initViews(Context context) {
		
		scroller = new ValueScrollView(this, context);
		valueDividerLineView = new ValueDividerLineView(this, context);
		
		indicatorView = new View(context);
		leftShadowView = new View(context);
		rightShadowView = new View(context);
		
		scroller.setBackgroundColor(Color.TRANSPARENT);
		valueDividerLineView.setBackgroundColor(Color.TRANSPARENT);
		
		// The strip sits in a wrap-content row, so the width set in onMeasure sets the scroll
		// range.
		LinearLayout insideScroller = new LinearLayout(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 
				LayoutParams.MATCH_PARENT);
		insideScroller.setLayoutParams(params);
		insideScroller.setOrientation(LinearLayout.HORIZONTAL);
		
		insideScroller.addView(valueDividerLineView);
		scroller.addView(insideScroller);
		
		addView(scroller);
		addView(indicatorView);
		addView(leftShadowView);
		addView(rightShadowView);
		
		// mirror the right shadow
		rightShadowView.setRotation(180);
		
		// Black is used only when the inflating attributes set no background. The
		// setBackgroundColor override also recolors the shadows.
		if(getBackground() == null) {
			setBackgroundColor(Color.BLACK);
		}
		
		setCurrentValueIndicatorColor(Color.YELLOW);
				
	}
	
	@Override
	public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int widthMeasure = MeasureSpec.getSize(widthMeasureSpec);
		int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);
		
		if(widthMeasure != measuredWidth || heightMeasure != measuredHeight) {
			measuredWidth = widthMeasure;
			measuredHeight = heightMeasure;
			
			// The strip is one view width plus the whole value range on each side, so both ends of
			// the range can reach the center.
			int scrollWidth = measuredWidth + (int)Math.ceil(2*pixelsPerOneValue*value);
			
			// Height 100 gives offset 40, so the indicator, which starts at the top, is 60 px
			// tall.
			indicatorOffsetY = Math.round(0.4f * measuredHeight);
			scrollOffset = scrollWidth/2f - measuredWidth/2f;
			
			// layout indicator view
			int indicatorSize = dpToPx(2);
			indicatorView.getLayoutParams().width = indicatorSize;
			indicatorView.getLayoutParams().height = measuredHeight - indicatorOffsetY; 
			// Centered at half the width, the same point where valueToScrollX places a value.
			indicatorView.setX(measuredWidth/2f - indicatorSize/2f);
			indicatorView.setY(0);
			indicatorView.requestLayout();
			
			// layout divider view
			valueDividerLineView.getLayoutParams().width = scrollWidth;
			valueDividerLineView.requestLayout();
			valueDividerLineView.invalidate();
			
			// layout left/right shadow view 
			// shadow view width is measuredWidth / 2.5/0.56
			int shadowWidth = (int)(measuredWidth/4.46423f);
			leftShadowView.getLayoutParams().width = shadowWidth;
			leftShadowView.setX(0);
			leftShadowView.requestLayout();
			rightShadowView.getLayoutParams().width = shadowWidth;
			// Placed flush right; its 180° rotation mirrors the gradient it shares with the left
			// shadow.
			rightShadowView.setX(measuredWidth - shadowWidth);
			rightShadowView.requestLayout();
			
		}
	}
	
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		// The shadows fade from this color to transparent, blending the edges into the background.
		setShadowColor(color);
	}

	public void setCurrentValue(float currentValue) {
		
		// notifyScroll is false only while scrolling to an unchanged value, and it is set back to
		// true afterwards in every case.
		if(currentValue == this.currentValue) {
			scroller.notifyScroll = false;
		}
		this.currentValue = currentValue;
		scroller.scrollTo(valueToScrollX(currentValue), 0);
		scroller.notifyScroll = true;
		
	}

	public void setCurrentValueIndicatorColor(int color) {
		indicatorView.setBackgroundColor(color);
	}

	public void setPixelsPerOneValue(int pixelsPerOneValue) {
		this.pixelsPerOneValue = pixelsPerOneValue;
	}
	
	public void setShadowColor(int color) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		gradientDrawable.setColors(new int[]{color, Color.TRANSPARENT});
		
		// Both shadows use one drawable; the right one appears reversed only because of its
		// rotation.
		leftShadowView.setBackground(gradientDrawable);
		rightShadowView.setBackground(gradientDrawable);
	}

	public void setValue(float value) {
		// Only stored; the scroll geometry picks it up the next time onMeasure sees a changed
		// size.
		this.value = value;
	}

	public void setValueDividerLineColor(int color) {
		valueDividerLineView.setLineColor(color);
	}

	public void setValueListener(PerspectiveListener listener) {
		this.valueListener = listener;
	}

}
