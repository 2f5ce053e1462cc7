/*
 * Checks that back on the trimmer stops the playing track and finishes the screen, and that after
 * destroy the progress poller is no longer queued.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.solsanex.photomoviemaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: back stops playing and returns; the closed screen polls no more. */
@RunWith(RobolectricTestRunner.class)
public class AudioBackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void backStopsThePlayerAndFinishes() throws Exception {
        // Serves a_tone.wav and b_tone.mp3, then waits until the first track is loaded.
        AudioTestSupport.serve(AudioTestSupport.makeMedia(tmp.getRoot()));
        ActivityController<EditorDeviceAudioSelectActivity> screen = AudioTestSupport.openLoadedScreen();
        EditorDeviceAudioSelectActivity a = screen.get();
        // center_ib starts playback, so there is a playing player for back to stop.
        a.findViewById(R.id.center_ib).performClick();
        MediaPlayer player = a.mediaPlayer;
        assertTrue(player.isPlaying());

        a.findViewById(R.id.nav_bckiv).performClick();
        assertFalse(player.isPlaying());
        assertTrue(a.isFinishing());
        // once closed, the time fields are no longer polled
        screen.pause().stop().destroy();
        // The lifecycle is driven to destroy first; only then must uiHandler hold no pending
        // progressUpdater.
        assertFalse(a.uiHandler.hasCallbacks(a.progressUpdater));
    }
}
