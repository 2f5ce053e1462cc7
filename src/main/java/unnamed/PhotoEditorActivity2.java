/*
 * Drives a photo collage editor screen. Image URIs from the launching intent are decoded by
 * BitmapLoader at a size from getCanvasDimension and laid into the first collage template, and
 * then the template panel opens. Bar clicks reach panel openers that share subFunLayout. Each
 * opener first calls resetPanels, which releases and nulls every static panel field, and tapping
 * the same item again closes its panel. Per-photo tools snapshot EditorVwTmFrm.sourceBitmap into
 * tempBitmap; confirm icons write back into photoBitmaps and close icons restore sourceBitmap.
 * Saving draws photoFrame into a bitmap, writes a JPEG, may show an interstitial ad and opens the
 * viewer.
 */
package unnamed;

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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.editor.dragtextview.DrawingView;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoAllActionldr;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoFilValueList;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoFontVwe;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;
import com.solsanex.photomoviemaker.video.sticker.EditorToolManager;
import com.solsanex.photomoviemaker.video.sticker.EditorVwTmFrm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements three callbacks. CommonPanel clicks arrive in onCommonClicked, EditorVwTmFrm asks it
 * to show or remove a panel through showPanel and removePanel, and TemplatePanel reports a chosen
 * layout to onTemplateChanged. Most view and panel references are static, so they are shared by
 * every instance of this class and stay set until resetPanels or onDestroy clears them.
 */
public class PhotoEditorActivity2 extends BaseActivity implements CommonPanel.CommonClickListener, EditorVwTmFrm.PanelCallback , TemplatePanel.TemplateChangeListener{

    /**
     * Top bar, bound in bindViews and given a ToolTopListener, whose share item starts saveImage.
     */
    public EditorToolManager toolManager;

    public FrameLayout mainLayout;
    /**
     * Shown while a photo is being edited and hidden again by the minimize button, together with
     * toolsLayout.
     */
    public static RelativeLayout swapLayout;
    public static LinearLayout toolsLayout;
    public ImageView filterButton, rotateButton, flipButton, minimizeButton, contrastButton,backButton,overlayButton,blurButton,sharpenButton;
    public LinearLayout swapLayoutBar;
    public LinearLayout swapContainer;
    /**
     * Each of these four layouts hosts one tool slider or list. After each edit button in
     * bindViews runs, at most one of them is VISIBLE.
     */
    public static RelativeLayout blurLayout,skewLayout,focusLayout,sharpenLayout;
    public static HorizontalListView blurList;
    /**
     * focusIcon, skewIcon, sharpenIcon and blurNavIcon commit a tool's result. closeFocusView,
     * closeFunView, closeShrpView and closeBlurView put sourceBitmap back instead. See their
     * listeners near the end of bindViews.
     */
    public static ImageView focusIcon,skewIcon,closeFocusView,closeFunView,sharpenIcon,closeShrpView,blurNavIcon,closeBlurView;
    public ImageView blurCloseView;
    /**
     * funSeekBar feeds applyIntensity, focusSeekBar (max 400) feeds applyEffect, and
     * sharpenSeekBar feeds applySharpness, each on every progress change.
     */
    public static SeekBar funSeekBar,focusSeekBar,sharpenSeekBar;

    /**
     * Request code that onActivityResult routes to addStickerFromIntent. 12345 is the separate
     * code used for the gallery photo picker.
     */
    public int requestCode = 291;
    /**
     * Bottom action bar. Each panel opener sets its item highlight, and resetPanels clears it.
     */
    public static EditorPhotoAllActionldr actionBar;
    /**
     * Single container for the open panel. resetPanels empties it, so normally one panel is
     * attached at a time. The gradient panel is the exception: it is added on top of the common
     * panel.
     */
    public static RelativeLayout subFunLayout;
    /**
     * The view captured by saveImage; its width and height at save time become the saved image's
     * size.
     */
    public static View photoFrame;
    /**
     * Holds the shadow seek bar and the preview overlay; resetPanels removes all of its children.
     */
    public static FrameLayout progressContainer;
    /**
     * Collage view that owns the photo slots, stickers, frame, background and shadow. It is
     * assigned in bindViews, which must run before anything calls it.
     */
    public static EditorVwTmFrm editorView;
    public ImageView navBackView,navNextView;
    public View navBackLayout;
    public AlertDialog textDialog;
    public TextView instructionText,textPreview;
    public ImageView colorIconView,fontIconView,fontButton;
    public GridView fontGrid;
    public EditText textInput;
    /**
     * Last frame picked in the frame panel. It is reapplied in onResume and, resized to the new
     * canvas, after each aspect change in setScaleRatio.
     */
    public static EffectResource selectedFrame;
    public static CommonPanel commonPanel;
    /**
     * Decoded photos in slot order, as handed over by TemplateLoadListener and later edited per
     * slot by the tool icons.
     */
    public static List<Bitmap> photoBitmaps;
    /**
     * Mutable copies made when loading finishes. The back button restores from here, and a photo
     * picked through the swap container replaces its slot here too.
     */
    public static List<Bitmap> originalBitmaps;
    /**
     * Source of collage layouts for the current photo count. It is created in bindViews when more
     * than one URI was passed, and in TemplateLoadListener for a single photo.
     */
    public EditorLayoutPages templateAdapter;


    /**
     * Drawable drawn behind rendered text; 0 means plain text, which the next icon in
     * showFontDialog checks to choose the drawing method.
     */
    public int textBgResId = 0;
    /**
     * Set by onActivityResult from result codes 256 and 257, and consumed once by onResume.
     */
    public boolean exchangeRequested,cameraRequested;
    public GridView bgGrid;
    /**
     * Backgrounds offered in the text dialog. Index 0 is treated as no background by
     * BackgroundGridAdapter rather than as a drawable to apply.
     */
    public int bgResIds[] = {R.drawable.nothng3,R.drawable.fnt_holdr,R.drawable.fnt_holdr,R.drawable.fnt_holdr,R.drawable.fnt_holdr,
    R.drawable.fnt_holdr,R.drawable.fnt_holdr,R.drawable.fnt_holdr,R.drawable.fnt_holdr,R.drawable.fnt_holdr,R.drawable.fnt_holdr};

    /**
     * Filter thumbnails shown in blurList. Each id except the first is also the resource passed to
     * applyIndexedFilter when its cell is tapped.
     */
    public static final  Integer[] thumbnailIds = {
            R.drawable.edtrthm18,R.drawable.edtrthm52,R.drawable.edtrthm33,R.drawable.edtrthm33,R.drawable.edtrthm35,R.drawable.edtrthm43,R.drawable.edtrthm07,
            R.drawable.edtrthm27,R.drawable.edtrthm21,R.drawable.edtrthm16,R.drawable.edtrthm17,
            R.drawable.edtrthm45,R.drawable.edtrthm28,R.drawable.edtrthm08,R.drawable.edtrthm01,
            R.drawable.edtrthm12,R.drawable.edtrthm15,R.drawable.edtrthm50,R.drawable.edtrthm24,R.drawable.edtrthm30,
            R.drawable.edtrthm54,R.drawable.edtrthm48,R.drawable.edtrthm23,R.drawable.edtrthm36,R.drawable.edtrthm26,
            R.drawable.edtrthm47,R.drawable.edtrthm42
    };

    public static int currentActionPanel = 0;
    public static int lastAction = 0;
    /**
     * True while a bar panel is open. onKeyDown uses it to decide between closing panels and
     * showing the exit dialog, and resetPanels sets it false.
     */
    public static boolean panelOpen;

    /**
     * Set true by the edit buttons that show a tool, and false by minimize and by every confirm or
     * close icon.
     */
    public static boolean inEditMode=false;
    public static boolean colorClicked=false;

