/*
 * Runs the slideshow pipeline end to end under Robolectric. The tests prepare solid-colour test
 * photos and, in one test, a music file, then run by hand the render service the maker screen
 * starts and the encoding service its next button starts. They check the result in the progress
 * screen, the player intent, the media store and the encoded file. Media store queries reach
 * FolderMediaProvider, which is registered under the "media" authority that MediaStore URIs use
 * and is rooted at the parent of the video folder. Encoded files are inspected by starting the
 * ffprobe and ffmpeg command-line tools, which ProcessBuilder looks up by name on the PATH.
 */
package com.solsanex.photomoviemaker.tovideo.dropbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.SlideTestData;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.activity.SlideShowViewActivity;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.video.animation.GiftThemeListActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import mediastore.FolderMediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AudioTrack;
import unnamed.CacheStorage;
import unnamed.EffectThemeAdapter;
import unnamed.ThemeType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideMakeVideoTest {

  @Test
  public void makingTheVideoEncodesThePhotosWithTheMusicAndOpensThePlayer() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    FolderMediaProvider.root = CreateVideoService.videoFolder().getParentFile();
    Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    // Three one-colour photos in this order let the frame colours below be traced back to the
    // photo they came from.
    SelectImageActivity.selectedImages = SlideTestData.photos(new File(app.getCacheDir(), "photos"), Color.RED, Color.GREEN, Color.BLUE);
    File music = new File(app.getCacheDir(), "music.mp3");
    // The track needs a file path, so the raw resource is copied out first; REPLACE_EXISTING stops
    // Files.copy from throwing when an earlier run left the file behind.
    Files.copy(app.getResources().openRawResource(R.raw.birthday1), music.toPath(), StandardCopyOption.REPLACE_EXISTING);
    AudioTrack track = new AudioTrack();
    track.path = music.getAbsolutePath();
    track.title = "Music 6";
    PreferenceManager.getInstance().saveAudioTrack(track);

    // Building the maker starts the frame-render service; the next line pops that intent and runs
    // it with start id 1.
    SlideShowMakerActivity maker = Robolectric.buildActivity(SlideShowMakerActivity.class).setup().get();
    Robolectric.buildService(ImageCreatorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    // The next button starts two things: the encoding service and the progress screen, taken from
    // separate queues below.
    maker.findViewById(R.id.nav_nxtiv).performClick();
    Intent encode = shadowOf(app).getNextStartedService();
    assertEquals(CreateVideoService.class.getName(), encode.getComponent().getClassName());
    Intent progressScreen = shadowOf(maker).getNextStartedActivity();
    GiftThemeListActivity gift = Robolectric.buildActivity(GiftThemeListActivity.class, progressScreen).setup().get();
    // Keeps the label's starting colour so that a change can be shown after the video is done.
    int red = ((TextView) gift.findViewById(R.id.gift_tv)).getCurrentTextColor();

    // Start id 2 follows the render's id 1; the encoder runs on the frames that render produced.
    Robolectric.buildService(CreateVideoService.class, encode).create().startCommand(0, 2);
    // The progress screen finishing marks the end of encoding; waitFor gives up after a limit of
    // 180.
    SlideTestData.waitFor(gift::isFinishing, 180);
    Intent player = shadowOf(gift).getNextStartedActivity();
    assertEquals(SlideShowViewActivity.class.getName(), player.getComponent().getClassName());
    // The screen must have reported progress past 25 on its way to opening the player.
    assertTrue(gift.lastProgress > 25);
    // Advances the main looper's clock by 400 ms so delayed work posted there can run before the
    // colour is compared.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertNotEquals(red, ((TextView) gift.findViewById(R.id.gift_tv)).getCurrentTextColor());

    // The player gets the video's path in EXTRA_TEXT.
    String path = player.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(path, path.contains("DCIM/MovieMaker/") && path.endsWith(".mp4"));
    // 3 photos x 30 frames at 15 fps: 90 frames, 6 s, with the track as sound.
    String probe = run("ffprobe", "-v", "error", "-count_frames", "-show_entries",
        "stream=codec_type,nb_read_frames,sample_rate,channels:format=duration", "-of", "default=nw=1", path);
    // With -count_frames ffprobe decodes every frame to fill nb_read_frames, and nw=1 prints bare
    // key=value lines that contain() can match.
    assertTrue(probe, probe.contains("codec_type=video") && probe.contains("nb_read_frames=90"));
    assertTrue(probe, probe.contains("codec_type=audio") && probe.contains("sample_rate=44100") && probe.contains("channels=1"));
    // (?s) lets .* run across lines. The greedy prefix lands on the last "duration=", which is the
    // format's, since no stream duration was requested.
    double duration = Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
    assertEquals(6.0, duration, 0.1);
    // The music is looped to the whole video.
    String audio = run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=duration", "-of", "default=nw=1:nk=1", path);
    // nk=1 drops the key, so the output is the audio stream's duration alone.
    assertEquals(6.0, Double.parseDouble(audio.trim()), 0.1);
    // The frames come from the photos: red, then green, then blue.
    assertEquals(Color.RED, centre(path, "1"));
    assertEquals(Color.GREEN, centre(path, "3.5"));
    assertEquals(Color.BLUE, centre(path, "5.5"));

    // The media store lists it where the video list looks.
    Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        new String[]{MediaStore.Video.Media.DATA}, MediaStore.Video.Media.DATA + " like ?", new String[]{"%DCIM/MovieMaker%"}, null);
    // The query runs against FolderMediaProvider. The like pattern matches any row whose DATA path
    // contains DCIM/MovieMaker, and the first such row must be the new video.
    assertTrue(cursor.moveToFirst());
    assertEquals(path, cursor.getString(0));
    cursor.close();
  }

  /**
   * Covers the order where encoding finishes before the progress screen exists: on setup the
   * screen must open the player and finish with no callback to wait for.
   */
  @Test
  public void aVideoFinishedBeforeTheProgressScreenListensStillOpensThePlayer() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    FolderMediaProvider.root = CreateVideoService.videoFolder().getParentFile();
    Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    // One photo keeps the encode short; only the hand-off is under test.
    SelectImageActivity.selectedImages = SlideTestData.photos(new File(app.getCacheDir(), "photos"), Color.RED);
    SlideShowMakerActivity maker = Robolectric.buildActivity(SlideShowMakerActivity.class).setup().get();
    Robolectric.buildService(ImageCreatorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    maker.findViewById(R.id.nav_nxtiv).performClick();
    Intent encode = shadowOf(app).getNextStartedService();
    Intent progressScreen = shadowOf(maker).getNextStartedActivity();

    Robolectric.buildService(CreateVideoService.class, encode).create().startCommand(0, 2);
    // Waits on the shared preference state, not on any screen, since none is listening yet.
    SlideTestData.waitFor(() -> PreferenceManager.getInstance().createdVideo != null, 180);
    GiftThemeListActivity gift = Robolectric.buildActivity(GiftThemeListActivity.class, progressScreen).setup().get();

    // No waiting is needed: the player intent is already queued by the time setup returns.
    Intent player = shadowOf(gift).getNextStartedActivity();
    assertEquals(SlideShowViewActivity.class.getName(), player.getComponent().getClassName());
    assertTrue(new File(player.getStringExtra(Intent.EXTRA_TEXT)).exists());
    assertTrue(gift.isFinishing());
  }

  /**
   * With no rendered frames, encoding must fail: the screen closes, opens no player and shows a
   * toast.
   */
  @Test
  public void withNoFramesTheProgressScreenSaysSoAndCloses() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    SelectImageActivity.selectedImages = SlideTestData.photos(new File(app.getCacheDir(), "photos"), Color.RED);
    SlideShowMakerActivity maker = Robolectric.buildActivity(SlideShowMakerActivity.class).setup().get();
    // The frames' service is never run, so there is nothing to encode.
    shadowOf(app).getNextStartedService();
    // The render intent was popped unrun above, so the next started service is the encoder's.
    maker.findViewById(R.id.nav_nxtiv).performClick();
    Intent encode = shadowOf(app).getNextStartedService();
    GiftThemeListActivity gift = Robolectric.buildActivity(GiftThemeListActivity.class, shadowOf(maker).getNextStartedActivity()).setup().get();

    Robolectric.buildService(CreateVideoService.class, encode).create().startCommand(0, 2);
    SlideTestData.waitFor(gift::isFinishing, 60);
    assertNull(shadowOf(gift).getNextStartedActivity());
    assertEquals("Video creation failed", ShadowToast.getTextOfLatestToast());
  }

  /**
   * A theme tap mid-render must discard the first render's frames, so the video has exactly one
   * theme's frames and shows that theme's transition.
   */
  @Test
  public void aThemeTappedWhileFramesRenderMakesTheVideoOfThatThemeOnly() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    FolderMediaProvider.root = CreateVideoService.videoFolder().getParentFile();
    Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    SelectImageActivity.selectedImages = SlideTestData.photos(new File(app.getCacheDir(), "photos"), Color.RED, Color.GREEN, Color.BLUE);
    SlideShowMakerActivity maker = Robolectric.buildActivity(SlideShowMakerActivity.class).setup().get();
    RecyclerView list = maker.findViewById(R.id.slide_theme_rv);
    EffectThemeAdapter adapter = (EffectThemeAdapter) list.getAdapter();
    EffectThemeAdapter.EffectViewHolder holder = adapter.onCreateViewHolder(list, 0);
    // Binds the holder at the enum ordinal, taking adapter positions to follow ThemeType order.
    adapter.onBindViewHolder(holder, ThemeType.DOOR_THEME.ordinal());
    // Holding the createdImages lock blocks any code that synchronizes on the same list until the
    // theme tap below has happened.
    synchronized (SlideShowMakerActivity.createdImages) {
      Robolectric.buildService(ImageCreatorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
      // The Shine render waits here with its first frame while the theme changes.
      Thread.sleep(1000);
      // Tapping the bound door holder starts a second render, which the next line runs with start
      // id 2.
      holder.interactiveView.performClick();
    }
    Robolectric.buildService(ImageCreatorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);

    // Calls createVideo directly on the service instance, so the path is returned with no screen
    // in between.
    String path = Robolectric.buildService(CreateVideoService.class).create().get().createVideo();
    String probe = run("ffprobe", "-v", "error", "-count_frames", "-show_entries", "stream=nb_read_frames", "-of", "default=nw=1", path);
    // 90 frames means 3 photos x 30 of one theme; leftover frames from the first render would
    // change the count.
    assertTrue(probe, probe.contains("nb_read_frames=90"));
    // The returned path must be the one stored in CacheStorage.outputFile.
    assertEquals(new File(path), CacheStorage.outputFile);
    // Half way through the red -> green door, green shows between the opening doors.
    assertEquals(Color.GREEN, centre(path, "2.5"));
  }

  /** The centre pixel of the video at the time, rounded to pure colours. */
  private static int centre(String path, String time) throws Exception {
    // -ss before -i seeks the input, and one frame is taken. The 2x2 crop at 239 covers the four
    // pixels around the frame's centre, and scale=1:1 merges them to one. rgb24 raw bytes go to
    // stdout ("-").
    Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", time, "-i", path, "-frames:v", "1",
        "-vf", "crop=2:2:239:239,scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
    // Everything is read before waitFor, so ffmpeg never blocks on a full output pipe while the
    // test waits for it to exit.
    byte[] rgb = p.getInputStream().readAllBytes();
    p.waitFor();
    // & 255 turns Java's signed byte into 0..255 before the test against 128. A read of (254, 3,
    // 0) comes out as Color.RED.
    return Color.rgb((rgb[0] & 255) > 128 ? 255 : 0, (rgb[1] & 255) > 128 ? 255 : 0, (rgb[2] & 255) > 128 ? 255 : 0);
  }

  private static String run(String... command) throws Exception {
    // Merging stderr into stdout puts any ffprobe error text into the returned string, which the
    // callers use as the assertion message.
    Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    InputStream in = p.getInputStream();
    in.transferTo(out);
    p.waitFor();
    return out.toString();
  }
}
