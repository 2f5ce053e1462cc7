/*
 * Checks the two saved-media screens against pictures and videos written under a temporary media
 * root. Before each test, FolderMediaProvider is registered under the MediaStore authority "media"
 * and reads from that root. Each test writes files first, then opens MyEditedImages or Mystory,
 * and reads their RecyclerView rows after the list helper has laid them out. The rows are clicked,
 * and the test checks the started Intent or the EditorState statics. The viewer tests go further:
 * EditorPhotoViewActivity must copy a picture kept outside the folder into external
 * DCIM/MovieMaker exactly once.
 */
package com.solsanex.photomoviemaker.tovideo.schedular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.StartApp;
import com.solsanex.photomoviemaker.tovideo.activity.SlideShowViewActivity;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.Mystory;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.FolderMediaProvider;
import unnamed.EditorState;

/** My edited images (saved pictures, newest first, open in the viewer) and My story (made videos, play). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyStoriesTest {

    /**
     * Media root under the app cache; it is reset for each test and handed to FolderMediaProvider.
     */
    private File root;

    @Before
    public void media() {
        Context app = ApplicationProvider.getApplicationContext();
        root = new File(app.getCacheDir(), "media");
        FolderMediaProvider.root = root;
        Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    }

    /**
     * Writes a 40x30 magenta JPEG into root/DCIM/MovieMaker and sets its modified time so tests
     * control the order; a name with "../" lands the file outside that folder.
     */
    private File picture(String name, long time) throws Exception {
        File dir = new File(root, "DCIM/MovieMaker");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(time);
        return file;
    }

    /**
     * Idles the main looper so posted loads finish, then measures and lays out at 1080x1920;
     * without a layout pass findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView list(ActivityController<?> controller, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void editedImagesListsSavedPicturesNewestFirstAndOpensTheViewer() throws Exception {
        // Times are milliseconds: b.jpg is 100 s newer than a.jpg, and other.jpg is newer still.
        File older = picture("a.jpg", 1_700_000_000_000L);
        File newer = picture("b.jpg", 1_700_000_100_000L);
        new File(root, "Camera").mkdirs();
        // "../../Camera" resolves to root/Camera, outside DCIM/MovieMaker, so this newest file
        // must not be listed and the count stays 2.
        picture("../../Camera/other.jpg", 1_700_000_200_000L);

        ActivityController<MyEditedImages> controller = Robolectric.buildActivity(MyEditedImages.class).setup();
        RecyclerView list = list(controller, R.id.edited_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, controller.get().findViewById(R.id.edited_empty).getVisibility());

        // Position 0 must be b.jpg (newest first), so the click puts its path into
        // EditorState.imagePath.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EditorPhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), EditorState.imagePath);
        assertNotNull(EditorState.previewBitmap);

        // Back goes to PermisionActivity and finishes, and it must leave the listed files on disk.
        controller.get().onBackPressed();
        Intent back = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PermisionActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        assertTrue(older.exists());
    }

    @Test
    public void viewerFilesTheSavedPictureWhereEditedImagesFindsIt() throws Exception {
        // Three levels up from DCIM/MovieMaker is the cache dir itself, so the picture sits
        // outside the media root.
        File saved = picture("../../../saved.jpg", 1_700_000_000_000L);
        EditorState.imagePath = saved.getPath();
        // Opening the viewer is what files the picture into the folder that MyEditedImages lists.
        Robolectric.buildActivity(EditorPhotoViewActivity.class).setup();

        ActivityController<MyEditedImages> controller = Robolectric.buildActivity(MyEditedImages.class).setup();
        RecyclerView list = list(controller, R.id.edited_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        File filed = new File(EditorState.imagePath);
        assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/MovieMaker"), filed.getParentFile());
        // The listed file is matched by parent folder and by byte length, not by name.
        assertEquals(saved.length(), filed.length());
    }

    @Test
    public void viewerFilesTheSavedPictureOnceAcrossARecreate() throws Exception {
        EditorState.imagePath = picture("../../../saved.jpg", 1_700_000_000_000L).getPath();
        // The recreate runs the viewer's setup a second time, yet the folder must still hold one
        // file.
        Robolectric.buildActivity(EditorPhotoViewActivity.class).setup().recreate();

        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/MovieMaker");
        assertEquals(1, dir.listFiles().length);
        ActivityController<MyEditedImages> controller = Robolectric.buildActivity(MyEditedImages.class).setup();
        assertEquals(1, list(controller, R.id.edited_rv).getAdapter().getItemCount());
    }

    @Test
    public void editedImagesWithNoneSavedShowsTheEmptyText() {
        ActivityController<MyEditedImages> controller = Robolectric.buildActivity(MyEditedImages.class).setup();
        RecyclerView list = list(controller, R.id.edited_rv);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.edited_empty).getVisibility());
    }

    @Test
    public void myStoryListsTheMadeVideoAndPlaysIt() throws Exception {
        File dir = new File(root, "DCIM/MovieMaker");
        dir.mkdirs();
        File video = new File(dir, "Story_1.mp4");
        // ffmpeg's lavfi color source with d=2 gives a two-second clip, which the row must show as
        // 00:00:02.
        new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=d=2", video.getPath()).start().waitFor();
        StartApp.realDurations();

        ActivityController<Mystory> controller = Robolectric.buildActivity(Mystory.class).setup();
        RecyclerView list = list(controller, R.id.story_editorrv);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Story_1.mp4", ((TextView) row.findViewById(R.id.story_tv)).getText().toString());
        assertEquals("00:00:02", ((TextView) row.findViewById(R.id.story_time_tv)).getText().toString());
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.nostory_editor).getVisibility());

        row.findViewById(R.id.story_ib).performClick();
        // The play Intent is read from the application's shadow, not from the activity's.
        Intent play = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(SlideShowViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void myStoryWithNoVideoShowsTheEmptyState() {
        ActivityController<Mystory> controller = Robolectric.buildActivity(Mystory.class).setup();
        // Idle first so the screen's posted check for videos has run before the visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.nostory_editor).getVisibility());
    }
}
