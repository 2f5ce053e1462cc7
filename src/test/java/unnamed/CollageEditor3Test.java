/*
 * Drives PhotoEditorActivity3, the collage editor, under Robolectric with native graphics. Each
 * test writes n small PNG photos to the cache directory and passes their Uris in the "uris" extra.
 * It opens the activity through open(), which waits for the background loader to fill the static
 * bitmapList. The tests then tap cells, click toolbar views by id or by ActionItem tag, or call
 * the panels' listeners directly, and check the bitmaps in bitmapList and the cells of editorView.
 * clearStatics runs before every test because the activity and VwColEditorphoto keep their panels,
 * selection and filter in static fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.facebook.VwColEditorphoto;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoAllActionldr.ActionItem;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The collage editor PhotoEditorActivity3 (with VwColEditorphoto): one test per job. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditor3Test
{
    /**
     * Photo i gets COLORS[i % 5], so the tests can check pixel (5, 5) of cell i against COLORS[i];
     * a sixth photo would repeat RED.
     */
    static final int[] COLORS = {Color.RED, Color.GRAY, Color.BLUE, Color.YELLOW, Color.MAGENTA};

    /** A PNG photo: left half color, right half white, 80 x 40. */
    static Uri photo(String name, int color) throws Exception
    {
        // The rotate test checks that this 80 x 40 shape turns into 40 x 80, and the mirror test
        // checks that the coloured left half moves to the right.
        Bitmap b = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int x = 0; x < 40; x++)
        {
            for (int y = 0; y < 40; y++)
            {
                // Only x 0 to 39 is coloured, so (5, 5) shows the colour and (75, 5) stays white
                // until the photo is mirrored.
                b.setPixel(x, y, color);
            }
        }
        File f = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f))
        {
            // PNG is lossless and ignores the quality of 100, so the exact-colour comparisons on
            // the decoded photos hold.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    static Intent intent(Class<?> cls, int n) throws Exception
    {
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < n; i++)
        {
            // Every test reuses the names p0.png, p1.png and so on, so each run overwrites the
            // files of the previous one.
            uris.add(photo("p" + i + ".png", COLORS[i % COLORS.length]).toString());
        }
        return new Intent(ApplicationProvider.getApplicationContext(), cls).putStringArrayListExtra("uris", uris);
    }

    /** Runs the main looper until the background photo loader has delivered. */
    static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception
    {
        // Polls up to 300 times at 10 ms, about three seconds. It sleeps so the loader thread can
        // work and idles the main looper so that results the loader posts are run. It stops early
        // once done returns true and does not fail on a timeout, leaving that to the caller's
        // assertions.
        for (int i = 0; i < 300 && !done.call(); i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle runs anything posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v)
    {
        long t = SystemClock.uptimeMillis();
        // Down and up at (5, 5) in the view's own coordinates, 50 ms apart: well inside the
        // long-press timeout, so the view sees a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Before
    public void clearStatics()
    {
        // Resetting the editor's static fields gives every test the starting state the activity
        // expects, whatever the previous test left in them.
        PhotoEditorActivity3.bitmapList = null;
        PhotoEditorActivity3.templatePanel = null;
        PhotoEditorActivity3.backgroundPanel = null;
        PhotoEditorActivity3.framePanel = null;
        PhotoEditorActivity3.stickerPanel = null;
        PhotoEditorActivity3.adjustPanel = null;
        PhotoEditorActivity3.commonPanel = null;
        PhotoEditorActivity3.effectMode = false;
        VwColEditorphoto.selectedView = null;
        VwColEditorphoto.activeFilter = null;
        VwColEditorphoto.swapIndex = 555;
        EditorState.currentIndex = 0;
        EditorState.imagePath = null;
    }

    PhotoEditorActivity3 open(int n) throws Exception
    {
        // setup() takes the activity through create, start, resume and visible, but the photos
        // decode on another thread, hence the wait on bitmapList.
        final PhotoEditorActivity3 a = Robolectric.buildActivity(PhotoEditorActivity3.class, intent(PhotoEditorActivity3.class, n)).setup().get();
        idleUntil(() -> PhotoEditorActivity3.bitmapList != null);
        return a;
    }

    @Test
    public void opensPhotosInFirstTemplateOfTheirCount() throws Exception
    {
        PhotoEditorActivity3 a = open(3);
        VwColEditorphoto v = a.editorView;
        assertEquals(3, PhotoEditorActivity3.bitmapList.size());
        // With three photos, the first template offered must be the one applied, as the very same
        // object, and it must have one layer per photo.
        assertSame(a.templateManager.getItem(0), v.collageStyle);
        assertEquals(3, v.collageStyle.getLayers().size());
        for (int i = 0; i < 3; i++)
        {
            assertEquals(View.VISIBLE, v.photoViews[i].getVisibility());
            assertEquals(COLORS[i], v.photoViews[i].getBitmap().getPixel(5, 5));
        }
        // The view holds more cells than the template uses; cell 3 is the first one beyond three
        // photos and must stay hidden.
        assertEquals(View.INVISIBLE, v.photoViews[3].getVisibility());
        assertNotNull("the template panel opens", PhotoEditorActivity3.templatePanel);
    }

    @Test
    public void templatePanelMovesPhotosIntoAnotherTemplate() throws Exception
    {
        PhotoEditorActivity3 a = open(4);
        a.findViewById(R.id.editor_allact).findViewWithTag(ActionItem.Template).performClick();
        // open() already shows the template panel, so the first click may close it and leave the
        // field null; a second click reopens it.
        if (PhotoEditorActivity3.templatePanel == null)
        {
            a.findViewById(R.id.editor_allact).findViewWithTag(ActionItem.Template).performClick();
        }
        // Thumbnails are found by their Integer position tag, so tag 2 is templateManager item 2.
        PhotoEditorActivity3.templatePanel.findViewWithTag(2).performClick();
        VwColEditorphoto v = a.editorView;
        assertSame(a.templateManager.getItem(2), v.collageStyle);
        assertNotEquals(v.photoViews[0].getLayoutParams().width + "x" + v.photoViews[0].getLayoutParams().height, "");
        for (int i = 0; i < 4; i++)
        {
            // Photos keep their order across the template change: cell i still shows the colour of
            // photo i.
            assertEquals(COLORS[i], v.photoViews[i].getBitmap().getPixel(5, 5));
        }
    }

    @Test
    public void cellToolsSelectRotateMirrorSwapReplaceAndZoom() throws Exception
    {
        PhotoEditorActivity3 a = open(2);
        VwColEditorphoto v = a.editorView;
        shadowOf(Looper.getMainLooper()).idle();
        // select
        tap(v.photoViews[0]);
        // A tap on a cell makes it the selected view and shows the per-photo tool strip editor_ll.
        assertSame(v.photoViews[0], VwColEditorphoto.selectedView);
        assertEquals(View.VISIBLE, a.findViewById(R.id.editor_ll).getVisibility());
        // rotate 90: 80 x 40 becomes 40 x 80
        a.findViewById(R.id.arw_round).performClick();
        // The rotation replaces the bitmap in bitmapList, so the new dimensions are read there and
        // not from the cell.
        assertEquals(40, PhotoEditorActivity3.bitmapList.get(0).getWidth());
        assertEquals(80, PhotoEditorActivity3.bitmapList.get(0).getHeight());
        // mirror on photo 1: the coloured half moves from left to right
        tap(v.photoViews[1]);
        a.findViewById(R.id.fliper).performClick();
        Bitmap mirrored = PhotoEditorActivity3.bitmapList.get(1);
        // A horizontal mirror maps x to 79 - x, so the coloured columns 0 to 39 become 40 to 79:
        // (5, 5) turns white and (75, 5) takes COLORS[1].
        assertEquals(Color.WHITE, mirrored.getPixel(5, 5));
        assertEquals(COLORS[1], mirrored.getPixel(75, 5));
        // swap: long press arms it on photo 1, a tap on photo 0 exchanges them
        Bitmap first = PhotoEditorActivity3.bitmapList.get(0);
        v.photoViews[1].setlongclickEnable(true);
        // The long press is simulated by enabling it and calling the listener with index 1
        // directly, instead of holding a touch for the long-press timeout.
        v.photoViews[1].longClickListener.onPhotoLongPressed(1);
        tap(v.photoViews[0]);
        // assertSame shows that the two cells exchanged the very bitmap objects, not copies.
        assertSame(mirrored, v.photoViews[0].getBitmap());
        assertSame(first, v.photoViews[1].getBitmap());
        // pan and zoom inside the selected cell
        View cell = VwColEditorphoto.selectedView;
        // Dragging from (10, 10) to (40, 30) should move the user matrix 40 - 10 = 30 pixels in x;
        // only that translation is checked.
        long t = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 30, 0));
        float[] m = new float[9];
        ((PhotoView) cell).userMatrix.getValues(m);
        assertEquals(30f, m[android.graphics.Matrix.MTRANS_X], 0.01f);
        // replace from the gallery
        a.findViewById(R.id.ll_swp).performClick();
        // The replace button must start ACTION_PICK for a result; receiveResult then hands back a
        // cyan photo as if it had been picked.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap before = ((PhotoView) cell).getBitmap();
        Uri other = photo("other.png", Color.CYAN);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(other));
        Bitmap replaced = ((PhotoView) cell).getBitmap();
        assertNotSame(before, replaced);
        // The new bitmap must show in the selected cell and must also replace entry 0 of
        // bitmapList, the cell the swap tap left selected.
        assertSame(replaced, PhotoEditorActivity3.bitmapList.get(0));
    }

    @Test
    public void backgroundFrameBorderStickerTextAndFilter() throws Exception
    {
        PhotoEditorActivity3 a = open(2);
        VwColEditorphoto v = a.editorView;
        View bar = a.findViewById(R.id.editor_allact);
        // background colour
        bar.findViewWithTag(ActionItem.Background).performClick();
        // Panel items are fed through the listener directly rather than by clicking adapter views,
        // so the test does not depend on the panel's layout.
        ColorItem color = (ColorItem) PhotoEditorActivity3.backgroundPanel.adapter.getItem(2);
        PhotoEditorActivity3.backgroundPanel.listener.onBackgroundSelected(color, 2);
        assertEquals(color.getColor(), v.backgroundColor);
        // frame
        bar.findViewWithTag(ActionItem.Frame).performClick();
        AssetSource frame = PhotoEditorActivity3.framePanel.adapter.getItem(1);
        PhotoEditorActivity3.framePanel.listener.onFrameSelected(frame);
        assertSame(frame, PhotoEditorActivity3.selectedFrame);
        // corner and border width
        bar.findViewWithTag(ActionItem.Adjust).performClick();
        PhotoEditorActivity3.adjustPanel.listener.onAdjust(3, 10);
        // Adjust id 3 with 10 sets the cell's corner radius to 10 dp, converted to pixels.
        assertEquals(DensityUtil.dip2px(a, 10), v.photoViews[0].radius);
        PhotoEditorActivity3.adjustPanel.listener.onAdjust(2, 20);
        // Adjust id 2 with 20 gives an inner border width of 40, twice the slider value.
        assertEquals(40, v.innerWidth);
        // sticker
        bar.findViewWithTag(ActionItem.Sticker).performClick();
        AssetSource sticker = PhotoEditorActivity3.stickerPanel.adapter.getItem(0);
        PhotoEditorActivity3.stickerPanel.listener.onStickerChosen(sticker);
        // Picture stickers and text stickers are counted together, hence 1 here and 2 after the
        // text dialog.
        assertEquals(1, v.getStickerCount());
        // text sticker from the text dialog
        bar.findViewWithTag(ActionItem.label).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fun_fntet)).setText("Hi");
        // The dialog's next button turns the typed "Hi" into a text sticker.
        dialog.findViewById(R.id.nav_nxtiv).performClick();
        assertEquals(2, v.getStickerCount());
        // filter on the selected photo: "Grayscale"
        tap(v.photoViews[0]);
        a.findViewById(R.id.filt_efct).performClick();
        assertNotNull(VwColEditorphoto.activeFilter);
        // Filter thumbnails are tagged with their index in filterNames; looking up the name keeps
        // the test independent of the list's order.
        int grey = v.filterRegistry.filterNames.indexOf("Grayscale");
        VwColEditorphoto.activeFilter.findViewWithTag(grey).performClick();
        int px = v.photoViews[0].getBitmap().getPixel(5, 5);
        // Equal red, green and blue means grey; not being white shows that the coloured pixel was
        // converted.
        assertEquals(Color.red(px), Color.green(px));
        assertEquals(Color.green(px), Color.blue(px));
        assertNotEquals(Color.WHITE, px);
        // a picked emoji sticker is added; comics has no bundled set, so its pick adds none
        a.handleStickerResult(new Intent().putExtra("stickerResName", "emoj3d01").putExtra("stickerType", "1"));
        // Adding a picked sticker may be posted, so the main looper is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, v.getStickerCount());
        a.handleStickerResult(new Intent().putExtra("stickerResName", "emoj3d01").putExtra("stickerType", "4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, v.getStickerCount());
    }

    @Test
    public void saveWritesJpegAndOpensViewer() throws Exception
    {
        PhotoEditorActivity3 a = open(3);
        a.findViewById(R.id.tool_share).performClick();
        // Saving stores the file's path in the static EditorState.imagePath, which the test reads
        // back.
        assertNotNull(EditorState.imagePath);
        File saved = new File(EditorState.imagePath);
        assertTrue(saved.getName().endsWith(".jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        // The JPEG is as wide as the editor_fl frame, so the collage is saved at the size it is
        // shown.
        assertEquals(a.findViewById(R.id.editor_fl).getWidth(), o.outWidth);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorPhotoViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception
    {
        PhotoEditorActivity3 a = open(1);
        a.findViewById(R.id.nav_bckfl).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // In this dialog the negative button is the one that leaves; the finish is checked after
        // the looper has run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void contrastSliderAndBlurChangeOnlyTheSelectedPhoto() throws Exception
    {
        PhotoEditorActivity3 a = open(2);
        VwColEditorphoto v = a.editorView;
        tap(v.photoViews[0]);
        // The blur acts on the cell selected by the tap above, and its strength comes from
        // seekbar_focus.
        a.findViewById(R.id.fun_blr).performClick();
        ((SeekBar) a.findViewById(R.id.seekbar_focus)).setProgress(100);
        // the 10-pixel blur mixes the coloured and the white half at the border
        int mixed = v.photoViews[0].getBitmap().getPixel(40, 20);
        // Pixel (40, 20) is the first white column next to the colour edge at x 39, so a blur
        // leaves it neither white nor the original colour.
        assertNotEquals(Color.WHITE, mixed);
        assertNotEquals(COLORS[0], mixed);
        // Photo 1 was not selected and must keep its exact colour.
        assertEquals(COLORS[1], v.photoViews[1].getBitmap().getPixel(5, 5));
        // contrast 5 on the grey photo: 136 becomes 5 * 136 - 4 * 128 = 168 in the saved JPEG
        tap(v.photoViews[1]);
        a.findViewById(R.id.fun_cnt).performClick();
        ((SeekBar) a.findViewById(R.id.seekbar_fun)).setProgress(50);
        // The contrast is checked in the saved file, so it must carry into the exported collage.
        a.findViewById(R.id.tool_share).performClick();
        int[] fl = new int[2], cell = new int[2];
        a.findViewById(R.id.editor_fl).getLocationInWindow(fl);
        v.photoViews[1].getLocationInWindow(cell);
        Bitmap saved = BitmapFactory.decodeFile(EditorState.imagePath);
        // Window positions are turned into coordinates inside editor_fl, where the saved image
        // starts; a quarter of the cell's width and half its height is meant to land in the
        // photo's grey left half.
        int px = saved.getPixel(cell[0] - fl[0] + v.photoViews[1].getWidth() / 4, cell[1] - fl[1] + v.photoViews[1].getHeight() / 2);
        // The tolerance of 6 allows for the JPEG compression of the saved file.
        assertEquals(168, Color.red(px), 6);
    }
}
