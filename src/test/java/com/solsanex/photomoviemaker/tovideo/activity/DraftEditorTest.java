/*
 * Robolectric tests of DraftActivity, the free-layout editor. open() passes photo URIs as strings
 * in the "uris" extra and idles the main looper. The tests then reach the editor's views through
 * static fields on DraftActivity, such as photoView, the panel views, photoEditorView, bottomBar
 * and toolPanelOpen. They cover loading and scaling, the bottom-bar panels, per-photo tools with
 * confirm and close, deselecting, saving with the viewer and share, and the back flow. setUp
 * resets the static EditorState values and registers FolderMediaProvider over the cache directory
 * before each test. tearDown destroys the last activity opened.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.MainActivity;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoFiltVew;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import mediastore.FolderMediaProvider;
import unnamed.BackgroundPanel;
import unnamed.ColorItem;
import unnamed.CommonToolView;
import unnamed.EditorState;
import unnamed.FramePanel;
import unnamed.PhotoEditorBar;
import unnamed.StickerPanel;

/** The free editor: open 1-9 photos, the bottom-bar tools, photo tools, deselect, save and view, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftEditorTest {

    private Context app;
    /**
     * Holds the most recently opened activity so tearDown can take it through pause, stop and
     * destroy.
     */
    private ActivityController<DraftActivity> controller;
    private DraftActivity activity;

    private Uri photo(String name, int color, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Converts each URI to its string form for the "uris" list extra. It replaces the stored
     * controller, so a test that opens twice must destroy the first activity itself.
     */
    private DraftActivity open(Uri... uris) {
        ArrayList<String> list = new ArrayList<>();
        for (Uri uri : uris) {
            list.add(uri.toString());
        }
        Intent intent = new Intent(app, DraftActivity.class).putStringArrayListExtra("uris", list);
        controller = Robolectric.buildActivity(DraftActivity.class, intent).setup();
        activity = controller.get();
        // Runs work posted during setup, such as photo loading, so the assertions see loaded
        // images.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sends DOWN then UP at the same point 50 ms apart with no movement, which the view treats as
     * a tap, then idles to run any click work it posts.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly. contentEquals also
     * matches styled CharSequence text. It returns null when no view has that label.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Float coordinates are cut to whole pixels, so 3.7 reads pixel 3.
     */
    private static int colorAt(Bitmap bitmap, float x, float y) {
        return bitmap.getPixel((int) x, (int) y);
    }

    /**
     * Each channel must differ by less than 40, which absorbs JPEG loss. For example, (200, 40,
     * 40) against pure red differs by 55 in red and is not near.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    /**
     * Tests change these static settings (one turns blur on), so they are put back to known values
     * before each test.
     */
    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        EditorState.blurBackground = false;
        EditorState.textColor = Color.WHITE;
        EditorState.fontIndex = 0;
        FolderMediaProvider.root = app.getCacheDir();
        // Registers the test content provider under the "media" authority, with its files rooted
        // in the cache directory.
        Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    }

    @After
    public void tearDown() {
        // Null when a test never opened the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void open_loadsPhotosSizedByCountOrSaysNone() throws Exception {
        // A 1600x1200 photo must shrink to 800x600, while the 500x700 photo is already under the
        // limit.
        open(photo("a.jpg", Color.RED, 1600, 1200), photo("b.jpg", Color.BLUE, 500, 700));
        EditorPhotoFiltVew view = DraftActivity.photoView;
        assertEquals(2, view.imageCount);
        // two photos: each is loaded with its longer side at most 800 pixels
        assertEquals(800, view.cropSize);
        assertEquals(800, Math.max(view.images.get(0).bitmap.getWidth(), view.images.get(0).bitmap.getHeight()));
        assertEquals("a smaller photo keeps its size", 700, view.images.get(1).bitmap.getHeight());
        // The first activity is destroyed here because the next open() replaces the controller
        // that tearDown would close.
        controller.pause().stop().destroy();

        // A URI to a file that was never written gives the "Image is not exist!" toast and no
        // images.
        open(Uri.fromFile(new File(app.getCacheDir(), "missing.jpg")));
        assertEquals("Image is not exist!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DraftActivity.photoView.imageCount);
    }

    @Test
    public void open_withBlurOnAndNoPhotoSaysNone() {
        // With blur on, the missing-photo path must still show the toast and load nothing.
        EditorState.blurBackground = true;
        open(Uri.fromFile(new File(app.getCacheDir(), "missing.jpg")));
        assertEquals("Image is not exist!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DraftActivity.photoView.imageCount);
    }

    @Test
    public void bottomBar_backgroundTextCommonFrameStickerBlur() throws Exception {
        open(photo("a.jpg", Color.RED, 400, 300));
        EditorPhotoFiltVew view = DraftActivity.photoView;

        activity.findViewById(R.id.act_bck).performClick();
        BackgroundPanel background = DraftActivity.backgroundView;
        assertSame(background, ((ViewGroup) activity.findViewById(R.id.highbarlayout)).getChildAt(0));
        // Item 1 of the background list is expected to be black; the click applies it as a plain
        // ColorDrawable behind the photos.
        ColorItem black = (ColorItem) background.adapter.getItem(1);
        background.listView.performItemClick(null, 1, 1);
        assertEquals(Color.BLACK, black.getColor());
        assertEquals(Color.BLACK, ((ColorDrawable) view.backgroundDrawable).getColor());
        activity.findViewById(R.id.act_bck).performClick();
        assertNull("a second tap closes the panel", DraftActivity.backgroundView);

        // The text tool opens a dialog. Typing into the input mirrors into the preview, the font
        // button shows a 12-font grid, and the next button closes the dialog and adds the text as
        // one sticker.
        activity.findViewById(R.id.act_fnt).performClick();
        AlertDialog text = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.fun_fntet)).setText("Hello");
        assertEquals("Hello", ((TextView) text.findViewById(R.id.fun_fnttv)).getText().toString());
        text.findViewById(R.id.funiv_fnt).performClick();
        GridView fonts = (GridView) text.findViewById(R.id.fun_fnt_grid);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        assertEquals(12, fonts.getAdapter().getCount());
        text.findViewById(R.id.nav_nxtiv).performClick();
        assertFalse(text.isShowing());
        assertEquals(1, view.getStickerCount());

        activity.findViewById(R.id.act_fsn).performClick();
        CommonToolView common = DraftActivity.commonView;
        assertSame(common, ((ViewGroup) activity.findViewById(R.id.highbarlayout)).getChildAt(0));
        findText(common, "Ratio").performClick();
        // Ratio is expected to set a preview scale of exactly 4/3, hence the zero tolerance.
        assertEquals(4f / 3f, activity.previewScale, 0f);
        findText(common, "Flip").performClick();
        assertTrue(view.flipped);
        findText(common, "Shadow").performClick();
        assertTrue(view.showShadow);

        activity.findViewById(R.id.act_brd).performClick();
        FramePanel frames = DraftActivity.frameView;
        // Picking frame item 2 must set both the frame and its bitmap. The frame name is
        // "FrameUse_" followed by the frame's own name.
        frames.listView.performItemClick(null, 2, 2);
        assertNotNull(view.frame);
        assertNotNull("the frame image is read from the assets", view.frameBitmap);
        assertEquals("FrameUse_" + view.frame.getName(), activity.frameName);

        activity.findViewById(R.id.act_emj).performClick();
        StickerPanel stickers = DraftActivity.stickerView;
        assertTrue(stickers.adapter.getCount() > 0);
        stickers.gridView.performItemClick(null, 0, 0);
        // The count is two because the text added earlier is also a sticker.
        assertEquals(2, view.getStickerCount());
        assertNull("the panel closes after a pick", DraftActivity.stickerView);

        // With blur, the background becomes a bitmap 300 pixels wide, built from the red photo, so
        // its centre stays near red.
        activity.findViewById(R.id.act_blr).performClick();
        Bitmap blurred = ((BitmapDrawable) view.backgroundDrawable).getBitmap();
        assertEquals(300, blurred.getWidth());
        assertTrue(near(Color.RED, blurred.getPixel(150, 150)));
    }

    @Test
    public void stickers_stopAtEighteen() throws Exception {
        open(photo("a.jpg", Color.RED, 400, 300));
        // Fills the editor to 18 stickers directly, bypassing the panel.
        for (int i = 0; i < 18; i++) {
            DraftActivity.photoView.addSticker(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        }
        activity.findViewById(R.id.act_emj).performClick();
        // A pick at the limit must add nothing, show the max-sticker toast and leave the panel
        // open, unlike a normal pick, which closes it.
        DraftActivity.stickerView.gridView.performItemClick(null, 0, 0);
        assertEquals(18, DraftActivity.photoView.getStickerCount());
        assertEquals(activity.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
        assertNotNull("the panel stays open", DraftActivity.stickerView);
    }

    @Test
    public void photoTap_toolsChangeSelectedPhoto_confirmKeeps_closeRestores() throws Exception {
        // The first photo has green 40 rather than 0, so a brighter result can show a green rise
        // of more than 50.
        open(photo("a.jpg", Color.rgb(200, 40, 40), 400, 300), photo("b.jpg", Color.BLUE, 300, 300));
        EditorPhotoFiltVew view = DraftActivity.photoView;
        RectF rect = view.getPhotoRect(0, view.getWidth(), view.getHeight());
        Bitmap original = view.images.get(0).bitmap;
        // Tapping the middle of photo 0's rectangle selects it, opens the photo tools and hides
        // the bottom bar.
        tap(view, rect.centerX(), rect.centerY());
        assertSame(view.images.get(0), EditorPhotoFiltVew.selectedImage);
        assertNotNull(DraftActivity.photoEditorView);
        assertEquals(View.GONE, DraftActivity.bottomBar.getVisibility());

        findText(DraftActivity.photoEditorView, "Adjust").performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fun_skb).getVisibility());
        ((SeekBar) activity.findViewById(R.id.seekbar_fun)).setProgress(90);
        Bitmap brighter = view.images.get(0).bitmap;
        assertTrue(Color.green(brighter.getPixel(10, 10)) > Color.green(original.getPixel(10, 10)) + 50);
        activity.findViewById(R.id.fun_cls).performClick();
        // assertSame checks identity: closing must put back the very bitmap that was there before,
        // not a copy.
        assertSame("close restores", original, view.images.get(0).bitmap);
        assertEquals(View.GONE, activity.findViewById(R.id.fun_skb).getVisibility());

        findText(DraftActivity.photoEditorView, "Adjust").performClick();
        ((SeekBar) activity.findViewById(R.id.seekbar_fun)).setProgress(10);
        Bitmap darker = view.images.get(0).bitmap;
        // Confirm keeps the adjusted bitmap, and that bitmap becomes the one a later close returns
        // to.
        activity.findViewById(R.id.fun_skbiv).performClick();
        assertSame("confirm keeps", darker, view.images.get(0).bitmap);
        findText(DraftActivity.photoEditorView, "Adjust").performClick();
        ((SeekBar) activity.findViewById(R.id.seekbar_fun)).setProgress(90);
        activity.findViewById(R.id.fun_cls).performClick();
        assertSame("close goes back to the last confirmed photo", darker, view.images.get(0).bitmap);

        findText(DraftActivity.photoEditorView, "Filter").performClick();
        View strip = activity.findViewById(R.id.fun_bghlv);
        ((com.devsmart.android.ui.HorizontalListView) strip).getAdapter()
                .getView(24, null, (ViewGroup) strip).performClick();
        int gray = view.images.get(0).bitmap.getPixel(10, 10);
        assertEquals(Color.red(gray), Color.green(gray), 2);

        // Closing the photo tools clears the tools field and shows the bottom bar again.
        findText(DraftActivity.photoEditorView, "Close").performClick();
        assertNull(DraftActivity.photoEditorView);
        assertEquals(View.VISIBLE, DraftActivity.bottomBar.getVisibility());
    }

    @Test
    public void filterThenAdjust_keepsFilter_confirmedPhotoFeedsBlur() throws Exception {
        open(photo("a.jpg", Color.RED, 400, 300), photo("b.jpg", Color.BLUE, 300, 300));
        EditorPhotoFiltVew view = DraftActivity.photoView;
        RectF rect = view.getPhotoRect(0, view.getWidth(), view.getHeight());
        tap(view, rect.centerX(), rect.centerY());
        findText(DraftActivity.photoEditorView, "Filter").performClick();
        View strip = activity.findViewById(R.id.fun_bghlv);
        ((com.devsmart.android.ui.HorizontalListView) strip).getAdapter()
                .getView(19, null, (ViewGroup) strip).performClick();
        findText(DraftActivity.photoEditorView, "Adjust").performClick();
        ((SeekBar) activity.findViewById(R.id.seekbar_fun)).setProgress(55);
        // An adjustment after a filter must work on the filtered bitmap, so the photo stays near
        // cyan.
        assertTrue("still inverted", near(Color.CYAN, view.images.get(0).bitmap.getPixel(10, 10)));
        activity.findViewById(R.id.fun_skbiv).performClick();
        findText(DraftActivity.photoEditorView, "Close").performClick();

        // The blurred background is built from the confirmed, filtered photo, so it is near cyan
        // rather than red.
        activity.findViewById(R.id.act_blr).performClick();
        Bitmap blurred = ((BitmapDrawable) view.backgroundDrawable).getBitmap();
        assertTrue(near(Color.CYAN, blurred.getPixel(150, 150)));
    }

    @Test
    public void emptyTap_deselectsAndClosesPanels() throws Exception {
        open(photo("a.jpg", Color.RED, 400, 300));
        EditorPhotoFiltVew view = DraftActivity.photoView;
        RectF rect = view.getPhotoRect(0, view.getWidth(), view.getHeight());
        tap(view, rect.centerX(), rect.centerY());
        assertNotNull(EditorPhotoFiltVew.selectedImage);
        // Clicking the editor's root layout must clear the selection, close the photo tools, empty
        // the upper panel area and show the bottom bar.
        activity.findViewById(R.id.drft_rl).performClick();
        assertNull(EditorPhotoFiltVew.selectedImage);
        assertNull(DraftActivity.photoEditorView);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.highbarlayout)).getChildCount());
        assertEquals(View.VISIBLE, DraftActivity.bottomBar.getVisibility());
    }

    @Test
    public void save_writesJpegWithPhotosAndText_viewerShowsAndShares() throws Exception {
        open(photo("a.jpg", Color.RED, 400, 300), photo("b.jpg", Color.BLUE, 300, 400));
        EditorPhotoFiltVew view = DraftActivity.photoView;
        activity.findViewById(R.id.act_bck).performClick();
        DraftActivity.backgroundView.listView.performItemClick(null, 1, 1);
        activity.findViewById(R.id.act_fnt).performClick();
        AlertDialog text = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.fun_fntet)).setText("Hello");
        text.findViewById(R.id.nav_nxtiv).performClick();
        // Photo and text rectangles are taken at the view's size before saving, because the saved
        // picture is expected at exactly that size.
        int w = view.getWidth(), h = view.getHeight();
        RectF first = view.getPhotoRect(0, w, h), second = view.getPhotoRect(1, w, h);
        RectF textRect = view.stickerLayer.getStickers().get(0).getRectIn(new RectF(0, 0, w, h));

        // Share saves a JPEG to the app's external Pictures folder, records its path in
        // EditorState.imagePath and opens the viewer.
        activity.findViewById(R.id.tool_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertTrue(saved[0].length() > 1000);
        assertEquals(saved[0].getPath(), EditorState.imagePath);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(w, picture.getWidth());
        assertEquals(h, picture.getHeight());
        // Pixel (1, 1) shows the black background. The photos are sampled 3 pixels inside their
        // corners: the first from top-left, the second from bottom-right.
        assertTrue(near(Color.BLACK, colorAt(picture, 1, 1)));
        assertTrue(near(Color.RED, colorAt(picture, first.left + 3, first.top + 3)));
        assertTrue(near(Color.BLUE, colorAt(picture, second.right - 3, second.bottom - 3)));
        int white = 0;
        // Counts near-white pixels inside the text sticker's rectangle, skipping any part outside
        // the picture. More than 20 shows the white text was drawn.
        for (int x = (int) textRect.left; x < textRect.right; x++) {
            for (int y = (int) textRect.top; y < textRect.bottom; y++) {
                if (x >= 0 && y >= 0 && x < w && y < h && near(Color.WHITE, picture.getPixel(x, y))) {
                    white++;
                }
            }
        }
        assertTrue("the white text shows", white > 20);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorPhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved[0]).toString(), next.getStringExtra("uri"));

        ActivityController<EditorPhotoViewActivity> viewer = Robolectric.buildActivity(EditorPhotoViewActivity.class, next).setup();
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) viewer.get().findViewById(R.id.view_alliv))
                .getDrawable()).getBitmap();
        assertEquals(w, shown.getWidth());
        assertTrue(near(Color.RED, shown.getPixel((int) first.left + 3, (int) first.top + 3)));
        viewer.get().findViewById(R.id.pvsimgviwBtnShare).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent. Its stream is a content URI
        // whose bytes must match the saved file in length.
        Intent chooser = shadowOf(viewer.get()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (java.io.InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(saved[0].length(), in.readAllBytes().length);
        }
        // Back from the viewer starts MainActivity and finishes the viewer.
        viewer.get().findViewById(R.id.pvsimgviwBtnBack).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(viewer.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.get().isFinishing());
    }

    @Test
    public void back_closesPanelFirst_thenAsksToStayOrLeave() throws Exception {
        open(photo("a.jpg", Color.RED, 400, 300));
        activity.findViewById(R.id.act_brd).performClick();
        assertTrue(DraftActivity.toolPanelOpen);
        // With a panel open, the first Back only closes the panel and shows no dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(DraftActivity.toolPanelOpen);
        assertNull(DraftActivity.frameView);
        assertNull("no dialog while a panel was open", ShadowDialog.getLatestDialog());

        // With no panel open, Back asks before leaving.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.com_back_message), shadowOf(exit).getMessage().toString());
        // The positive button keeps the user in the editor: the dialog closes and the activity
        // does not finish.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // The toolbar back button shows the same question; the negative button finishes the
        // activity.
        activity.findViewById(R.id.tool_back).performClick();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
