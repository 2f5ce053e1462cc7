package com.solsanex.photomoviemaker.images.editpack;

import android.widget.FrameLayout;

/** One text sticker as stored in EditInfo: place and size, rotation, colour, text and font asset. */
public class TextInfo {
    public FrameLayout.LayoutParams params;
    public float rotation;
    public int color;
    public String text;
    public String fontStyle;
}
