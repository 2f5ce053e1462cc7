/*
 * A TextView that, when inflated from XML, reads the first attribute of its CustomTextView
 * styleable as an asset path and applies the font found there. The constructor calls
 * loadFontFromAttrs, which reads that path, passes it to loadTypeface and then recycles the
 * TypedArray.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

public class CustomTextView extends TextView {

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadFontFromAttrs(context, attrs);
	}
	
	public final void loadFontFromAttrs(Context context, AttributeSet attrs){
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
		
		// The first attribute holds the font's asset path
		final String typefForNrml = ta.getString(0);		
		
		loadTypeface(context, typefForNrml);
		ta.recycle();
	}
	
	public boolean loadTypeface(Context context, String typeface){
		
		try {
			Typeface tf = Typeface.createFromAsset(context.getAssets(), typeface);
			setTypeface(tf);
			return true;
		} catch (Exception e) {
			// Any exception while loading the asset leaves the current typeface in place and is
			// reported as false instead of being thrown.
			return false;
		}
	}

}
