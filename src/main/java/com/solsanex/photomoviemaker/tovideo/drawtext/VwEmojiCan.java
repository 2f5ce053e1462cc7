/*
 * Keeps stickers as BitmapTiles, each placed by its own matrix and drawn in list order, so the
 * last one is on top and is hit-tested first. current is the selected sticker, drawn with a white
 * frame and a red delete box at the top-right corner of its mapped bounds. setupCanvas has to run
 * before drawing, because it sets the paint styles and the density-based box size. Selecting,
 * moving and clearing are reported to the EditorCallback when one is set.
 */
package com.solsanex.photomoviemaker.tovideo.drawtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapTile;
import unnamed.EditorCallback;

/**
 * Sticker canvas over the collage. A touch on a sticker selects it (and drags it); a touch on the
 * red corner box of the selected sticker deletes it (through the callback's onRelease, which calls
 * removeCurrentSticker); a touch elsewhere clears the selection.
 */
public class VwEmojiCan extends View
{
    public List<BitmapTile> stickers = new ArrayList<>();
    public BitmapTile current;
    public EditorCallback callback;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;
    /**
     * Stays at 40 px until setupCanvas sets it to 20 dp.
     */
    public float boxSize = 40f;

    public VwEmojiCan(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setupCanvas()
    {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        boxSize = 20f * getResources().getDisplayMetrics().density;
    }

    public void resetStickers()
    {
        stickers.clear();
        current = null;
    }

    public void setStickerCallBack(EditorCallback callback)
    {
        this.callback = callback;
    }

    /** The sticker's matrix is origin, then shift, then fit, applied in that order. */
    public void addStickerToCanvas(BitmapTile sticker, Matrix fit, Matrix shift, Matrix origin)
    {
        // Replaces any matrix the tile already had.
        sticker.matrix.set(origin);
        sticker.matrix.postConcat(shift);
        sticker.matrix.postConcat(fit);
        stickers.add(sticker);
        // A newly added sticker goes on top and becomes the selection.
        current = sticker;
        if (callback != null)
        {
            callback.onBitmapSelected(sticker);
        }
    }

    /** Drops stickers whose bitmap was recycled. */
    public void refreshStickers()
    {
        // Walks backwards, so remove(i) never skips the element that moves into slot i.
        for (int i = stickers.size() - 1; i >= 0; i--)
        {
            if (stickers.get(i).getBitmap() == null || stickers.get(i).getBitmap().isRecycled())
            {
                stickers.remove(i);
            }
        }
    }

    public int getStickersCount()
    {
        return stickers.size();
    }

    public void removeCurrentSticker()
    {
        if (current != null)
        {
            // If refreshStickers already dropped current, nothing is removed from the list.
            stickers.remove(current);
            current = null;
            invalidate();
        }
    }

    public void deselectAll()
    {
        // Does not invalidate, so the frame stays on screen until the next draw.
        current = null;
    }

    public void releaseStickers()
    {
        stickers.clear();
        current = null;
    }

    /**
     * The mapped, axis-aligned box of the bitmap; under a rotation it is larger than the drawn
     * image. It needs a non-null bitmap.
     */
    public RectF bounds(BitmapTile tile)
    {
        RectF r = new RectF(0, 0, tile.getBitmap().getWidth(), tile.getBitmap().getHeight());
        tile.matrix.mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (BitmapTile tile : stickers)
        {
            if (tile.getBitmap() != null && !tile.getBitmap().isRecycled())
            {
                canvas.drawBitmap(tile.getBitmap(), tile.matrix, null);
            }
        }
        // current may point to a tile that refreshStickers removed, and then no frame is drawn.
        if (current != null && stickers.contains(current))
        {
            RectF r = bounds(current);
            canvas.drawRect(r, framePaint);
            canvas.drawRect(r.right - boxSize, r.top, r.right, r.top + boxSize, deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                if (current != null)
                {
                    RectF r = bounds(current);
                    // The delete box is tested before any sticker, so it wins over a sticker lying
                    // under it.
                    if (x >= r.right - boxSize && x <= r.right && y >= r.top && y <= r.top + boxSize)
                    {
                        if (callback != null)
                        {
                            callback.onRelease();
                        }
                        else
                        {
                            removeCurrentSticker();
                        }
                        return true;
                    }
                }
                BitmapTile hit = null;
                // Goes from the top sticker down and stops at the first hit.
                for (int i = stickers.size() - 1; i >= 0 && hit == null; i--)
                {
                    if (bounds(stickers.get(i)).contains(x, y))
                    {
                        hit = stickers.get(i);
                    }
                }
                // The point is stored even on a miss, ready for the next drag.
                lastX = x;
                lastY = y;
                if (hit == null)
                {
                    boolean had = current != null;
                    current = null;
                    if (had)
                    {
                        if (callback != null)
                        {
                            callback.onClear();
                        }
                        invalidate();
                    }
                    // Returning false on ACTION_DOWN means this view gets no more events of the
                    // gesture, so the touch can reach the views below.
                    return false;
                }
                current = hit;
                if (callback != null)
                {
                    callback.onBitmapSelected(hit);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null)
                {
                    // postTranslate moves the sticker by the finger's delta in screen pixels,
                    // whatever the sticker's scale.
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    if (callback != null)
                    {
                        callback.onBitmapChanged(current);
                    }
                    invalidate();
                    return true;
                }
                return false;
            default:
                // ACTION_UP and the other actions are consumed only while a sticker is selected.
                return current != null;
        }
    }
}
