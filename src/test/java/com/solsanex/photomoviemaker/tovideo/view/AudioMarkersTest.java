/*
 * Drives the trimmer's marker and playback controls on the loaded a_tone.wav. Each test starts
 * from the state openLoaded leaves: start at pixel 0 and end at 15 s. Touch, key and typed input
 * change startPosition and endPosition, which are whole pixels on the waveform's scale. Waveform
 * drags change scrollOffset, and zoom rescales maxPosition while keeping the selected times. The
 * play tests read the MediaPlayer position after each 5 s jump.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.solsanex.photomoviemaker.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: move the markers (drag, keys, typed seconds), scroll and zoom, play the selection and jump 5 s. */
@RunWith(RobolectricTestRunner.class)
public class AudioMarkersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Trimmer opened and loaded fresh for each test by open().
     */
    EditorDeviceAudioSelectActivity a;

    @Before
    public void open() throws Exception {
        AudioTestSupport.serve(AudioTestSupport.makeMedia(tmp.getRoot()));
        a = AudioTestSupport.openLoaded();
    }

    /**
     * Sends one MotionEvent at x (y fixed at 10) and recycles it back to the pool afterwards.
     */
    static void touch(View v, int action, float x) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void dragTypeAndKeysMoveTheMarkers() {
        // dragging the start marker moves the whole selection
        touch(a.startMarker, MotionEvent.ACTION_DOWN, 100);
        touch(a.startMarker, MotionEvent.ACTION_MOVE, 150);
        touch(a.startMarker, MotionEvent.ACTION_UP, 150);
        // Start goes from 0 to 50 px (drag 100 to 150); end moves the same 50 px from its 15 s
        // position.
        assertEquals(50, a.startPosition);
        assertEquals(a.waveform.secondsToPixels(15) + 50, a.endPosition);

        // the end marker cannot go before the start
        touch(a.endMarker, MotionEvent.ACTION_DOWN, 500);
        // Dragging far left clamps the end marker onto the start marker.
        touch(a.endMarker, MotionEvent.ACTION_MOVE, -5000);
        assertEquals(a.startPosition, a.endPosition);

        // typed seconds move the marker whose field has focus
        EditText start = a.findViewById(R.id.audio_et);
        EditText end = a.findViewById(R.id.et_audio);
        // Focus changes before each setText, so 2.5 s goes to start and 7 s to end.
        start.requestFocus();
        start.setText("2.5");
        end.requestFocus();
        end.setText("7");
        assertEquals(a.waveform.secondsToPixels(2.5), a.startPosition);
        assertEquals(a.waveform.secondsToPixels(7), a.endPosition);

        // arrow keys nudge the focused marker
        a.endMarker.requestFocus();
        a.endMarker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // One DPAD_RIGHT press moves the end marker by exactly one pixel.
        assertEquals(a.waveform.secondsToPixels(7) + 1, a.endPosition);
        a.startMarker.requestFocus();
        a.startMarker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(a.waveform.secondsToPixels(2.5) - 1, a.startPosition);
    }

    @Test
    public void scrollAndZoomKeepTheSelectedTimes() {
        // Dragging the waveform left by 100 px (300 to 200) scrolls it by 100.
        touch(a.waveform, MotionEvent.ACTION_DOWN, 300);
        touch(a.waveform, MotionEvent.ACTION_MOVE, 200);
        assertEquals(100, a.scrollOffset);

        double startSeconds = a.waveform.pixelsToSeconds(a.startPosition);
        double endSeconds = a.waveform.pixelsToSeconds(a.endPosition);
        int max = a.maxPosition;
        a.waveformZoomIn();
        // Zooming in doubles the pixel length of the track.
        assertEquals(2 * max, a.maxPosition);
        // Positions are whole pixels, so times survive a zoom only within a tolerance.
        assertEquals(endSeconds, a.waveform.pixelsToSeconds(a.endPosition), 0.05);
        a.waveformZoomOut();
        a.waveformZoomOut();
        // One zoom out undoes the zoom in and the second halves the scale, so max goes to max/2;
        // the coarser scale gets a wider 0.1 s tolerance.
        assertEquals(max / 2, a.maxPosition);
        assertEquals(startSeconds, a.waveform.pixelsToSeconds(a.startPosition), 0.05);
        assertEquals(endSeconds, a.waveform.pixelsToSeconds(a.endPosition), 0.1);
    }

    /**
     * Idles after the click so the seek and UI updates posted by the button run before the
     * assertions.
     */
    void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheSelectionAndJumpsFiveSeconds() {
        a.findViewById(R.id.center_ib).performClick();
        assertTrue(a.playing);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(a.getString(R.string.stop), a.playButton.getContentDescription().toString());

        click(R.id.right_ib);
        // right_ib jumps 5 s ahead, so about 5000 ms with 100 ms slack.
        assertEquals(5000, a.mediaPlayer.getCurrentPosition(), 100);
        click(R.id.left_ib);
        assertEquals(0, a.mediaPlayer.getCurrentPosition(), 100);
        // kept inside the selection, which starts at 0
        click(R.id.left_ib);
        assertEquals(0, a.mediaPlayer.getCurrentPosition(), 100);
        // Jumping at the selection's edge does not stop playback.
        assertTrue(a.playing);

        a.findViewById(R.id.center_ib).performClick();
        assertFalse(a.playing);
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(a.getString(R.string.play), a.playButton.getContentDescription().toString());
    }
}
