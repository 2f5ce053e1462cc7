/*
 * A frame layout holding a horizontal list of filter thumbnails and a preview image, where tapping
 * a thumbnail picks a filter by its position. thumbAdapter builds each row from filterNames and
 * thumbnailIds at the same index. On a tap it sets the static filterChosen flag and passes the
 * position to DraftActivity.photoView.setFilter. The list and preview views are kept in static
 * fields, so the most recently constructed instance replaces them for every user of the class.
 * setSrcBitmap stores a square crop made by scaleAndCrop.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.DraftActivity;

import java.util.LinkedList;
import java.util.List;

public class EditorPhotoFil2ValueList extends FrameLayout{

	public static HorizontalListView filterList;
	public static ImageView previewImage;
	
	public Bitmap srcBitmap;
	
	/**
	 * Each label is looked up by list position, in step with thumbnailIds. That same position is
	 * the filter index handed to setFilter, so reordering either array changes which filter a tap
	 * selects.
	 */
	public String[] filterNames = {
			"Normal",
				"1977",
				"Amaro",
				"Brannan",
				"Earlybird",
				"Hefe",
				"Hudson",
				"Inkwell",
				"Lomo",
				"LordKelvin",
				"Nashville",
				"Rise",
				"Sierra",
				"sutro",
				"Toaster",
				"Valencia",
				"Walden",
				"Xproll",
				"Contrast",
				"Invert",
				"Pixelation",
				"Hue",
				"Gamma",
				"Sepia",
				"Grayscale",
				"Sharpness",
				"SobelEdgeDetection",
				"Emboss",
				"Posterize",
				"GroupedFilters",
				"Saturation",
				"Exposure",
				"HighlightShadow",
				"Monochrome",
				"Vignette",
				"ToneCurve",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
				"Blend",
			    "Lookup"
				};
	
	// references to our images
	public static final Integer[] thumbnailIds = {
			R.drawable.edtrnshvlfltr,
			R.drawable.edtriffltr,
			R.drawable.edtramriffltr,
			R.drawable.edtrbrnaiffltr,
			R.drawable.edtrerlybrdfltr,
			R.drawable.edtheherfltr,
			R.drawable.edtrhdsnfltr,
			R.drawable.edtrikwlfltr,
			R.drawable.edtrlmofltr,
			R.drawable.edtrklvnfltr,
			R.drawable.edtrnshvlfltr,
			R.drawable.edtrrsefltr,
			R.drawable.edtrsrafltr,
			R.drawable.edtrstrfltr,
			R.drawable.edtrtstrfltr,
			R.drawable.edtrvlncfltr,
			R.drawable.edtrvldnfltr,
			R.drawable.edtrxprfltr,
			R.drawable.fltrcntrt,
			R.drawable.fltrinvrtfltr,
			R.drawable.ltfltrpixol,
			R.drawable.edtrfltrhefilter,
			R.drawable.edtrgmaflt,
			R.drawable.ltfltrsepi,
			R.drawable.edtrgrysclflt,
			R.drawable.ltfltrshrp,
			R.drawable.ltfltrsobel,
			R.drawable.embossfilter,
			R.drawable.ltfltrpostrsized,
			R.drawable.ngtvembs,
			R.drawable.ltfltrsaturf,
			R.drawable.edtrexpoflt,
			R.drawable.edtrshdwfltr,
			R.drawable.ltfltrcrome,
			R.drawable.ltfltrvntg,
			R.drawable.ltfltrtone_cur,
			R.drawable.fltrdfrncblnd,
			R.drawable.fltrcolbrn,
			R.drawable.fltrddgetmb,
			R.drawable.fltrdrknblnd,
			R.drawable.fltrdslvblnd,
			R.drawable.edtrfilexcblnd,
			R.drawable.edtrhlgtblndflt,
			R.drawable.edtrlgtbldfltr,
			R.drawable.tmbfilblnd,
			R.drawable.fltrdvdblnd,
			R.drawable.ltfltrmltblnd,
			R.drawable.ltfltrovrlaybldflt,
			R.drawable.ltfltrscrblnd,
			R.drawable.tmbfilblndalp,
			R.drawable.fltrovrlthb,
			R.drawable.edtrhublndfltr,
			R.drawable.ltfltrsaturbl,
			R.drawable.ltfltrlumino,
			R.drawable.edtrlnrbrnfltr,
			R.drawable.ltfltrlgtblend,
			R.drawable.ltfltrsubstract,
			R.drawable.fltbldcrm,
			R.drawable.ltfltrlokuppp
			
	};	

	/**
	 * It is set on any thumbnail tap and never cleared in this class. Because it is static, every
	 * instance shares it.
	 */
	public static boolean filterChosen = false;
	
	/**
	 * Pairs a list of names with a list of items; both lists start empty.
	 */
	static public class FilterLists {
		public List<String> names;
		public List<Object> items;
		
		public FilterLists () {
			names = new LinkedList<String>();
			items = new LinkedList<Object>();
		}
	} 
	
	public FilterLists lists = new FilterLists();
	
	public void setSrcBitmap(Bitmap bmp) {
		// Crops the bitmap to a 130x130 centre square. A bitmap with a side of 130 or less is kept
		// as it is, and a failure gives null.
		srcBitmap = scaleAndCrop(bmp, 130);
    }
	
	public BaseAdapter thumbAdapter = new BaseAdapter() {
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// convertView is not reused, so each call inflates a fresh row.
			final View layout = inflater.inflate(R.layout.filter_editor_thmb, null);
			
			ImageView img = layout.findViewById(R.id.editor_effect_iv);
			TextView text = layout.findViewById(R.id.editor_effect_tv);
			
			// getCount is based on thumbnailIds.length, so filterNames needs at least that many
			// entries or this lookup throws for the last rows.
			text.setText(filterNames[position]);
			img.setImageResource(thumbnailIds[position]);
			
			// position is final so the listener keeps the row's index. A tap calls setFilter on
			// the static DraftActivity.photoView, which must already exist at that point.
			layout.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					filterChosen = true;
					DraftActivity.photoView.setFilter(position);
				}
			});
			
			return layout;
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		public Object getItem(int position) {
			// Rows are built straight from the two arrays, so no item object is needed.
			return null;
		}
		
		public int getCount() {
			return thumbnailIds.length;
		}
	};
	
	/**
	 * Scales the bitmap so that its short side equals length, then crops the centred square. It
	 * returns null for a null source, a non-positive length or any exception, and returns the
	 * source itself when either side is already at most length.
	 */
	public static Bitmap scaleAndCrop(Bitmap source, int length) {

        if(source == null || !(length > 0)) { return null; }

        int sourceW = source.getWidth();
        int sourceH = source.getHeight();
        int resultW = 0, resultH = 0;

        if((sourceW > length && sourceH > length)) { // Both dimensions are bigger
            int sourceShortSide = Math.min(sourceW, sourceH);
            int sourceLongSide = Math.max(sourceW, sourceH);

            int resultShortSide = length;
            // Example: a 260x520 bitmap with a length of 130 becomes 130 by 520*130/260 = 260, and
            // the crop offsets are then 0 and (260-130)/2 = 65.
            int resultLongSide = sourceLongSide * resultShortSide / sourceShortSide;

            if(sourceW > sourceH) {
                resultW = resultLongSide;
                resultH = resultShortSide;
            } else {
                resultW = resultShortSide;
                resultH = resultLongSide;
            }

        }
        else { // At least one side is not bigger than length, no change
            return source;	// No change.
        }

        Bitmap result = null;
        Bitmap tempBitmap = null;
        
		try {
            tempBitmap = Bitmap.createScaledBitmap(source, resultW, resultH, true);
            // Now crop it.
            int xOffset = (resultW - length) / 2;
            int yOffset = (resultH - length) / 2;
            result = Bitmap.createBitmap(tempBitmap, xOffset, yOffset, length, length);
            tempBitmap.recycle();
            
        } catch (Exception e) {
            return null;
        }
        
        return result;
    }
	
	public EditorPhotoFil2ValueList(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater layoutInflater
		 = (LayoutInflater)getContext()
		  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated into this frame first, because the list and preview views are
		// looked up from it.
		layoutInflater.inflate(R.layout.photofilter_editor1, this, true);
		
		// Each new instance overwrites these static fields, which other classes read.
		filterList = findViewById(R.id.fun_bghlv);
		previewImage = findViewById(R.id.fun_cnsliv);
		
		
		filterList.setAdapter(thumbAdapter);
	
	}
	
}
