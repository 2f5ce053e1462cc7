/*
 * Frame layout that keeps the first height it is given and re-applies that height, with the
 * current width, after each size change.
 */
package com.solsanex.photomoviemaker.tovideo.ideas;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScreenRelLy extends FrameLayout {
    public Handler handler = new Handler();
    public int initialHeight = 0;

    @Override
    public void onSizeChanged(final int w, int h, int oldw, int oldh) {
        if (initialHeight == 0) {
            initialHeight = h;
        }
        // Posting defers the layout-param change until after this size callback instead of
        // requesting layout from inside it.
        handler.post(new ResizeRunnable(w));
    }

    public ScreenRelLy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class ResizeRunnable implements Runnable {
        public final int width;

        public ResizeRunnable(int w) {
            width = w;
        }

        @Override
        public void run() {
            ScreenRelLy.this.setLayoutParams(new LayoutParams(width, initialHeight));
        }
    }
}
