/*
 * Shows a background image stretched to the view's bounds, with an offscreen bitmap of brush
 * strokes drawn over it. On touch down a copy of kindOfBrush becomes currentStroke, taking the
 * current mode, size, opacity and color. Move events feed points to it, and up or cancel stores it
 * in brushes and empties redoStack. Undo, redo and clear move strokes between brushes and
 * redoStack, wipe drawBitmap, redraw every stored stroke, and notify drawListener. drawBitmap and
 * canvas exist only after onSizeChanged, which rebuilds them and replays brushes.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import unnamed.DefaultBrushTool;

public class DrawingView extends View {

    /**
     * canvas draws into drawBitmap, and both stay null until onSizeChanged runs, yet onDraw, undo,
     * redo and clear all use them.
     */
    public Canvas canvas;
    public Bitmap drawBitmap;

    public Bitmap mainImage;
    public List<BrushTool> brushes;
    /**
     * Holds strokes taken off by undo or clear, and it is emptied whenever a new stroke is
     * finished.
     */
    public Stack<BrushTool> redoStack = new Stack<>();
    public DrawListener drawListener;

    public boolean drawing;
    public BrushTool currentStroke;

    /**
     * These settings are read only at touch down, so changing them mid-stroke leaves the current
     * stroke as it was.
     */
    public int brushColor = Color.BLACK;
    public float brushOpacity = 1f;
    public float brushSize = 20f;
    public BrushTool.BrushMode brushType = BrushTool.BrushMode.BRUSH;
    public BrushTool kindOfBrush = new DefaultBrushTool();

    public DrawingView(Context context) {
        super(context);
        brushes = new ArrayList<>();
        initLayer();
    }

    public final void initLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public int getBrushColor() {
        return brushColor;
    }

    public float getBrushOpacity() {
        return brushOpacity;
    }

    public float getBrushSize() {
        return brushSize;
    }

    public BrushTool.BrushMode getBrushType() {
        return brushType;
    }

    public List<BrushTool> getBrushes() {
        return brushes;
    }

    public Bitmap getDrawBitmap() {
        return drawBitmap;
    }

    /**
     * Returns 0 before the first size change, while drawBitmap is still null.
     */
    public int getDrawHeight() {
        return (getDrawBitmap() == null) ? 0 : getDrawBitmap().getHeight();
    }

    public int getDrawWidth() {
        return (getDrawBitmap() == null) ? 0 : getDrawBitmap().getWidth();
    }

    public BrushTool getKindOfBrush() {
        return this.kindOfBrush;
    }

    public Bitmap getMainImageBitmap() {
        return mainImage;
    }

    public boolean hasStrokes() {
        return this.brushes.size() > 0;
    }

    public boolean canUndo() {
        return this.brushes.size() > 0;
    }

    public boolean canRedo() {
        return !this.redoStack.empty();
    }

    /**
     * Does nothing when no stroke is in progress, for example after startStroke refused an eraser
     * stroke.
     */
    public final void continueStroke(float x, float y) {
        if (currentStroke != null) {
            currentStroke.strokeStart(x, y, canvas);
        }
    }

    /**
     * A stroke is added to brushes only here, on finger up or gesture cancel. A gesture that reaches
     * neither ACTION_UP nor ACTION_CANCEL is never stored.
     */
    public final void endStroke(float x, float y) {
        if (currentStroke != null) {
            currentStroke.strokeMove(x, y, canvas);
            drawing = false;
            this.brushes.add(currentStroke);
            this.redoStack.clear();
            currentStroke = null;
            if (drawListener != null) {
                drawListener.onDrawChanged(this);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getMainImageBitmap() != null) {
            // With a null source rect and the full view as destination, the whole image is scaled
            // to fill the view, ignoring its aspect ratio.
            canvas.drawBitmap(getMainImageBitmap(), null,
                    new RectF(0, 0, getWidth(), getHeight()), null);
        }
        canvas.drawBitmap(drawBitmap, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new bitmap replaces the old one on every size change, so earlier pixels are lost and
        // the loop below replays the stored strokes.
        drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(drawBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (BrushTool ds : this.brushes) {
            ds.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
        }

        // Returning true for every event keeps MOVE and UP events coming after DOWN. Other actions
        // are ignored.
        return true;
    }

    public final void startStroke(float x, float y) {
        // Set true when any stored stroke is in BRUSH mode. For example, if brushes holds only
        // eraser strokes, an eraser touch starts nothing.
        boolean hasPoints = false;
        for (BrushTool brushStroke : this.brushes) {
            if (brushStroke.getMode() == BrushTool.BrushMode.BRUSH) {
                hasPoints = true;
                break;
            }
        }

        // The eraser only starts a stroke when there is a brush stroke to erase.
        if (getBrushType() == BrushTool.BrushMode.ERASER && !hasPoints) {
            return;
        }

        drawing = true;
        // Each stroke gets its own copy, with the view's current settings applied right after.
        currentStroke = kindOfBrush.copy();
        currentStroke.setMode(getBrushType());
        currentStroke.setWidth(getBrushSize());
        currentStroke.setAlpha(getBrushOpacity());
        currentStroke.setColor(getBrushColor());
        currentStroke.strokeEnd(x, y, drawBitmap, canvas);
    }

    public void clear() {
        // Stored strokes are pushed onto redoStack in reverse list order, so the first drawn stroke
        // ends up on top.
        this.redoStack.clear();
        // For example, with brushes [A, B, C] the pushes go C, B, A. Redo then restores A, then B,
        // then C, rebuilding the original order.
        for (int i = brushes.size() - 1; i >= 0; i--) {
            this.redoStack.push(brushes.get(i));
        }

        this.brushes.clear();

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The list was just emptied, so this loop draws nothing and the canvas is left blank.
        for (BrushTool ds : this.brushes) {
            ds.draw(canvas);
        }

        invalidate();

        if (this.drawListener != null) {
            this.drawListener.onDrawChanged(this);
        }
    }

    public void redo() {
        if (!redoStack.empty()) {
            // Peek and then pop moves the top stroke to the end of brushes.
            this.brushes.add(redoStack.peek());
            redoStack.pop();
        }

        // The canvas is rebuilt and the listener is notified even when redoStack was empty.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (BrushTool ds : this.brushes) {
            ds.draw(canvas);
        }

        invalidate();

        if (this.drawListener != null) {
            this.drawListener.onDrawChanged(this);
        }
    }

    public void undo() {
        if (this.brushes.size() > 0) {
            // For example, with brushes [A, B], undo leaves [A] and pushes B, so a later redo
            // appends B again.
            this.redoStack.push(this.brushes.get(brushes.size() - 1));
            this.brushes.remove(brushes.size() - 1);
        }

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (BrushTool ds : this.brushes) {
            ds.draw(canvas);
        }

        invalidate();

        if (this.drawListener != null) {
            this.drawListener.onDrawChanged(this);
        }
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
    }

    public void setBrushOpacity(float opacity) {
        this.brushOpacity = opacity;
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
    }

    public void setBrushType(BrushTool.BrushMode mode) {
        this.brushType = mode;
    }

    public void setBrushes(List<BrushTool> brushes) {
        // Only the reference is replaced: nothing is redrawn until the next onSizeChanged, undo,
        // redo or clear replays the list.
        this.brushes = brushes;
    }

    public void setDrawListener(DrawListener listener) {
        this.drawListener = listener;
    }

    public void setKindOfBrush(BrushTool brushTool) {
        // Rejected because startStroke calls copy on this brush for every new stroke.
        if (brushTool == null) {
            throw new IllegalArgumentException("kindOfBrush can't be null.");
        }
        this.kindOfBrush = brushTool;
    }

    public void setMainImageBitmap(Bitmap bitmap) {
        this.mainImage = bitmap;
        // Forces onDraw to repaint with the new background, and a null bitmap leaves only the
        // strokes.
        invalidate();
    }

    public interface DrawListener {
        void onDrawChanged(DrawingView drawingView);
    }
}
