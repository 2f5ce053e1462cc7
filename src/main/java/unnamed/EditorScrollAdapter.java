/*
 * Binds an array of AssetSource items to rows inflated from one layout, sizing each new row from
 * dp settings and filling it with a solid color, a bitmap fetched on the spot (optionally cropped
 * to a circle thumbnail), or a bitmap delivered later through BitmapCallback. The current
 * selection is kept in selectedPosition plus selectedFrame and selectedHolder; getView and
 * selectPosition both mark it, either with a border on the frame view or, when useVisibility is
 * set, by showing the row's icon. viewCache maps each position to the row view last bound to it,
 * and selectPosition and DownloadHandler look rows up through it. Sizing, text styling and scale
 * types only take effect when a row is first inflated, so the fields and setters must be set
 * before rows are created. Each holder's bitmap is recycled when its row is reused, and
 * clearBitmaps recycles all of them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;
import com.solsanex.photomoviemaker.tovideo.jsonobject.PhotoEditorFrameVw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the editor's scrollable item panel.
 * Handles bitmap/color items, selection state and an optional selection-icon mode.
 */
public class EditorScrollAdapter extends ArrayAdapter<AssetSource> {

    public LayoutInflater inflater;
    public Context context;
    public String packageName;

    // Border width and effect radius for the selected frame
    public float borderWidth = 5f;
    /**
     * Passed to setEffect only when showEffect is true, and only on the selected frame.
     */
    public float effectRadius = 500f;

    /**
     * Converted with dpToPx into the row height, and only when a row is first inflated.
     */
    public int itemHeight = 60;   // default item height (dp)
    /**
     * Set from the array length in the constructor and nowhere else, so it stays 0 for a null
     * array.
     */
    public int itemCount = 0;

    /**
     * Each newly inflated row appends its holder; reused rows are not added again and nothing is
     * ever removed, so clearBitmaps reaches every row ever created.
     */
    public List<ViewHolder> holders = new ArrayList<ViewHolder>();
    /**
     * Size in dp of the image frame and of its container; the row is made at least cellWidth + 8
     * dp wide, e.g. 52 gives 60 dp.
     */
    public int cellHeight = 52, cellWidth = 52;

    // When true, use a show/hide icon per item instead of an active border
    public boolean useVisibility = false;

    // Apply the frame effect on the selected frame
    public boolean showEffect = false;

    /**
     * Forwarded to setFilletState on new frames only when true, so the frame's own default applies
     * otherwise.
     */
    public boolean filletEnabled = false;

    // When true, applies selectedScaleType to new frames
    public boolean customScaleType = false;

    // When true, applies scaleType to new frames
    public boolean useScaleType = false;

    // When true, widens items until screen width / item width has a fraction near 0.5
    public boolean autoFitWidth = false;

    /**
     * Applied to new frames only when useScaleType is set.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    // Handles download-failure UI
    public Handler downloadHandler = new DownloadHandler();

    /**
     * setSelectedScaleType also turns on customScaleType; getView applies this after scaleType, so
     * it wins when both flags are set.
     */
    public ImageView.ScaleType selectedScaleType = ImageView.ScaleType.FIT_CENTER;

    public int borderColor = Color.rgb(0, 235, 232);
    /**
     * -1 keeps the layout's icon width; only positive values are applied.
     */
    public int iconWidth = -1;
    /**
     * 0 leaves the text view's background as the layout defines it.
     */
    public int textBackground = 0;
    public int textColor = Color.BLACK;
    /**
     * -1 keeps the layout's text height; only positive values are applied.
     */
    public int textHeight = -1;

    /**
     * Passed straight to TextView.setTextSize(float), which reads it as scaled pixels.
     */
    public int textSize = 11;
    public int textWidth = 52;

    /**
     * When positive, replaces the computed row width even if that is smaller than cellWidth + 8
     * dp; autoFitWidth may still widen it afterwards.
     */
    public int forcedWidth = 0;

    /** Item views by position */
    public HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

