/*
 * Checks how the frame-render service turns the selected photos into themed frames. The first test
 * picks a theme through the maker's theme list, runs the resulting render, and checks the stored
 * frame files, the first-stage progress reports and sampled pixels. The second calls
 * drawTransition directly on two solid bitmaps at progress 0.5 and checks which image shows where
 * for each named transition. Pixels from the saved JPEG frames are rounded to pure colours before
 * comparison.
 */
package com.solsanex.photomoviemaker.tovideo.dropbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.SlideTestData;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.EffectThemeAdapter;
import unnamed.ThemeType;
import unnamed.VideoProgressListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideThemeFramesTest {

  @Test
  public void choosingAThemeRendersItsFramesWithFirstStageProgress() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    SelectImageActivity.selectedImages = SlideTestData.photos(new File(app.getCacheDir(), "photos"), Color.RED, Color.GREEN, Color.BLUE);
    SlideShowMakerActivity maker = Robolectric.buildActivity(SlideShowMakerActivity.class).setup().get();
    // Opening the maker renders the current theme.
    assertEquals("Shine", shadowOf(app).getNextStartedService().getStringExtra("selected_theme"));

    RecyclerView list = maker.findViewById(R.id.slide_theme_rv);
    EffectThemeAdapter adapter = (EffectThemeAdapter) list.getAdapter();
    // The adapter position is taken from the enum ordinal, so the list is assumed to follow
    // ThemeType order.
    int roll = ThemeType.Roll2D_Left_Right.ordinal();
    EffectThemeAdapter.EffectViewHolder holder = adapter.onCreateViewHolder(list, 0);
    adapter.onBindViewHolder(holder, roll);
    // A planted entry lets the test prove the theme tap empties the frame list before rendering
    // again.
    SlideShowMakerActivity.createdImages.add("stale");
    holder.interactiveView.performClick();

    PreferenceManager prefs = PreferenceManager.getInstance();
    assertEquals(ThemeType.Roll2D_Left_Right, prefs.selectedTheme);
    assertEquals("Roll2D Left Right", ((TextView) maker.findViewById(R.id.slide_theme_tv)).getText().toString());
    assertTrue(SlideShowMakerActivity.createdImages.isEmpty());
    // The first render's intent was already popped when the maker opened, so this is the one the
    // tap started.
    Intent render = shadowOf(app).getNextStartedService();
    assertEquals(ImageCreatorService.class.getName(), render.getComponent().getClassName());
    assertEquals("Roll2D_Left_Right", render.getStringExtra("selected_theme"));

    final ArrayList<Float> progress = new ArrayList<>();
    // Collects only first-stage progress. Appends lock the list in case the service reports from a
    // thread other than the test's.
    prefs.setProgressListener(new VideoProgressListener() {
      public void onFirstStageProgress(float f) { synchronized (progress) { progress.add(f); } }
      public void onSecondStageProgress(float f) { }
      public void onVideoCreated(String path) { }
      public void onVideoFailed() { }
    });
    Robolectric.buildService(ImageCreatorService.class, render).create().startCommand(0, 1);
    // The render finishes asynchronously; the static isRendering flag going false is the signal to
    // check results.
    SlideTestData.waitFor(() -> !ImageCreatorService.isRendering, 120);

    int perPhoto = ImageCreatorService.FRAMES_PER_PHOTO;
    // Each frame is one stored file and one progress report, so 3 photos give 3 * FRAMES_PER_PHOTO
    // of each, and the last report is 100.
    assertEquals(3 * perPhoto, SlideShowMakerActivity.createdImages.size());
    assertEquals(3 * perPhoto, progress.size());
    assertEquals(100f, progress.get(progress.size() - 1), 0.01f);
    assertEquals(Color.RED, pixel(0, 240, 240));
    assertEquals(Color.BLUE, pixel(3 * perPhoto - 1, 240, 240));
    // Half way through the red -> green roll, green has come in from the left.
    int half = perPhoto + ImageCreatorService.TRANSITION_FRAMES / 2;
    // The sample sits TRANSITION_FRAMES / 2 into green's span. x=60 near the left already shows
    // green, while x=420 toward the right still shows red.
    assertEquals(Color.GREEN, pixel(half, 60, 240));
    assertEquals(Color.RED, pixel(half, 420, 240));
  }

  @Test
  public void transitionsDrawWhatTheirNamesSay() {
    Bitmap a = solid(Color.RED), b = solid(Color.BLUE);
    // At 0.5, Whole3D_Right_Left keeps the old image on the left and the new one on the right.
    Bitmap whole3d = ImageCreatorService.drawTransition("Whole3D_Right_Left", a, b, 0.5f);
    assertEquals(Color.RED, whole3d.getPixel(100, 240));
    assertEquals(Color.BLUE, whole3d.getPixel(380, 240));
    // The blinds split the frame into horizontal bands: y=10 still shows the old image, y=50 the
    // new one.
    Bitmap blinds = ImageCreatorService.drawTransition("Jalousie_Down_Up", a, b, 0.5f);
    assertEquals(Color.RED, blinds.getPixel(240, 10));
    assertEquals(Color.BLUE, blinds.getPixel(240, 50));
    // The door opens from the middle: the centre shows the new image and the left edge the old.
    Bitmap door = ImageCreatorService.drawTransition("DOOR_THEME", a, b, 0.5f);
    assertEquals(Color.BLUE, door.getPixel(240, 240));
    assertEquals(Color.RED, door.getPixel(10, 240));
    // The circle grows from the centre; the corner still shows the old image at half progress.
    Bitmap circle = ImageCreatorService.drawTransition("CIRCLE_THEME", a, b, 0.5f);
    assertEquals(Color.BLUE, circle.getPixel(240, 240));
    assertEquals(Color.RED, circle.getPixel(2, 2));
    // The wheel has brought the new image in on the right while the left keeps the old.
    Bitmap wheel = ImageCreatorService.drawTransition("WHEEL_THEME", a, b, 0.5f);
    assertEquals(Color.BLUE, wheel.getPixel(400, 240));
    assertEquals(Color.RED, wheel.getPixel(80, 240));
  }

  private static Bitmap solid(int color) {
    // Made at FRAME_SIZE so the inputs match the renderer's frame dimensions.
    Bitmap bitmap = Bitmap.createBitmap(ImageCreatorService.FRAME_SIZE, ImageCreatorService.FRAME_SIZE, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  /** The frame's pixel, rounded to pure colours (the frames are JPEGs). */
  private static int pixel(int frame, int x, int y) {
    // Decodes the frame's JPEG from the path stored in createdImages at that index.
    int c = BitmapFactory.decodeFile(SlideShowMakerActivity.createdImages.get(frame)).getPixel(x, y);
    return Color.rgb(Color.red(c) > 128 ? 255 : 0, Color.green(c) > 128 ? 255 : 0, Color.blue(c) > 128 ? 255 : 0);
  }
}