    /**
     * Released and nulled by resetPanels.
     */
    public static OverlayView overlayPanel;
    public boolean shadowEnabled = false;
    /**
     * Feeds blurList with one inflated cell per entry of thumbnailIds. A tap sets colorClicked and
     * applies that thumbnail as a filter to the selected photo. Position 0 applies
     * R.drawable.nthng instead of its own thumbnail.
     */
    public BaseAdapter blurAdapter= new BaseAdapter() {
        @Override
        public int getCount() {
            return thumbnailIds.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final  int i, View view, ViewGroup viewGroup) {
            final View rv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pvsmulty_editoract, null);
            ImageView mi = rv.findViewById(R.id.editor_effect_iv);
            mi.setImageResource(thumbnailIds[i]);
            rv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        colorClicked=true;
                    if (i==0) {
                        editorView.applyIndexedFilter(R.drawable.nthng);
                    }else {
                        editorView.applyIndexedFilter(thumbnailIds[i]);
                    }
                }
            });

            return rv;
        }
    };
    /**
     * Recycled and nulled by both resetPanels and onDestroy, with an isRecycled check first.
     */
    public static Bitmap cachedBitmap;

    /**
     * Offered the back key in onKeyDown after fontView; resetPanels nulls it.
     */
    public static BackPressHandler filterPanel;
    public static AdjustPanel adjustPanel;
    public EditorPhotoFontVwe fontView;
    public static TemplatePanel templatePanel;
    public static TextOverlay effectPanel;
    public static FramePanel framePanel;
    public static StickerPanel stickerPanel;
    public static BackgroundPanel backgroundPanel;
    public static GradientPanel gradientPanel;
    /**
     * Most recent capture from saveImage; recycled on save failure and in onDestroy.
     */
    public Bitmap lastBitmap;
    public List<Uri> selectedUris;
    /**
     * Pixel length derived from screen height in bindViews. setScaleRatio compares it with
     * screenWidth times the ratio to choose whether width or height is capped.
     */
    public int photoWidth;
    /**
     * canvasWidth and canvasHeight are the editor view's current layout size and are passed to
     * every applyCollage call, so they must be updated whenever that size changes.
     */
    public int canvasWidth;
    public int canvasHeight;
    public int screenWidth;
    public int currentIndex;
    /**
     * Canvas height divided by width. setScaleRatio cycles it through 1, 4/3 and 3/4.
     */
    public float scaleRatio;
    /**
     * Duration in ms of the slide-up animation every panel opener uses.
     */
    public int animDuration;
    public boolean busy;
    public BannerType bannerType;
    public static DrawingView previewOverlay;
    /**
     * Bottom margin in dp applied to subFunLayout by most panel openers; applyTopAdLayout raises
     * it to 80.
     */
    public int bottomMargin;
    public int topOffset;
    /**
     * Runs the delayed frame and rotation reapply that setScaleRatio posts.
     */
    public Handler handler;
    public SeekBar shadowSeekBar;
    public int spacing;
    /**
     * Asset paths indexed by EditorState.fontIndex and by FontGridAdapter positions; any index
     * used must stay below the 12 entries.
     */
    public String[] fontPaths = {"font/a1.ttf","font/a2.ttf","font/a3.ttf","font/a4.ttf"
            ,"font/a5.ttf","font/a6.ttf","font/a7.ttf","font/a8.ttf","font/a9.ttf","font/a10.ttf","font/a11.ttf","font/a12.ttf"};
    /**
     * Passed as the base to getCanvasDimension in onCreate.
     */
    public int maxSize = 960;
    public int lastIndex;
    /**
     * Last shadow strength, used to seed the shadow seek bar each time onCommonClicked builds it.
     */
    public int shadowValue;
    /**
     * Overwritten with "FrameUse_" plus the item name when a frame is picked; templateKey gets
     * "template_" plus the name on a template pick.
     */
    public String selectedFont = PermisionActivity.placeholderText;
    public String templateKey = PermisionActivity.placeholderText;

    /**
     * Sets defaults. panelOpen and selectedFrame are static, so creating a new instance also
     * clears them for any other live instance.
     */
    public PhotoEditorActivity2() {
        panelOpen = false;
        currentIndex = 0;
        lastBitmap = null;
        selectedFrame = null;
        canvasHeight = 0;
        scaleRatio = 1.0f;
        animDuration = 300;
        busy = false;
        bannerType = BannerType.TopAD;
        bottomMargin = 50;
        topOffset = 0;
        handler = new Handler();
        spacing = 20;
        lastIndex = 0;
        shadowValue = 10;
    }

    @Override
    public void onCommonClicked(int flag) {
        try {
            if (shadowSeekBar != null) {
                shadowSeekBar.destroyDrawingCache();
                progressContainer.removeView(shadowSeekBar);
                shadowSeekBar = null;
            }
            if (previewOverlay != null) {
                previewOverlay.destroyDrawingCache();
                progressContainer.removeView(previewOverlay);
                previewOverlay = null;
            }
            if (flag == 0) {
                resetShadow();
            }
            if (flag == 1) {
                // Cycles square to 4:3 to 3:4 and back: from 1.0, three taps give 4/3, then 3/4,
                // then 1.0. The equality test holds because the stored value comes from the same
                // 4.0f / 3.0f expression.
                if (scaleRatio == 1.0f) {
                    setScaleRatio(4.0f / 3.0f);
                } else if (scaleRatio == 4.0f / 3.0f) {
                    setScaleRatio(3.0f / 4.0f);
                } else {
                    setScaleRatio(1.0f);
                }
            } else if (flag == 3) {
                openGradientPanel();
            } else if (flag == 4) {
                shadowEnabled = true;
                // The bar was nulled at the top of this method, so a new one is built on every
                // flag 4, seeded with the last shadowValue. Its range is 0 to 25, and each change
                // goes straight to editorView.
                if (shadowSeekBar == null) {
                    shadowSeekBar = new SeekBar(this);
                    shadowSeekBar.setMax(25);
                    shadowSeekBar.setProgress(shadowValue);
                    shadowSeekBar.setThumb(getResources().getDrawable(R.drawable.sekkbrthb));
                    shadowSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.sekkbr));
                    shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                            shadowValue = i;
                            editorView.setShadowValue(shadowValue);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shadowSeekBar.getLayoutParams();
                // A freshly built SeekBar has no layout params yet, so full-width, wrap-content
                // params are made here.
                if (lp == null) {
                    lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                // The indexOfChild check keeps the bar from being added to progressContainer
                // twice.
                if (progressContainer.indexOfChild(shadowSeekBar) < 0) {
                    progressContainer.addView(shadowSeekBar, lp);
                }
                editorView.setShadow(shadowEnabled);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void removePanel(RelativeLayout layout) {
        subFunLayout.removeView(layout);
    }

    @Override
    public void showPanel(RelativeLayout layout) {
        try {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 60.0f));
            }
            lp.gravity = Gravity.CENTER;
            layout.setLayoutParams(lp);
            resetPanels();
            subFunLayout.addView(layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
            // Lifts the panel slot by bottomMargin dp, 50 unless applyTopAdLayout raised it.
            layoutParams.bottomMargin = DensityUtil.dpToPx(this, bottomMargin);
        } catch (Exception e) {
        }
    }

    public enum BannerType {
        TopAD, BottomAD, NoAD;

        private BannerType() {
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of the given size by calling draw on a canvas
     * over it. Bitmap.createBitmap throws on a zero or negative size, so the view must already be
     * laid out.
     */
    public static Bitmap captureView(View photoFrame, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photoFrame.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Clears sticker selection first, so no sticker is captured in its selected state. The capture
     * is kept in both lastBitmap and EditorState.previewBitmap, then written as JPEG through
     * ImageSaver.
     */
    public final void saveImage() {
        editorView.stickerView.deselectAll();
        editorView.stickerView.invalidate();

        EditorUtil.track("middle");
        lastBitmap = captureView(photoFrame, photoFrame.getWidth(), photoFrame.getHeight());
        EditorState.previewBitmap = lastBitmap;
        ImageSaver.save(this, lastBitmap, ImageDirectory.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, new SaveCallback() {
            @Override
            public void onSaved(String newFilePath, Uri uri) {
                if (uri != null) {
                    EditorState.imagePath = newFilePath;
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The ad reference is dropped and a reload requested before
                                // leaving, so the next save or panel step looks for a new ad.
                                AdManager.interstitialAd=null;
                                AdManager.reloadAfterSave(PhotoEditorActivity2.this);
                                Toast.makeText(PhotoEditorActivity2.this, "Photo saved Sucessfully", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(PhotoEditorActivity2.this, EditorPhotoViewActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AdManager.interstitialAd=null;
                                AdManager.reloadAfterSave(PhotoEditorActivity2.this);
                                Toast.makeText(PhotoEditorActivity2.this, "Photo saved Sucessfully", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(PhotoEditorActivity2.this, EditorPhotoViewActivity.class);
                                startActivity(intent);
                            }
                        });
                        AdManager.interstitialAd.show(PhotoEditorActivity2.this);
                    } else {
                        AdManager.reloadAfterSave(PhotoEditorActivity2.this);
                        Toast.makeText(PhotoEditorActivity2.this, "Photo saved Sucessfully", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(PhotoEditorActivity2.this, EditorPhotoViewActivity.class);
                        startActivity(intent);
                    }
                }
                hideProgress();
            }

            @Override
            public void onFailed(Exception exception) {
                // lastBitmap is the same object stored in EditorState.previewBitmap, so recycling it
                // here also leaves that reference pointing at a recycled bitmap.
                if ((lastBitmap != null) && (!lastBitmap.isRecycled())) {
                    lastBitmap.recycle();
                }
                lastBitmap = null;
                busy = false;
                hideProgress();
            }
        });
    }

    /**
     * Opens the background panel directly. It is used by the bottom bar and by onResume after
     * result code 257.
     */
    public void openBackgroundPanelFromAd() {

        openBackgroundPanel();

    }

    /**
     * Opens the template panel directly; used by the bottom bar and when photos finish loading.
     */
    public void openTemplatePanelFromAd() {

        openTemplatePanel();

    }

    /**
     * Tears down every panel: clears editor selection through onTapped, empties both containers,
     * and releases and nulls each static panel that has a release method, just nulling the rest.
     * Openers rely on it nulling these fields; that is how a second tap on an item closes its
     * panel and the next tap reopens it. Afterwards panelOpen is false.
     */
    public void resetPanels() {
        editorView.onTapped();
        subFunLayout.removeAllViews();
        progressContainer.removeAllViews();
        previewOverlay = null;
        if (adjustPanel != null) {
            adjustPanel = null;
        }
        if (templatePanel != null) {
            // TemplatePanel.release is wrapped so that any Throwable from it does not stop the
            // remaining cleanup.
            try{
                templatePanel.release();
                templatePanel = null;
            }catch (Throwable tb){
            }
        }
        if (effectPanel != null) {
            effectPanel.release();
            effectPanel = null;
        }
        if (framePanel != null) {
            framePanel.release();
            framePanel = null;
        }
        if (stickerPanel != null) {
            stickerPanel.release();
            stickerPanel = null;
        }
        if (backgroundPanel != null) {
            backgroundPanel.release();
            backgroundPanel = null;
        }
        if (commonPanel != null) {
            commonPanel = null;
        }
        if (overlayPanel != null) {
            overlayPanel.release();
            overlayPanel = null;
        }
        if (gradientPanel != null) {
            gradientPanel = null;
        }
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        cachedBitmap = null;
        // Clears the highlight of every action bar item, whichever panel was open.
        actionBar.clearSelection();
        panelOpen = false;
        filterPanel = null;

    }

    /**
     * Turns the shadow off and resets the editor background to white, as CommonPanel flag 0.
     */
    public final void resetShadow() {
        shadowEnabled = false;
        editorView.setShadow(false);
        editorView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Layout for a top banner: reserves 110 dp above and 120 dp below the photo frame, lifts the
     * panel slot 50 dp and the progress area 110 dp, and shows the spac container with a 50 dp top
     * margin. onCreate calls it only when getBannerType is TopAD.
     */
    public void adjustBottomMargins() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoFrame.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = DensityUtil.dpToPx(this, 120.0f);
            layoutParams.topMargin = DensityUtil.dpToPx(this, 110.0f);
        }
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.findViewById(R.id.sub_fun).getLayoutParams();
        if (layoutParams2 != null) {
            layoutParams2.bottomMargin = DensityUtil.dpToPx(this, 50.0f);
        }
        View viewFlProg = this.findViewById(R.id.fl_prog);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) viewFlProg.getLayoutParams();
        if (layoutParams3 != null) {
            layoutParams3.bottomMargin = DensityUtil.dpToPx(this, 110.0f);
        }
        viewFlProg.setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) this.findViewById(R.id.editor_allact).getLayoutParams();
        if (layoutParams4 != null) {
            layoutParams4.bottomMargin = DensityUtil.dpToPx(this, 0.0f);
        }
        View viewSpac = this.findViewById(R.id.spac);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) viewSpac.getLayoutParams();
        if (layoutParams5 != null) {
            layoutParams5.topMargin = DensityUtil.dpToPx(this, 50.0f);
        }
        viewSpac.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a full-screen dialog whose text area is half the screen high. Typing updates
     * textPreview, the font grid sets EditorState.fontIndex, the background grid sets textBgResId,
     * and the next icon renders the preview text into a bitmap that becomes a sticker. Views are
     * looked up after show, because an AlertDialog creates its content then.
     */
    public void showFontDialog() {
        textDialog = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
        textDialog.setView(this.getLayoutInflater().inflate(R.layout.editor_textfrag, null));
        textDialog.show();
        View relativeFont = (RelativeLayout) textDialog.findViewById(R.id.fun_fnt_relative);

        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(displaymetrics);
        // Half the display height in pixels; on a 2400-pixel-tall display the text area is 1200
        // pixels high.
        int userheight = displaymetrics.heightPixels/2;

        relativeFont.getLayoutParams().height = userheight;
        relativeFont.getLayoutParams().width =  displaymetrics.widthPixels;

        textDialog.show();

        textPreview = textDialog.findViewById(R.id.fun_fnttv);
        colorIconView = textDialog.findViewById(R.id.fun_fntcol_iv);
        fontIconView = textDialog.findViewById(R.id.fun_fntiv);
        fontGrid = textDialog.findViewById(R.id.fun_fnt_grid);
        bgGrid=textDialog.findViewById(R.id.fun_fntbg_grid);
        textInput = textDialog.findViewById(R.id.fun_fntet);
        textInput.setHintTextColor(Color.WHITE);

        // Starts with the font picked last time, since EditorState.fontIndex is static and
        // outlives the dialog.
        textPreview.setTypeface(Typeface.createFromAsset(getAssets(),fontPaths[EditorState.fontIndex]));
                // Opens in edit mode: the text field and background grid show, and the font grid
                // hides.
                final LinearLayout fontEditLayout = textDialog.findViewById(R.id.fun_fntet_ll);
                fontEditLayout.setVisibility(View.VISIBLE);
                fontGrid.setVisibility(View.GONE);
                textPreview =textDialog.findViewById(R.id.fun_fnttv);
                textPreview.setHintTextColor(Color.WHITE);
                navNextView = textDialog.findViewById(R.id.nav_nxtiv);
                navBackView = textDialog.findViewById(R.id.nav_bckiv);
                fontButton = textDialog.findViewById(R.id.funiv_fnt);
                fontGrid = textDialog.findViewById(R.id.fun_fnt_grid);
                bgGrid =textDialog.findViewById(R.id.fun_fntbg_grid);
        bgGrid.setVisibility(View.VISIBLE);
                textPreview.setTextColor(EditorState.textColor);
                FontGridAdapter fontGridAdapter = new FontGridAdapter();
        BackgroundGridAdapter bgGridAdapter = new BackgroundGridAdapter();

        fontGrid.setAdapter(fontGridAdapter);
        bgGrid.setAdapter(bgGridAdapter);


        // Switches to the font grid, hiding the soft keyboard first so it does not cover the grid.
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                bgGrid.setVisibility(View.GONE);
                fontEditLayout.setVisibility(View.GONE);
                fontGrid.setVisibility(View.VISIBLE);
            }
        });
        // Adds nothing when the preview is empty. Without a background the text is drawn at 400 px
        // on a transparent bitmap. With one it is drawn at 300 px over the background drawable
        // stretched to the text's bounds. The dialog is dismissed in both cases.
        navNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface customTypeface = Typeface.createFromAsset(getAssets(), fontPaths[EditorState.fontIndex]);
                if (textPreview.getText().toString().length()>0){
                    Bitmap b = null;
                    if (textBgResId ==0){
                        b = (drawTextBitmap(textPreview.getText().toString(),400f,EditorState.textColor,customTypeface));
                    }else {
                        // Decoded fresh on each tap, because drawTextOverBitmap passes it to
                        // scaleBitmap, which recycles its input.
                        Bitmap bgb = BitmapFactory.decodeResource(getResources(), textBgResId);

                        b = (drawTextOverBitmap(textPreview.getText().toString(),300f,EditorState.textColor,customTypeface ,bgb));
                    }

                editorView.addStickerFromBitmap(b);
                }

                if (textPreview.getText().toString().length()>0){
                    textDialog.dismiss();
                }else {
                    textDialog.dismiss();
                }
            }
        });
        navBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialog.dismiss();
            }
        });
        colorIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             showColorPicker();
            }
        });
        // Mirrors the field into textPreview after each edit; the preview, not the field, is what
        // the next icon renders.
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
        // Returns from the font grid to text editing with the background grid.
        fontIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontGrid.setVisibility(View.GONE);
                fontEditLayout.setVisibility(View.VISIBLE);
                bgGrid.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Opens a colour wheel seeded with EditorState.textColor. Only Done has an effect: it stores
     * the colour globally and applies it to the preview's text and hint. It also lists every
     * non-null returned colour as upper-case hex in a toast, so red 0xFFFF0000 appears as
     * #FFFF0000.
     */
    public final void showColorPicker() {
        ColorDialogBuilder.with(PhotoEditorActivity2.this)
                .setTitle("Choose color")
                .setInitialColor(EditorState.textColor)
                .setWheelType(ColorWheelView.WheelType.FLOWER)
                .setDensity(12)
                .setOnColorSelectedListener(new ColorSelectListener() {
                    @Override
                    public void onColorSelected(int i) {

                    }
                })
                .setPositiveButton("Done", new ColorConfirmListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        EditorState.textColor=selectedColor;
                        textPreview.setTextColor(selectedColor);
                        textPreview.setTextColor(selectedColor);
                        textPreview.setHintTextColor(selectedColor);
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
                .build()
                .show();
    }

    /**
     * Sizes a bitmap to the text plus a 100 px margin on each axis (the extra 0.5 rounds the
     * float) and draws the text at x 0 on its baseline, so the margin lies right of and below the
     * text. With ascent -370 and descent 95, the baseline is 370 and the height is (int)(95 + 370
     * + 100.5) = 565.
     */
    public Bitmap drawTextBitmap(final String text, final float textSize, int textColor, Typeface textTypeface) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(textTypeface);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent();
        int width = (int) (paint.measureText(text) + 100.5f);
        int height = (int) (paint.descent() + baseline + 100.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Same sizing as drawTextBitmap, but the background is first stretched to exactly that size
     * and the text drawn over it. bgBitmap is recycled by scaleBitmap, so callers must not use it
     * afterwards.
     */
    public Bitmap drawTextOverBitmap(final String text, final float textSize, int textColor, Typeface textTypeface, Bitmap bgBitmap) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(textTypeface);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent();
        int width = (int) (paint.measureText(text) + 100.5f);
        int height = (int) (paint.descent() + baseline + 100.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        canvas.drawBitmap(scaleBitmap(bgBitmap,width,height), 0, 0, paint);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Toggles the adjust panel. On open it seeds the sliders from editorView's outer width, inner
     * width, corner radius and rotation. Rotation is shifted by 15 so that the slider value 15
     * means no rotation: a rotation of -3 shows as 12. Changes go to AdjustChangeListener, which
     * undoes that shift.
     */
    public final void openAdjustPanel() {
        if (adjustPanel != null) {
            resetPanels();
            actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Adjust, false);
            return;
        }
        resetPanels();
        panelOpen = true;
        actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Adjust, true);
        adjustPanel = new AdjustPanel(this);
        try {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adjustPanel.getLayoutParams();
            int panelHeight = DensityUtil.dpToPx(this, 80.0f);
            if (lp == null) {
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
            }
            adjustPanel.setLayoutParams(lp);
            // Slides the panel up from its own height below its final place over animDuration, 300
            // ms by default.
            TranslateAnimation animationUp = new TranslateAnimation(0, 0, panelHeight, 0);
            animationUp.setDuration(animDuration);
            subFunLayout.addView(adjustPanel);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dpToPx(this, bottomMargin);
            adjustPanel.setOuterValue((int) editorView.getOuterWidth());
            adjustPanel.setInnerValue((int) editorView.getInnerWidth());
            adjustPanel.setCornerValue((int) editorView.getRadius());
            adjustPanel.setRotationValue((editorView.getRotaitonDegree() + 15));
            adjustPanel.listener = new AdjustChangeListener();
            adjustPanel.startAnimation(animationUp);
        }catch (Exception e){

        }
    }

    /**
     * Applies the first layout for the current photo count to editorView at the current canvas
     * size, then hands it the photos. When no layout exists or no photo loaded, the view is left
     * unchanged.
     */
    public final void loadTemplateFrames() {
        if (templateAdapter == null) {
            templateAdapter = new EditorLayoutPages(this, photoBitmaps.size());
        }
        EditorLayout templateItem = templateAdapter.getItem(0);
        if(templateItem==null){
            Map<String, Object> exinfo = new HashMap<>();
            exinfo.put("TemplateResIsNull", "TemplateResIsNull_" + photoBitmaps.size());
        }
        if (templateItem != null && photoBitmaps.size()>0) {
            // imageCount and the layout are set before the bitmaps, so the view knows its slots
            // when setBitmapList and setPictures fill them.
            editorView.imageCount = photoBitmaps.size();
            editorView.applyCollage(templateItem, canvasHeight, canvasWidth);
            editorView.setBitmapList(photoBitmaps);
            editorView.setPictures(photoBitmaps,true);
        }
    }

    /**
     * Toggles the frame panel. A picked frame is kept in the static selectedFrame so onResume and
     * setScaleRatio can apply it again.
     */
    public final void openFramePanel() {
        if (framePanel != null) {
            resetPanels();
            actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Frame, false);
            return;
        }
        resetPanels();
        actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Frame, true);
        panelOpen = true;
        framePanel = new FramePanel(this, null);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) framePanel.getLayoutParams();
        int panelHeight = DensityUtil.dpToPx(this, 70.0f);
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        }
        framePanel.setLayoutParams(lp);
        TranslateAnimation animationUp = new TranslateAnimation(0, 0, panelHeight, 0);
        animationUp.setDuration(animDuration);
        subFunLayout.addView(framePanel);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dpToPx(this, bottomMargin);
        framePanel.setOnTemplateFrameSeletorListener(new FramePanel.FrameSelectListener() {
            @Override
            public void onFrameSelected(AssetSource item) {
                editorView.onTapped();
                if (item != null) {
                    selectedFrame = (EffectResource) item;
                    editorView.setCurrentRes(selectedFrame);
                    selectedFont = "FrameUse_" + item.getName();
                }
            }
        });
        framePanel.startAnimation(animationUp);
    }

    /**
     * Layout used when getBannerType is NoAD, which it always is in this class. The photo frame
     * sits 120 dp above the bottom, the panel slot 50 dp, the progress area 110 dp, and the action
     * bar is flush. The spac container is made INVISIBLE, so it still takes its space.
     */
    public void adjustSpacingForNoAd() {
        try {
            FrameLayout.LayoutParams photoLp = (FrameLayout.LayoutParams) photoFrame.getLayoutParams();
            if (photoLp != null) {
                photoLp.bottomMargin = DensityUtil.dpToPx(this, 120.0f);
            }

            RelativeLayout.LayoutParams funLp = (RelativeLayout.LayoutParams) this.findViewById(R.id.sub_fun).getLayoutParams();
            if (funLp != null) {
                funLp.bottomMargin = DensityUtil.dpToPx(this, 50.0f);
            }

            View progFl = this.findViewById(R.id.fl_prog);
            RelativeLayout.LayoutParams progLp = (RelativeLayout.LayoutParams) progFl.getLayoutParams();
            if (progLp != null) {
                progLp.bottomMargin = DensityUtil.dpToPx(this, 110.0f);
            }
            progFl.setLayoutParams(progLp);

            RelativeLayout.LayoutParams toolsLp = (RelativeLayout.LayoutParams) this.findViewById(R.id.editor_allact).getLayoutParams();
            if (toolsLp != null) {
                toolsLp.bottomMargin = DensityUtil.dpToPx(this, 0f);
            }

            View spac = this.findViewById(R.id.spac);
            spac.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the text dialog after clearing other panels. Unlike the other openers it does not set
     * panelOpen. The label item is highlighted, then cleared by a runnable posted 500 ms later.
     */
    public final void openTextPanel() {

        resetPanels();
        actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.label, true);
        if (fontView != null) {
            showFontDialog();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.label, false);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        },500);
    }

    /**
     * Unlike the other openers it has no toggle: each call rebuilds the panel. Its height comes
     * from DensityUtil.getPanelHeight, and subFunLayout's bottom margin is set to 0. The panel is
     * closed from StickerListener.
     */
    public final void openStickerPanel() {

        try{
            resetPanels();
            actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Sticker, true);
            panelOpen = true;
            stickerPanel = new StickerPanel(this, null);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) stickerPanel.getLayoutParams();
            int panelHeight = DensityUtil.getPanelHeight(this);
            if (lp == null) {
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
            }
            stickerPanel.setLayoutParams(lp);
            TranslateAnimation animationUp = new TranslateAnimation(0, 0, panelHeight, 0);
            animationUp.setDuration(animDuration);
            subFunLayout.addView(stickerPanel);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dpToPx(this, 0f);
            stickerPanel.setOnStickerChooseListener(new StickerListener());
        }catch (Exception e){

        }

    }

    /**
     * Toggles the background panel. It keeps the panel's own layout params, slides it up from 120
     * dp, and hands choices to BackgroundChangeListener.
     */
    public final void openBackgroundPanel() {
        if (backgroundPanel != null) {
            resetPanels();
            actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Background, false);
            return;
        }
       try{
           resetPanels();
           actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Background, true);
           panelOpen = true;
           backgroundPanel = new BackgroundPanel(this, null);
           int panelHeight = DensityUtil.dpToPx(this, 120.0f);
           TranslateAnimation animationUp = new TranslateAnimation(0, 0, panelHeight, 0);
           animationUp.setDuration(animDuration);
           RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
           layoutParams.bottomMargin = DensityUtil.dpToPx(this, bottomMargin);
           subFunLayout.addView(backgroundPanel);
           backgroundPanel.setOnNewBgItemClickListener(new BackgroundChangeListener());
           backgroundPanel.startAnimation(animationUp);
       }catch (Exception e){

       }

    }

    /**
     * Toggles the template panel, backed by templateAdapter; picks arrive in onTemplateChanged.
     * TemplateLoadListener also opens it once, when the photos finish loading.
     */
    public final void openTemplatePanel() {
        if (templatePanel != null) {
            resetPanels();
            actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Template, false);
            return;
        }
        resetPanels();
        panelOpen = true;
        actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Template, true);
        templatePanel = new TemplatePanel(this, null);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) templatePanel.getLayoutParams();
        int panelHeight = DensityUtil.dpToPx(this, 70.0f);
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelHeight);
        }
        templatePanel.setLayoutParams(lp);
        TranslateAnimation animationUp = new TranslateAnimation(0, 0, panelHeight, 0);
        animationUp.setDuration(animDuration);
        subFunLayout.addView(templatePanel);
        try {
            RelativeLayout.LayoutParams funLayoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
            funLayoutParams.bottomMargin = DensityUtil.dpToPx(this, bottomMargin);
            templatePanel.setManager(templateAdapter);
            templatePanel.setOnTemplateChangedListener(this);
            templatePanel.startAnimation(animationUp);
        }catch (Exception e){

        }

    }

    /**
     * Resizes editorView to the given height-to-width ratio. If photoWidth exceeds the height that
     * full screen width would need, the width is the screen width; otherwise the height is
     * photoWidth and the width is derived. With screenWidth 1080 and photoWidth 1200, ratio 3/4
     * gives 1080 by 810, and ratio 4/3 gives 900 by 1200.
     */
    public void setScaleRatio(float ratio) {
        try {
            scaleRatio = ratio;
            if (photoWidth > (int) (screenWidth * ratio + 0.5f)) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) editorView.getLayoutParams();
                lp.width = screenWidth;
                lp.height = (int) (screenWidth * scaleRatio + 0.5f);
                canvasWidth = lp.width;
                canvasHeight = lp.height;
            } else {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) editorView.getLayoutParams();
                lp.width = (int) (photoWidth / scaleRatio + 0.5f);
                lp.height = photoWidth;
                canvasWidth = lp.width;
                canvasHeight = photoWidth;
            }
            // The collage is laid out again at the new size and the current rotation reapplied.
            editorView.applyCollage(null, canvasHeight, canvasWidth);
            editorView.setRotationDegree(editorView.getRotaitonDegree());
            // Posted 10 ms later, so it runs after this call and the new layout params are already
            // in place when the frame is sized to canvasWidth and canvasHeight.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (selectedFrame != null) {
                        editorView.setCurrentResSized(selectedFrame, canvasWidth, canvasHeight);
                    }
                    editorView.setRotationDegree(editorView.getRotaitonDegree());
                }
            }, 10L);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTemplateChanged(Bitmap bitmap, AssetSource item) {
        editorView.onTapped();
        EditorLayout newTempltate = (EditorLayout) item;
        templateKey = "template_" + item.getName();
        editorView.applyCollage(newTempltate, canvasHeight, canvasWidth);
        editorView.setRotationDegree(0);
        editorView.setShadow(shadowEnabled);
    }

    /**
     * Toggles the common panel and registers this activity as its click listener. The slide-in and
     * margin are applied only when the panel is not already a child of subFunLayout.
     */
    public final void openCommonPanel() {
        if (commonPanel != null) {
            resetPanels();
            commonPanel = null;
            return;
        }
        resetPanels();
        if (commonPanel == null) {
            commonPanel = new CommonPanel(this);
            commonPanel.setOnCommonClickedListener(this);
        }
        panelOpen = true;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) commonPanel.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        if (subFunLayout.indexOfChild(commonPanel) < 0) {
            TranslateAnimation animationUp = new TranslateAnimation(0, 0, DensityUtil.dpToPx(this, 70.0f), 0);
            animationUp.setDuration(animDuration);
            subFunLayout.addView(commonPanel, lp);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dpToPx(this, bottomMargin);
            commonPanel.startAnimation(animationUp);
        }
        actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Common, true);
    }

    /**
     * Adds the gradient panel once, on top of whatever is in subFunLayout, and sets the slot's
     * bottom margin to 0. onClose removes it and restores bottomMargin. A call while the panel is
     * up does nothing.
     */
    public void openGradientPanel() {
        try {
            if (gradientPanel == null) {
                gradientPanel = new GradientPanel(this, null);
                gradientPanel.setOnGradientBgChangedListener(new GradientPanel.OnGradientBgChangedListener() {
                    @Override
                    public void onClose() {
                        if (gradientPanel != null) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtil.dpToPx(PhotoEditorActivity2.this, bottomMargin);
                            subFunLayout.removeView(gradientPanel);
                            subFunLayout.removeView(gradientPanel);
                            gradientPanel = null;
                        }
                    }

                    @Override
                    public void onGradientSelected(AssetSource item) {
                        editorView.onTapped();
                        // Gradient picks are applied straight to the editor background.
                        editorView.setViewGradientBackground(((GradientItem) item).getGradientDrawable());
                    }
                });
                DensityUtil.dpToPx(this, 120.0f);
                subFunLayout.addView(gradientPanel);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunLayout.getLayoutParams();
                layoutParams.bottomMargin = 0;
            }
        } catch (Exception e) {
        }
    }

    public void openFramePanelFromAd() {
        openFramePanel();
    }

    /**
     * Returns null here, so applyHiddenActions leaves every action bar item visible.
     */
    public List<EditorPhotoAllActionldr.ActionItem> getHiddenActions() {
        return null;
    }


    /**
     * Returns false here, so applyTopAdLayout never changes the layout in this class.
     */
    public boolean isTopAdEnabled() {
        return false;
    }

    /**
     * NoAD here is what makes onCreate use adjustSpacingForNoAd and makes bindViews reserve 175 dp
     * rather than 225.
     */
    public BannerType getBannerType() {
        return BannerType.NoAD;
    }

    /**
     * Returns false without touching the container.
     */
    public boolean setupBottomBanner(LinearLayout container) {
        return false;
    }

    public void onAdjustClicked() {
        openAdjustPanel();
    }


    /**
     * Picks the target decode size from the photo count. The base argument is replaced in every
     * branch, so only imageCount and the device class decide the result. Devices not reported as
     * low end get the larger value: 3 photos give 700 there and 500 otherwise. Counts outside 1 to
     * 9 give 612.
     */
    public int getCanvasDimension(int base, int imageCount) {
        boolean portrait = !DeviceInfo.isLowEndDevice();
        switch (imageCount) {
            case 1:
                base = portrait ? 960 : 800;
                break;
            case 2:
                base = portrait ? 800 : 600;
                break;
            case 3:
                base = portrait ? 700 : 500;
                break;
            case 4:
                base = portrait ? 600 : 400;
                break;
            case 5:
                base = portrait ? 520 : 340;
                break;
            case 6:
                base = portrait ? 460 : 300;
                break;
            case 7:
                base = portrait ? 450 : 300;
                break;
            case 8:
                base = portrait ? 430 : 280;
                break;
            case 9:
                base = portrait ? 400 : 260;
                break;
            default:
                base = 612;
                break;
        }
        return base;
    }

    /**
     * Stretches bm to newWidth by newHeight with independent x and y factors, then recycles bm.
     * Scaling 200 by 100 to 400 by 300 uses factors 2.0 and 3.0.
     */
    public Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float sx = ((float) newWidth) / width;
        float sy = ((float) newHeight / height);
        Matrix m = new Matrix();
        m.postScale(sx, sy);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, m, false);
        bm.recycle();
        return resizedBitmap;
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                addStickerFromIntent(data);
            }
        }
        // Both flags are cleared on every result, so only the latest result's code counts.
        cameraRequested = false;
        exchangeRequested = false;

        if (resultCode == 256) {
            exchangeRequested = true;
        }
        if (resultCode == 257) {
            cameraRequested = true;
        }

        if (resultCode == RESULT_OK && requestCode == 12345) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                // Finds the slot by identity with the editor's selected bitmap and stores the new
                // photo in both lists. The back button then restores this photo, not the one it
                // replaced.
                for (int i = 0; i < photoBitmaps.size(); i++) {
                    if (photoBitmaps.get(i) == editorView.getSelBitmap()) {
                        photoBitmaps.set(i, bitmap);
                        originalBitmaps.set(i,bitmap);
                    }
                }
                EditorVwTmFrm.sourceBitmap=editorView.getSelBitmap();
                // The selected view's bitmap is cleared first, then reset to the new photo and
                // redrawn.
                EditorVwTmFrm.selectedView.setImageBitmapWithStatKeep(null);
                EditorVwTmFrm.selectedView.resetImageBitmap(bitmap, false);
                EditorVwTmFrm.selectedView.invalidate();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The positive button keeps the user here and the negative one finishes the activity; the
     * labels come from string resources.
     */
    public final void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.com_back_title));
        alertDialogBuilder.setMessage(getResources().getString(R.string.com_back_message));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.com_back_canel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.com_back_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog exitDialog = alertDialogBuilder.create();
        exitDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fontView != null && fontView.handleBack()) {
                return false;
            }
            if (filterPanel != null && filterPanel.onKeyDown(keyCode, event)) {
                return false;
            }
            if (panelOpen) {
                resetPanels();
            } else {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pvsmulty);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The "uris" string-list extra is required; each entry is parsed into a Uri, keeping its
        // order.
        ArrayList<String> items = getIntent().getStringArrayListExtra("uris");
        selectedUris = new ArrayList<Uri>();
        for (int i=0;i<items.size();i++){
            selectedUris.add(Uri.parse(items.get(i)));
        }


        List<Typeface> list = new LinkedList<>();
        FontProvider aManager = new FontProvider();
        int fontCount = aManager.getCount();
        for (int i = 0; i < fontCount; i++) {
            list.add(aManager.getFont(i).getTypeface(this));
        }
        EditorPhotoFontVwe.setTfList(list);

        bindViews();
        // The spac container is emptied so no earlier content stays in it.
        LinearLayout adLayout = findViewById(R.id.spac);
        adLayout.removeAllViews();

        // Target size from getCanvasDimension; four photos on a device not reported as low end
        // give 600.
        BitmapLoader.load(PhotoEditorActivity2.this,selectedUris,getCanvasDimension(maxSize, selectedUris.size()),new TemplateLoadListener());


        fontView = findViewById(R.id.editor_fntvw);
        // Connects the font view's text view to the editor's sticker canvas and registers it as an
        // editor listener, so text stickers and the collage share one surface.
        fontView.getShowTextView().setStickerCanvasView(editorView.getSfcView_faces());
        editorView.addListener(fontView.getShowTextView());

        // With the NoAD default only the no-ad spacing applies. The TopAD path would also call
        // setupBottomBanner with the emptied spac container.
        if (getBannerType() == BannerType.NoAD) {
            adjustSpacingForNoAd();
        } else if (getBannerType() == BannerType.TopAD) {
            adjustBottomMargins();
            setupBottomBanner(adLayout);
        }

        applyHiddenActions();
        applyTopAdLayout();

    }

    /**
     * Hides action bar items only when getHiddenActions returns a list, which it does not in this
     * class.
     */
    public final void applyHiddenActions() {
        List<EditorPhotoAllActionldr.ActionItem> hiddenActions = getHiddenActions();
        if (hiddenActions != null) {
            actionBar.setUnShowItems(hiddenActions);

        }
    }

    /**
     * Raises the top and action bars to 80 dp, moves the progress area and spac container to
     * match, and sets bottomMargin to 80 for panels opened later. Runs only when isTopAdEnabled
     * and the banner is TopAD, which this class never reports.
     */
    public final void applyTopAdLayout() {
        try {
            if (isTopAdEnabled() && getBannerType() == BannerType.TopAD) {
                int adHeight = 80;
                RelativeLayout.LayoutParams toolManagerLp = (RelativeLayout.LayoutParams) toolManager.getLayoutParams();
                toolManagerLp.height = DensityUtil.dpToPx(this, adHeight);
                toolManager.applyAdLayout();
                RelativeLayout.LayoutParams actionLp = (RelativeLayout.LayoutParams) actionBar.getLayoutParams();
                actionLp.height = DensityUtil.dpToPx(this, adHeight);
                actionBar.applyAdLayout();
                RelativeLayout.LayoutParams progLp = (RelativeLayout.LayoutParams) progressContainer.getLayoutParams();
                // 80 + 55 = 135 dp above the bottom.
                progLp.bottomMargin = DensityUtil.dpToPx(this, adHeight + 55);
                RelativeLayout.LayoutParams spacLp = (RelativeLayout.LayoutParams) this.findViewById(R.id.spac).getLayoutParams();
                spacLp.topMargin = DensityUtil.dpToPx(this, adHeight);
                spacLp.height = DensityUtil.dpToPx(this, adHeight + 20);
                bottomMargin = adHeight;

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        if (editorView != null) {
            editorView.clearListeners();
            editorView.releaseAll();
            if (editorView.bitmapList != null) {
                for (int i = 0; i < editorView.bitmapList.size(); i++) {
                    Bitmap mBitmap = editorView.bitmapList.get(i);
                    if (null != mBitmap && !mBitmap.isRecycled()) {
                        mBitmap.recycle();
                    }
                }
            }
        }
        if (lastBitmap != null) {
            if (!lastBitmap.isRecycled()) {
                lastBitmap.recycle();
            }
            lastBitmap = null;
        }
        if (photoBitmaps != null){
            for (int i = 0; i< photoBitmaps.size(); i++){
                if (null != photoBitmaps.get(i) && !photoBitmaps.get(i).isRecycled()) {
                    photoBitmaps.get(i).recycle();
                }
            }
            // The static list is cleared and nulled, so a later instance starts without the
            // recycled bitmaps.
            photoBitmaps.clear();
            photoBitmaps = null;
        }
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        cachedBitmap = null;

        resetPanels();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (selectedFrame!=null) {
                editorView.setCurrentRes(selectedFrame);
            }
            editorView.applyBackgroundDrawable();

            // Rotation is only reapplied once photos and a layout exist.
            if (photoBitmaps != null && templateAdapter != null && editorView != null) {
                editorView.setRotationDegree(editorView.getRotaitonDegree());
            }
            if (exchangeRequested) {
                resetPanels();
                showStickerAdPanel();
                exchangeRequested = false;

            }
            if (cameraRequested) {
                resetPanels();
                openBackgroundPanelFromAd();
                cameraRequested = false;

            }
        } catch (Exception e) {

        }


    }

    /**
     * Looks up views, wires the edit tool buttons and sizes editorView. Most edit buttons share
     * one prologue: select the current slot, snapshot sourceBitmap into tempBitmap, commit
     * whichever tool layout is showing by clicking its confirm icon, and close the filter panel.
     * The layouts are then set so at most one is visible.
     */
    public final void bindViews() {
        mainLayout = findViewById(R.id.editor_mn);

        subFunLayout = findViewById(R.id.sub_fun);
        progressContainer = findViewById(R.id.fl_prog);

        // With a single URI the adapter is built later, in TemplateLoadListener, once the photo's
        // width and height are known.
        if (selectedUris.size() > 1) {
            templateAdapter = new EditorLayoutPages(this, selectedUris.size());
        }
        actionBar = findViewById(R.id.editor_allact);

        toolsLayout=findViewById(R.id.editor_ll);
        swapLayout=findViewById(R.id.rel_swp);

        filterButton=findViewById(R.id.filt_efct);
        rotateButton=findViewById(R.id.arw_round);
        flipButton=findViewById(R.id.fliper);
        minimizeButton=findViewById(R.id.mnmze);
        contrastButton =findViewById(R.id.fun_cnt);
        overlayButton=findViewById(R.id.fun_ovrl);
       backButton=findViewById(R.id.back_iv);
       swapContainer=findViewById(R.id.ll_swp);
       swapLayoutBar=findViewById(R.id.swpll);
       blurButton=findViewById(R.id.fun_blr);
       sharpenButton=findViewById(R.id.fun_shrp);
       blurLayout=findViewById(R.id.fun_bln);
       blurList=findViewById(R.id.bln_lv);
       blurCloseView=findViewById(R.id.cls_bln);
       blurList.setAdapter(blurAdapter);
       skewLayout=findViewById(R.id.fun_skb);
       funSeekBar=findViewById(R.id.seekbar_fun);
       focusSeekBar=findViewById(R.id.seekbar_focus);
       // The focus slider runs 0 to 400, and its value goes to applyEffect with the selected
       // bitmap.
       focusSeekBar.setMax(400);
       sharpenSeekBar=findViewById(R.id.seekbar_shrp);
       sharpenLayout=findViewById(R.id.rel_shrp);
       focusLayout=findViewById(R.id.rel_focus);
       focusIcon=findViewById(R.id.fun_focusiv);
       skewIcon=findViewById(R.id.fun_skbiv);
       closeFocusView=findViewById(R.id.cls_focus);
       closeFunView=findViewById(R.id.fun_cls);
       sharpenIcon=findViewById(R.id.fun_shriv);
       closeShrpView=findViewById(R.id.cls_shrp);
        blurNavIcon=findViewById(R.id.fun_blniv);
        closeBlurView=findViewById(R.id.cls_bln);

        // Tapping outside the collage deselects stickers and leaves edit mode through the minimize
        // button.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.stickerView.deselectAll();
                editorView.stickerView.invalidate();
                minimizeButton.performClick();
            }
        });
        // Selects the slot and leaves edit mode, then takes a fresh mutable copy of sourceBitmap
        // as tempBitmap before deselecting.
        swapLayoutBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                minimizeButton.performClick();
                EditorVwTmFrm.tempBitmap=null;
                EditorVwTmFrm.tempBitmap = EditorVwTmFrm.sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                editorView.deselectItem(EditorState.selectedIndex);
            }
        });
        // Opens the gallery picker; the chosen image comes back as request 12345 in
        // onActivityResult.
        swapContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto , 12345);
            }
        });
        // Puts the selected slot's copy from originalBitmaps back into photoBitmaps, then reloads
        // the selected view from the editor's selected bitmap.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < photoBitmaps.size(); i++) {
                    if (photoBitmaps.get(i) == editorView.getSelBitmap()) {
                        photoBitmaps.set(i, originalBitmaps.get(i));
                        EditorVwTmFrm.sourceBitmap = originalBitmaps.get(i);
                    }
                }
                EditorVwTmFrm.sourceBitmap=editorView.getSelBitmap();
                EditorVwTmFrm.selectedView.setImageBitmapWithStatKeep(null);
                EditorVwTmFrm.selectedView.resetImageBitmap(EditorVwTmFrm.sourceBitmap, false);
                EditorVwTmFrm.selectedView.invalidate();
            }
        });
        // Rotates the selected photo by 90 after the shared prologue, without entering edit mode.
        // Any filter panel still attached is released afterwards.
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                EditorVwTmFrm.tempBitmap=null;
                Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                // copy throws when sourceBitmap is null; the exception is swallowed and tempBitmap
                // stays null.
                try{
                    EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                }catch (Exception e){

                }
                // A visible tool is committed by clicking its confirm icon, which stores the
                // snapshot just taken, before the rotation is applied.
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }

                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                editorView.rotateSelected(90f);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }



            }
        });
        // Enters edit mode with all four slider layouts hidden, then toggles the filter overlay
        // through editorView's filter callback.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                EditorVwTmFrm.tempBitmap=null;
                Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                try{
                    EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                }catch (Exception e){

                }
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                inEditMode=true;
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);

                blurLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                TranslateAnimation animationUp = new TranslateAnimation(0, 0, 50, 0);
                animationUp.setDuration(300);
                if (editorView.filterCallback != null) {
                    // The filter button toggles. The first tap creates and shows a OverlayView
                    // over sourceBitmap, the next tap releases and removes it and hides the action
                    // bar.
                    if (EditorVwTmFrm.filterPanel == null) {
                        // The overlay is built over the current sourceBitmap and attached through
                        // the callback's showPanel.
                        EditorVwTmFrm.filterPanel
                                = new OverlayView(editorView.context,EditorVwTmFrm.sourceBitmap);
                        editorView.filterCallback.showPanel(EditorVwTmFrm.filterPanel);
                        EditorVwTmFrm.filterPanel.startAnimation(animationUp);
                    } else {
                        EditorVwTmFrm.filterPanel.release();
                        editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                        EditorVwTmFrm.filterPanel =null;
                        actionBar.setVisibility(View.GONE);
                        toolsLayout.setVisibility(View.VISIBLE);
                        EditorVwTmFrm.selectedView.setlongclickEnable(true);
                        swapLayout.setVisibility(View.VISIBLE);
                    }
                }


            }
        });

        // Leaves edit mode. It commits any showing tool, hides the tool and swap bars, shows the
        // action bar and turns off long-click on the selected view. Unlike the other buttons, it
        // snapshots only when sourceBitmap exists.
        minimizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EditorVwTmFrm.sourceBitmap != null) {
                    EditorVwTmFrm.tempBitmap=null;
                    Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                    try{
                        EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                    }catch (Exception e){

                    }
                }
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                inEditMode=false;
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                actionBar.setVisibility(View.VISIBLE);
                toolsLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.selectedView != null) {
                    EditorVwTmFrm.selectedView.setlongclickEnable(false);
                }
                swapLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        // Same flow as the rotate button, but calls rotateFlipSelected with 180.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                EditorVwTmFrm.tempBitmap=null;
                Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                try{
                    EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                }catch (Exception e){

                }
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }


                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                editorView.rotateFlipSelected(180f);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        // Enters edit mode and slides in skewLayout, whose funSeekBar drives applyIntensity.
        contrastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                EditorVwTmFrm.tempBitmap=null;
                Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                try{
                    EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                }catch (Exception e){

                }
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                inEditMode=true;
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                TranslateAnimation animationUp = new TranslateAnimation(0, 0, 50, 0);
                animationUp.setDuration(300);
                skewLayout.startAnimation(animationUp);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.VISIBLE);
                sharpenLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }


            }
        });
        // Enters edit mode and slides in focusLayout, whose seek bar drives applyEffect.
        blurButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                EditorVwTmFrm.tempBitmap=null;
                Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                try{
                    EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                }catch (Exception e){

                }
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                inEditMode=true;
                TranslateAnimation animationUp = new TranslateAnimation(0, 0, 50, 0);
                animationUp.setDuration(300);
                focusLayout.startAnimation(animationUp);
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.VISIBLE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }


            }
        });
        // Enters edit mode and slides in blurLayout with the thumbnail list from blurAdapter.
        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                EditorVwTmFrm.tempBitmap=null;
                Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                try{
                    EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                }catch (Exception e){

                }
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                inEditMode=true;
                TranslateAnimation animationUp = new TranslateAnimation(0, 0, 50, 0);
                animationUp.setDuration(300);
                blurLayout.startAnimation(animationUp);
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.VISIBLE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }


            }
        });
        // Enters edit mode and slides in sharpenLayout, whose seek bar drives applySharpness.
        sharpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.selectItem(EditorState.selectedIndex);
                EditorVwTmFrm.tempBitmap=null;
                Bitmap sourceBitmap = EditorVwTmFrm.sourceBitmap;
                try{
                    EditorVwTmFrm.tempBitmap = sourceBitmap.copy(EditorVwTmFrm.sourceBitmap.getConfig(), true);
                }catch (Exception e){

                }
                if (focusLayout.isShown()) {
                    focusIcon.performClick();
                }
                if (skewLayout.isShown()) {
                    skewIcon.performClick();
                }
                if (sharpenLayout.isShown()) {
                    sharpenIcon.performClick();
                }
                if (blurLayout.isShown()) {
                    blurNavIcon.performClick();
                }
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorPhotoFilValueList.closeButton.performClick();
                }
                inEditMode=true;
                TranslateAnimation animationUp = new TranslateAnimation(0, 0, 50, 0);
                animationUp.setDuration(300);
                sharpenLayout.startAnimation(animationUp);
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.VISIBLE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }


            }
        });
        // Each slider change is applied live to the selected photo. The layout's confirm or close
        // icon then keeps or discards the result.
        funSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                editorView.applyIntensity(progress);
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                editorView.applyEffect(editorView.getSelBitmap(),progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sharpenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                editorView.applySharpness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Confirms the focus tool. The photoBitmaps slot holding the editor's selected bitmap gets
        // tempBitmap, and sourceBitmap becomes the selected bitmap. All tool layouts hide while
        // the edit bars stay visible. skewIcon and sharpenIcon do the same for their tools.
        focusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                for (int i = 0; i < photoBitmaps.size(); i++) {
                    if (photoBitmaps.get(i) == editorView.getSelBitmap()) {
                        photoBitmaps.set(i,EditorVwTmFrm.tempBitmap);

                    }
                }
                EditorVwTmFrm.sourceBitmap=editorView.getSelBitmap();
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        // Cancels the focus tool by putting sourceBitmap back into the selected picture through
        // setPictureImageBitmapNoReset. It then hides the tool layouts and keeps the edit bars.
        // closeFunView, closeShrpView and closeBlurView behave the same way.
        closeFocusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                editorView.setPictureImageBitmapNoReset(EditorVwTmFrm.sourceBitmap);

                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        skewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                for (int i = 0; i < photoBitmaps.size(); i++) {
                    if (photoBitmaps.get(i) == editorView.getSelBitmap()) {
                        photoBitmaps.set(i,EditorVwTmFrm.tempBitmap);

                    }
                }
                EditorVwTmFrm.sourceBitmap=editorView.getSelBitmap();
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        closeFunView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                editorView.setPictureImageBitmapNoReset(EditorVwTmFrm.sourceBitmap);

                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        sharpenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                for (int i = 0; i < photoBitmaps.size(); i++) {
                    if (photoBitmaps.get(i) == editorView.getSelBitmap()) {
                        photoBitmaps.set(i,EditorVwTmFrm.tempBitmap);

                    }
                }
                EditorVwTmFrm.sourceBitmap=editorView.getSelBitmap();
                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        closeShrpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                editorView.setPictureImageBitmapNoReset(EditorVwTmFrm.sourceBitmap);

                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        // Confirms the thumbnail filter differently from the other confirm icons: sourceBitmap
        // becomes tempBitmap, and no layout visibility changes here. When the prologue clicks it,
        // the calling button hides the layouts afterwards.
        blurNavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                for (int i = 0; i < photoBitmaps.size(); i++) {
                    if (photoBitmaps.get(i) == editorView.getSelBitmap()) {
                        photoBitmaps.set(i,EditorVwTmFrm.tempBitmap);

                    }
                }
                EditorVwTmFrm.sourceBitmap=EditorVwTmFrm.tempBitmap;

                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });
        closeBlurView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inEditMode=false;
                editorView.setPictureImageBitmapNoReset(EditorVwTmFrm.sourceBitmap);

                toolsLayout.setVisibility(View.VISIBLE);
                EditorVwTmFrm.selectedView.setlongclickEnable(true);
                swapLayout.setVisibility(View.VISIBLE);
                blurLayout.setVisibility(View.GONE);
                skewLayout.setVisibility(View.GONE);
                focusLayout.setVisibility(View.GONE);
                sharpenLayout.setVisibility(View.GONE);
                if (EditorVwTmFrm.filterPanel != null) {
                    EditorVwTmFrm.filterPanel.release();
                    editorView.filterCallback.removePanel(EditorVwTmFrm.filterPanel);
                    EditorVwTmFrm.filterPanel = null;
                }
            }
        });

        // Bottom bar items go to BottomBarListener, and the top bar's share item goes to
        // ToolTopListener.
        actionBar.setOnTemplateBottomBarItemClickListener(new BottomBarListener());
        toolManager = findViewById(R.id.editor_tool);
        toolManager.setOnTemplateTopBarListener(new ToolTopListener());

        navBackLayout = findViewById(R.id.nav_bckfl);
        navBackLayout.setOnClickListener(new BackClickListener());

        editorView = findViewById(R.id.editor_vw);
        // editorView is assigned only here, so anything in onCreate that uses it must come after
        // bindViews.
        editorView.setDrawingCacheEnabled(true);
        editorView.setFilterOnClickListener(this);

        instructionText = findViewById(R.id.fun_tv_ins);
        // With one photo there is nothing to exchange, so the instruction text stays hidden.
        if (selectedUris != null && selectedUris.size() == 1) {
            instructionText.setVisibility(View.INVISIBLE);
        }
        editorView.labelListener = new HideTextListener();
        editorView.selectionListener = new ExchangeImageListener();


        photoFrame = findViewById(R.id.editor_fl);
        // Space in dp reserved for bars: 175 with no banner, 225 with one, plus 100 when
        // EditorUtil.needsExtraSpace is true.
        int layoutConfOffset = 175;
        if (getBannerType() != BannerType.NoAD) {
            layoutConfOffset = 225;
        }
        boolean isTl = EditorUtil.needsExtraSpace(this);
        if (isTl) {
            layoutConfOffset += 100;
        }
        // On an 800 dp tall screen with no banner, (800 - 175) = 625 dp, which is 1250 px at
        // density 2.
        photoWidth = DensityUtil.dpToPx(this, DensityUtil.getScreenHeightDp(this) - layoutConfOffset);

        screenWidth = DensityUtil.getScreenWidth(this);
        // The canvas starts square: the screen width when photoWidth is larger, else photoWidth.
        // With 1250 px against a 1080 px screen it is 1080 by 1080, and scaleRatio starts at 1.
        if (photoWidth> (int) (screenWidth + 0.5f)) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) editorView.getLayoutParams();
            lp.width = screenWidth;
            lp.height = (int) (screenWidth + 0.5f);
            scaleRatio = 1.0f;
            canvasWidth=lp.width;
            canvasHeight=lp.height;
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) editorView.getLayoutParams();
            lp.width = (int) (photoWidth+ 0.5f);
            lp.height = photoWidth;
            scaleRatio = 1.0f;
            canvasWidth=lp.width;
            canvasHeight=lp.height;
        }


    }

    /**
     * Shows the loaded interstitial first, if any, and opens the text panel once it closes or
     * fails to show. Without a loaded ad the panel opens at once. A reload is requested on every
     * path.
     */
    public void showTextAdPanel() {
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AdManager.interstitialAd=null;
                    AdManager.reloadAfterText(PhotoEditorActivity2.this) ;
                    openTextPanel();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd=null;
                    AdManager.reloadAfterText(PhotoEditorActivity2.this);
                    openTextPanel();
                }
            });
            AdManager.interstitialAd.show(this);
        } else {
            AdManager.reloadAfterText(PhotoEditorActivity2.this);
            openTextPanel();
        }
    }

    /**
     * Same flow as showTextAdPanel, ending in openStickerPanel with a sticker-specific reload.
     */
    public void showStickerAdPanel() {
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AdManager.interstitialAd=null;
                    AdManager.reloadAfterSticker(PhotoEditorActivity2.this) ;
                    openStickerPanel();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdManager.interstitialAd=null;
                    AdManager.reloadAfterSticker(PhotoEditorActivity2.this) ;
                    openStickerPanel();
                }
            });
            AdManager.interstitialAd.show(this);
        } else {
            AdManager.reloadAfterSticker(PhotoEditorActivity2.this) ;
            openStickerPanel();
        }
    }

    /**
     * One cell per font asset, each showing "Font" in that typeface. A tap applies it to the
     * preview and stores the position in EditorState.fontIndex, which the next icon reads when
     * rendering.
     */
    public class FontGridAdapter extends  BaseAdapter{

        @Override
        public int getCount() {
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
        public View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater li =(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = new View(PhotoEditorActivity2.this);
            layout = li.inflate(R.layout.editor_text,null);
            TextView textView = layout.findViewById(R.id.fnt_tv);
            textView.setText("Font");
            textView.setTextSize(25f);
            // The typeface is loaded from assets each time a cell is built, and the same instance
            // is applied on tap.
            final Typeface customTypeface = Typeface.createFromAsset(getAssets(),fontPaths[position]);
            textView.setTypeface(customTypeface);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textPreview.setTypeface(customTypeface);
                    EditorState.fontIndex=position;
                }
            });


            return layout;
        }
    }

    /**
     * Position 0 clears the preview background and sets textBgResId to 0, so text renders without
     * a background. Other positions set both to the chosen drawable.
     */
    public class BackgroundGridAdapter extends  BaseAdapter{

        @Override
        public int getCount() {
            return bgResIds.length;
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
        public View getView(final int position, View view, ViewGroup parent) {

            LayoutInflater li =(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = new View(PhotoEditorActivity2.this);
            layout = li.inflate(R.layout.helper_bglayout,null);
            ImageView imageView = layout.findViewById(R.id.font_iv);
            imageView.setImageResource(bgResIds[position]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(position==0){
                        textBgResId=0;
                        textPreview.setBackgroundResource(0);
                    }else {

                        textBgResId=bgResIds[position];

                        textPreview.setBackgroundResource(textBgResId);
                    }


                }
            });

            return layout;
        }
    }

    /**
     * Routes action bar items. label and Sticker go through the interstitial step first; the
     * others open directly, and unknown items are ignored.
     */
    public class BottomBarListener implements EditorPhotoAllActionldr.OnItemClickListener {

        @Override
        public void onItemClick(EditorPhotoAllActionldr.ActionItem item) {
            if (item == EditorPhotoAllActionldr.ActionItem.Template) {
                openTemplatePanelFromAd();
            } else if (item == EditorPhotoAllActionldr.ActionItem.Adjust) {
                onAdjustClicked();
            } else if (item == EditorPhotoAllActionldr.ActionItem.Background) {
                openBackgroundPanelFromAd();
            } else if (item == EditorPhotoAllActionldr.ActionItem.label) {
                showTextAdPanel();
            } else if (item == EditorPhotoAllActionldr.ActionItem.Frame) {
                openFramePanelFromAd();
            } else if (item == EditorPhotoAllActionldr.ActionItem.Sticker) {
                showStickerAdPanel();
            } else if (item == EditorPhotoAllActionldr.ActionItem.Common) {
                openCommonPanel();
            }
        }
    }

    public class ToolTopListener implements EditorToolManager.OnTopBarClickListener {

        /**
         * Only the share item is handled; it starts saveImage.
         */
        @Override
        public void onTopBarClicked(EditorToolManager.BarType topItem) {
            if (topItem == EditorToolManager.BarType.TOP_SHARE) {
                saveImage();
            }
        }
    }

    /**
     * When a collage slot is selected, shows the exchange hint unless exactly one photo was
     * passed.
     */
    public class ExchangeImageListener implements EditorVwTmFrm.ImageActionCallback {

        @Override
        public void onItemSelected(View view, int position, String label) {
            instructionText.setText(getString(R.string.exchangeimage));
            if (selectedUris != null && selectedUris.size() != 1) {
                instructionText.setVisibility(View.VISIBLE);
            }
        }
    }

    public class HideTextListener implements EditorVwTmFrm.LabelCallback {

        /**
         * Hides the instruction text whenever the editor reports a label selection.
         */
        @Override
        public void onLabelSelected(View view, String label) {
            instructionText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Types 1 and 2 call updateStickerStyle with the value, with twice the value in one of the
     * last two arguments and -1 in the other, then reapply rotation. Type 3 sets the corner
     * radius, converting dp to px. Any other type is rotation.
     */
    public class AdjustChangeListener implements AdjustPanel.AdjustListener {

        @Override
        public void onAdjust(int type, int value) {
            editorView.onTapped();
            if (type == 1) {
                editorView.updateStickerStyle(value, -1, 2 * value);
                editorView.setRotationDegree(editorView.getRotaitonDegree());
            } else if (type == 2) {
                editorView.updateStickerStyle(value, 2 * value, -1);
                editorView.setRotationDegree(editorView.getRotaitonDegree());
            } else if (type == 3) {
                editorView.setRadius2(DensityUtil.dpToPx(PhotoEditorActivity2.this, value));
            } else {
                // values close to the middle snap to no rotation
                if (value >= 13 && value <= 17) {
                    value = 15;
                }
                // Subtracting 15 undoes the offset from openAdjustPanel: slider 20 gives 5
                // degrees, and 16 becomes 15 and gives 0.
                editorView.setRotationDegree(value - 15);
            }
        }
    }

    public class BackgroundChangeListener implements BackgroundPanel.BackgroundSelectListener {

        @Override
        public void onBackgroundSelected(AssetSource item, int type) {
            // Colour and gradient items change the editor background directly. A CacheBitmapLoader
            // item is copied into a new loader and applied as style 1.
            if (item instanceof ColorItem) {
                ColorItem colorItem = (ColorItem) item;
                editorView.onTapped();
                editorView.setBackgroundColor(colorItem.getColor());
            } else if (item instanceof GradientItem) {
                GradientItem colorGradientItem = (GradientItem) item;
                editorView.onTapped();
                editorView.setViewGradientBackground(colorGradientItem.getGradientDrawable());
            } else if (item instanceof CacheBitmapLoader) {
                // Only the ASSERT and CACHE sources and the TITLE and SCALE categories are copied;
                // any other value leaves the new loader's own default.
                CollageLayouts assertItem = (CollageLayouts) item;
                CacheBitmapLoader bitmapLoader = new CacheBitmapLoader();
                bitmapLoader.setContext(PhotoEditorActivity2.this);
                bitmapLoader.setImagePath(assertItem.getImagePath());
                if (assertItem.getImageSource() == AssetSource.ItemSource.ASSERT) {
                    bitmapLoader.setImageSource(AssetSource.ItemSource.ASSERT);
                } else if (assertItem.getImageSource() == AssetSource.ItemSource.CACHE) {
                    bitmapLoader.setImageSource(AssetSource.ItemSource.CACHE);
                }
                if (assertItem.getCategory() == CollageLayouts.Category.TITLE) {
                    bitmapLoader.setCategory(CollageLayouts.Category.TITLE);
                } else if (assertItem.getCategory() == CollageLayouts.Category.SCALE) {
                    bitmapLoader.setCategory(CollageLayouts.Category.SCALE);
                }
                editorView.applyStyle(1, bitmapLoader);
            }
        }
    }

    /**
     * onLoadStart shows progress and onLoadEnd hides it. onLoaded stores the list, keeps mutable
     * copies as originalBitmaps, builds a size-aware adapter for a single photo, lays out the
     * first template and opens the template panel.
     */
    public class TemplateLoadListener implements BitmapLoader.LoadListener {

        @Override
        public void onLoaded(List<Bitmap> list) {
            photoBitmaps = list;
            originalBitmaps=new ArrayList<>();
            for (int i = 0; i < photoBitmaps.size(); i++) {
                originalBitmaps.add(photoBitmaps.get(i).copy(photoBitmaps.get(i).getConfig(), true));
            }

            // An empty result shows a toast and stops, so nothing is laid out.
            if(photoBitmaps==null || photoBitmaps.size()<1){
                Toast.makeText(PhotoEditorActivity2.this, "Image is not exist!", Toast.LENGTH_LONG).show();
                return;
            }
            if(photoBitmaps.size()==1){
                if(list.get(0)!=null && list.get(0).getWidth()>0){
                    // A single photo gets an adapter built from its width and height. If the first
                    // bitmap is null or has zero width, the count-only adapter is used.
                    templateAdapter = new EditorLayoutPages(PhotoEditorActivity2.this, photoBitmaps.size(),list.get(0).getWidth(),list.get(0).getHeight());
                }else{
                    templateAdapter = new EditorLayoutPages(PhotoEditorActivity2.this, photoBitmaps.size());
                }
            }
            try {
                // loadTemplateFrames must come first, so the template panel opens over a collage
                // that already holds the photos.
                loadTemplateFrames();
                openTemplatePanelFromAd();
                hideProgress();
            }catch (Exception e){

            }

        }

        @Override
        public void onLoadEnd() {
            hideProgress();

        }

        @Override
        public void onLoadStart() {
            showProgress();

        }
    }

    public class StickerListener implements StickerPanel.StickerChooseListener {

        @Override
        public void onStickerChosen(AssetSource item) {
            // The chosen item is cast to CollageLayouts and loads its bitmap into
            // StickerLoadCallback.
            CollageLayouts materialItem = (CollageLayouts) item;
            materialItem.loadBitmap(PhotoEditorActivity2.this, new StickerLoadCallback());
        }

        @Override
        public void onClose() {
            // Detaches and releases the panel, then clears the Sticker highlight; the field is
            // nulled even if it was already null.
            if (stickerPanel != null) {
                subFunLayout.removeView(stickerPanel);
                stickerPanel.release();
            }
            stickerPanel = null;
            actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Sticker, false);
        }

        public class StickerLoadCallback implements CollageLayouts.LoadCallback {

            @Override
            public void onLoaded(Bitmap bitmap) {
                // Limit of 8 stickers: at 8 or more a toast shows, nothing is added and the panel
                // stays open.
                if (editorView.getStickerCount() >= 8) {
                    Toast.makeText(PhotoEditorActivity2.this, getResources().getString(R.string.max_sticker_toast), Toast.LENGTH_LONG).show();
                    return;
                }
                // After a successful add the panel closes itself, the same way as onClose.
                editorView.addSticker(bitmap);
                if (stickerPanel != null) {
                    subFunLayout.removeView(stickerPanel);
                    stickerPanel.release();
                }
                stickerPanel = null;
                actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Sticker, false);
            }

            @Override
            public void onFailed() {
                if (stickerPanel != null) {
                    subFunLayout.removeView(stickerPanel);
                    stickerPanel.release();
                }
                stickerPanel = null;
                actionBar.setItemSelected(EditorPhotoAllActionldr.ActionItem.Sticker, false);
                Toast.makeText(PhotoEditorActivity2.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
            }
        }
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showExitDialog();
        }

    }



    /**
     * Reads the stickerResName and stickerType extras; both must be non-empty. Type 0 is ignored
     * silently, 1 to 4 pick the EMOJI, HEART, CUTE and COMICS packs, and anything else shows a
     * toast. A non-numeric type throws inside the try and shows the same toast.
     */
    public final void addStickerFromIntent(Intent intent) {
        resetPanels();
        String resName = intent.getStringExtra("stickerResName");
        String stickerTypeData = intent.getStringExtra("stickerType");

        if (((resName == null) || (resName.length() <= 0))
                || ((stickerTypeData == null) || (stickerTypeData.length() <= 0))) {
            return;
        }
        try {
            int stickerType = Integer.valueOf(stickerTypeData);
            if (stickerType == 0) {
                return;
            }
            EmojiDatabase.EmojiType emojiPackType = EmojiDatabase.EmojiType.EMOJI;
            if (stickerType == 1) {
                emojiPackType = EmojiDatabase.EmojiType.EMOJI;
            } else if (stickerType == 2) {
                emojiPackType = EmojiDatabase.EmojiType.HEART;
            } else if (stickerType == 3) {
                emojiPackType = EmojiDatabase.EmojiType.CUTE;
            } else if (stickerType == 4) {
                emojiPackType = EmojiDatabase.EmojiType.COMICS;
            } else {
                Toast.makeText(PhotoEditorActivity2.this, "EmojiValueData Add faile !", Toast.LENGTH_LONG).show();
                return;
            }
            EmojiDatabase emojiPackManager = new EmojiDatabase(this);
            EmojiValueData emojiPack = emojiPackManager.getEmojiData(emojiPackType);
            if (emojiPack == null) {
                return;
            }
            // The pack is given the context and loaded before the sticker is looked up by resName.
            emojiPack.setContext(this);
            emojiPack.load();
            emojiPack.getSticker(resName).loadBitmap(this, new CollageLayouts.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // Added with no count check, unlike stickers picked from StickerPanel.
                    editorView.addSticker(bitmap);

                }

                @Override
                public void onFailed() {
                    Toast.makeText(PhotoEditorActivity2.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception handErr) {
            Toast.makeText(this, "EmojiValueData Add faile !", Toast.LENGTH_LONG).show();
            return;
        }
    }


}
