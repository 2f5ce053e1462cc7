/*
 * Runs a full-screen editor that steps through the photos in ConnectionUtils.selectedItems and
 * keeps one EditInfo per photo in AppData.editInfos, at the same index. For the shown photo,
 * loadEditState copies the stored slot into editState. The image is then loaded through
 * ImageLoader and placed with the saved matrix, and applyDrawing, applyColorFilter and
 * restoreTextLayers rebuild the drawing, color and text layers. Touch gestures, the draw, adjust
 * and text panels and the text sticker callbacks change editState or the live text layer, and
 * saveEditState writes them back before moving to another photo or leaving. In the save mode
 * chosen by the launching intent, each step first renders the canvas to a JPEG file.
 */
package com.solsanex.photomoviemaker.images.editpack;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solsanex.photomoviemaker.FileResolver;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.text.sticker.TextStickerListener;
import com.solsanex.photomoviemaker.text.sticker.TextStickerView;
import com.solsanex.photomoviemaker.tovideo.utils.AppData;
import com.solsanex.photomoviemaker.tovideo.utils.BitmapUtils;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;
import com.solsanex.photomoviemaker.tovideo.utils.Constants;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.tovideo.view.CustomTextView;
import com.solsanex.photomoviemaker.tovideo.view.SizedFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Serves as the touch listener for the photo view (pan, pinch-zoom and two-finger rotate) and as
 * the listener for every TextStickerView it creates. Panels call its public methods back to commit
 * their edits.
 */
