/*
 * Robolectric tests of the single-photo editor, PhotoEditorActivity. Each test writes solid-colour
 * JPEGs into the cache and puts them in ConnectionUtils.selectedItems. It opens the editor at
 * position 0 with "viewsave" set to 1, then waits until the photo view has a drawable. It then
 * drives buttons and checks the snapshot JPEG written under Constants.storageDir. The selection,
 * AppData.editInfos and Constants.storageDir are shared static state, so each test sets them
 * before opening the editor.
 */
package com.solsanex.photomoviemaker.images.editpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.text.sticker.TextStickerView;
import com.solsanex.photomoviemaker.tovideo.model.ImageItem;
import com.solsanex.photomoviemaker.tovideo.utils.AppData;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;
import com.solsanex.photomoviemaker.tovideo.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The second single-photo editor: shows the photo, adjusts it, adds text, and saves the snapshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /**
     * Writes an 80x60 bitmap filled with one colour as a JPEG of quality 95 and wraps its absolute
     * path in an ImageItem marked as a file. JPEG is lossy, so callers check colours against
     * thresholds rather than exact values.
     */
    private static ImageItem photo(File dir, String name, int color) throws Exception {
        // The subfolder may not exist yet in a fresh cache directory; mkdirs also returns quietly
        // when it already does.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.isFile = true;
        return item;
    }

    /**
     * Covers the whole round trip: adjust, add text, edit that text through the text activity,
     * save with Next, and read the results back from the snapshot file and AppData.editInfos.
     */
    @Test
    public void editsTheSelectedPhotoAndSavesItsSnapshot() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Constants.storageDir = new File(app.getFilesDir(), "storage");
        File dir = new File(app.getCacheDir(), "photos");
        // Constants.storageDir has to be set before the editor opens, because the snapshot path
        // used later is built from it.
        PhotoEditorActivity editor = openSaving(photo(dir, "a.jpg", Color.RED), photo(dir, "b.jpg", Color.BLUE));
        // One edit record per selected photo: two photos give two entries.
        assertEquals(2, AppData.editInfos.size());
        assertEquals("1 of 2", ((TextView) editor.findViewById(R.id.tv_no_photos)).getText().toString());

        editor.findViewById(R.id.ivbtn_adjustment).performClick();
        editor.applyAdjustment(40, 0, 256);
        // Applying the adjustment is expected to close the panel and drop the field that holds it.
        assertTrue(editor.adjustPanel == null);

        editor.findViewById(R.id.ivbtn_text).performClick();
        assertEquals(1, editor.textLayer.getChildCount());
        TextStickerView sticker = (TextStickerView) editor.textLayer.getChildAt(0);
        // A long press on the sticker text starts TEditTextActivity for a result rather than
        // editing in place.
        sticker.textView.performLongClick();
        Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TEditTextActivity.class.getName(), edit.getComponent().getClassName());
        // The result is read from the static resultText field, not from the returned Intent, which
        // is why an empty Intent is enough below.
        TEditTextActivity.resultText = "Hello";
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, new Intent());
        assertEquals("Hello", sticker.getTextString());
        // Stores the text layers before Next, so the sticker text can be read back from editInfos
        // at the end.
        editor.saveTextLayers();

        editor.findViewById(R.id.pvsimgviwBtnNext).performClick();
        // Runs main-looper work queued in the next 200 ms, which lets the save finish before the
        // file is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        File saved = snapshot(0);
        assertTrue(saved.exists());
        Bitmap snapshot = BitmapFactory.decodeFile(saved.getPath());
        // The snapshot is saved at the editor's canvas width, not the 80-pixel source width.
        assertEquals(editor.canvasWidth, snapshot.getWidth());
        assertTrue(editor.isFinishing());
        // The editor finishes and hands back the position it was opened at, here 0.
        assertEquals(0, shadowOf(editor).getResultIntent().getIntExtra("position", -1));
        assertEquals(40, AppData.editInfos.get(0).brightness);
        assertEquals("Hello", AppData.editInfos.get(0).texts.get(0).text);
    }

    /**
     * Clears both shared lists so photos from an earlier test don't leak in, then opens the editor
     * on the first photo with saving on.
     */
    private static PhotoEditorActivity openSaving(ImageItem... items) throws Exception {
        ConnectionUtils.selectedItems.clear();
        AppData.editInfos.clear();
        for (ImageItem item : items) {
            ConnectionUtils.selectedItems.add(item);
        }
        Intent intent = new Intent().putExtra("position", 0).putExtra("viewsave", 1);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        ImageView photo = editor.findViewById(R.id.iv_matrix);
        // Sleeps in real time and idles the main looper so work finished on another thread can
        // post the bitmap to the view. It gives up after 200 rounds of 20 ms, about 4 s, and the
        // assertion below then fails.
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(photo.getDrawable());
        return editor;
    }

    /**
     * Path of the snapshot for a photo index: index 0 gives storageDir/<app folder
     * name>/QyzxcTmp/0.jpg.
     */
    private static File snapshot(int index) {
        Context app = ApplicationProvider.getApplicationContext();
        return new File(Constants.storageDir, app.getString(R.string.app_folder_name) + "/QyzxcTmp/" + index + ".jpg");
    }

    /**
     * Samples the middle pixel of the decoded file, for example (40, 30) for an 80x60 image.
     */
    private static int centre(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * A 160-grey photo with brightness 0 and contrast 150 must come out with every channel above
     * 175 and all channels within 12 of each other, so it is lighter and still grey.
     */
    @Test
    public void contrastRaisesEveryChannelOfAGreyPhotoAlike() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Constants.storageDir = new File(app.getFilesDir(), "storage");
        File dir = new File(app.getCacheDir(), "photos");
        PhotoEditorActivity editor = openSaving(photo(dir, "grey.jpg", Color.rgb(160, 160, 160)));

        editor.findViewById(R.id.ivbtn_adjustment).performClick();
        editor.applyAdjustment(0, 150, 256);
        editor.findViewById(R.id.pvsimgviwBtnNext).performClick();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);

        int c = centre(snapshot(0));
        assertTrue(Color.red(c) > 175 && Color.green(c) > 175 && Color.blue(c) > 175);
        assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 12 && Math.abs(Color.green(c) - Color.blue(c)) < 12);
    }

    /**
     * Three photos, red, green and blue; Next-photo is tapped twice before the looper runs.
     */
    @Test
    public void nextTappedTwiceQuicklyKeepsTheSnapshotUnderTheShownPhoto() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Constants.storageDir = new File(app.getFilesDir(), "storage");
        File dir = new File(app.getCacheDir(), "photos");
        PhotoEditorActivity editor = openSaving(photo(dir, "r.jpg", Color.RED),
                photo(dir, "g.jpg", Color.GREEN), photo(dir, "b.jpg", Color.BLUE));

        editor.findViewById(R.id.pvsimgviwbtn_next_photo).performClick();
        editor.findViewById(R.id.pvsimgviwbtn_next_photo).performClick();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);

        // Only the snapshot for photo 0 may exist, and it must hold that photo's red. A second tap
        // must not save the green photo over index 0, and it must not write index 1.
        int c = centre(snapshot(0));
        assertTrue(Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60);
        assertTrue(!snapshot(1).exists());
    }

    /**
     * An empty selection and no intent extras: the test passes as long as setup doesn't throw.
     */
    @Test
    public void opensWithoutASelection() {
        ConnectionUtils.selectedItems.clear();
        AppData.editInfos.clear();
        Robolectric.buildActivity(PhotoEditorActivity.class).setup();
    }
}
