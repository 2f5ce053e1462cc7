package com.solsanex.photomoviemaker.tovideo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solsanex.photomoviemaker.tovideo.drawtext.VwEmojiCan;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapTile;
import unnamed.EditorCallback;

/**
 * Text layer of the collage editors. It keeps the loaded fonts (setTfList) and, through its
 * ShowTextView, follows the sticker canvas: while a sticker is selected, Back clears the
 * selection instead of leaving the editor.
 */
public class EditorPhotoFontVwe extends FrameLayout
{
    public static List<Typeface> tfList = new ArrayList<>();
    public ShowTextView showTextView;

    public EditorPhotoFontVwe(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        showTextView = new ShowTextView();
    }

    public static void setTfList(List<Typeface> list)
    {
        tfList = list;
    }

    public ShowTextView getShowTextView()
    {
        return showTextView;
    }

    /** True when Back was used to clear the sticker selection. */
    public boolean handleBack()
    {
        if (showTextView.selected != null && showTextView.canvas != null)
        {
            showTextView.canvas.deselectAll();
            showTextView.canvas.invalidate();
            showTextView.selected = null;
            return true;
        }
        return false;
    }

    public static class ShowTextView implements EditorCallback
    {
        public VwEmojiCan canvas;
        public BitmapTile selected;

        public void setStickerCanvasView(VwEmojiCan canvas)
        {
            this.canvas = canvas;
        }

        @Override
        public void onReset()
        {
            selected = null;
        }

        @Override
        public void onClear()
        {
            selected = null;
        }

        @Override
        public void onBitmapChanged(BitmapTile sticker)
        {
            selected = sticker;
        }

        @Override
        public void onRelease()
        {
            selected = null;
        }

        @Override
        public void onBitmapSelected(BitmapTile sticker)
        {
            selected = sticker;
        }
    }
}
