/*
 * A dark bar holding two text buttons, placed at its start and end edges by FrameLayout gravity.
 * Each tap goes through onBarClicked, which converts the BarType into the other two item enums by
 * constant name and calls every listener currently set. The three overloaded setters each fill one
 * field, chosen by the listener's type, so an editor may set any of them and several can be active
 * at once.
 */
package com.solsanex.photomoviemaker.video.sticker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

import unnamed.PhotoEditorBar;

/**
 * The editors' top bar: Back on the left and Save/Share on the right. A tap is reported to the
 * listener that the editor set (each editor names the listener and item type its own way).
 */
public class EditorToolManager extends FrameLayout {

    /**
     * The three enums must keep identical constant names, because onBarClicked maps between them
     * with valueOf(name()), which throws IllegalArgumentException for a name missing from the
     * target enum.
     */
    public enum BarType {TOP_BACK, TOP_SHARE}

    public enum TopItem {TOP_BACK, TOP_SHARE}

    public enum TopBarItem {TOP_BACK, TOP_SHARE}

    public interface OnTopBarClickListener {
        void onTopBarClicked(BarType barType);
    }

    public interface TopBarListener {
        void onTopItemClick(TopItem item);
    }

    public interface OnTopBarListener {
        void onTopBarClick(TopBarItem item);
    }

    public OnTopBarClickListener clickListener;
    public TopBarListener topBarListener;
    public OnTopBarListener onTopBarListener;
    public TextView backButton, shareButton;

    public EditorToolManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(30, 30, 30));
        backButton = addButton(context, R.id.tool_back, "Back", Gravity.START | Gravity.CENTER_VERTICAL, BarType.TOP_BACK);
        shareButton = addButton(context, R.id.tool_share, "Save", Gravity.END | Gravity.CENTER_VERTICAL, BarType.TOP_SHARE);
    }

    /**
     * The type is captured by the click listener, so each button always reports the BarType it was
     * built with; the width wraps the text while the height fills the bar.
     */
    private TextView addButton(Context context, int id, String text, int gravity, final BarType type) {
        TextView button = PhotoEditorBar.textButton(context, text);
        button.setId(id);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBarClicked(type);
            }
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return button;
    }

    /**
     * Listeners are called in a fixed order (clickListener, topBarListener, onTopBarListener), and
     * unset ones are skipped, so a tap with none set does nothing.
     */
    public void onBarClicked(BarType type) {
        if (clickListener != null) {
            clickListener.onTopBarClicked(type);
        }
        if (topBarListener != null) {
            topBarListener.onTopItemClick(TopItem.valueOf(type.name()));
        }
        if (onTopBarListener != null) {
            onTopBarListener.onTopBarClick(TopBarItem.valueOf(type.name()));
        }
    }

    public void setOnTemplateTopBarListener(OnTopBarClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTemplateTopBarListener(TopBarListener listener) {
        this.topBarListener = listener;
    }

    public void setOnTemplateTopBarListener(OnTopBarListener listener) {
        this.onTopBarListener = listener;
    }

    /** Re-lays the bar out after its height changed (when an ad takes the top). */
    public void refreshLayout() {
        requestLayout();
    }

    public void applyAdLayout() {
        refreshLayout();
    }
}
