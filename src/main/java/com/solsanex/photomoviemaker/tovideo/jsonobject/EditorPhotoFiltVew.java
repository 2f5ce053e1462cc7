/*
 * Wraps the caller's bitmaps in photo items, lays them on a grid worked out again on each draw,
 * and paints background, photos and frame in onDraw while the child StickerLayer, added in the
 * constructor, paints stickers above them. Touches go to StickerLayer first; one it declines falls
 * through to this view, which drags or selects the topmost photo under the finger. The selected
 * photo and its preview and confirmed bitmaps are static, shared by all instances until release(),
 * and each tool renders from base(), so a new setting replaces the last preview instead of
 * stacking on it. saveImage repeats the same drawing into a fresh bitmap without selection marks.
 */
package com.solsanex.photomoviemaker.tovideo.jsonobject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoFil2ValueList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AssetSource;
import unnamed.BitmapAdjuster;
import unnamed.BlendAddFilter;
import unnamed.BlendAlphaFilter;
import unnamed.BlendChromaKeyFilter;
import unnamed.BlendColorBurnFilter;
import unnamed.BlendColorDodgeFilter;
import unnamed.BlendColorFilter;
import unnamed.BlendDarkenFilter;
import unnamed.BlendDifferenceFilter;
import unnamed.BlendDissolveFilter;
import unnamed.BlendDivideFilter;
import unnamed.BlendExclusionFilter;
import unnamed.BlendHardLightFilter;
import unnamed.BlendHueFilter;
import unnamed.BlendLightenFilter;
import unnamed.BlendLinearBurnFilter;
import unnamed.BlendLuminosityFilter;
import unnamed.BlendMultiplyFilter;
import unnamed.BlendOverlayFilter;
import unnamed.BlendSaturationFilter;
import unnamed.BlendScreenFilter;
import unnamed.BlendSoftLightFilter;
import unnamed.BlendSubtractFilter;
import unnamed.BrightnessFilter;
import unnamed.CollageLayouts;
import unnamed.ColorItem;
import unnamed.ContrastFilter;
import unnamed.EffectResource;
import unnamed.EmbossFilter;
import unnamed.ExposureFilter;
import unnamed.FilterGroupFilter;
import unnamed.GammaFilter;
import unnamed.GpuPresetFilter;
import unnamed.GradientItem;
import unnamed.GrayscaleFilter;
import unnamed.HighlightShadowFilter;
import unnamed.HueFilter;
import unnamed.ImageFilter;
import unnamed.InvertFilter;
import unnamed.MonochromeFilter;
import unnamed.PixelationFilter;
import unnamed.PosterizeFilter;
import unnamed.ResourceFilter;
import unnamed.SaturationFilter;
import unnamed.SepiaFilter;
import unnamed.SharpenFilter;
import unnamed.SobelEdgeFilter;
import unnamed.StickerItem;
import unnamed.ToneCurveFilter;
import unnamed.VignetteFilter;

/**
 * The free editor's canvas: 1 to 9 photos laid out in a grid over a background (colour,
 * gradient, blurred photo or bundled image), an optional frame on top, and a sticker layer above
 * all. A photo can be dragged; a tap selects it and is reported to the listener. The selected
 * photo's tools (filters, adjust, focus, sharpen, blend) build previewBitmap from
 * confirmedBitmap, the photo as it was when selected, last confirmed or when the tool opened.
 */
public class EditorPhotoFiltVew extends FrameLayout {

    public interface OnEditorBarClickListener {
        void onEditorBarClosed();

        void onPhotoClicked(Bitmap bitmap, Uri uri);

        void onProcessStart();

        void onProcessEnd();
    }

