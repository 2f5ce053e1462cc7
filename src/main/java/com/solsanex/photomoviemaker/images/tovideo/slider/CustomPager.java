/*
 * A ViewPager that pages on vertical swipes. Each touch event has its x and y swapped before the
 * standard paging logic sees it. A page transformer cancels the default horizontal slide, so pages
 * travel up and down and shrink as they leave the centre. Both constructors call init, which
 * installs that transformer and turns off the overscroll glow.
 */
package com.solsanex.photomoviemaker.images.tovideo.slider;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomPager extends ViewPager {

    /**
     * Lowest scale a page reaches, at position -1 or 1. It is static, so a change here affects
     * every CustomPager.
     */
    private static float zoomMinScale = 0.75f;

    public CustomPager(Context context) {
        super(context);
        init();
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new ZoomOutPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // Swap the touch coordinates so that horizontal paging follows vertical swipes
    public boolean onTouchEvent(MotionEvent ev) {
        ev.setLocation(ev.getY(), ev.getX());
        return super.onTouchEvent(ev);
    }


    private class ZoomOutPageTransformer implements PageTransformer {
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen.
                view.setAlpha(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                view.setAlpha(1);
                // An X offset of -width*position cancels the pager's own sideways shift. The Y
                // offset of height*position moves pages with positive positions downward, so the
                // pages stack vertically.
                view.setTranslationX(pageWidth * -position);
                view.setTranslationY(pageHeight * position);
                // Scale grows linearly from 0.75 at the edges to 1 at the centre. For example,
                // position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
                float scaleFactor = zoomMinScale
                        + (1 - zoomMinScale) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen.
                view.setAlpha(0);
            }
        }
    }

}
