/*
 * A view that turns an EffectResource into a single bitmap and draws it stretched over the area
 * from 0,0 to viewWidth by viewHeight. setResource frees the old bitmap and builds a new one. For
 * the IMAGE type it scales the resource's own image; for any other type it renders one through
 * BitmapRenderer from a RenderConfig copied field by field from the resource. It then invalidates
 * so that onDraw paints the result. Callers must set the public viewWidth and viewHeight before
 * calling setResource, because both the scaling and the rendering read them.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BitmapRenderer;
import unnamed.BitmapScaler;
import unnamed.EffectResource;
import unnamed.RenderConfig;

public class EditorCordVw extends View{
	
	//UI States:
	public Bitmap bitmap = null;
	public Matrix matrix = new Matrix();
	public EffectResource currentRes;
	public Paint paint = new Paint();
	
	public boolean rendered = false;
	public int viewWidth;
	public int viewHeight;
	
	public Context context;
	
	public EditorCordVw(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	
	public void setResource(EffectResource res){
		
		this.currentRes = res;
		
		// The old bitmap is recycled before the new one is built, so a caller still holding it
		// from getBitmap must not draw it afterwards.
		if (bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
		}
		
		this.bitmap = null;
		
		// A null resource only clears the view, and rendered keeps whatever value it had before.
		if (currentRes == null){
			invalidate();
			return;

		}
		
		
		RenderConfig config = new RenderConfig(getContext());
		
		config.setSource(res.getSource());
		config.setAlpha(res.getAlpha());
		config.setRadius(res.getRadius());

		config.setColor(res.getColor());
		config.setBrightness(res.getBrightness());
		config.setContrast(res.getContrast());
		config.setSaturation(res.getSaturation());
		config.setOffset(res.getOffset());
		config.setBlur(res.getBlur());
		
		if (res.getType() != null && 
			res.getType() == EffectResource.Type.IMAGE){						//IMAGE TYPE
			Bitmap imageBitmap = res.getBitmap();
			
			Bitmap scaledBitmap = BitmapScaler.scale(imageBitmap, viewWidth);
			this.bitmap = scaledBitmap;
			
			// The source is recycled only when BitmapScaler returned a different object; if it
			// returned the same bitmap, that bitmap is now this.bitmap and must stay usable.
			if (imageBitmap != scaledBitmap 
				&& !imageBitmap.isRecycled()){
				imageBitmap.recycle();
			}
		}else{																	//OTHER TYPES
			this.bitmap = BitmapRenderer.render(context, 
											viewWidth, 
											viewHeight, 
											config, null);
		}
		
		rendered = true;
		invalidate();
	}

	
	/**
	 * No invalidate here, so the old frame stays on screen until the next redraw, and then onDraw
	 * draws nothing because bitmap is null.
	 */
	public void reset(){
		
		if (this.bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
		}
		
		this.bitmap = null;
		currentRes = null;
	}

	public Bitmap getBitmap(){
		return bitmap;
	}


	public EffectResource getCurrentRes() {
		return currentRes;
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (bitmap != null && !bitmap.isRecycled()){
			
			// Fall back to a square area when no height is set
			if (viewHeight == 0){
				viewHeight = viewWidth;
			}
			
			// A null source rect takes the whole bitmap and scales it to fill the target rect, so
			// a bitmap with a different aspect ratio is stretched.
			canvas.drawBitmap(bitmap, null, new Rect(0,0,viewWidth, viewHeight), paint);
		}
		
	}
	
}