@SuppressLint({ "NewApi" }) public class PhotoEditorActivity extends AppCompatActivity implements
        OnTouchListener, TextStickerListener 
{

    // User view
    RelativeLayout					titleBar;
    LinearLayout					bottomView, editMenu, inflateView;
    SizedFrameLayout					canvasFrame;
    FrameLayout						textLayer;
    ImageButton						backButton, doneButton, nextPhotoButton, previousPhotoButton, textButton, drawButton, adjustButton;
    // The three panel fields are non-null only while their panel is shown. onBackPressed checks
    // them in the order draw, adjust, text to decide which one to close.
    AdjustPanel							adjustPanel	= null;
    ImageView						photoView;
    CustomTextView						titleText, pageCounterText;
    // Finger angle in degrees recorded when the second finger lands. Each move rotates by the
    // current angle minus this value.
    private float						lastRotation	= 0.0F;
    DrawPanel							drawPanel		= null;

    // Runs SaveTask 100 ms after the canvas is captured, on the thread that created the activity.
    Handler					handler			= new Handler();
    // Non-null only from a second finger's down until a finger lifts or a new gesture starts.
    // ACTION_MOVE uses it as the sign that a rotation may be applied.
    private float[]					pointerCoords	= null;
    // Live transform of photoView. Every touch event ends by copying it into editState.matrix.
    private Matrix					imageMatrix		= new Matrix();
    ArrayList < Matrix >				matrixHistory	= new ArrayList < Matrix >();

    // Pivot for pinch scaling, fixed at the midpoint of the two fingers when the zoom starts.
    private PointF					midPoint		= new PointF();
    private int						touchMode			= 0;
    private final static int			NONE			= 0, DRAG = 1, ZOOM = 2;

    // Current finger angle in degrees, recomputed on each two-finger move.
    private float						rotation		= 0.0F;
    // Finger spacing at the start of a pinch. The scale is the current spacing divided by this,
    // e.g. 300 / 200 gives 1.5.
    private float						startDistance	= 1.0F;

    // Index of the shown photo in both selectedItems and AppData.editInfos. Navigation keeps it
    // within 0 to photoCount - 1.
    int							position;
    // Snapshot of imageMatrix taken at the start of a gesture step. Each move rebuilds imageMatrix
    // from it, so changes don't compound event by event.
    private Matrix					savedMatrix		= new Matrix();
    // Both are set from the same preference value, so the canvas and the saved snapshots are
    // square.
    int							canvasWidth, canvasHeight;

    private ImageLoader						imageLoader;
    FileResolver							fileResolver;
    ProgressDialog					progressDialog;
    Context							context;

    // Number of selected photos, fixed in onCreate and used to clamp forward navigation.
    int							photoCount;
    DrawingView							drawView;
    // Working copy of the shown photo's edits, kept apart from AppData. Panel changes reach the
    // shared list only through saveEditState.
    EditInfo								editState;
    // The selected sticker. It is set by onTapListener and onSelect, and cleared when the text
    // panel closes or the sticker is deleted. The text panel callbacks act only on it.
    TextStickerView							activeTextView	= null;
    private PointF					startPoint		= new PointF();
    TextPanel						textPanel		= null;
    // viewSaveMode comes from the intent and stays fixed. saveMode is set just before each
    // captureAndSave and tells saveBitmap what to do after writing: go back, go forward, or, for
    // VIEWMODE, store the edits and leave.
    int							viewSaveMode		= 0, saveMode = 0;
    public static final int			VIEWMODE		= 0;
    public static final int			SAVEPREV		= 1, SAVENEXT = 2;

    // Each tool button hides the title bar and edit menu before showing its panel, and
    // onBackPressed shows them again when the panel closes.
    OnClickListener					adjustClickListener	= new OnClickListener()
    {

                                                                @Override
                                                                public void onClick(View v)
                                                                {
                                                                    titleBar.setVisibility(View.GONE);
                                                                    editMenu.setVisibility(View.GONE);
                                                                    showAdjustPanel();
                                                                }
                                                            };

    // The title-bar back button behaves like the system back key, so it closes an open panel
    // before it leaves the screen.
    OnClickListener					backClickListener		= new OnClickListener()
                                                                {

                                                                    @Override
                                                                    public void onClick(
                                                                            View v)
                                                                    {
                                                                        onBackPressed();
                                                                    }
                                                                };

    OnClickListener					drawClickListener		= new OnClickListener()
                                                                {

                                                                    @Override
                                                                    public void onClick(
                                                                            View v)
                                                                    {
                                                                        titleBar.setVisibility(View.GONE);
                                                                        editMenu.setVisibility(View.GONE);
                                                                        showDrawPanel();
                                                                    }
                                                                };

    // In view mode the edits are stored and the screen closes at once. Otherwise saveMode VIEWMODE
    // makes saveBitmap do the same after the snapshot is written.
    OnClickListener					doneClickListener		= new OnClickListener()
                                                                {

                                                                    @Override
                                                                    public void onClick(
                                                                            View v)
                                                                    {
                                                                        if (viewSaveMode == VIEWMODE)
                                                                        {
                                                                            saveEditState(position);
                                                                            onBackPressed();
                                                                        }
                                                                        else
                                                                        {
                                                                            saveMode = VIEWMODE;
                                                                            captureAndSave();
                                                                        }
                                                                    }
                                                                };

    // In save mode, navigation waits for the snapshot, because saveBitmap calls moveToNextPhoto
    // itself once the file is written.
    OnClickListener					nextPhotoClickListener	= new OnClickListener()
                                                                {

                                                                    @Override
                                                                    public void onClick(
                                                                            View v)
                                                                    {
                                                                        if (viewSaveMode == VIEWMODE)
                                                                            moveToNextPhoto();
                                                                        else
                                                                        {
                                                                            saveMode = SAVENEXT;
                                                                            captureAndSave();
                                                                        }
                                                                    }
                                                                };

    // Mirrors the next-photo listener: in save mode, saveBitmap calls moveToPreviousPhoto after
    // writing.
    OnClickListener					previousPhotoClickListener		= new OnClickListener()
                                                                {

                                                                    @Override
                                                                    public void onClick(
                                                                            View v)
                                                                    {
                                                                        if (viewSaveMode == VIEWMODE)
                                                                            moveToPreviousPhoto();
                                                                        else
                                                                        {
                                                                            saveMode = SAVEPREV;
                                                                            captureAndSave();
                                                                        }
                                                                    }
                                                                };

    // A new sticker is added with placeholder text. activeTextView is not set here; it changes
    // only when the sticker reports a tap or a selection.
    OnClickListener					textClickListener				= new OnClickListener()
                                                                {

                                                                    @Override
                                                                    public void onClick(
                                                                            View v)
                                                                    {
                                                                        titleBar.setVisibility(View.GONE);
                                                                        editMenu.setVisibility(View.GONE);
                                                                        showTextPanel();
                                                                        addTextView();
                                                                    }
                                                                };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_editor_activity);
        // The layout file is shared with the other photo editor: this screen's views start hidden.
        findViewById(R.id.editpack_views).setVisibility(View.VISIBLE);

        // Without extras, position stays 0 and the editor runs in view mode.
        if (getIntent().getExtras() != null)
        {
            position = getIntent().getIntExtra("position", 0);
            viewSaveMode = getIntent().getIntExtra("viewsave", VIEWMODE);
        }

        context = this;
        fileResolver = new FileResolver(this);
        // The image loader must be ready before loadCurrentImage. initViews must run before any
        // apply step, because those steps read photoView, drawView and textLayer.
        initImageLoader();
        initViews();

        photoCount = ConnectionUtils.selectedItems.size();

        // A non-empty editInfos holds edits from an earlier session, so the shown photo is
        // restored right away. When it is empty, onResume, which follows onCreate, builds the
        // states and does the restore instead.
        if (AppData.editInfos.size() > 0)
        {
            // Assign Edit Information
            loadEditState(position);
            loadCurrentImage();
            // Load Previous Edits
            applyDrawing();
            applyColorFilter();
            restoreTextLayers();
        }
        updatePageCounter();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // States are rebuilt only while the list is null or empty, so a resume with stored edits
        // leaves them untouched.
        if (AppData.editInfos == null || AppData.editInfos.size() <= 0)
        {
            initEditStates();
            // The first opening has no stored edits yet: show the photo, if any, with the fresh state.
            if (position < photoCount)
            {
                loadEditState(position);
                loadCurrentImage();
                applyDrawing();
                applyColorFilter();
                restoreTextLayers();
            }
        }
    }

    // Copies slot pos into a new editState. The matrix is duplicated, and the path and text lists
    // become new lists holding the same elements, so adding or removing items doesn't change
    // AppData. Lists that are null in the slot are not copied.
    void loadEditState(int pos)
    {
        editState = new EditInfo();
        editState.matrix = new Matrix(AppData.editInfos.get(pos).matrix);
        editState.brightness = AppData.editInfos.get(pos).brightness;
        editState.contrast = AppData.editInfos.get(pos).contrast;
        editState.saturation = AppData.editInfos.get(pos).saturation;
        if (AppData.editInfos.get(pos).paths != null)
        {
            editState.paths = new ArrayList < PathInfo >();
            editState.paths.addAll(AppData.editInfos.get(pos).paths);
        }
        if (AppData.editInfos.get(pos).texts != null)
        {
            editState.texts = new ArrayList < TextInfo >();
            editState.texts.addAll(AppData.editInfos.get(pos).texts);
        }
    }

    void initViews()
    {
        titleBar = findViewById(R.id.ll_title_bar);
        titleText = findViewById(R.id.toolbar_title);
        setTitleText();
        backButton = findViewById(R.id.pvsimgviwBtnBack);
        backButton.setOnClickListener(backClickListener);
        doneButton = findViewById(R.id.pvsimgviwBtnNext);
        doneButton.setOnClickListener(doneClickListener);
        doneButton.setImageResource(R.drawable.pvs_done);
        canvasFrame = findViewById(R.id.fl_view);
        IGridLines gridLines = findViewById(R.id.gridlines);
        photoView = findViewById(R.id.iv_matrix);
        photoView.setOnTouchListener(this);
        previousPhotoButton = findViewById(R.id.pvsimgviwbtn_previous_photo);
        previousPhotoButton.setOnClickListener(previousPhotoClickListener);
        nextPhotoButton = findViewById(R.id.pvsimgviwbtn_next_photo);
        nextPhotoButton.setOnClickListener(nextPhotoClickListener);
        pageCounterText = findViewById(R.id.tv_no_photos);

        // The canvas is a square of the preferred frame size, centred in its parent, and the grid
        // gets the same params.
        canvasWidth = PreferenceManager.getFrameSize();
        canvasHeight = PreferenceManager.getFrameSize();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                canvasWidth, canvasHeight, Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL);
        canvasFrame.setLayoutParams(params);
        gridLines.setLayoutParams(params);
        // Grid bounds reach 32 px past the canvas on each side. The new params have zero margins,
        // so a 1080 frame gives (-32, -32, 1112, 1112).
        gridLines.setBounds(new RectF(params.leftMargin
                - 32, params.topMargin
                - 32, params.width
                + 32, params.height
                + 32));

        // The drawing view is added to canvasFrame before the text layer, so text stickers are
        // drawn above the strokes.
        createDrawView(params.width, params.height);
        createTextLayer(params.width, params.height);

        bottomView = findViewById(R.id.ll_bottom_view);
        editMenu = findViewById(R.id.ll_edit_menu);
        inflateView = findViewById(R.id.ll_inflate_view);
        textButton = findViewById(R.id.ivbtn_text);
        textButton.setOnClickListener(textClickListener);
        drawButton = findViewById(R.id.ivbtn_draw);
        drawButton.setOnClickListener(drawClickListener);
        adjustButton = findViewById(R.id.ivbtn_adjustment);
        adjustButton.setOnClickListener(adjustClickListener);
    }

    public void setTitleText()
    {
        titleText.setText("Edit Photo");
    }

    void loadCurrentImage()
    {

        String path = ConnectionUtils.selectedItems.get(position).path;
        if (ConnectionUtils.selectedItems.get(position).isFile)
        {
            path = "file://" + path;
        }

        loadImageUri(path);
    }

    void loadImageUri(final String path)
    {
        // The dialog can't be cancelled and stays up until showImage dismisses it.
        progressDialog = new ProgressDialog(context, R.style.AppDialogTheme);
        progressDialog.setMessage("Loading images.. ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The complete, failed and cancelled outcomes all call showImage, so the dialog is
        // dismissed in each of them. showImage decodes from the URI itself.
        imageLoader.loadImage(path, new ImageLoadingListener()
        {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason)
            {
                showImage(imageUri, null, path);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                showImage(imageUri, loadedImage, path);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view)
            {
                showImage(imageUri, null, path);
            }
        });
    }

    void showImage(String uri, Bitmap bitmap, String path)
    {

        // Decodes the file that the URI resolves to, fits it into the constant frame size, and
        // then applies the saved matrix so the photo reappears where it was left.
        Bitmap bm = BitmapUtils.decodeBitmap(fileResolver.resolve(Uri.parse(uri)));
        Bitmap newbitMap = BitmapUtils.scaleBitmap(bm,
                BitmapUtils.getFitSize(bm, Constants.frameWidth, Constants.frameHeight),
                Constants.frameWidth, Constants.frameHeight);
        photoView.setImageBitmap(newbitMap);
        // A copy is used so that touch changes don't write into editState.matrix until onTouch
        // stores a new copy.
        imageMatrix = new Matrix(editState.matrix);
        photoView.setImageMatrix(imageMatrix);
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    void updatePageCounter()
    {
        // Shown one-based, e.g. position 0 of 5 photos reads 1 of 5.
        pageCounterText.setText((position + 1) + " of " + photoCount);
    }

    void captureAndSave()
    {
        // Renders canvasFrame, with its drawing and text layers, into an ARGB bitmap of canvas
        // size, then hands it to SaveTask after 100 ms.
        Bitmap bmp1 = Bitmap.createBitmap(canvasWidth, canvasHeight,
                Bitmap.Config.ARGB_8888);
        canvasFrame.draw(new Canvas(bmp1));
        handler.postDelayed(new SaveTask(bmp1), 100);
    }

    // Holds the snapshot and the position at capture time, so the file is named for the photo that
    // was drawn.
    class SaveTask implements Runnable
    {

        Bitmap bitmap;
        int pos;

        SaveTask(Bitmap bmp)
        {
            bitmap = bmp;
            pos = position;
        }

        @Override
        public void run()
        {
            // Clears any pending post of this same task before saving.
            handler.removeCallbacks(this);
            saveBitmap(pos, bitmap);
        }

    }

    // Writes the snapshot as JPEG at quality 70 into the QyzxcTmp folder under the app folder of
    // Constants.storageDir, named by position, e.g. 3.jpg for pos 3. An earlier snapshot of that
    // photo is replaced, and missing parent folders are created.
    void saveBitmap(int pos, Bitmap bitmap)
    {
        try
        {
            String path = Constants.storageDir.getPath() + "/"
                    + getResources().getString(R.string.app_folder_name)
                    + "/QyzxcTmp";
            File f = new File(path, pos + ".jpg");
            f.getParentFile().mkdirs();
            // Errors while compressing are logged and the stream is still closed. Errors while
            // opening or closing are caught by the outer block.
            FileOutputStream fout = new FileOutputStream(f);
            try
            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fout);
                fout.flush();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                fout.close();
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Move on exactly once, whether or not the snapshot was written
        if (saveMode == SAVEPREV)
        {
            moveToPreviousPhoto();
        }
        else if (saveMode == SAVENEXT)
        {
            moveToNextPhoto();
        }
        else
        {
            saveEditState(position);
            onBackPressed();
        }
    }

    // At the first photo, position goes back to 0 and nothing is reloaded. Otherwise the edits of
    // the photo just left (position + 1) are stored before the new slot is loaded. The image then
    // loads asynchronously while the counter, drawing, color filter and text are reapplied from
    // the new state.
    void moveToPreviousPhoto()
    {
        position--;
        if (position < 0)
        {
            position = 0;
        }
        else
        {
            saveEditState(position + 1);
            loadEditState(position);
            String path = ConnectionUtils.selectedItems.get(position).path;
            if (ConnectionUtils.selectedItems.get(position).isFile)
            {
                path = "file://" + path;
            }
            loadImageUri(path);
            updatePageCounter();
            applyDrawing();
            applyColorFilter();
            restoreTextLayers();
        }
    }

    void moveToNextPhoto()
    {
        position++;
        // Past the last photo, position is set back to photoCount - 1 and nothing is saved or
        // reloaded. Otherwise the steps mirror moveToPreviousPhoto, saving slot position - 1.
        if (position >= photoCount)
        {
            position = photoCount - 1;
        }
        else
        {
            saveEditState(position - 1);
            loadEditState(position);
            String path = ConnectionUtils.selectedItems.get(position).path;
            if (ConnectionUtils.selectedItems.get(position).isFile)
            {
                path = "file://" + path;
            }
            loadImageUri(path);
            updatePageCounter();
            applyDrawing();
            applyColorFilter();
            restoreTextLayers();
        }
    }

    // Clears the drawing view and hands it the current path list from editState.
    private void applyDrawing()
    {
        if (drawView != null)
        {
            drawView.reset();
            drawView.setPathArr(editState.paths);
        }
    }

    // postConcat applies each new matrix after the earlier ones, so a pixel is brightened, then
    // contrast-stretched, then saturated. editState.contrast / 100 is integer division, e.g. 250
    // gives 2, which is a contrast scale of 3.
    private void applyColorFilter()
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.postConcat(brightnessMatrix(editState.brightness));
        matrix.postConcat(contrastMatrix(editState.contrast / 100));
        matrix.postConcat(saturationMatrix(editState.saturation));
        photoView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Rebuilds the text layer from editState.texts, replacing the stickers of the previous photo.
    // Each sticker starts with placeholder text that setText then replaces.
    private void restoreTextLayers()
    {
        if (textLayer != null)
        {
            textLayer.removeAllViews();
            if (editState.texts != null)
            {
                int count = editState.texts.size();
                for (int i = 0; i < count; i++)
                {
                    activeTextView = null;
                    TextStickerView txttView = new TextStickerView(this,
                            "Some Text Here...");
                    txttView.setControlItems(R.drawable.pvs_photo_tview_zoom,
                            R.drawable.pvs_photo_tview_delete,
                            R.drawable.bord_txtview,
                      AppData.dpToPx(24));
                    txttView.setText(editState.texts.get(i).text);
                    txttView.setTextColor(editState.texts.get(i).color);
                    String path = editState.texts.get(i).fontStyle;
                    // An empty font style keeps the default typeface, and a font that fails to
                    // load from assets is ignored in the same way.
                    if (!path.equals(""))
                    {
                        try
                        {
                            txttView.setTextFont(Typeface.createFromAsset(getAssets(), path), path);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    // applyParams places and rotates the sticker as saved. The border is hidden so
                    // that restored stickers appear unselected.
                    txttView.applyParams(editState.texts.get(i).params, editState.texts.get(i).rotation);
                    textLayer.addView(txttView);
                    activeTextView = null;
                    txttView.hideBorder();
                }
            }
        }
    }

    // Copies editState into slot pos. Texts are read from the live stickers in textLayer rather
    // than from editState.texts, so sticker moves and edits are kept even without the text panel's
    // confirm. Paths replace the slot's paths only when editState has a list.
    private void saveEditState(int pos)
    {
        AppData.editInfos.get(pos).matrix = new Matrix(editState.matrix);
        if (editState.paths != null)
        {
            AppData.editInfos.get(pos).paths = new ArrayList < PathInfo >();
            AppData.editInfos.get(pos).paths.addAll(editState.paths);
        }
        AppData.editInfos.get(pos).brightness = editState.brightness;
        AppData.editInfos.get(pos).contrast = editState.contrast;
        AppData.editInfos.get(pos).saturation = editState.saturation;

        if (textLayer != null)
        {
            int count = textLayer.getChildCount();
            AppData.editInfos.get(pos).texts = new ArrayList < TextInfo >();
            for (int i = 0; i < count; i++)
            {
                // Every child of textLayer is cast to TextStickerView; only stickers are ever
                // added to this layer.
                TextStickerView txtView = (TextStickerView) textLayer.getChildAt(i);
                TextInfo info = new TextInfo();
                info.params = txtView.getTextParams();
                info.rotation =txtView.getTextRotation();
                info.color = txtView.getTextColor();
                info.text = txtView.getTextString();
                info.fontStyle = txtView.getTextFontStyle();
                AppData.editInfos.get(pos).texts.add(info);
            }
        }
    }

    /* IMAGE PANEL CALLBACK */

    public void applyColorMatrix(ColorMatrix mMatrix)
    {
        // Preview only: this sets the filter without changing editState. The next
        // applyColorFilter, for example when the panel closes, replaces it with the stored values.
        photoView.setColorFilter(new ColorMatrixColorFilter(mMatrix));
    }

    /* DRAW PANEL CALLBACK */

    public void applyDrawPaths(ArrayList < PathInfo > editPaths)
    {
        // A null list keeps the existing paths. onBackPressed then closes the draw panel and
        // redraws from editState.paths.
        if (editPaths != null)
        {
            editState.paths = new ArrayList < PathInfo >();
            editState.paths.addAll(editPaths);
        }
        onBackPressed();
    }

    /* ADJUST PANEL CALLBACK */

    public void applyAdjustment(int mBright, int mContrast, int mSaturation)
    {
        // Stores the panel's values. onBackPressed then closes the panel, and applyColorFilter
        // rebuilds the filter from these values.
        editState.brightness = mBright;
        editState.contrast = mContrast;
        editState.saturation = mSaturation;
        onBackPressed();
    }

    /* TEXT PANEL CALLBACK */

    public void saveTextLayers()
    {
        // Snapshots every sticker's layout, rotation, color, text and font into editState.texts
        // before closing the text panel.
        if (textLayer != null)
        {
            int count = textLayer.getChildCount();
            editState.texts = new ArrayList < TextInfo >();
            for (int i = 0; i < count; i++)
            {
                TextStickerView txtView = (TextStickerView) textLayer.getChildAt(i);
                TextInfo info = new TextInfo();
                info.params = txtView.getTextParams();
                info.rotation =txtView.getTextRotation();
                info.color = txtView.getTextColor();
                info.text = txtView.getTextString();
                info.fontStyle = txtView.getTextFontStyle();
                editState.texts.add(info);
            }
        }
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 matches onEdit. The edited text and font are read from static fields of
        // TEditTextActivity. An empty result triggers onBackPressed, which removes the empty
        // sticker while the text panel is open.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 12
                    && activeTextView != null)
            {
                activeTextView.updateText(TEditTextActivity.resultText.toString(),
                        TEditTextActivity.resultFont.toString());
                if (activeTextView.getTextString().equals(""))
                    onBackPressed();
            }
        }
    }

    /* DRAWING */
    void showDrawPanel()
    {
        // State 1 is set on the drawing view while the draw panel is shown, and hideDrawPanel
        // returns it to 0.
        setDrawViewState(1);
        drawPanel = new DrawPanel(this,drawView, position);
        inflateView.addView(drawPanel.getView());
        inflateView.setVisibility(View.VISIBLE);
    }

    void hideDrawPanel()
    {
        setDrawViewState(0);
        inflateView.removeAllViews();
        drawPanel = null;
    }

    /* ADJUST PHOTO */
    void showAdjustPanel()
    {
        // The panel is seeded with the current values, so it opens at the last applied adjustment.
        adjustPanel = new AdjustPanel(this);
        adjustPanel.setValues(editState.brightness, editState.contrast, editState.saturation);
        inflateView.addView(adjustPanel.getView());
        inflateView.setVisibility(View.VISIBLE);
    }

    void hideAdjustPanel()
    {
        inflateView.removeAllViews();
        adjustPanel = null;
    }

    /* TEXT */
    void showTextPanel()
    {
        textPanel = new TextPanel(this);
        inflateView.addView(textPanel.getView());
        inflateView.setVisibility(View.VISIBLE);
    }

    void hideTextPanel()
    {
        inflateView.removeAllViews();
        textPanel = null;
    }

    /* HANDLE BACK KEY */
    @Override
    public void onBackPressed()
    {
        // Closes whichever panel is open, in the order draw, adjust, text, and reapplies the state
        // that panel may have changed. Only when no panel is open does it finish the screen.
        if (drawPanel != null)
        {
            titleBar.setVisibility(View.VISIBLE);
            hideDrawPanel();
            editMenu.setVisibility(View.VISIBLE);
            applyDrawing();
        }
        else if (adjustPanel != null)
        {
            titleBar.setVisibility(View.VISIBLE);
            hideAdjustPanel();
            editMenu.setVisibility(View.VISIBLE);
            applyColorFilter();
        }
        else if (textPanel != null)
        {
            titleBar.setVisibility(View.VISIBLE);
            if (activeTextView != null)
            {
                // An empty sticker is removed so blank text isn't kept; a non-empty one is only
                // deselected.
                if (activeTextView.getTextString().equals(""))
                {
                    textLayer.removeView(activeTextView);
                    activeTextView = null;
                }
                else
                {
                    activeTextView.hideBorder();
                    activeTextView = null;
                }
            }
            hideTextPanel();
            editMenu.setVisibility(View.VISIBLE);
        }
        else
        {
            // The result holds the index of the photo last shown.
            Intent data = new Intent();
            data.putExtra("position", position);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /* DRAWING INTERFACE */
    private void createDrawView(int w, int h)
    {
        // State 0 is the one used while no draw panel is open.
        drawView = new DrawingView(this, 0, w, h);
        drawView.setDrawingCacheEnabled(true);
        canvasFrame.addView(drawView);
        setDrawViewState(0);
    }

    private void setDrawViewState(int mode)
    {
        if (drawView != null)
            drawView.setViewState(mode);
    }

    /* MATRIX TOUCH LISTENER */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        ImageView view = (ImageView) v;

        // Masking strips the pointer index bits so that multi-touch actions match their constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
        case MotionEvent.ACTION_DOWN:
            // A new gesture starts as a drag from the current matrix. pointerCoords is cleared so
            // that no rotation applies until a second finger lands.
            savedMatrix.set(imageMatrix);
            startPoint.set(event.getX(), event.getY());
            touchMode = DRAG;
            pointerCoords = null;
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            startDistance = calculateSpacing(event);
            // At 10 px or less the spacing is too small to divide by reliably, so the mode stays
            // as it was.
            if (startDistance > 10f)
            {
                savedMatrix.set(imageMatrix);
                calculateMidPoint(midPoint, event);
                touchMode = ZOOM;
            }
            pointerCoords = new float[4];
            pointerCoords[0] = event.getX(0);
            pointerCoords[1] = event.getX(1);
            pointerCoords[2] = event.getY(0);
            pointerCoords[3] = event.getY(1);
            // Fixes the starting angle; later moves rotate by the difference from it.
            lastRotation = calculateRotation(event);
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // A drag by the remaining finger continues from the current matrix.
            savedMatrix.set(imageMatrix);
            // The finger still down is the other index: if index 0 lifted, tracking follows
            // pointer 1, otherwise pointer 0. There is no break, so control falls into ACTION_UP
            // and the mode becomes NONE. A following move with the remaining finger then takes the
            // drag path.
            startPoint.set(event.getX(event.getActionIndex() == 0 ? 1 : 0),
                    event.getY(event.getActionIndex() == 0 ? 1 : 0));
        case MotionEvent.ACTION_UP:
            touchMode = NONE;
            pointerCoords = null;
            break;
        case MotionEvent.ACTION_MOVE:
            // In ZOOM mode, the matrix is rebuilt from savedMatrix and scaled about midPoint by
            // the spacing ratio, e.g. 200 px at the start and 300 px now gives 1.5.
            if (touchMode != DRAG && touchMode == ZOOM)
            {
                float endDistance = calculateSpacing(event);
                if (endDistance > 10f)
                {
                    imageMatrix.set(savedMatrix);
                    float scale = endDistance / startDistance;
                    imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);

                }
                if (pointerCoords != null && event.getPointerCount() == 2)
                {
                    // r is the total turn since the second finger landed. When the spacing is over
                    // 10 px it doesn't accumulate, because the scale step has just reset
                    // imageMatrix to savedMatrix. The pivot is the matrix translation plus half
                    // the view size times the x scale, e.g. a view 1000 px wide with tx 20 and sx
                    // 1.5 gives x = 770.
                    rotation = calculateRotation(event);
                    float r = rotation - lastRotation;
                    float[] values = new float[9];
                    imageMatrix.getValues(values);
                    float tx = values[2];
                    float ty = values[5];
                    float sx = values[0];
                    float xc = (view.getWidth() / 2) * sx;
                    float yc = (view.getHeight() / 2) * sx;
                    imageMatrix.postRotate(r, tx + xc, ty + yc);
                    // break skips the drag code below, so this two-finger move scales and rotates
                    // without translating.
                    break;
                }
            }
            // Any move not handled by the rotation above drags the image
            imageMatrix.set(savedMatrix);
            // The offset of the finger from startPoint is applied to savedMatrix, e.g. moving from
            // (100,100) to (130,90) shifts the image 30 right and 10 up.
            imageMatrix.postTranslate(event.getX() - startPoint.x,
                    event.getY() - startPoint.y);

            break;
        }
        view.setImageMatrix(imageMatrix);
        // A fresh copy goes into editState after every event, so saveEditState sees the latest
        // transform.
        editState.matrix = new Matrix(imageMatrix);
        return true;
    }

    // Straight-line distance between the first two pointers, so callers need at least two
    // pointers.
    private float calculateSpacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Average of the first two pointers, e.g. (0,0) and (200,100) give (100,50).
    private void calculateMidPoint(PointF point, MotionEvent event)
    {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    // Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0, e.g. pointer 0
    // at (100,100) and pointer 1 at (0,0) give 45.
    private float calculateRotation(MotionEvent event)
    {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    // Adds i to the red, green and blue offsets and leaves alpha alone, e.g. i = 40 lifts each
    // channel by 40 on the 0 to 255 scale. 0 is the identity.
    public ColorMatrix brightnessMatrix(int i)
    {
        float array[] = { 1, 0, 0, 0, 1 * i, 0, 1, 0, 0, 1 * i, 0, 0, 1, 0,
                1 * i, 0, 0, 0, 1, 0 };
        ColorMatrix matrix = new ColorMatrix(array);
        return matrix;
    }

    // Scales each color channel by i + 1 around mid-gray, using shift = (0.5 - 0.5 * scale) * 255.
    // For i = 1 the scale is 2 and the shift -127.5, so 127.5 stays 127.5 while 200 becomes 272.5
    // before clamping. i = 0 is the identity.
    public ColorMatrix contrastMatrix(int i)
    {
        float scale = i + 1f;
        float shift = (-.5f * scale + .5f) * 255.0f;
        float array[] = { scale, 0, 0, 0, shift, 0, scale, 0, 0, shift, 0, 0,
                scale, 0, shift, 0, 0, 0, 1, 0 };
        return new ColorMatrix(array);
    }

    // Maps i onto setSaturation's 0 to 1 range by dividing by 256: 256 leaves colors unchanged,
    // 128 halves the saturation, and 0 gives grayscale. This matches the 256 that initEditStates
    // starts with.
    public ColorMatrix saturationMatrix(int i)
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(i / 256f);
        return matrix;
    }

    private void initImageLoader()
    {
        // Configures the shared ImageLoader singleton with a weak memory cache, memory and disk
        // caching, RGB_565 bitmaps and a 400 ms fade-in.
        if (imageLoader == null)
        {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    getApplicationContext())
                    .memoryCache(new WeakMemoryCache())
                    .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .displayer(new FadeInBitmapDisplayer(400)).build())
                    .build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        }
    }

    private void createTextLayer(int w, int h)
    {
        // A plain FrameLayout the size of the canvas holds the text stickers. saveEditState and
        // saveTextLayers read its children back as TextStickerView.
        textLayer = new FrameLayout(this);
        textLayer.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        canvasFrame.addView(textLayer);
    }

    /* TEXT INTERFACE */

    private void addTextView()
    {
        TextStickerView txtTView = new TextStickerView(
                PhotoEditorActivity.this, "Some Text Here...");
        // Gives the sticker zoom and delete icons, a border drawable, and a control size of 24 dp
        // converted to pixels.
        txtTView.setControlItems(R.drawable.pvs_photo_tview_zoom,
                R.drawable.pvs_photo_tview_delete,
                R.drawable.bord_txtview,
          AppData.dpToPx(24));
        textLayer.addView(txtTView);
    }

    public void setActiveTextColor(int txtColor)
    {
        if (activeTextView != null)
            activeTextView.setTextColor(txtColor);
    }

    public void applyTextEffect(boolean isOutline, boolean isShader)
    {

        // The texture shader follows isOutline: true tiles texture3 across the text and enables
        // the shader, while false clears it. isShader reaches the sticker only through
        // setTextEffect.
        if (activeTextView != null)
        {
            activeTextView.setTextEffect(isOutline, isShader);
            Bitmap bmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.texture3);
            BitmapShader mShader = null;
            if (isOutline)
            {
                mShader = new BitmapShader(bmap, Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                activeTextView.setTextShader(mShader);
            }
            else
            {
                activeTextView.clearTextShader();
            }
            activeTextView.setShaderEnabled(isOutline);
        }
    }

    public void setTextFont(Typeface mTypeface, String font)
    {
        if (activeTextView != null)
            activeTextView.setTextFont(mTypeface, font);
    }

    @Override
    public void onTapListener(View view)
    {
        // Taps are ignored while the draw or adjust panel is open. The tapped view sits two levels
        // inside its sticker, so getParent is called twice.
        if (drawPanel != null || adjustPanel != null)
            return;
        TextStickerView selectedView = (TextStickerView) view
                .getParent().getParent();
        if (selectedView != activeTextView)
        {
            activeTextView = selectedView;
            activeTextView.showBorder(R.drawable.bord_txtview);
            // The runnable runs at once on this thread. It hides the border of every other
            // sticker, so only the selection shows one.
            new Runnable()
            {

                @Override
                public void run()
                {
                    int count = textLayer.getChildCount();
                    for (int i = 0; i < count; i++)
                    {
                        TextStickerView view = (TextStickerView) textLayer
                                .getChildAt(i);
                        if (view != activeTextView)
                            view.hideBorder();
                    }
                }
            }.run();
        }

        // Tapping a sticker opens the text panel if it isn't already shown.
        if (textPanel == null)
        {
            editMenu.setVisibility(View.GONE);
            showTextPanel();
        }
    }

    @Override
    public void onDelete()
    {
        // Removes the selected sticker and, if the text panel is open, closes it and shows the
        // edit menu again.
        if (activeTextView != null)
        {
            textLayer.removeView(activeTextView);
            activeTextView = null;
            if (textPanel != null)
            {
                editMenu.setVisibility(View.VISIBLE);
                hideTextPanel();
            }
        }
    }

    @Override
    public void onEdit()
    {
        // Opens the text editor with the selected sticker's text, or an empty string if none is
        // selected. The result comes back through onActivityResult with request code 12.
        Intent intent = new Intent(this, TEditTextActivity.class);
        intent.putExtra("stringtext", activeTextView != null ? activeTextView
                .getTextString() : "");
        startActivityForResult(intent, 12);
    }

    @Override
    public void onMove()
    {

    }

    @Override
    public void onLayoutParamsChanged(FrameLayout.LayoutParams params)
    {
        // Forwards new layout params only to the selected sticker.
        if (activeTextView != null)
            activeTextView.setLayoutParmasExistView(params);
    }

    @Override
    public void onSelect(TextStickerView editText)
    {
        // The sticker reporting selection becomes the target of later color, font and effect
        // calls.
        activeTextView = editText;
    }

    void initEditStates()
    {
        // Builds one EditInfo per selected image, in the same order, so an index into
        // selectedItems also indexes editInfos.
        AppData.editInfos = new ArrayList < EditInfo >();
        int count = ConnectionUtils.selectedItems.size();
        for(int i=0;i<count;i++)
        {
            EditInfo edit = new EditInfo();
            // A null matrix and null paths with brightness 0, contrast 0 and saturation 256 mean
            // no edits. applyColorFilter turns these three values into an identity filter.
            edit.matrix = null;
            edit.paths = null;
            edit.brightness = 0;
            edit.contrast = 0;
            edit.saturation = 256;
            AppData.editInfos.add(edit);
        }
    }

    @Override
    public boolean canZoom(boolean mPlus)
    {
        // Allows a zoom step only while the selected sticker's text size is under 24, e.g. 23.5
        // allows it and 24 refuses it.
        return (activeTextView.getTextSize() >= 24.0F) ? false : true;
    }
}