    public interface OnSaveListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * One photo on the canvas; the offsets move it from its grid cell (fractions of the canvas).
     * bitmap is what is drawn (a tool's preview while one runs); the photo as kept is its entry
     * index of the list given to setImages, which a tool's confirm replaces.
     */
    public static class PhotoItem {
        /**
         * The bitmap drawn now; a tool preview replaces it without touching list.
         */
        public Bitmap bitmap;
        public Uri uri;
        /**
         * Fractions of the drawn width and height added to the cell centre: 0.1 on a 900 px wide
         * canvas moves the photo 90 px right.
         */
        public float offsetX, offsetY;
        public View owner;
        /**
         * The very list given to setImages, so a committed change written here is seen by the
         * caller as well.
         */
        public List<Bitmap> list;
        public int index;

        public Bitmap getBitmap() {
            // Returns the kept photo at index even while bitmap holds a preview.
            return list.get(index);
        }

        public void setBitmap(Bitmap bitmap) {
            // Commits a result: the drawn bitmap, the shared previewBitmap and the list entry all
            // become the new bitmap, then the owning view redraws.
            this.bitmap = previewBitmap = bitmap;
            list.set(index, bitmap);
            if (owner != null) {
                owner.invalidate();
            }
        }
    }

    /**
     * Static, so they outlive a single editor view and are shared by every instance; release()
     * clears them.
     */
    public static PhotoItem selectedImage;
    public static Bitmap previewBitmap;
    public static Bitmap confirmedBitmap;

    public int imageCount;
    public int cropSize;
    /**
     * Read only by drawWidth and drawHeight while the view has no size yet.
     */
    public int canvasWidth, canvasHeight;
    public final List<PhotoItem> images = new ArrayList<>();
    public Drawable backgroundDrawable = new ColorDrawable(Color.WHITE);
    public EffectResource frame;
    public Bitmap frameBitmap;
    public boolean showShadow;
    public boolean flipped;
    public StickerLayer stickerLayer;
    public OnEditorBarClickListener listener;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Paint selectPaint = new Paint();
    /**
     * The photo hit by the current gesture's DOWN, or null when it missed every photo.
     */
    private PhotoItem dragged;
    private float lastX, lastY, downX, downY;
    /**
     * Turns true once the finger strays beyond the touch slop from downX, downY, making the
     * gesture a drag rather than a tap.
     */
    private boolean moved;

    public EditorPhotoFiltVew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shadowPaint.setColor(Color.argb(100, 0, 0, 0));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(4);
        selectPaint.setColor(Color.rgb(0, 150, 255));
        stickerLayer = new StickerLayer(context);
        addView(stickerLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImages(List<Bitmap> bitmaps, List<Uri> uris) {
        // Rebuilding drops the old items and their offsets; entry i of bitmaps becomes item i and
        // grid cell i.
        images.clear();
        for (int i = 0; i < bitmaps.size(); i++) {
            PhotoItem item = new PhotoItem();
            item.bitmap = bitmaps.get(i);
            item.list = bitmaps;
            item.index = i;
            // uris may be null or shorter than bitmaps; items past its end get a null uri.
            item.uri = uris != null && i < uris.size() ? uris.get(i) : null;
            item.owner = this;
            images.add(item);
        }
        imageCount = images.size();
        invalidate();
    }

    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        invalidate();
    }

    public void setCropSize(int size) {
        cropSize = size;
    }

    public int drawWidth() {
        // Before layout the view is 0 wide, so the size from setCanvasSize is used instead, for
        // example when saveImage runs first.
        return getWidth() > 0 ? getWidth() : canvasWidth;
    }

    public int drawHeight() {
        return getHeight() > 0 ? getHeight() : canvasHeight;
    }

    /** Where photo index is drawn: fitted into its grid cell, moved by its offsets. */
    public RectF getPhotoRect(int index, int w, int h) {
        PhotoItem item = images.get(index);
        int n = images.size();
        // Grid example: 5 photos give cols = ceil(sqrt 5) = 3 and rows = ceil(5 / 3) = 2, filled
        // row by row, so index 4 lands in column 1 of row 1.
        int cols = (int) Math.ceil(Math.sqrt(n));
        int rows = (int) Math.ceil(n / (float) cols);
        float cellW = w / (float) cols, cellH = h / (float) rows;
        float cx = (index % cols + 0.5f) * cellW + item.offsetX * w;
        float cy = (index / cols + 0.5f) * cellH + item.offsetY * h;
        float bw = item.bitmap.getWidth(), bh = item.bitmap.getHeight();
        // Fits the photo into 90% of its cell keeping its aspect ratio: a 1000 x 500 bitmap in 300
        // x 300 cells gets scale min(0.27, 0.54) = 0.27 and is drawn 270 x 135; index 4 on a 900 x
        // 600 canvas is centred at (450, 450), spanning (315, 382.5) to (585, 517.5). Needs a
        // valid index and a non-null bitmap.
        float scale = Math.min(cellW * 0.9f / bw, cellH * 0.9f / bh);
        return new RectF(cx - bw * scale / 2, cy - bh * scale / 2, cx + bw * scale / 2, cy + bh * scale / 2);
    }

    /** Draws background, photos and frame (not the stickers) at the given size. */
    public void drawContent(Canvas canvas, int w, int h, boolean showSelection) {
        // Draw order sets the stacking: background first, then photos in list order so later ones
        // cover earlier ones, then the frame over them all.
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, w, h);
            backgroundDrawable.draw(canvas);
        }
        for (int i = 0; i < images.size(); i++) {
            PhotoItem item = images.get(i);
            // Missing or recycled bitmaps are skipped before getPhotoRect, which reads the
            // bitmap's size.
            if (item.bitmap == null || item.bitmap.isRecycled()) {
                continue;
            }
            RectF rect = getPhotoRect(i, w, h);
            if (showShadow) {
                // The shadow offset grows with width but is at least 4 px: a 900 wide canvas gives
                // 11.25 px down and right.
                float d = Math.max(4, w / 80f);
                canvas.drawRect(rect.left + d, rect.top + d, rect.right + d, rect.bottom + d, shadowPaint);
            }
            // restore undoes the mirror, so the selection outline and the next photo are drawn
            // unflipped.
            canvas.save();
            if (flipped) {
                // Mirrors each photo about its own centre, so it stays inside its cell.
                canvas.scale(-1, 1, rect.centerX(), rect.centerY());
            }
            canvas.drawBitmap(item.bitmap, null, rect, paint);
            canvas.restore();
            if (showSelection && item == selectedImage) {
                canvas.drawRect(rect, selectPaint);
            }
        }
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            // The frame is stretched over the whole area whatever its own size.
            canvas.drawBitmap(frameBitmap, null, new RectF(0, 0, w, h), paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas, getWidth(), getHeight(), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // Searches from the last item down because later photos are drawn on top, so the
                // one visible under the finger wins.
                for (int i = images.size() - 1; i >= 0; i--) {
                    if (getPhotoRect(i, drawWidth(), drawHeight()).contains(x, y)) {
                        dragged = images.get(i);
                        break;
                    }
                }
                if (dragged == null) {
                    // Declining the DOWN leaves the rest of the gesture to other views.
                    return false;
                }
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // Only sets the flag; the photo follows every move, even inside the slop.
                    if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    // Deltas become fractions: a 90 px move on a 900 px wide view adds 0.1, which
                    // getPhotoRect multiplies back by the width.
                    dragged.offsetX += (x - lastX) / drawWidth();
                    dragged.offsetY += (y - lastY) / drawHeight();
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that never left the slop counts as a tap and selects the photo.
                if (dragged != null && !moved) {
                    selectPhoto(dragged);
                }
                dragged = null;
                return true;
            default:
                // Other actions keep the gesture; dragged is reset by the next DOWN.
                return true;
        }
    }

    /** Makes item the selected photo and reports the tap. */
    public void selectPhoto(PhotoItem item) {
        selectedImage = item;
        // The photo as shown at selection becomes the base every tool renders from.
        confirmedBitmap = item.bitmap;
        previewBitmap = item.bitmap;
        // Clears the sticker choice so only one kind of item is marked as selected.
        stickerLayer.deselectStickers();
        invalidate();
        if (listener != null) {
            listener.onPhotoClicked(item.bitmap, item.uri);
        }
    }

    public void deselectImages() {
        // Only clears the mark; previewBitmap and confirmedBitmap keep their values.
        selectedImage = null;
        invalidate();
    }

    public void setViewFreePhotoEditorBarOnClickListener(OnEditorBarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundDrawable = new ColorDrawable(color);
        invalidate();
    }

    public void setViewGradientBackground(Drawable drawable) {
        backgroundDrawable = drawable;
        invalidate();
    }

    public void setBlurBackground(BitmapDrawable drawable, Bitmap bitmap) {
        backgroundDrawable = drawable;
        invalidate();
    }

    /** A bundled or saved background image: tiled (TITLE) or stretched; colours and gradients too. */
    public void setBackgroundItem(int type, AssetSource item) {
        if (item instanceof ColorItem) {
            setBackgroundColor(((ColorItem) item).getColor());
        } else if (item instanceof GradientItem) {
            setViewGradientBackground(((GradientItem) item).getGradientDrawable());
        } else if (item instanceof CollageLayouts) {
            CollageLayouts layouts = (CollageLayouts) item;
            // CollageLayouts loads through a context, so one is given before getImageBitmap; a
            // null bitmap leaves the current background in place.
            if (layouts.getContext() == null) {
                layouts.setContext(getContext());
            }
            Bitmap bitmap = layouts.getImageBitmap();
            if (bitmap == null) {
                return;
            }
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            if (layouts.getCategory() == CollageLayouts.Category.TITLE) {
                // TITLE images repeat in both directions; any other category is stretched over the
                // area by drawContent.
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            backgroundDrawable = drawable;
            invalidate();
        }
    }

    public void setFrame(EffectResource resource) {
        // Same resource and either none or already loaded: only redraw, so the loaded bitmap is
        // neither recycled nor loaded again.
        if (resource == frame && (resource == null || frameBitmap != null)) {
            invalidate();
            return;
        }
        frame = resource;
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            // The old frame bitmap is recycled here, so it must not be used elsewhere once another
            // frame is set.
            frameBitmap.recycle();
        }
        frameBitmap = resource == null ? null : resource.getBitmap();
        invalidate();
    }

    public void setShowShadow(boolean show) {
        showShadow = show;
        invalidate();
    }

    public void flip() {
        flipped = !flipped;
        invalidate();
    }

    public void setHorizontalOffset(float offset) {
        if (selectedImage != null) {
            // Sets the offset outright, as a fraction of the width, rather than adding to it; with
            // nothing selected nothing changes.
            selectedImage.offsetX = offset;
            invalidate();
        }
    }

    public void setVerticalOffset(float offset) {
        if (selectedImage != null) {
            selectedImage.offsetY = offset;
            invalidate();
        }
    }

    /** Puts filter number position of the strip on the selected photo: the strip has no confirm. */
    public void setFilter(int position) {
        if (selectedImage == null) {
            return;
        }
        // Renders from base(), so picking one filter after another replaces the look instead of
        // stacking, and commits at once through setBitmap.
        selectedImage.setBitmap(createFilter(getContext(), position).apply(base(selectedImage.bitmap)));
    }

    /**
     * The filter of the strip's entry position (EditorPhotoFil2ValueList.filterNames order).
     * Normal, the named looks 1..17 and Lookup are defined only by a GPU library's presets: they
     * go through the preset stand-in, which keeps the photo as it is.
     */
    public static ImageFilter createFilter(Context context, int position) {
        // Positions 36 to 57 pick BLENDS[position - 36] with the texture whose id the strip uses
        // as that entry's thumbnail: position 40 gives the dissolve blend. These filter objects
        // are static and shared, so each call swaps the texture on the same instance.
        if (position >= FIRST_BLEND && position < FIRST_BLEND + BLENDS.length) {
            ResourceFilter blend = BLENDS[position - FIRST_BLEND];
            blend.setResourceBitmap(BitmapFactory.decodeResource(context.getResources(),
                    EditorPhotoFil2ValueList.thumbnailIds[position]));
            return blend;
        }
        switch (position) {
            case 18: return new ContrastFilter(1.5f);
            case 19: return new InvertFilter();
            case 20: return new PixelationFilter();
            case 21: return new HueFilter(90f);
            case 22: return new GammaFilter(1.5f);
            case 23: return new SepiaFilter();
            case 24: return new GrayscaleFilter();
            case 25: {
                SharpenFilter f = new SharpenFilter();
                f.setAmount(1f);
                return f;
            }
            case 26: return new SobelEdgeFilter();
            case 27: return new EmbossFilter();
            case 28: return new PosterizeFilter();
            case 29:
                return new FilterGroupFilter(Arrays.<ImageFilter>asList(new ContrastFilter(1.5f), new SepiaFilter()));
            case 30: return new SaturationFilter(1.8f);
            case 31: return new ExposureFilter(0.5f);
            case 32: return new HighlightShadowFilter(0.5f, 0.5f);
            case 33: return new MonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f});
            case 34: return new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
            case 35: return new ToneCurveFilter();
            // Every position not handled above, including 0 to 17, negatives and anything past the
            // blends, gets GpuPresetFilter.
            default: return new GpuPresetFilter();
        }
    }

    /**
     * BLENDS holds 22 filters, so the blend positions run from 36 through 57.
     */
    public static final int FIRST_BLEND = 36;
    public static final ResourceFilter[] BLENDS = {new BlendDifferenceFilter(), new BlendColorBurnFilter(),
            new BlendColorDodgeFilter(), new BlendDarkenFilter(), new BlendDissolveFilter(), new BlendExclusionFilter(),
            new BlendHardLightFilter(), new BlendLightenFilter(), new BlendAddFilter(), new BlendDivideFilter(),
            new BlendMultiplyFilter(), new BlendOverlayFilter(), new BlendScreenFilter(), new BlendAlphaFilter(),
            new BlendColorFilter(), new BlendHueFilter(), new BlendSaturationFilter(), new BlendLuminosityFilter(),
            new BlendLinearBurnFilter(), new BlendSoftLightFilter(), new BlendSubtractFilter(), new BlendChromaKeyFilter()};

    /** Brightness from the slider (0..100, 50 leaves the photo as it was). */
    public void setAdjustLevel(int level) {
        if (selectedImage != null) {
            // Level 80 gives 0.3 and level 0 gives -0.5; the result is only a preview, leaving the
            // list entry as it was.
            showPreview(new BrightnessFilter((level - 50) / 100f).apply(base(selectedImage.bitmap)));
        }
    }

    /** Softens the photo: the slider (0..400) gives a blur radius of level / 10 pixels. */
    public void setFocusLevel(Bitmap bitmap, int level) {
        if (selectedImage != null) {
            // bitmap is used only when no live confirmedBitmap exists.
            BitmapAdjuster adjuster = new BitmapAdjuster(base(bitmap));
            // Integer division: levels 0 to 9 give 0 and level 37 gives 3.
            adjuster.setStrength(level / 10);
            showPreview(adjuster.build());
        }
    }

    /** Sharpens the photo: the slider (0..100) gives an amount of level / 50. */
    public void setSharpenLevel(int level) {
        if (selectedImage != null) {
            SharpenFilter filter = new SharpenFilter();
            // Level 75 gives 1.5; level 50 gives 1.0, the amount strip entry 25 uses.
            filter.setAmount(level / 50f);
            showPreview(filter.apply(base(selectedImage.bitmap)));
        }
    }

    /** Screen-blends a texture drawable over the photo (a transparent one leaves it as it was). */
    public void setBlendResource(int resId) {
        if (selectedImage != null) {
            BlendScreenFilter filter = new BlendScreenFilter();
            // The texture is decoded again on every call.
            filter.setResourceBitmap(BitmapFactory.decodeResource(getResources(), resId));
            showPreview(filter.apply(base(selectedImage.bitmap)));
        }
    }

    private Bitmap base(Bitmap fallback) {
        // Falls back to the given bitmap, usually the one shown now, when nothing is confirmed or
        // the confirmed bitmap was recycled.
        return confirmedBitmap != null && !confirmedBitmap.isRecycled() ? confirmedBitmap : fallback;
    }

    private void showPreview(Bitmap bitmap) {
        // Changes only what is drawn and previewBitmap; the kept photo in the list stays until
        // setBitmap commits. Needs a selected photo, which every caller checks first.
        selectedImage.bitmap = previewBitmap = bitmap;
        invalidate();
    }

    public void addSticker(Bitmap bitmap) {
        stickerLayer.addSticker(bitmap);
    }

    public int getStickerCount() {
        return stickerLayer.getStickers().size();
    }

    /** Draws the picture without selection marks at the canvas size and hands it over. */
    public void saveImage(int align, OnSaveListener saveListener) {
        int w = drawWidth(), h = drawHeight();
        // A new ARGB_8888 bitmap at the drawn size, or the canvas size before layout; the view
        // keeps no reference to it after handing it to the listener.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        drawContent(canvas, w, h, false);
        // Stickers are drawn after the content, as on screen, with selection marks off.
        stickerLayer.drawStickers(canvas, w, h, false);
        saveListener.onBitmapReady(out);
    }

    public void refresh() {
        invalidate();
        // The sticker layer is a separate child view, so it needs its own redraw.
        stickerLayer.invalidate();
    }

    public void clearViews() {
        // Removes only the stickers; photos, background and frame stay.
        stickerLayer.stickers.clear();
        stickerLayer.invalidate();
    }

    public void recycleBitmaps() {
        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
        }
        frameBitmap = null;
        // Clearing frame as well makes a later setFrame with the same resource load its bitmap
        // again.
        frame = null;
    }

    public void release() {
        listener = null;
        // These static fields would otherwise carry into the next editor view.
        selectedImage = null;
        previewBitmap = null;
        confirmedBitmap = null;
        images.clear();
    }

    /** The stickers over the picture: a tap selects one, a drag moves it. */
    public class StickerLayer extends View {
        /**
         * Later entries are drawn on top and win hit tests.
         */
        public final List<StickerItem> stickers = new ArrayList<>();
        public StickerItem selected;
        private final Paint stickerPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        private final Paint stickerShadow = new Paint();
        private StickerItem dragging;
        private float lastX, lastY;

        public StickerLayer(Context context) {
            super(context);
            stickerShadow.setColorFilter(new android.graphics.PorterDuffColorFilter(Color.argb(110, 0, 0, 0),
                    android.graphics.PorterDuff.Mode.SRC_IN));
        }

        public List<StickerItem> getStickers() {
            return stickers;
        }

        public void addSticker(Bitmap bitmap) {
            StickerItem item = new StickerItem();
            item.bitmap = bitmap;
            item.scale = 1.5f;
            // Each new sticker starts 0.05 further right and down per sticker already present,
            // cycling every five: the sixth is placed at 0.5 again.
            float shift = (stickers.size() % 5) * 0.05f;
            item.posX = 0.5f + shift;
            item.posY = 0.5f + shift;
            stickers.add(item);
            // The newly added sticker becomes the selected one.
            selected = item;
            invalidate();
        }

        public void deselectStickers() {
            selected = null;
        }

        public void drawStickers(Canvas canvas, int w, int h, boolean showSelection) {
            RectF bounds = new RectF(0, 0, w, h);
            for (StickerItem item : stickers) {
                Bitmap b = item.getBitmap();
                if (b == null || b.isRecycled()) {
                    continue;
                }
                RectF rect = item.getRectIn(bounds);
                canvas.save();
                // The rotation covers shadow, bitmap and outline alike, and restore undoes it
                // before the next sticker.
                canvas.rotate(item.rotation, rect.centerX(), rect.centerY());
                if (item.getSticker().shadowEnabled) {
                    float d = Math.max(3, w / 100f);
                    // The shadow is the sticker's own shape tinted translucent black by the SRC_IN
                    // colour filter, offset by width / 100 but at least 3 px.
                    canvas.drawBitmap(b, null, new RectF(rect.left + d, rect.top + d, rect.right + d, rect.bottom + d), stickerShadow);
                }
                canvas.drawBitmap(b, null, rect, stickerPaint);
                if (showSelection && item == selected) {
                    canvas.drawRect(rect, selectPaint);
                }
                canvas.restore();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawStickers(canvas, getWidth(), getHeight(), true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragging = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    // Tests from the top sticker down against the rect from getRectIn.
                    if (stickers.get(i).getRectIn(bounds).contains(x, y)) {
                        dragging = stickers.get(i);
                        break;
                    }
                }
                if (dragging == null) {
                    // Declining lets the touch fall through to the photos in the parent view.
                    return false;
                }
                selected = dragging;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
            // Moves are stored as fractions of the layer size; the width check avoids dividing by
            // zero before layout.
            if (dragging != null && event.getActionMasked() == MotionEvent.ACTION_MOVE && getWidth() > 0) {
                dragging.posX += (x - lastX) / getWidth();
                dragging.posY += (y - lastY) / getHeight();
                lastX = x;
                lastY = y;
                invalidate();
            }
            // The layer keeps receiving the gesture only while a sticker is being dragged.
            return dragging != null;
        }
    }
}
