/*
 * Checks how the trimmer loads a track into the waveform. The WAV opened at start gets its title,
 * markers at 0 and 15 s, and frame gains that rise with the tone's growing amplitude. Tapping the
 * MP3 row loads it, starts it playing and releases the WAV's player. A non-audio file is rejected
 * by SoundFile.create.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import unnamed.SoundFile;

/** Job: open a track into the waveform with markers at 0 and 15 s, titled from its metadata. */
@RunWith(RobolectricTestRunner.class)
public class AudioOpenTrackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensTheWavThenTheTappedMp3() throws Exception {
        AudioTestSupport.serve(AudioTestSupport.makeMedia(tmp.getRoot()));
        EditorDeviceAudioSelectActivity a = AudioTestSupport.openLoaded();

        assertEquals("a_tone", a.getTitle().toString());
        assertTrue(a.waveform.hasSoundFile());
        assertEquals(0, a.startPosition);
        assertEquals(a.waveform.secondsToPixels(15), a.endPosition);
        int[] gains = a.soundFile.getFrameGains();
        // the tone grows louder, and so do the gains
        assertTrue(gains[a.soundFile.getNumFrames() - 2] > gains[10] + 100);

        RecyclerView list = a.findViewById(R.id.audio_rev);
        // The old SoundFile and MediaPlayer are kept so the test can tell when the new track has
        // replaced them.
        SoundFile wav = a.soundFile;
        MediaPlayer wavPlayer = a.mediaPlayer;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AudioTestSupport.waitFor(() -> a.soundFile != wav && a.maxPosition > 0 && a.playing);
        // END is the MediaPlayer state after release(), so switching tracks must release the old
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wavPlayer).getState());

        assertEquals("b_tone", a.getTitle().toString());
        assertEquals("b_tone.mp3", a.soundFile.file.getName());
        double seconds = a.waveform.pixelsToSeconds(a.maxPosition);
        // The MP3's full waveform length converts back to the 20 s source within 0.2 s.
        assertEquals(AudioTestSupport.SECONDS, seconds, 0.2);
        assertEquals(a.waveform.secondsToPixels(15), a.endPosition);
    }

    @Test
    public void unknownTypesAreNotRead() throws Exception {
        File text = tmp.newFile("notes.txt");
        // A .txt file yields null instead of a SoundFile.
        assertNull(SoundFile.create(text.getPath(), null));
    }
}
