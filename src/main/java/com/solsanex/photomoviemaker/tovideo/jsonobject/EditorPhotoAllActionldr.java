/*
 * Builds a fixed row of text buttons, one per ActionItem in declaration order, and later finds
 * each by its enum tag, so selecting and hiding work by item rather than by position. Taps reach
 * only the single listener given to the setter; with none set they are ignored.
 */
package com.solsanex.photomoviemaker.tovideo.jsonobject;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom action bar of the collage editors: one button per ActionItem (tag = the item, text =
 * its name). A tap goes to the OnItemClickListener; setItemSelected highlights a button.
 */
public class EditorPhotoAllActionldr extends LinearLayout
{
    public enum ActionItem
    {
        Template, Adjust, Background, label, Frame, Sticker, Common
    }

    public interface OnItemClickListener
    {
        void onItemClick(ActionItem item);
    }

    public OnItemClickListener listener;

    public EditorPhotoAllActionldr(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(Color.rgb(30, 30, 30));
        for (final ActionItem item : ActionItem.values())
        {
            TextView button = new TextView(context);
            // The label item is shown as "Text"; every other button shows its enum name.
            button.setText(item == ActionItem.label ? "Text" : item.name());
            button.setTextColor(Color.WHITE);
            button.setGravity(android.view.Gravity.CENTER);
            button.setPadding(4, 4, 4, 4);
            button.setTag(item);
            button.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onItemClick(item);
                    }
                }
            });
            // Zero width with weight 1 gives each visible button an equal share of the bar's
            // width.
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTemplateBottomBarItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public void setItemSelected(ActionItem item, boolean selected)
    {
        // Looks the button up by the enum constant used as its tag; the item must belong to this
        // bar.
        View button = findViewWithTag(item);
        button.setSelected(selected);
        button.setBackgroundColor(selected ? Color.rgb(0, 120, 215) : Color.TRANSPARENT);
    }

    public void clearSelection()
    {
        // Resets every button, hidden ones included, to unselected with a transparent background.
        for (ActionItem item : ActionItem.values())
        {
            setItemSelected(item, false);
        }
    }

    /** Hides the buttons of the given items. */
    public void setUnShowItems(List<ActionItem> items)
    {
        for (ActionItem item : items)
        {
            findViewWithTag(item).setVisibility(GONE);
        }
    }

    /** Taller bar when a top ad is shown: the buttons fill the new height. */
    public void applyAdLayout()
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            getChildAt(i).getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
        // New layout params take effect only after a layout pass, so one is requested after the
        // loop.
        requestLayout();
    }
}
