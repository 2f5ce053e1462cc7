package com.solsanex.photomoviemaker.animato.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid View with number of column adapted to justify the left and right with space between column evenly  
 */
public class GridSpace extends GridView {

	public GridSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public int columnWidth; // thumbnail width in grid
	
	/**
	 * Only stores the width for the column math in onMeasure; GridView's own column width is left
	 * unchanged.
	 */
	@Override
	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth; 
	}
	
	@Override
	public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// get columnNum
		
		int newColumnNum = 1;
		
		// find number of columns that can fit 
		// the grid view - assuming want pure space in between columns
		if (columnWidth > 0) {
			// Spacing is taken out after a first count. Example: width 920, columnWidth 300,
			// spacing 20 gives 3 columns, then (920 - 60) / 300 = 2.
			newColumnNum = getMeasuredWidth() / columnWidth;
			
			// count in column space
			int totalColSpace = newColumnNum * getHorizontalSpacing();
			
			// number of columns left after the column space is taken out
			newColumnNum = (getMeasuredWidth() - totalColSpace) / columnWidth;
		}

		// update column number - at least 1
		super.setNumColumns(Math.max(newColumnNum, 1));
		
	}
	
	/**
	 * Column count comes only from onMeasure; outside calls have no effect.
	 */
	@Override
	public final void setNumColumns(int ignore) {
		// disable this method
	}
}
