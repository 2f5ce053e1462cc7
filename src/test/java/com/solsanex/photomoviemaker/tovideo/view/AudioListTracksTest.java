/*
 * Checks the trimmer's track list built from the served folder. With two tracks, the first is
 * checked and loaded into soundFile; with none, only a toast is shown and the list gets no
 * adapter.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: see the device's tracks as a single-choice list whose first track opens. */
@RunWith(RobolectricTestRunner.class)
public class AudioListTracksTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsTheDeviceTracksAndOpensTheFirst() throws Exception {
        AudioTestSupport.serve(AudioTestSupport.makeMedia(tmp.getRoot()));
        EditorDeviceAudioSelectActivity a = AudioTestSupport.openLoaded();

        RecyclerView list = a.findViewById(R.id.audio_rev);
        // makeMedia writes two tracks; they appear in name order, a_tone.wav before b_tone.mp3.
        assertEquals(2, list.getAdapter().getItemCount());
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adio_cb);
        CheckBox second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.adio_cb);
        assertEquals("a_tone.wav", first.getText().toString());
        assertEquals("b_tone.mp3", second.getText().toString());
        // Only the first checkbox starts checked, and that track is the one decoded into
        // soundFile.
        assertTrue(first.isChecked());
        assertTrue(!second.isChecked());
        assertTrue(a.soundFile.file.getName().equals("a_tone.wav"));
    }

    @Test
    public void noTrackShowsTheNoMusicToast() throws Exception {
        // An empty folder, so the media query finds no track.
        AudioTestSupport.serve(tmp.newFolder("empty"));
        EditorDeviceAudioSelectActivity a = Robolectric.buildActivity(EditorDeviceAudioSelectActivity.class).setup().get();
        // Waits until the track query has finished (audioTracks set) and the toast has been
        // posted.
        AudioTestSupport.waitFor(() -> a.audioTracks != null && ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No Music found in device\nPlease add music in sdCard", ShadowToast.getTextOfLatestToast());
        // With no tracks, no adapter is ever set on the list.
        assertNull(((RecyclerView) a.findViewById(R.id.audio_rev)).getAdapter());
    }
}
