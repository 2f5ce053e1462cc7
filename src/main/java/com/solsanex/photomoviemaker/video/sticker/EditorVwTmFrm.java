/*
 * Hosts a photo collage as a FrameLayout: up to maxImageCount (9) PhotoView slots laid out from
 * the layers of an EditorLayout, a background view that takes a color, image, tiled image or
 * drawable, a border overlay, and a sticker canvas. Callers supply slot bitmaps with setBitmapList
 * and setPictures, then applyCollage sizes the frame and positions each slot from its layer
 * bounds. The selected slot lives in static fields (selectedView, selectedIndex, sourceBitmap)
 * that the touch listeners update and the filter, sharpen, contrast and rotate methods read.
 * Filter, sharpen, contrast and texture results are stored in the static pairedBitmaps map keyed
 * by the unfiltered bitmap, and rotation transforms both so they stay paired. A long press calls
 * backupOriginal and raises flag, and the next selection of another slot swaps the two slots'
 * bitmaps. Most handlers also toggle static layouts and panels on PhotoEditorActivity2.
 */
package com.solsanex.photomoviemaker.video.sticker;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.drawtext.VwEmojiCan;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoFilValueList;
import com.solsanex.photomoviemaker.tovideo.view.EditorCordVw;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoRecyVw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.OverlayView;
import unnamed.BlendDifferenceFilter;
import unnamed.BrightnessFilter;
import unnamed.BlendSaturationFilter;
import unnamed.BlendDissolveFilter;
import unnamed.SaturationFilter;
import unnamed.BlendDivideFilter;
import unnamed.BlendScreenFilter;
import unnamed.EmbossFilter;
import unnamed.SepiaFilter;
import unnamed.CollageLayouts;
import unnamed.Instagram1977Filter;
import unnamed.BlendExclusionFilter;
import unnamed.SharpenFilter;
import unnamed.InstagramAmaroFilter;
import unnamed.ExposureFilter;
import unnamed.SobelEdgeFilter;
import unnamed.EditorCallback;
import unnamed.ImageFilter;
import unnamed.BlendSoftLightFilter;
import unnamed.InstagramBrannanFilter;
import unnamed.FilterGroupFilter;
import unnamed.BlendSubtractFilter;
import unnamed.InstagramEarlybirdFilter;
import unnamed.GammaFilter;
import unnamed.ToneCurveFilter;
import unnamed.EditorLayout;
import unnamed.InstagramHefeFilter;
import unnamed.GrayscaleFilter;
import unnamed.ResourceFilter;
import unnamed.PhotoEditorActivity2;
import unnamed.InstagramHudsonFilter;
import unnamed.BlendHardLightFilter;
import unnamed.VignetteFilter;
import unnamed.InstagramLordKelvinFilter;
import unnamed.HighlightShadowFilter;
import unnamed.EditorState;
import unnamed.PhotoView;
import unnamed.InstagramLomoFilter;
import unnamed.FilterRenderer;
import unnamed.BlendHueFilter;
import unnamed.ColorItem;
import unnamed.InstagramNashvilleFilter;
import unnamed.HueFilter;
import unnamed.InstagramRiseFilter;
import unnamed.BitmapAdjuster;
import unnamed.BlendLightenFilter;
import unnamed.InstagramSierraFilter;
import unnamed.BlendAddFilter;
import unnamed.BlendLinearBurnFilter;
import unnamed.BlendAlphaFilter;
import unnamed.LookupAmatorkaFilter;
import unnamed.InstagramSutroFilter;
import unnamed.BitmapScaler;
import unnamed.InstagramToasterFilter;
import unnamed.BlendChromaKeyFilter;
import unnamed.BlendLuminosityFilter;
import unnamed.BitmapTile;
import unnamed.BlendColorFilter;
import unnamed.InstagramWaldenFilter;
import unnamed.InstagramValenciaFilter;
import unnamed.BlendColorBurnFilter;
import unnamed.MonochromeFilter;
import unnamed.OverlayView;
import unnamed.EffectResource;
import unnamed.InstagramXproIIFilter;
import unnamed.BlendColorDodgeFilter;
import unnamed.BlendMultiplyFilter;
import unnamed.AssetSource;
import unnamed.InstagramInkwellFilter;
import unnamed.InvertFilter;
import unnamed.NormalFilter;
import unnamed.BlendOverlayFilter;
import unnamed.ContrastFilter;
import unnamed.PixelationFilter;
import unnamed.ImageLayer;
import unnamed.BlendDarkenFilter;
import unnamed.PosterizeFilter;

/**
 * Implements EditorCallback because initViews registers the frame as the sticker canvas callback;
 * the sticker callbacks update currentSticker where needed and most of them then forward to every
 * entry in listeners.
 */
public class EditorVwTmFrm extends FrameLayout implements AdapterView.OnItemClickListener, EditorCallback {

    /**
     * Static, so it holds the last bitmap produced by applyEffect, applyFilter,
     * applyIndexedFilter, applyIntensity or applySharpness across all instances; each of those
     * nulls it before rendering, so a failed render leaves it null.
     */
    public static Bitmap tempBitmap;
    /**
     * Static index of the slot picked by a long press (deselectItem or ImageSelectListener);
     * setExchangeViewBitmap uses it as one end of each swap in
     * PhotoEditorActivity2.originalBitmaps.
     */
    public static int selectedIndex;
    /**
     * 555 is the idle marker, outside the 0 to 8 range of imageViews; setExchangeViewBitmap sets
     * it to the matched slot, swaps, and puts 555 back before returning.
     */
    public static int pendingSwapIndex = 555;
    /**
     * Static overlay shown by FilterApplyClickListener; non-null means the filter panel is open,
     * which is why the selection handlers click EditorPhotoFilValueList.closeButton when it is
     * set.
     */
    public static OverlayView filterPanel;
    /**
     * Static unfiltered bitmap of the selected slot, refreshed through getSelBitmap after each
     * selection and rotation; the filter methods render from it and use it as the pairedBitmaps
     * key.
     */
    public static Bitmap sourceBitmap;
    /**
     * Maps each unfiltered slot bitmap to its latest rendered copy; only the values are recycled,
     * in applyFilter and releaseAll. It is static but assigned in the constructor, so building
     * another instance replaces the map for all of them.
     */
    public static HashMap<Bitmap, Bitmap> pairedBitmaps;
    public static PhotoView selectedView;
    /**
     * Slot bitmaps by index, so bitmapList.get(i) belongs to imageViews[i]; the list is held by
     * reference and written with set, so it must be mutable and have an entry for every slot that
     * gets written.
     */
    public List<Bitmap> bitmapList;
    public Context context;
    public int frameSize = 612;
    /**
     * Last color given to backgroundView; the image and drawable setters reset it to white, and 0
     * (Color.TRANSPARENT) marks that a drawable background is in use.
     */
    public int backgroundColor = Color.WHITE;
    /**
     * True while sourceImage holds a background image set by setBackgroundBitmap or
     * setBackgroundImageBitmap.
     */
    public boolean hasBackground = false;
    /**
     * The list last passed to setPictures; releaseAll recycles every bitmap in it and empties it.
     */
    public List<Bitmap> sourceBitmaps = null;
    /**
     * Filled in initViews; the position of each register call is the index applyFilter takes.
     */
    public FilterRegistry filterRegistry = new FilterRegistry();
    /**
     * Number of slots setPictures shows; a value of 1 also turns off long click on slot 0.
     */
    public int imageCount = 1;
    /**
     * Set by backupOriginal to mark a pending swap; swapWithSelected clears it on the next
     * selection, and ImageGestureListener ignores taps while it is set.
     */
    public Boolean flag = false;
    public EditorPhotoRecyVw backgroundView;
    public FrameLayout editorLayout;
    public EditorCordVw borderView;
    public EffectResource currentRes;
    public PanelCallback filterCallback;
    /**
     * Created in initViews with maxImageCount entries; index i matches the view's tag, its
     * setIndex value, its bitmapList slot and layer i of collageStyle.
     */
    public PhotoView[] imageViews;
    public ImageActionCallback selectionListener;
    public LabelCallback labelListener;
    public ImageFilter currentFilter;
    public Drawable backgroundDrawable;
    public Bitmap sourceImage;
    public Bitmap previewBitmap;
    /**
     * Only released, in releaseAll.
     */
    public Bitmap cachedBackground;
    /**
     * Bitmap carried between the two halves of a swap: setOriginalBitmap or swapWithSelected loads
     * it, and setExchangeViewBitmap writes it into the matched bitmapList slot.
     */
    public Bitmap activeBitmap;
    /**
     * The slot chosen by backupOriginal as the source of the pending swap.
     */
    public PhotoView previousView;
    public ImageView spareImageView;
    public ImageView editorImageView;
    public ImageView editorIconView;
    public ImageView editorImage;
    public ImageView cancelView;
    public List<PhotoView> imageViewList = new ArrayList<>();
    /**
     * Collage size in pixels from applyCollage; renderTiledBitmap takes its aspect ratio from it
     * and updateStickerStyle relays the layout with it.
     */
    public int collageHeight;
    public int collageWidth;
    /**
     * Border value passed to setBitmapWithBorder when a swap moves bitmaps; setPictures passes
     * 4.0F instead.
     */
    public float zoom = 2.5f;
    public float shadowStrength = 0.3f;
    public int rotationDegree = 0;
    /**
     * Sizes imageViews and labels and bounds most per-slot loops, so all nine slots exist once
     * initViews has run.
     */
    public int maxImageCount = 9;
    /**
     * Border widths copied from layer 0 by layoutViews or set by relayoutStickers; the getters
     * return them as floats.
     */
    public int innerWidth = 0;
    public int outerWidth = 0;
    /**
     * Corner radius taken from the collage in applyCollage and pushed to each slot by layoutViews,
     * relayoutStickers and setRadius2.
     */
    public float radius = 0;

    public EditorLayout collageStyle;

    /**
     * Every bitmap added as a sticker; onRelease removes and recycles the current sticker's bitmap
     * from here.
     */
    public List<Bitmap> stickerBitmaps = new ArrayList<>();
    public VwEmojiCan stickerView;
    public BitmapTile currentSticker;
    /**
     * Created by initViews; addListener and clearListeners do nothing while it is null.
     */
    public List<EditorCallback> listeners;

    public float hueValue = 0f;

    /**
     * Padding applied to each layered slot by setShadowValue.
     */
    public int shadowValue = 10;
    /**
     * Passed to each new BitmapTile. updateViewBitmap resets it to half the width of the last
     * photo set.
     */
    public int maxSize = 720;

