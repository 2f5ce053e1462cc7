/*
 * Runs a collage photo editor inside a FrameLayout: slotCount PhotoView slots placed by an
 * EditorLayout over a background view, with a sticker canvas and a border view from the same
 * inflated layout. Slot edits render the static sourceBitmap, show the result on the static
 * selectedView and cache it in bitmapCache under that unfiltered bitmap, which bitmapList keeps
 * per slot. A long press arms a swap, and the next selection of another slot exchanges the two
 * slots' bitmaps. The handlers drive static panels of PhotoEditorActivity3, so those must exist
 * first. setBitmapList and setCollage must run before slot edits and relayouts.
 */
package com.solsanex.photomoviemaker.tovideo.facebook;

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

import unnamed.AssetSource;
import unnamed.BitmapAdjuster;
import unnamed.BitmapScaler;
import unnamed.BitmapTile;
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
import unnamed.EditorCallback;
import unnamed.EditorLayout;
import unnamed.EditorState;
import unnamed.EffectResource;
import unnamed.EmbossFilter;
import unnamed.ExposureFilter;
import unnamed.FilterGroupFilter;
import unnamed.FilterRenderer;
import unnamed.GammaFilter;
import unnamed.GrayscaleFilter;
import unnamed.HighlightShadowFilter;
import unnamed.HueFilter;
import unnamed.ImageFilter;
import unnamed.ImageLayer;
import unnamed.InstagramAmaroFilter;
import unnamed.InstagramBrannanFilter;
import unnamed.InstagramEarlybirdFilter;
import unnamed.InstagramHefeFilter;
import unnamed.InstagramHudsonFilter;
import unnamed.InstagramInkwellFilter;
import unnamed.InstagramLomoFilter;
import unnamed.InstagramLordKelvinFilter;
import unnamed.InstagramNashvilleFilter;
import unnamed.InstagramRiseFilter;
import unnamed.InstagramSierraFilter;
import unnamed.InstagramSutroFilter;
import unnamed.InstagramToasterFilter;
import unnamed.InstagramValenciaFilter;
import unnamed.InstagramWaldenFilter;
import unnamed.InstagramXproIIFilter;
import unnamed.Instagram1977Filter;
import unnamed.InvertFilter;
import unnamed.LookupAmatorkaFilter;
import unnamed.MonochromeFilter;
import unnamed.NormalFilter;
import unnamed.OverlayView;
import unnamed.PhotoEditorActivity3;
import unnamed.PhotoView;
import unnamed.PixelationFilter;
import unnamed.PosterizeFilter;
import unnamed.ResourceFilter;
import unnamed.SaturationFilter;
import unnamed.SepiaFilter;
import unnamed.SharpenFilter;
import unnamed.SobelEdgeFilter;
import unnamed.ToneCurveFilter;
import unnamed.VignetteFilter;

public class VwColEditorphoto extends FrameLayout implements AdapterView.OnItemClickListener, EditorCallback
{
    /**
     * Last bitmap produced by the apply methods. It is static, so every instance and the inner
     * listeners share it.
     */
    public static Bitmap filteredBitmap;
    /**
     * Slot index recorded by a long press, right after saveOriginalBitmap. setExchangeViewBitmap
     * uses it as one side of the swap in PhotoEditorActivity3.originalBitmapList.
     */
    public static int selectedIndex;
    /**
     * 555 serves as the "not set" marker. setExchangeViewBitmap fills in the matched slot index
     * while it still holds 555, and puts 555 back after each swap.
     */
    public static int swapIndex = 555;
    /**
     * Overlay built by FilterButtonListener from sourceBitmap. While it is non-null, selecting a
     * slot clicks EditorPhotoFilValueList.closeButton, and onPhotoTouched releases it.
     */
    public static OverlayView activeFilter;
    /**
     * Unfiltered bitmap of the selected slot, refreshed from getSelBitmap on selection, touch,
     * rotate and flip. The renderer-based methods read it as input and use it as the bitmapCache
     * key.
     */
    public static Bitmap sourceBitmap;
    /**
     * Maps a slot's unfiltered bitmap to its latest filtered version, and rotate and flipAndRotate
     * move entries to the new key. The constructor replaces it with an empty map, so each new
     * instance discards the entries of earlier ones.
     */
    public static HashMap<Bitmap, Bitmap> bitmapCache;
    /**
     * Slot that edits apply to. flipAndRotate, rotate and getSelBitmap fall back to slot 0 when it
     * is null. The apply methods and the listeners read it without that check.
     */
    public static PhotoView selectedView;
    public OnPhotoSelectedListener selectionListener;
    public OnPhotoEditListener editListener;
    /**
     * Within this class it is touched only by releaseResources, which recycles and clears it.
     */
    public Bitmap cachedBitmap;
    public int collageWidth;
    /**
     * Bitmap carried through a swap. setOriginalBitmap and swapPhotos load it, and
     * setExchangeViewBitmap writes it into bitmapList at the matched slot.
     */
    public Bitmap currentBitmap;
    /**
     * Slot recorded by saveOriginalBitmap as the first half of a swap. swapPhotos exchanges its
     * bitmap with the next different slot selected.
     */
    public PhotoView previousView;
    /**
     * One label per slot, handed to the edit and selection listeners. setPhotoBitmaps sets it to
     * null for hidden slots.
     */
    public String[] labels;
    /**
     * Created once in initialize with slotCount entries. Slot i carries tag and index i, which the
     * long-press and selection callbacks use to find it again.
     */
    public PhotoView[] photoViews;
    public int touchedIndex;
    public ImageView secondaryImageView;
    public Bitmap previewBitmap;
    public ImageView cancelView;
    public VwEmojiCan stickerCanvas;
    /**
     * Listeners that receive onReset, onClear, onBitmapChanged and onRelease after this view has
     * handled each event.
     */
    public List<EditorCallback> callbacks;
    public EffectResource currentResource;
    public Bitmap backgroundBitmap;
    /**
     * Unfiltered bitmap per slot, indexed like photoViews. setBitmapList stores it by reference,
     * so swaps and setBitmapOnView write straight into the caller's list.
     */
    public List<Bitmap> bitmapList;
    public ImageView overlayView;
    public View popupView;
    public ImageFilter currentFilter;
    public FilterPopupListener filterClickListener;
    public ImageView editorImageView;
    public EditorPhotoRecyVw backgroundView;
    public ImageView editorImage;
    public FrameLayout editorFrame;
    /**
     * Drawable painted as backgroundView's background. refreshBackground resizes it to this view,
     * and colour or bitmap backgrounds recycle and clear it.
     */
    public Drawable backgroundDrawable;
    /**
     * Style whose layer i gives photoViews[i] its bounds, clip path, mask, frame and shadow flags.
     */
    public EditorLayout collageStyle;
    /**
     * Sticker currently selected on the sticker canvas. onRelease removes it and onClear forgets
     * it.
     */
    public BitmapTile currentImage;
    public EditorCordVw borderView;
    public int collageHeight;
    /**
     * Background asset chosen by applyOption. A SCALE category makes createTiledBackground stretch
     * instead of tile.
     */
    public CollageLayouts currentFilterOption;
    public int backgroundColor;
    /**
     * True while a background bitmap set through setBackgroundBitmap or setBackgroundImageBitmap
     * is in place.
     */
    public boolean hasImage;
    /**
     * Bitmaps shown by setPhotoBitmaps. releaseResources recycles and clears them.
     */
    public List<Bitmap> bitmaps;
    public FilterRegistry filterRegistry;
    /**
     * Number of leading slots that setPhotoBitmaps shows. With 1, slot 0 also loses its long
     * click.
     */
    public int photoCount;
    /**
     * Set by saveOriginalBitmap after a long press and cleared by the next swapPhotos, and
     * onPhotoTouched does nothing while it is true. It is a Boolean that swapPhotos unboxes, so it
     * must not be null.
     */
    public Boolean isSwapping;
    public List<PhotoView> views;
    /**
     * Border width passed to setBitmapWithBorder when a swap redraws two slots. setPhotoBitmaps
     * uses 4.0 instead.
     */
    public float strokeWidth;
    public float defaultAlpha;
    public int rotationDegree;
    /**
     * Size of photoViews and labels. initialize reads it during construction, so changing it later
     * leaves the arrays at their old length.
     */
    public int slotCount;
    public int innerWidth;
    public int outerWidth;
    public float radius;
    /**
     * Width handed to BitmapTile for new stickers. setBitmapOnView resets it to half the width of
     * the bitmap last placed in a slot.
     */
    public int targetWidth = 720;
    /**
     * Sticker bitmaps added by addSticker and addStickerBitmap. onRelease recycles the current
     * sticker's bitmap only when it finds it here.
     */
    public List<Bitmap> stickerBitmaps;
    public float hueValue;
    public int shadowValue;
    public Context context;


    public VwColEditorphoto(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        // The defaults are set before initialize, which reads slotCount to size the slot arrays
        // and backgroundColor to paint backgroundView.
        this.backgroundColor = Color.WHITE;
        this.hasImage = false;
        this.bitmaps = null;
        this.filterRegistry = new FilterRegistry();
        this.photoCount = 1;
        this.isSwapping = Boolean.FALSE;
        this.views = new ArrayList<>();
        this.strokeWidth = 2.5f;
        this.defaultAlpha = 0.3f;
        this.rotationDegree = 0;
        this.slotCount = 9;
        this.innerWidth = 0;
        this.outerWidth = 0;
        this.radius = 0.0f;
        // bitmapCache is static, so this replaces the map shared with any other instance.
        bitmapCache = new HashMap<>();
        this.stickerBitmaps = new ArrayList<>();
        this.hueValue = 0.0f;
        this.shadowValue = 10;
        this.context = context;
        // initialize comes last because it needs filterRegistry, views and the defaults set above.
        initialize();
    }

