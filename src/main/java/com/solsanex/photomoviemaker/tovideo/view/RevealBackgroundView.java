package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The picker screens' background layer behind the list (shown or hidden by the screen). */
public class RevealBackgroundView extends View {

    public RevealBackgroundView(Context context) {
        super(context);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
