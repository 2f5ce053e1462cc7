/*
 * Inflates a row of editor actions and turns taps into BottomBarItem values passed to one
 * registered listener; until one is set, those taps do nothing. The blur action works directly
 * instead: it crops DraftActivity's first bitmap to a square, shrinks it to 300x300, blurs it and
 * hands the result to DraftActivity's photo view as the background. Selection is shown by toggling
 * the selected flag on each action's icon, and the action row gets a minimum width derived from
 * the screen width.
 */
package com.solsanex.photomoviemaker.tovideo.schedular;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.DraftActivity;

import unnamed.BlurProcessor;
import unnamed.DensityUtil;

public class PhotoEditorActionHoldr extends LinearLayout {
    public View backButton;
    public View blurButton;

    public View fontButton;
    public View fusionButton;
    public View borderButton;
    public View emojiButton;

    public OnBottomBarItemClickListener bottomBarListener;

    public ImageView backIcon;
    public ImageView fontIcon;
    public ImageView fusionIcon;
    public ImageView borderIcon;
    public ImageView emojiIcon;
    public int maxItems = 5;

    /**
     * Filter has no button or icon here, so it is never sent and setItemSelected ignores it.
     */
    public enum BottomBarItem {
        Filter,
        Background,
        label,
        Frame,
        Sticker,
        Common;
    }

    public interface OnBottomBarItemClickListener {

        void onItemSelected(BottomBarItem bottomBarItem);
    }

    public PhotoEditorActionHoldr(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * The square side is the shorter edge, and ThumbnailUtils.extractThumbnail centre-crops to it;
     * an 800x600 bitmap becomes a 600x600 centre crop.
     */
    public static Bitmap extractSquare(Bitmap bitmap) {
        int square = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return ThumbnailUtils.extractThumbnail(bitmap, square, square);
    }

    public Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        // X and Y scale separately, so aspect ratio holds only for square input; 600x600 to
        // 300x300 scales both by 0.5, while 600x400 would use 0.5 and 0.75.
        matrix.postScale((float) maxWidth / (float) width, (float) maxHeight / (float) height);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    public void initViews() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photoeditor_action_holdr, this, true);
        this.backButton = findViewById(R.id.act_bck);
        this.blurButton = findViewById(R.id.act_blr);
        this.backButton.setOnClickListener(new BackgroundClickListener());
        this.fontButton = findViewById(R.id.act_fnt);
        this.fontButton.setOnClickListener(new LabelClickListener());
        this.fusionButton = findViewById(R.id.act_fsn);
        this.fusionButton.setOnClickListener(new CommonClickListener());
        this.borderButton = findViewById(R.id.act_brd);
        this.borderButton.setOnClickListener(new FrameClickListener());
        this.emojiButton = findViewById(R.id.act_emj);
        this.emojiButton.setOnClickListener(new StickerClickListener());
        this.backIcon = findViewById(R.id.bck_iv);
        this.borderIcon = findViewById(R.id.brd_iv);
        this.emojiIcon = findViewById(R.id.emj_iv);
        this.fusionIcon = findViewById(R.id.fsn_iv);
        this.fontIcon = findViewById(R.id.fnt_iv);

