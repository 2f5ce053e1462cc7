/*
 * Sticker editor screen that puts a two-tab picker (Couple and Stamp) into a fixed-height
 * FrameLayout inside the inherited contentFrame. onViewCreated sizes that container and builds the
 * picker before calling the superclass. Each picked item becomes a sticker through the inherited
 * addEmoji. A round handle on the picker toggles menuOpen, turning itself and sliding the
 * container vertically. The picker is refreshed on resume and released on destroy.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoupleStickers;
import unnamed.EmojiCategory;
import unnamed.EmojiList;
import unnamed.EmojiItem;
import unnamed.EmojiViewBuilder;
import unnamed.StampStickers;
import unnamed.StickerItem;
import unnamed.ViewUtils;

public class ToolbarFragment extends StickerEditor {

    public EmojiViewBuilder picker;
    /**
     * Handed to the picker only in buildPicker, so replacing the list afterwards does not reach an
     * already built picker.
     */
    public List<Integer> selectedIds = new ArrayList<>();
    public FrameLayout container;
    /**
     * Starts false, matching the container's initial y of 0.
     */
    public boolean menuOpen;

    public ToolbarFragment(PhotoEditorActivity.EditTool tool) {
        super(tool);
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /** Loads the stickers already on the photo (by name) into this editor. */
    public void setLayerTexts(List<String> names) {
        setEmojis(EmojiList.fromNames(names));
    }

    public final void buildPicker() {
        ArrayList<EmojiCategory> tabs = new ArrayList<>();
        tabs.add(new EmojiCategory("Couple", CoupleStickers.getItems()));
        tabs.add(new EmojiCategory("Stamp", StampStickers.getItems()));
        picker = new EmojiViewBuilder(getContext())
                .setFragmentManager(getChildFragmentManager())
                .setParentView(container)
                .setBackgroundColor(getResources().getColor(R.color.semiestblack))
                .setTabBackgroundColor(getResources().getColor(R.color.grblu))
                .setItems(tabs)
                .setListener(new EmojiViewBuilder.EmojiItemListener() {
                    @Override
                    public boolean onItemSelected(EmojiItem emoji) {
                        return true;
                    }

                    @Override
                    public void onItemChanged(EmojiItem emoji) {
                        // Each change wraps the item's value in a new StickerItem and adds it to
                        // the editor.
                        addEmoji(new StickerItem(emoji.getValue()));
                    }
                })
                .setItemIds(selectedIds)
                .build();
        ImageView menuHandle = new ImageView(getContext());
        picker.getFrameLayout().addView(menuHandle);
        // The 50 dp size is set after addView because the handle has layout params only once it is
        // added.
        int size = ViewUtils.dpToPx(50, getContext());
        menuHandle.getLayoutParams().width = size;
        menuHandle.getLayoutParams().height = size;
        menuHandle.setImageResource(R.drawable.vmedtrmnmz);
        menuHandle.setOnClickListener(v -> {
            menuOpen = !menuOpen;
            menuHandle.animate()
                    .rotation(menuOpen ? 180 : 0)
                    .setDuration(200)
                    .start();
            // When opening, the container's top moves to its height minus the emoji view's height
            // (640 - 500 = 140); closing moves it back to 0, both over 200 ms.
            container.animate()
                    .y(menuOpen ? container.getHeight() - picker.getEmojiView().getHeight() : 0)
                    .setDuration(200)
                    .start();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (picker != null){
            picker.release();
            // Nulling the picker stops onResume from refreshing a released picker.
            picker = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (picker != null){
            picker.refreshPages();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Point p = ViewUtils.getScreenSize(getContext());
        int defaultPickerHeight = ViewUtils.dpToPx(200, getContext());
        // Screen height minus width minus twice a dimension, but at least 200 dp: on a 1080x1920
        // screen with that dimension at 100 px, 1920 - 1080 - 200 = 640 px.
        int pickerHeight = Math.max((int) (p.y - p.x - 2 * getResources().getDimension(R.dimen.dmns44_0)), defaultPickerHeight);
        container = new FrameLayout(getContext());
        contentFrame.addView(container);
        // Set after addView, since the container has layout params only once added.
        container.getLayoutParams().height = pickerHeight;
        buildPicker();
        super.onViewCreated(view, savedInstanceState);
    }

}
