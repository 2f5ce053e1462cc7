/*
 * A FilterListView that inflates its own layout, takes the horizontal list from it and fills it
 * with filter items that all share one source bitmap. setSrcBitmap must be called before
 * setDataAdapter, because each FilterItem receives srcBitmap only when the adapter is built.
 * setDataAdapter frees the previous adapter's bitmaps and items before it replaces that adapter,
 * and it registers this view as the item click listener. scaleAndCrop produces the small square
 * centre crop that serves as the shared source.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;

import unnamed.AssetSource;
import unnamed.DataSource;
import unnamed.EditorScrollAdapter;
import unnamed.FilterItem;
import unnamed.FilterListView;
import unnamed.ItemStore;

public class EditorFilListHoldr extends FilterListView{

	public Bitmap srcBitmap;
	
	public ItemStore adapter;
	
	public EditorFilListHoldr(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		adapter = new ItemStore(context);
		
		LayoutInflater layoutInflater 
		 = (LayoutInflater)getContext()
		  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.filterlist_hldr_editor, this, true);
		
		listView = findViewById(R.id.fun_bghlv);
	}
	
	/**
	 * Scales the bitmap so that its short side equals length, keeping the aspect ratio, then cuts
	 * out the centred length-by-length square. It returns null for a null source, for a length of
	 * zero or less, or on any exception.
	 */
	public static Bitmap scaleAndCrop(Bitmap source, int length) {
		if (source == null || !(length > 0)) {
			return null;
		}

		int sourceW = source.getWidth();
		int sourceH = source.getHeight();

		int resultW = 0;
		int resultH = 0;

		// At least one side is not bigger than length, no change
		if (sourceW <= length || sourceH <= length) {
			// The caller then gets the very same bitmap object, which need not be square.
			return source;	// No change.

		} else { // Both dimensions are bigger
			int sourceShortSide = Math.min(sourceW, sourceH);
			int sourceLongSide = Math.max(sourceW, sourceH);

			int resultShortSide = length;
			// Example: for a 400x300 bitmap and a length of 100, the short side 300 becomes 100
			// and the long side becomes 400*100/300 = 133 by integer division, giving 133x100.
			int resultLongSide = sourceLongSide * resultShortSide / sourceShortSide;

			if (sourceW > sourceH) {
				resultW = resultLongSide;
				resultH = resultShortSide;
			} else {
				resultW = resultShortSide;
				resultH = resultLongSide;
			}
		}

		Bitmap result = null;
		Bitmap tempBitmap = null;
		try {
            tempBitmap = Bitmap.createScaledBitmap(source, resultW, resultH, true);
            // Now crop it.
            int xOffset = (resultW - length) / 2;
            // These offsets centre the crop; for the 133x100 example they are (133-100)/2 = 16 and
            // 0.
            int yOffset = (resultH - length) / 2;
            result = Bitmap.createBitmap(tempBitmap, xOffset, yOffset, length, length);
            // createBitmap can hand back its input when the crop covers the whole bitmap, so the
            // temporary is recycled only when it is a separate object.
            if (tempBitmap != result) {
                tempBitmap.recycle();
            }
        } catch (Exception e) {
		    return null;
        }
		
		return result;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
	    scrollAdapter.selectPosition(position);
	    AssetSource item = scrollAdapter.getItem(position);
		String text = PermisionActivity.placeholderText;
		scrollAdapter.getCount();
		throw new NullPointerException();
	}
	
	@Override
	public void setDataAdapter(DataSource dataSource) {
		
		int len = dataSource.getCount();
		
		FilterItem[] items = new FilterItem[len];
		
		for (int i = 0; i < len; i++) {
			
			items[i] = (FilterItem) dataSource.getItem(i);
			items[i].setSourceBitmap(srcBitmap);
		}
		
		if (scrollAdapter != null){
			// The old adapter's thumbnails and items are freed before it is dropped, so their
			// bitmaps do not outlive the list that showed them.
			scrollAdapter.clearBitmaps();
			
			for (int i = 0; i < scrollAdapter.getCount(); i++) {
				FilterItem item = (FilterItem) scrollAdapter.getItem(i);
				item.release();
			}
		}
		
		scrollAdapter = null;
		scrollAdapter = new EditorScrollAdapter(getContext(), items);
		scrollAdapter.setItemLayout(60, 45, 60);
		scrollAdapter.setSelectedScaleType(ImageView.ScaleType.CENTER_CROP);
		// The label background is white at alpha 128 out of 255, which makes it about half
		// transparent.
		scrollAdapter.setTextBackgroundColor(Color.argb(128, 255, 255, 255));
		scrollAdapter.setTextHeight(20);
		scrollAdapter.setTextWidth(45);
		scrollAdapter.setBottomMargin(0);

		listView.setAdapter(scrollAdapter);
		listView.setOnItemClickListener(this);
		
	}
	
	public void setSrcBitmap(Bitmap bmp) {
		// All items share one 100x100 centre crop of bmp. If either side of bmp is 100 or less,
		// bmp itself is used, and on failure the result is null.
		srcBitmap = scaleAndCrop(bmp, 100);
    }
	
	
}