    /**
     * -1 means nothing is selected, since positions start at 0 and no row can match.
     */
    public int selectedPosition = -1;
    /**
     * textLayoutHeight 0 leaves the text layout height alone; bottomMargin (dp) is applied to the
     * frame and its container only for items with a title.
     */
    public int textLayoutHeight = 0, bottomMargin = 6;
    /**
     * Holds the immediate getBitmap result of the last async item; reused rows skip recycling a
     * holder bitmap that is this object, and clearBitmaps recycles it.
     */
    public Bitmap sharedBitmap;
    /**
     * Together with selectedHolder, records which row is marked so a later selection can unmark
     * it.
     */
    public PhotoEditorFrameVw selectedFrame;
    public ViewHolder selectedHolder;

    /**
     * Recycles sharedBitmap and every holder's bitmap; rows show nothing until getView binds them
     * again.
     */
    public void clearBitmaps() {
        if (sharedBitmap != null && !sharedBitmap.isRecycled()) {
            sharedBitmap.recycle();
        }
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            // The image is cleared before recycling so the frame never draws a recycled bitmap.
            holder.actFrame.setImageBitmap(null);
            // The isRecycled check also covers a holder bitmap that is sharedBitmap and was
            // already recycled above.
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
    }

    /**
     * Scale the bitmap down to a thumbnail of at most 90×90 px and crop it to a circle.
     * @param bitmap Source image (recycled when a scaled copy is made)
     * @return circular bitmap, or null when scaling/cropping fails
     */
    public final Bitmap toCircleThumbnail(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Shorter side capped at 90: a 200×120 source gives 120, which is capped to 90, so a 90×90
        // copy is requested.
        int size;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            size = bitmap.getHeight();
        } else {
            size = bitmap.getWidth();
        }
        if (size > 90) {
            size = 90;
        }
        Bitmap scaledBitmap = BitmapUtils.scale(bitmap, size, size);

        try {
            // When the scaled copy exists the caller's bitmap is recycled here, which is why
            // callers check isRecycled before recycling it themselves; when scale returns null the
            // original is used unchanged.
            if (scaledBitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = scaledBitmap;
            }

            Bitmap output;
            Canvas canvas;
            Rect rect;
            final int color = 0xFFBDBDBE;
            final Paint paint;

            // The output is the size of the bitmap being cropped and starts fully transparent.
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // If creating the canvas throws, a mutable copy of the source is drawn on instead.
            try {
                canvas = new Canvas(output);
            } catch (Exception e) {
                e.printStackTrace();
                // Low-memory fallback: clone the source instead.
                if (output != null) {
                    if (!output.isRecycled()) {
                        output.recycle();
                    }
                }
                output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                canvas = new Canvas(output);
            }

            // Source and destination rect are both the size×size square from the origin.
            rect = new Rect(0, 0, size, size);
            paint = new Paint();

            paint.setAntiAlias(true);
            // Alpha 0 keeps everything outside the mask transparent.
            canvas.drawARGB(0, 255, 255, 255);

            paint.setColor(color);

            // The mask oval is inset 10 px: on a 90×90 bitmap it spans 10..80, a circle of radius
            // 35 centred at 45.
            int left = 10, top = 10;
            canvas.drawArc(
                    new RectF(left, top, bitmap.getWidth() - left, bitmap.getHeight() - top), 0, 360,
                    true, paint);

            // SRC_IN keeps bitmap pixels only where the mask circle was drawn, which gives the
            // circular crop.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            // Outline ring around the mask
            Paint paintb = new Paint();
            paintb.setAntiAlias(true);
            paintb.setStrokeWidth(3);
            paintb.setStyle(Paint.Style.STROKE);
            paintb.setColor(Color.WHITE);
            // Both centre coordinates come from the width, which is correct for the square
            // thumbnail; for 90 px the centre is 45 and the ring radius 40, 5 px outside the mask
            // edge.
            float circleX = bitmap.getWidth() / 2.0f, circleY = bitmap.getWidth() / 2.0f;
            canvas.drawCircle(circleX, circleY, circleX - 5, paintb);

            return output;

        } catch (Exception e) {

            // Any failure returns null, even if the source was already recycled above.
            e.printStackTrace();
        }

