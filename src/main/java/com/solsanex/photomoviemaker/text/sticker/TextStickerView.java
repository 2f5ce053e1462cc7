/*
 * Builds a sticker view in code: the text view sits inside a box frame, and setControlItems adds
 * zoom and delete image controls at the bottom-end and top-start corners. The context must
 * implement TextStickerListener, since every gesture is reported to it as a callback. Dragging
 * moves the sticker by changing this view's margins, and zooming changes the text size. The
 * remaining methods let the screen read and restore the text, colour, font, size, place and
 * rotation.
 */
package com.solsanex.photomoviemaker.text.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A movable text sticker: the text sits in a bordered box inside this view. A tap on the text
 * selects it (the screen's onTapListener), a long press asks to edit it, dragging moves it; the
 * delete control removes it and dragging the zoom control grows or shrinks the text (while the
 * screen's canZoom allows growing).
 */
public class TextStickerView extends FrameLayout {

    public final TextView textView;
    public final FrameLayout box;
    public final ImageView zoomControl, deleteControl;
    private final TextStickerListener listener;
    private String fontStyle = "";
    private int borderRes;
    private float downX, downY;

    public TextStickerView(Context context, String text) {
        super(context);
        // The cast throws ClassCastException when the context does not implement
        // TextStickerListener.
        listener = (TextStickerListener) context;
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box = new FrameLayout(context);
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20);
        textView.setPadding(24, 24, 24, 24);
        box.addView(textView);
        addView(box);
        zoomControl = new ImageView(context);
        deleteControl = new ImageView(context);
        textView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging, clicking and long-pressing all come from touches on the text view;
                // moveBy decides which of those touches it consumes.
                return moveBy(event);
            }
        });
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSelect is called before each other callback, so the screen knows which sticker
                // the tap, edit or delete refers to.
                listener.onSelect(TextStickerView.this);
                listener.onTapListener(v);
            }
        });
        textView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onSelect(TextStickerView.this);
                listener.onEdit();
                return true;
            }
        });
        deleteControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(TextStickerView.this);
                listener.onDelete();
            }
        });
        zoomControl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Only horizontal drag counts: every 10 pixels of movement changes the text
                    // size by one pixel, e.g. a 50 pixel drag to the right adds 5. downX moves on
                    // each applied step, so each move is measured from the last applied position.
                    float step = (event.getRawX() - downX) / 10f;
                    boolean plus = step > 0;
                    // Shrinking is always allowed. Growing needs canZoom(true) to return true;
                    // while it refuses, downX stays put and the drag keeps adding up.
                    if (step != 0 && (!plus || listener.canZoom(true))) {
                        // The text size never goes below 8 pixels.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(8f, textView.getTextSize() + step));
                        downX = event.getRawX();
                    }
                }
                return true;
            }
        });
    }

    private boolean moveBy(MotionEvent event) {
        // Returning false on down lets the text view still see the touch, so its click and
        // long-press detection keep working.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LayoutParams params = getTextParams();
            // The margins move by the raw screen distance since the last event, e.g. a move from
            // 100,200 to 130,190 adds 30 to the left margin and -10 to the top margin.
            params.leftMargin += (int) (event.getRawX() - downX);
            params.topMargin += (int) (event.getRawY() - downY);
            downX = event.getRawX();
            downY = event.getRawY();
            // The changed copy is set back and reported to the screen both as a move and as the
            // new params.
            setLayoutParams(params);
            listener.onMove();
            listener.onLayoutParamsChanged(params);
            return true;
        }
        return false;
    }

    /** The control images and the selected border; size is the controls' side in pixels. */
    public void setControlItems(int zoomRes, int deleteRes, int borderRes, int size) {
        this.borderRes = borderRes;
        zoomControl.setImageResource(zoomRes);
        deleteControl.setImageResource(deleteRes);
        // The border and both controls are shown straight away.
        addView(zoomControl, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        addView(deleteControl, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        showBorder(borderRes);
    }

    public void showBorder(int res) {
        box.setBackgroundResource(res);
        zoomControl.setVisibility(VISIBLE);
        deleteControl.setVisibility(VISIBLE);
    }

    /**
     * The controls hide with the border, so an unselected sticker can only be dragged, tapped or
     * long-pressed.
     */
    public void hideBorder() {
        box.setBackground(null);
        zoomControl.setVisibility(GONE);
        deleteControl.setVisibility(GONE);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void updateText(String text, String font) {
        textView.setText(text);
        // A null or empty font leaves the typeface alone; otherwise the asset is loaded and its
        // path is kept as fontStyle.
        if (font != null && !font.isEmpty()) {
            try {
                setTextFont(Typeface.createFromAsset(getContext().getAssets(), font), font);
            } catch (RuntimeException e) {
                // an unreadable font asset keeps the current typeface
            }
        }
    }

    public String getTextString() {
        return textView.getText().toString();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public int getTextColor() {
        return textView.getCurrentTextColor();
    }

    public void setTextFont(Typeface typeface, String font) {
        textView.setTypeface(typeface);
        fontStyle = font;
    }

    public String getTextFontStyle() {
        return fontStyle;
    }

    public float getTextSize() {
        return textView.getTextSize();
    }

    public void setTextEffect(boolean outline, boolean shader) {
        // The outline is a 4 pixel black shadow with no offset; a radius of 0 removes it.
        textView.setShadowLayer(outline ? 4f : 0f, 0f, 0f, Color.BLACK);
    }

    public void setTextShader(Shader shader) {
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    public void clearTextShader() {
        setTextShader(null);
    }

    public void setShaderEnabled(boolean enabled) {
        // Only disabling does anything here: it removes any shader, while enabling leaves the
        // paint as it is.
        if (!enabled) {
            clearTextShader();
        }
    }

    public LayoutParams getTextParams() {
        // Returns a copy that holds only the width, height and left and top margins, so callers
        // can change it without moving this view until they set it. The cast needs FrameLayout
        // params, as the constructor sets.
        LayoutParams current = (LayoutParams) getLayoutParams();
        LayoutParams params = new LayoutParams(current.width, current.height);
        params.leftMargin = current.leftMargin;
        params.topMargin = current.topMargin;
        return params;
    }

    public float getTextRotation() {
        return getRotation();
    }

    /**
     * Null params keep the current place, and the rotation is applied in either case.
     */
    public void applyParams(LayoutParams params, float rotation) {
        setLayoutParmasExistView(params);
        setRotation(rotation);
    }

    public void setLayoutParmasExistView(LayoutParams params) {
        if (params != null) {
            setLayoutParams(params);
        }
    }
}