        LinearLayout actionarea = findViewById(R.id.act_ll);
        // Six enum values less one gives 5 x 56 = 280 dp. On screens wider than 280 dp the action
        // row is at least the full screen width in pixels; on narrower ones it is at least 280 dp
        // converted to pixels, wider than the screen.
        int temp = (BottomBarItem.values().length - 1) * 56;
        if (DensityUtil.getScreenWidthDp(getContext()) > temp) {
            actionarea.setMinimumWidth(DensityUtil.getScreenWidth(getContext()));
        } else {
            actionarea.setMinimumWidth(DensityUtil.dip2px(getContext(), temp));
        }
        this.blurButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overlays are cleared before the new background is built;
                // DraftActivity.listBitmap must hold at least one bitmap or get(0) throws.
                DraftActivity.clearEditorOverlays();
                BlurProcessor nativeBgBlur = new BlurProcessor(PhotoEditorActionHoldr.this.scaleBitmap(PhotoEditorActionHoldr.extractSquare(DraftActivity.listBitmap.get(0)), 300, 300));
                // A strength of 10 is applied to the 300x300 copy, not to the full-size image.
                nativeBgBlur.blur(10);
                // The result is used only when present and not recycled; otherwise the background
                // stays as it was, though the overlays are already cleared.
                if (!(nativeBgBlur.getBitmap() == null || nativeBgBlur.getBitmap().isRecycled())) {
                    BitmapDrawable result = new BitmapDrawable(PhotoEditorActionHoldr.this.getResources(), nativeBgBlur.getBitmap());
                    result.setDither(true);
                    DraftActivity.photoView.setBlurBackground(result, nativeBgBlur.getBitmap());
                }
            }
        });
    }

    public void clearSelection() {
        this.backIcon.setSelected(false);
        this.fontIcon.setSelected(false);
        this.borderIcon.setSelected(false);
        this.emojiIcon.setSelected(false);
        this.fusionIcon.setSelected(false);
    }

    /**
     * Each item maps to one icon and only that icon changes, so other icons keep their state;
     * clearSelection resets all five at once. Filter matches no branch and changes nothing.
     */
    public void setItemSelected(BottomBarItem item, boolean isSelected) {
        if (item == BottomBarItem.Background) {
            if (isSelected) {
                this.backIcon.setSelected(true);
            } else {
                this.backIcon.setSelected(false);
            }
        } else if (item == BottomBarItem.label) {
            if (isSelected) {
                this.fontIcon.setSelected(true);
            } else {
                this.fontIcon.setSelected(false);
            }
        } else if (item == BottomBarItem.Frame) {
            if (isSelected) {
                this.borderIcon.setSelected(true);
            } else {
                this.borderIcon.setSelected(false);
            }
        } else if (item == BottomBarItem.Sticker) {
            if (isSelected) {
                this.emojiIcon.setSelected(true);
            } else {
                this.emojiIcon.setSelected(false);
            }
        } else if (item == BottomBarItem.Common) {
            if (isSelected) {
                this.fusionIcon.setSelected(true);
            } else {
                this.fusionIcon.setSelected(false);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes the five action taps do nothing.
     */
    public void setOnFreeBottomBarItemClickListener(OnBottomBarItemClickListener bottomBarItemClickListener) {
        this.bottomBarListener = bottomBarItemClickListener;
    }

    /**
     * Attached to backButton and sends Background.
     */
    public class BackgroundClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (PhotoEditorActionHoldr.this.bottomBarListener != null) {
                PhotoEditorActionHoldr.this.bottomBarListener.onItemSelected(BottomBarItem.Background);
            }
        }
    }

    public class LabelClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (PhotoEditorActionHoldr.this.bottomBarListener != null) {
                PhotoEditorActionHoldr.this.bottomBarListener.onItemSelected(BottomBarItem.label);
            }
        }
    }

    /**
     * Attached to the fusion button and sends Common.
     */
    public class CommonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (PhotoEditorActionHoldr.this.bottomBarListener != null) {
                PhotoEditorActionHoldr.this.bottomBarListener.onItemSelected(BottomBarItem.Common);
            }
        }
    }

    public class FrameClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (PhotoEditorActionHoldr.this.bottomBarListener != null) {
                PhotoEditorActionHoldr.this.bottomBarListener.onItemSelected(BottomBarItem.Frame);
            }
        }
    }

    public class StickerClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (PhotoEditorActionHoldr.this.bottomBarListener != null) {
                PhotoEditorActionHoldr.this.bottomBarListener.onItemSelected(BottomBarItem.Sticker);
            }
        }
    }
}
