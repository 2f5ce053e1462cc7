/*
 * A frame layout that draws a background image and a list of emoji items, then dims everything
 * outside a bounds rectangle. It lets one item at a time be moved, rotated and scaled by touch.
 * Child views stack in this order: image, inactive items, the active item with its border, the dim
 * mask, then a delete icon and its label. Touch events go through a TouchController that calls
 * back onDown, onPointerDown, onMove, onRotate, onScale and onUp. A touched item moves to the end
 * of the list and becomes activeItem. Item positions are fractions of boundsRect, so setBounds
 * must come before drawing or hit-testing makes sense.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

import java.util.List;

import unnamed.EmojiItem;
import unnamed.EmojiList;

public class DraggableOverlayLayout extends FrameLayout implements TouchController.TouchCallback {

    /**
     * Item under manipulation; it is moved to the end of emojis when picked and cleared on up.
     */
    public EmojiItem activeItem;
    public Bitmap image;
    /**
     * Z-ordered items, with the last drawn on top; findItemAt searches from the end so the topmost
     * hit wins.
     */
    public EmojiList emojis = new EmojiList();
    /**
     * Whole view area, refreshed on each measure; used by the dim mask and the delete icon layout.
     */
    public RectF viewRect;
    /**
     * Area in which items are drawn; item posX and posY are fractions of its width and height.
     */
    public RectF boundsRect;
    public Path viewPath;
    /**
     * Rectangle path of boundsRect; it is cut out of the dim mask and tested against in
     * isOverDeleteZone.
     */
    public Path dimPath;
    /**
     * Reused scratch path for the active item's rotated outline.
     */
    public Path tempPath;
    public int inactiveColor = Color.BLACK;
    public long showHideAnimationDuration = 100L;
    public ImageView deleteIcon;
    /**
     * Result of the last delete-zone check, so the icon and label change only when it flips.
     */
    public boolean overDelete;
    /**
     * True once the current gesture has moved, rotated or scaled an item; the delete icon fades in
     * once per gesture, and onUp fades it out only if it was shown.
     */
    public boolean moved;
    public TouchController gestureHandler;
    public Matrix rotateMatrix;
    public LayerListener listener;

    public ActiveBorderView borderView;
    public ImageLayerView overlayView;
    public ItemsView itemsView;
    public InactiveRegionView dimView;
    public TextView deleteLabel;

    public interface LayerClickListener {
    }

    public interface LayerListener {
        void onLayerShow(DraggableOverlayLayout layer);

        void onLayerHide(DraggableOverlayLayout layer);

        void onLayerRemove(EmojiItem item);
    }

    public DraggableOverlayLayout(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        viewRect = new RectF();
        boundsRect = new RectF();
        viewPath = new Path();
        dimPath = new Path();
        tempPath = new Path();
        rotateMatrix = new Matrix();

        overlayView = new ImageLayerView(getContext());
        itemsView = new ItemsView(getContext());
        borderView = new ActiveBorderView(getContext());
        dimView = new InactiveRegionView(getContext());

        deleteIcon = new ImageView(getContext());
        deleteLabel = new TextView(getContext());

        addView(overlayView);
        addView(itemsView);
        addView(borderView);
        addView(dimView);
        addView(deleteIcon);
        addView(deleteLabel);

        deleteIcon.setImageResource(R.drawable.vmedtrdelet);
        deleteIcon.getLayoutParams().width = dpToPx(66);
        deleteIcon.getLayoutParams().height = dpToPx(66);
        deleteIcon.requestLayout();
        deleteLabel.setText("Drag here to delete");
        deleteLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        deleteLabel.setTextColor(Color.WHITE);
        deleteLabel.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        deleteLabel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        deleteLabel.requestLayout();
        dimView.setAlpha(0.7f);
        deleteLabel.setAlpha(0f);
        deleteIcon.setAlpha(0f);

        gestureHandler = new TouchController(getContext(), this);
    }

    public final int dpToPx(float dp) {
        // densityDpi divided by 160 is the dp scale; at 480 dpi, 66 dp gives 198 px.
        return Math.round(dp * (getResources().getDisplayMetrics().densityDpi / 160.0F));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view rect and its path are rebuilt on each measure so the mask covers the new size.
        viewRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        viewPath.reset();
        viewPath.addRect(viewRect, Path.Direction.CW);
    }

    public class ItemsView extends View {
        public ItemsView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (emojis.size() > 0) {
                int last = emojis.size() - 1;
                // The active item is the last one and is drawn by the border view instead
                if (activeItem != null) {
                    last--;
                }
                int index = 0;
                // If the only item is active, last becomes -1 and nothing is drawn.
                while (last >= 0 && index <= last) {
                    emojis.get(index).draw(canvas, boundsRect);
                    index++;
                }
            }
        }
    }

    public class ActiveBorderView extends View {
        public Paint strokePaint;

        public ActiveBorderView(Context context) {
            super(context);
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(dpToPx(2));
            strokePaint.setColor(Color.WHITE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (activeItem != null) {
                // The active item is drawn here, above the others, with a 2 dp white outline
                // rotated about its center to match it.
                activeItem.draw(canvas, boundsRect);
                final RectF rect = activeItem.getRectIn(boundsRect);

                canvas.save();
                canvas.rotate(activeItem.rotation, rect.centerX(), rect.centerY());
                canvas.drawRect(rect, strokePaint);
                canvas.restore();
            }
        }
    }

    public class ImageLayerView extends View {
        public ImageLayerView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (image != null) {
                // The image is stretched to fill boundsRect with a filtered, dithered paint
                // created on each draw.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                canvas.drawBitmap(image, null, boundsRect, paint);
            }
        }
    }

    public class InactiveRegionView extends View {
        public InactiveRegionView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            Paint dimPaint = new Paint();
            dimPaint.setColor(inactiveColor);

            // The full-view path minus the bounds rectangle, so only the area outside the bounds
            // is filled, at the 0.7 alpha set on this view.
            Path shape = new Path();
            shape.set(viewPath);
            shape.op(dimPath, Path.Op.DIFFERENCE);

            canvas.drawPath(shape, dimPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gesture callbacks run first, then the border is redrawn and the delete zone rechecked;
        // returning true keeps the rest of the gesture coming here.
        gestureHandler.handleTouch(event);
        borderView.invalidate();
        if (activeItem != null) {
            if (isOverDeleteZone()) {
                if (!overDelete) {
                    overDelete = true;
                    deleteIcon.setImageResource(R.drawable.vmedtractdelete);
                    deleteLabel.setVisibility(View.INVISIBLE);
                }
            } else if (overDelete) {
                overDelete = false;
                deleteIcon.setImageResource(R.drawable.vmedtrdelet);
                deleteLabel.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    // True when the rotated active item no longer overlaps the bounds region
    public final boolean isOverDeleteZone() {
        // The item's rect is rotated about its center, then compared with the bounds path as
        // regions clipped to the view.
        RectF rect = activeItem.getRectIn(boundsRect);
        tempPath.reset();
        tempPath.addRect(rect, Path.Direction.CW);
        rotateMatrix.setRotate(activeItem.rotation, rect.centerX(), rect.centerY());
        tempPath.transform(rotateMatrix);
        return !intersects(
                tempPath,
                dimPath,
                new Region(0, 0, getWidth(), getHeight()));
    }

    public final boolean intersects(Path path1, Path path2, Region clip) {
        Region r1 = new Region();
        r1.setPath(path1, clip);

        Region r2 = new Region();
        r2.setPath(path2, clip);

        // quickReject is a fast bounding test; op with INTERSECT leaves r1 as the overlap and
        // returns whether that overlap is non-empty.
        return !r1.quickReject(r2) && r1.op(r2, Region.Op.INTERSECT);
    }

    public final boolean containsRotatedPoint(RectF rect, float rot, float x, float y) {
        Matrix rotateMatrix = new Matrix();
        // Rotating the point the opposite way about the rect's center makes testing the unrotated
        // rect equal to testing the rotated item.
        rotateMatrix.setRotate(-rot, rect.centerX(), rect.centerY());
        float[] tempPoint = new float[]{x, y};
        rotateMatrix.mapPoints(tempPoint);
        return rect.contains(tempPoint[0], tempPoint[1]);
    }

    public final int findItemAt(float x, float y) {
        // Searches from the top of the stack down; returns -1 when no item contains the point.
        for (int i = emojis.size() - 1; i >= 0; i--) {
            EmojiItem item = emojis.get(i);
            RectF rect = item.getRectIn(boundsRect);
            if (containsRotatedPoint(rect, item.rotation, x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDown(float x, float y) {
        // Each gesture starts as unmoved; a hit item moves to the end of the list so it draws and
        // hit-tests on top.
        moved = false;
        int idx = findItemAt(x, y);
        if (idx != -1) {
            activeItem = emojis.get(idx);
            emojis.remove(activeItem);
            emojis.add(activeItem);
            itemsView.invalidate();
        }
    }

    @Override
    public void onPointerDown(float x2, float y2) {
        if (activeItem == null) {

            // If the first finger picked nothing, the second finger picks the item under the
            // midpoint; touches at (100,200) and (300,400) test (200,300).
            float touchX = (gestureHandler.getDownPoint().x + x2) / 2;
            float touchY = (gestureHandler.getDownPoint().y + y2) / 2;

            int idx = findItemAt(touchX, touchY);
            if (idx != -1) {
                activeItem = emojis.get(idx);
                emojis.remove(activeItem);
                emojis.add(activeItem);
                itemsView.invalidate();
            }
        }
    }

    @Override
    public void onMove(float dx, float dy) {
        if (activeItem != null) {
            // Pixel deltas become fractions of the bounds; 54 px across bounds 540 px wide adds
            // 0.1 to posX.
            activeItem.posX += dx / boundsRect.width();
            activeItem.posY += dy / boundsRect.height();
            if (!moved) {
                animateDeleteIcon(true);
                moved = true;
            }
        }
    }

    @Override
    public void onUp(float dx, float dy) {
        if (activeItem != null) {
            // Removal is only passed to the listener; this class does not take the item out of
            // emojis itself.
            if (listener != null && isOverDeleteZone()) {
                listener.onLayerRemove(activeItem);
            }
            activeItem = null;
            borderView.invalidate();
            itemsView.invalidate();
            // The fade-out runs only if this gesture faded the icon in.
            if (moved) {
                animateDeleteIcon(false);
            }
        }
    }

    @Override
    public void onRotate(float angle) {
        if (activeItem != null) {
            activeItem.rotation = activeItem.rotation + angle;
            // Exactly ±360 becomes 0; other angles take the float remainder, which keeps its sign,
            // so 370 becomes 10 and -370 becomes -10.
            if (activeItem.rotation == 360.0f || activeItem.rotation == -360.0f) {
                activeItem.rotation = 0.0f;
            } else {
                activeItem.rotation %= 360.0f;
            }
            if (!moved) {
                animateDeleteIcon(true);
                moved = true;
            }
        }
    }

    @Override
    public void onScale(float scale) {
        if (activeItem != null) {
            // The scale factor is multiplied in and clamped to 0.5..7, so 6 times 1.5 gives 7.
            activeItem.scale = Math.max(0.5f, Math.min(7.0f, activeItem.scale * scale));
            if (!moved) {
                animateDeleteIcon(true);
                moved = true;
            }
        }
    }

    public void invalidateViews() {
        itemsView.invalidate();
        borderView.invalidate();
    }

    public void setLayerObjectClickListener(LayerClickListener listener) {
    }

    /**
     * Stores the caller's list itself, so later edits here change that list.
     */
    public void setEmojiArrayHold(EmojiList videoElems) {
        emojis = videoElems;
    }

    public List<EmojiItem> getEmojiArrayHold() {
        return emojis;
    }

    public long getShowHideAnimationDuration() {
        return showHideAnimationDuration;
    }

    public void setImage(Bitmap image) {
        this.image = image;
        overlayView.invalidate();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        dimView.invalidate();
    }

    public RectF getActiveRectOnScreen() {
        int[] activeRegionLocation = new int[2];
        getLocationOnScreen(activeRegionLocation);
        RectF rectF = new RectF();
        // Bounds offset by this view's position on screen.
        rectF.left = boundsRect.left + ((float) activeRegionLocation[0]);
        rectF.top = boundsRect.top + ((float) activeRegionLocation[1]);
        rectF.right = rectF.left + boundsRect.width();
        rectF.bottom = rectF.top + boundsRect.height();
        return rectF;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        // Rebuilds the mask path, redraws the image and mask, and repositions the delete icon; the
        // items and border views are not invalidated here.
        boundsRect.set(left, top, right, bottom);
        dimPath.reset();
        dimPath.addRect(boundsRect, Path.Direction.CW);
        overlayView.invalidate();
        dimView.invalidate();
        layoutDeleteIcon();
    }

    public void setListener(LayerListener listener) {
        this.listener = listener;
    }


    // Centers the delete icon in the area below the bounds, with its label underneath
    public final void layoutDeleteIcon() {
        // getWidth and getHeight are 0 before layout, so an early call puts the icon's top-left
        // corner at the target center.
        float x = viewRect.centerX() - ((float) deleteIcon.getWidth() / 2);
        float y = boundsRect.bottom + ((viewRect.bottom - boundsRect.bottom) / 2) - ((float) deleteIcon.getHeight() / 2);
        deleteIcon.setX(x);
        deleteIcon.setY(y);

        float yi = y + ((float) deleteIcon.getHeight());
        float xi = viewRect.centerX() - ((float) deleteLabel.getWidth() / 2);
        deleteLabel.setX(xi);
        deleteLabel.setY(yi);
    }

    public final void animateDeleteIcon(boolean show) {
        deleteIcon.animate()
                .alpha(show ? 1f : 0f)
                .setDuration(showHideAnimationDuration)
                .start();

        deleteLabel.animate()
                .alpha(show ? 1f : 0f)
                .setDuration(showHideAnimationDuration)
                .start();

        // The alpha fades always run; the listener hears show or hide only when one is set.
        if (listener == null) {
            return;
        }

        if (show) {
            listener.onLayerShow(this);
        } else {
            listener.onLayerHide(this);
        }
    }

}
