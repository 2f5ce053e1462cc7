/*
 * Manages emoji and sticker items placed over the image in a DraggableOverlayLayout that is given
 * the same EmojiList. Adding, removing and clearing change the list and then invalidate the
 * overlay. The overlay reports removals through onLayerRemove and drives the fade of the act_rl
 * view through onLayerShow and onLayerHide. showPanel and hidePanel put a plain image preview into
 * mainImageFrame, and the static drawStickers bakes the items onto a bitmap.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmojiItem;
import unnamed.EmojiList;
import unnamed.StickerItem;

public class StickerEditor extends BaseEditFragment implements DraggableOverlayLayout.LayerListener
{

    /**
     * Handed to editorView in onViewCreated, and each change made here is followed by
     * invalidateViews.
     */
    public EmojiList emojis = new EmojiList();
    public EmojiList getEmojis()
    {
        return emojis;
    }
    public void setEmojis(EmojiList emojis)
    {
        this.emojis = emojis;
    }

    public DraggableOverlayLayout editorView;

    public StickerEditor(PhotoEditorActivity.EditTool TOOL)
    {
        super(TOOL);

    }

    /**
     * Clears mainImageFrame, including any preview that showPanel or hidePanel added, and makes
     * the overlay visible again.
     */
    @Override
    public void onBeforeShow()
    {
        super.onBeforeShow();
        mainImageFrame.removeAllViews();
        editorView.setAlpha(1.0f);
    }
    /**
     * Covers the overlay with a static ImageView of filteredBitmap and hides the overlay by
     * setting its alpha to zero.
     */
    @Override
    public void showPanel()
    {
        super.showPanel();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(filteredBitmap);
        mainImageFrame.addView(imageView);
        editorView.setAlpha(0.0f);
    }
    @Override
    public void onAfterHide()
    {
        super.onAfterHide();
    }
    /**
     * Adds a preview of sourceBitmap with all current items drawn on, built fresh on each call.
     */
    @Override
    public void hidePanel()
    {
        super.hidePanel();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(drawStickers(sourceBitmap, emojis));
        mainImageFrame.addView(imageView);

    }
    /**
     * Converts the screen-space rectangle to editorView's own coordinates by subtracting its
     * on-screen position. A rect at 100,300 with the view at 0,200 becomes 100,100.
     */
    @Override
    public void setBounds(Rect rect)
    {
        super.setBounds(rect);
        int[] mainImageFrameLoc = new int[2];
        editorView.getLocationOnScreen(mainImageFrameLoc);
        float l = rect.left - mainImageFrameLoc[0];
        float t = rect.top - mainImageFrameLoc[1];

        editorView.setBounds(
                l,
                t,
                l + rect.width(),
                t + rect.height());
    }
    public void addEmoji(EmojiItem emoji)
    {
        emojis.add(emoji);
        editorView.invalidateViews();
    }
    /**
     * Removes only StickerItem entries, and only when this fragment is also a ToolbarFragment;
     * otherwise nothing is removed. Collecting first and calling removeAll afterward keeps the
     * list unchanged while it is being indexed.
     */
    public void clearEmojis()
    {
        ArrayList<EmojiItem> stickers = new ArrayList<>();
        for (int i = 0; i < emojis.size(); i++)
        {
            EmojiItem emoji = emojis.get(i);
            if(this instanceof ToolbarFragment)
            {
                if (emoji instanceof StickerItem)
                {
                    stickers.add(emoji);
                }
            }
        }
        emojis.removeAll(stickers);
        editorView.invalidateViews();
    }

    public void removeEmoji(EmojiItem emoji)
    {
        emojis.remove(emoji);
        editorView.invalidateViews();
    }
    /**
     * A null or empty list returns the input itself, not a copy. Otherwise the input is drawn into
     * a new bitmap and the items are drawn in list order, later ones on top, each given the full
     * canvas as its reference rectangle.
     */
    public static Bitmap drawStickers(Bitmap inputBitmap, List<EmojiItem> emojis)
    {
        if (emojis == null || emojis.size() == 0)
        {
            return inputBitmap;
        }
        Bitmap output = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());
        Canvas canvas = new Canvas(output);
        RectF sourceRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(inputBitmap, 0, 0, paint);

        for (int i = 0; i < emojis.size(); i++)
        {
            EmojiItem emojiItem = emojis.get(i);
            emojiItem.draw(canvas, sourceRect);
        }

        return output;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Zeros contentFrame's vertical margins, and the cast expects its layout params to be
        // RelativeLayout ones.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
        lp.bottomMargin = 0;
        lp.topMargin = 0;
        contentFrame.requestLayout();

        navHandle.setBarColor(getResources().getColor(R.color.semiestblack));
        navFrame.setBackgroundColor(getResources().getColor(R.color.semiestblack));

        // The overlay is inserted at index 0 of the fragment's root view, beneath its other
        // children, and is built before super.onViewCreated runs.
        editorView = new DraggableOverlayLayout(getContext());
        editorView.setListener(this);
        editorView.setInactiveColor(getResources().getColor(R.color.semiestblack));
        editorView.setImage(sourceBitmap);
        editorView.setEmojiArrayHold(emojis);
        ((ViewGroup) view).addView(editorView, 0);

        // The next button is repurposed as a Clear button that calls clearEmojis.
        navHandle.nextLabel.setText("Clear");
        navHandle.nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clearEmojis();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLayerShow(final DraggableOverlayLayout source)
    {
        final View view = getView().findViewById(R.id.act_rl);
        view.setVisibility(View.VISIBLE);
        view.animate().
                alpha(1.0f).
                setDuration(source.getShowHideAnimationDuration()).start();

    }

    /**
     * Sets the view INVISIBLE only when the fade-out ends, so it stays visible during the
     * animation. onLayerShow makes it VISIBLE before fading it in.
     */
    @Override
    public void onLayerHide(DraggableOverlayLayout source)
    {
        final View view = getView().findViewById(R.id.act_rl);
        view.animate().
                alpha(0.0f).
                setDuration(source.getShowHideAnimationDuration()).
                withEndAction(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.setVisibility(View.INVISIBLE);
                    }
                }).
                start();
    }

    /**
     * Removal from the overlay goes through removeEmoji, so the list is updated and the overlay
     * invalidated in one place.
     */
    @Override
    public void onLayerRemove(EmojiItem item)
    {
        removeEmoji(item);
    }
}
