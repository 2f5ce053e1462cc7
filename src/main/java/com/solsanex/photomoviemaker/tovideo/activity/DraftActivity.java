/*
 * Runs the photo editing screen. It reads image URIs from the launching intent's "uris" list and
 * decodes them at a crop size chosen by image count and device class. BitmapListLoader hands the
 * bitmaps back through onBitmapsLoaded, which passes them to the editor photo view. Tool panels
 * (common, frame, background, sticker and the photo editor bar) are built on demand inside shared
 * static containers, and clearEditorOverlays tears down whatever is open before each new one is
 * added. Many views and flags are static so listeners, static helpers and other editor classes can
 * reach them, so bindViews must run before any of them is used. Typed text is rendered into a
 * bitmap and added as a sticker, and saving runs from saveImage through ImageSaveCallback and
 * ImageSaver to the viewer activity, sometimes after an interstitial ad.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.editor.dragtextview.DrawingView;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoFiltVew;
import com.solsanex.photomoviemaker.tovideo.schedular.PhotoEditorActionHoldr;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoFil2ValueList;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;
import com.solsanex.photomoviemaker.video.sticker.EditorToolManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdManager;
import unnamed.AssetSource;
import unnamed.BackPressHandler;
import unnamed.BackgroundListAdapter;
import unnamed.BackgroundPanel;
import unnamed.BaseActivity;
import unnamed.BitmapListLoader;
import unnamed.BlurProcessor;
import unnamed.CacheBitmapLoader;
import unnamed.CollageLayouts;
import unnamed.ColorConfirmListener;
import unnamed.ColorDialogBuilder;
import unnamed.ColorItem;
import unnamed.ColorSelectListener;
import unnamed.ColorWheelView;
import unnamed.CommonToolView;
import unnamed.DensityUtil;
import unnamed.DeviceInfo;
import unnamed.DeviceUtil;
import unnamed.EditorState;
import unnamed.EffectResource;
import unnamed.EmojiDatabase;
import unnamed.EmojiValueData;
import unnamed.FramePanel;
import unnamed.GradientItem;
import unnamed.GradientPickerView;
import unnamed.ImageDirectory;
import unnamed.ImageSaver;
import unnamed.PhotoEditorBar;
import unnamed.SaveCallback;
import unnamed.StickerItem;
import unnamed.StickerPanel;
import unnamed.TextOverlay;
import unnamed.ViewUtil;

/**
 * Acts as the listener for three sources: the bitmap loader (onBitmapsLoaded), the photo view
 * (onPhotoClicked, onEditorBarClosed, onProcessStart, onProcessEnd) and the common tool panel
 * (onCommonClicked).
 */
