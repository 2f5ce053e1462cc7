/*
 * Checks the trimmer's save path and what is handed back to the caller. openAndSelect loads the
 * served media and puts the markers directly in waveform pixels. nav_nxtiv then saves in the
 * background, so each test polls with waitFor. A good selection writes a 5 s clip into
 * CacheStorage.dir, records it in PreferenceManager and finishes with RESULT_OK. An empty
 * selection or an unreadable source instead shows an alert and leaves the screen open.
 * AudioSelectActivity is tested on its own for passing the trimmer's result Intent on unchanged.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.AudioSelectActivity;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import unnamed.CacheStorage;

/**
 * Job: save the part between the markers as a new clip, registered and returned with RESULT_OK
 * through AudioSelectActivity to the slideshow.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioSaveTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sets markers by converting seconds to pixels on the loaded track's own scale, skipping touch
     * handling.
     */
    EditorDeviceAudioSelectActivity openAndSelect(double from, double to) throws Exception {
        AudioTestSupport.serve(AudioTestSupport.makeMedia(tmp.getRoot()));
        EditorDeviceAudioSelectActivity a = AudioTestSupport.openLoaded();
        a.startPosition = a.waveform.secondsToPixels(from);
        a.endPosition = a.waveform.secondsToPixels(to);
        return a;
    }

    @Test
    public void savesTheSelectionOfTheWavAsAFiveSecondClip() throws Exception {
        // 2 s to 7 s, so the clip must be 5 s long.
        EditorDeviceAudioSelectActivity a = openAndSelect(2, 7);
        a.findViewById(R.id.nav_nxtiv).performClick();
        // Saving runs off the main thread; the screen finishing marks that it is done.
        AudioTestSupport.waitFor(a::isFinishing);

        File clip = new File(CacheStorage.dir, "temp.wav");
        assertEquals(5.0, AudioTestSupport.duration(clip), 0.05);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(shadowOf(a).getResultIntent().getData());
        assertEquals(clip.getAbsolutePath(), PreferenceManager.getInstance().audioTrack.path);
        // The duration is stored in milliseconds: 5 s becomes 5000.
        assertEquals(5000, PreferenceManager.getInstance().audioTrack.duration);
    }

    @Test
    public void savesTheSelectionOfTheMp3AsAFiveSecondMp3() throws Exception {
        EditorDeviceAudioSelectActivity a = openAndSelect(0, 1);
        ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.audio_rev))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        // The MP3 must be fully loaded and given a player before its markers are set.
        AudioTestSupport.waitFor(() -> a.soundFile.file.getName().endsWith(".mp3") && a.maxPosition > 0 && a.mediaPlayer != null);
        a.stopPlayback();
        // Loading the MP3 reset the end marker to 15 s, so the 2 s to 7 s selection is set only
        // after the load.
        a.startPosition = a.waveform.secondsToPixels(2);
        a.endPosition = a.waveform.secondsToPixels(7);
        a.findViewById(R.id.nav_nxtiv).performClick();
        AudioTestSupport.waitFor(a::isFinishing);

        File clip = new File(CacheStorage.dir, "temp.mp3");
        // The MP3 clip gets a 0.1 s tolerance, twice the WAV's.
        assertEquals(5.0, AudioTestSupport.duration(clip), 0.1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void audioSelectHandsTheTrimmedTrackOn() throws Exception {
        AudioTestSupport.serve(AudioTestSupport.makeMedia(tmp.getRoot()));
        AudioSelectActivity select = Robolectric.buildActivity(AudioSelectActivity.class).setup().get();
        select.findViewById(R.id.adio_btn).performClick();
        // adio_btn opens the trimmer for a result while AudioSelectActivity itself stays open.
        Intent started = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(EditorDeviceAudioSelectActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(select.isFinishing());

        // A result Intent carrying a media URI, delivered as the trimmer's RESULT_OK.
        Intent result = new Intent().setData(Uri.parse("content://media/external/audio/media/9"));
        shadowOf(select).receiveResult(started, Activity.RESULT_OK, result);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The very same Intent object is passed on as this screen's result.
        assertSame(result, shadowOf(select).getResultIntent());
    }

    @Test
    public void anEmptySelectionIsDeletedWithAnAlert() throws Exception {
        // Start and end at the same 3 s give a zero-length selection.
        EditorDeviceAudioSelectActivity a = openAndSelect(3, 3);
        a.findViewById(R.id.nav_nxtiv).performClick();
        AudioTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // No temp.wav may be left behind, and the screen stays open behind the alert.
        assertFalse(new File(CacheStorage.dir, "temp.wav").exists());
        assertFalse(a.isFinishing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.too_small_error), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void aWriteErrorIsShown() throws Exception {
        EditorDeviceAudioSelectActivity a = openAndSelect(2, 7);
        // The source WAV is deleted after loading, so reading it during the save fails.
        new File(tmp.getRoot(), "a_tone.wav").delete();
        a.findViewById(R.id.nav_nxtiv).performClick();
        AudioTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.write_error), shadowOf(alert).getMessage().toString());
        // The write error leaves the result at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
