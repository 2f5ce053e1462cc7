package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The editor's canvas frame; its size is set by the screen through its layout params. */
public class SizedFrameLayout extends FrameLayout {

    public SizedFrameLayout(Context context) {
        super(context);
    }

    public SizedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
