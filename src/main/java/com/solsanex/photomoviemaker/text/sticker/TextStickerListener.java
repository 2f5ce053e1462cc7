package com.solsanex.photomoviemaker.text.sticker;

import android.view.View;
import android.widget.FrameLayout;

/** What a TextStickerView tells its screen (the context it was made with). */
public interface TextStickerListener {
    void onTapListener(View view);

    void onDelete();

    void onEdit();

    void onMove();

    void onLayoutParamsChanged(FrameLayout.LayoutParams params);

    void onSelect(TextStickerView view);

    boolean canZoom(boolean plus);
}
