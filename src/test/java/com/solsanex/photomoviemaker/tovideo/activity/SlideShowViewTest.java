/*
 * Drives the video preview screen. A one-byte file in CreateVideoService.videoFolder() is passed
 * as EXTRA_TEXT, together with KEY "FromVideoAlbum". A separately prepared MediaPlayer with a 6000
 * ms duration is handed to the VideoView's OnPreparedListener, which sets the seek bar maximum and
 * the right time label. The test then plays, pauses, seeks, shares and presses back, checking
 * labels in mm:ss form along the way.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.dropbox.CreateVideoService;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SlideShowViewTest {

  @Test
  public void playsPausesSeeksSharesAndGoesHome() throws Exception {
    Context app = ApplicationProvider.getApplicationContext();
    File video = new File(CreateVideoService.videoFolder(), "video_1.mp4");
    video.getParentFile().mkdirs();
    // Only the file's path and existence matter here; playback comes from the shadow player, not
    // from decoding the file.
    Files.write(video.toPath(), new byte[]{0});
    Intent intent = new Intent(app, SlideShowViewActivity.class)
        .putExtra(Intent.EXTRA_TEXT, video.getAbsolutePath()).putExtra("KEY", "FromVideoAlbum");
    SlideShowViewActivity activity = Robolectric.buildActivity(SlideShowViewActivity.class, intent).setup().get();
    assertEquals("FromVideoAlbum", activity.fromActivity);

    // Set after setup and before prepare(), so this player reports 6000 ms.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
    MediaPlayer player = new MediaPlayer();
    player.setDataSource(video.getAbsolutePath());
    player.prepare();
    VideoView videoView = activity.findViewById(R.id.pvsvidviwScreen);
    // Calls the listener the activity registered on the VideoView, giving it the prepared player.
    shadowOf(videoView).getOnPreparedListener().onPrepared(player);
    SeekBar seekBar = activity.findViewById(R.id.pvsseekbrseekVideo);
    assertEquals(6000, seekBar.getMax());
    // 6000 ms becomes the right-hand label "00:06".
    assertEquals("00:06", ((TextView) activity.findViewById(R.id.pvstxtviwSeekRight)).getText().toString());

    View preview = activity.findViewById(R.id.pvsimgviwbtnPreview);
    preview.performClick();
    assertTrue(videoView.isPlaying());
    assertEquals(View.GONE, preview.getVisibility());
    // Advancing the main looper by 150 ms runs the activity's posted progress update, which moves
    // the left label.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    assertEquals("00:01", ((TextView) activity.findViewById(R.id.pvstxtviwSeekLeft)).getText().toString());
    // Tapping the screen area pauses playback and shows the preview button again.
    activity.findViewById(R.id.pvsrlyScreenView).performClick();
    assertFalse(videoView.isPlaying());
    assertEquals(View.VISIBLE, preview.getVisibility());

    // Calls the seek bar callback directly with fromUser true, which seeks the video to 4000 ms
    // and updates the left label to "00:04".
    activity.onProgressChanged(seekBar, 4000, true);
    assertEquals(4000, videoView.getCurrentPosition());
    assertEquals("00:04", ((TextView) activity.findViewById(R.id.pvstxtviwSeekLeft)).getText().toString());

    // Sharing starts a chooser that wraps ACTION_SEND; the stream is a content Uri from the app's
    // FileProvider authority, not a file Uri.
    activity.findViewById(R.id.pvsimgviwBtnShare).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", stream.getScheme());
    assertEquals("com.solsanex.photomoviemaker.provider", stream.getAuthority());

    // With KEY "FromVideoAlbum", back starts MainActivity and finishes this screen.
    activity.onBackPressed();
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