public class DraftActivity extends BaseActivity implements BitmapListLoader.OnBitmapsLoadedListener,
        EditorPhotoFiltVew.OnEditorBarClickListener, CommonToolView.OnCommonClickedListener {

    /**
     * progressLayer holds the blur seek bar and overlay created by the common tool, and
     * highBarLayout holds the frame, background, sticker and common panels. Both are static, so
     * they point at the views of the activity that last ran bindViews.
     */
    public static FrameLayout progressLayer, highBarLayout;
    public static PhotoEditorBar photoEditorView;
    public static BackgroundPanel backgroundView;
    public static RelativeLayout rootLayout;
    public static EditorPhotoFiltVew photoView;
    public static PhotoEditorActionHoldr bottomBar;
    public static TextOverlay shapeView;
    public static FramePanel frameView;
    public static View imageFrame;
    /**
     * Set in onActivityResult from result codes 256 and 257 and consumed in onResume, which
     * reopens the sticker or background tool and clears the flag.
     */
    public boolean pendingStickerResult;
    public boolean pendingBackgroundResult;

    public static BackPressHandler backKeyHandler;
    public static CommonToolView commonView;
    /**
     * True while a tool panel or the photo editor bar is shown. onKeyDown reads it to choose
     * between closing the panel and showing the exit dialog. It is static, so the constructor
     * resets it for each new instance.
     */
    public static boolean toolPanelOpen = false;

    /**
     * Adjustment panels (blend, fun, focus, sharpen) and their confirm and close icons. The icons
     * are wired in bindViews, where every confirm or close hides all four panels together.
     */
    public static RelativeLayout blendPanel;
    public static HorizontalListView blendList;
    public static RelativeLayout funPanel;
    public static EditorPhotoFil2ValueList filterValueList;

    public static RelativeLayout focusPanel;
    public static RelativeLayout shrpPanel;

    public static ImageView focusCloseIcon, shrpCloseIcon, blendCloseIcon;
    public static ImageView funCloseIcon, skbIcon, focusIcon, blendIcon, shrpIcon;
    public static SeekBar shrpSeekBar, funSeekBar, focusSeekBar;
    public static ImageView blendCloseButton;
    public int tabIndex = 0;
    /**
     * The small photo shadow on/off.
     */
    public static boolean showShadow = false;
    /**
     * Holds the bitmap handed over for saving. It is recycled and nulled when the save succeeds or
     * fails, before a new save starts, and in onDestroy.
     */
    public Bitmap sourceBitmap = null;
    /**
     * The frame last picked in the frame panel. onResume and setPreviewScale apply it to the photo
     * view again.
     */
    public EffectResource selectedFrame = null;
    /**
     * listBitmap holds the decoded images in load order. Confirm buttons swap entries in it for
     * the edited preview. bitmapCopies gets a mutable copy of each image at load time.
     */
    public static List<Bitmap> listBitmap;
    public static List<Bitmap> bitmapCopies;
    public int animDuration = 300;
    public boolean saving = false;
    /**
     * Starting position of the blur seek bar, whose range is 0 to 400. applyBlurEffect divides by
     * ten, so the default maps to a blur radius of 2.
     */
    public int defaultSizeProgress = 20;

    /**
     * Cleared by every confirm and close icon of the adjustment panels.
     */
    public static boolean sliderActive = false;
    public Handler handler = new Handler();
    /**
     * Blend thumbnail list, one cell per thumbnailIds entry. Tapping position 0 sets a blank blend
     * resource instead of its own thumbnail, so the first cell clears the blend. Every other
     * position sets its thumbnail drawable as the blend resource.
     */
    public BaseAdapter effectAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return thumbnailIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_editor_thmb, null);
            ImageView imageView = layout.findViewById(R.id.editor_effect_iv);
            imageView.setImageResource(thumbnailIds[position]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    effectApplied = true;
                    if (position == 0) {
                        photoView.setBlendResource(R.drawable.nthng);
                    } else {
                        photoView.setBlendResource(thumbnailIds[position]);
                    }

                }
            });
            return layout;
        }
    };

    /**
     * subFunLayout holds the photo editor bar. sizeSeekBar and overlayView are created on demand
     * and reset to null whenever overlays are cleared.
     */
    public static RelativeLayout subFunLayout;
    public static SeekBar sizeSeekBar = null;
    public static DrawingView overlayView = null;
    public static boolean stickerShadowOn = false;
    public View backArea;
    public GridView textBgGrid;
    public EditText textInput;
    public GridView fontGrid;
    public TextView textPreview;
    public AlertDialog textDialog;
    public int textStyle = 0;
    public int textSpacing = 10;
    public ImageView nextIcon, keyboardIcon;
    public ImageView textBackIcon;
    public ImageView textColorIcon;
    public ImageView fontIcon;
    public AlertDialog colorDialog;
    public GradientPickerView gradientPicker;
    /**
     * viewWidth and viewHeight are the space available for the preview, computed in bindViews.
     * canvasWidth and canvasHeight are the photo view's actual size after the aspect ratio is
     * applied, and they are passed to the photo view on load and flip.
     */
    public int viewWidth, viewHeight;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Height-to-width ratio of the canvas. onCommonClicked cycles it through 1, 4/3 and 0.75.
     */
    public float previewScale = 1.0f;
    /**
     * Both start as PermisionActivity.defaultName. A frame selection replaces frameName with a
     * "FrameUse_" prefixed name, which saveAndShare checks.
     */
    public String frameName = PermisionActivity.defaultName;
    public String templateName = PermisionActivity.defaultName;
    /**
     * Request code matched in onActivityResult before a returned sticker is handled.
     */
    public int pickRequestCode = 291;

    public DraftActivity() {
        // The flag is static and outlives previous instances, so each new activity starts with no
        // panel marked open.
        toolPanelOpen = false;
    }

    /**
     * Run sticker tool.
     *
     * @param s the s
     */
    public static void runStickerTool(DraftActivity s) {
        // These static helpers forward to instance methods, so inner listeners and ad callbacks
        // can reach them through a DraftActivity reference.
        s.showStickerPanel();
    }

    /**
     * Run label tool.
     *
     * @param s the s
     */
    public static void runLabelTool(DraftActivity s) {
        s.openLabelTool();
    }

    /**
     * Refresh after save failure.
     *
     * @param s the s
     */
    public static void refreshAfterSaveFailure(DraftActivity s) {
        s.hideProgress();
    }

    /**
     * Refresh after save.
     *
     * @param s the s
     */
    public static void refreshAfterSave(DraftActivity s) {
        // Success and failure end the same way here: only the progress overlay is hidden. Moving
        // on to the viewer happens in SaveResultCallback.
        s.hideProgress();
    }

    /**
     * Apply Blur Effect.
     *
     * @param s        the s
     * @param progress the progress
     */
    public static void applyBlurFromSeek(DraftActivity s, int progress) {
        // Passes the raw seek bar progress. applyBlurEffect does the division by ten.
        s.applyBlurEffect(progress);
    }

    /**
     * Open text color picker.
     *
     * @param draftActivity the draft activity
     */
    public static void openTextColorPicker(DraftActivity draftActivity) {
        draftActivity.showColorPicker();
    }

    /**
     * Confirm exit.
     *
     * @param s the s
     */
    public static void confirmExit(DraftActivity s) {
        s.showExitDialog();
    }

    /**
     * Run common tool.
     *
     * @param s the s
     */
    public static void runCommonTool(DraftActivity s) {
        s.openCommonTool();
    }

    /**
     * Run share.
     *
     * @param s the s
     */
    public static void runShare(DraftActivity s) {
        s.saveAndShare();
    }

    /**
     * The order sets the positions in the blend list. Entry 0 is never applied as a blend because
     * the adapter replaces it with a blank resource.
     */
    public static final Integer[] thumbnailIds = {R.drawable.edtrthm18, R.drawable.edtrthm52,
            R.drawable.edtrthm33, R.drawable.edtrthm33, R.drawable.edtrthm35,
            R.drawable.edtrthm43, R.drawable.edtrthm07, R.drawable.edtrthm27,
            R.drawable.edtrthm21, R.drawable.edtrthm16, R.drawable.edtrthm17,
            R.drawable.edtrthm45, R.drawable.edtrthm28, R.drawable.edtrthm08,
            R.drawable.edtrthm01, R.drawable.edtrthm12, R.drawable.edtrthm15,
            R.drawable.edtrthm50, R.drawable.edtrthm24, R.drawable.edtrthm30,
            R.drawable.edtrthm54, R.drawable.edtrthm48, R.drawable.edtrthm23,
            R.drawable.edtrthm36, R.drawable.edtrthm26, R.drawable.edtrthm47,
            R.drawable.edtrthm42};

    /**
     * Set to true when any blend thumbnail is tapped, including the clearing first cell.
     */
    public static boolean effectApplied = false;
    /**
     * Accessed through the static getter and setter, so StickerChooseListener can release and
     * detach the panel once a sticker is chosen.
     */
    public static StickerPanel stickerView;
    public List<Uri> listUri;
    /**
     * Index 0 stands for no background. BackgroundAdapter stores 0 for it, and the next button
     * then renders plain text without a background bitmap.
     */
    public int[] textBgRes = new int[]{
            R.drawable.nothng3,
            R.drawable.fntbg1,
            R.drawable.fntbg2,
            R.drawable.fntbg14,
            R.drawable.fntbg1717,
            R.drawable.fntbg18,
            R.drawable.fntbg19,
            R.drawable.fntbg21,
            R.drawable.fntbg23,
            R.drawable.fntbg25,
            R.drawable.fntbg26,
            R.drawable.fntbg3,
            R.drawable.fntbg5,
            R.drawable.fntbg6,
            R.drawable.fntbg7,
            R.drawable.fntbg8,
            R.drawable.fntbg9,
            R.drawable.fntbg10,
            R.drawable.fntbg11,
            R.drawable.fntbg12,
            R.drawable.fntbg15,
            R.drawable.fntbg16
    };
    /**
     * Holds a drawable resource ID taken from textBgRes, not an index, or 0 for no background.
     */
    public int selectedTextBg = 0;
    /**
     * Asset paths of the selectable fonts. EditorState.fontIndex indexes into this array in the
     * font adapter, the text dialog and the next button, so it must stay below its length.
     */
    public String[] fontPaths = new String[]{
            "font/a1.ttf",
            "font/a2.ttf",
            "font/a3.ttf",
            "font/a4.ttf",
            "font/a5.ttf",
            "font/a6.ttf",
            "font/a7.ttf",
            "font/a8.ttf",
            "font/a9.ttf",
            "font/a10.ttf",
            "font/a11.ttf",
            "font/a12.ttf",
    };
    /**
     * The max crop size.
     */
    public int maxCropSize = 960;

    public EditorToolManager toolManager;

    /**
     * Compute crop size based on the number of images and the device memory.
     *
     * @param maxSize  default crop size (not used)
     * @param imageCnt Numbers of images to load. More images, smaller size to load.
     * @return crop size
     */
    public int computeCropSize(int maxSize, int imageCnt) {
        // Picks the decode size from the image count alone: larger counts get smaller sizes, and
        // low-end devices get the smaller value of each pair. For example, 3 images give 700, or
        // 500 on a low-end device. A count of 0 or anything above 9 falls to the default of 612.
        switch (imageCnt) {
            case 1:
                return (!DeviceInfo.isLowEndDevice()) ? 960 : 800;
            case 2:
                return (!DeviceInfo.isLowEndDevice()) ? 800 : 600;
            case 3:
                return (!DeviceInfo.isLowEndDevice()) ? 700 : 500;
            case 4:
                return (!DeviceInfo.isLowEndDevice()) ? 600 : 400;
            case 5:
                return (!DeviceInfo.isLowEndDevice()) ? 520 : 340;
            case 6:
                return (!DeviceInfo.isLowEndDevice()) ? 460 : 300;
            case 7:
                return (!DeviceInfo.isLowEndDevice()) ? 450 : 300;
            case 8:
                return (!DeviceInfo.isLowEndDevice()) ? 430 : 280;
            case 9:
                return (!DeviceInfo.isLowEndDevice()) ? 400 : 260;
            default:
                return 612;
        }
    }

    /**
     * Gets sticker view.
     *
     * @return the sticker view
     */
    public static StickerPanel getStickerView() {
        return stickerView;
    }

    /**
     * Sets sticker view.
     *
     * @param panel the sticker panel
     * @return the sticker view
     */
    public static StickerPanel setStickerView(final StickerPanel panel) {
        // Returns the panel it stored, so a caller can assign and use it in one expression.
        stickerView = panel;
        return panel;
    }

    /**
     * Gets high bar layout.
     *
     * @return the high bar layout
     */
    public static FrameLayout getHighBarLayout() {
        return highBarLayout;
    }

    /**
     * Sets frame name.
     *
     * @param s      the s
     * @param nemael the new frame name
     * @return frame name
     */
    public static String setFrameName(DraftActivity s, String nemael) {
        // Stores the name on the given activity and returns it unchanged.
        s.frameName = nemael;
        return nemael;
    }

    /**
     * Return a squared bitmap data.
     *
     * @param source Input source bitmap
     * @return The squared bitmap
     */
    public static Bitmap cropToSquare(Bitmap source) {
        // Center-crops to a square whose side is the shorter edge. For example, a 1200x800 bitmap
        // gives an 800x800 bitmap cut from the middle.
        int w = source.getWidth();
        int h = source.getHeight();
        int min = Math.min(w, h);
        return ThumbnailUtils.extractThumbnail(source, min, min);
    }

    /**
     * Scale bitmap.
     *
     * @param source Input source of bitmap
     * @param newWidth The new bitmap width
     * @param newHeight The new bitmap height
     * @return The scaled bitmap
     */
    public static Bitmap scaleBitmap(Bitmap source, int newWidth, int newHeight) {
        // Scales each axis on its own, so the aspect ratio changes when the target's differs. For
        // example, 800x800 to 300x300 uses 0.375 on both axes. The false flag turns off bilinear
        // filtering.
        int w = source.getWidth();
        int h = source.getHeight();
        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(source, 0, 0, w, h, matrix, false);
    }

    /**
     * Clear all editor panels and overlays.
     */
    public static void clearEditorOverlays() {
        // Empties the three panel containers, releases each panel that exists and nulls its static
        // reference, clears the bottom bar selection and drops the back key handler. It needs
        // bottomBar set by bindViews. The image bottom margin set at the end is 180 in plain
        // pixels, with no dp conversion.
        subFunLayout.removeAllViews();
        progressLayer.removeAllViews();
        highBarLayout.removeAllViews();
        sizeSeekBar = null;
        overlayView = null;

        if (shapeView != null) {
            shapeView.release();
            shapeView = null;
        }
        if (frameView != null) {
            frameView.release();
            frameView = null;
        }
        if (stickerView != null) {
            stickerView.release();
            stickerView = null;
        }
        if (backgroundView != null) {
            backgroundView.release();
            backgroundView = null;
        }
        if (commonView != null) {
            commonView = null;
        }
        if (photoEditorView != null) {
            photoEditorView.release();
            photoEditorView = null;
        }


        bottomBar.clearSelection();
        toolPanelOpen = false;
        backKeyHandler = null;
        // imageFrame stays null until setImageBottomMargin first looks it up, so the margin reset
        // is skipped before any tool has opened.
        if (DraftActivity.imageFrame != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    DraftActivity.imageFrame.getLayoutParams();
            layoutParams.bottomMargin = 180;
            imageFrame.setLayoutParams(layoutParams);
        }

    }

    /**
     * Load the bitmaps into the photo view.
     */
    public final void loadBitmapsIntoView() {
        // Does nothing for an empty list. The image count is set before setImages, and canvas
        // sizes come from bindViews or setPreviewScale.
        if (listBitmap.size() > 0) {
            photoView.imageCount = listBitmap.size();
            photoView.setImages(listBitmap, listUri);
            photoView.setCanvasSize(canvasWidth, canvasHeight);
        }
    }

    /**
     * Adjust the bottom margins of the editor layouts.
     */
    public void adjustLayoutMargins() {
        // Called from onCreate only when ViewUtil reports no navigation bar. Sets dp margins of
        // 150 on the image, 100 on sub_fun and fl_prog and 0 on the bottom bar, and hides the
        // spacer view. Only fl_prog's params are reassigned. The others are changed in place and
        // show up at the next layout pass.
        RelativeLayout.LayoutParams layoutParams00 = (RelativeLayout.LayoutParams)
                findViewById(R.id.image).getLayoutParams();
        if (layoutParams00 != null) layoutParams00.bottomMargin = DensityUtil.dip2px(this, 150);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                findViewById(R.id.sub_fun).getLayoutParams();
        if (layoutParams != null) layoutParams.bottomMargin = DensityUtil.dip2px(this, 100);

        View flProg = findViewById(R.id.fl_prog);
        RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams)
                flProg.getLayoutParams();
        if (layoutParams0 != null) layoutParams0.bottomMargin = DensityUtil.dip2px(this, 100);
        flProg.setLayoutParams(layoutParams0);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)
                findViewById(R.id.editor_allact).getLayoutParams();
        if (layoutParams1 != null) layoutParams1.bottomMargin = DensityUtil.dip2px(this, 0);

        findViewById(R.id.spac).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProcessStart() {
        // Shows the progress overlay while the photo view processes. onProcessEnd hides it.
        showProgress();
    }

    /**
     * Toggle common panel.
     */
    public final void toggleCommonPanel() {
        // Works as a toggle. If the common panel is showing, a tap closes it and resets the image
        // margin. Otherwise every other overlay is cleared first and a new panel is built.
        if (commonView != null) {
            clearEditorOverlays();
            commonView = null;
            setImageBottomMargin(0);
            return;
        }

        clearEditorOverlays();

        // clearEditorOverlays has just set commonView to null, so a fresh CommonToolView is
        // created on every open.
        if (commonView == null) {
            commonView = new CommonToolView(this);
            commonView.setOnCommonClickedListener(this);
        }
        toolPanelOpen = true;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) commonView.getLayoutParams();
        // The panel is 120dp tall. The translation starts one panel height below its final place
        // and ends at zero, so it slides up over animDuration milliseconds (300).
        int height = DensityUtil.dip2px(this, 120);

        RelativeLayout.LayoutParams slideViewParams = lp == null
                ? new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height) : lp;
        commonView.setLayoutParams(slideViewParams);
        Animation at = new TranslateAnimation(0, 0, height, 0);
        at.setDuration(animDuration);
        if (subFunLayout.indexOfChild(commonView) < 0) {
            highBarLayout.addView(commonView);

            setImageBottomMargin(70);
            commonView.startAnimation(at);
        }
        // Marks the Common item as selected in the bottom bar while the panel is shown.
        bottomBar.setItemSelected(PhotoEditorActionHoldr.BottomBarItem.Common, true);
    }

    /**
     * set bottom margin on image view
     *
     * @param bottomMarginInDp not used; the margin is always 180dp
     */
    public void setImageBottomMargin(int bottomMarginInDp) {
        // Looks the image view up again each time and stores it in the static imageFrame that
        // clearEditorOverlays later adjusts. Both branches of the navigation bar check set the
        // same 180dp margin.
        imageFrame = findViewById(R.id.image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                imageFrame.getLayoutParams();
        if (ViewUtil.hasNavigationBar(this)) {
            if (layoutParams != null) {
                layoutParams.bottomMargin = DensityUtil.dip2px(this, (150 + 30));
            }
        } else {
            if (layoutParams != null) layoutParams.bottomMargin = DensityUtil.dip2px(this, (150 + 30));
        }

        imageFrame.setLayoutParams(layoutParams);
    }

    /**
     * Toggle frame tool.
     */
    public final void toggleFrameTool() {
        // Same toggle pattern as the common panel. A second tap closes the frame panel and unmarks
        // its item. Otherwise a new FramePanel slides up and its selection goes to
        // FrameSelectListener.
        if (frameView != null) {
            clearEditorOverlays();
            bottomBar.setItemSelected(PhotoEditorActionHoldr.BottomBarItem.Frame, false);
            setImageBottomMargin(0);
            return;
        }

        clearEditorOverlays();
        bottomBar.setItemSelected(PhotoEditorActionHoldr.BottomBarItem.Frame, true);
        toolPanelOpen = true;

        frameView = new FramePanel(this, null);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
        int height = DensityUtil.dip2px(this, 120);

        RelativeLayout.LayoutParams slideViewParams = lp == null
                ? new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height) : lp;
        frameView.setLayoutParams(slideViewParams);
        Animation at = new TranslateAnimation(0, 0, height, 0);
        at.setDuration(animDuration);

        highBarLayout.addView(frameView);
        frameView.setOnTemplateFrameSeletorListener(new FrameSelectListener());
        setImageBottomMargin(70);
        frameView.startAnimation(at);
    }

    /**
     * Opens the text dialog right after clearing overlays. A HideLabelTask posted 500 ms later
     * unmarks the label item, so its highlight shows only briefly.
     */
    public final void openLabelTool() {
        clearEditorOverlays();
        bottomBar.setItemSelected(PhotoEditorActionHoldr.BottomBarItem.label, true);

        showTextDialog();
        final Handler h = new Handler();
        h.postDelayed(new HideLabelTask(), 500);

    }

    /**
     * Show sticker panel.
     */
    public final void showStickerPanel() {
        // Unlike the other tools it does not toggle, does not set toolPanelOpen and does not
        // animate. Its height comes from DensityUtil.getPanelHeight. StickerChooseListener removes
        // the panel when a sticker is chosen, fails to load or the panel closes.
        clearEditorOverlays();
        stickerView = new StickerPanel(this, null);

        stickerView.setOnStickerChooseListener(new StickerChooseListener());
        highBarLayout.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.
                MATCH_PARENT, DensityUtil.getPanelHeight(this)));
    }

    /**
     * Toggle background tool.
     */
    public final void toggleBackgroundTool() {
        // Same toggle pattern as the frame tool. Chosen items are applied by
        // BackgroundItemListener. The 60 passed here ends as the same 180dp margin as the other
        // tools.
        if (backgroundView != null) {
            clearEditorOverlays();
            bottomBar.setItemSelected(PhotoEditorActionHoldr.BottomBarItem.Background, false);
            setImageBottomMargin(0);
            return;
        }

        clearEditorOverlays();
        bottomBar.setItemSelected(PhotoEditorActionHoldr.BottomBarItem.Background, true);
        toolPanelOpen = true;

        backgroundView = new BackgroundPanel(this, null);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
        int height = DensityUtil.dip2px(this, 120);

        RelativeLayout.LayoutParams slideViewParams = lp == null
                ? new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height) : lp;
        backgroundView.setLayoutParams(slideViewParams);
        Animation at = new TranslateAnimation(0, 0, height, 0);
        at.setDuration(animDuration);

        highBarLayout.addView(backgroundView);
        backgroundView.setOnNewBgItemClickListener(new BackgroundItemListener());

        setImageBottomMargin(60);
        backgroundView.startAnimation(at);
    }

    @Override
    public void onCommonClicked(int action) {


        // Removes any blur seek bar and overlay first, so every action starts without them and
        // choosing the blur action again builds a new bar at the default position. Action 0 is
        // checked on its own, then 1 to 6 go through one else-if chain.
        if (sizeSeekBar != null) {
            sizeSeekBar.destroyDrawingCache();
            progressLayer.removeView(sizeSeekBar);
            sizeSeekBar = null;
        }
        if (overlayView != null) {
            overlayView.destroyDrawingCache();
            progressLayer.removeView(overlayView);
            overlayView = null;
        }
        if (action == 0) {
            setWhiteBackground();
        }
        if (action == 1) {
            // Exact float comparison works because previewScale is only ever set to these three
            // constants. Each tap moves 1 to 4/3, 4/3 to 0.75, and 0.75 back to 1.
            if (previewScale == 1.0f) {
                setPreviewScale(4.0f / 3.0f);
            } else if (previewScale == 4.0f / 3.0f) {
                setPreviewScale(0.75f);
            } else {
                setPreviewScale(1.0f);
            }

        } else if (action == 2) {
            if (sizeSeekBar == null) {
                sizeSeekBar = new SeekBar(DraftActivity.this);
                // Range 0 to 400. The blur is recomputed only when the user lets go of the thumb,
                // not on every progress step.
                sizeSeekBar.setMax(400);
                sizeSeekBar.setProgress(defaultSizeProgress);
                sizeSeekBar.setThumb(getResources().getDrawable(R.drawable.sekkbrthmbb));
                sizeSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.sekkbrfill));

                sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        DraftActivity.this.applyBlurEffect(seekBar.getProgress());
                    }
                });
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sizeSeekBar.getLayoutParams();
            if (lp == null) {
                lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            if (progressLayer.indexOfChild(sizeSeekBar) < 0) {
                progressLayer.addView(sizeSeekBar, lp);
            }

        } else if (action == 3) {
            showGradientDialog();
        } else if (action == 5) {
            // Flipping is followed by setting the canvas size again and forcing a redraw.
            photoView.flip();
            photoView.setCanvasSize(canvasWidth, canvasHeight);
            photoView.invalidate();
        } else if (action == 4) {
            // Toggles the photo shadow. setStickerShadows(false) also hides the photo shadow, so
            // setShowShadow must come after it to apply the new flag.
            if (showShadow) {
                showShadow = false;
            } else {
                showShadow = true;
            }
            setStickerShadows(false);
            photoView.setShowShadow(showShadow);
        } else if (action == 6) {
            // Toggles sticker shadows. setStickerShadows also hides the photo shadow in the view,
            // while showShadow keeps its value.
            if (stickerShadowOn) {
                stickerShadowOn = false;
            } else {
                stickerShadowOn = true;
            }
            setStickerShadows(stickerShadowOn);

        }
    }

    @Override
    public void onBitmapsLoaded(List<Bitmap> bitmaps) {

        // Stores the loaded list in the shared static field and keeps a mutable copy of each
        // bitmap.
        listBitmap = bitmaps;

        bitmapCopies = new ArrayList<>();
        for (int i = 0; i < listBitmap.size(); i++) {
            bitmapCopies.add(listBitmap.get(i).copy(listBitmap.get(i).getConfig(), true));
        }
        // When EditorState asks for a blurred background, the first image is center-cropped,
        // scaled to 300x300, blurred with radius 10 and set as the photo view background, unless
        // the blur produced no usable bitmap.
        if (EditorState.blurBackground && listBitmap.size() > 0) {
            BlurProcessor myFastBlur = new BlurProcessor(scaleBitmap(cropToSquare(listBitmap.get(0)), 300, 300));
            myFastBlur.blur(10);
            if (myFastBlur.getBitmap() != null && !myFastBlur.getBitmap().isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), myFastBlur.getBitmap());
                drawable.setDither(true);
                photoView.setBlurBackground(drawable, myFastBlur.getBitmap());
            }
        }


        // With at least one bitmap, the images go into the view, the progress overlay closes and
        // selections on images and stickers are cleared. An empty list only shows a toast.
        if (listBitmap != null && listBitmap.size() >= 1) {
            loadBitmapsIntoView();
            openCommonTool();
            hideProgress();

            photoView.deselectImages();
            DraftActivity.clearEditorOverlays();

            DraftActivity.bottomBar.setVisibility(View.VISIBLE);
            photoView.stickerLayer.deselectStickers();
            photoView.stickerLayer.invalidate();

        } else {

            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Changes a ratio of preview scale, make the view smaller/bigger based on input ratio.
     *
     * @param ratio The preview scale ratio to change
     */
    public void setPreviewScale(float ratio) {
        // The ratio is height over width. If the width-based height fits, the width is kept,
        // otherwise the height is kept. Example: width 1080 and ratio 4/3 give height 1440. With
        // viewHeight 1500 that fits, giving 1080x1440. With viewHeight 1200 it does not, giving
        // width (int)(1200/1.333+0.5)=900 and 900x1200.
        previewScale = ratio;
        if (viewHeight > (int) (viewWidth * ratio + 0.5f)) {
            FrameLayout.LayoutParams layoutParams_ = (FrameLayout.LayoutParams)
                    photoView.getLayoutParams();
            layoutParams_.width = viewWidth;
            layoutParams_.height = (int) (viewWidth * previewScale + 0.5f);
            canvasWidth = layoutParams_.width;
            canvasHeight = layoutParams_.height;
            photoView.setLayoutParams(layoutParams_);
        } else {
            FrameLayout.LayoutParams layoutParams_ = (FrameLayout.LayoutParams)
                    photoView.getLayoutParams();
            layoutParams_.width = (int) (viewHeight / previewScale + 0.5f);
            layoutParams_.height = viewHeight;
            canvasWidth = layoutParams_.width;
            canvasHeight = layoutParams_.height;
            photoView.setLayoutParams(layoutParams_);
        }
        // The frame is applied again 5 ms later on the main handler, not inside this call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                photoView.setFrame(selectedFrame);
            }
        }, 5);
    }

    /**
     * The type Bottom bar listener.
     */
    public class BottomBarListener implements PhotoEditorActionHoldr.OnBottomBarItemClickListener {

        @Override
        public void onItemSelected(PhotoEditorActionHoldr.BottomBarItem observer) {
            // Routes bottom bar taps. Label and sticker go through the interstitial ad methods
            // first, while background, frame and common open at once.
            if (observer == PhotoEditorActionHoldr.BottomBarItem.Background) {
                DraftActivity.this.showBackgroundTool();
            } else if (observer == PhotoEditorActionHoldr.BottomBarItem.label) {
                DraftActivity.this.showLabelAd();
            } else if (observer == PhotoEditorActionHoldr.BottomBarItem.Frame) {
                DraftActivity.this.openFrameTool();
            } else if (observer == PhotoEditorActionHoldr.BottomBarItem.Sticker) {
                DraftActivity.this.showStickerAd();
            } else if (observer == PhotoEditorActionHoldr.BottomBarItem.Common) {
                DraftActivity.runCommonTool(DraftActivity.this);
            }
        }
    }

    public class HideLabelTask implements Runnable {
        @Override
        public void run() {
            // Any exception from the bottom bar is printed and swallowed.
            try {
                bottomBar.setItemSelected(PhotoEditorActionHoldr.BottomBarItem.label, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The type Frame select listener.
     */
    public class FrameSelectListener implements FramePanel.FrameSelectListener {

        @Override
        public void onFrameSelected(AssetSource iTemplateFrame) {
            // Null selections are ignored. The item must be an EffectResource, or the cast throws.
            // It is kept in selectedFrame for later reapplication, and its name is stored with the
            // "FrameUse_" prefix, so a frame named gold gives "FrameUse_gold".
            if (iTemplateFrame != null) {
                selectedFrame = (EffectResource) iTemplateFrame;
                photoView.setFrame(selectedFrame);
                setFrameName(DraftActivity.this, "FrameUse_" + iTemplateFrame.getName());
            }
        }
    }

    /**
     * The type Top bar listener.
     */
    public class TopBarListener implements EditorToolManager.OnTopBarClickListener {

        @Override
        public void onTopBarClicked(EditorToolManager.BarType barType) {
            // Share starts saveAndShare, and back shows the exit confirmation.
            if (barType == EditorToolManager.BarType.TOP_SHARE) {
                DraftActivity.runShare(DraftActivity.this);
            }
            if (barType == EditorToolManager.BarType.TOP_BACK) {
                DraftActivity.confirmExit(DraftActivity.this);
            }
        }
    }

    /**
     * The type Image save callback.
     */
    public class ImageSaveCallback implements EditorPhotoFiltVew.OnSaveListener {

        @Override
        public void onBitmapReady(Bitmap bitmap) {
            // A mutable copy goes into EditorState.previewBitmap because the bitmap itself is kept
            // as sourceBitmap and recycled once saving ends. The image is written as JPEG into the
            // app's pictures directory.
            EditorState.previewBitmap = bitmap.copy(bitmap.getConfig(), true);
            sourceBitmap = bitmap;
            ImageSaver.save(DraftActivity.this, bitmap, ImageDirectory.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, new SaveResultCallback());
        }

        /**
         * The type Save result callback.
         */
        public class SaveResultCallback implements SaveCallback {
            @Override
            public void onSaved(String filePath, final Uri newUri) {
                // Navigation happens only when a URI came back. With an interstitial loaded, the
                // viewer opens after the ad is dismissed or fails to show; otherwise it opens at
                // once. In every case the ad slot is emptied, a new save ad is requested and the
                // URI string goes in the "uri" extra.
                if (newUri != null) {
                    EditorState.imagePath = filePath;


                    if (AdManager.interstitialAd != null) {
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdManager.interstitialAd = null;
                                AdManager.loadSaveAd(DraftActivity.this);
                                Intent intent = new Intent(DraftActivity.this, EditorPhotoViewActivity.class);
                                intent.putExtra("uri", newUri.toString());
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdManager.interstitialAd = null;
                                AdManager.loadSaveAd(DraftActivity.this);
                                Intent intent = new Intent(DraftActivity.this, EditorPhotoViewActivity.class);
                                intent.putExtra("uri", newUri.toString());
                                startActivity(intent);
                            }
                        });
                        AdManager.interstitialAd.show(DraftActivity.this);
                    } else {
                        AdManager.loadSaveAd(DraftActivity.this);

                        Intent intent = new Intent(DraftActivity.this, EditorPhotoViewActivity.class);
                        intent.putExtra("uri", newUri.toString());
                        startActivity(intent);
                    }

                }

                // Cleanup runs right after the save result, without waiting for the ad. The
                // recycled bitmap no longer backs EditorState.previewBitmap, which is a separate
                // copy.
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                // ..Reset..
                sourceBitmap = null;
                saving = false;

                DraftActivity.refreshAfterSave(DraftActivity.this);
            }


            @Override
            public void onFailed(Exception e) {
                // On failure the bitmap is recycled, nothing is opened and only the progress
                // overlay is hidden.
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
                // ..Reset..
                sourceBitmap = null;
                saving = false;

                DraftActivity.refreshAfterSaveFailure(DraftActivity.this);

            }
        }
    }

    public class BackClickListener implements View.OnClickListener {
        /**
         * Instantiates a new Back button click listener.
         */
        public BackClickListener() {

        }

        @Override
        public void onClick(View v) {
            // Back in the navigation area asks for confirmation instead of finishing straight
            // away.
            DraftActivity.confirmExit(DraftActivity.this);
        }

    }


    /**
     * The type Background item listener.
     */
    public class BackgroundItemListener implements BackgroundPanel.BackgroundSelectListener {

        @Override
        public void onBackgroundSelected(AssetSource iBackgroundItem, int pos) {
            // Plain colors and gradients are applied directly. For a CacheBitmapLoader item, the
            // item must also be a CollageLayouts, or the cast throws. Its path, source and
            // category go into a new loader, but only the ASSERT or CACHE source and the TITLE or
            // SCALE category are copied, so other values keep the loader's defaults.
            if (iBackgroundItem instanceof ColorItem) {
                ColorItem colorBgItem = (ColorItem) iBackgroundItem;
                photoView.setBackgroundColor(colorBgItem.getColor());
            } else if (iBackgroundItem instanceof GradientItem) {
                GradientItem gradientBgItem = (GradientItem) iBackgroundItem;
                photoView.setViewGradientBackground(gradientBgItem.getGradientDrawable());
            } else if (iBackgroundItem instanceof CacheBitmapLoader) {
                CollageLayouts candiBg = (CollageLayouts) iBackgroundItem;
                CacheBitmapLoader loader = new CacheBitmapLoader();
                loader.setContext(DraftActivity.this);
                loader.setImagePath(candiBg.getImagePath());
                if (candiBg.getImageSource() == AssetSource.ItemSource.ASSERT)
                    loader.setImageSource(AssetSource.ItemSource.ASSERT);
                else if (candiBg.getImageSource() == AssetSource.ItemSource.CACHE)
                    loader.setImageSource(AssetSource.ItemSource.CACHE);
                if (candiBg.getCategory() == CollageLayouts.Category.TITLE)
                    loader.setCategory(CollageLayouts.Category.TITLE);
                else if (candiBg.getCategory() == CollageLayouts.Category.SCALE)
                    loader.setCategory(CollageLayouts.Category.SCALE);

                photoView.setBackgroundItem(1, loader);
            }

        }
    }

    public final void bindViews() {
        // Looks up views from the layout set in onCreate, caches them in the static fields, and
        // attaches the bottom bar, top bar and back listeners.
        rootLayout = findViewById(R.id.drft_rl);
        subFunLayout = findViewById(R.id.sub_fun);
        progressLayer = findViewById(R.id.fl_prog);

        highBarLayout = findViewById(R.id.highbarlayout);

        bottomBar = findViewById(R.id.editor_allact);

        bottomBar.setOnFreeBottomBarItemClickListener(new BottomBarListener());
        toolManager = findViewById(R.id.editor_tool);

        toolManager.setOnTemplateTopBarListener(new TopBarListener());
        backArea = findViewById(R.id.nav_bckfl);

        backArea.setOnClickListener(new BackClickListener());
        photoView = findViewById(R.id.editorPhotoFiltVew);
        photoView.setViewFreePhotoEditorBarOnClickListener(this);
        // The preview area is the screen height minus 240dp, by the full screen width.
        viewHeight = DensityUtil.dip2px(this, DensityUtil.getScreenHeightDp(this) - 240);
        viewWidth = DensityUtil.getScreenWidth(this);

        // The first canvas is a square sized to the shorter side. For example, 1080 wide and 1600
        // high gives 1080x1080, and previewScale starts at 1.
        if (viewHeight > (int) (viewWidth + 0.5f)) {
            FrameLayout.LayoutParams layoutParams_ = (FrameLayout.LayoutParams)
                    photoView.getLayoutParams();
            layoutParams_.width = viewWidth;
            layoutParams_.height = (int) (viewWidth + 0.5f);
            previewScale = 1.0f;
            canvasWidth = layoutParams_.width;
            canvasHeight = layoutParams_.height;
        } else {
            FrameLayout.LayoutParams layoutParams_ = (FrameLayout.LayoutParams)
                    photoView.getLayoutParams();
            layoutParams_.width = (int) (viewHeight + 0.5f);
            layoutParams_.height = viewHeight;
            previewScale = 1.0f;
            canvasWidth = layoutParams_.width;
            canvasHeight = layoutParams_.height;
        }
        // The default background is the entry eleven places from the end of the adapter, so the
        // adapter must hold at least eleven items.
        BackgroundListAdapter backgroundListAdapter = new BackgroundListAdapter(this, 2,
                null);
        photoView.setBackgroundItem(1, backgroundListAdapter.getItem(
                backgroundListAdapter.getCount() - 11));

        filterValueList = findViewById(R.id.act_fltrval);

        // Tapping empty space clears image and sticker selection, closes every tool panel and
        // shows the bottom bar again.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.deselectImages();
                DraftActivity.clearEditorOverlays();

                DraftActivity.bottomBar.setVisibility(View.VISIBLE);
                photoView.stickerLayer.deselectStickers();
                photoView.stickerLayer.invalidate();
            }
        });

        blendPanel = findViewById(R.id.fun_bln);
        blendList = findViewById(R.id.bln_lv);

        // blendCloseButton and blendCloseIcon are found by the same view ID.
        blendCloseButton = findViewById(R.id.cls_bln);

        blendList.setAdapter(effectAdapter);


        funPanel = findViewById(R.id.fun_skb);
        funSeekBar = findViewById(R.id.seekbar_fun);


        focusSeekBar = findViewById(R.id.seekbar_focus);
        focusSeekBar.setMax(400);

        shrpSeekBar = findViewById(R.id.seekbar_shrp);

        shrpPanel = findViewById(R.id.rel_shrp);
        focusPanel = findViewById(R.id.rel_focus);


        focusIcon = findViewById(R.id.fun_focusiv);

        skbIcon = findViewById(R.id.fun_skbiv);

        focusCloseIcon = findViewById(R.id.cls_focus);
        funCloseIcon = findViewById(R.id.fun_cls);

        shrpIcon = findViewById(R.id.fun_shriv);
        shrpCloseIcon = findViewById(R.id.cls_shrp);


        blendIcon = findViewById(R.id.fun_blniv);
        blendCloseIcon = findViewById(R.id.cls_bln);


        funSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fun slider applies its level on every progress change, while dragging too.
                photoView.setAdjustLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        focusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The focus slider needs an image selected in EditorPhotoFiltVew and works on that
                // image's current bitmap.
                photoView.setFocusLevel(EditorPhotoFiltVew.selectedImage.getBitmap(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        shrpSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                photoView.setSharpenLevel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Confirm buttons keep the edited bitmap, close buttons restore the previous one.
        focusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The slot in listBitmap that holds the same object as the selected image's bitmap
                // (compared by reference) is replaced with the preview bitmap. The selected
                // image's bitmap becomes confirmedBitmap, the state a later close restores. Then
                // all adjustment panels and the editor bar's tool panel are hidden.
                DraftActivity.sliderActive = false;
                for (int i = 0; i < listBitmap.size(); i++) {

                    if (listBitmap.get(i) == EditorPhotoFiltVew.selectedImage.getBitmap()) {
                        listBitmap.set(i, EditorPhotoFiltVew.previewBitmap);
                    }
                }
                EditorPhotoFiltVew.confirmedBitmap = EditorPhotoFiltVew.selectedImage.getBitmap();

                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);
                focusand:
                {
                    focusPanel.setVisibility(View.GONE);
                    shrpPanel.setVisibility(View.GONE);

                    PhotoEditorBar.toolPanel.setVisibility(View.GONE);
                }
            }
        });

        focusCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DraftActivity.sliderActive = false;

                // Puts back the last confirmed bitmap on the selected image and leaves listBitmap
                // unchanged, so changes made since the last confirm are dropped.
                EditorPhotoFiltVew.selectedImage.setBitmap(EditorPhotoFiltVew.confirmedBitmap);

                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);

                focusPanel.setVisibility(View.GONE);
                shrpPanel.setVisibility(View.GONE);
                PhotoEditorBar.toolPanel.setVisibility(View.GONE);


            }
        });


        skbIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same confirm sequence as the focus icon, for the fun slider.
                DraftActivity.sliderActive = false;
                for (int i = 0; i < listBitmap.size(); i++) {

                    if (listBitmap.get(i) == EditorPhotoFiltVew.selectedImage.getBitmap()) {
                        listBitmap.set(i, EditorPhotoFiltVew.previewBitmap);
                    }
                }
                EditorPhotoFiltVew.confirmedBitmap = EditorPhotoFiltVew.selectedImage.getBitmap();

                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);
                focusAnd:
                {
                    focusPanel.setVisibility(View.GONE);
                    shrpPanel.setVisibility(View.GONE);

                    PhotoEditorBar.toolPanel.setVisibility(View.GONE);
                }
            }
        });

        funCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restore sequence as the focus close icon.
                DraftActivity.sliderActive = false;
                EditorPhotoFiltVew.selectedImage.setBitmap(EditorPhotoFiltVew.confirmedBitmap);

                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);

                focusPanel.setVisibility(View.GONE);
                shrpPanel.setVisibility(View.GONE);
                PhotoEditorBar.toolPanel.setVisibility(View.GONE);


            }
        });


        shrpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same confirm sequence, for sharpening.
                DraftActivity.sliderActive = false;
                for (int i = 0; i < listBitmap.size(); i++) {

                    if (listBitmap.get(i) == EditorPhotoFiltVew.selectedImage.getBitmap()) {
                        listBitmap.set(i, EditorPhotoFiltVew.previewBitmap);
                    }
                }
                EditorPhotoFiltVew.confirmedBitmap = EditorPhotoFiltVew.selectedImage.getBitmap();

                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);
                focusAnd:
                {
                    focusPanel.setVisibility(View.GONE);
                    shrpPanel.setVisibility(View.GONE);


                    PhotoEditorBar.toolPanel.setVisibility(View.GONE);
                }
            }
        });

        shrpCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restore sequence, for sharpening.
                DraftActivity.sliderActive = false;
                EditorPhotoFiltVew.selectedImage.setBitmap(EditorPhotoFiltVew.confirmedBitmap);
                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);

                focusPanel.setVisibility(View.GONE);
                shrpPanel.setVisibility(View.GONE);
                PhotoEditorBar.toolPanel.setVisibility(View.GONE);


            }
        });


        blendIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same confirm sequence, for blending.
                DraftActivity.sliderActive = false;
                for (int i = 0; i < listBitmap.size(); i++) {

                    if (listBitmap.get(i) == EditorPhotoFiltVew.selectedImage.getBitmap()) {
                        listBitmap.set(i, EditorPhotoFiltVew.previewBitmap);
                    }
                }
                EditorPhotoFiltVew.confirmedBitmap = EditorPhotoFiltVew.selectedImage.getBitmap();

                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);
                focusAnd:
                {
                    focusPanel.setVisibility(View.GONE);
                    shrpPanel.setVisibility(View.GONE);


                    PhotoEditorBar.toolPanel.setVisibility(View.GONE);
                }
            }
        });


        blendCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same restore sequence, for blending.
                DraftActivity.sliderActive = false;
                EditorPhotoFiltVew.selectedImage.setBitmap(EditorPhotoFiltVew.confirmedBitmap);
                blendPanel.setVisibility(View.GONE);
                funPanel.setVisibility(View.GONE);

                focusPanel.setVisibility(View.GONE);
                shrpPanel.setVisibility(View.GONE);
                PhotoEditorBar.toolPanel.setVisibility(View.GONE);


            }
        });

    }


    @Override
    public void onEditorBarClosed() {

        // Works when no editor bar exists, as in onDestroy: the bottom bar is shown again and only
        // an existing bar is removed and released.
        bottomBar.setVisibility(View.VISIBLE);
        if (photoEditorView != null) {

            bottomBar.setVisibility(View.VISIBLE);
            subFunLayout.removeView(photoEditorView);
            photoEditorView.release();
            photoEditorView = null;
        }
    }

    @Override
    public void onPhotoClicked(Bitmap bitmap, Uri uri) {
        // Does nothing while an editor bar is already open, so a second tap on a photo leaves the
        // current bar in place. The bottom bar is hidden while it is shown.
        if (photoEditorView == null) {
            bottomBar.setVisibility(View.GONE);
            // Clear the panels without resetting the image margin.
            subFunLayout.removeAllViews();
            progressLayer.removeAllViews();
            highBarLayout.removeAllViews();
            sizeSeekBar = null;
            overlayView = null;
            if (shapeView != null) {
                shapeView.release();
                shapeView = null;
            }
            if (frameView != null) {
                frameView.release();
                frameView = null;
            }
            if (stickerView != null) {
                stickerView.release();
                stickerView = null;
            }
            if (backgroundView != null) {
                backgroundView.release();
                backgroundView = null;
            }
            if (commonView != null) {
                commonView = null;
            }
            if (photoEditorView != null) {
                photoEditorView.release();
                photoEditorView = null;
            }
            bottomBar.clearSelection();
            toolPanelOpen = false;
            backKeyHandler = null;

            photoEditorView = new PhotoEditorBar(this, bitmap);
            photoEditorView.setImageUri(uri);
            photoEditorView.setOnViewFreePhotoEditorBarListener(new PhotoEditorBar.EditorBarListener() {
                @Override
                public void onClose() {
                    // clearEditorOverlays already releases and nulls photoEditorView, so the
                    // following onEditorBarClosed only makes the bottom bar visible again.
                    DraftActivity.clearEditorOverlays();
                    DraftActivity.this.onEditorBarClosed();
                }

                @Override
                public void onResetHorizontal() {
                    // The two reset callbacks set the photo view's horizontal and vertical offsets
                    // back to zero.
                    photoView.setHorizontalOffset(0.0f);
                }

                @Override
                public void onResetVertical() {
                    photoView.setVerticalOffset(0.0f);
                }
            });
            // The bar defaults to full width and 120dp high, centered in its container.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoEditorView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(this, 120));
            }
            layoutParams.gravity = Gravity.CENTER;
            photoEditorView.setLayoutParams(layoutParams);
            subFunLayout.addView(photoEditorView);
            toolPanelOpen = true;
        }
    }

    /**
     * Show exit dialog.
     */
    public final void showExitDialog() {
        // The positive button only dismisses the dialog. The negative button dismisses it and
        // finishes the activity.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.com_back_title));
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.com_back_message))
                .setPositiveButton(getResources().getString(R.string.com_back_canel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.com_back_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Open common tool.
     */
    public final void openCommonTool() {
        // Goes through the toggle, so calling it while the common panel is shown closes the panel.
        toggleCommonPanel();
    }

    /**
     * Show gradient dialog.
     */
    public void showGradientDialog() {
        // The dialog and picker are built once, starting from two color resources, and reused.
        // Later calls reset the picker instead. OK applies the picked gradient as the photo view
        // background, and Cancel does nothing.
        if (colorDialog == null) {
            int[] gradientColors = new int[]{
                    getResources().getColor(R.color.editorgrd_9),
                    getResources().getColor(R.color.editorgrd_1)
            };
            gradientPicker = new GradientPickerView(DraftActivity.this, gradientColors);
            colorDialog = new AlertDialog.Builder(this)
                    .setTitle(null)
                    .setView(gradientPicker)
                    .setPositiveButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            photoView.setViewGradientBackground(gradientPicker.getGradientDrawable());

                        }
                    })
                    .setNegativeButton(R.string.txt_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .create();
        } else {
            gradientPicker.reset();
        }

        colorDialog.show();
    }

    /**
     * Open frame tool.
     */
    public void openFrameTool() {
        toggleFrameTool();
    }

    /**
     * Show background tool.
     */
    public void showBackgroundTool() {
        toggleBackgroundTool();
    }

    @Override
    public void onProcessEnd() {

        // Ends the progress overlay started in onProcestStart.
        hideProgress();
    }

    /**
     * Show label ad.
     */
    public void showLabelAd() {
        // AdManager.interstitialAd is one shared slot, also used by the sticker and save flows. A
        // loaded ad is shown first, and the label tool opens after it is dismissed or fails.
        // Either way the slot is emptied and a new label ad requested. Without an ad, a request is
        // made and the tool opens at once.
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AdManager.interstitialAd = null;
                    AdManager.loadLabelAd(DraftActivity.this);
                    runLabelTool(DraftActivity.this);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd = null;
                    AdManager.loadLabelAd(DraftActivity.this);
                    runLabelTool(DraftActivity.this);
                }
            });
            AdManager.interstitialAd.show(this);
        } else {
            AdManager.loadLabelAd(this);
            openLabelTool();
        }
    }

    /**
     * Show sticker ad.
     */
    public void showStickerAd() {
        // Same ad gate as the label tool, ending in the sticker panel.
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AdManager.interstitialAd = null;
                    AdManager.loadStickerAd(DraftActivity.this);
                    runStickerTool(DraftActivity.this);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd = null;
                    AdManager.loadStickerAd(DraftActivity.this);
                    runStickerTool(DraftActivity.this);
                }
            });
            AdManager.interstitialAd.show(this);
        } else {
            AdManager.loadStickerAd(DraftActivity.this);
            showStickerPanel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        // A sticker result is handled only with RESULT_OK and the matching request code. Both
        // pending flags reset on every result, and codes 256 or 257 set one of them for onResume,
        // which runs after this callback.
        if (resultCode == RESULT_OK && requestCode == pickRequestCode) {
            handleStickerResult(i);
        }
        pendingBackgroundResult = false;
        pendingStickerResult = false;
        if (resultCode == 256) {
            pendingStickerResult = true;
        }
        if (resultCode == 257) {
            pendingBackgroundResult = true;
        }
    }

    /**
     * Add the emoji sticker returned by the sticker picker.
     */
    public final void handleStickerResult(Intent i) {
        // Overlays are cleared before the extras are read. Both extras must be non-empty. Type 0
        // returns silently, 1 to 3 pick an emoji set, and any other number shows a failure toast.
        clearEditorOverlays();

        String stickerResName = i.getStringExtra("stickerResName");
        String type = i.getStringExtra("stickerType");

        if (stickerResName != null && stickerResName.length() > 0 && type != null && type.length() > 0) {
            try {
                EmojiValueData emojiValueData = null;

                // A non-numeric type throws here and ends in the catch block's failure toast, like
                // any other exception in this block.
                Integer iType = Integer.valueOf(type);

                EmojiDatabase.EmojiType emojiType;
                switch (iType) {
                    case 0:
                        return;
                    case 1:
                        emojiType = EmojiDatabase.EmojiType.EMOJI;
                        break;
                    case 2:
                        emojiType = EmojiDatabase.EmojiType.HEART;
                        break;
                    case 3:
                        emojiType = EmojiDatabase.EmojiType.CUTE;
                        break;
                    default:
                        Toast.makeText(this, "EmojiValueData Add faile !", Toast.LENGTH_LONG).show();

                        return;
                }
                emojiValueData = new EmojiDatabase(this).getEmojiData(emojiType);
                if (emojiValueData != null) {
                    emojiValueData.setContext(this);
                    emojiValueData.load();

                    // The named sticker's bitmap goes onto the photo view when loaded. Its failure
                    // callback only shows a toast.
                    emojiValueData.getSticker(stickerResName).loadBitmap(this, new CollageLayouts.LoadCallback() {
                        @Override
                        public void onLoaded(final Bitmap bitmap) {
                            photoView.addSticker(bitmap);
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(DraftActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                        }
                    });
                }

            } catch (Exception ex) {
                Toast.makeText(this, "EmojiValueData Add faile !", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // requestWindowFeature must come before setContentView, and bindViews needs the content
        // view in place.
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.draft_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        // The launching intent must carry a "uris" string list. Each entry is parsed into a Uri in
        // the same order.
        List<String> listSource = intent.getStringArrayListExtra("uris");
        listUri = new ArrayList<>();
        for (int jj = 0; jj < listSource.size(); jj++) {
            listUri.add(Uri.parse(listSource.get(jj)));
        }
        bindViews();
        // With a navigation bar the layout keeps its default margins. adjustLayoutMargins runs
        // only without one.
        if (ViewUtil.hasNavigationBar(this)) {
            try {
                Class.forName("android.os.AsyncTask");
            } catch (Throwable t) {
            }

        } else {
            adjustLayoutMargins();
        }


        // The decode size depends on how many URIs were passed. For example, four images on a
        // device that is not low-end decode at 600. The loader reports back through
        // onBitmapsLoaded.
        int srcSize = maxCropSize;
        srcSize = computeCropSize(srcSize, listUri.size());
        photoView.setCropSize(srcSize);
        BitmapListLoader.load(this, listUri, srcSize, DraftActivity.this);


    }

    @Override
    public void onDestroy() {
        // Closes the editor bar, clears and recycles the photo view's content, then recycles the
        // saved bitmap and each loaded bitmap, skipping null or recycled ones. The shared list is
        // emptied and nulled, and the static panels are cleared last, before super.
        onEditorBarClosed();

        if (photoView != null) {
            photoView
                    .clearViews();
            photoView.recycleBitmaps();
            photoView.release();

        }
        if (sourceBitmap != null) {
            if (!sourceBitmap.isRecycled()) sourceBitmap.recycle();
            sourceBitmap = null;
        }

        if (listBitmap != null) {

            for (int ia = 0; ia < listBitmap.size(); ia++) {
                if (listBitmap.get(ia) != null && !listBitmap.get(ia).isRecycled())
                    listBitmap.get(ia).recycle();
            }
            listBitmap.clear();
            listBitmap = null;
        }

        DeviceUtil.setContext(null);
        clearEditorOverlays();

        super.onDestroy();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A registered BackPressHandler gets the key first and can consume it. Otherwise an open
        // panel is closed, and with none open the exit dialog appears. The method returns false on
        // every path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BackPressHandler has highest priority.
            if (backKeyHandler != null && backKeyHandler.onKeyDown(keyCode, event)) {
                return false;
            }
            if (toolPanelOpen) {
                clearEditorOverlays();
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                showExitDialog();
            }

        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
        // Applies the chosen frame again and refreshes the view, then consumes at most one pending
        // flag of each kind set in onActivityResult.
        if (selectedFrame != null) photoView.setFrame(selectedFrame);
        photoView.refresh();

        if (pendingStickerResult) {
            clearEditorOverlays();

            showStickerAd();
            pendingStickerResult = false;
        }

        if (pendingBackgroundResult) {
            clearEditorOverlays();

            showBackgroundTool();
            pendingBackgroundResult = false;
        }

    }


    public class StickerChooseListener implements StickerPanel.StickerChooseListener {
        @Override
        public void onStickerChosen(AssetSource iAssetSource) {
            // The chosen item must be a CollageLayouts, or the cast throws. Its bitmap is loaded
            // asynchronously through StickerLoadCallback.
            CollageLayouts candiSticker = (CollageLayouts) iAssetSource;
            candiSticker.loadBitmap(DraftActivity.this, new StickerLoadCallback());
        }

        @Override
        public void onClose() {
            // Closing releases and detaches the panel, then clears the static reference.
            if (getStickerView() != null) {
                getStickerView().release();
                getHighBarLayout().removeView(getStickerView());
            }
            setStickerView(null);
        }


        public class StickerLoadCallback implements CollageLayouts.LoadCallback {
            @Override
            public void onLoaded(final Bitmap bitmap) {

                // With 18 stickers already placed, a toast is shown and the panel stays open.
                // Otherwise the sticker is added and the panel is released and removed.
                if (photoView.getStickerCount() >= 18) {
                    Toast.makeText(DraftActivity.this, DraftActivity.this.getResources().getString(R.string.max_sticker_toast), Toast.LENGTH_LONG).show();
                    return;
                }

                photoView.addSticker(bitmap);
                if (getStickerView() != null) {
                    getStickerView().release();
                    getHighBarLayout().removeView(getStickerView());
                }
                setStickerView(null);
            }

            @Override
            public void onFailed() {
                // A load failure shows a toast and closes the panel the same way a success does.
                Toast.makeText(DraftActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                if (getStickerView() != null) {
                    getStickerView().release();
                    getHighBarLayout().removeView(getStickerView());
                }
                setStickerView(null);
            }
        }
    }

    /**
     * Save and share.
     */
    public final void saveAndShare() {
        // Clears the tool panels, recycles any bitmap left from an earlier save, and asks the
        // photo view to render with the "middle" alignment value. ImageSaveCallback receives the
        // result.
        clearEditorOverlays();

        if (frameName != null && frameName != PermisionActivity.defaultName) {
            Map<String, String> map = new HashMap<>();
            map.put("FrameUse", frameName);
        }

        if (templateName != null && templateName != PermisionActivity.defaultName) {
            Map<String, String> map = new HashMap<>();
            map.put("TemplateUse", templateName);

        }

        int margin = ViewUtil.getAlignValue("middle");
        if (sourceBitmap != null) {
            if (!sourceBitmap.isRecycled()) sourceBitmap.recycle();
            sourceBitmap = null;
        }
        photoView.saveImage(margin,
                new ImageSaveCallback());
    }

    /**
     * Reset the photo view background to white.
     */
    public final void setWhiteBackground() {
        photoView.setBackgroundColor(Color.WHITE);
    }

    public class FontAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per font path. Each cell shows the word "Font" at 25sp in its own typeface,
            // which is loaded from assets each time the cell is built.
            return fontPaths.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View contentView = li.inflate(R.layout.editor_text, null);
            TextView allfount = contentView.findViewById(R.id.fnt_tv);
            allfount.setText("Font");
            allfount.setTextSize(25);
            Typeface typeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);

            allfount.setTypeface(typeface);

            allfount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a font updates the preview and stores its index in
                    // EditorState.fontIndex, which the next button reads when rendering.
                    textPreview.setTypeface(typeface);
                    EditorState.fontIndex = position;
                }
            });
            return contentView;
        }
    }

    public class BackgroundAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per textBgRes entry. Tapping stores that entry's resource ID in
            // selectedTextBg, or 0 for the first cell.
            return textBgRes.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View contentView = li.inflate(R.layout.helper_bglayout, null);
            ImageView allfount = contentView.findViewById(R.id.font_iv);
            allfount.setImageResource(textBgRes[position]);
            allfount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        selectedTextBg = 0;
                    } else {
                        selectedTextBg = textBgRes[position];
                    }

                }
            });


            return contentView;
        }
    }


    public void showTextDialog() {
        // Builds a full-screen text dialog.
        textDialog = new AlertDialog.Builder(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();

        View view = getLayoutInflater().inflate(R.layout.editor_textfrag, null);
        textDialog.setView(view);

        // The dialog's views can only be looked up after the first show.
        textDialog.show();
        RelativeLayout relativeLayout = (RelativeLayout) textDialog
                .findViewById(R.id.fun_fnt_relative);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);

        // The editing area is set to half the screen height and the full screen width, and the
        // dialog is shown again afterwards.
        relativeLayout.getLayoutParams().height = displaymetrics.heightPixels / 2;
        relativeLayout.getLayoutParams().width = displaymetrics.widthPixels;

        textDialog.show();

        textPreview = textDialog.findViewById(R.id.fun_fnttv);
        textColorIcon = textDialog.findViewById(R.id.fun_fntcol_iv);

        fontIcon = textDialog.findViewById(R.id.fun_fntiv);
        fontGrid = textDialog.findViewById(R.id.fun_fnt_grid);
        textBgGrid = textDialog.findViewById(R.id.fun_fntbg_grid);
        textInput = textDialog.findViewById(R.id.fun_fntet);
        textInput.setHintTextColor(Color.WHITE);
        // The preview starts in the stored font and text color. The text field and background grid
        // are visible and the font grid hidden.
        textPreview.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[EditorState.fontIndex]));
        final LinearLayout textInputLayout = textDialog.findViewById(R.id.fun_fntet_ll);
        textInputLayout.setVisibility(View.VISIBLE);
        fontGrid.setVisibility(View.GONE);
        textPreview = textDialog.findViewById(R.id.fun_fnttv);
        textPreview.setHintTextColor(Color.WHITE);
        nextIcon = textDialog.findViewById(R.id.nav_nxtiv);
        textBackIcon = textDialog.findViewById(R.id.nav_bckiv);
        keyboardIcon = textDialog.findViewById(R.id.funiv_fnt);
        fontGrid = textDialog.findViewById(R.id.fun_fnt_grid);
        textBgGrid = textDialog.findViewById(R.id.fun_fntbg_grid);
        textBgGrid.setVisibility(View.VISIBLE);
        textPreview.setTextColor(EditorState.textColor);

        FontAdapter fontAdapter = new FontAdapter();
        BackgroundAdapter bgAdapter = new BackgroundAdapter();
        fontGrid.setAdapter(fontAdapter);
        textBgGrid.setAdapter(bgAdapter);
        // Hides the soft keyboard and swaps the input and background grid for the font grid.
        keyboardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);


                textBgGrid.setVisibility(View.GONE);
                textInputLayout.setVisibility(View.GONE);
                fontGrid.setVisibility(View.VISIBLE);
            }
        });

        nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-empty text is rendered in the stored font and color. Without a background it
                // uses text size 800; with one it uses size 300 over the decoded drawable. The
                // result is added as a sticker, and the dialog closes whether or not text was
                // entered.
                Typeface typeface = Typeface.createFromAsset(getAssets(), fontPaths[EditorState.fontIndex]);
                if (textPreview.getText().toString().length() > 0) {
                    Bitmap b;
                    if (selectedTextBg == 0) {
                        b = renderText(textPreview.getText().toString(), 800, EditorState.textColor, typeface);
                    } else {
                        Bitmap renderBitmap = BitmapFactory.decodeResource(getResources(), selectedTextBg);
                        b = renderTextOnBitmap(textPreview.getText().toString(), 300, EditorState.textColor, typeface, renderBitmap);
                    }

                    photoView.addSticker(b);
                }
                if (textPreview.getText().toString().length() > 0) {
                    textDialog.dismiss();

                } else {
                    textDialog.dismiss();
                }
            }
        });

        textBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialog.dismiss();
            }
        });
        textColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTextColorPicker(DraftActivity.this);
            }
        });

        // Copies the whole input into the preview after every edit, so the preview always holds
        // the text that will be rendered.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                textPreview.setText(textInput.getText().toString());
            }
        });


        // Switches back from the font grid to the text field and background grid.
        fontIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontGrid.setVisibility(View.GONE);
                textInputLayout.setVisibility(View.VISIBLE);
                textBgGrid.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rebuilds the blurred background from the first loaded image, cropped square and scaled to
     * 300x300. Integer division makes the radius progress/10: 0 to 9 give 0, the default 20 gives
     * 2 and the maximum 400 gives 40. An empty or null list leaves the background unchanged.
     */
    public final void applyBlurEffect(int intensity) {
        if (listBitmap != null && listBitmap.size() > 0) {
            Bitmap renderBitmap = scaleBitmap(cropToSquare(listBitmap.get(0)), 300, 300);
            BlurProcessor myFastBlur = new BlurProcessor(renderBitmap);

            myFastBlur.blur(intensity / 10);
            if (myFastBlur.getBitmap() != null && !myFastBlur.getBitmap().isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), myFastBlur.getBitmap());
                drawable.setDither(true);
                photoView.setBlurBackground(drawable, myFastBlur.getBitmap());
            }
        }
    }

    /**
     * Always hides the photo shadow first, then sets every sticker's shadow to the given value and
     * redraws the sticker layer.
     */
    public void setStickerShadows(boolean isEn) {
        photoView.setShowShadow(false);
        List<StickerItem> stickers = photoView.stickerLayer.getStickers();
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).getSticker().setShadowEnabled(isEn);
        }
        photoView.stickerLayer.invalidate();
    }

    /**
     * Changing the selection does nothing until Done is pressed. Done stores the color in
     * EditorState.textColor, which new renders and the next dialog use, and recolors the preview
     * text and hint.
     */
    public final void showColorPicker() {
        ColorDialogBuilder.with(this)
                .setTitle("Choose color") // title for dialog
                .setInitialColor(EditorState.textColor)
                .setWheelType(ColorWheelView.WheelType.FLOWER)
                .setDensity(12)
                .setOnColorSelectedListener(new ColorSelectListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("Done", new ColorConfirmListener() { // click OK to finish choosing colors
                    @Override
                    public void onConfirm(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        EditorState.textColor = selectedColor;


                        textPreview.setTextColor(selectedColor);
                        textPreview.setTextColor(selectedColor);
                        textPreview.setHintTextColor(selectedColor);

                        // Lists each non-null color as uppercase hex in a toast. For example,
                        // opaque red (-65536) appears as #FFFF0000. No toast appears when every
                        // entry is null.
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                            if (sb != null)
                                Toast.makeText(getApplicationContext(), sb.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .build() // build dialog
                .show(); // show dialog
    }

    /**
     * The bitmap fits the text plus 100 pixels. The text is drawn at x 0 with its baseline at the
     * ascent height, so all the padding falls on the right and bottom. For example, a measured
     * width of 1200.3 gives (int)(1300.8)=1300 pixels.
     */
    public Bitmap renderText(String src, float size, int color, Typeface typeFace) {
        Paint textureText = new Paint();
        textureText.setTextSize(size);
        textureText.setColor(color);
        textureText.setTypeface(typeFace);
        textureText.setTextAlign(Paint.Align.LEFT);

        float baseline = -textureText.ascent();
        int width = (int) (textureText.measureText(src) + 100.5f);
        int height = (int) (baseline + textureText.descent() + 100.5f);

        Bitmap textureImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas cTexture = new Canvas(textureImage);
        cTexture.drawText(src, 0, baseline, textureText);
        return textureImage;
    }

    public Bitmap renderTextOnBitmap(String src, float size, int color, Typeface typeFace, Bitmap bg) {
        // Two spaces on each side widen the measured text, so the background shows around the
        // words.
        src = "  " + src + "  ";

        Paint textureText = new Paint();
        textureText.setTextSize(size);
        textureText.setColor(color);
        textureText.setTypeface(typeFace);
        textureText.setTextAlign(Paint.Align.LEFT);

        float baseline = -textureText.ascent();
        int width = (int) (textureText.measureText(src) + 100.5f);
        int height = (int) (baseline + textureText.descent() + 100.5f);

        Bitmap textureImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas cTexture = new Canvas(textureImage);
        // The background is stretched to the exact output size on both axes. It is drawn with the
        // text paint, so the alpha of the text color also applies to the background.
        bg = scaleBitmap(bg, width, height);
        cTexture.drawBitmap(bg,
                0, 0,
                textureText);
        cTexture.drawText(src, 0, baseline, textureText);
        return textureImage;
    }

}