        return null;

    }

    /**
     * A zero-length AlphaAnimation with fillAfter holds the view at a fixed opacity f for as long
     * as the animation stays attached.
     */
    public final void applyAlpha(View v, float f) {
        AlphaAnimation alpha = new AlphaAnimation(f, f);
        alpha.setDuration(0);
        alpha.setFillAfter(true);
        v.startAnimation(alpha);
    }

    /**
     * Only rows inflated after this call use the new size.
     */
    public void setCellSize(int width, int height) {
        cellWidth = width;
        cellHeight = height;
    }

    /**
     * Construct the adapter.
     * @param context context
     * @param objects Content to display
     */
    public EditorScrollAdapter(Context context, AssetSource[] objects) {
        // The row layout passed here is the same one getView inflates itself.
        super(context, R.layout.editor_scrl_value, objects);

        if (objects != null) {
            itemCount = objects.length;
        }

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        packageName = context.getApplicationInfo().packageName;
    }

    /**
     * Sets the item height and the cell size.
     * @param height item height (dp)
     * @param width cell width (dp)
     * @param gridHeight cell height (dp)
     */
    public void setItemLayout(int height, int width, int gridHeight) {
        // Like setCellSize, this only affects rows inflated afterwards.
        itemHeight = height;
        cellWidth = width;
        cellHeight = gridHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception is printed and convertView is returned as it stands, which may be null if
        // inflation had not happened yet.
        try {
            AssetSource item = getItem(position);
            // prepare runs on every bind, before availability or bitmaps are read.
            item.prepare(context);

            // Only CollageLayouts items can be unavailable; every other item type counts as
            // available.
            boolean isAvailable = false;
            if (item instanceof CollageLayouts) {
                isAvailable = ((CollageLayouts) item).isAvailable(getContext());
            } else {
                isAvailable = true;
            }

            ViewHolder holder;

            // Only fresh rows get sizing, text style and scale types; recycled rows keep what they
            // received when inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.editor_scrl_value, parent, false);

                PhotoEditorFrameVw actFrame = (PhotoEditorFrameVw) convertView
                        .findViewById(R.id.act_hold);

                if (filletEnabled) {
                    actFrame.setFilletState(filletEnabled);
                }

                if (useScaleType) {
                    actFrame.setScaleType(scaleType);
                }

                ViewGroup.LayoutParams lp = convertView.getLayoutParams();
                if (lp != null) {
                    // Compute the item height

                    lp.height = DensityUtil.dpToPx(getContext(), itemHeight);

                    if (DensityUtil.dpToPx(getContext(), cellWidth + 8) > lp.width) {
                        lp.width = DensityUtil.dpToPx(getContext(), cellWidth + 8);
                    }
                    if (forcedWidth > 0) {
                        lp.width = DensityUtil.dpToPx(getContext(), forcedWidth);
                    }
                    // Widens the row one pixel at a time until screen width / row width has a
                    // fractional part between 0.4 and 0.6; for a 1080 px screen and a 160 px row,
                    // 160 to 163 give .75 to .63, and 164 gives 6.585, so 164 is used.
                    if (autoFitWidth) {
                        float screenWidth = DensityUtil.getScreenWidth(context);
                        int width = lp.width;
                        while (true) {
                            float value = screenWidth / width;
                            double v = (value - ((int) value));
                            if (v > 0.4 && v < 0.6) {
                                lp.width = width;
                                break;
                            }
                            width++;
                        }
                    }

                }

                // The frame and its container are both cellWidth × cellHeight dp.
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) actFrame
                        .getLayoutParams();
                if (flp != null) {
                    flp.width = DensityUtil.dpToPx(getContext(), cellWidth);
                    flp.height = DensityUtil.dpToPx(getContext(), cellHeight);
                }

                // Runs after the useScaleType branch, so selectedScaleType overrides scaleType.
                if (customScaleType) {
                    actFrame.setScaleType(selectedScaleType);
                }

                FrameLayout yourlayout = convertView.findViewById(R.id.frm_act);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) yourlayout
                        .getLayoutParams();
                if (lp2 != null) {
                    lp2.width = DensityUtil.dpToPx(getContext(), (cellWidth));
                    lp2.height = DensityUtil.dpToPx(getContext(), (cellHeight));
                }

                // The bottom margin keeps the image clear of the title for items that have one.
                if (item.hasTitle()) {
                    flp.bottomMargin = DensityUtil.dpToPx(getContext(), bottomMargin);
                    lp2.bottomMargin = DensityUtil.dpToPx(getContext(), bottomMargin);
                }

                ProgressBar progressBar = convertView.findViewById(R.id.act_prbr);
                ImageView actImg = convertView.findViewById(R.id.act_iview);

                ImageView actIv = convertView.findViewById(R.id.act_iv);
                ImageView iconView = convertView.findViewById(R.id.iv_act);

                TextView textView = convertView.findViewById(R.id.act_tv);
                textView.setTextColor(textColor);
                if (textBackground != 0) {
                    textView.setBackgroundColor(textBackground);
                }
                textView.setWidth(DensityUtil.dpToPx(getContext(), textWidth));
                textView.setTextSize(textSize);
                if (textHeight > 0) {
                    textView.setHeight(DensityUtil.dpToPx(getContext(), textHeight));
                }

                if (item.hasTitle()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

                // The cast assumes the text view sits in a FrameLayout.
                if (textLayoutHeight != 0) {
                    FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) textView
                            .getLayoutParams();
                    lp3.height = DensityUtil.dpToPx(getContext(), textLayoutHeight);
                    textView.setLayoutParams(lp3);
                }

                if (iconWidth > 0) {
                    FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) iconView
                            .getLayoutParams();
                    lp4.width = DensityUtil.dpToPx(getContext(), iconWidth);
                    iconView.setLayoutParams(lp4);
                }

                // The item tag lets BitmapCallback detect that the row has since been bound to
                // another item.
                actFrame.setTag(item);

                holder = new ViewHolder();
                holder.actFrame = actFrame;
                holder.progressBar = progressBar;
                holder.actImg = actImg;
                holder.actIv = actIv;
                holder.iconView = iconView;
                holder.textView = textView;

                // Mark the selected item
                if (selectedPosition == position) {
                    // Recorded so selectPosition can later remove this mark; a fresh row has no
                    // old mark to clear.
                    selectedFrame = actFrame;
                    selectedHolder = holder;

                    if (useVisibility) {
                        iconView.setVisibility(View.VISIBLE);
                    } else {
                        actFrame.setBorderColor(borderColor);
                        holder.actFrame.setShowBorder(true);
                        holder.actFrame.setBorderWidth(borderWidth);
                        if (showEffect) {
                            holder.actFrame.setEffect(true, effectRadius);
                        }
                        holder.actFrame.invalidate();
                    }
                }

                if (isAvailable) {
                    // Hide the overlay icons
                    holder.actImg.setVisibility(View.GONE);
                    holder.actIv.setVisibility(View.GONE);
                    // Alpha 0 plus GONE hides the overlays; the same alpha is applied again after
                    // binding.
                    applyAlpha(holder.actImg, 0.0f);
                    applyAlpha(holder.actIv, 0.0f);
                } else {
                    // Show the overlay icons, semi-transparent
                    holder.actImg.setVisibility(View.VISIBLE);
                    holder.actIv.setVisibility(View.VISIBLE);
                    applyAlpha(holder.actImg, 0.5f);
                    applyAlpha(holder.actIv, 0.2f);

                }

                // The holder in the tag is what reuse, selectPosition and DownloadHandler read
                // back.
                convertView.setTag(holder);

                holders.add(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

                // Set the frame object
                holder.actFrame.setTag(item);

                // Mark the selected item
                if (selectedPosition == position) {

                    // Unlike fresh rows, reused rows are explicitly unmarked below, since the
                    // recycled view may have shown the old selection.
                    selectedFrame = holder.actFrame;
                    selectedHolder = holder;

                    if (useVisibility) {
                        holder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        holder.actFrame.setBorderColor(borderColor);
                        holder.actFrame.setShowBorder(true);
                        holder.actFrame.setBorderWidth(borderWidth);
                        if (showEffect) {
                            holder.actFrame.setEffect(true, effectRadius);
                        }
                    }

                } else {
                    if (useVisibility) {
                        holder.iconView.setVisibility(View.GONE);
                    } else {
                        holder.actFrame.setShowBorder(false);
                    }
                }

                // The previous item's image is cleared and its bitmap recycled (unless it is
                // sharedBitmap) before the new item is bound.
                holder.actFrame.setImageBitmap(null);

                if (holder.bitmap != sharedBitmap && holder.bitmap != null
                        && !holder.bitmap.isRecycled()) {
                    holder.bitmap.recycle();
                }
                holder.bitmap = null;
                // The progress bar is hidden only for available items; unavailable ones keep their
                // overlay icons visible.
                if (holder.actImg != null) {
                    if (isAvailable) {
                        holder.actImg.setVisibility(View.GONE);
                        holder.actIv.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                    } else {
                        holder.actImg.setVisibility(View.VISIBLE);
                        holder.actIv.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Color items show a background color and keep no bitmap.
            if (item instanceof ColorItem) {
                holder.actFrame.setBackgroundColor(((ColorItem) item).getBackgroundColor());
                holder.bitmap = null;

            } else {
                Bitmap oldBitmap = holder.bitmap;
                Bitmap bitmap = item.getBitmap();

                if (oldBitmap != sharedBitmap && oldBitmap != null && !oldBitmap.isRecycled()) {
                    holder.actFrame.setImageBitmap(null);
                    oldBitmap.recycle();
                }

                if (item.hasTitle()) {
                    // A text color of 0 keeps the color the view already has.
                    if (item.getTextColor() != 0) {
                        holder.textView.setTextColor(item.getTextColor());
                    }
                    holder.textView.setText(item.getTitle());
                } else {
                    // Items without a title get the placeholder text, although their text view may
                    // be hidden.
                    holder.textView.setText(PermisionActivity.placeholderText);
                }
                // Async items leave the frame empty until the callback delivers a bitmap;
                // sharedBitmap receives the item's immediate getBitmap result, which may be null.
                if (item.isAsync()) {

                    sharedBitmap = bitmap;

                    item.loadBitmap(new BitmapCallback(item, holder));

                } else {

                    // Assign the bitmap directly
                    if (item.isCircle()) {
                        // toCircleThumbnail may already have recycled bitmap, so it is recycled
                        // here only if still alive.
                        Bitmap circle = toCircleThumbnail(bitmap);
                        if (circle != null && !circle.isRecycled()) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            bitmap = circle;
                        }
                    }
                    holder.actFrame.setImageBitmap(bitmap);

                    // Kept so the next reuse or clearBitmaps can recycle what this row displays.
                    holder.bitmap = bitmap;

                }

            }

            // Re-applied on every bind: unavailable items show actImg at 0.5 and actIv at 0.2
            // opacity.
            if (isAvailable) {
                applyAlpha(holder.actImg, 0.0f);
                applyAlpha(holder.actIv, 0.0f);
            } else {
                applyAlpha(holder.actImg, 0.5f);
                applyAlpha(holder.actIv, 0.2f);

            }

            // Dropping the view's old position first keeps each view under at most one key, so a
            // recycled row moves to its new position and the old key returns null.
            viewCache.values().remove(convertView);
            viewCache.put(position, convertView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Callback for asynchronously loaded item bitmaps
     */
    public class BitmapCallback implements BitmapListener {

        /**
         * The item whose load started; compared by reference with the frame's current tag.
         */
        public final AssetSource item;
        /**
         * The row the loaded bitmap is meant for; it may have been rebound by the time the bitmap
         * arrives.
         */
        public final ViewHolder holder;

        public BitmapCallback(AssetSource item, ViewHolder holder) {
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            // The row was rebound to another item, so the result is ignored.
            if (holder.actFrame.getTag() != item) {
                return;
            }
            // A null result leaves the row as it was.
            if (bitmap != null) {
                if (item.isCircle()) {
                    Bitmap circle = toCircleThumbnail(bitmap);
                    if (circle != null && !circle.isRecycled()) {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        bitmap = circle;
                    }
                }
                holder.actFrame.setImageBitmap(bitmap);
                // Recorded so a later reuse or clearBitmaps recycles it.
                holder.bitmap = bitmap;

            }

        }
    }

    // UI holder backing each list item
    public class ViewHolder {

        /**
         * Its tag holds the item currently bound to this row.
         */
        public PhotoEditorFrameVw actFrame;
        /**
         * The bitmap this row displays; the adapter recycles it on reuse.
         */
        public Bitmap bitmap;
        public ProgressBar progressBar;
        /**
         * actImg and actIv are the overlay icons shown for unavailable items.
         */
        public ImageView actImg;
        public ImageView actIv;

        /**
         * Selection icon, used instead of the border when useVisibility is set.
         */
        public ImageView iconView;

        public TextView textView;

    }

    /**
     * Handler that restores an item's icons and reports a failed download
     */
    public class DownloadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // what 0 does nothing; what 1 needs msg.obj whose toString is a position number, e.g.
            // "3" looks up viewCache key 3, and a non-numeric value makes parseInt throw.
            switch (msg.what) {
                case 0:

                    break;

                case 1:

                    View v = viewCache.get(Integer.parseInt(msg.obj.toString()));

                    // When that position has no cached row, no icons change and no toast is shown.
                    if (v != null) {
                        ViewHolder holder = (ViewHolder) v.getTag();
                        // The spinner is hidden and the overlay icons restored, so the item looks
                        // not downloaded.
                        holder.progressBar.setVisibility(View.GONE);
                        holder.actIv.setVisibility(View.VISIBLE);

                        holder.actImg.setVisibility(View.VISIBLE);

                        Toast.makeText(context, "Download failed!", Toast.LENGTH_LONG).show();

                    }

                    break;

                default:
                    break;
            }
        }
    }

    public void setSelectedScaleType(ImageView.ScaleType selectedScaleType) {
        // Only frames inflated after this call receive the scale type.
        customScaleType = true;
        this.selectedScaleType = selectedScaleType;

    }

    /**
     * Selects the item at {@code position} and updates the border or icon of its cached view
     * @param position position of the item
     */
    public void selectPosition(int position) {
        // Stored even when no row is cached, so getView marks the item when it is next bound.
        selectedPosition = position;

        // With no cached row, the previously marked frame keeps its mark until its row is rebound.
        View view = viewCache.get(position);

        if (view != null) {

            ViewHolder holder = (ViewHolder) view.getTag();

            // A different frame means the old one is unmarked first: border off, or icon hidden in
            // icon mode.
            if (holder.actFrame != selectedFrame) {

                if (selectedFrame != null) {
                    if (!useVisibility) {
                        selectedFrame.setShowBorder(false);
                        selectedFrame.invalidate();
                    } else {
                        // Hide the icon
                        if (selectedHolder != null) {
                            selectedHolder.iconView.setVisibility(View.GONE);
                        }
                    }
                }

                selectedFrame = holder.actFrame;
                selectedHolder = holder;
            }

            if (selectedFrame != null) {

                // Color and width are set in both modes, but the border is shown only when
                // useVisibility is false.
                selectedFrame.setBorderColor(borderColor);
                selectedFrame.setBorderWidth(borderWidth);

                if (!useVisibility) {
                    selectedFrame.setShowBorder(true);
                    if (showEffect) {
                        selectedFrame.setEffect(true, effectRadius);
                    }
                    selectedFrame.invalidate();
                } else {
                    if (selectedHolder != null) {
                        selectedHolder.iconView.setVisibility(View.VISIBLE);
                    }

                }

            }

        }

    }

    /**
     * Like the other text setters here, this only affects rows inflated after the call.
     */
    public void setTextBackgroundColor(int textBackground) {
        this.textBackground = textBackground;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

}