    /**
     * Creates a blend filter by reflection, which needs a public no-argument constructor, and
     * gives every blend type the same drawable as its second image. Any exception is printed and
     * null returned, and createFilter passes that null on unchanged.
     */
    public static ImageFilter instantiateFilter(Context context, Class<? extends ResourceFilter> cls)
    {
        try
        {
            ResourceFilter filter = cls.newInstance();
            filter.setResourceBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.medwhtrcet));
            return filter;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a new filter on each call, so nothing is cached or shared between slots. Types
     * without a case here reach the default and throw IllegalStateException.
     */
    public static ImageFilter createFilter(Context context, FilterType filterType)
    {
        switch (filterType)
        {
            case NORMAL:
                return new NormalFilter(1.0f);
            case CONTRAST:
                return new ContrastFilter(2.0f);
            case INVERT:
                return new InvertFilter();
            case PIXELATION:
                return new PixelationFilter();
            case HUE:
                return new HueFilter(140.0f);
            case GAMMA:
                return new GammaFilter(1.0f);
            case SEPIA:
                return new SepiaFilter();
            case GRAYSCALE:
                return new GrayscaleFilter();
            case SHARPEN:
                SharpenFilter sharpenFilter = new SharpenFilter();
                sharpenFilter.setAmount(2.0f);
                return sharpenFilter;
            case SOBEL_EDGE_DETECTION:
                return new SobelEdgeFilter();
            case EMBOSS:
                return new EmbossFilter();
            case POSTERIZE:
                return new PosterizeFilter();
            case FILTER_GROUP:
                // The group holds contrast, brightness and grayscale with their default settings,
                // in that order.
                List<ImageFilter> linkedList = new LinkedList<>();
                linkedList.add(new ContrastFilter());
                linkedList.add(new BrightnessFilter());
                linkedList.add(new GrayscaleFilter());
                return new FilterGroupFilter(linkedList);
            case SATURATION:
                return new SaturationFilter(1.0f);
            case EXPOSURE:
                return new ExposureFilter(0.0f);
            case HIGHLIGHT_SHADOW:
                return new HighlightShadowFilter(0.0f, 1.0f);
            case MONOCHROME:
                return new MonochromeFilter(1.0f, new float[]
                        {0.6f, 0.45f, 0.3f, 1.0f});
            case VIGNETTE:
                return new VignetteFilter(new PointF(0.5f, 0.5f), new float[]
                        {0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case TONE_CURVE:
                return new ToneCurveFilter();
            // Each blend case goes through instantiateFilter, so it shares that method's resource
            // image and may return null.
            case BLEND_COLOR_BURN:
                return instantiateFilter(context, BlendColorBurnFilter.class);
            case BLEND_COLOR_DODGE:
                return instantiateFilter(context, BlendColorDodgeFilter.class);
            case BLEND_DARKEN:
                return instantiateFilter(context, BlendDarkenFilter.class);
            case BLEND_DIFFERENCE:
                return instantiateFilter(context, BlendDifferenceFilter.class);
            case BLEND_DISSOLVE:
                return instantiateFilter(context, BlendDissolveFilter.class);
            case BLEND_EXCLUSION:
                return instantiateFilter(context, BlendExclusionFilter.class);
            case BLEND_HARD_LIGHT:
                return instantiateFilter(context, BlendHardLightFilter.class);
            case BLEND_LIGHTEN:
                return instantiateFilter(context, BlendLightenFilter.class);
            case BLEND_ADD:
                return instantiateFilter(context, BlendAddFilter.class);
            case BLEND_DIVIDE:
                return instantiateFilter(context, BlendDivideFilter.class);
            case BLEND_MULTIPLY:
                return instantiateFilter(context, BlendMultiplyFilter.class);
            case BLEND_OVERLAY:
                return instantiateFilter(context, BlendOverlayFilter.class);
            case BLEND_SCREEN:
                return instantiateFilter(context, BlendScreenFilter.class);
            case BLEND_ALPHA:
                return instantiateFilter(context, BlendAlphaFilter.class);
            case BLEND_COLOR:
                return instantiateFilter(context, BlendColorFilter.class);
            case BLEND_HUE:
                return instantiateFilter(context, BlendHueFilter.class);
            case BLEND_SATURATION:
                return instantiateFilter(context, BlendSaturationFilter.class);
            case BLEND_LUMINOSITY:
                return instantiateFilter(context, BlendLuminosityFilter.class);
            case BLEND_LINEAR_BURN:
                return instantiateFilter(context, BlendLinearBurnFilter.class);
            case BLEND_SOFT_LIGHT:
                return instantiateFilter(context, BlendSoftLightFilter.class);
            case BLEND_SUBTRACT:
                return instantiateFilter(context, BlendSubtractFilter.class);
            case BLEND_CHROMA_KEY:
                return instantiateFilter(context, BlendChromaKeyFilter.class);
            case LOOKUP_AMATORKA:
                // Unlike the blend cases, the lookup filter is built directly with its own lookup
                // drawable, which is decoded again on every call.
                ResourceFilter lookupAmatorkaFilter = new LookupAmatorkaFilter();
                lookupAmatorkaFilter.setResourceBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ltfltramatro));
                return lookupAmatorkaFilter;
            // The Instagram-style filters take the context in their constructors.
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
     * Writes currentBitmap into the bitmapList slot matching view, and swaps that slot's entry
     * with selectedIndex in PhotoEditorActivity3.originalBitmapList. swapPhotos calls it twice.
     * Take a long press on slot 2, then a selection of slot 5. The first call puts slot 2's bitmap
     * at bitmapList[5] and swaps originalBitmapList[2] and [5]. The second puts slot 5's old
     * bitmap at bitmapList[2] and swaps [2] with [2], which changes nothing.
     */
    private void setExchangeViewBitmap(View view)
    {
        int i;
        for (i = 0; i < slotCount; i++)
        {
            if (view == photoViews[i])
            {
                if (swapIndex == 555)
                {
                    swapIndex = i;
                }
                bitmapList.set(i, currentBitmap);
                Collections.swap(PhotoEditorActivity3.originalBitmapList, selectedIndex, swapIndex);
                swapIndex = 555;
            }
        }
        // Any exception from this swap is caught and ignored, and swapIndex is reset below either
        // way.
        try
        {
            Collections.swap(PhotoEditorActivity3.originalBitmapList, selectedIndex, swapIndex);
        }
        catch (Exception e )
        {
            e.getMessage();

        }
        swapIndex = 555;
    }

    private void setMyViewBackgroud(Drawable drawable)
    {
        setViewBackgroundCompat(backgroundView, drawable);
    }

    /**
     * Loads currentBitmap with the bitmap of view's slot, or with null when bitmapList is shorter
     * than that index. If view is not a slot or either array is missing, currentBitmap keeps its
     * old value.
     */
    private void setOriginalBitmap(View view)
    {
        if (photoViews != null)
        {
            if (bitmapList != null)
            {
                for (int i = 0; i < slotCount; i++)
                {
                    if (view == photoViews[i])
                    {
                        if (i < bitmapList.size())
                        {
                            currentBitmap = bitmapList.get(i);
                            return;
                        }
                        else
                        {
                            currentBitmap = null;
                            return;
                        }
                    }
                }
            }
        }

    }

    /**
     * Wraps the bitmap in a BitmapTile sized by targetWidth. It is placed a third of the way into
     * the view and scaled so its size spans a third of the width. With a 1080 by 1920 view and a
     * tile size of 720, scale is 360 / 720 = 0.5 and the shift is (360, 640). The view must be
     * laid out, since a zero width gives a scale of 0.
     */
    public void addSticker(Bitmap stickerBitmap)
    {
        BitmapTile sticker = new BitmapTile(targetWidth);
        sticker.setBitmap(stickerBitmap);
        float scale = (getWidth() / 3.0f) / sticker.getSize();
        // This first matrix goes to the canvas untouched, as an identity.
        Matrix fitMatrix = new Matrix();
        Matrix shiftMatrix = new Matrix();
        Matrix originMatrix = new Matrix();
        originMatrix.postScale(scale, scale);
        shiftMatrix.postTranslate(getWidth() / 3.0f, getHeight() / 3.0f);
        // The bitmap is recorded before the canvas takes the sticker, so onRelease can later find
        // and recycle it.
        stickerBitmaps.add(stickerBitmap);
        stickerCanvas.addStickerToCanvas(sticker, fitMatrix, shiftMatrix, originMatrix);
        stickerCanvas.refreshStickers();
        stickerCanvas.invalidate();
    }

    public void addCallback(EditorCallback callback)
    {
        // callbacks is created in initialize, so additions made any time after construction are
        // kept.
        if (callbacks != null)
        {
            callbacks.add(callback);
        }
    }

    //Add sticker bitmap
    public void addStickerBitmap(Bitmap stickerBitmap)
    {
        // Same placement and bookkeeping as addSticker. With a tile size of 360 in a 1080-wide
        // view, the scale is 1.0.
        BitmapTile sticker = new BitmapTile(targetWidth);
        sticker.setBitmap(stickerBitmap);
        float scale = (getWidth() / 3.0f) / sticker.getSize();
        Matrix fitMatrix = new Matrix();
        Matrix shiftMatrix = new Matrix();
        Matrix originMatrix = new Matrix();
        originMatrix.postScale(scale, scale);
        shiftMatrix.postTranslate(getWidth() / 3.0f, getHeight() / 3.0f);
        stickerBitmaps.add(stickerBitmap);
        stickerCanvas.addStickerToCanvas(sticker, fitMatrix, shiftMatrix, originMatrix);
        stickerCanvas.refreshStickers();
        stickerCanvas.invalidate();
    }

    /**
     * Applies to all slotCount slots, hidden ones included. It also stores the radius that
     * replaceSelectedBitmap and layoutPhotos apply later.
     */
    public void setRadiusAll(int radius)
    {
        for (int i = 0; i < this.slotCount; i++)
        {
            this.photoViews[i].setCornerRadius(radius);
        }
        this.radius = (float) radius;
    }

    public void clearCallbacks()
    {
        if (this.callbacks != null)
        {
            this.callbacks.clear();
        }
    }

    /**
     * Slots start invisible, and layoutPhotos or setPhotoBitmaps make them visible.
     */
    public final PhotoView createPhotoView()
    {
        PhotoView pView = new PhotoView(this.context);
        pView.setFitToScreen(true);
        pView.setVisibility(INVISIBLE);
        return pView;
    }

    /**
     * Builds an imageWidth-pixel-wide image, filled with backgroundBitmap, whose height follows the
     * collage aspect ratio. It needs backgroundBitmap and a non-zero collageWidth. Example:
     * imageWidth = 1024 with a collage 1080 wide and 1920 high gives a height of 1820. A 300 by 300 tile then needs
     * ceil(1024 / 300) = 4 columns and ceil(1820 / 300) = 7 rows.
     */
    public final Bitmap createTiledBackground(int imageWidth)
    {
        // The +0.5 rounds to the nearest pixel before the int cast.
        int imageHeight = (int) ((((float) imageWidth) * (((float) this.collageHeight) / ((float) this.collageWidth))) + 0.5f);
        int width = this.backgroundBitmap.getWidth();
        int height = this.backgroundBitmap.getHeight();
        // Ceiling division, so a partial tile still counts. Tiles that run past the edge are
        // clipped by the canvas.
        int columns = ((imageWidth + width) - 1) / width;
        int rows = ((imageHeight + height) - 1) / height;
        Bitmap createBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Only a SCALE category stretches. Any other category, or no option at all, tiles.
        if (this.currentFilterOption == null || this.currentFilterOption.getCategory() != CollageLayouts.Category.SCALE)
        {
            for (int column = 0; column < columns; column++)
            {
                canvas.drawBitmap(this.backgroundBitmap, (float) (column * width), 0.0f, null);
                // Row 0 of each column is drawn just above, so this loop starts at row 1. With a
                // single row it draws nothing.
                for (int row = 1; row < rows; row++)
                {
                    canvas.drawBitmap(this.backgroundBitmap, (float) (column * width), (float) (row * height), null);
                }
            }
        }
        else
        {
            // The whole source bitmap is stretched into the full output, whatever its aspect
            // ratio.
            canvas.drawBitmap(this.backgroundBitmap, null, new Rect(0, 0, imageWidth, imageHeight), null);
        }
        return createBitmap;
    }

    /**
     * Returns a new bitmap the size of mask. mainBitmap is drawn from the top-left corner, then
     * mask is combined over it with XOR. XOR keeps pixels covered by only one of the two and fades
     * those covered by both. Two opaque pixels, each drawn at alpha 240, end near alpha 28 (2 ×
     * 240 × 15 / 255). Parts of mainBitmap outside the mask's size are cut off.
     */
    public Bitmap maskBitmaps(Bitmap mask, Bitmap mainBitmap)
    {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // The paint's alpha, 240 of 255, applies to both bitmap draws below, not only the first.
        paint.setColor(Color.argb(240, 255, 255, 255));
        paint.setDither(false);
        Canvas c = new Canvas(result);
        paint.setAntiAlias(true);
        c.drawBitmap(mainBitmap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        c.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    /**
     * The strength set is strength / 10 in integer division: 25 gives 2, and anything under 10
     * gives 0. The result is shown on selectedView but not cached.
     */
    public void applyEffect(final Bitmap bitmap, int strength)
    {
        BitmapAdjuster bAdjuster = new BitmapAdjuster(bitmap);
        bAdjuster.setStrength(strength / 10);
        filteredBitmap = null;
        filteredBitmap = bAdjuster.build();
        // selectedView must already be set. Unlike flipAndRotate, there is no fallback to slot 0.
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setBitmap(filteredBitmap, false);
        selectedView.invalidate();
    }

    /**
     * Mirrors the selected slot vertically, then rotates it by degrees. With degrees = 180 the two
     * steps give a left-right mirror: (x, y) becomes (x, -y), then (-x, y). createBitmap moves the
     * result back to the origin, so the pivot point does not change the pixels.
     */
    public void flipAndRotate(float degrees)
    {
        if (selectedView == null)
        {
            selectedView = photoViews[0];
        }
        Bitmap findBitmapForView = findBitmapForView(selectedView);
        // A filtered version, if one exists, is transformed too, so the slot keeps its filter
        // after the flip.
        Bitmap bitmap = (findBitmapForView != null && bitmapCache.get(findBitmapForView) != null) ? bitmapCache.get(findBitmapForView) : null;
        if (findBitmapForView != null)
        {
            Matrix matrix = new Matrix();
            matrix.postScale(1.0f, -1.0f, (float) (getWidth() / 2), (float) (getHeight() / 2));
            matrix.postRotate(degrees, (float) (getWidth() / 2), (float) (getHeight() / 2));
            Bitmap flipedBitmap = Bitmap.createBitmap(findBitmapForView, 0, 0, findBitmapForView.getWidth(), findBitmapForView.getHeight(), matrix, true);
            if (bitmap != null)
            {
                // The cache entry is keyed by the old unfiltered bitmap, which
                // replaceSelectedBitmap is about to replace in bitmapList.
                bitmapCache.remove(findBitmapForView);
            }
            // Writes the new bitmap into the slot and bitmapList, and reapplies the corner radius
            // to all slots.
            replaceSelectedBitmap(flipedBitmap, PermisionActivity.placeholderText);
            if (bitmap != null)
            {
                Matrix matrix2 = new Matrix();
                // The same two steps are applied to the filtered copy, so it stays aligned with
                // the new unfiltered bitmap.
                matrix2.postScale(1.0f, -1.0f, (float) (getWidth() / 2), (float) (getHeight() / 2));
                matrix2.postRotate(degrees, (float) (getWidth() / 2), (float) (getHeight() / 2));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);
                // The filtered copy replaces the unfiltered one on screen. It is then stored under
                // the new key, so later filters and transforms find it.
                setPictureImageBitmapNoReset(bitmap);
                bitmapCache.put(flipedBitmap, bitmap);
            }
            // Later filters now start from the transformed image.
            sourceBitmap = getSelBitmap();
        }
    }

    public void rotate(float degrees)
    {
        if (selectedView == null)
        {
            selectedView = photoViews[0];
        }
        Bitmap findBitmapForView = findBitmapForView(selectedView);
        Bitmap bitmap = (findBitmapForView != null && bitmapCache.get(findBitmapForView) != null) ? bitmapCache.get(findBitmapForView) : null;
        if (findBitmapForView != null)
        {
            Matrix matrix = new Matrix();
            // With 90 degrees, a w by h bitmap comes back h by w, because createBitmap sizes its
            // output to the rotated bounds.
            matrix.postRotate(degrees, (float) (getWidth() / 2), (float) (getHeight() / 2));
            Bitmap rotatedBitmap = Bitmap.createBitmap(findBitmapForView, 0, 0, findBitmapForView.getWidth(), findBitmapForView.getHeight(), matrix, true);
            // The rotated bitmap becomes the slot's new unfiltered bitmap in bitmapList, so the
            // cache must be re-keyed below.
            replaceSelectedBitmap(rotatedBitmap, PermisionActivity.placeholderText);
            if (bitmap != null)
            {
                bitmapCache.remove(findBitmapForView);
            }
            if (bitmap != null)
            {
                Matrix matrix2 = new Matrix();
                // The filtered copy gets the same rotation, keeping it matched to the new
                // unfiltered bitmap it is stored under.
                matrix2.postRotate(degrees, (float) (getWidth() / 2), (float) (getHeight() / 2));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);
                setPictureImageBitmapNoReset(bitmap);
                bitmapCache.put(rotatedBitmap, bitmap);
            }
            sourceBitmap = getSelBitmap();
        }
    }

    /**
     * index points into filterRegistry in the order initialize registers filters; for example, 0
     * is NORMAL and 1 is I_1977. Each call renders from the unfiltered sourceBitmap, so filters
     * replace each other rather than stack. Any exception is swallowed, and by then the old cache entry may
     * already be gone.
     */
    public void applyFilter(int index)
    {
        try
        {
            // Nothing happens until a slot has been selected and sourceBitmap set.
            if (sourceBitmap != null && VwColEditorphoto.selectedView != null)
            {
                // The view lets go of the old filtered bitmap before it is recycled, so it does
                // not keep a recycled bitmap.
                VwColEditorphoto.selectedView.setImageBitmapWithStatKeep(null);
                if (!(bitmapCache.get(sourceBitmap) == null || bitmapCache.get(sourceBitmap).isRecycled()))
                {
                    bitmapCache.get(sourceBitmap).recycle();
                }
                bitmapCache.remove(sourceBitmap);
                // The type comes from filterRegistry by index, and createFilter builds a fresh
                // filter each time.
                this.currentFilter = createFilter(getContext(), this.filterRegistry.filterTypes.get(index));
                FilterRenderer renderer = new FilterRenderer(getContext());
                renderer.setFilter(this.currentFilter);
                filteredBitmap = null;
                // Rendering reads the unfiltered sourceBitmap, not the cached output.
                filteredBitmap = renderer.render(sourceBitmap);
                bitmapCache.put(sourceBitmap, filteredBitmap);
                setPictureImageBitmapNoReset(filteredBitmap);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Finds the slot by identity and returns its entry in bitmapList. A view that is not a slot, a
     * slot past the end of bitmapList, or a missing array gives null.
     */
    public Bitmap findBitmapForView(View view)
    {
        if (photoViews != null && bitmapList != null)
        {
            for (int i = 0; i < bitmapList.size(); i++)
            {
                if (view == photoViews[i])
                {
                    return bitmapList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The constructor calls this to register the filter list, inflate the layout into this view,
     * build the slots and wire the sticker canvas.
     */
    public final void initialize()
    {
        // Registration order fixes applyFilter's indexes: 0 is NORMAL, 1 to 17 are the I_ types,
        // 18 is CONTRAST, and 58, the last, is LOOKUP_AMATORKA.
        this.filterRegistry.addFilter("normal", FilterType.NORMAL);
        this.filterRegistry.addFilter("1977", FilterType.I_1977);
        this.filterRegistry.addFilter("Amaro", FilterType.I_AMARO);
        this.filterRegistry.addFilter("Brannan", FilterType.I_BRANNAN);
        this.filterRegistry.addFilter("Earlybird", FilterType.I_EARLYBIRD);
        this.filterRegistry.addFilter("Hefe", FilterType.I_HEFE);
        this.filterRegistry.addFilter("Hudson", FilterType.I_HUDSON);
        this.filterRegistry.addFilter("Inkwell", FilterType.I_INKWELL);
        this.filterRegistry.addFilter("Lomo", FilterType.I_LOMO);
        this.filterRegistry.addFilter("LordKelvin", FilterType.I_LORDKELVIN);
        this.filterRegistry.addFilter("Nashville", FilterType.I_NASHVILLE);
        this.filterRegistry.addFilter("Rise", FilterType.I_RISE);
        this.filterRegistry.addFilter("Sierra", FilterType.I_SIERRA);
        this.filterRegistry.addFilter("sutro", FilterType.I_SUTRO);
        this.filterRegistry.addFilter("Toaster", FilterType.I_TOASTER);
        this.filterRegistry.addFilter("Valencia", FilterType.I_VALENCIA);
        this.filterRegistry.addFilter("Walden", FilterType.I_WALDEN);
        this.filterRegistry.addFilter("Xproll", FilterType.I_XPROII);
        this.filterRegistry.addFilter("Contrast", FilterType.CONTRAST);
        this.filterRegistry.addFilter("Invert", FilterType.INVERT);
        this.filterRegistry.addFilter("Pixelation", FilterType.PIXELATION);
        this.filterRegistry.addFilter("Hue", FilterType.HUE);
        this.filterRegistry.addFilter("Gamma", FilterType.GAMMA);
        this.filterRegistry.addFilter("Sepia", FilterType.SEPIA);
        this.filterRegistry.addFilter("Grayscale", FilterType.GRAYSCALE);
        this.filterRegistry.addFilter("Sharpness", FilterType.SHARPEN);
        this.filterRegistry.addFilter("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION);
        this.filterRegistry.addFilter("Emboss", FilterType.EMBOSS);
        this.filterRegistry.addFilter("Posterize", FilterType.POSTERIZE);
        this.filterRegistry.addFilter("Grouped fltr", FilterType.FILTER_GROUP);
        this.filterRegistry.addFilter("Saturation", FilterType.SATURATION);
        this.filterRegistry.addFilter("Exposure", FilterType.EXPOSURE);
        this.filterRegistry.addFilter("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW);
        this.filterRegistry.addFilter("Monochrome", FilterType.MONOCHROME);
        this.filterRegistry.addFilter("Vignette", FilterType.VIGNETTE);
        this.filterRegistry.addFilter("ToneCurve", FilterType.TONE_CURVE);
        this.filterRegistry.addFilter("Blend (Difference)", FilterType.BLEND_DIFFERENCE);
        this.filterRegistry.addFilter("Blend (Color Burn)", FilterType.BLEND_COLOR_BURN);
        this.filterRegistry.addFilter("Blend (Color Dodge)", FilterType.BLEND_COLOR_DODGE);
        this.filterRegistry.addFilter("Blend (Darken)", FilterType.BLEND_DARKEN);
        this.filterRegistry.addFilter("Blend (Dissolve)", FilterType.BLEND_DISSOLVE);
        this.filterRegistry.addFilter("Blend (Exclusion)", FilterType.BLEND_EXCLUSION);
        this.filterRegistry.addFilter("Blend (Hard Light)", FilterType.BLEND_HARD_LIGHT);
        this.filterRegistry.addFilter("Blend (Lighten)", FilterType.BLEND_LIGHTEN);
        this.filterRegistry.addFilter("Blend (Add)", FilterType.BLEND_ADD);
        this.filterRegistry.addFilter("Blend (Divide)", FilterType.BLEND_DIVIDE);
        this.filterRegistry.addFilter("Blend (Multiply)", FilterType.BLEND_MULTIPLY);
        this.filterRegistry.addFilter("Blend (Overlay)", FilterType.BLEND_OVERLAY);
        this.filterRegistry.addFilter("Blend (Screen)", FilterType.BLEND_SCREEN);
        this.filterRegistry.addFilter("Blend (Alpha)", FilterType.BLEND_ALPHA);
        this.filterRegistry.addFilter("Blend (Color)", FilterType.BLEND_COLOR);
        this.filterRegistry.addFilter("Blend (Hue)", FilterType.BLEND_HUE);
        this.filterRegistry.addFilter("Blend (Saturation)", FilterType.BLEND_SATURATION);
        this.filterRegistry.addFilter("Blend (Luminosity)", FilterType.BLEND_LUMINOSITY);
        this.filterRegistry.addFilter("Blend (Linear Burn)", FilterType.BLEND_LINEAR_BURN);
        this.filterRegistry.addFilter("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT);
        this.filterRegistry.addFilter("Blend (Subtract)", FilterType.BLEND_SUBTRACT);
        this.filterRegistry.addFilter("Blend (Chroma Key)", FilterType.BLEND_CHROMA_KEY);
        this.filterRegistry.addFilter("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photovideo_template, this, true);
        // bck_iv receives every background colour, bitmap and drawable set later.
        this.backgroundView = findViewById(R.id.bck_iv);
        this.backgroundView.setBackgroundColor(this.backgroundColor);
        this.labels = new String[this.slotCount];
        this.editorFrame = findViewById(R.id.editor_fl);
        this.editorImage = findViewById(R.id.editor_iv);
        this.views.clear();
        this.photoViews = new PhotoView[this.slotCount];
        for (int i = 0; i < this.slotCount; i++)
        {
            PhotoView pView = createPhotoView();
            // Tag and index both hold i, and setPhotoBitmaps writes them again.
            pView.setTag(i);
            // Each PhotoClickListener constructor overwrites touchedIndex, so after this loop it
            // holds slotCount - 1, which is 8.
            pView.setOnClickListener(new PhotoClickListener(i));
            this.photoViews[i] = pView;
            pView.setIndex(i);
            // Touches, selections and long presses on a slot reach this class through these two
            // listeners.
            pView.touchListener = new PhotoTouchListener();
            pView.setCustomeLongClickListener(new PhotoLongClickListener());
            // Each slot is inserted at child position i of editor_fl. The slots therefore keep
            // index order ahead of any children the layout already placed there.
            this.editorFrame.addView(pView, i);
        }
        this.borderView = findViewById(R.id.editor_brdr);
        this.stickerCanvas = findViewById(R.id.editor_emj);
        this.stickerCanvas.setupCanvas();
        this.stickerCanvas.resetStickers();
        // The canvas reports sticker events back to this view, which forwards them to callbacks.
        this.stickerCanvas.setStickerCallBack(this);
        // Created last, so addCallback has a list from construction onward.
        this.callbacks = new ArrayList<>();
    }

    /**
     * Inflates a fresh, unattached popup on each call, replacing the previous one. onPhotoTouched
     * then wires its buttons.
     */
    public void createPopup()
    {
        this.popupView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.editor_pop, null);
        // Touches call onEditorTouch, which is empty here, and return false so the event is not
        // consumed.
        this.popupView.setOnTouchListener(new EditorTouchListener());
    }

    /**
     * Lays out one slot per collage layer; height comes before width, as in setCollage. Both scale
     * factors reduce to width / ImageLayer.GRID (3060): f = width / GRID and
     * f3 = height / (GRID * height / width). For
     * example, 1530 wide by 2040 high gives f = 0.5, f2 = 1.333 and f3 = 2040 / 4080 = 0.5. Slots
     * past the layer count are left as they were.
     */
    public final void layoutPhotos(int height, int width)
    {
        if (this.collageStyle != null)
        {
            // Layer coordinates are in ImageLayer.GRID units, and f and f3 turn them into pixels.
            float f = ((float) width) / ImageLayer.GRID;
            float f2 = ((float) height) / ((float) width);
            float f3 = ((float) height) / (ImageLayer.GRID * f2);
            // Inner and outer widths come from the first layer only, so a style needs at least one
            // layer.
            this.innerWidth = this.collageStyle.getLayers().get(0).getInnerWidth();
            this.outerWidth = this.collageStyle.getLayers().get(0).getOuterWidth();
            List<ImageLayer> layers = this.collageStyle.getLayers();
            // Layer i drives photoViews[i], so the style must not have more layers than slotCount.
            // Slots past the layer count keep their old state.
            for (int i = 0; i < layers.size(); i++)
            {
                if (layers.size() >= 1)
                {
                    ImageLayer imageLayerInfo = this.collageStyle.getLayers().get(i);
                    Rect bRect = imageLayerInfo.getBounds(f2);
                    // A rounding example with f = 0.5: a layer left of 1020 gives a margin of 510.
                    int leftMargin = (int) ((((float) bRect.left) * 1.0f * f) + 0.5f);
                    int topMargin = (int) ((1.0f * (((float) bRect.top) * f3)) + 0.5f);
                    // Width and height come from the scaled size of the bounds, each rounded on
                    // its own. updateCollageLayout instead subtracts rounded edges.
                    LayoutParams params = new LayoutParams((int) ((1.0f * (((float) (bRect.right - bRect.left)) * f)) + 0.5f), (int) ((1.0f * (((float) (bRect.bottom - bRect.top)) * f3)) + 0.5f));
                    params.setMargins(leftMargin, topMargin, 0, 0);
                    // The clip path uses the same scale factors, offset by the layer's unscaled
                    // left and top.
                    Path q = imageLayerInfo.getPath(f, f3, (float) bRect.left, (float) bRect.top, f2);
                    // Layers without a mask source clear any mask left over from a previous style.
                    if (imageLayerInfo.getMaskSource() != null)
                    {
                        this.photoViews[i].setMask(imageLayerInfo.getMask(getContext()));
                    }
                    else
                    {
                        this.photoViews[i].setMask(null);
                    }
                    this.photoViews[i].setIsCanCorner(imageLayerInfo.isCanCorner());
                    this.photoViews[i].setIsShowFrame(imageLayerInfo.isShowFrame());
                    this.photoViews[i].setLayoutParams(params);
                    this.photoViews[i].setPath(q);
                    this.photoViews[i].refresh();
                    this.photoViews[i].setRadius((int) this.radius);
                    this.photoViews[i].setFitToScreen(true);
                    this.photoViews[i].setVisibility(VISIBLE);
                    this.photoViews[i].invalidate();
                }
                else
                {
                    this.photoViews[i].setVisibility(INVISIBLE);
                }
            }
        }
    }

    public void resetBackground()
    {
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Only a BitmapDrawable's bitmap is recycled, and only if it is not recycled already. Other
     * drawables are left alone.
     */
    public final void recycleDrawable(Drawable bitmap2)
    {
        if (bitmap2 instanceof BitmapDrawable)
        {

            Bitmap bitmap = ((BitmapDrawable) bitmap2).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
            }
        }
    }

    /**
     * Clears the editing state held in PhotoEditorActivity3's static fields. Panels are released
     * where they support it and set to null, the sub-function and progress layouts are emptied,
     * the action bar selection is cleared and the back-press handler is dropped. editorView,
     * subFunLayout, progressLayout and actionBar are read without checks, so the activity must
     * have created them.
     */
    public void resetEditor()
    {
        PhotoEditorActivity3.editorView.onEditorTouch();
        PhotoEditorActivity3.subFunLayout.removeAllViews();
        PhotoEditorActivity3.progressLayout.removeAllViews();
        PhotoEditorActivity3.drawingView = null;
        if (PhotoEditorActivity3.adjustPanel != null)
        {
            PhotoEditorActivity3.adjustPanel = null;
        }
        if (PhotoEditorActivity3.templatePanel != null)
        {
            try
            {
                // A failure while releasing the template panel is swallowed, and the field then
                // stays set.
                PhotoEditorActivity3.templatePanel.release();
                PhotoEditorActivity3.templatePanel = null;
            }
            catch (Throwable th)
            {
            }
        }
        if (PhotoEditorActivity3.textOverlay != null)
        {
            PhotoEditorActivity3.textOverlay.release();
            PhotoEditorActivity3.textOverlay = null;
        }
        if (PhotoEditorActivity3.framePanel != null)
        {
            PhotoEditorActivity3.framePanel.release();
            PhotoEditorActivity3.framePanel = null;
        }
        if (PhotoEditorActivity3.stickerPanel != null)
        {
            PhotoEditorActivity3.stickerPanel.release();
            PhotoEditorActivity3.stickerPanel = null;
        }
        if (PhotoEditorActivity3.backgroundPanel != null)
        {
            PhotoEditorActivity3.backgroundPanel.release();
            PhotoEditorActivity3.backgroundPanel = null;
        }
        if (PhotoEditorActivity3.commonPanel != null)
        {
            PhotoEditorActivity3.commonPanel = null;
        }
        if (PhotoEditorActivity3.overlayView != null)
        {
            PhotoEditorActivity3.overlayView.release();
            PhotoEditorActivity3.overlayView = null;
        }
        if (PhotoEditorActivity3.gradientPanel != null)
        {
            PhotoEditorActivity3.gradientPanel = null;
        }
        PhotoEditorActivity3.savedBitmap = null;
        PhotoEditorActivity3.actionBar.clearSelection();
        PhotoEditorActivity3.adjusting = false;
        PhotoEditorActivity3.backPressHandler = null;
    }

    public void onEditorTouch()
    {
    }

    /**
     * Recycles the slots, the shown bitmap list, the background, preview and current bitmaps, and
     * every cached filter result. It then resets the border and paints the background white. The
     * cache keys are not recycled, as they are the unfiltered slot bitmaps that bitmapList holds.
     */
    public void releaseResources()
    {
        for (int i = 0; i < this.slotCount; i++)
        {
            PhotoView photoView = this.photoViews[i];
            if (photoView != null)
            {
                photoView.recycle();
            }
        }
        if (this.bitmaps != null)
        {
            for (Bitmap bmp : this.bitmaps)
            {
                if (!(bmp == null || bmp.isRecycled()))
                {
                    bmp.recycle();
                }
            }
            this.bitmaps.clear();
        }
        // The image is detached before the background bitmap is recycled.
        if (this.backgroundView != null)
        {
            this.backgroundView.setImageBitmap(null);
        }
        if (!(this.backgroundBitmap == null || this.backgroundBitmap.isRecycled()))
        {
            this.backgroundBitmap.recycle();
        }
        this.backgroundBitmap = null;
        if (this.cachedBitmap != null)
        {
            if (!this.cachedBitmap.isRecycled())
            {
                this.cachedBitmap.recycle();
            }
            this.cachedBitmap = null;
        }
        // backgroundDrawable stays set here. resetBackground later hands it to recycleDrawable
        // again, whose isRecycled check skips it, and then clears the field.
        if (this.backgroundDrawable instanceof BitmapDrawable)
        {
            setImageViewBackgroundCompat(this.backgroundView, null);
            recycleDrawable(this.backgroundDrawable);
        }
        if (this.previewBitmap != null)
        {
            if (!this.previewBitmap.isRecycled())
            {
                this.previewBitmap.recycle();
            }
            this.previewBitmap = null;
        }
        if (this.currentBitmap != null)
        {
            if (!this.currentBitmap.isRecycled())
            {
                this.currentBitmap.recycle();
            }
            this.currentBitmap = null;
        }
        if (overlayView != null)
        {
            overlayView = null;
        }
        if (stickerCanvas != null)
        {
            stickerCanvas.releaseStickers();
        }
        // Only cache values are recycled here.
        for (Map.Entry<Bitmap, Bitmap> values : bitmapCache.entrySet())
        {
            Bitmap bitmap = values.getValue();
            if (!(bitmap == null || bitmap.isRecycled()))
            {
                bitmap.recycle();
            }
        }
        bitmapCache.clear();
        this.borderView.reset();
        resetBackground();
    }

    /**
     * sourceType == 2 means assetSource is a ColorItem; any other value casts it to CollageLayouts.
     * currentFilterOption stays null for colours and null sources, which makes
     * createTiledBackground tile.
     */
    public void applyOption(int sourceType, AssetSource assetSource)
    {
        this.currentFilterOption = null;
        if (assetSource != null)
        {
            if (sourceType == 2)
            {
                setBackgroundColor(((ColorItem) assetSource).getColor());
                return;
            }
            this.currentFilterOption = (CollageLayouts) assetSource;
            // Only TITLE backgrounds are tiled through the drawable. Other categories are set as a
            // single image.
            if (this.currentFilterOption.getCategory() == CollageLayouts.Category.TITLE)
            {
                setBackgroundBitmap(this.currentFilterOption.getBitmap(), true);
            }
            else
            {
                setBackgroundBitmap(this.currentFilterOption.getBitmap(), false);
            }
        }
    }

    /**
     * setBackground exists from API 16, as the annotation declares. A null drawable removes the
     * background.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void setImageViewBackgroundCompat(ImageView imageView, Drawable drawable)
    {
        imageView.setBackground(drawable);
    }

    /**
     * The previous background drawable and bitmap are dropped first, and the old bitmap goes to
     * BitmapScaler.recycleBitmap. A null or recycled bitmap leaves no image. With tile set, the
     * bitmap repeats in both directions over fixed 1280 by 1280 bounds.
     */
    public void setBackgroundBitmap(Bitmap bitmap, boolean tile)
    {
        this.backgroundColor = -1;
        if (this.backgroundDrawable != null)
        {
            // The view drops the old drawable before the field is cleared.
            this.backgroundView.setImageDrawable(null);
            this.backgroundDrawable = null;
        }
        if (this.backgroundBitmap != null)
        {
            this.backgroundView.setImageBitmap(null);
            // The old bitmap is detached from the view before BitmapScaler recycles it.
            BitmapScaler.recycleBitmap(this.backgroundBitmap, false);
            this.backgroundBitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled())
        {
            this.hasImage = false;
            this.backgroundView.setImageBitmap(null);
            return;
        }
        this.hasImage = true;
        // This view now owns the bitmap, and a later background change sends it to
        // BitmapScaler.recycleBitmap.
        this.backgroundBitmap = bitmap;
        if (tile)
        {
            // The tiled drawable is not kept in backgroundDrawable, so refreshBackground leaves it
            // as it is.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.backgroundBitmap);
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapDrawable.setDither(true);
            bitmapDrawable.setBounds(0, 0, 1280, 1280);
            this.backgroundView.setImageDrawable(bitmapDrawable);
            return;
        }
        this.backgroundView.setImageBitmap(bitmap);
    }

    /**
     * Forwards the reset to each registered callback, in registration order.
     */
    @Override
    public void onReset()
    {
        if (this.callbacks != null)
        {
            for (EditorCallback editorCallback : this.callbacks)
            {
                editorCallback.onReset();
            }
        }
    }

    /**
     * Shows the first photoCount bitmaps of list in the matching slots, hides the remaining slots
     * and clears their labels. list needs at least photoCount entries, and reset is passed to each
     * visible slot. The list is kept in bitmaps, so releaseResources recycles it later.
     */
    public void setPhotoBitmaps(List<Bitmap> list, boolean reset)
    {
        this.bitmaps = list;
        // With a single photo there is no other slot to swap with, so slot 0's long click is
        // turned off.
        if (this.photoCount == 1)
        {
            this.photoViews[0].setIsLongclick(false);
        }
        else
        {
            this.photoViews[0].setIsLongclick(true);
        }
        for (int i = 0; i < this.slotCount; i++)
        {
            // Visibility is set first, then read back below to choose between drawing the slot and
            // clearing its label.
            this.photoViews[i].setVisibility(this.photoCount > i ? VISIBLE : INVISIBLE);
            this.photoViews[i].setTag(i);
            this.photoViews[i].setIndex(i);
            if (this.photoViews[i].getVisibility() == VISIBLE)
            {
                // The border width here is 4.0, wider than the 2.5 strokeWidth used when a swap
                // redraws a slot.
                this.photoViews[i].setBitmapWithBorder(list.get(i), reset, null, 4.0f);
            }
            else
            {
                this.labels[i] = null;
            }
        }
    }

    /**
     * Forgets the current sticker before telling each callback.
     */
    @Override
    public void onClear()
    {
        this.currentImage = null;
        if (this.callbacks != null)
        {
            for (EditorCallback editorCallback : this.callbacks)
            {
                editorCallback.onClear();
            }
        }
    }

    /**
     * A null collage keeps the previous style; a non-null one
     * resets radius to the style's value. This view must already have layout params.
     */
    public void setCollage(EditorLayout collage, int height, int width)
    {
        this.collageHeight = height;
        this.collageWidth = width;
        if (collage != null)
        {
            this.collageStyle = collage;
            this.radius = this.collageStyle.getRadius();
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        // The new size also becomes the input to layoutPhotos right after.
        setLayoutParams(layoutParams);
        layoutPhotos(height, width);
        // The border view gets the same size, so frames line up with the slots.
        ViewGroup.LayoutParams layoutParams2 = this.borderView.getLayoutParams();
        layoutParams2.height = height;
        layoutParams2.width = width;
        this.borderView.setLayoutParams(layoutParams2);
        this.borderView.invalidate();
        // requestLayout applies all the new layout params in one pass.
        requestLayout();
    }

    /**
     * Records the changed sticker as current, so onRelease can remove it, then forwards the
     * change.
     */
    @Override
    public void onBitmapChanged(BitmapTile sticker)
    {
        this.currentImage = sticker;
        if (this.callbacks != null)
        {
            for (EditorCallback editorCallback : this.callbacks)
            {
                editorCallback.onBitmapChanged(sticker);
            }
        }
    }

    /**
     * Same compatibility wrapper as setImageViewBackgroundCompat, for any view.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void setViewBackgroundCompat(View view, Drawable drawable)
    {
        view.setBackground(drawable);
    }

    /**
     * Removes the current sticker from the canvas. Its bitmap is recycled if addSticker or
     * addStickerBitmap recorded it, and then each callback is told.
     */
    @Override
    public void onRelease()
    {
        if (this.currentImage != null)
        {
            this.stickerCanvas.removeCurrentSticker();
            Bitmap bitmap = this.currentImage.getBitmap();
            for (int i = 0; i < this.stickerBitmaps.size(); i++)
            {
                // Matched by identity. After the first match bitmap is null, so no later entry
                // matches.
                if (bitmap == this.stickerBitmaps.get(i))
                {
                    this.stickerBitmaps.remove(bitmap);
                    bitmap.recycle();
                    bitmap = null;
                }
            }
            this.currentImage = null;
        }
        if (this.callbacks != null)
        {
            for (EditorCallback editorCallback : this.callbacks)
            {
                editorCallback.onRelease();
            }
        }
    }

    /**
     * First step of a swap: remembers selectedView as previousView and its bitmap in
     * currentBitmap. It then arms isSwapping, so the next selection completes the exchange in
     * swapPhotos.
     */
    public void saveOriginalBitmap()
    {
        this.previousView = selectedView;
        setOriginalBitmap(this.previousView);
        this.isSwapping = Boolean.TRUE;
    }

    /**
     * Only records the sticker. Unlike the other sticker events, it is not forwarded to callbacks.
     */
    @Override
    public void onBitmapSelected(BitmapTile sticker)
    {
        this.currentImage = sticker;
    }

    /**
     * Places bitmap in the selected slot and in bitmapList, then reapplies the stored radius to
     * every slot. Without a selected slot it does nothing.
     */
    public void replaceSelectedBitmap(Bitmap bitmap, String label)
    {
        if (selectedView != null)
        {
            if (bitmap == null)
            {
                label = PermisionActivity.placeholderText;
            }
            setBitmapOnView(selectedView, bitmap, label);
            setRadiusAll((int) this.radius);
        }
    }

    /**
     * resId is a drawable resource id, used as the soft-light overlay.
     */
    public void applyPresetFilter(int resId)
    {
        filteredBitmap = null;
        // applyFilterFromResource has already cached the result and shown it on selectedView, and
        // the lines below store and show it once more.
        filteredBitmap = applyFilterFromResource(resId);
        bitmapCache.put(sourceBitmap, filteredBitmap);
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setBitmap(filteredBitmap, false);
        selectedView.invalidate();
    }

    /**
     * Finds view among the slots by identity, shows bitmap there and stores it at the same index
     * in bitmapList, which must already reach that index. A view that is not a slot changes
     * nothing.
     */
    public final void setBitmapOnView(View view, Bitmap bitmap, String label)
    {
        for (int i = 0; i < this.slotCount; i++)
        {
            PhotoView pView = this.photoViews[i];
            if (pView == view)
            {
                pView.setImageBitmap(bitmap);
                this.bitmapList.set(i, bitmap);
                // A 1440-wide photo gives 720 here for the next sticker.
                this.targetWidth = bitmap.getWidth() / 2;
                return;
            }
        }
    }

    /**
     * Uses the same layout maths as layoutPhotos. An innerWidth or outerWidth of -1 keeps the
     * current inner or outer width. Any other value is written into every
     * layer before its bounds and path are read, so the new widths shape this pass.
     */
    public void updateCollageLayout(int height, int width, float adjustValue, int innerWidth, int outerWidth)
    {
        float f2 = ((float) width) / ImageLayer.GRID;
        float f3 = ((float) height) / ((float) width);
        float f4 = ((float) height) / (ImageLayer.GRID * f3);
        // collageStyle must be set, since unlike layoutPhotos there is no null check.
        for (int i = 0; i < this.collageStyle.getLayers().size(); i++)
        {
            if (this.collageStyle.getLayers().size() >= 1)
            {
                ImageLayer imageLayerInfo = this.collageStyle.getLayers().get(i);
                if (innerWidth != -1)
                {
                    imageLayerInfo.setInnerWidth(innerWidth);
                    this.innerWidth = innerWidth;
                }
                if (outerWidth != -1)
                {
                    imageLayerInfo.setOuterWidth(outerWidth);
                    this.outerWidth = outerWidth;
                }
                Rect bRect = this.collageStyle.getLayers().get(i).getBounds(f3);
                Path q = this.collageStyle.getLayers().get(i).getPath(f2, f4, (float) bRect.left, (float) bRect.top, f3);
                int leftMargin = (int) ((f2 * ((float) bRect.left)) * 1.0f + 0.5f);
                int topMargin = (int) ((1.0f * (f4 * ((float) bRect.top))) + 0.5f);
                // Width is the rounded right edge minus the rounded left margin. With left 1020
                // and right 2040 at f2 = 0.5, the margin is 510, the edge 1020 and the width 510.
                LayoutParams params = new LayoutParams(((int) ((1.0f * (f2 * ((float) bRect.right))) + 0.5f)) - leftMargin, ((int) ((1.0f * (f4 * ((float) bRect.bottom))) + 0.5f)) - topMargin);
                params.setMargins(leftMargin, topMargin, 0, 0);
                this.photoViews[i].setLayoutParams(params);
                this.photoViews[i].setPath(q);
                // Masks, frames and shadows set by layoutPhotos stay as they were. Only bounds,
                // path and radius change.
                this.photoViews[i].setRadius((int) getRadius());
                this.photoViews[i].invalidate();
                this.photoViews[i].setVisibility(VISIBLE);
            }
            else
            {
                this.photoViews[i].setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The sharpen amount is strength / 10 in integer division, so 35 gives 3. Renders from
     * sourceBitmap and caches the result against it.
     */
    public final Bitmap applyScaledFilter(int strength)
    {
        SharpenFilter sharpenFilter = new SharpenFilter();
        sharpenFilter.setAmount(strength / 10);
        FilterRenderer rend = new FilterRenderer(getContext());
        rend.setFilter(sharpenFilter);
        Bitmap bitmap = rend.render(sourceBitmap);
        bitmapCache.put(sourceBitmap, bitmap);
        setPictureImageBitmapNoReset(bitmap);
        return bitmap;
    }

    public int getCollageHeight()
    {
        return this.collageHeight;
    }

    public int getCollageWidth()
    {
        return this.collageWidth;
    }

    /**
     * Needs collageStyle to be set.
     */
    public int getFrameWidth()
    {
        return this.collageStyle.getFrameWidth();
    }

    public float getInnerWidth()
    {
        return (float) this.innerWidth;
    }

    public float getOuterWidth()
    {
        return (float) this.outerWidth;
    }

    public float getRadius()
    {
        return this.radius;
    }

    public int getRotaitonDegree()
    {
        return this.rotationDegree;
    }

    /**
     * Returns the selected slot's unfiltered bitmap from bitmapList. As a side effect, it selects
     * slot 0 when nothing is selected.
     */
    public Bitmap getSelBitmap()
    {
        if (selectedView == null)
        {
            selectedView = this.photoViews[0];
        }
        return findBitmapForView(selectedView);
    }

    public VwEmojiCan getSfcView_faces()
    {
        return this.stickerCanvas;
    }

    public int getShadowValue()
    {
        return this.shadowValue;
    }

    public int getStickerCount()
    {
        if (this.stickerCanvas != null)
        {
            return this.stickerCanvas.getStickersCount();
        }
        return 0;
    }

    /**
     * Uses the size stored by setCollage, so setCollage must have run first.
     */
    public void updateCollageStyle(int adjustValue, int innerWidth, int outerWidth)
    {
        updateCollageLayout(this.collageHeight, this.collageWidth, adjustValue, innerWidth, outerWidth);
    }

    /**
     * Acts only when a drawable background is set. It resizes the drawable to this view's current
     * size, drops any background bitmap and reapplies the drawable to backgroundView. This matters
     * after layout, since setViewGradientBackground sized the drawable at whatever size the view
     * had then.
     */
    public void refreshBackground()
    {
        if (this.backgroundDrawable != null)
        {
            this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            this.backgroundColor = 0;
            if (this.backgroundBitmap != null)
            {
                this.backgroundView.setImageBitmap(null);
                BitmapScaler.recycleBitmap(this.backgroundBitmap, false);
                this.backgroundBitmap = null;
            }
            setMyViewBackgroud(this.backgroundDrawable);
        }
    }

    /**
     * Renders sourceBitmap through a new contrast filter at the given level, caches the result
     * under sourceBitmap and shows it on selectedView.
     */
    public final Bitmap applyColorFilter(int contrast)
    {
        ContrastFilter contrastFilter = new ContrastFilter(contrast);
        FilterRenderer renderer = new FilterRenderer(getContext());
        renderer.setFilter(contrastFilter);
        Bitmap render = renderer.render(sourceBitmap);
        bitmapCache.put(sourceBitmap, render);
        setPictureImageBitmapNoReset(render);
        return render;
    }

    /**
     * Contrast is 1 for any strength up to 10, otherwise strength / 10 in integer division, so 35
     * gives 3.
     */
    public void applyFilterStrength(int strength)
    {
        filteredBitmap = null;
        if (strength <= 10)
        {
            filteredBitmap = applyColorFilter(1);
        }
        else
        {
            filteredBitmap = applyColorFilter(strength / 10);
        }
        bitmapCache.put(sourceBitmap, filteredBitmap);
        selectedView.setImageBitmapWithStatKeep(null);
    }

    /**
     * Selects slot index for editing. Open tool panels are closed by clicking their buttons, all
     * highlights are cleared, a pending swap completes, and the slot's highlight toggles. A slot
     * that was highlighted ends up plain unless a swap just happened. The edit bar is then shown,
     * editor panels reset, sourceBitmap reloaded and the edit listener told.
     * PhotoTouchListener.onPhotoSelected repeats these steps.
     */
    public void onPhotoSelected(int index)
    {
        EditorState.currentIndex = index;
        if (PhotoEditorActivity3.focusLayout.isShown())
        {
            PhotoEditorActivity3.focusButtonImage.performClick();
        }
        if (PhotoEditorActivity3.skinLayout.isShown())
        {
            PhotoEditorActivity3.skinButtonImage.performClick();
        }
        if (PhotoEditorActivity3.shadowLayout.isShown())
        {
            PhotoEditorActivity3.shadowButtonImage.performClick();
        }
        if (PhotoEditorActivity3.blurLayout.isShown())
        {
            PhotoEditorActivity3.blurButtonImage.performClick();
        }
        if (activeFilter != null)
        {
            EditorPhotoFilValueList.closeButton.performClick();
        }
        selectedView = this.photoViews[index];
        // Read before the loop below clears every highlight, so the toggle uses the earlier state.
        Boolean drowRectangle = selectedView.getDrowRectangle();
        for (int i = 0; i < this.slotCount; i++)
        {
            this.photoViews[i].setDrowRectangle(Boolean.FALSE);
        }
        // Runs after the highlights are cleared, so a completed swap can re-highlight the target
        // slot.
        swapPhotos(selectedView);
        if (!drowRectangle)
        {
            selectedView.setDrowRectangle(Boolean.TRUE);
        }
        PhotoEditorActivity3.actionBar.setVisibility(View.GONE);
        PhotoEditorActivity3.editorContainer.setVisibility(View.VISIBLE);
        selectedView.setlongclickEnable(Boolean.TRUE);
        PhotoEditorActivity3.bottomBar.setVisibility(View.VISIBLE);
        PhotoEditorActivity3.skinLayout.setVisibility(View.GONE);
        PhotoEditorActivity3.focusLayout.setVisibility(View.GONE);
        PhotoEditorActivity3.shadowLayout.setVisibility(View.GONE);
        PhotoEditorActivity3.blurLayout.setVisibility(View.GONE);
        resetEditor();
        if (PhotoEditorActivity3.templatePanel != null)
        {
            PhotoEditorActivity3.templatePanel.release();
            PhotoEditorActivity3.templatePanel = null;
        }
        // Refreshed after resetEditor, so later filters work on the newly selected slot.
        sourceBitmap = getSelBitmap();
        if (this.editListener != null)
        {
            this.editListener.onEdit(selectedView, this.labels[index]);
        }
    }

    /**
     * Hides the editing bars. When a selection listener is set, it also selects and highlights
     * slot index, arms a swap through saveOriginalBitmap and reports the slot with position 2.
     * selectedView must be non-null on entry, because it is used before being reassigned.
     */
    public void onPhotoLongPressed(int index)
    {
        PhotoEditorActivity3.actionBar.setVisibility(VISIBLE);
        PhotoEditorActivity3.editorContainer.setVisibility(GONE);
        selectedView.setlongclickEnable(Boolean.FALSE);
        PhotoEditorActivity3.bottomBar.setVisibility(GONE);
        PhotoEditorActivity3.skinLayout.setVisibility(GONE);
        PhotoEditorActivity3.focusLayout.setVisibility(GONE);
        PhotoEditorActivity3.shadowLayout.setVisibility(GONE);
        PhotoEditorActivity3.blurLayout.setVisibility(GONE);
        if (this.selectionListener != null)
        {
            selectedView = this.photoViews[index];
            selectedView.setDrowRectangle(Boolean.TRUE);
            saveOriginalBitmap();
            this.selectionListener.onSelected(this.photoViews[index], 2, this.labels[index]);
            // Set after saveOriginalBitmap. setExchangeViewBitmap later reads it as the
            // long-pressed slot's index.
            selectedIndex = index;
        }
    }

    /**
     * Completes a swap armed by a long press. Selecting a slot other than previousView exchanges
     * the two slots' bitmaps on screen and, through setExchangeViewBitmap, in bitmapList and
     * originalBitmapList. Selecting the same slot only ends swap mode.
     */
    public final void swapPhotos(View bView)
    {
        if (isSwapping)
        {
            // Cleared first, so any selection ends swap mode, even when the same slot is chosen.
            isSwapping = Boolean.FALSE;
            if (bView != this.previousView)
            {
                PhotoView hView = (PhotoView) bView;
                getResources();
                // currentBitmap holds the long-pressed slot's bitmap for the first
                // setExchangeViewBitmap call, and bView's old bitmap for the second.
                currentBitmap = findBitmapForView(this.previousView);
                Bitmap bitmap = findBitmapForView(bView);
                if (currentBitmap != null)
                {
                    // A null bitmap is skipped on screen but is still written into bitmapList by
                    // setExchangeViewBitmap.
                    hView.setBitmapWithBorder(currentBitmap, true, null, this.strokeWidth);
                }
                setExchangeViewBitmap(bView);
                hView.setlongclickEnable(Boolean.FALSE);
                if (bitmap != null)
                {
                    this.previousView.setBitmapWithBorder(bitmap, true, null, this.strokeWidth);
                }
                currentBitmap = bitmap;
                setExchangeViewBitmap(this.previousView);
                isSwapping = Boolean.FALSE;
                // The selected target slot ends highlighted.
                hView.setDrowRectangle(Boolean.TRUE);
            }
        }
    }

    /**
     * Blends sourceBitmap in soft-light mode with drawable resId, which is decoded again on each
     * call. The result is cached under sourceBitmap and shown on selectedView.
     */
    public final Bitmap applyFilterFromResource(int resId)
    {
        ResourceFilter blendSoftLightFilter = new BlendSoftLightFilter();
        blendSoftLightFilter.setResourceBitmap(BitmapFactory.decodeResource(getContext().getResources(), resId));
        FilterRenderer renderer = new FilterRenderer(getContext());
        renderer.setFilter(blendSoftLightFilter);
        Bitmap render = renderer.render(sourceBitmap);
        bitmapCache.put(sourceBitmap, render);
        setPictureImageBitmapNoReset(render);
        return render;
    }

    /**
     * Shows a sharpened copy. applyScaledFilter has already cached and displayed it, and this
     * repeats both steps.
     */
    public void applyScaleFilter(int strength)
    {
        filteredBitmap = null;
        filteredBitmap = applyScaledFilter(strength);
        bitmapCache.put(sourceBitmap, filteredBitmap);
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setBitmap(filteredBitmap, false);
        selectedView.invalidate();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
    }

    /**
     * Overrides View.setBackgroundColor, so the colour goes to backgroundView rather than this
     * layout. Any drawable or bitmap background is released first, so the colour replaces both.
     */
    @Override
    public void setBackgroundColor(int color)
    {
        this.backgroundColor = -1;
        if (this.backgroundDrawable != null)
        {
            recycleDrawable(this.backgroundDrawable);
            this.backgroundDrawable = null;
        }
        if (this.backgroundBitmap != null)
        {
            this.backgroundView.setImageBitmap(null);
            BitmapScaler.recycleBitmap(this.backgroundBitmap, false);
            this.backgroundBitmap = null;
        }
        this.backgroundColor = color;
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Builds a background from bitmap: the bitmap is masked against a 1024-pixel-wide tiled copy
     * of itself. The result, the size of bitmap, goes to backgroundView. A null bitmap falls back
     * to white.
     */
    public void setBackgroundImageBitmap(Bitmap bitmap)
    {
        if (this.backgroundBitmap != null)
        {
            this.backgroundView.setImageBitmap(null);
            BitmapScaler.recycleBitmap(this.backgroundBitmap, false);
            this.backgroundBitmap = null;
        }
        if (this.backgroundDrawable instanceof BitmapDrawable)
        {
            setImageViewBackgroundCompat(this.backgroundView, null);
            recycleDrawable(this.backgroundDrawable);
            this.backgroundDrawable = null;
        }
        if (bitmap != null)
        {
            this.hasImage = true;
            // Must be stored before createTiledBackground, which tiles backgroundBitmap.
            // collageWidth must also be non-zero at that point.
            this.backgroundBitmap = bitmap;
            this.backgroundView.setImageBitmap(maskBitmaps(bitmap, createTiledBackground(1024)));
            return;
        }
        this.hasImage = false;
        setBackgroundColor(Color.WHITE);
    }

    public void setBitmapList(List<Bitmap> list)
    {
        this.bitmapList = list;
    }

    /**
     * Only stores the style and redraws. The slots move only when setCollage or updateCollageStyle
     * lays them out.
     */
    public void setCollageStyle(EditorLayout collage)
    {
        this.collageStyle = collage;
        invalidate();
    }

    public void setFilterOnClickListener(FilterPopupListener listener)
    {
        this.filterClickListener = listener;
    }

    public void setHueValue(float hueValue)
    {
        this.hueValue = hueValue;
    }

    public void setItemOnClickListener(ItemClickListener listener)
    {
    }

    /**
     * Shows bitmap on selectedView after clearing its current image, so selectedView must be set.
     */
    public void setPictureImageBitmapNoReset(Bitmap bitmap)
    {
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setBitmap(bitmap, false);
        selectedView.invalidate();
    }

    /**
     * Applies degree to each slot that has a layer and makes it visible. The stored degree changes
     * only when the style has at least one layer, and collageStyle must be set.
     */
    public void setRotationDegree(int degree)
    {
        for (int i = 0; i < this.collageStyle.getLayers().size(); i++)
        {
            if (this.collageStyle.getLayers().size() >= 1)
            {
                this.rotationDegree = degree;
                this.photoViews[i].setRotationDegree(degree);
                this.photoViews[i].invalidate();
                this.photoViews[i].setVisibility(VISIBLE);
            }
            else
            {
                this.photoViews[i].setVisibility(INVISIBLE);
            }
        }
    }

    public void setSfcView_faces(VwEmojiCan canvas)
    {
        this.stickerCanvas = canvas;
    }

    /**
     * Layers that do not use shadows always have them turned off, whatever enabled says.
     */
    public void setShadow(boolean enabled)
    {
        // With no style set, nothing changes.
        if (this.collageStyle != null)
        {
            for (int i = 0; i < this.collageStyle.getLayers().size(); i++)
            {
                if (this.collageStyle.getLayers().size() >= 1)
                {
                    if (this.collageStyle.getLayers().get(i).isUsingShadow())
                    {
                        this.photoViews[i].setIsUsingShadow(enabled);
                    }
                    else
                    {
                        this.photoViews[i].setIsUsingShadow(false);
                    }
                    this.photoViews[i].invalidate();
                    this.photoViews[i].setVisibility(VISIBLE);
                }
                else
                {
                    this.photoViews[i].setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Passes value to each laid-out slot as padding and keeps it for getShadowValue. collageStyle
     * must be set.
     */
    public void setShadowValue(int value)
    {
        for (int i = 0; i < this.collageStyle.getLayers().size(); i++)
        {
            if (this.collageStyle.getLayers().size() >= 1)
            {
                this.shadowValue = value;
                this.photoViews[i].setChangePadding(value);
                this.photoViews[i].invalidate();
                this.photoViews[i].setVisibility(VISIBLE);
            }
            else
            {
                this.photoViews[i].setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Replaces any background bitmap or drawable with drawable, painted as backgroundView's
     * background. It is sized to this view's current width and height, so before layout its bounds
     * are empty until refreshBackground resizes it.
     */
    public void setViewGradientBackground(Drawable drawable)
    {
        this.backgroundColor = -1;
        if (this.backgroundDrawable != null)
        {
            recycleDrawable(this.backgroundDrawable);
            this.backgroundDrawable = null;
        }
        if (this.backgroundBitmap != null)
        {
            this.backgroundView.setImageBitmap(null);
            BitmapScaler.recycleBitmap(this.backgroundBitmap, false);
            this.backgroundBitmap = null;
        }
        this.backgroundColor = 0;
        this.backgroundDrawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        setMyViewBackgroud(drawable);
    }

    /**
     * A null resource, or one named "ori", removes the border. Any other resource is drawn by
     * borderView at this view's current size. currentResource is read back from borderView
     * afterwards, so it holds whatever borderView kept.
     */
    public void setResource(EffectResource resource)
    {
        if (resource == null || resource.getName().compareTo("ori") == 0)
        {
            this.borderView.viewWidth = 0;
            this.borderView.setResource(null);
        }
        else
        {
            this.editorFrame.invalidate();
            this.borderView.viewWidth = getWidth();
            this.borderView.viewHeight = getHeight();
            this.borderView.setResource(resource);
        }
        this.currentResource = this.borderView.getCurrentRes();
        this.borderView.invalidate();
    }

    /**
     * Same steps as setResource.
     */
    public void setResourceWithSize(EffectResource effectResource, int i, int i2)
    {
        if (effectResource == null || effectResource.getName().compareTo("ori") == 0)
        {
            this.borderView.viewWidth = 0;
            this.borderView.setResource(null);
        }
        else
        {
            this.editorFrame.invalidate();
            this.borderView.viewWidth = getWidth();
            this.borderView.viewHeight = getHeight();
            this.borderView.setResource(effectResource);
        }
        this.currentResource = this.borderView.getCurrentRes();
        this.borderView.invalidate();
    }

    /**
     * Filter kinds that createFilter switches over. applyFilter reaches only the values registered
     * in initialize, and the registration order, not this declaration order, sets its indexes.
     */
    public enum FilterType
    {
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
        I_1977,
        I_AMARO,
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
     * Two parallel lists: entry i of filterNames labels entry i of filterTypes, which applyFilter
     * looks up by index. Duplicates are allowed, and LinkedList.get walks the list, so a lookup
     * costs up to its length.
     */
    public static class FilterRegistry
    {
        public List<String> filterNames;
        public List<FilterType> filterTypes;

        public FilterRegistry()
        {
            this.filterNames = new LinkedList<>();
            this.filterTypes = new LinkedList<>();
        }

        /**
         * Both lists grow together, keeping their indexes aligned.
         */
        public void addFilter(String name, FilterType filterType)
        {
            this.filterNames.add(name);
            this.filterTypes.add(filterType);
        }
    }

    /**
     * Click handler for the popup's filter button. It closes open tool panels, shows the edit bar
     * and resets the editor. When filterClickListener is set, it then builds or releases the
     * overlay in activeFilter.
     */
    public class FilterButtonListener implements OnClickListener
    {
        public FilterButtonListener()
        {
        }

        @Override
        public void onClick(View view)
        {
            if (PhotoEditorActivity3.focusLayout.isShown())
            {
                PhotoEditorActivity3.focusButtonImage.performClick();
            }
            if (PhotoEditorActivity3.skinLayout.isShown())
            {
                PhotoEditorActivity3.skinButtonImage.performClick();
            }
            if (PhotoEditorActivity3.shadowLayout.isShown())
            {
                PhotoEditorActivity3.shadowButtonImage.performClick();
            }
            if (PhotoEditorActivity3.blurLayout.isShown())
            {
                PhotoEditorActivity3.blurButtonImage.performClick();
            }
            if (VwColEditorphoto.activeFilter != null)
            {
                EditorPhotoFilValueList.closeButton.performClick();
            }
            PhotoEditorActivity3.actionBar.setVisibility(GONE);
            PhotoEditorActivity3.editorContainer.setVisibility(VISIBLE);
            // selectedView must be set, because this reads it without a check.
            VwColEditorphoto.selectedView.setlongclickEnable(Boolean.TRUE);
            PhotoEditorActivity3.bottomBar.setVisibility(VISIBLE);
            PhotoEditorActivity3.skinLayout.setVisibility(GONE);
            PhotoEditorActivity3.focusLayout.setVisibility(GONE);
            PhotoEditorActivity3.shadowLayout.setVisibility(GONE);
            PhotoEditorActivity3.blurLayout.setVisibility(GONE);
            VwColEditorphoto.this.resetEditor();
            if (PhotoEditorActivity3.templatePanel != null)
            {
                PhotoEditorActivity3.templatePanel.release();
                PhotoEditorActivity3.templatePanel = null;
            }
            if (VwColEditorphoto.this.filterClickListener != null)
            {
                // With no overlay, one is built from sourceBitmap and handed to onPopupHide.
                // Otherwise the existing one is released, passed to onPopupShow and cleared.
                if (VwColEditorphoto.activeFilter == null)
                {
                    VwColEditorphoto.activeFilter = new OverlayView(VwColEditorphoto.this.context, VwColEditorphoto.sourceBitmap);
                    VwColEditorphoto.this.filterClickListener.onPopupHide(VwColEditorphoto.activeFilter);
                    return;
                }
                VwColEditorphoto.activeFilter.release();
                VwColEditorphoto.this.filterClickListener.onPopupShow(VwColEditorphoto.activeFilter);
                VwColEditorphoto.activeFilter = null;
            }
        }
    }

    /**
     * Has no methods. setItemOnClickListener accepts one and keeps nothing.
     */
    public interface ItemClickListener
    {
    }

    public class PhotoClickListener implements OnClickListener
    {
        public int index;

        public PhotoClickListener(int i)
        {
            // Each new listener writes its index into touchedIndex, so the last slot created wins.
            VwColEditorphoto.this.touchedIndex = i;
            this.index = i;
        }

        @Override
        public void onClick(View view)
        {
            if (((FrameLayout.LayoutParams) view.getLayoutParams()) != null)
            {
                VwColEditorphoto.this.getClass();
            }
        }
    }

    /**
     * Same steps as the outer onPhotoLongPressed: hides the editing bars and, with a selection
     * listener, selects slot i, arms a swap and reports it with position 2.
     */
    public class PhotoLongClickListener implements PhotoView.LongClickListener
    {
        public PhotoLongClickListener()
        {
        }

        @Override
        public void onPhotoLongPressed(int i)
        {
            PhotoEditorActivity3.actionBar.setVisibility(VISIBLE);
            PhotoEditorActivity3.editorContainer.setVisibility(GONE);
            VwColEditorphoto.selectedView.setlongclickEnable(Boolean.FALSE);
            PhotoEditorActivity3.bottomBar.setVisibility(GONE);
            PhotoEditorActivity3.skinLayout.setVisibility(GONE);
            PhotoEditorActivity3.focusLayout.setVisibility(GONE);
            PhotoEditorActivity3.shadowLayout.setVisibility(GONE);
            PhotoEditorActivity3.blurLayout.setVisibility(GONE);
            if (VwColEditorphoto.this.selectionListener != null)
            {
                VwColEditorphoto.selectedView = VwColEditorphoto.this.photoViews[i];
                VwColEditorphoto.selectedView.setDrowRectangle(Boolean.TRUE);
                VwColEditorphoto.this.saveOriginalBitmap();
                VwColEditorphoto.this.selectionListener.onSelected(VwColEditorphoto.this.photoViews[i], 2, VwColEditorphoto.this.labels[i]);
                VwColEditorphoto.selectedIndex = i;
            }
        }
    }

    /**
     * Routes slot touches and selections from each PhotoView into this view.
     */
    public class PhotoTouchListener implements PhotoView.TouchListener
    {
        public PhotoTouchListener()
        {
        }

        @Override
        public void onPhotoTouched(int i)
        {
            // Acts only when the selected slot is highlighted and no swap is pending. It closes
            // the overlay and open panels, shows the edit bar unless
            // PhotoEditorActivity3.effectMode is set, and builds a fresh popup whose buttons get
            // new listeners.
            if (VwColEditorphoto.selectedView.getDrowRectangle() && !VwColEditorphoto.this.isSwapping)
            {
                // The overlay is released before the close-button check below, so that check then
                // sees null.
                if (VwColEditorphoto.activeFilter != null)
                {
                    VwColEditorphoto.activeFilter.release();
                    VwColEditorphoto.this.filterClickListener.onPopupShow(VwColEditorphoto.activeFilter);
                    VwColEditorphoto.activeFilter = null;
                }
                VwColEditorphoto.selectedView.setDrowRectangle(Boolean.TRUE);
                VwColEditorphoto.this.createPopup();
                if (PhotoEditorActivity3.focusLayout.isShown())
                {
                    PhotoEditorActivity3.focusButtonImage.performClick();
                }
                if (PhotoEditorActivity3.skinLayout.isShown())
                {
                    PhotoEditorActivity3.skinButtonImage.performClick();
                }
                if (PhotoEditorActivity3.shadowLayout.isShown())
                {
                    PhotoEditorActivity3.shadowButtonImage.performClick();
                }
                if (PhotoEditorActivity3.blurLayout.isShown())
                {
                    PhotoEditorActivity3.blurButtonImage.performClick();
                }
                if (VwColEditorphoto.activeFilter != null)
                {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                if (!PhotoEditorActivity3.effectMode)
                {
                    PhotoEditorActivity3.actionBar.setVisibility(GONE);
                    PhotoEditorActivity3.editorContainer.setVisibility(VISIBLE);
                    VwColEditorphoto.selectedView.setlongclickEnable(Boolean.TRUE);
                    PhotoEditorActivity3.bottomBar.setVisibility(VISIBLE);
                    PhotoEditorActivity3.skinLayout.setVisibility(GONE);
                    PhotoEditorActivity3.focusLayout.setVisibility(GONE);
                    PhotoEditorActivity3.shadowLayout.setVisibility(GONE);
                    PhotoEditorActivity3.blurLayout.setVisibility(GONE);
                    if (PhotoEditorActivity3.templatePanel != null)
                    {
                        PhotoEditorActivity3.templatePanel.release();
                        PhotoEditorActivity3.templatePanel = null;
                    }
                }
                if (VwColEditorphoto.this.popupView != null)
                {
                    // sourceBitmap is refreshed here, and the popup's buttons get listeners only
                    // while it is usable. act_cnsl rotates by 90, editor_ivw runs
                    // FilterButtonListener, and editor_ivew runs flipAndRotate(180).
                    VwColEditorphoto.sourceBitmap = VwColEditorphoto.this.getSelBitmap();
                    if (!(VwColEditorphoto.sourceBitmap == null || VwColEditorphoto.sourceBitmap.isRecycled()))
                    {
                        VwColEditorphoto.this.cancelView = VwColEditorphoto.this.popupView.findViewById(R.id.act_cnsl);
                        VwColEditorphoto.this.cancelView.setOnClickListener(new Rotate90Listener());
                        VwColEditorphoto.this.editorImageView = VwColEditorphoto.this.popupView.findViewById(R.id.editor_ivw);
                        VwColEditorphoto.this.editorImageView.setOnClickListener(new FilterButtonListener());
                        VwColEditorphoto.this.secondaryImageView = VwColEditorphoto.this.popupView.findViewById(R.id.editor_ivew);
                        VwColEditorphoto.this.secondaryImageView.setOnClickListener(new Rotate180Listener());
                    }
                }
            }
        }

        /**
         * Same steps as the outer onPhotoSelected, for slot i.
         */
        @Override
        public void onPhotoSelected(int i)
        {
            EditorState.currentIndex = i;
            if (PhotoEditorActivity3.focusLayout.isShown())
            {
                PhotoEditorActivity3.focusButtonImage.performClick();
            }
            if (PhotoEditorActivity3.skinLayout.isShown())
            {
                PhotoEditorActivity3.skinButtonImage.performClick();
            }
            if (PhotoEditorActivity3.shadowLayout.isShown())
            {
                PhotoEditorActivity3.shadowButtonImage.performClick();
            }
            if (PhotoEditorActivity3.blurLayout.isShown())
            {
                PhotoEditorActivity3.blurButtonImage.performClick();
            }
            if (VwColEditorphoto.activeFilter != null)
            {
                EditorPhotoFilValueList.closeButton.performClick();
            }
            VwColEditorphoto.selectedView = VwColEditorphoto.this.photoViews[i];
            Boolean drowRectangle = VwColEditorphoto.selectedView.getDrowRectangle();
            for (int i2 = 0; i2 < VwColEditorphoto.this.slotCount; i2++)
            {
                VwColEditorphoto.this.photoViews[i2].setDrowRectangle(Boolean.FALSE);
            }
            swapPhotos(VwColEditorphoto.selectedView);
            if (!drowRectangle)
            {
                VwColEditorphoto.selectedView.setDrowRectangle(Boolean.TRUE);
            }
            PhotoEditorActivity3.actionBar.setVisibility(View.GONE);
            PhotoEditorActivity3.editorContainer.setVisibility(View.VISIBLE);
            VwColEditorphoto.selectedView.setlongclickEnable(Boolean.TRUE);
            PhotoEditorActivity3.bottomBar.setVisibility(View.VISIBLE);
            PhotoEditorActivity3.skinLayout.setVisibility(View.GONE);
            PhotoEditorActivity3.focusLayout.setVisibility(View.GONE);
            PhotoEditorActivity3.shadowLayout.setVisibility(View.GONE);
            PhotoEditorActivity3.blurLayout.setVisibility(View.GONE);
            VwColEditorphoto.this.resetEditor();
            if (PhotoEditorActivity3.templatePanel != null)
            {
                PhotoEditorActivity3.templatePanel.release();
                PhotoEditorActivity3.templatePanel = null;
            }
            VwColEditorphoto.sourceBitmap = VwColEditorphoto.this.getSelBitmap();
            if (VwColEditorphoto.this.editListener != null)
            {
                VwColEditorphoto.this.editListener.onEdit(VwColEditorphoto.selectedView, VwColEditorphoto.this.labels[i]);
            }
        }
    }

    public class EditorTouchListener implements OnTouchListener
    {
        public EditorTouchListener()
        {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            // Returning false leaves the touch for other handlers.
            VwColEditorphoto.this.onEditorTouch();
            return false;
        }
    }

    /**
     * Mirrors the selected slot left to right, together with its filtered copy.
     */
    public class Rotate180Listener implements OnClickListener
    {
        public Rotate180Listener()
        {
        }

        @Override
        public void onClick(View v)
        {
            flipAndRotate(180.0f);
        }
    }

    /**
     * Rotates the selected slot and its filtered copy by 90 degrees.
     */
    public class Rotate90Listener implements OnClickListener
    {
        public Rotate90Listener()
        {
        }

        @Override
        public void onClick(View v)
        {
            rotate(90.0f);
        }
    }

    /**
     * Told which slot was selected for editing, with that slot's label.
     */
    public interface OnPhotoEditListener
    {
        void onEdit(View view, String label);
    }

    /**
     * Called on a long press. Both callers here pass 2 as position, not the slot index.
     */
    public interface OnPhotoSelectedListener
    {
        void onSelected(View view, int position, String label);
    }

    /**
     * Receives the overlay built or released by FilterButtonListener. onPhotoTouched also calls
     * onPopupShow when it releases one.
     */
    public interface FilterPopupListener
    {
        public void onPopupShow(RelativeLayout relativeLayout);

        public void onPopupHide(RelativeLayout relativeLayout);
    }
}
