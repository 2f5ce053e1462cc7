/*
 * Checks the two pickers that work on photos already held in ConnectionUtils. With no sign-in both
 * screens finish at once. With three photos loaded, cells tapped in InstaMainActivity are handed
 * to SelectImageActivity in tap order, and InstaMovieMakerActivity hands on photos by their index
 * fields. The hand-off is polled on the main looper, and the paths SelectImageActivity's grid
 * lists are compared.
 */
package com.solsanex.photomoviemaker.tovideo.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.ideas.InstaMovieMakerActivity;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two Instagram pickers: no sign-in closes them; photos already fetched are picked and handed on. */
@RunWith(RobolectricTestRunner.class)
public class InstaPickersTest {

    @Before
    public void clear() {
        ConnectionUtils.instaPhotos.clear();
        ConnectionUtils.selectedItems.clear();
        ConnectionUtils.totalCount = 0;
    }

    @Test
    public void withoutSignInBothPickersClose() {
        // InstaMainActivity closes when no sign-in is available.
        assertTrue(Robolectric.buildActivity(InstaMainActivity.class).setup().get().isFinishing());
        Intent intent = new Intent().putExtra("sdate", "0").putExtra("edate", "0").putExtra("type", "all");
        InstaMovieMakerActivity ideas = Robolectric.buildActivity(InstaMovieMakerActivity.class, intent).setup().get();
        assertTrue(ideas.isFinishing());
        // The type extra is stored even though the screen then closes.
        assertEquals("all", ConnectionUtils.type);
    }

    @Test
    public void fetchedPhotosArePickedInOrderAndHandedToTheSlideshow() throws Exception {
        InstaMainActivity screen = openPicker(2, 0);
        // Tapping cells 2 then 0 chooses two photos, and the title counts them.
        assertEquals("Photos (2)", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        screen.findViewById(R.id.pvsimgviwBtnNext).performClick();
        // The hand-off follows tap order, not grid order.
        assertEquals(Arrays.asList("file:///data/insta/p2.jpg", "file:///data/insta/p0.jpg"), handedOn(screen));
    }

    @Test
    public void unchoosingRenumbersAndBothPickersHandOnOnlyTheChosenPhotos() throws Exception {
        // Taps 1, 2, 1, 0: photo 1 is chosen then unchosen, leaving photo 2 first and photo 0
        // second.
        InstaMainActivity screen = openPicker(1, 2, 1, 0);
        screen.findViewById(R.id.pvsimgviwBtnNext).performClick();
        assertEquals(Arrays.asList("file:///data/insta/p2.jpg", "file:///data/insta/p0.jpg"), handedOn(screen));

        ConnectionUtils.selectedItems.clear();
        // Indices are set by hand on photos 1 and 2; the expected hand-off is those two in that
        // index order.
        ConnectionUtils.instaPhotos.get(1).index = 1;
        ConnectionUtils.instaPhotos.get(2).index = 2;
        Intent intent = new Intent().putExtra("sdate", "0").putExtra("edate", "0").putExtra("type", "all");
        InstaMovieMakerActivity ideas = Robolectric.buildActivity(InstaMovieMakerActivity.class, intent).setup().get();
        ideas.findViewById(R.id.pvsimgviwBtnNext).performClick();
        assertEquals(Arrays.asList("file:///data/insta/p1.jpg", "file:///data/insta/p2.jpg"), handedOn(ideas));
    }

    /** Opens the picker on three fetched photos and taps the grid cells at the given positions. */
    private static InstaMainActivity openPicker(int... taps) {
        // Three fetched photos whose thumbnails share their file URLs.
        for (int i = 0; i < 3; i++) {
            InstaPhoto photo = new InstaPhoto();
            photo.url = "file:///data/insta/p" + i + ".jpg";
            photo.thumbnail = photo.url;
            ConnectionUtils.instaPhotos.add(photo);
        }
        // instaidx 2 must come through unchanged; handedOn() asserts it.
        InstaMainActivity screen = Robolectric.buildActivity(InstaMainActivity.class, new Intent().putExtra("instaidx", 2)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.pvsrvAlbumList);
        // The grid has no view holders until measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        for (int position : taps) {
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        return screen;
    }

    private static List<Object> handedOn(Activity screen) throws Exception {
        Intent next = null;
        // Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each time so work
        // posted back to it can start the next screen.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(SelectImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("instaidx", -1));
        // Builds SelectImageActivity from the handed-on intent and reads its grid's items in order
        // as the received paths.
        GridView photos = Robolectric.buildActivity(SelectImageActivity.class, next).setup().get().findViewById(R.id.slct_gv);
        List<Object> paths = new ArrayList<>();
        for (int i = 0; i < photos.getCount(); i++) {
            paths.add(photos.getItemAtPosition(i));
        }
        return paths;
    }
}
