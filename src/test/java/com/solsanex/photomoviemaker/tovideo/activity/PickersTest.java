/*
 * Robolectric tests that drive the album-picking activities through their own views. The media()
 * setup writes small JPEG files into a Camera and a Trips folder under the app cache and points
 * FolderMediaProvider at them. Each test then calls open, openFolder, pick and next, in that
 * order, because the grid only exists after a folder click fills the frame. After each click the
 * helpers idle the shared main looper so that posted work runs. Intents the activities start are
 * read from the shadow activity, and handed-on Uris are turned back into paths with FileResolver
 * so they can be compared with the files media() wrote.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.editor.dragtextview.PhotoEditorActivity;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PvsSelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.instagram.EditorBrushRawSelect;
import com.solsanex.photomoviemaker.tovideo.schedular.InstaGridRawSelect;
import com.solsanex.photomoviemaker.video.animation.InstaFrameRawSelect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import mediastore.FolderMediaProvider;
import com.solsanex.photomoviemaker.FileResolver;

/** The six album pickers: list the folders, open one, pick photos up to the maximum, hand them on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {

    /**
     * Base directory for the written media; noPhotoOnTheDeviceSaysSo later builds a folder path
     * under it that is never created.
     */
    private File root;
    /** Camera: c0 (newest), c1, c2. Trips: t0, t1. */
    private final List<String> camera = new ArrayList<>();
    /**
     * Each list holds absolute paths in creation order, so index i is the file named with i
     * (trips.get(1) is t1.png).
     */
    private final List<String> trips = new ArrayList<>();

    /**
     * Creates the folder if needed, fills a 64x48 ARGB bitmap with one colour, writes it as JPEG
     * at quality 90, stamps the modification time and returns the absolute path.
     */
    private static String photo(File dir, String name, int color, long time) throws Exception {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // These timestamps put c0 at t, c1 at t-1000 and c2 at t-2000, then t0 at t-10000 and t1
        // at t-11000, so every Camera photo is newer than every Trips photo.
        file.setLastModified(time);
        return file.getAbsolutePath();
    }

    @Before
    public void media() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        root = new File(app.getCacheDir(), "media");
        // Fixed epoch-millisecond base, so the file times stay the same from run to run.
        long t = 1_700_000_000_000L;
        for (int i = 0; i < 3; i++) {
            // Adding i to the packed colour int gives each file a slightly different fill.
            camera.add(photo(new File(root, "Camera"), "c" + i + ".jpg", Color.RED + i, t - i * 1000));
        }
        for (int i = 0; i < 2; i++) {
            trips.add(photo(new File(root, "Trips"), "t" + i + ".png", Color.BLUE + i, t - 10_000 - i * 1000));
        }
        // A non-image file in Camera; the Camera grid count of 3 checked later shows that it is
        // not listed.
        new File(root, "Camera/notes.txt").createNewFile();
        // The provider reads this static field, so it must be set before any activity queries the
        // provider; noPhotoOnTheDeviceSaysSo reassigns it before building its activity.
        FolderMediaProvider.root = root;
        // Registers the provider with Robolectric under the authority "media" so content queries
        // reach it.
        Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    }

    /**
     * Polls for up to 10 seconds. Each round sleeps 10 ms and then idles the main looper so
     * results posted from background threads are delivered. A condition that is already true
     * returns without idling, and a timeout fails with the activity's class name.
     */
    private static void waitFor(Activity a, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            assertTrue("timed out on " + a.getClass().getSimpleName(), System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the activity through setup and visible, then waits until the folder list has an
     * adapter, which is the sign that folder loading has finished.
     */
    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        final T a = Robolectric.buildActivity(cls).setup().visible().get();
        final ListView list = a.findViewById(R.id.editor_listview);
        waitFor(a, () -> list.getAdapter() != null);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row view (null convertView) and clicks it with both position and id set to
     * index, then idles so that work the click posts, such as filling the grid, takes place.
     */
    private static void openFolder(Activity a, int index) {
        ListView list = a.findViewById(R.id.editor_listview);
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Relies on the grid being the first child of the act_fl frame, so the cast fails if
     * openFolder has not run first.
     */
    private static GridView grid(Activity a) {
        ViewGroup frame = a.findViewById(R.id.act_fl);
        return (GridView) frame.getChildAt(0);
    }

    /**
     * Unlike openFolder this does not idle the looper; the tests read the count label straight
     * after it.
     */
    private static void pick(Activity a, int index) {
        GridView grid = grid(a);
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
    }

    /**
     * Returns null when the click starts nothing; getNextStartedActivity also takes the intent off
     * the shadow's queue, so each intent is seen only once.
     */
    private static Intent next(Activity a) {
        a.findViewById(R.id.editor_actnext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The file behind each handed-on Uri. */
    private static List<String> paths(Activity a, List<String> uris) {
        List<String> paths = new ArrayList<>();
        for (String uri : uris) {
            paths.add(new FileResolver(a).resolve(Uri.parse(uri)));
        }
        return paths;
    }

    @Test
    public void displayAlbumListsFoldersOpensOnePicksOneAndOpensTheEditor() throws Exception {
        DisplayAlbumActivity a = open(DisplayAlbumActivity.class);
        ListView list = a.findViewById(R.id.editor_listview);
        // Only the two folders that hold images are listed, and Camera comes first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Camera", a.photoAdapter.getFolderName(0));
        assertEquals("Trips", a.photoAdapter.getFolderName(1));

        // Index 1 is Trips, so the header shows that name and the grid has its 2 photos.
        openFolder(a, 1);
        assertEquals("Trips", text(a, R.id.nav_headtv));
        assertEquals(2, grid(a).getAdapter().getCount());

        // Next with nothing picked stays here.
        assertNull(next(a));
        pick(a, 1);
        pick(a, 0); // past the maximum of 1: not added
        // The label reads picked count / maximum.
        assertEquals("1 / 1", text(a, R.id.act_frame_tv));

        Intent intent = next(a);
        assertEquals(DraftActivity.class.getName(), intent.getComponent().getClassName());
        // Only t1, the first pick, is handed on.
        assertEquals(List.of(trips.get(1)), paths(a, intent.getStringArrayListExtra("uris")));
    }

    @Test
    public void albumViewPicksAcrossFoldersUpToNine() throws Exception {
        // The maximum here is 9.
        PvsAlbumViewActivity a = open(PvsAlbumViewActivity.class);
        assertEquals("0 / 9", text(a, R.id.act_frame_tv));
        openFolder(a, 0);
        assertEquals(3, grid(a).getAdapter().getCount());
        // Picks c2 and then c0; the selection survives switching to Trips.
        pick(a, 2);
        pick(a, 0);
        openFolder(a, 1);
        pick(a, 1);
        assertEquals("3 / 9", text(a, R.id.act_frame_tv));

        Intent intent = next(a);
        assertEquals(DraftActivity.class.getName(), intent.getComponent().getClassName());
        // The Uris keep pick order (c2, c0, t1), not grid order.
        assertEquals(List.of(camera.get(2), camera.get(0), trips.get(1)), paths(a, intent.getStringArrayListExtra("uris")));
    }

    @Test
    public void gridAndFramePickersOpenTheCollageEditors() throws Exception {
        InstaGridRawSelect grid = open(InstaGridRawSelect.class);
        assertEquals("0 / 9", text(grid, R.id.act_frame_tv));
        // Next with nothing picked still opens the editor, with an empty list.
        Intent empty = next(grid);
        // Unlike DisplayAlbumActivity, this picker goes on even with nothing picked.
        assertEquals(unnamed.PhotoEditorActivity3.class.getName(), empty.getComponent().getClassName());
        assertTrue(empty.getStringArrayListExtra("uris").isEmpty());
        openFolder(grid, 0);
        pick(grid, 1);
        Intent intent = next(grid);
        assertEquals(List.of(camera.get(1)), paths(grid, intent.getStringArrayListExtra("uris")));

        // Fills the frame picker's maximum of 4 with c0, c1 and c2 from Camera, then t0 from
        // Trips; t1 is rejected.
        InstaFrameRawSelect frame = open(InstaFrameRawSelect.class);
        openFolder(frame, 0);
        for (int i = 0; i < 3; i++) {
            pick(frame, i);
        }
        openFolder(frame, 1);
        pick(frame, 0);
        pick(frame, 1); // the fifth photo is past the maximum of 4
        assertEquals("4 / 4", text(frame, R.id.act_frame_tv));
        intent = next(frame);
        assertEquals(unnamed.PhotoEditorActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(List.of(camera.get(0), camera.get(1), camera.get(2), trips.get(0)),
                paths(frame, intent.getStringArrayListExtra("uris")));
    }

    @Test
    public void slideshowPickerHandsOnFilePaths() throws Exception {
        // This picker allows 100 photos.
        PvsSelectImageActivity a = open(PvsSelectImageActivity.class);
        assertEquals("0 / 100", text(a, R.id.act_frame_tv));
        // Picks t0 and then c0, so the strip holds them in that order.
        openFolder(a, 1);
        pick(a, 0);
        openFolder(a, 0);
        pick(a, 0);
        // Taking a photo out of the strip lowers the count.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.editor_selectvw)).getChildAt(0);
        pick(a, 2);
        assertEquals("3 / 100", text(a, R.id.act_frame_tv));
        strip.getChildAt(2).performClick();
        assertEquals("2 / 100", text(a, R.id.act_frame_tv));

        Intent intent = next(a);
        assertEquals(SelectImageActivity.class.getName(), intent.getComponent().getClassName());
        // This picker hands on plain file paths, so they are compared directly without
        // FileResolver.
        assertEquals(List.of(trips.get(0), camera.get(0)), intent.getStringArrayListExtra("uris"));
    }

    @Test
    public void brushPickerFillsTheSelectionAndOpensThePhotoEditor() throws Exception {
        // The brush picker starts its activity later, not within the click, so the test polls; the
        // one-element array lets the lambda keep the intent it took off the queue.
        final EditorBrushRawSelect a = open(EditorBrushRawSelect.class);
        openFolder(a, 0);
        pick(a, 1);
        a.findViewById(R.id.editor_actnext).performClick();
        final Intent[] started = new Intent[1];
        waitFor(a, () -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PhotoEditorActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(List.of(camera.get(1)), started[0].getStringArrayListExtra("uris"));
        // Besides the intent extra, the picker fills PvsSelectImageActivity.selectedImages with
        // the picked path and a decoded bitmap.
        assertEquals(1, PvsSelectImageActivity.selectedImages.size());
        assertEquals(camera.get(1), PvsSelectImageActivity.selectedImages.get(0).path);
        assertNotNull(PvsSelectImageActivity.selectedImages.get(0).bitmap);
    }

    @Test
    public void backHidesTheOpenAlbumThenClosesTheScreen() throws Exception {
        // The same back behaviour is checked on three pickers.
        for (Class<? extends Activity> cls : List.of(DisplayAlbumActivity.class, PvsAlbumViewActivity.class, PvsSelectImageActivity.class)) {
            Activity a = open(cls);
            openFolder(a, 0);
            View back = a.findViewById(R.id.nav_bckiv);
            // The first press, with an album open, goes back to the folder list: the header
            // returns to the img_fldr string, the grid is hidden and the screen stays open.
            back.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(a.getString(R.string.img_fldr), text(a, R.id.nav_headtv));
            assertTrue(cls.getSimpleName(), !a.isFinishing() && !grid(a).isShown());
            // The second press, with no album open, finishes the screen.
            back.performClick();
            assertTrue(cls.getSimpleName(), a.isFinishing());
        }
        // With no album opened yet, back closes at once.
        Activity a = open(InstaGridRawSelect.class);
        a.findViewById(R.id.nav_bckiv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void systemBackHidesTheOpenAlbumThenClosesTheScreen() throws Exception {
        // The system back key gets the same two-step handling on these two pickers.
        for (Class<? extends Activity> cls : List.of(PvsAlbumViewActivity.class, PvsSelectImageActivity.class)) {
            Activity a = open(cls);
            openFolder(a, 0);
            a.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(cls.getSimpleName(), a.getString(R.string.img_fldr), text(a, R.id.nav_headtv));
            assertTrue(cls.getSimpleName(), !a.isFinishing() && !grid(a).isShown());
            a.onBackPressed();
            assertTrue(cls.getSimpleName(), a.isFinishing());
        }
    }

    @Test
    public void noPhotoOnTheDeviceSaysSo() throws Exception {
        // Points the provider at a folder that was never created, so there are no albums; the
        // activity is built without visible() and the test waits because the toast comes after the
        // load.
        FolderMediaProvider.root = new File(root, "empty");
        Activity a = Robolectric.buildActivity(DisplayAlbumActivity.class).setup().get();
        waitFor(a, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No picture!", ShadowToast.getTextOfLatestToast());
    }
}
