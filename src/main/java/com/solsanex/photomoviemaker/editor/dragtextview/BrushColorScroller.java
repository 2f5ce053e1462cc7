/*
 * Horizontally scrolling row of round color swatches, one for each id from startColorId to
 * endColorId inclusive, with a white dot on the selected id. A single inner ColorSectionView sizes
 * itself to hold every swatch and draws them, while the outer view only scrolls. A touch listener
 * records where a press began, and the click listener turns that x into an id. setSelectionId
 * stores that id, redraws, reports to the listener and scrolls the swatch into view. Ids -2 and -1
 * show the two bitmaps given to the special-image setters instead of a palette color.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import unnamed.SwatchPalette;

public class BrushColorScroller extends HorizontalScrollView {
    
    /**
     * The only child. Its width covers every swatch, and that width is what makes the row scroll.
     */
    public ColorSectionView colorSectionView;
    public int startColorId; // included
    public int endColorId; // included
    /**
     * Starts at 0, and setSelectionId only accepts ids from startColorId to endColorId.
     */
    public int selectionId;
    public float colorSectionSize; // color section itself
    public float colorSectionBorderWidth;
    /**
     * Applied on both sides of each swatch, so one section is size + border + 2 × margin wide.
     */
    public float colorSectionLeftRightMargin;
    public Bitmap specialImage1;
    public Bitmap specialImage2;
    
    public SelectionListener selectionListener;
    
    /**
     * Position of the last ACTION_DOWN in ColorSectionView coordinates. The click listener reads
     * it afterwards.
     */
    public PointF pressPoint = new PointF();
    
    /**
     * One Paint is shared by all swatches. onDraw changes it, then restores the style, stroke
     * width and color captured below.
     */
    public Paint paint;
    
    public Paint.Style paintStyle;
    public int defaultColor;
    public float defaultStrokeWidth;
    
    public BrushColorScroller(Context context, AttributeSet set) {
        super(context, set);
        
        // These defaults give ids 0 to 25 (26 swatches), with id 0 selected.
        this.endColorId = 25; // by default
        this.selectionId = 0; // by default 
        this.startColorId = 0; 
        
        initialize();
    }
    
    public final void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);
        
        paintStyle = paint.getStyle();
        defaultStrokeWidth = paint.getStrokeWidth();
        defaultColor = paint.getColor();
        
        // At 160 dpi these are 30, 1 and 7 px, giving sections 45 px wide and 31 px tall.
        colorSectionSize = dpToPx(30);
        colorSectionBorderWidth = dpToPx(1);
        colorSectionLeftRightMargin = dpToPx(7);
        
        this.setHorizontalScrollBarEnabled(false);
        
        colorSectionView = new ColorSectionView(this.getContext());
        // Zero sizes do not shrink the child, because ColorSectionView.onMeasure ignores its
        // measure specs.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        this.addView(colorSectionView, params);
        
        colorSectionView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        pressPoint.set(event.getX(), event.getY());
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs onClick.
                return false;
            }
        });
        
        colorSectionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns x into a 1-based section with ceil, then into an id. With 45 px sections,
                // x = 100 gives ceil(2.22) = 3, which is id startColorId + 2. x = 0 gives
                // startColorId − 1, which setSelectionId rejects.
                int colorId =  startColorId + ((int)Math.ceil(pressPoint.x/getOneColorSectionTotalWidth()) - 1);
                
                setSelectionId(colorId);
            }
        });
    }

    public float getColorSectionBorderWidth() {
        return colorSectionBorderWidth;
    }

    public float getColorSectionLeftRightMargin() {
        return colorSectionLeftRightMargin;
    }

    public float getColorSectionSize() {
        return colorSectionSize;
    }

    public int getEndColorId() {
        return endColorId;
    }
    
    /**
     * The height leaves out the side margins, which only space the swatches horizontally.
     */
    public float getOneColorSectionTotalHeight() {
        return this.colorSectionSize + this.colorSectionBorderWidth;
    }

    public float getOneColorSectionTotalWidth() {
        return this.colorSectionSize + this.colorSectionBorderWidth 
                + this.colorSectionLeftRightMargin*2;
    }

    public int getSelectionId() {
        return selectionId;
    }

    public int getStartColorId() {
        return startColorId;
    }

    public int getTotalNumberOfColors() {
        // +1, included
        return endColorId - startColorId + 1;
    }

    public final int dpToPx(float dp) {
        // Scales by densityDpi / 160 and rounds: 30 dp at 480 dpi gives 90 px.
        return Math.round(dp *(getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * These setters only store the value; nothing here remeasures or redraws.
     */
    public void setColorSectionBorderWidth(float colorSectionBorderWidth) {
        this.colorSectionBorderWidth = colorSectionBorderWidth;
    }

    public void setColorSectionLeftRightMargin(float colorSectionLeftRightMargin) {
        this.colorSectionLeftRightMargin = colorSectionLeftRightMargin;
    }

    public void setColorSectionSize(float colorSectionSize) {
        this.colorSectionSize = colorSectionSize;
    }
    
    public void setEndColorId(int endColorId) {
        this.endColorId = endColorId;
    }
    
    public void setImageForSpecialID1(Bitmap bitmap) {
        this.specialImage1 = bitmap;
    }
    
    public void setImageForSpecialID2(Bitmap bitmap) {
        this.specialImage2 = bitmap;
    }
    
    public void setSelectionId(int colorId) {
        
        // An out-of-range id or the current id skips the update and the listener, but the scroll
        // step below still runs.
        if(colorId != this.selectionId && colorId >= startColorId && 
                colorId <= endColorId) {
            int oldSelection = this.selectionId;
            this.selectionId = colorId;
            this.colorSectionView.invalidate();    
            
            if(this.selectionListener != null) {
                // The new id is passed first and the old id second.
                this.selectionListener.onSelectionChanged(this.selectionId, oldSelection, 
                        this);
            }
        }
        
        // set the scroll bar onto it
        // c:current, o:onscreen 
        int positionInSections = (this.selectionId - startColorId);
        float oneSectionSize = this.getOneColorSectionTotalWidth();
        // Left edge of the selected section relative to the visible area. buffer is half a
        // section.
        float cstart = positionInSections * oneSectionSize - this.getScrollX();
        float cend = cstart + oneSectionSize;
        float buffer = oneSectionSize/2;
        
        float scrollToCenterOffset = 0;
        // Too near the left edge: scroll left until the section's left edge sits one buffer in.
        // With 45 px sections, cstart = -100 gives -122.5, which rounds to -122.
        if (cstart < buffer) {
        	scrollToCenterOffset = cstart - buffer;
        }
        else if (cend > getWidth() - buffer) {
        	// Too near the right edge: scroll right until the section's right edge sits one buffer
        	// from the view's right edge. Width 300 and cend 310 give 310 − 277.5 = 32.5, which
        	// rounds to 33.
        	float oStart = getWidth() - buffer;
        	scrollToCenterOffset = cend - oStart;
        }
        
        // The offset stays 0 when the section already lies inside both buffers.
        smoothScrollBy(Math.round(scrollToCenterOffset), 0);

    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setStartColorId(int startColorId) {
        this.startColorId = startColorId;
    }

    /**
     * An inner class, so it reads the outer view's ids, sizes, bitmaps and shared Paint directly.
     */
    public class ColorSectionView extends View {

        public ColorSectionView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            
            super.onDraw(canvas);
            
            float oneSectionTotalWidth = getOneColorSectionTotalWidth();
            float oneSectionTotalHeight = getOneColorSectionTotalHeight();
 
            // Swatch i is centered at (w·i + w/2, h/2) with radius colorSectionSize/2. With 45 px
            // sections, i = 2 is centered at x = 112.5.
            for(int i = 0; i < getTotalNumberOfColors(); i++) {
                int colorId = startColorId + i;
                float cx = oneSectionTotalWidth*i + oneSectionTotalWidth/2;
                float cy = oneSectionTotalHeight/2;
                float radius = colorSectionSize/2;
                // draw inside; ids -2 and -1 show the special images
                if(colorId == -2 || 
                        colorId == -1) {
                    Bitmap image  = null;
                    if(colorId == -2) {
                        image = specialImage1;
                    } else {
                        image = specialImage2;
                    }
                    // A null bitmap leaves the circle empty except for the white outline drawn
                    // below.
                    if(image != null) {  
                        // The scale makes the shorter image side equal the diameter. A 60×90
                        // bitmap with radius 15 scales by 0.5 to 30×45, and the circular clip
                        // trims the rest.
                        float sizeOfImage = image.getWidth() < image
                                .getHeight() ? image.getWidth()
                                : image.getHeight();
                        float scale = 2 * radius / sizeOfImage;

                        Path path = new Path();
                        path.addCircle(cx, cy, radius, Path.Direction.CW);
                        float left = cx - radius;
                        float top = cy - radius;
                        canvas.save();
                        canvas.clipPath(path);
                        // Scaling about (left, top) keeps the bitmap's top-left corner at the
                        // corner of the circle's bounding box.
                        canvas.scale(scale, scale, left, top);
                        canvas.drawBitmap(image, left, top, paint);
                        canvas.restore();
                    }
                } else {
                    // ordinary situation
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(SwatchPalette.getColor(colorId,
                            1));
                    canvas.drawCircle(cx, cy, radius, paint);
                }
                
                // Every swatch gets a white outline of width colorSectionBorderWidth.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(colorSectionBorderWidth);
                canvas.drawCircle(cx, cy, radius, paint);
                
                if(colorId == selectionId) {
                    // draw center dot
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    float selectionRadius = radius*0.3f;
                    paint.setShadowLayer(selectionRadius, 0, 0, Color.BLACK);
                    canvas.drawCircle(cx, cy, selectionRadius, paint);
                    // Clearing the shadow keeps it off the next swatch.
                    paint.clearShadowLayer();
                }
                // Restores the Paint defaults captured in initialize before the next swatch.
                paint.setStyle(paintStyle);
                paint.setStrokeWidth(defaultStrokeWidth);
                paint.setColor(defaultColor);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            
            // Ignores the specs. With the default 26 ids and 45 px sections, the width is 1170 px
            // and the height is 31 px.
            int realWidth = (int)Math.ceil(getTotalNumberOfColors()*
                    getOneColorSectionTotalWidth());
            int realHeight = (int)Math.ceil(getOneColorSectionTotalHeight());
            
            this.setMeasuredDimension(realWidth, realHeight);
        }
        
    }
    
    public interface SelectionListener {
        
        /**
         * Called with the new selection as startIndex and the previous one as endIndex.
         */
        public void onSelectionChanged(int startIndex, int endIndex, 
                BrushColorScroller brushColorScroller);
    }
}