    /**
     * Inflated by showPopup; ImageGestureListener finds its three buttons in it.
     */
    public View popupView;
    /**
     * One label per slot, passed to the selection callbacks; setPictures nulls the entries of
     * hidden slots.
     */
    public String[] labels;

    /**
     * Last CollageLayouts from applyStyle, null after a color style; category SCALE makes
     * renderTiledBitmap stretch instead of tile.
     */
    public CollageLayouts currentStickerStyle;
    /**
     * Written by each IndexClickListener constructor, so after initViews it holds the last index
     * created, 8.
     */
    public int selectedPosition;

    /**
     * pairedBitmaps is created before initViews inflates the layout and builds the slot views; the
     * other methods read imageViews and the map, so both must be in place before any of them runs.
     */
    public EditorVwTmFrm(Context context, AttributeSet attrs) {
        super(context, attrs);
        pairedBitmaps = new HashMap<>();
        this.context = context;
        initViews();
    }

    /**
     * Creates the filter by reflection, so the class needs an accessible no-argument constructor,
     * and gives it a decoded drawable as its resource bitmap. Any exception, including a failed
     * instantiation, is printed and turns into a null return, so the BLEND_ cases of createFilter
     * can return null.
     */
    public static ImageFilter createFilterFromClass(Context context, Class<? extends ResourceFilter> filterClass) {
        ResourceFilter f = null;
        try {
            f = filterClass.newInstance();
            Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.medwhtrcet);
            f.setResourceBitmap(sourceBitmap);
            return f;
        } catch (Exception ioex) {
            ioex.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a FilterType to a filter instance with fixed settings. Types with no case (BRIGHTNESS,
     * OPACITY, RGB, WHITE_BALANCE, BLEND_SOURCE_OVER, BLEND_NORMAL) reach default and throw
     * IllegalStateException; initViews registers none of them, so applyFilter's registry indexes
     * never select them.
     */
    public static ImageFilter createFilter(Context context, FilterType type) {

        switch (type) {
            case NORMAL:
                return new NormalFilter(1.0f);
            case CONTRAST:
                return new ContrastFilter(2.0f);
            case GAMMA:
                return new GammaFilter(1.0f);
            case INVERT:
                return new InvertFilter();
            case PIXELATION:
                return new PixelationFilter();
            case HUE:
                return new HueFilter(140.0f);
            case GRAYSCALE:
                return new GrayscaleFilter();
            case SEPIA:
                return new SepiaFilter();
            case SHARPEN:
                // Created with an amount of 2; applyEffectStrength builds its own SharpenFilter
                // with a slider-driven amount instead.
                SharpenFilter s = new SharpenFilter();
                s.setAmount(2f);
                return s;
            case SOBEL_EDGE_DETECTION:
                return new SobelEdgeFilter();
            case EMBOSS:
                return new EmbossFilter();
            case POSTERIZE:
                return new PosterizeFilter();
            // Combines three filters, each built with its default constructor, into one
            // FilterGroupFilter.
            case FILTER_GROUP: {
                List<ImageFilter> filters = new LinkedList<>();
                filters.add(new ContrastFilter());
                filters.add(new BrightnessFilter());
                filters.add(new GrayscaleFilter());
                return new FilterGroupFilter(filters);
            }
            case SATURATION:
                return new SaturationFilter(1f);
            case EXPOSURE:
                return new ExposureFilter(0f);
            case HIGHLIGHT_SHADOW:
                return new HighlightShadowFilter(0f, 1f);
            case MONOCHROME:
                return new MonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
            case VIGNETTE:
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                return new VignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case TONE_CURVE:
                return new ToneCurveFilter();
            case BLEND_DIFFERENCE:
                return createFilterFromClass(context, BlendDifferenceFilter.class);
            case BLEND_COLOR_BURN:
                return createFilterFromClass(context, BlendColorBurnFilter.class);
            case BLEND_COLOR_DODGE:
                return createFilterFromClass(context, BlendColorDodgeFilter.class);
            case BLEND_DARKEN:
                return createFilterFromClass(context, BlendDarkenFilter.class);
            case BLEND_DISSOLVE:
                return createFilterFromClass(context, BlendDissolveFilter.class);
            case BLEND_EXCLUSION:
                return createFilterFromClass(context, BlendExclusionFilter.class);
            case BLEND_HARD_LIGHT:
                return createFilterFromClass(context, BlendHardLightFilter.class);
            case BLEND_LIGHTEN:
                return createFilterFromClass(context, BlendLightenFilter.class);
            case BLEND_ADD:
                return createFilterFromClass(context, BlendAddFilter.class);
            case BLEND_DIVIDE:
                return createFilterFromClass(context, BlendDivideFilter.class);
            case BLEND_MULTIPLY:
                return createFilterFromClass(context, BlendMultiplyFilter.class);
            case BLEND_OVERLAY:
                return createFilterFromClass(context, BlendOverlayFilter.class);
            case BLEND_SCREEN:
                return createFilterFromClass(context, BlendScreenFilter.class);
            case BLEND_ALPHA:
                return createFilterFromClass(context, BlendAlphaFilter.class);
            case BLEND_COLOR:
                return createFilterFromClass(context, BlendColorFilter.class);
            case BLEND_HUE:
                return createFilterFromClass(context, BlendHueFilter.class);
            case BLEND_SATURATION:
                return createFilterFromClass(context, BlendSaturationFilter.class);
            case BLEND_LUMINOSITY:
                return createFilterFromClass(context, BlendLuminosityFilter.class);
            case BLEND_LINEAR_BURN:
                return createFilterFromClass(context, BlendLinearBurnFilter.class);
            case BLEND_SOFT_LIGHT:
                return createFilterFromClass(context, BlendSoftLightFilter.class);
            case BLEND_SUBTRACT:
                return createFilterFromClass(context, BlendSubtractFilter.class);
            case BLEND_CHROMA_KEY:
                return createFilterFromClass(context, BlendChromaKeyFilter.class);
            // Unlike createFilterFromClass, a decode or setup failure here is not caught and
            // reaches the caller.
            case LOOKUP_AMATORKA: {
                ResourceFilter a = new LookupAmatorkaFilter();
                Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ltfltramatro);
                a.setResourceBitmap(sourceBitmap);
                return a;
            }
            // The I_ filters are built with the Context rather than being handed a resource bitmap
            // here.
            case I_1977:
                return new Instagram1977Filter(context);
            case I_AMARO:
                return new InstagramAmaroFilter(context);
            case I_BRANNAN:
                return new InstagramBrannanFilter(context);
            case I_EARLYBIRD:
                return new InstagramEarlybirdFilter(context);
            case I_HEFE:
                return new InstagramHefeFilter(context);
            case I_HUDSON:
                return new InstagramHudsonFilter(context);
            case I_INKWELL:
                return new InstagramInkwellFilter(context);
            case I_LOMO:
                return new InstagramLomoFilter(context);
            case I_LORDKELVIN:
                return new InstagramLordKelvinFilter(context);
            case I_NASHVILLE:
                return new InstagramNashvilleFilter(context);
            case I_RISE:
                return new InstagramRiseFilter(context);
            case I_SIERRA:
                return new InstagramSierraFilter(context);
            case I_SUTRO:
                return new InstagramSutroFilter(context);
            case I_TOASTER:
                return new InstagramToasterFilter(context);
            case I_VALENCIA:
                return new InstagramValenciaFilter(context);
            case I_WALDEN:
                return new InstagramWaldenFilter(context);
            case I_XPROII:
                return new InstagramXproIIFilter(context);
            default:
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * Static forwarders like this and the popup, cancel, editor image and icon accessors below
     * give callers a route to the instance's members; the setters return their argument so a
     * caller can store and assign in one expression, as ImageGestureListener does.
     */
    public static void swapSelected(EditorVwTmFrm editorVwTmFrm, View view) {
        editorVwTmFrm.swapWithSelected(view);
    }

    public static View getPopupView(EditorVwTmFrm editorVwTmFrm) {
        return editorVwTmFrm.popupView;
    }

    public static ImageView getCancelView(EditorVwTmFrm editorVwTmFrm) {
        return editorVwTmFrm.cancelView;
    }

    public static ImageView setCancelView(EditorVwTmFrm editorVwTmFrm, ImageView cancelView) {
        editorVwTmFrm.cancelView = cancelView;
        return cancelView;
    }

    /**
     * Writes activeBitmap into the slot of view and swaps that slot with selectedIndex in
     * PhotoEditorActivity2.originalBitmaps. For view at slot 3 with selectedIndex 1:
     * pendingSwapIndex becomes 3, bitmapList[3] gets activeBitmap, entries 1 and 3 swap, and
     * pendingSwapIndex returns to 555. A view that matches no slot changes nothing in the loop.
     */
    private void setExchangeViewBitmap(View view) {

        for (int i = 0; i < maxImageCount; i++) {

            if (view == imageViews[i]) {
                if (pendingSwapIndex == 555) {
                    pendingSwapIndex = i;
                }
                bitmapList.set(i, activeBitmap);
                Collections.swap(PhotoEditorActivity2.originalBitmaps, selectedIndex, pendingSwapIndex);
                pendingSwapIndex = 555;
            }
        }

        try {
            Collections.swap(PhotoEditorActivity2.originalBitmaps, selectedIndex, pendingSwapIndex);
        } catch (Exception ex) {
            ex.getMessage();
        }

        pendingSwapIndex = 555;
    }

    /**
     * Sets the drawable as backgroundView's background, which sits beneath any image the view also
     * shows.
     */
    private void setMyViewBackgroud(Drawable drawable) {
        setViewBackgroundDrawable(backgroundView, drawable);
    }

    /**
     * Loads activeBitmap from the slot of view; a slot past the end of bitmapList gives null, and
     * a view matching no slot, or unset arrays, leave activeBitmap as it was.
     */
    private void setOriginalBitmap(View view) {

        if (this.imageViews != null && this.bitmapList != null) {

            for (int i = 0; i < maxImageCount; i++) {

                if (view == this.imageViews[i]) {
                    if (i < bitmapList.size()) {
                        activeBitmap = bitmapList.get(i);
                    } else {
                        activeBitmap = null;
                    }

                    break;
                }
            }
        }
    }

    public static ImageView getEditorImageView(EditorVwTmFrm editorVwTmFrm) {
        return editorVwTmFrm.editorImageView;
    }

    public static ImageView setEditorImageView(EditorVwTmFrm editorVwTmFrm, ImageView editorvw) {
        editorVwTmFrm.editorImageView = editorvw;
        return editorvw;
    }

    public static ImageView getEditorIconView(EditorVwTmFrm editorVwTmFrm) {
        return editorVwTmFrm.editorIconView;
    }

    public static ImageView setEditorIconView(EditorVwTmFrm editorVwTmFrm, ImageView editorvw) {
        editorVwTmFrm.editorIconView = editorvw;
        return editorvw;
    }

    public static int setSelectedPosition(EditorVwTmFrm editorVwTmFrm, int position) {
        editorVwTmFrm.selectedPosition = position;
        return position;
    }

    /**
     * Sizes the sticker to a third of the frame width, and translation r moves it a third of the
     * way across and down. For a 1080-wide frame and a getSize of 720, the scale is 1080 / 3 / 720
     * = 0.5. Before layout getWidth is 0, so the scale and offset are 0.
     */
    public void addSticker(Bitmap bitmap) {

        BitmapTile sticker = new BitmapTile(maxSize);
        sticker.setBitmap(bitmap);

        float s = this.getWidth() / 3f / sticker.getSize();
        // o stays identity, r carries only the translation and c only the scale.
        Matrix o = new Matrix();
        Matrix r = new Matrix();
        Matrix c = new Matrix();
        c.postScale(s, s);
        r.postTranslate(this.getWidth() / 3f, this.getHeight() / 3f);

        // Kept here so onRelease can recycle the bitmap when this sticker is released.
        stickerBitmaps.add(bitmap);
        stickerView.addStickerToCanvas(sticker, o, r, c);
        stickerView.refreshStickers();
        stickerView.invalidate();

    }

    public void addListener(EditorCallback listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    /**
     * Same placement, scale and bookkeeping as addSticker.
     */
    public void addStickerFromBitmap(Bitmap bitmap) {
        BitmapTile sticker = new BitmapTile(maxSize);
        sticker.setBitmap(bitmap);

        float s = this.getWidth() / 3f / sticker.getSize();
        Matrix o = new Matrix();
        Matrix r = new Matrix();
        Matrix c = new Matrix();
        c.postScale(s, s);
        r.postTranslate(this.getWidth() / 3f, this.getHeight() / 3f);

        stickerBitmaps.add(bitmap);
        stickerView.addStickerToCanvas(sticker, o, r, c);
        stickerView.refreshStickers();
        stickerView.invalidate();
    }

    /**
     * Applies the radius to all nine slots, visible or not, and stores it so layoutViews reapplies
     * it.
     */
    public void setRadius2(int radius) {

        for (int i = 0; i < maxImageCount; i++) {
            imageViews[i].setCornerRadius(radius);
        }

        this.radius = radius;
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Slots start invisible; layoutViews or setPictures makes them visible.
     */
    public final PhotoView createPhotoView() {
        PhotoView p = new PhotoView(context);
        p.setFitToScreen(true);
        p.setVisibility(View.INVISIBLE);
        return p;
    }

    /**
     * Height follows the collage aspect: for squareSize 1024 and a 1080 by 1350 collage, h =
     * (int)(1024 * 1.25 + 0.5) = 1280. sourceImage must be set.
     */
    public final Bitmap renderTiledBitmap(int squareSize) {
        int outRectSize = squareSize;
        int h = (int) (outRectSize * ((this.collageHeight / (float) this.collageWidth)) + 0.5f);
        int w = outRectSize;

        int ow = this.sourceImage.getWidth();
        int oh = this.sourceImage.getHeight();
        // Ceiling division gives the tile count per axis: w 1024 and a 500-wide image give (1024 +
        // 499) / 500 = 3 columns, the last one clipped by the canvas.
        int sw = (w + ow - 1) / ow;//horizontal
        int sh = (h + oh - 1) / oh;//vertical

        Bitmap backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas backgroundCanvas = new Canvas(backgroundBitmap);

        // A SCALE style stretches the image once over the whole bitmap; any other style, or none,
        // tiles it at its natural size from the top-left.
        if (currentStickerStyle != null && currentStickerStyle.getCategory() == CollageLayouts.Category.SCALE) {
            backgroundCanvas.drawBitmap(sourceImage, null, new Rect(0, 0, w, h), null);
        } else {
            for (int i = 0; i < sw; ++i) {
                float x = i * ow;
                backgroundCanvas.drawBitmap(sourceImage, x, 0, null);
                // Row 0 is drawn by the outer loop, so this starts at row 1.
                for (int j = 1; j < sh; ++j) {
                    backgroundCanvas.drawBitmap(sourceImage, x, j * oh, null);
                }
            }
        }
        return backgroundBitmap;
    }

    /**
     * Returns a bitmap the size of src holding maskingBitmap and src combined with XOR. The
     * paint's 0xF0 alpha dims both draws to about 94%, so where both are opaque the result keeps
     * 0.94 * 0.06 * 2, about 0.11 of full alpha, while areas covered by only one stay near 0.94.
     * Both are drawn unscaled at the origin, so anything beyond src's size is cut off.
     */
    public Bitmap maskBitmap(Bitmap src, Bitmap maskingBitmap) {
        Bitmap mutableBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.argb(0xF0, 0xFF, 0xFF, 0xFF));
        paint.setDither(false);

        Canvas mCanvas = new Canvas(mutableBitmap);
        paint.setAntiAlias(true);
        mCanvas.drawBitmap(maskingBitmap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        mCanvas.drawBitmap(src, 0, 0, paint);
        return mutableBitmap;
    }

    /**
     * strength / 10 is integer division: 0 to 9 give strength 0, and 25 gives 2.
     */
    public void applyEffect(Bitmap bitmap, int strength) {
        BitmapAdjuster strengthEffect = new BitmapAdjuster(bitmap);
        strengthEffect.setStrength(strength / 10);
        tempBitmap = null;
        // The result goes only to tempBitmap and the view; unlike the filter methods,
        // pairedBitmaps is not updated.
        tempBitmap = strengthEffect.build();
        // selectedView must be set; it receives null before the new bitmap.
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setBitmap(tempBitmap, false);
        selectedView.invalidate();

    }

    /**
     * Mirrors and rotates the selected slot's bitmap into a new bitmap, then does the same to its
     * filtered copy if one exists. scale(1, -1) flips vertically and the 180 degree rotation that
     * Rotate180ClickListener passes flips both axes, so the net result is a left-right mirror.
     * Bitmap.createBitmap sizes its output from the mapped bounds and shifts them to the origin,
     * so the frame-centre pivot does not change the pixels.
     */
    public void rotateFlipSelected(float rotateDegree) {

        // With no selection, slot 0 becomes the selected view as a side effect.
        if (selectedView == null) {
            selectedView = imageViews[0];
        }

        Bitmap mainBitmap = getBitmapFor(selectedView);
        Matrix matrix = new Matrix();
        Bitmap mainBitmap2 = null;
        if (mainBitmap != null) {
            if (pairedBitmaps.get(mainBitmap) == null) {
                mainBitmap2 = null;
            } else {
                mainBitmap2 = pairedBitmaps.get(mainBitmap);
            }
        }
        if (mainBitmap != null) {

            matrix.postScale(1, -1, this.getWidth() / 2, this.getHeight() / 2);
            matrix.postRotate(rotateDegree, this.getWidth() / 2, this.getHeight() / 2);
            Bitmap rotatedImage = Bitmap.createBitmap(mainBitmap, 0, 0, mainBitmap.getWidth(), mainBitmap.getHeight(),
                    matrix, true);

            if (mainBitmap2 != null) {
                // The old key is dropped so the map keeps no entry for the pre-rotation bitmap.
                pairedBitmaps.remove(mainBitmap);
            }
            // The rotated original replaces the slot bitmap, so later filters start from it.
            this.replaceSelectedBitmap(rotatedImage, PermisionActivity.placeholderText);
            Matrix matrix2 = new Matrix();
            if (mainBitmap2 != null) {
                matrix2.postScale(1, -1, this.getWidth() / 2, this.getHeight() / 2);
                matrix2.postRotate(rotateDegree, this.getWidth() / 2, this.getHeight() / 2);
                Bitmap rotatedImage2 = Bitmap.createBitmap(mainBitmap2, 0, 0, mainBitmap2.getWidth(),
                        mainBitmap2.getHeight(), matrix2, true);
                // Shows the rotated filtered copy so the slot keeps its filter after rotation, and
                // re-pairs it under the new key.
                setPictureImageBitmapNoReset(rotatedImage2);
                pairedBitmaps.put(rotatedImage, rotatedImage2);
            }
            // Refreshes sourceBitmap to the rotated slot bitmap, which is now the key in
            // pairedBitmaps.
            sourceBitmap = getSelBitmap();
        }

    }

    /**
     * Rotation only, with the same pairing steps as rotateFlipSelected. Rotate90ClickListener
     * passes 90, which turns an 800 by 600 bitmap into 600 by 800.
     */
    public void rotateSelected(float rotateDegree) {

        if (selectedView == null) {
            selectedView = imageViews[0];
        }

        Bitmap mainBitmap = getBitmapFor(selectedView);
        Matrix matrix = new Matrix();
        Bitmap mainBitmap2 = (mainBitmap == null || pairedBitmaps.get(mainBitmap) == null) ? null : pairedBitmaps.get(mainBitmap);
        if (mainBitmap != null) {
            matrix.postRotate(rotateDegree, this.getWidth() / 2, this.getHeight() / 2);
            Bitmap rotatedImage = Bitmap.createBitmap(mainBitmap, 0, 0, mainBitmap.getWidth(),
                    mainBitmap.getHeight(), matrix, true);
            replaceSelectedBitmap(rotatedImage, PermisionActivity.placeholderText);
            if (mainBitmap2 != null) {
                pairedBitmaps.remove(mainBitmap);
            }
            Matrix matrix3 = new Matrix();
            if (mainBitmap2 != null) {
                matrix3.postRotate(rotateDegree, this.getWidth() / 2, this.getHeight() / 2);
                Bitmap rotatedImage2 = Bitmap.createBitmap(mainBitmap2, 0, 0, mainBitmap2.getWidth(),
                        mainBitmap2.getHeight(), matrix3, true);
                setPictureImageBitmapNoReset(rotatedImage2);
                pairedBitmaps.put(rotatedImage, rotatedImage2);
            }

            sourceBitmap = getSelBitmap();
        }

    }

    /**
     * Renders sourceBitmap through the filter at position whichFilter of
     * filterRegistry.filterTypes and shows it on the selected slot. Positions follow the register
     * order in initViews: 0 is NORMAL, 1 to 17 are the I_ filters, and 18 is CONTRAST. Nothing
     * happens without a source bitmap and a selected view.
     */
    public void applyFilter(int whichFilter) {

        try {
            if (sourceBitmap != null && selectedView != null) {
                selectedView.setImageBitmapWithStatKeep(null);

                // The previous rendered copy for this source is recycled and unmapped first, so
                // each source keeps at most one copy in the map.
                if (pairedBitmaps.get(sourceBitmap) != null) {
                    if (!pairedBitmaps.get(sourceBitmap).isRecycled()) {
                        pairedBitmaps.get(sourceBitmap).recycle();
                    }
                }
                pairedBitmaps.remove(sourceBitmap);
                currentFilter = createFilter(getContext(), filterRegistry.filterTypes.get(whichFilter));
                FilterRenderer f2 = new FilterRenderer(getContext());

                f2.setFilter(currentFilter);
                tempBitmap = null;
                tempBitmap = f2.render(sourceBitmap);

                pairedBitmaps.put(sourceBitmap, tempBitmap);
                setPictureImageBitmapNoReset(tempBitmap);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Finds view's slot by identity; returns null if the arrays are unset or view is not one of
     * the first bitmapList.size() slots.
     */
    public Bitmap getBitmapFor(View view) {

        if (imageViews != null && bitmapList != null) {

            for (int i = 0; i < bitmapList.size(); i++) {
                if (view == imageViews[i]) {
                    return bitmapList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Builds what the other methods read: the filter registry, the inflated layout, the nine slot
     * views and the sticker canvas. Runs from the constructor, before anything else touches
     * imageViews, labels or listeners.
     */
    public final void initViews() {
        // Registration order sets the indexes applyFilter uses; inserting or moving an entry
        // shifts every later index.
        filterRegistry.register("normal", FilterType.NORMAL);

        filterRegistry.register("1977", FilterType.I_1977);
        filterRegistry.register("Amaro", FilterType.I_AMARO);
        filterRegistry.register("Brannan", FilterType.I_BRANNAN);
        filterRegistry.register("Earlybird", FilterType.I_EARLYBIRD);
        filterRegistry.register("Hefe", FilterType.I_HEFE);
        filterRegistry.register("Hudson", FilterType.I_HUDSON);
        filterRegistry.register("Inkwell", FilterType.I_INKWELL);
        filterRegistry.register("Lomo", FilterType.I_LOMO);
        filterRegistry.register("LordKelvin", FilterType.I_LORDKELVIN);
        filterRegistry.register("Nashville", FilterType.I_NASHVILLE);
        filterRegistry.register("Rise", FilterType.I_RISE);
        filterRegistry.register("Sierra", FilterType.I_SIERRA);
        filterRegistry.register("sutro", FilterType.I_SUTRO);
        filterRegistry.register("Toaster", FilterType.I_TOASTER);
        filterRegistry.register("Valencia", FilterType.I_VALENCIA);
        filterRegistry.register("Walden", FilterType.I_WALDEN);
        filterRegistry.register("Xproll", FilterType.I_XPROII);

        filterRegistry.register("Contrast", FilterType.CONTRAST);
        filterRegistry.register("Invert", FilterType.INVERT);
        filterRegistry.register("Pixelation", FilterType.PIXELATION);
        filterRegistry.register("Hue", FilterType.HUE);
        filterRegistry.register("Gamma", FilterType.GAMMA);
        filterRegistry.register("Sepia", FilterType.SEPIA);
        filterRegistry.register("Grayscale", FilterType.GRAYSCALE);
        filterRegistry.register("Sharpness", FilterType.SHARPEN);

        filterRegistry.register("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION);
        filterRegistry.register("Emboss", FilterType.EMBOSS);
        filterRegistry.register("Posterize", FilterType.POSTERIZE);
        filterRegistry.register("Grouped fltr", FilterType.FILTER_GROUP);
        filterRegistry.register("Saturation", FilterType.SATURATION);
        filterRegistry.register("Exposure", FilterType.EXPOSURE);
        filterRegistry.register("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW);
        filterRegistry.register("Monochrome", FilterType.MONOCHROME);
        filterRegistry.register("Vignette", FilterType.VIGNETTE);
        filterRegistry.register("ToneCurve", FilterType.TONE_CURVE);
        filterRegistry.register("Blend (Difference)", FilterType.BLEND_DIFFERENCE);
        filterRegistry.register("Blend (Color Burn)", FilterType.BLEND_COLOR_BURN);
        filterRegistry.register("Blend (Color Dodge)", FilterType.BLEND_COLOR_DODGE);
        filterRegistry.register("Blend (Darken)", FilterType.BLEND_DARKEN);
        filterRegistry.register("Blend (Dissolve)", FilterType.BLEND_DISSOLVE);
        filterRegistry.register("Blend (Exclusion)", FilterType.BLEND_EXCLUSION);
        filterRegistry.register("Blend (Hard Light)", FilterType.BLEND_HARD_LIGHT);
        filterRegistry.register("Blend (Lighten)", FilterType.BLEND_LIGHTEN);
        filterRegistry.register("Blend (Add)", FilterType.BLEND_ADD);
        filterRegistry.register("Blend (Divide)", FilterType.BLEND_DIVIDE);
        filterRegistry.register("Blend (Multiply)", FilterType.BLEND_MULTIPLY);
        filterRegistry.register("Blend (Overlay)", FilterType.BLEND_OVERLAY);
        filterRegistry.register("Blend (Screen)", FilterType.BLEND_SCREEN);
        filterRegistry.register("Blend (Alpha)", FilterType.BLEND_ALPHA);
        filterRegistry.register("Blend (Color)", FilterType.BLEND_COLOR);
        filterRegistry.register("Blend (Hue)", FilterType.BLEND_HUE);
        filterRegistry.register("Blend (Saturation)", FilterType.BLEND_SATURATION);
        filterRegistry.register("Blend (Luminosity)", FilterType.BLEND_LUMINOSITY);
        filterRegistry.register("Blend (Linear Burn)", FilterType.BLEND_LINEAR_BURN);
        filterRegistry.register("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT);
        filterRegistry.register("Blend (Subtract)", FilterType.BLEND_SUBTRACT);
        filterRegistry.register("Blend (Chroma Key)", FilterType.BLEND_CHROMA_KEY);
        filterRegistry.register("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);

        ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photovideo_template, this, true);
        // The layout has been inflated into this frame just above, so these ids resolve inside it.
        this.backgroundView = this.findViewById(R.id.bck_iv);
        backgroundView.setBackgroundColor(backgroundColor);
        labels = new String[maxImageCount];
        editorLayout = this.findViewById(R.id.editor_fl);
        editorImage = this.findViewById(R.id.editor_iv);
        imageViewList.clear();
        imageViews = new PhotoView[maxImageCount];

        // Each slot gets its index as tag and setIndex value, a click listener and the shared
        // touch and long-press handlers, and is inserted at child index i of editorLayout, ahead
        // of any children it already had.
        for (int i = 0; i < maxImageCount; i++) {
            PhotoView iv = createPhotoView();
            iv.setTag(i);

            iv.setOnClickListener(new IndexClickListener(i));
            this.imageViews[i] = iv;

            iv.setIndex(i);
            iv.touchListener = new ImageGestureListener();
            iv.setCustomeLongClickListener(new ImageSelectListener());
            editorLayout.addView(iv, i);

        }
        this.borderView = this.findViewById(R.id.editor_brdr);
        stickerView = this.findViewById(R.id.editor_emj);
        stickerView.setupCanvas();
        stickerView.resetStickers();
        // Routes sticker events to this frame's EditorCallback methods, which then notify
        // listeners.
        stickerView.setStickerCallBack(this);

        listeners = new ArrayList<>();

    }

    /**
     * Inflates a new popup on every call without attaching it to a parent; a touch on it calls
     * onTapped and returns false, so the touch is not consumed.
     */
    public void showPopup() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        popupView = inflater.inflate(R.layout.editor_pop, null);
        popupView.setOnTouchListener(new TouchDismissListener());

    }

    /**
     * Places one photo view per layer of collageStyle. Layer coordinates use an ImageLayer.GRID
     * (3060) wide design space: scaleW = w / GRID, and scaleH = h / (GRID * h / w) works out to the
     * same value. For w
     * = 1080 and h = 1350 both are about 0.353, so a layer edge at 1530 lands at pixel 540.
     * collageStyle needs at least one layer, since layer 0 is read first. It may have no more
     * layers than imageViews holds.
     */
    public final void layoutViews(int h, int w) {
        if (this.collageStyle != null) {

            float scaleW = (float) w / ImageLayer.GRID;
            float ratio = (float) h / (float) w;
            float scaleH = (float) h / (ImageLayer.GRID * ratio);
            // Only layer 0's border widths are kept, as the values for the whole collage.
            innerWidth = this.collageStyle.getLayers().get(0).getInnerWidth();
            outerWidth = this.collageStyle.getLayers().get(0).getOuterWidth();
            List<ImageLayer> packers = this.collageStyle.getLayers();

            // Slots with an index at or past the layer count are not touched and keep their
            // earlier visibility.
            for (int i = 0; i < packers.size(); i++) {
                if (packers.size() >= 1) {
                    ImageLayer polygonMask = collageStyle.getLayers().get(i);
                    Rect r = polygonMask.getBounds(ratio);
                    // Adding 0.5 before the cast rounds to nearest: a layer left of 100 with
                    // scaleW 0.353 gives (int)35.8 = 35 pixels. Width and height here are scaled
                    // sizes rounded on their own, where relayoutStickers rounds the edges instead.
                    int left = (int) (r.left * 1.0F * scaleW + 0.5f);
                    int top = (int) (r.top * 1.0F * scaleH + 0.5f);
                    int width = (int) ((r.right - r.left) * 1.0F * scaleW + 0.5f);
                    int height = (int) ((r.bottom - r.top) * 1.0F * scaleH + 0.5f);

                    LayoutParams lp = new LayoutParams(width, height);
                    lp.setMargins(left, top, 0, 0);
                    Path path = polygonMask.getPath(scaleW, scaleH, r.left, r.top, ratio);
                    // Layers with a mask source get their mask loaded through the Context; others
                    // have any earlier mask cleared.
                    if (polygonMask.getMaskSource() != null) {
                        this.imageViews[i].setMask(polygonMask.getMask(this.getContext()));
                    } else {
                        this.imageViews[i].setMask(null);
                    }
                    this.imageViews[i].setIsCanCorner(polygonMask.isCanCorner());
                    this.imageViews[i].setIsShowFrame(polygonMask.isShowFrame());
                    this.imageViews[i].setLayoutParams(lp);
                    this.imageViews[i].setPath(path);
                    this.imageViews[i].refresh();
                    this.imageViews[i].setRadius((int) radius);
                    this.imageViews[i].setFitToScreen(true);
                    this.imageViews[i].setVisibility(View.VISIBLE);
                    this.imageViews[i].invalidate();
                } else {
                    this.imageViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Goes through the overridden setBackgroundColor, so any background image or drawable is
     * dropped too.
     */
    public void resetBackground() {
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Only BitmapDrawable bitmaps are recycled, and a bitmap already recycled is skipped, so
     * calling it twice on one drawable does nothing the second time.
     */
    public final void recycleDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Resets the shared editor state held in PhotoEditorActivity2: each panel is released and its
     * field nulled. Only the template panel's release is guarded; if it throws, its field stays
     * set.
     */
    public void clearEditor() {
        PhotoEditorActivity2.editorView.onTapped();
        PhotoEditorActivity2.subFunLayout.removeAllViews();
        PhotoEditorActivity2.progressContainer.removeAllViews();
        PhotoEditorActivity2.previewOverlay = null;
        // adjustPanel, commonPanel and gradientPanel are only nulled, not released.
        if (PhotoEditorActivity2.adjustPanel != null) {
            PhotoEditorActivity2.adjustPanel = null;
        }
        if (PhotoEditorActivity2.templatePanel != null) {
            try {
                PhotoEditorActivity2.templatePanel.release();
                PhotoEditorActivity2.templatePanel = null;
            } catch (Throwable ignored) {
            }
        }
        if (PhotoEditorActivity2.effectPanel != null) {
            PhotoEditorActivity2.effectPanel.release();
            PhotoEditorActivity2.effectPanel = null;
        }
        if (PhotoEditorActivity2.framePanel != null) {
            PhotoEditorActivity2.framePanel.release();
            PhotoEditorActivity2.framePanel = null;
        }
        if (PhotoEditorActivity2.stickerPanel != null) {
            PhotoEditorActivity2.stickerPanel.release();
            PhotoEditorActivity2.stickerPanel = null;
        }
        if (PhotoEditorActivity2.backgroundPanel != null) {
            PhotoEditorActivity2.backgroundPanel.release();
            PhotoEditorActivity2.backgroundPanel = null;
        }
        if (PhotoEditorActivity2.commonPanel != null) {
            PhotoEditorActivity2.commonPanel = null;
        }
        if (PhotoEditorActivity2.overlayPanel != null) {
            PhotoEditorActivity2.overlayPanel.release();
            PhotoEditorActivity2.overlayPanel = null;
        }
        if (PhotoEditorActivity2.gradientPanel != null) {
            PhotoEditorActivity2.gradientPanel = null;
        }
        // Last, clears the cached bitmap and the action bar selection and sets panelOpen and
        // filterPanel back to their closed values.
        PhotoEditorActivity2.cachedBitmap = null;
        PhotoEditorActivity2.actionBar.clearSelection();
        PhotoEditorActivity2.panelOpen = false;
        PhotoEditorActivity2.filterPanel = null;
    }

    public void onTapped() {

    }

    /**
     * Frees everything bitmap-backed: slot views, source pictures, background image and drawable,
     * cached and active bitmaps, stickers, rendered copies and the border, then leaves a white
     * background. imageViews and the maps are kept, so the frame can take new pictures afterwards.
     */
    public void releaseAll() {
        for (int i = 0; i < maxImageCount; i++) {
            PhotoView iv = imageViews[i];
            if (iv != null) {
                iv.recycle();
            }
        }
        if (sourceBitmaps != null) {
            for (Bitmap bitmap : sourceBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            sourceBitmaps.clear();
        }
        if (backgroundView != null) {
            // The view lets go of its image before sourceImage is recycled, so it never draws a
            // recycled bitmap.
            backgroundView.setImageBitmap(null);
        }
        if (sourceImage != null && !sourceImage.isRecycled()) {
            sourceImage.recycle();
        }
        sourceImage = null;
        if (previewBitmap != null) {
            if (!previewBitmap.isRecycled()) {
                previewBitmap.recycle();
            }
            previewBitmap = null;
        }
        // backgroundDrawable is detached and recycled but still referenced; the resetBackground
        // call below passes it to recycleDrawable again, which skips the recycled bitmap.
        if (backgroundDrawable instanceof BitmapDrawable) {
            applyImageBackground(this.backgroundView, null);
            recycleDrawable(backgroundDrawable);
        }
        if (cachedBackground != null) {
            if (!cachedBackground.isRecycled()) {
                cachedBackground.recycle();
            }
            cachedBackground = null;
        }
        if (activeBitmap != null) {
            if (!activeBitmap.isRecycled()) {
                activeBitmap.recycle();
            }
            activeBitmap = null;
        }
        if (spareImageView != null) {
            spareImageView = null;
        }
        if (stickerView != null) {
            stickerView.releaseStickers();
        }
        // Only the rendered copies are recycled here; the keys are slot bitmaps and are not
        // touched by this loop.
        for (Map.Entry<Bitmap, Bitmap> entry : pairedBitmaps.entrySet()) {
            Bitmap value = entry.getValue();
            if (value != null && !value.isRecycled()) {
                value.recycle();
            }
        }
        pairedBitmaps.clear();
        borderView.reset();
        resetBackground();
    }

    /**
     * sourceType 2 means paperStyle is a ColorItem. Any other value casts it to CollageLayouts, so a
     * mismatch throws ClassCastException. A TITLE layer is tiled; other layer types set the bitmap
     * once.
     */
    public void applyStyle(int sourceType, AssetSource paperStyle) {
        // Cleared first so a color style leaves no CollageLayouts behind for renderTiledBitmap.
        currentStickerStyle = null;
        if (paperStyle != null) {
            if (sourceType == 2) {
                ColorItem s = (ColorItem) paperStyle;
                setBackgroundColor(s.getColor());
            } else {
                CollageLayouts s = (CollageLayouts) paperStyle;
                currentStickerStyle = s;
                if (s.getCategory() == CollageLayouts.Category.TITLE) {
                    setBackgroundBitmap(s.getBitmap(), true);
                } else {
                    setBackgroundBitmap(s.getBitmap(), false);
                }
            }
        }
    }

    /**
     * View.setBackground needs API 16, which the annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void applyImageBackground(ImageView imageView, Drawable drawable) {
        imageView.setBackground(drawable);
    }

    /**
     * Replaces the background image, handing the previous sourceImage to BitmapScaler.recycle
     * first. A null or recycled bitmap clears the image and sets hasBackground to false. With
     * tile true, the bitmap repeats across a 1280x1280 drawable instead of being set once.
     */
    public void setBackgroundBitmap(Bitmap bitmap, boolean tile) {
        backgroundColor = Color.WHITE;
        // The old drawable is only detached here, not recycled.
        if (backgroundDrawable != null) {
            backgroundView.setImageDrawable(null);
            backgroundDrawable = null;
        }

        // The view drops the old image before BitmapScaler.recycle gets it.
        if (sourceImage != null) {
            backgroundView.setImageBitmap(null);
            BitmapScaler.recycle(sourceImage, false);
            sourceImage = null;
        }


        if (bitmap == null || bitmap.isRecycled()) {
            hasBackground = false;
            backgroundView.setImageBitmap(null);

        } else {
            hasBackground = true;
            sourceImage = bitmap;

            if (tile) {
                BitmapDrawable drawable = new BitmapDrawable(sourceImage);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawable.setDither(true);
                drawable.setBounds(0, 0, 1280, 1280);
                backgroundView.setImageDrawable(drawable);
            } else {
                backgroundView.setImageBitmap(bitmap);
            }

        }

    }

    /**
     * Forwards the sticker reset to every listener.
     */
    @Override
    public void onReset() {

        if (listeners != null) {
            for (EditorCallback listener : listeners) {
                listener.onReset();
            }
        }

    }

    /**
     * Shows the first imageCount slots and hides the rest; with imageCount 3, slots 0 to 2 get
     * pictures 0 to 2 and slots 3 to 8 are hidden with their labels nulled. pictures needs at
     * least imageCount entries.
     */
    public void setPictures(List<Bitmap> pictures, boolean reset) {
        this.sourceBitmaps = pictures;

        // A single photo has nothing to swap with, so long click on slot 0 is turned off.
        if (imageCount == 1) {
            imageViews[0].setIsLongclick(false);
        } else {
            imageViews[0].setIsLongclick(true);
        }
        for (int i = 0; i < maxImageCount; i++) {
            imageViews[i].setVisibility(imageCount > i ? View.VISIBLE : View.INVISIBLE);
            imageViews[i].setTag(i);


            imageViews[i].setIndex(i);
            // Visibility was just set from imageCount > i, so this tests the same condition.
            if (imageViews[i].getVisibility() == View.VISIBLE) {
                imageViews[i].setBitmapWithBorder(pictures.get(i), reset, null, 4.0F);

            } else {
                labels[i] = null;
            }
        }
    }

    /**
     * Drops the current sticker and forwards the clear to every listener.
     */
    @Override
    public void onClear() {
        currentSticker = null;

        if (listeners != null) {
            for (EditorCallback listener : listeners) {
                listener.onClear();
            }
        }
    }

    /**
     * Sets the frame to h by w, positions slots through layoutViews and sizes the border view to
     * match. A null collage keeps the previous style and radius. The frame must already have
     * layout params, so it has to be attached to a parent first.
     */
    public void applyCollage(EditorLayout collage, int h, int w) {
        collageHeight = h;
        collageWidth = w;

        if (collage != null) {
            collageStyle = collage;
            radius = collage.getRadius();
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = h;
        params.width = w;
        setLayoutParams(params);
        layoutViews(h, w);
        ViewGroup.LayoutParams bp = borderView.getLayoutParams();
        bp.height = h;
        bp.width = w;
        borderView.setLayoutParams(bp);
        borderView.invalidate();
        requestLayout();

    }

    /**
     * Records the sticker as current, then forwards to every listener.
     */
    @Override
    public void onBitmapChanged(BitmapTile sticker) {
        currentSticker = sticker;

        if (listeners != null) {
            for (EditorCallback listener : listeners) {
                listener.onBitmapChanged(sticker);
            }
        }
    }

    public final void setViewBackgroundDrawable(View targetView, Drawable drawable) {
        targetView.setBackground(drawable);
    }

    /**
     * Removes the current sticker from the canvas and recycles its bitmap if it was added through
     * addSticker or addStickerFromBitmap, then forwards to listeners.
     */
    @Override
    public void onRelease() {
        if (currentSticker != null) {
            stickerView.removeCurrentSticker();
            Bitmap recycled = currentSticker.getBitmap();
            for (int i = 0; i < stickerBitmaps.size(); i++) {
                if (recycled == stickerBitmaps.get(i)) {
                    stickerBitmaps.remove(recycled);
                    recycled.recycle();
                    // Nulling recycled after the first match stops later entries from matching the
                    // same bitmap, so it is recycled once.
                    recycled = null;
                }
            }
            currentSticker = null;
        }

        if (listeners != null) {
            for (EditorCallback listener : listeners) {
                listener.onRelease();
            }
        }
    }

    /**
     * Starts a swap: remembers the selected slot and its bitmap and raises flag, so the next
     * selection of another slot completes it in swapWithSelected.
     */
    public void backupOriginal() {
        previousView = selectedView;
        setOriginalBitmap(previousView);
        flag = true;
    }

    /**
     * Only records the sticker; unlike the other callbacks, nothing is forwarded.
     */
    @Override
    public void onBitmapSelected(BitmapTile sticker) {
        currentSticker = sticker;
    }

    /**
     * A null bitmap switches the label to the placeholder text. After the slot is updated, the
     * corner radius is reapplied to every slot.
     */
    public void replaceSelectedBitmap(Bitmap bitmap, String label) {
        if (selectedView != null) {
            String newLabel = label;
            if (bitmap == null) {
                newLabel = PermisionActivity.placeholderText;
            }

            updateViewBitmap(selectedView, bitmap, newLabel);
            this.setRadius2((int) radius);
        }
    }

    /**
     * resId is a drawable resource id, used by applyResourceFilter as the soft-light texture.
     */
    public void applyIndexedFilter(int resId) {
        tempBitmap = null;
        tempBitmap = applyResourceFilter(resId);
        pairedBitmaps.put(sourceBitmap, tempBitmap);
        // The blended result is shown on the selected view, which must be set.
        selectedView.setImageBitmapWithStatKeep(null);

        selectedView.setBitmap(tempBitmap, false);

        selectedView.invalidate();

    }

    /**
     * Sets view's slot image and bitmapList entry; a view matching no slot changes nothing.
     * maxSize becomes half the new width, so a 1080-wide bitmap gives later BitmapTile objects
     * 540.
     */
    public final void updateViewBitmap(View view, Bitmap bitmap, String label) {
        for (int i = 0; i < maxImageCount; i++) {

            if (view == imageViews[i]) {
                imageViews[i].setImageBitmap(bitmap);
                bitmapList.set(i, bitmap);
                maxSize = bitmap.getWidth() / 2;
                break;
            }

        }


    }

    /**
     * Re-applies the collage layout with new border widths. Passing -1 for innerWidth or
     * outerWidth keeps the current value. Any other value is written into every layer's
     * ImageLayer as well as this frame, so layoutViews later reads it back from layer 0.
     */
    public void relayoutStickers(int h, int w, float adjustValue, int innerWidth, int outerWidth) {
        float scaleW = (float) w / ImageLayer.GRID;
        float ratio = (float) h / (float) w;
        float scaleH = (float) h / (ImageLayer.GRID * ratio);
        // collageStyle must be set; there is no null check here.
        for (int i = 0; i < collageStyle.getLayers().size(); i++) {
            if (collageStyle.getLayers().size() >= 1) {

                ImageLayer polygonMask = collageStyle.getLayers().get(i);
                // Each layer's stored width is changed too, so the new value survives the next
                // layoutViews.
                if (innerWidth != -1) {
                    polygonMask.setInnerWidth(innerWidth);
                    this.innerWidth = innerWidth;
                }
                if (outerWidth != -1) {
                    polygonMask.setOuterWidth(outerWidth);
                    this.outerWidth = outerWidth;
                }
                Rect r = collageStyle.getLayers().get(i).getBounds(ratio);
                Path path = collageStyle.getLayers().get(i).getPath(scaleW, scaleH, r.left, r.top, ratio);
                int left = (int) (r.left * scaleW * 1.0F + 0.5f);
                int top = (int) (r.top * scaleH * 1.0F + 0.5F);
                // Width and height are taken between rounded edges, so slots sharing an edge meet
                // exactly. Edges 100 and 200 at scaleW 0.353 give left 35 and right (int)71.1 =
                // 71, width 36, where layoutViews would give (int)35.8 = 35.
                int width = (int) (r.right * scaleW * 1.0F + 0.5F) - left;
                int height = (int) (r.bottom * scaleH * 1.0F + 0.5f) - top;
                LayoutParams params = new LayoutParams(width, height);
                params.setMargins(left, top, 0, 0);

                imageViews[i].setLayoutParams(params);
                imageViews[i].setPath(path);
                imageViews[i].setRadius((int) getRadius());
                imageViews[i].invalidate();
                imageViews[i].setVisibility(VISIBLE);
            } else {
                this.imageViews[i].setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * strength / 10 truncates, so 35 gives 3.
     */
    public final Bitmap applyEffectStrength(int strength) {

        SharpenFilter f = new SharpenFilter();
        f.setAmount(strength / 10);
        FilterRenderer f2 = new FilterRenderer(getContext());
        f2.setFilter(f);
        Bitmap b = f2.render(sourceBitmap);

        // The sharpened copy replaces any earlier pairing for sourceBitmap and is shown on the
        // selected slot.
        pairedBitmaps.put(sourceBitmap, b);
        setPictureImageBitmapNoReset(b);
        return b;
    }

    public int getCollageHeight() {
        return collageHeight;
    }

    public int getCollageWidth() {
        return collageWidth;
    }

    /**
     * collageStyle must be set.
     */
    public int getFrameWidth() {

        return this.collageStyle.getFrameWidth();
    }

    public float getInnerWidth() {
        return innerWidth;
    }

    public float getOuterWidth() {
        return outerWidth;
    }

    public float getRadius() {
        return radius;
    }

    public int getRotaitonDegree() {
        return rotationDegree;
    }

    /**
     * With no selection, slot 0 becomes selected as a side effect.
     */
    public Bitmap getSelBitmap() {
        if (selectedView == null) {
            selectedView = imageViews[0];
        }
        return getBitmapFor(selectedView);

    }

    public VwEmojiCan getSfcView_faces() {
        return stickerView;
    }

    public int getShadowValue() {
        return shadowValue;
    }

    /**
     * 0 when the sticker canvas is missing.
     */
    public int getStickerCount() {

        int count = 0;
        if (stickerView != null) {
            count = stickerView.getStickersCount();
        }
        return count;
    }

    /**
     * Uses the collage size stored by applyCollage.
     */
    public void updateStickerStyle(int adjustValue, int innerWidth, int outerWidth) {
        relayoutStickers(this.collageHeight, this.collageWidth, adjustValue, innerWidth, outerWidth);
    }

    /**
     * Refits the drawable background to the current frame size and drops any background image; 0
     * is Color.TRANSPARENT.
     */
    public void applyBackgroundDrawable() {

        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            backgroundColor = 0;
            if (sourceImage != null) {
                backgroundView.setImageBitmap(null);
                BitmapScaler.recycle(sourceImage, false);
                sourceImage = null;
            }
            setMyViewBackgroud(backgroundDrawable);
        }
    }

    /**
     * Renders sourceBitmap with the given contrast, pairs the result with it and shows it on the
     * selected slot.
     */
    public final Bitmap applyTint(int contrast) {

        ContrastFilter f = new ContrastFilter(contrast);
        FilterRenderer f2 = new FilterRenderer(getContext());
        f2.setFilter(f);
        Bitmap b = f2.render(sourceBitmap);

        pairedBitmaps.put(sourceBitmap, b);
        setPictureImageBitmapNoReset(b);
        return b;
    }

    /**
     * Maps a slider value to a contrast: up to 10 gives 1, otherwise progress / 10 truncated, so
     * 35 gives 3.
     */
    public void applyIntensity(int progress) {
        tempBitmap = null;

        if (progress <= 10) {
            tempBitmap = applyTint(1);
        } else {

            tempBitmap = applyTint(progress / 10);
        }
        pairedBitmaps.put(sourceBitmap, tempBitmap);
        selectedView.setImageBitmapWithStatKeep(null);

    }

    /**
     * Handles a tap on slot position: closes open tool panels, completes a pending swap, toggles
     * the highlight, shows the tool layouts, tears down editor panels and refreshes sourceBitmap.
     */
    public void selectItem(int position) {
        EditorState.selectedIndex = position;

        if (PhotoEditorActivity2.focusLayout.isShown()) {
            PhotoEditorActivity2.focusIcon.performClick();
        }
        if (PhotoEditorActivity2.skewLayout.isShown()) {
            PhotoEditorActivity2.skewIcon.performClick();
        }
        if (PhotoEditorActivity2.sharpenLayout.isShown()) {
            PhotoEditorActivity2.sharpenIcon.performClick();
        }
        if (PhotoEditorActivity2.blurLayout.isShown()) {
            PhotoEditorActivity2.blurNavIcon.performClick();
        }
        if (filterPanel != null) {
            EditorPhotoFilValueList.closeButton.performClick();
        }
        selectedView = imageViews[position];
        // Read before all highlights are cleared, so tapping an already highlighted slot leaves
        // every slot unhighlighted unless a swap just highlighted it.
        Boolean viewSelected = selectedView.getDrowRectangle();
        for (int i = 0; i < maxImageCount; i++) {
            imageViews[i].setDrowRectangle(false);
        }
        // Completes the swap started by a long press, if flag is set.
        swapWithSelected(selectedView);
        if (!viewSelected)
            selectedView.setDrowRectangle(true);

        PhotoEditorActivity2.actionBar.setVisibility(View.GONE);
        PhotoEditorActivity2.toolsLayout.setVisibility(View.VISIBLE);
        selectedView.setlongclickEnable(true);
        PhotoEditorActivity2.swapLayout.setVisibility(View.VISIBLE);
        PhotoEditorActivity2.skewLayout.setVisibility(View.GONE);
        PhotoEditorActivity2.focusLayout.setVisibility(View.GONE);

        PhotoEditorActivity2.sharpenLayout.setVisibility(View.GONE);
        PhotoEditorActivity2.blurLayout.setVisibility(View.GONE);

        clearEditor();
        // clearEditor nulls templatePanel only when its release succeeded, so this retries a panel
        // whose release threw.
        if (PhotoEditorActivity2.templatePanel != null) {
            PhotoEditorActivity2.templatePanel.release();
            PhotoEditorActivity2.templatePanel = null;
        }

        // Refreshed after any swap, so filters use the bitmap now in the slot.
        sourceBitmap = getSelBitmap();

        if (labelListener != null) {
            labelListener.onLabelSelected(selectedView, labels[position]);
        }
    }



    /**
     * Enters swap mode from a long press: shows the action bar, hides tools, and with a selection
     * listener set, selects and highlights the slot and calls backupOriginal. The
     * setlongclickEnable call at the start acts on the slot selected before this call, so
     * selectedView must already be set.
     */
    public void deselectItem(int position) {
        PhotoEditorActivity2.actionBar.setVisibility(View.VISIBLE);
        PhotoEditorActivity2.toolsLayout.setVisibility(View.GONE);
        selectedView.setlongclickEnable(false);
        PhotoEditorActivity2.swapLayout.setVisibility(View.GONE);
        PhotoEditorActivity2.skewLayout.setVisibility(View.GONE);
        PhotoEditorActivity2.focusLayout.setVisibility(View.GONE);

        PhotoEditorActivity2.sharpenLayout.setVisibility(View.GONE);
        PhotoEditorActivity2.blurLayout.setVisibility(View.GONE);

        if (selectionListener != null) {
            selectedView = imageViews[position];
            selectedView.setDrowRectangle(true);
            backupOriginal();


            selectionListener.onItemSelected(imageViews[position], 2, labels[position]);
            // Assigned after backupOriginal and read by setExchangeViewBitmap when the swap
            // completes.
            selectedIndex = position;
        }
    }

    /**
     * Completes a pending swap between previousView and view; flag is cleared first, so selecting
     * the same slot again just cancels. Example: long press on slot 1 holding A, then a tap on
     * slot 4 holding B: slot 4 shows A, bitmapList[4] = A and originalBitmaps entries 1 and 4
     * swap; slot 1 shows B, bitmapList[1] = B, and its own exchange swaps entry 1 with itself,
     * which changes nothing.
     */
    public final void swapWithSelected(View view) {

        if (flag) {

            flag = false;
            if (view != previousView) {

                PhotoView iv = (PhotoView) view;
                getResources();

                // Both bitmaps are read before either slot is written, so neither is lost.
                activeBitmap = getBitmapFor(previousView);
                Bitmap b = getBitmapFor(view);
                if (activeBitmap != null) {
                    iv.setBitmapWithBorder(activeBitmap, true, null, zoom);
                }

                setExchangeViewBitmap(view);
                iv.setlongclickEnable(false);

                if (b != null) {
                    previousView.setBitmapWithBorder(b, true, null, zoom);
                }
                // activeBitmap now carries B, so the second exchange writes it into previousView's
                // slot.
                activeBitmap = b;
                setExchangeViewBitmap(previousView);

                flag = false;

                iv.setDrowRectangle(true);

            }
        }
    }

    /**
     * Blends sourceBitmap with a decoded drawable in soft-light mode, pairs the result with
     * sourceBitmap and shows it on the selected slot.
     */
    public final Bitmap applyResourceFilter(int resId) {
        ResourceFilter bsf = new BlendSoftLightFilter();
        Bitmap texture = BitmapFactory.decodeResource(this.getContext().getResources(), resId);
        bsf.setResourceBitmap(texture);

        FilterRenderer f = new FilterRenderer(this.getContext());
        f.setFilter(bsf);

        Bitmap b = f.render(sourceBitmap);
        pairedBitmaps.put(sourceBitmap, b);
        setPictureImageBitmapNoReset(b);
        return b;

    }

    /**
     * Sharpens from a slider value through applyEffectStrength, which divides it by 10, and keeps
     * the result in tempBitmap.
     */
    public void applySharpness(int progress) {
        tempBitmap = null;
        tempBitmap = applyEffectStrength(progress);
        pairedBitmaps.put(sourceBitmap, tempBitmap);
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setBitmap(tempBitmap, false);
        selectedView.invalidate();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
    }

    /**
     * Drops any drawable or image background, then colors backgroundView. The frame's own
     * background is not changed, since super is not called.
     */
    @Override
    public void setBackgroundColor(int color) {

        backgroundColor = Color.WHITE;
        if (backgroundDrawable != null) {
            recycleDrawable(backgroundDrawable);
            backgroundDrawable = null;
        }
        if (sourceImage != null) {
            backgroundView.setImageBitmap(null);
            BitmapScaler.recycle(sourceImage, false);
            sourceImage = null;
        }

        backgroundColor = color;
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * A non-null bitmap becomes sourceImage and backgroundView shows it XOR-combined with a
     * 1024-wide render of itself, tiled or stretched as renderTiledBitmap decides; null falls back
     * to a white color.
     */
    public void setBackgroundImageBitmap(Bitmap bitmap) {
        if (sourceImage != null) {
            this.backgroundView.setImageBitmap(null);
            BitmapScaler.recycle(this.sourceImage, false);
            sourceImage = null;
        }
        if (backgroundDrawable != null && (backgroundDrawable instanceof BitmapDrawable)) {
            applyImageBackground(this.backgroundView, null);
            recycleDrawable(backgroundDrawable);
            backgroundDrawable = null;
        }
        if (bitmap != null) {
            hasBackground = true;
            sourceImage = bitmap;
            int biggerSide = 1024;
            // renderTiledBitmap reads sourceImage, so it has to be assigned first.
            Bitmap maskedBitmap = maskBitmap(bitmap, renderTiledBitmap(biggerSide));
            backgroundView.setImageBitmap(maskedBitmap);
        } else {
            hasBackground = false;
            setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * Kept by reference, so slot updates write into the caller's list.
     */
    public void setBitmapList(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
    }

    /**
     * Only stores the style and redraws; slot positions change only when layoutViews runs, as in
     * applyCollage.
     */
    public void setCollageStyle(EditorLayout collageStyle) {
        this.collageStyle = collageStyle;
        invalidate();
    }

    public void setFilterOnClickListener(PanelCallback callback) {
        filterCallback = callback;
    }

    /**
     * Only stored.
     */
    public void setHueValue(float progress) {

        hueValue = progress;
    }

    public void setItemOnClickListener(ItemClickCallback listener) {
    }


    /**
     * selectedView must be set; it receives null before the new bitmap.
     */
    public void setPictureImageBitmapNoReset(Bitmap bitmap) {
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setBitmap(bitmap, false);

        selectedView.invalidate();
    }

    /**
     * collageStyle must be set; only slots that have a layer are rotated and made visible.
     */
    public void setRotationDegree(int degree) {
        for (int i = 0; i < collageStyle.getLayers().size(); i++) {
            if (collageStyle.getLayers().size() >= 1) {
                rotationDegree = degree;
                imageViews[i].setRotationDegree(degree);
                imageViews[i].invalidate();
                imageViews[i].setVisibility(View.VISIBLE);
            } else {
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setSfcView_faces(VwEmojiCan stickerView) {
        this.stickerView = stickerView;
    }

    /**
     * enabled takes effect only on layers that allow shadow; the other layers are forced off. Nothing
     * happens without a collage style.
     */
    public void setShadow(boolean enabled) {

        if (collageStyle != null) {
            for (int i = 0; i < collageStyle.getLayers().size(); i++) {
                if (collageStyle.getLayers().size() >= 1) {

                    if (collageStyle.getLayers().get(i).isUsingShadow()) {
                        this.imageViews[i].setIsUsingShadow(enabled);
                    } else {
                        this.imageViews[i].setIsUsingShadow(false);
                    }
                    this.imageViews[i].invalidate();
                    this.imageViews[i].setVisibility(View.VISIBLE);
                } else {
                    this.imageViews[i].setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    /**
     * Applies the padding to each slot that has a layer and makes it visible; collageStyle must be
     * set.
     */
    public void setShadowValue(int shadowValue) {

        for (int i = 0; i < collageStyle.getLayers().size(); i++) {
            if (collageStyle.getLayers().size() >= 1) {

                this.shadowValue = shadowValue;
                imageViews[i].setChangePadding(shadowValue);
                this.imageViews[i].invalidate();
                this.imageViews[i].setVisibility(View.VISIBLE);
            } else {
                this.imageViews[i].setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Replaces any drawable or image background with backgroundDrawable sized to the current
     * frame; it must not be null. applyBackgroundDrawable refits it after a size change.
     */
    public void setViewGradientBackground(Drawable backgroundDrawable) {
        backgroundColor = Color.WHITE;
        if (this.backgroundDrawable != null) {
            recycleDrawable(this.backgroundDrawable);
            this.backgroundDrawable = null;
        }

        if (sourceImage != null) {
            backgroundView.setImageBitmap(null);
            BitmapScaler.recycle(sourceImage, false);
            sourceImage = null;
        }

        backgroundColor = 0;
        this.backgroundDrawable = backgroundDrawable;
        this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        setMyViewBackgroud(this.backgroundDrawable);

    }

    /**
     * A null resource, or one keyed "ori", removes the border and zeroes viewWidth. Otherwise
     * res.getName() must not be null. currentRes is read back from borderView rather than taken
     * from res.
     */
    public void setCurrentRes(EffectResource res) {
        if (res != null && res.getName().compareTo("ori") != 0) {
            editorLayout.invalidate();
            // The border is sized to the frame's current size, so a call before layout passes 0.
            borderView.viewWidth = getWidth();
            borderView.viewHeight = getHeight();

            borderView.setResource(res);
        } else {
            borderView.viewWidth = 0;
            borderView.setResource(null);
        }
        currentRes = borderView.getCurrentRes();
        borderView.invalidate();
    }

    /**
     * Same steps as setCurrentRes, sizing the border from the frame's current width and height.
     */
    public void setCurrentResSized(EffectResource res, int w, int h) {
        if (res != null && res.getName().compareTo("ori") != 0) {
            editorLayout.invalidate();
            borderView.viewWidth = getWidth();
            borderView.viewHeight = getHeight();
            borderView.setResource(res);
        } else {
            borderView.viewWidth = 0;
            borderView.setResource(null);
        }
        currentRes = borderView.getCurrentRes();
        borderView.invalidate();
    }

    /**
     * Popup button action: rotates the selected slot 90 degrees.
     */
    public class Rotate90ClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            EditorVwTmFrm.this.rotateSelected(90.0F);
        }
    }

    /**
     * Each constructor call writes its index into selectedPosition.
     */
    public class IndexClickListener implements OnClickListener {

        public int position;

        public IndexClickListener(int i) {
            setSelectedPosition(EditorVwTmFrm.this, i);
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            if ((LayoutParams) v.getLayoutParams() != null) {
            }
        }
    }

    public interface ItemClickCallback {
    }

    /**
     * Popup button action: rotateFlipSelected with 180, which leaves a left-right mirror.
     */
    public class Rotate180ClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            EditorVwTmFrm.this.rotateFlipSelected(180.0F);
        }
    }

    /**
     * Every value registered in initViews has a case in createFilter; the rest make it throw.
     */
    public enum FilterType {

        NORMAL,
        CONTRAST,
        GRAYSCALE,
        SHARPEN,
        SEPIA,
        SOBEL_EDGE_DETECTION,
        FILTER_GROUP,
        EMBOSS,
        POSTERIZE,
        GAMMA,
        BRIGHTNESS,
        INVERT,
        HUE,
        PIXELATION,
        SATURATION,
        EXPOSURE,
        HIGHLIGHT_SHADOW,
        MONOCHROME,
        OPACITY,
        RGB,
        WHITE_BALANCE,
        VIGNETTE,
        TONE_CURVE,
        BLEND_COLOR_BURN,
        BLEND_COLOR_DODGE,
        BLEND_DARKEN,
        BLEND_DIFFERENCE,
        BLEND_DISSOLVE,
        BLEND_EXCLUSION,
        BLEND_SOURCE_OVER,
        BLEND_HARD_LIGHT,
        BLEND_LIGHTEN,
        BLEND_ADD,
        BLEND_DIVIDE,
        BLEND_MULTIPLY,
        BLEND_OVERLAY,
        BLEND_SCREEN,
        BLEND_ALPHA,
        BLEND_COLOR,
        BLEND_HUE,
        BLEND_SATURATION,
        BLEND_LUMINOSITY,
        BLEND_LINEAR_BURN,
        BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT,
        BLEND_CHROMA_KEY,
        BLEND_NORMAL,
        LOOKUP_AMATORKA,
        I_1977, I_AMARO,
        I_BRANNAN,
        I_EARLYBIRD,
        I_HEFE,
        I_HUDSON,
        I_INKWELL,
        I_LOMO,
        I_LORDKELVIN,
        I_NASHVILLE,
        I_RISE,
        I_SIERRA,
        I_SUTRO,
        I_TOASTER,
        I_VALENCIA,
        I_WALDEN,
        I_XPROII
    }

    /**
     * Two lists kept in step: register appends to both, so one index names a filter and its type.
     */
    public static class FilterRegistry {

        public List<String> filterNames = new LinkedList<>();
        public List<FilterType> filterTypes = new LinkedList<>();

        public void register(String filter, FilterType type) {
            this.filterNames.add(filter);
            this.filterTypes.add(type);
        }
    }

    /**
     * Popup button action: closes tool panels and editor panels, then toggles the filter overlay.
     * With no overlay open it builds an OverlayView for the current sourceBitmap and hands it to
     * filterCallback; otherwise it releases and removes it. Without filterCallback the overlay is
     * not toggled.
     */
    public class FilterApplyClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            if (PhotoEditorActivity2.focusLayout.isShown()) {
                PhotoEditorActivity2.focusIcon.performClick();

            }
            if (PhotoEditorActivity2.skewLayout.isShown()) {
                PhotoEditorActivity2.skewIcon.performClick();
            }
            if (PhotoEditorActivity2.sharpenLayout.isShown()) {
                PhotoEditorActivity2.sharpenIcon.performClick();
            }
            if (PhotoEditorActivity2.blurLayout.isShown()) {
                PhotoEditorActivity2.blurNavIcon.performClick();
            }
            if (filterPanel != null) {
                EditorPhotoFilValueList.closeButton.performClick();
            }

            PhotoEditorActivity2.actionBar.setVisibility(View.GONE);
            PhotoEditorActivity2.toolsLayout.setVisibility(View.VISIBLE);
            selectedView.setlongclickEnable(true);
            PhotoEditorActivity2.swapLayout.setVisibility(View.VISIBLE);
            PhotoEditorActivity2.skewLayout.setVisibility(View.GONE);
            PhotoEditorActivity2.focusLayout.setVisibility(View.GONE);

            PhotoEditorActivity2.sharpenLayout.setVisibility(View.GONE);
            PhotoEditorActivity2.blurLayout.setVisibility(View.GONE);

            clearEditor();
            if (PhotoEditorActivity2.templatePanel != null) {
                PhotoEditorActivity2.templatePanel.release();
                PhotoEditorActivity2.templatePanel = null;
            }
            if (filterCallback != null) {
                if (filterPanel == null) {
                    filterPanel = new OverlayView(context, sourceBitmap);
                    filterCallback.showPanel(filterPanel);

                } else {
                    filterPanel.release();
                    filterCallback.removePanel(filterPanel);
                    filterPanel = null;
                }
            }
        }
    }

    /**
     * Long press on a slot; same steps as deselectItem, starting a swap.
     */
    public class ImageSelectListener implements PhotoView.LongClickListener {

        @Override
        public void onPhotoLongPressed(int position) {
            PhotoEditorActivity2.actionBar.setVisibility(View.VISIBLE);
            PhotoEditorActivity2.toolsLayout.setVisibility(View.GONE);
            selectedView.setlongclickEnable(false);
            PhotoEditorActivity2.swapLayout.setVisibility(View.GONE);
            PhotoEditorActivity2.skewLayout.setVisibility(View.GONE);
            PhotoEditorActivity2.focusLayout.setVisibility(View.GONE);

            PhotoEditorActivity2.sharpenLayout.setVisibility(View.GONE);
            PhotoEditorActivity2.blurLayout.setVisibility(View.GONE);

            if (selectionListener != null) {
                selectedView = imageViews[position];
                selectedView.setDrowRectangle(true);
                backupOriginal();


                selectionListener.onItemSelected(imageViews[position], 2, labels[position]);
                selectedIndex = position;
            }

        }
    }

    /**
     * Touch handling shared by every slot.
     */
    public class ImageGestureListener implements PhotoView.TouchListener {

        @Override
        public void onPhotoTouched(int index) {


            // Runs only when the selected slot is highlighted and no swap is pending; selectedView
            // must be set.
            if (selectedView.getDrowRectangle() && !flag) {


                if (filterPanel != null) {
                    filterPanel.release();
                    filterCallback.removePanel(filterPanel);
                    filterPanel = null;
                }

                selectedView.setDrowRectangle(true);
                // A fresh popup is inflated here, so the buttons wired below belong to it.
                showPopup();
                if (PhotoEditorActivity2.focusLayout.isShown()) {
                    PhotoEditorActivity2.focusIcon.performClick();
                }
                if (PhotoEditorActivity2.skewLayout.isShown()) {
                    PhotoEditorActivity2.skewIcon.performClick();
                }
                if (PhotoEditorActivity2.sharpenLayout.isShown()) {
                    PhotoEditorActivity2.sharpenIcon.performClick();
                }
                if (PhotoEditorActivity2.blurLayout.isShown()) {
                    PhotoEditorActivity2.blurNavIcon.performClick();
                }
                if (filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                // Outside edit mode the tool layouts are shown and the template panel is released.
                if (!PhotoEditorActivity2.inEditMode) {
                    PhotoEditorActivity2.actionBar.setVisibility(View.GONE);
                    PhotoEditorActivity2.toolsLayout.setVisibility(View.VISIBLE);
                    selectedView.setlongclickEnable(true);
                    PhotoEditorActivity2.swapLayout.setVisibility(View.VISIBLE);
                    PhotoEditorActivity2.skewLayout.setVisibility(View.GONE);
                    PhotoEditorActivity2.focusLayout.setVisibility(View.GONE);

                    PhotoEditorActivity2.sharpenLayout.setVisibility(View.GONE);
                    PhotoEditorActivity2.blurLayout.setVisibility(View.GONE);

                    if (PhotoEditorActivity2.templatePanel != null) {
                        PhotoEditorActivity2.templatePanel.release();
                        PhotoEditorActivity2.templatePanel = null;
                    }


                }
                if (getPopupView(EditorVwTmFrm.this) != null) {
                    sourceBitmap = getSelBitmap();
                    // The buttons are wired only when the selected slot has a live bitmap: cancel
                    // rotates 90 degrees, the editor image toggles filters and the icon mirrors.
                    if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                        View layout = getPopupView(EditorVwTmFrm.this);

                        cancelView = setCancelView(EditorVwTmFrm.this, (ImageView) layout.findViewById(R.id.act_cnsl));
                        cancelView.setOnClickListener(new Rotate90ClickListener());

                        editorImageView = setEditorImageView(EditorVwTmFrm.this, (ImageView) layout.findViewById(R.id.editor_ivw));
                        editorImageView.setOnClickListener(new FilterApplyClickListener());

                        editorIconView = setEditorIconView(EditorVwTmFrm.this, (ImageView) layout.findViewById(R.id.editor_ivew));
                        editorIconView.setOnClickListener(new Rotate180ClickListener());

                    }


                }

            }
        }

        /**
         * Same steps as selectItem, for the touched index.
         */
        @Override
        public void onPhotoSelected(int index) {
            EditorState.selectedIndex = index;


            if (PhotoEditorActivity2.focusLayout.isShown()) {
                PhotoEditorActivity2.focusIcon.performClick();
            }
            if (PhotoEditorActivity2.skewLayout.isShown()) {
                PhotoEditorActivity2.skewIcon.performClick();
            }
            if (PhotoEditorActivity2.sharpenLayout.isShown()) {
                PhotoEditorActivity2.sharpenIcon.performClick();
            }
            if (PhotoEditorActivity2.blurLayout.isShown()) {
                PhotoEditorActivity2.blurNavIcon.performClick();
            }
            if (filterPanel != null) {
                EditorPhotoFilValueList.closeButton.performClick();
            }
            selectedView = imageViews[index];
            Boolean viewSelected = selectedView.getDrowRectangle();
            for (int i = 0; i < maxImageCount; i++) {
                imageViews[i].setDrowRectangle(false);
            }
            swapWithSelected(selectedView);
            if (!viewSelected)
                selectedView.setDrowRectangle(true);

            PhotoEditorActivity2.actionBar.setVisibility(View.GONE);
            PhotoEditorActivity2.toolsLayout.setVisibility(View.VISIBLE);
            selectedView.setlongclickEnable(true);
            PhotoEditorActivity2.swapLayout.setVisibility(View.VISIBLE);
            PhotoEditorActivity2.skewLayout.setVisibility(View.GONE);
            PhotoEditorActivity2.focusLayout.setVisibility(View.GONE);

            PhotoEditorActivity2.sharpenLayout.setVisibility(View.GONE);
            PhotoEditorActivity2.blurLayout.setVisibility(View.GONE);

            clearEditor();
            if (PhotoEditorActivity2.templatePanel != null) {
                PhotoEditorActivity2.templatePanel.release();
                PhotoEditorActivity2.templatePanel = null;
            }
            sourceBitmap = getSelBitmap();

            if (labelListener != null) {
                labelListener.onLabelSelected(selectedView, labels[index]);
            }

        }
    }

    /**
     * Returning false lets the touch continue to other handlers.
     */
    public class TouchDismissListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            onTapped();
            return false;
        }
    }

    public interface ImageActionCallback {
        void onItemSelected(View view, int position, String label);
    }

    public interface LabelCallback {
        void onLabelSelected(View view, String label);
    }

    /**
     * Panels are passed as RelativeLayout, which the OverlayView from FilterApplyClickListener is
     * handed as.
     */
    public interface PanelCallback {
        void removePanel(RelativeLayout p);

        void showPanel(RelativeLayout p);
    }

}
