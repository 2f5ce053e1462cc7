/*
 * Shows a grid of the sticker images found under STICKER_DIR in the app's assets, with a close
 * button, and passes taps to the listener. The constructor builds the items once, through
 * loadStickers and an ItemAdapter. The listener is read at tap time, so it may be set later or
 * stay null. release drops the listener and releases the adapter; dismiss does the same and then
 * removes the panel from its parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker tool panel: a grid of the sticker images bundled under assets/editoremoj (one
 * folder per set) and a close button. A tapped sticker (a CollageLayouts item) goes to the
 * listener.
 */
public class StickerPanel extends FrameLayout {

    public static final String STICKER_DIR = "editoremoj";

    public interface StickerChooseListener {
        void onStickerChosen(AssetSource item);

        void onClose();
    }

    /**
     * Adds nothing to StickerChooseListener; either type can be passed to
     * setOnStickerChooseListener.
     */
    public interface OnStickerChooseListener extends StickerChooseListener {
    }

    public StickerChooseListener listener;
    public GridView gridView;
    public BackgroundPanel.ItemAdapter adapter;

    public StickerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(40, 40, 40));
        adapter = new BackgroundPanel.ItemAdapter(context, loadStickers(context));
        gridView = new GridView(context);
        gridView.setNumColumns(GridView.AUTO_FIT);
        // AUTO_FIT fits as many 64dp columns as the width allows.
        gridView.setColumnWidth(DensityUtil.dip2px(context, 64));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The item handed over is the CollageLayouts that sticker built for that cell.
                    listener.onStickerChosen(adapter.getItem(position));
                }
            }
        });
        int closeSize = DensityUtil.dip2px(context, 32);
        LayoutParams gridLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The grid starts below a strip as tall as the top-right close button, so the button never
        // covers its first row.
        gridLp.topMargin = closeSize;
        addView(gridView, gridLp);
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        addView(close, new LayoutParams(closeSize, closeSize, Gravity.END | Gravity.TOP));
    }

    /** One CollageLayouts item per image file in the sticker set folders of the assets. */
    public static List<CollageLayouts> loadStickers(Context context) {
        List<CollageLayouts> items = new ArrayList<>();
        try {
            // Only one level is read. A top-level entry with no listed children (AssetManager.list
            // gives an empty array for a file) becomes a sticker itself; a folder adds each of its
            // entries.
            String[] entries = context.getAssets().list(STICKER_DIR);
            for (String entry : entries == null ? new String[0] : entries) {
                String path = STICKER_DIR + "/" + entry;
                String[] files = context.getAssets().list(path);
                if (files == null || files.length == 0) {
                    items.add(sticker(context, path));
                } else {
                    for (String file : files) {
                        items.add(sticker(context, path + "/" + file));
                    }
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return items;
    }

    public static CollageLayouts sticker(Context context, String path) {
        CollageLayouts item = new CollageLayouts();
        item.setContext(context);
        // The name is the last path segment, e.g. "editoremoj/set1/a.png" gives "a.png"; the same
        // asset path serves as both icon and image.
        item.setName(path.substring(path.lastIndexOf('/') + 1));
        item.setIconPath(path);
        item.setIconSource(AssetSource.ItemSource.ASSERT);
        item.setImagePath(path);
        item.setImageSource(AssetSource.ItemSource.ASSERT);
        return item;
    }

    public void setOnStickerChooseListener(StickerChooseListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
        adapter.release();
    }

    public void dismiss() {
        release();
        BackgroundPanel.removeFromParent(this);
    }
}
