package com.solsanex.photomoviemaker.images.editpack;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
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
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            swatch.setLayoutParams(new LinearLayout.LayoutParams(0, 96, 1f));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawView.color = color;
                }
            });
            view.addView(swatch);
        }
        Button clear = new Button(activity);
        clear.setText("Clear");
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.reset();
            }
        });
        view.addView(clear);
        Button done = new Button(activity);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.applyDrawPaths(drawView.getPaths());
            }
        });
        view.addView(done);
    }

    public View getView() {
        return view;
    }
}
