/*
 * Lays out a horizontal bar of colour swatches followed by Clear and Done buttons, using
 * TextPanel's helpers. The swatches write into the drawing view's color field, Clear empties its
 * stroke list, and Done passes the view's list to applyDrawPaths.
 */
package com.solsanex.photomoviemaker.images.editpack;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The draw tool's bar: colour swatches for the next strokes, "Clear" and "Done" (hands the strokes
 * to the editor, which closes the panel).
 */
public class DrawPanel {

    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};

    private final LinearLayout view;

    public DrawPanel(final PhotoEditorActivity activity, final DrawingView drawView, int position) {
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.HORIZONTAL);
        for (final int color : COLORS) {
            TextPanel.addSwatch(view, color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only strokes begun after this click use the new colour, because DrawingView
                    // builds each stroke's paint when the finger goes down.
                    drawView.color = color;
                }
            });
        }
        TextPanel.addButton(view, "Clear", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.reset();
            }
        });
        TextPanel.addButton(view, "Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPaths returns the view's own list, not a copy.
                activity.applyDrawPaths(drawView.getPaths());
            }
        });
    }

    public View getView() {
        return view;
    }
}
