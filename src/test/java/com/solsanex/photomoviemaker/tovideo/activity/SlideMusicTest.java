/*
 * Exercises the music picker. Every media source is given a 4000 ms duration so shadow players can
 * prepare. Tapping a bundled track stores its index in the PreferenceManager singleton and starts
 * playback, and the device-music button only shows a toast when the device has no music. Next
 * copies the chosen raw track into temp.mp3 under CacheStorage.cacheDir, records that path in
 * prefs.audioTrack and finishes with RESULT_OK.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.SlideTestData;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheStorage;

@RunWith(RobolectricTestRunner.class)
public class SlideMusicTest {

  @Test
  public void bundledTrackPlaysAndNextCopiesItAndReturns() throws Exception {
    // Must be set before the activity creates its player, or the shadow player has no duration for
    // the source.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    AudioSelectActivity activity = Robolectric.buildActivity(AudioSelectActivity.class).setup().get();
    GridView grid = activity.findViewById(R.id.adio_gv);
    assertEquals(2, grid.getAdapter().getCount());
    assertEquals("Music 1", grid.getAdapter().getItem(0));
    assertEquals("Music 6", grid.getAdapter().getItem(1));

    // Clicks the row view itself, so the row's own click handler runs, not an item-click listener.
    grid.getAdapter().getView(1, null, grid).performClick();
    PreferenceManager prefs = PreferenceManager.getInstance();
    // Index 1 is "Music 6", the second entry in the grid.
    assertEquals(1, prefs.selectedMusic);
    assertTrue(activity.mediaPlayer.isPlaying());

    // No music on the device: the device button only says so.
    activity.findViewById(R.id.adio_btn).performClick();
    assertEquals("No Music found in device\nPlease add music in sdCard", ShadowToast.getTextOfLatestToast());

    activity.findViewById(R.id.nav_nxtiv).performClick();
    // The copy finishes after the click returns, so the test polls until the activity is
    // finishing.
    SlideTestData.waitFor(activity::isFinishing, 10);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    File temp = new File(CacheStorage.cacheDir, "temp.mp3");
    assertEquals(temp.getAbsolutePath(), prefs.audioTrack.path);
    InputStream raw = activity.getResources().openRawResource(R.raw.birthday1);
    // Byte-for-byte equal to the raw birthday1 resource, which is the track behind the selected
    // entry.
    assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(temp.toPath()));
  }
}
