/*
 * Horizontal color strip built on a Gallery, with a pointer view marking the chosen item.
 * Selecting an item looks up a ColorPalette color by position modulo the palette size and hands it
 * to the ColorSelectListener set through setListener. The strip starts just past the middle of the
 * palette, and layoutGallery later sets its height, spacing and whether it sits at the bottom or
 * the top. The ShadeSelectListener overload of setListener stores nothing.
 */
package com.solsanex.photomoviemaker.video.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.instagram.PvsPointerVw;

import unnamed.ColorGalleryAdapter;
import unnamed.ColorPalette;
import unnamed.ColorSelectListener;
import unnamed.DensityUtil;
import unnamed.ShadeSelectListener;

public class EditorShadeCol extends FrameLayout {
    public Context context;
    public ColorGalleryAdapter galleryAdapter;
    public Gallery gallery;
    public PvsPointerVw pointer;
    public ColorSelectListener selectionListener;

    public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (EditorShadeCol.getSelectionListener(EditorShadeCol.this) != null) {
                // Positions wrap around the palette: with 20 colors, position 45 gives 45 % 20 =
                // color 5.
                EditorShadeCol.getSelectionListener(EditorShadeCol.this).onColorSelected(ColorPalette.getColor(position % ColorPalette.colorCount));
            }
            // Its return value is not used, and getDefaultListener always returns null.
            EditorShadeCol.getDefaultListener(EditorShadeCol.this);
        }
    }

    /**
     * Always returns null, whatever strip is passed.
     */
    public static ShadeSelectListener getDefaultListener(EditorShadeCol editorShadeCol) {
        return null;
    }

    public static ColorSelectListener getSelectionListener(EditorShadeCol editorShadeCol) {
        return editorShadeCol.selectionListener;
    }

    public EditorShadeCol(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated into this view before initViews, which looks up the gallery and
        // pointer inside it.
        this.context = context;
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.editor_shade_col, this, true);
        initViews();
    }

    public final void initViews() {
        this.galleryAdapter = new ColorGalleryAdapter(this.context);
        this.gallery = findViewById(R.id.col_glr);
        this.gallery.setAdapter(this.galleryAdapter);
        this.gallery.setUnselectedAlpha(1.1f);
        // Starts at half the palette plus two, e.g. a 20-color palette starts at position 12.
        this.gallery.setSelection((ColorPalette.colorCount / 2) + 2);
        this.gallery.setOnItemSelectedListener(new ItemSelectedListener());
        this.pointer = findViewById(R.id.pvs_pntr);
    }

    /**
     * height and spacing are in dp and converted to px. atBottom pins the strip to the bottom;
     * otherwise it goes to the top and the pointer points up.
     */
    public void layoutGallery(int i, int height, int spacing, boolean atBottom) {
        if (atBottom) {
            this.gallery.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this.context, height), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        } else {
            this.gallery.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this.context, height), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        this.gallery.setSpacing(DensityUtil.dpToPx(this.context, spacing));
        // The adapter and the pointer get the same item size, so the pointer lines up with the
        // items.
        this.galleryAdapter.setItemSize(25, 80);
        this.pointer.setItemSize(25, 80);
        // The pointer direction is changed only for a top strip; otherwise it keeps its own
        // setting.
        if (!atBottom) {
            this.pointer.setPointToBottom(false);
        }
    }

    /**
     * Accepts the listener but keeps no reference, so it never receives callbacks.
     */
    public void setListener(ShadeSelectListener shadeSelectListener) {
    }

    public void setPointTo(int position) {
        // Selecting a position also fires ItemSelectedListener, which reports the matching color
        // to the listener.
        this.gallery.setSelection(position);
    }

    public void setListener(ColorSelectListener colorSelectListener) {
        this.selectionListener = colorSelectListener;
    }
}
