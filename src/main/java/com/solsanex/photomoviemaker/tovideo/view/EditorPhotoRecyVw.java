package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Background layer of the collage (colour, gradient or tiled image), filling the collage.
 */
public class EditorPhotoRecyVw extends ImageView
{
    public EditorPhotoRecyVw(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }
}
