/*
 * Builds the text tool's horizontal bar in code and forwards each button to the editor. The
 * swatches colour the selected sticker, Bold sets the bold default typeface with an empty font
 * name, Outline toggles the outline effect, and Done calls saveTextLayers. DrawPanel reuses
 * addSwatch and addButton.
 */
package com.solsanex.photomoviemaker.images.editpack;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The text tool's bar for the selected sticker: colour swatches, "Bold" font, "Outline" texture
 * effect, and "Done" that stores every sticker and closes the panel.
 */
public class TextPanel {

    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE};

    private final LinearLayout view;
    /**
     * There is one flag for the whole panel, not one per sticker: each Outline press flips it and
     * applies the new value to whichever sticker is selected.
     */
    private boolean outline;

    public TextPanel(final PhotoEditorActivity activity) {
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.HORIZONTAL);
        for (final int color : COLORS) {
            addSwatch(view, color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.setActiveTextColor(color);
                }
            });
        }
        addButton(view, "Bold", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string is passed as the font name, so no font asset is recorded for a
                // bold sticker.
                activity.setTextFont(Typeface.DEFAULT_BOLD, "");
            }
        });
        addButton(view, "Outline", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outline = !outline;
                activity.applyTextEffect(outline, false);
            }
        });
        addButton(view, "Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.saveTextLayers();
            }
        });
    }

    static void addSwatch(LinearLayout view, int color, View.OnClickListener listener) {
        View swatch = new View(view.getContext());
        swatch.setBackgroundColor(color);
        // Zero width with weight 1 makes the swatches share the bar's spare width equally; each is
        // 96 pixels high.
        swatch.setLayoutParams(new LinearLayout.LayoutParams(0, 96, 1f));
        swatch.setOnClickListener(listener);
        view.addView(swatch);
    }

    static void addButton(LinearLayout view, String label, View.OnClickListener listener) {
        Button button = new Button(view.getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        view.addView(button);
    }

    public View getView() {
        return view;
    }
}
