/*
 * Hosts a single-photo editor. onCreate loads the chosen image and each tool's saved settings into
 * fields. Picking a tool builds an editor fragment on a background thread, primed with bitmaps
 * rendered from those fields, and animates it in over the main image. When the editor applies its
 * changes (onPrevious), ApplyEditRunnable writes its state back into the fields and re-renders
 * currentBitmap from originalBitmap through every tool in EditTool order; onNext just animates the
 * editor away. The static accessors exist so that runnable and the anonymous listeners can reach
 * the fields, and Done draws the main view to a bitmap, saves it as a JPEG and moves on, possibly
 * after an interstitial ad.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PvsSelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.BitmapLoader;
import unnamed.BitmapRotator;
import unnamed.BitmapUtils;
import unnamed.CropParams;
import unnamed.DragTouchListener;
import unnamed.DrawPaths;
import unnamed.EditorState;
import unnamed.EmojiList;
import unnamed.SwatchPalette;
import unnamed.FileUtils;
import unnamed.FloatPoint;
import unnamed.ImageDirectory;
import unnamed.ImageSaver;
import unnamed.ImageSelection;
import unnamed.JsonUtils;
import unnamed.MathUtils;
import unnamed.NavBarController;
import unnamed.SaveCallback;
import unnamed.ViewUtils;

public class PhotoEditorActivity extends androidx.appcompat.app.AppCompatActivity
        implements View.OnClickListener, BaseEditFragment.NavigationListener {
    /**
     * The same key reads the incoming photo index in onCreate and returns it in finishWithResult.
     */
    public static String EXTRA_POSITION = "photo_position";

    public BitmapLoader imageLoader;
    public View mainImageView;
    /**
     * Base bitmap that effects are reapplied to; replaced by a crop, or set to currentBitmap by
     * onCreate's worker thread if it is still null.
     */
    public Bitmap originalBitmap;
    /**
     * Result of applying the stored effects; shown in the videoiv_editor view and given to new
     * editors.
     */
    public Bitmap currentBitmap;

    /**
     * Null whenever no dialog is held, because dismissProgressDialog always clears it.
     */
    public ProgressDialog progressDialog;
    /**
     * Index into PvsSelectImageActivity.selectedImages when opening, and into
     * SelectImageActivity.selectedImages when saving.
     */
    public int position;
    /**
     * Endpoints of the editor animation: the source fields give where the main image starts and
     * the image and to fields where it ends, with alpha for the editor container. They are written
     * before each animation and read on every frame.
     */
    public float fromAlpha;
    public float toAlpha;
    public float sourceX;
    public float imageX;
    public float sourceY;
    public float imageY;
    public float sourceWidth;
    public float toWidth;
    public float sourceHeight;
    public float toHeight;
    /**
     * Cleared when an editor animation starts and set again when it ends.
     */
    public boolean touchEnabled = true;

    /**
     * One value per AdjustType, indexed by ordinal; the same index forms the settings key in
     * loadAdjustments.
     */
    public float[] adjustmentValues;
    public float sharpenAmount;
    public float vignetteAmount;
    /**
     * After loadFilters, maps the stored POSITION value to the stored INTENSITY value.
     */
    public HashMap<String, String> filterMap;
    /**
     * One slot per FilterSetting, indexed by ordinal.
     */
    public String[] filterValues;
    /**
     * One slot per BlurParam, indexed by ordinal.
     */
    public String[] overlayValues;
    public String imagePath;
    public ImageSelection selection;
    /**
     * JSON read from settingsFile, with keys made from a tool label plus an optional index.
     */
    public JSONObject settings;
    public File settingsFile;
    public File cropFile;
    public File layerFile;
    /**
     * Read from cropFile on start and replaced when the crop editor applies; used by
     * decodeCroppedBitmap.
     */
    public CropParams cropParams;
    /**
     * Both are set to 640 in onCreate and serve as the crop output size and the crop preview size.
     */
    public int targetWidth;
    public int targetHeight;

    /**
     * Perspective factors passed to PerspectiveEditor.applyPerspective.
     */
    public FloatPoint effectSettings;

    public DrawPaths drawPaths;
    public DrawPaths magicPaths;
    public EmojiList textLayers;

    public List<String> imagePaths;

    /**
     * Screen bounds of the main image, null until the post in setupMainImage runs; animateEditor
     * reads it on both show and hide.
     */
    public Rect imageRect;

    /**
     * Presets given to the normal brush editor; magicStrokes serves the magic brush.
     */
    public List<Integer> normalStrokes;
    public List<Integer> magicStrokes;
    /**
     * Selected ids given to the layer toolbar.
     */
    public List<Integer> layerIndices;
    public List<String> layerTexts;

    public PhotoEditorActivity() {
        // Arrays are sized from their enums so that each slot lines up with one enum constant.
        adjustmentValues = new float[AdjustFragment.AdjustType.values().length];
        filterMap = new HashMap<>();
        filterValues = new String[FilterEditFragment.FilterSetting.values().length];
        overlayValues = new String[BlurEditor.BlurParam.values().length];
        imagePath = "";
        imagePaths = new ArrayList<>();
        textLayers = new EmojiList();
        effectSettings = new FloatPoint();
        imageRect = null;
        normalStrokes = new ArrayList<>();
        magicStrokes = new ArrayList<>();
        layerIndices = new ArrayList<>();
        layerTexts = new ArrayList<>();
    }

    public static void hideProgress(PhotoEditorActivity photoEditorActivity) {
        photoEditorActivity.dismissProgressDialog();
    }

    /**
     * Static accessors from here on let ApplyEditRunnable and the anonymous listeners read and
     * write the fields; each setter returns the value it stores.
     */
    public static Rect getImageRect(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.imageRect;
    }

    public static Rect setImageRect(PhotoEditorActivity photoEditorActivity, Rect rect) {
        photoEditorActivity.imageRect = rect;
        return rect;
    }

    public static BaseEditFragment newEditor(PhotoEditorActivity photoEditorActivity, EditTool editTool) {
        return photoEditorActivity.createEditor(editTool);
    }

    public static BaseEditFragment newEditorWithCount(PhotoEditorActivity photoEditorActivity, EditTool editTool, int i) {
        return photoEditorActivity.buildEditor(editTool, i);
    }

    public static void showEditorFor(PhotoEditorActivity photoEditorActivity, BaseEditFragment baseEditFragment) {
        photoEditorActivity.showEditor(baseEditFragment);
    }

    public static void closeWithResult(PhotoEditorActivity photoEditorActivity, int resultCode) {
        photoEditorActivity.finishWithResult(resultCode);
    }

    public static View getMainImageView(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.mainImageView;
    }

    public static float getSourceX(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.sourceX;
    }

    public static float setSourceX(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.sourceX = f;
        return f;
    }

    public static float getImageX(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.imageX;
    }

    public static float setImageX(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.imageX = f;
        return f;
    }

    public static float getSourceY(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.sourceY;
    }

    public static float setSourceY(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.sourceY = f;
        return f;
    }

    public static float getImageY(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.imageY;
    }

    public static float setImageY(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.imageY = f;
        return f;
    }

    public static float getSourceWidth(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.sourceWidth;
    }

    public static float setSourceWidth(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.sourceWidth = f;
        return f;
    }

    public static float getImageWidth(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.toWidth;
    }

    public static float setImageWidth(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.toWidth = f;
        return f;
    }

    public static float getSourceHeight(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.sourceHeight;
    }

    public static float setSourceHeight(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.sourceHeight = f;
        return f;
    }

    public static float getImageHeight(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.toHeight;
    }

    public static float setImageHeight(PhotoEditorActivity photoEditorActivity, float f) {
        photoEditorActivity.toHeight = f;
        return f;
    }

    public static float getFromAlpha(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.fromAlpha;
    }

    public static float getToAlpha(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.toAlpha;
    }

    public static Bitmap getOriginalBitmap(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.originalBitmap;
    }

    public static CropParams getCropParams(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.cropParams;
    }

    public static CropParams setCropParams(PhotoEditorActivity photoEditorActivity, CropParams cropParams) {
        photoEditorActivity.cropParams = cropParams;
        return cropParams;
    }

    public static Bitmap setOriginalBitmap(PhotoEditorActivity photoEditorActivity, Bitmap bitmap) {
        photoEditorActivity.originalBitmap = bitmap;
        return bitmap;
    }

    public static int getTargetWidth(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.targetWidth;
    }

    public static int getTargetHeight(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.targetHeight;
    }

    public static Bitmap renderCrop(PhotoEditorActivity photoEditorActivity, CropParams cropParams, int targetWidth, int targetHeight) throws IOException {
        return photoEditorActivity.decodeCroppedBitmap(cropParams, targetWidth, targetHeight);
    }

    public static FloatPoint setEffectSettings(PhotoEditorActivity photoEditorActivity, FloatPoint floatPoint) {
        photoEditorActivity.effectSettings = floatPoint;
        return floatPoint;
    }

    public static String[] getFilterValues(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.filterValues;
    }

    public static float[] getAdjustmentValues(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.adjustmentValues;
    }

    public static float setSharpenAmount(PhotoEditorActivity photoEditorActivity, float amount) {
        photoEditorActivity.sharpenAmount = amount;
        return amount;
    }

    public static String[] getOverlayValues(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.overlayValues;
    }

    public static float setVignetteAmount(PhotoEditorActivity photoEditorActivity, float amount) {
        photoEditorActivity.vignetteAmount = amount;
        return amount;
    }

    public static Bitmap getCurrentBitmap(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.currentBitmap;
    }

    public static DrawPaths setDrawPaths(PhotoEditorActivity photoEditorActivity, DrawPaths drawPaths) {
        photoEditorActivity.drawPaths = drawPaths;
        return drawPaths;
    }

    public static Bitmap setCurrentBitmap(PhotoEditorActivity photoEditorActivity, Bitmap bitmap) {
        photoEditorActivity.currentBitmap = bitmap;
        return bitmap;
    }

    public static DrawPaths setMagicPaths(PhotoEditorActivity photoEditorActivity, DrawPaths drawPaths) {
        photoEditorActivity.magicPaths = drawPaths;
        return drawPaths;
    }

    public static EmojiList setTextLayers(PhotoEditorActivity photoEditorActivity, EmojiList emojiList) {
        photoEditorActivity.textLayers = emojiList;
        return emojiList;
    }

    public static Bitmap applyEffects(PhotoEditorActivity photoEditorActivity, Bitmap bitmap) {
        return photoEditorActivity.applyAllEffects(bitmap);
    }

    public static void hideEditorFor(PhotoEditorActivity photoEditorActivity, BaseEditFragment baseEditFragment) {
        photoEditorActivity.hideEditor(baseEditFragment);
    }

    public static int getPosition(PhotoEditorActivity photoEditorActivity) {
        return photoEditorActivity.position;
    }

    public static void updateImageViewsFor(PhotoEditorActivity photoEditorActivity) {
        photoEditorActivity.updateImageViews();
    }

    public final void showEditor(BaseEditFragment baseEditFragment) {
        animateEditor(true, baseEditFragment);
    }

    // Animates the main image between its own bounds and the editor's bounds while fading the editor panel in or out.
    public final void animateEditor(final boolean show, final BaseEditFragment baseEditFragment) {
        // Touch stays disabled until onAnimationEnd enables it again.
        setTouchEnabled(false);
        // Crop and perspective editors get a longer animation and a faster geometry phase on show,
        // and their own image frame is not moved with the main image.
        final boolean cropOrPerspective = baseEditFragment instanceof CropperFragment || (baseEditFragment instanceof PerspectiveEditor);
        final View view = findViewById(R.id.video_fleditor);
        // Runs 0 to 1 in 200 ms; setInterpolator(null) makes the raw progress linear, and easing
        // is applied in the update listener instead.
        final ValueAnimator editorAnimation = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(200);
        editorAnimation.setInterpolator(null);
        if (cropOrPerspective) {
            editorAnimation.setDuration(300);
        }
        // On show the fragment is added first, and the endpoints are read only in onReady, once
        // the fragment can report its bounds; the animation starts there.
        if (show) {
            view.setVisibility(View.VISIBLE);
            // The container starts fully transparent and fades in with the animation.
            view.setAlpha(0.0f);
            getSupportFragmentManager().beginTransaction().add(view.getId(), baseEditFragment).commit();
            this.fromAlpha = 0.0f;
            this.toAlpha = 1.0f;
            baseEditFragment.setReadyListener(new BaseEditFragment.ReadyListener() {
                public void onReady() {
                    // The image moves from its own rect on the activity to the bounds the editor
                    // reports.
                    PhotoEditorActivity.setSourceX(PhotoEditorActivity.this, PhotoEditorActivity.getImageRect(PhotoEditorActivity.this).left);
                    PhotoEditorActivity.setImageX(PhotoEditorActivity.this, baseEditFragment.getBounds().left);
                    PhotoEditorActivity.setSourceY(PhotoEditorActivity.this, PhotoEditorActivity.getImageRect(PhotoEditorActivity.this).top);
                    PhotoEditorActivity.setImageY(PhotoEditorActivity.this, baseEditFragment.getBounds().top);
                    PhotoEditorActivity.setSourceWidth(PhotoEditorActivity.this, (float) PhotoEditorActivity.getImageRect(PhotoEditorActivity.this).width());
                    PhotoEditorActivity.setImageWidth(PhotoEditorActivity.this, (float) baseEditFragment.getBounds().width());
                    PhotoEditorActivity.setSourceHeight(PhotoEditorActivity.this, (float) PhotoEditorActivity.getImageRect(PhotoEditorActivity.this).height());
                    PhotoEditorActivity.setImageHeight(PhotoEditorActivity.this, (float) baseEditFragment.getBounds().height());
                    baseEditFragment.showPanel();
                    editorAnimation.start();
                }
            });
        } else {
            // On hide the endpoints are reversed, from the editor's bounds back to imageRect; both
            // are known already, so the animation starts at once.
            this.fromAlpha = 1.0f;
            this.toAlpha = 0.0f;
            this.sourceX = (float) baseEditFragment.getBounds().left;
            this.imageX = (float) this.imageRect.left;
            this.sourceY = (float) baseEditFragment.getBounds().top;
            this.imageY = (float) this.imageRect.top;
            this.sourceWidth = (float) baseEditFragment.getBounds().width();
            this.toWidth = (float) this.imageRect.width();
            this.sourceHeight = (float) baseEditFragment.getBounds().height();
            this.toHeight = (float) this.imageRect.height();
            baseEditFragment.hidePanel();
            editorAnimation.start();
        }
        editorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // For crop or perspective on show, geometry uses twice the raw value capped at 1.
                // At raw 0.25 the geometry is at 0.5, and it stays at 1 from raw 0.5 on, while the
                // alpha keeps fading for the full 300 ms. Every other case uses the raw value.
                float ease = MathUtils.ease((!cropOrPerspective || !show) ? floatValue : Math.min(floatValue / 0.5f, 1.0f));
                // Position and size are each interpolated between their start and end values by
                // the same eased fraction.
                int x = (int) MathUtils.lerp(PhotoEditorActivity.getSourceX(PhotoEditorActivity.this), PhotoEditorActivity.getImageX(PhotoEditorActivity.this), ease);
                int y = (int) MathUtils.lerp(PhotoEditorActivity.getSourceY(PhotoEditorActivity.this), PhotoEditorActivity.getImageY(PhotoEditorActivity.this), ease);
                float width = MathUtils.lerp(PhotoEditorActivity.getSourceWidth(PhotoEditorActivity.this), PhotoEditorActivity.getImageWidth(PhotoEditorActivity.this), ease);
                float height = MathUtils.lerp(PhotoEditorActivity.getSourceHeight(PhotoEditorActivity.this), PhotoEditorActivity.getImageHeight(PhotoEditorActivity.this), ease);
                ViewUtils.setPositionOnScreen(PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this), x, y);
                // A top-left pivot keeps the scaled view anchored at (x, y). Scale is the wanted
                // size over the laid-out size; for example, a 500 px wide view that must appear
                // 250 px wide gets scaleX 0.5.
                PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this).setPivotX(0.0f);
                PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this).setPivotY(0.0f);
                PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this).setScaleX(width / ((float) PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this).getWidth()));
                PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this).setScaleY(height / ((float) PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this).getHeight()));
                // Other editors have their own image frame, which follows the same geometry so
                // that the two stay on top of each other.
                if (!cropOrPerspective) {
                    View mainImageFrame = baseEditFragment.getMainImageFrame();
                    ViewUtils.setPositionOnScreen(mainImageFrame, x, y);
                    mainImageFrame.setPivotX(0.0f);
                    mainImageFrame.setPivotY(0.0f);
                    mainImageFrame.setScaleX(width / ((float) mainImageFrame.getWidth()));
                    mainImageFrame.setScaleY(height / ((float) mainImageFrame.getHeight()));
                }
                // The fade uses the eased raw value, not the sped-up geometry value.
                view.setAlpha(MathUtils.lerp(PhotoEditorActivity.getFromAlpha(PhotoEditorActivity.this), PhotoEditorActivity.getToAlpha(PhotoEditorActivity.this), MathUtils.ease(floatValue)));
            }
        });
        editorAnimation.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // After showing, the fragment gets onBeforeShow. After hiding, it is removed, the
                // container is hidden and made transparent again, and onAfterHide runs.
                if (show) {
                    baseEditFragment.onBeforeShow();
                } else {
                    PhotoEditorActivity.this.getSupportFragmentManager().beginTransaction().remove(baseEditFragment).commit();
                    view.setVisibility(View.INVISIBLE);
                    view.setAlpha(0.0f);
                    baseEditFragment.onAfterHide();
                }
                PhotoEditorActivity.this.setTouchEnabled(true);
            }
        });
    }

    public final Bitmap applyAllEffects(Bitmap bitmap) {
        // Lists every tool in declaration order; CROP has no branch in applyEffects, so it passes
        // the bitmap through unchanged.
        List<EditTool> arrayList = new ArrayList<>();
        for (int i = 0; i < EditTool.values().length; i++) {
            arrayList.add(EditTool.values()[i]);
        }
        return applyEffects(bitmap, arrayList);
    }

    /**
     * Saves the bitmap as a JPEG. If an interstitial is loaded, navigation waits until the ad is
     * dismissed or fails to show; otherwise it happens at once. In every case the ad reference is
     * dropped and a new one is requested. The three navigation blocks must be kept identical. On a
     * save error a message is shown and the screen stays open.
     */
    public final void saveImageAndShowAd(Bitmap bitmap) {
        ImageSaver.save(this, bitmap, ImageDirectory.PICTURESAPPDIR, Bitmap.CompressFormat.JPEG, new SaveCallback() {
            public void onSaved(final String path, final Uri uri) {
                // Stored so the list update below can read the saved path.
                EditorState.savedPath = path;
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdDismissedFullScreenContent() {
                            AdManager.interstitialAd = null;
                            AdManager.loadInterstitial(PhotoEditorActivity.this);
                            // When opened from the editor selection, the saved image is shown in
                            // EditorPhotoViewActivity and the flag is cleared; this activity stays
                            // open. With a null uri nothing happens and the flag stays set.
                            if (PreferenceManager.fromEditorSelect) {
                                if (uri != null) {
                                    PreferenceManager.fromEditorSelect = false;
                                    EditorState.imagePath = path;
                                    Intent intent = new Intent(PhotoEditorActivity.this, EditorPhotoViewActivity.class);
                                    intent.putExtra("uri", uri.toString());
                                    PhotoEditorActivity.this.startActivity(intent);
                                    return;
                                }
                                return;
                            }
                            // Otherwise the entry at this photo's position is replaced by the
                            // saved path; removing and then adding at the same index keeps the
                            // list order. The app then returns to SelectImageActivity and closes
                            // this screen.
                            PreferenceManager.replaceMode = false;
                            SelectImageActivity.selectedImages.remove(PhotoEditorActivity.getPosition(PhotoEditorActivity.this));
                            SelectImageActivity.selectedImages.add(PhotoEditorActivity.getPosition(PhotoEditorActivity.this), EditorState.savedPath);
                            PhotoEditorActivity.this.startActivity(new Intent(PhotoEditorActivity.this, SelectImageActivity.class));
                            PhotoEditorActivity.this.finish();
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AdManager.interstitialAd = null;
                            AdManager.loadInterstitial(PhotoEditorActivity.this);
                            if (PreferenceManager.fromEditorSelect) {
                                if (uri != null) {
                                    PreferenceManager.fromEditorSelect = false;
                                    EditorState.imagePath = path;
                                    Intent intent = new Intent(PhotoEditorActivity.this, EditorPhotoViewActivity.class);
                                    intent.putExtra("uri", uri.toString());
                                    PhotoEditorActivity.this.startActivity(intent);
                                    return;
                                }
                                return;
                            }
                            PreferenceManager.replaceMode = false;
                            SelectImageActivity.selectedImages.remove(PhotoEditorActivity.getPosition(PhotoEditorActivity.this));
                            SelectImageActivity.selectedImages.add(PhotoEditorActivity.getPosition(PhotoEditorActivity.this), EditorState.savedPath);
                            PhotoEditorActivity.this.startActivity(new Intent(PhotoEditorActivity.this, SelectImageActivity.class));
                            PhotoEditorActivity.this.finish();
                        }
                    });
                    // show returns at once; navigation happens later in one of the two callbacks
                    // above.
                    AdManager.interstitialAd.show(PhotoEditorActivity.this);
                    return;
                }
                // No ad is loaded: a new one is requested for next time and navigation happens
                // right away.
                AdManager.loadInterstitial(PhotoEditorActivity.this);
                if (PreferenceManager.fromEditorSelect) {
                    if (uri != null) {
                        PreferenceManager.fromEditorSelect = false;
                        EditorState.imagePath = path;
                        Intent intent = new Intent(PhotoEditorActivity.this, EditorPhotoViewActivity.class);
                        intent.putExtra("uri", uri.toString());
                        PhotoEditorActivity.this.startActivity(intent);
                    }
                    return;
                }
                PreferenceManager.replaceMode = false;
                SelectImageActivity.selectedImages.remove(PhotoEditorActivity.getPosition(PhotoEditorActivity.this));
                SelectImageActivity.selectedImages.add(PhotoEditorActivity.getPosition(PhotoEditorActivity.this), EditorState.savedPath);
                PhotoEditorActivity.this.startActivity(new Intent(PhotoEditorActivity.this, SelectImageActivity.class));
                PhotoEditorActivity.this.finish();
            }

            public void onFailed(Exception exception) {
                // Posting to a view runs the toast on the UI thread.
                PhotoEditorActivity.this.mainImageView.post(new Runnable() {
                    public void run() {
                        Toast.makeText(PhotoEditorActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public final void onToolSelected(final int toolId) {
        // The dialog stays until the UI-thread step below hides it, also when no editor was built.
        showProgressDialog();
        // Editors are built off the UI thread because building renders effect chains, and for crop
        // also decodes and scales the image file.
        new Thread(new Runnable() {
            public void run() {
                final BaseEditFragment editor;
                switch (toolId) {
                    case R.id.video_drweditor:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.DRAW);
                        break;
                    case R.id.video_editordrw:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.MAGIC_BRUSH);
                        break;
                    case R.id.video_efcteditor:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.FILTER);
                        break;
                    case R.id.video_emjeditor:
                        // The layer tool is the only one built with a count, here 2.
                        editor = PhotoEditorActivity.newEditorWithCount(PhotoEditorActivity.this, EditTool.LAYER, 2);
                        break;
                    case R.id.video_enheditor:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.ADJUSTMENT);
                        break;
                    case R.id.video_lleditor:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.CROP);
                        break;
                    case R.id.video_preseditor:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.PERSPECTIVE);
                        break;
                    case R.id.video_srpneditor:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.SHARPEN);
                        break;
                    case R.id.video_vfeditor:
                        editor = PhotoEditorActivity.newEditor(PhotoEditorActivity.this, EditTool.VIGNETTE);
                        break;
                    // An id that is not listed here builds nothing, and only the progress dialog
                    // is hidden.
                    default:
                        editor = null;
                        break;
                }
                // Fragment transactions and the show animation must run on the UI thread.
                PhotoEditorActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (editor != null) {
                            PhotoEditorActivity.showEditorFor(PhotoEditorActivity.this, editor);
                        }
                        PhotoEditorActivity.hideProgress(PhotoEditorActivity.this);
                    }
                });
            }
        }).start();
    }

    // Applies the listed tools in order; intermediate bitmaps are recycled, the input bitmap never is.
    public final Bitmap applyEffects(Bitmap bitmap, List<EditTool> list) {
        // Each stage's output feeds the next stage; a tool without a branch below, such as CROP,
        // passes the bitmap on unchanged.
        Bitmap bitmap2 = bitmap;
        for (int i = 0; i < list.size(); i++) {
            EditTool editTool = list.get(i);
            Bitmap bitmap3 = null;
            if (editTool == EditTool.PERSPECTIVE) {
                bitmap3 = PerspectiveEditor.applyPerspective(bitmap2, this.effectSettings);
            } else {
                if (editTool == EditTool.FILTER) {
                    bitmap3 = FilterEditFragment.applyFilter(bitmap2, this, this.filterValues);
                } else {
                    if (editTool == EditTool.ADJUSTMENT) {
                        bitmap3 = AdjustFragment.applyAdjustments(bitmap2, this, this.adjustmentValues);
                    } else {
                        if (editTool == EditTool.SHARPEN) {
                            bitmap3 = ShadeEditFragment.applyShade(bitmap2, this, this.sharpenAmount);
                        } else {
                            if (editTool == EditTool.VIGNETTE) {
                                bitmap3 = VignetteEditFragment.applyVignette(bitmap2, this, this.vignetteAmount);
                            } else {
                                if (editTool == EditTool.DRAW) {
                                    bitmap3 = BrushEditorFragment.applyStrokes(bitmap2, this.drawPaths);
                                } else {
                                    if (editTool == EditTool.MAGIC_BRUSH) {
                                        bitmap3 = BrushEditorFragment.applyStrokes(bitmap2, this.magicPaths);
                                    } else {
                                        if (editTool == EditTool.LAYER) {
                                            bitmap3 = StickerEditor.drawStickers(bitmap2, this.textLayers);
                                        } else {
                                            bitmap3 = bitmap2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The previous stage's bitmap is recycled only when it is neither the new result nor
            // the caller's input. For FILTER then ADJUSTMENT on input A: A gives B and A is kept;
            // B gives C and B is recycled; C is returned. An empty list returns the input itself.
            if (!(bitmap2 == bitmap3 || bitmap2 == bitmap)) {
                bitmap2.recycle();
            }
            bitmap2 = bitmap3;
        }
        return bitmap2;
    }

    public final void finishWithResult(int resultCode) {
        // The result carries this photo's position so the caller can tell which photo closed.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_POSITION, this.position);
        setResult(resultCode, intent);
        finish();
    }

    // Loads the image no larger than the screen diagonal, rotated by its EXIF data.
    public final Bitmap loadScaledBitmap() {
        Point screenSize = ViewUtils.getScreenSize(this);
        // Screen diagonal in pixels; a 1080 x 1920 screen gives sqrt(1166400 + 3686400) = 2202.9,
        // truncated to 2202.
        int diagonal = (int) Math.sqrt(Math.pow((double) screenSize.x, 2.0d) + Math.pow((double) screenSize.y, 2.0d));
        try {
            Bitmap loadScaled = this.imageLoader.loadScaled(this.imagePath, diagonal, diagonal, false);
            // The loaded bitmap can still exceed the bound, so it is scaled down to fit within the
            // diagonal.
            if (loadScaled.getWidth() > diagonal || loadScaled.getHeight() > diagonal) {
                Bitmap scaleToFit = BitmapLoader.scaleToFit(loadScaled, diagonal);
                // Each step recycles its input only when it produced a different bitmap, so no
                // bitmap is freed while still in use.
                if (loadScaled != scaleToFit) {
                    loadScaled.recycle();
                }
                loadScaled = scaleToFit;
            }
            Bitmap rotated = BitmapRotator.rotateForPath(loadScaled, this.imagePath);
            if (loadScaled != rotated) {
                loadScaled.recycle();
            }
            Bitmap prepared = BitmapLoader.prepare(rotated, -1);
            if (rotated != prepared) {
                rotated.recycle();
            }
            return prepared;
        } catch (Exception e) {
            return this.originalBitmap;
        }
    }

    /**
     * Orientation codes -2 and -1 add a background built from a quarter-width sample (for example,
     * targetWidth = 640 samples at 160) and use background colour -1. Other orientations derive
     * the background colour and use no background image. The background is recycled after
     * decoding, so the decoded result must be a different bitmap.
     */
    public final Bitmap decodeCroppedBitmap(CropParams cropParams, int targetWidth, int targetHeight) throws IOException {
        int backgroundColor;
        Bitmap bitmap;
        if (cropParams.selectionId == -2 || cropParams.selectionId == -1) {
            // The sample size is truncated to an int; the sampled bitmap is recycled only if
            // scaleBackground returned a different one.
            Bitmap loadSampled = this.imageLoader.loadSampled(this.imagePath, (int) (0.25f * ((float) targetWidth)), -1);
            bitmap = CropperFragment.scaleBackground(cropParams.selectionId, loadSampled, this);
            if (loadSampled != bitmap) {
                loadSampled.recycle();
            }
            backgroundColor = -1;
        } else {
            // Other selection ids map to a colour through SwatchPalette, with no background image.
            backgroundColor = SwatchPalette.getColor(cropParams.selectionId, 1);
            bitmap = null;
        }
        // The crop is decoded from the file at imagePath, with the rectangle, rotation and flip
        // from the params, so in-memory effects are not part of it.
        Bitmap cropped = CropImageView.decodeCroppedRegion(this.imagePath, new Rect(cropParams.left, cropParams.top, cropParams.right, cropParams.bottom), cropParams.rotation, cropParams.flipState, backgroundColor, bitmap, targetWidth, targetHeight);
        if (bitmap != null) {
            bitmap.recycle();
        }
        return cropped;
    }

    public final BaseEditFragment createEditor(EditTool editTool) {
        return buildEditor(editTool, 0);
    }

    public final BaseEditFragment buildEditor(EditTool editTool, int i) {
        // Crop builds the two special backgrounds (codes -2 and -1) from a screen-sized load
        // padded by a 30 dp margin. The margin bitmap is recycled only when neither result and not
        // the input reuses it. Crop returns early, so it gets none of the effect bitmaps set
        // below.
        if (editTool == EditTool.CROP) {
            Bitmap loadScaledBitmap = loadScaledBitmap();
            Bitmap addMargin = BitmapLoader.addMargin(loadScaledBitmap, ViewUtils.dpToPx(30.0f, this));
            Bitmap scaleBackground1 = CropperFragment.scaleBackground(-2, addMargin, this);
            Bitmap scaleBackground = CropperFragment.scaleBackground(-1, addMargin, this);
            if (!(addMargin == loadScaledBitmap || addMargin == scaleBackground1 || addMargin == scaleBackground)) {
                addMargin.recycle();
            }
            CropperFragment cropperFragment = new CropperFragment(editTool);
            cropperFragment.setPreviewSize(this.targetWidth);
            // The crop editor previews the fully rendered current bitmap and starts from the
            // stored crop parameters.
            cropperFragment.setCropSource(this.currentBitmap);
            cropperFragment.setSavedState(this.cropParams);
            cropperFragment.setImageKey(this.imagePath);
            cropperFragment.setSpecialBitmaps(scaleBackground1, scaleBackground);
            return cropperFragment;
        }
        // Each other editor is seeded with the activity's stored values for its tool.
        BaseEditFragment editor = null;
        if (editTool == EditTool.PERSPECTIVE) {
            editor = new PerspectiveEditor(editTool);
            ((PerspectiveEditor) editor).setFactors(this.effectSettings);
        } else if (editTool == EditTool.FILTER) {
            editor = new FilterEditFragment(editTool);
            ((FilterEditFragment) editor).setParams(this.filterValues);
        } else if (editTool == EditTool.ADJUSTMENT) {
            editor = new AdjustFragment(editTool);
            ((AdjustFragment) editor).setValues(this.adjustmentValues);
        } else if (editTool == EditTool.SHARPEN) {
            editor = new ShadeEditFragment(editTool);
            ((ShadeEditFragment) editor).setStrength(this.sharpenAmount);
        } else if (editTool == EditTool.VIGNETTE) {
            editor = new VignetteEditFragment(editTool);
            ((VignetteEditFragment) editor).setStrength(this.vignetteAmount);
        } else if (editTool == EditTool.DRAW) {
            editor = new BrushEditorFragment(editTool, BrushEditorFragment.BrushEditorMode.NORMAL);
            ((BrushEditorFragment) editor).restoreStrokes(this.drawPaths);
            ((BrushEditorFragment) editor).setPresets(this.normalStrokes);
        } else if (editTool == EditTool.MAGIC_BRUSH) {
            editor = new BrushEditorFragment(editTool, BrushEditorFragment.BrushEditorMode.MAGIC_BRUSH);
            ((BrushEditorFragment) editor).restoreStrokes(this.magicPaths);
            ((BrushEditorFragment) editor).setPresets(this.magicStrokes);
        } else if (editTool == EditTool.LAYER) {
            editor = new ToolbarFragment(editTool);
            ((ToolbarFragment) editor).setSelectedIds(this.layerIndices);
            ((ToolbarFragment) editor).setLayerTexts(this.textLayers.getNames());
        }
        // Every EditTool value is handled above, so null comes back only for a null tool.
        if (editor == null) {
            return editor;
        }
        // The editor's source is the original bitmap with every tool before this one applied. For
        // SHARPEN that is CROP, PERSPECTIVE, FILTER and ADJUSTMENT.
        Bitmap applyEffectsAfter = applyEffectsAfter(this.originalBitmap, editTool);
        editor.setFilteredBitmap(this.currentBitmap);
        editor.setSourceBitmap(applyEffectsAfter);
        if (editor.getHasOverlay()) {
            // For editors with an overlay, the tools after this one are also applied on top of the
            // source. For SHARPEN that adds VIGNETTE, DRAW, MAGIC_BRUSH and LAYER, so it shows
            // every effect except this tool's own.
            editor.setOriginalBitmap(applyEffectsBefore(applyEffectsAfter, editTool));
        }
        return editor;
    }

    /**
     * Applies the tools ordered after the given one, as chosen by EditTool.toolsAfter.
     */
    public Bitmap applyEffectsBefore(Bitmap bitmap, EditTool editTool) {
        return applyEffects(bitmap, EditTool.toolsAfter(editTool));
    }

    /**
     * Applies the tools ordered before the given one, as chosen by EditTool.toolsBefore.
     */
    public Bitmap applyEffectsAfter(Bitmap bitmap, EditTool editTool) {
        return applyEffects(bitmap, EditTool.toolsBefore(editTool));
    }

    public final void dismissProgressDialog() {
        // Can be called when no dialog exists, and the reference is cleared in every case.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    public final void hideEditor(BaseEditFragment baseEditFragment) {
        animateEditor(false, baseEditFragment);
    }

    public final void setToolClickListener(View view) {
        // Each tool view gets a DragTouchListener for touches and this activity for clicks.
        view.setOnTouchListener(new DragTouchListener());
        view.setOnClickListener(this);
    }

    public final void resetAdjustments() {
        // The reset methods fill defaults before each matching load, so keys missing from the
        // settings keep their defaults.
        AdjustFragment.fillDefaults(this.adjustmentValues);
    }

    public final void loadDrawPaths() {
        // An empty DrawPaths stands in for each stroke set the selection lacks, so the brush
        // editor and applyStrokes get a non-null value from here.
        this.drawPaths = this.selection.drawPaths;
        if (this.drawPaths == null) {
            this.drawPaths = new DrawPaths();
        }
        this.magicPaths = this.selection.magicPaths;
        if (this.magicPaths == null) {
            this.magicPaths = new DrawPaths();
        }
    }

    public final void resetFilters() {
        FilterEditFragment.initDefaults(this.filterValues);
    }

    public final void resetOverlays() {
        BlurEditor.resetSettings(this.overlayValues);
    }

    public final void resetSharpen() {
        this.sharpenAmount = 0.0f;
    }

    public final void resetVignette() {
        this.vignetteAmount = 0.0f;
    }

    public final void updateImageViews() {
        // Original goes to video_iveditor and current to videoiv_editor; a null bitmap leaves its
        // view unchanged.
        if (this.originalBitmap != null) {
            ((ImageView) this.mainImageView.findViewById(R.id.video_iveditor)).setImageBitmap(this.originalBitmap);
        }
        if (this.currentBitmap != null) {
            ((ImageView) this.mainImageView.findViewById(R.id.videoiv_editor)).setImageBitmap(this.currentBitmap);
        }
    }

    public final void loadAdjustments() {
        int i = 0;
        while (i < this.adjustmentValues.length) {
            try {
                // Keys are the label plus the index, such as Adjustment0 and Adjustment1. The
                // first missing or non-numeric key stops the loop, and the rest keep their
                // defaults; a null settings object stops it at once.
                this.adjustmentValues[i] = Float.parseFloat(this.settings.getString(EditTool.ADJUSTMENT.label + i));
                i++;
            } catch (Exception exception) {
                return;
            }
        }
    }

    public final void loadCropState() {
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(this.cropFile);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // On any failure cropParams keeps its earlier value, which is null on a first open.
            this.cropParams = (CropParams) objectInputStream.readObject();
        } catch (Exception exception) {
        }
        // The close attempt sits in its own try, so a failed read still reaches it; if the stream
        // was never opened, the call throws and is ignored.
        try {
            fileInputStream.close();
            objectInputStream.close();
        } catch (Exception e) {
        }
    }

    public final void loadFilters() {
        int i = 0;
        while (i < this.filterValues.length) {
            try {
                // Keys are Filter0, Filter1 and so on; a missing key returns at once and so also
                // skips the filterMap update.
                this.filterValues[i] = this.settings.getString(EditTool.FILTER.label + i);
                i++;
            } catch (Exception exception) {
                return;
            }
        }
        // With every key present, the value at the POSITION slot maps to the value at the
        // INTENSITY slot.
        this.filterMap.put(this.filterValues[FilterEditFragment.FilterSetting.POSITION.ordinal()],
                this.filterValues[FilterEditFragment.FilterSetting.INTENSITY.ordinal()]);
    }

    public final void loadPlaceholder() {
    }

    public final void loadTextLayers() {
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(this.layerFile);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // The file holds a serialized list of names that EmojiList.fromNames rebuilds; on
            // failure the layers loaded before stay, which is the empty list from the constructor
            // on a first open.
            this.textLayers = EmojiList.fromNames((List) objectInputStream.readObject());
        } catch (Exception exception) {
        }
        try {
            fileInputStream.close();
            objectInputStream.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void getBitmapFromView(View view) {
        // Renders the view at its current size, so a view with zero width or height makes
        // createBitmap throw; the background is drawn first, or transparent when there is none.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        // The rendered bitmap is kept in EditorState.previewBitmap and then saved.
        EditorState.previewBitmap = createBitmap;
        saveImageAndShowAd(createBitmap);
    }

    public final void loadEffectSettings() {
        FloatPoint floatPoint = this.selection.effectSettings;
        // The selection's stored perspective factors are used as they are; otherwise a new
        // FloatPoint.
        if (floatPoint != null) {
            this.effectSettings = floatPoint;
        } else {
            this.effectSettings = new FloatPoint();
        }
    }

    public final void loadSharpen() {
        try {
            // Sharpen uses the bare label as its key, with no index; a missing or bad value keeps
            // the 0 from resetSharpen.
            this.sharpenAmount = Float.parseFloat(this.settings.getString(EditTool.SHARPEN.label));
        } catch (Exception unused) {
        }
    }

    public final void loadVignette() {
        try {
            // Vignette follows the same rule as sharpen, keeping 0 from resetVignette when the key
            // is missing or bad.
            this.vignetteAmount = Float.parseFloat(this.settings.getString(EditTool.VIGNETTE.label));
        } catch (Exception unused) {
        }
    }

    /**
     * If an editor fragment is showing, back is passed to that editor. Otherwise the activity
     * closes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        Fragment g0 = getSupportFragmentManager().findFragmentById(R.id.video_fleditor);
        if (g0 == null || !(g0 instanceof BaseEditFragment)) {
            finishWithResult(RESULT_CANCELED);
        } else {
            ((BaseEditFragment) g0).onNextRequested();
        }
    }

    @Override
    public void onClick(View view) {
        // The act_tv_nav view saves the image; every other registered view is treated as a tool
        // id.
        if (view.getId() == R.id.act_tv_nav) {
            getBitmapFromView(this.mainImageView);
        } else {
            onToolSelected(view.getId());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int orientation;
        super.onCreate(bundle);
        setContentView(R.layout.photo_editor_activity);
        this.imageLoader = new BitmapLoader(this);
        // Defaults to 0 when the intent has no position.
        this.position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The photo is read from PvsSelectImageActivity's list, while saving writes into
        // SelectImageActivity's list.
        this.selection = PvsSelectImageActivity.selectedImages.get(this.position);
        this.imagePath = this.selection.path;
        try {
            // The EXIF orientation tag becomes a rotation: ORIENTATION_ROTATE_90 gives 90 degrees,
            // and values with no branch, including flips, give 0. An IOException skips this whole
            // block and leaves the target sizes at 0.
            String attribute = new ExifInterface(this.selection.path).getAttribute("Orientation");
            if (attribute != null) {
                orientation = Integer.parseInt(attribute);
            } else {
                orientation = ExifInterface.ORIENTATION_NORMAL;
            }
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : 0;
            // The file is decoded at full size and rotated into a new bitmap; the decoded one is
            // recycled if a copy was made.
            Bitmap decodeFile = BitmapFactory.decodeFile(this.selection.path);
            Matrix matrix = new Matrix();
            matrix.postRotate((float) degrees);
            Bitmap rotated = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
            if (!(decodeFile == rotated || decodeFile.isRecycled())) {
                decodeFile.recycle();
            }
            this.targetWidth = 640;
            this.targetHeight = 640;
            // The 640 x 640 result becomes the editor's starting current bitmap.
            selection.bitmap = BitmapUtils.scaleTo(rotated, 640, 640);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Settings, layer and crop files are keyed by the selection id; a failure leaves the
            // later fields null, and each load method then falls back through its own catch.
            this.settingsFile = FileUtils.settingsFileFor(this.selection.id);
            this.settings = JsonUtils.readJson(this.settingsFile);
            this.layerFile = FileUtils.layerFileFor(this.selection.id);
            this.cropFile = FileUtils.cropFileFor(this.selection.id);
        } catch (Exception unused) {
        }
        NavBarController navBarController = new NavBarController((ViewGroup) findViewById(R.id.navhandle));
        navBarController.titleView.setText("Edit");
        navBarController.hideBackIcon();
        navBarController.nextLabel.setText("Done");
        navBarController.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PhotoEditorActivity.closeWithResult(PhotoEditorActivity.this, RESULT_CANCELED);
            }
        });
        navBarController.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PhotoEditorActivity.this.getBitmapFromView(PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this));
                Toast.makeText(PhotoEditorActivity.this, "Image Save Successfully...", Toast.LENGTH_SHORT).show();
            }
        });
        this.mainImageView = findViewById(R.id.mainimage);
        // Schedules the capture of the image rect after layout, so imageRect is not available at
        // once.
        setupMainImage();
        setToolClickListener(findViewById(R.id.video_lleditor));
        setToolClickListener(findViewById(R.id.video_efcteditor));
        setToolClickListener(findViewById(R.id.video_enheditor));
        setToolClickListener(findViewById(R.id.video_srpneditor));
        setToolClickListener(findViewById(R.id.video_vfeditor));
        setToolClickListener(findViewById(R.id.video_drweditor));
        setToolClickListener(findViewById(R.id.video_editordrw));
        setToolClickListener(findViewById(R.id.video_emjeditor));
        setToolClickListener(findViewById(R.id.act_tv_nav));
        setToolClickListener(findViewById(R.id.video_preseditor));
        // Each reset runs before its load so that keys missing from the settings keep defaults;
        // swapping a pair would overwrite the loaded values.
        loadCropState();
        loadEffectSettings();
        resetFilters();
        loadFilters();
        resetAdjustments();
        loadAdjustments();
        resetSharpen();
        loadSharpen();
        resetOverlays();
        loadPlaceholder();
        resetVignette();
        loadVignette();
        loadDrawPaths();
        loadTextLayers();
        // The current bitmap starts as the scaled selection bitmap, and the worker below makes it
        // the original as well when no original is set.
        this.currentBitmap = this.selection.bitmap;
        updateImageViews();
        showProgressDialog();
        // Progress is shown while the worker runs; the views are refreshed and the dialog hidden
        // back on the UI thread.
        new Thread() {
            public void run() {
                if (PhotoEditorActivity.getOriginalBitmap(PhotoEditorActivity.this) == null) {
                    PhotoEditorActivity.setOriginalBitmap(PhotoEditorActivity.this, PhotoEditorActivity.getCurrentBitmap(PhotoEditorActivity.this));
                }
                PhotoEditorActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        PhotoEditorActivity.updateImageViewsFor(PhotoEditorActivity.this);
                        PhotoEditorActivity.hideProgress(PhotoEditorActivity.this);
                    }
                });
            }
        }.start();
    }

    @Override
    public void onNext(BaseEditFragment baseEditFragment) {
        // Closes the editor without applying its settings.
        hideEditor(baseEditFragment);
    }

    @Override
    public void onPrevious(BaseEditFragment baseEditFragment) {
        // Applies the editor's settings and re-renders on a worker thread, and
        // ApplyEditDoneRunnable then hides the editor and the dialog.
        showProgressDialog();
        new Thread(new ApplyEditRunnable(this, baseEditFragment)).start();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public final void setupMainImage() {
        // The rect is captured in a post so that it is read once the view has been laid out.
        this.mainImageView.post(new Runnable() {
            public void run() {
                PhotoEditorActivity.setImageRect(PhotoEditorActivity.this, ViewUtils.getViewRect(PhotoEditorActivity.getMainImageView(PhotoEditorActivity.this)));
            }
        });
        this.mainImageView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on the main image.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Any previous dialog is dismissed first, so at most one is showing. Clearing FLAG_DIM_BEHIND
     * and using a transparent background leave only the spinner visible.
     */
    public final void showProgressDialog() {
        dismissProgressDialog();
        this.progressDialog = ProgressDialog.show(this, null, null);
        this.progressDialog.setContentView(new ProgressBar(this));
        // Back cannot dismiss it; only dismissProgressDialog does.
        this.progressDialog.setCancelable(false);
        this.progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // Editing tools in the order in which their effects are applied.
    public enum EditTool {
        CROP("Crop"),
        PERSPECTIVE("Perspective"),
        FILTER("Filter"),
        ADJUSTMENT("Adjustment"),
        SHARPEN("Sharpen"),
        VIGNETTE("Vignette"),
        DRAW("Draw"),
        MAGIC_BRUSH("Magic Brush"),
        LAYER("");

        /**
         * Prefix of this tool's keys in the settings JSON.
         */
        public final String label;

        EditTool(String label) {
            this.label = label;
        }

        // Tools that come after the given one, without its linked later tools.
        public static List<EditTool> toolsAfter(EditTool editTool) {
            ArrayList<EditTool> list = new ArrayList<>();
            // For SHARPEN (ordinal 4) this gives VIGNETTE, DRAW, MAGIC_BRUSH and LAYER; for LAYER
            // it gives an empty list.
            for (int ordinal = editTool.ordinal() + 1; ordinal < values().length; ordinal++) {
                list.add(values()[ordinal]);
            }
            EditTool[] linked = linkedTools(editTool);
            // linkedTools returns null for every tool, so this block is skipped.
            if (linked != null) {
                for (int i = 0; i < linked.length; i++) {
                    if (linked[i].ordinal() > editTool.ordinal()) {
                        list.remove(linked[i]);
                    }
                }
            }
            return list;
        }

        // Tools that come before the given one, plus its linked later tools.
        public static List<EditTool> toolsBefore(EditTool editTool) {
            ArrayList<EditTool> list = new ArrayList<>();
            // For SHARPEN this gives CROP, PERSPECTIVE, FILTER and ADJUSTMENT; for CROP it gives
            // an empty list.
            for (int i = 0; i < editTool.ordinal(); i++) {
                list.add(values()[i]);
            }
            EditTool[] linked = linkedTools(editTool);
            if (linked != null) {
                for (int i = 0; i < linked.length; i++) {
                    if (linked[i].ordinal() > editTool.ordinal()) {
                        list.add(linked[i]);
                    }
                }
            }
            return list;
        }

        // No tool has linked tools.
        public static EditTool[] linkedTools(EditTool editTool) {
            return null;
        }
    }
}
