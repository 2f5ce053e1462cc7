/*
 * Builds a close button followed by a sideways-scrolling row of text items, one per name, each
 * tagged with its position in names, so tapping entry i calls applyFilter(i) on the given panel.
 * closeButton is static and each new strip overwrites it, so it refers to the button of the most
 * recently built strip.
 */
package com.solsanex.photomoviemaker.tovideo.jsonobject;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.OverlayView;

/**
 * Filter strip of a collage editor's filter panel: a close button (static closeButton, so the
 * editors can close the open panel) and one button per filter name (tag = filter index).
 */
public class EditorPhotoFilValueList extends LinearLayout
{
    public static ImageView closeButton;

    public EditorPhotoFilValueList(Context context, List<String> names, final OverlayView panel)
    {
        super(context);
        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setContentDescription("Close");
        closeButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                panel.close();
            }
        });
        addView(closeButton);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        // The row sits inside the scroll view so a long list of names scrolls while the close
        // button stays in place.
        scroll.addView(row);
        for (int i = 0; i < names.size(); i++)
        {
            // A final copy of i is needed because the anonymous listener can only capture an
            // effectively final variable.
            final int index = i;
            TextView item = new TextView(context);
            item.setText(names.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(20, 20, 20, 20);
            item.setTag(i);
            item.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    panel.applyFilter(index);
                }
            });
            row.addView(item);
        }
        addView(scroll);
    }
}
