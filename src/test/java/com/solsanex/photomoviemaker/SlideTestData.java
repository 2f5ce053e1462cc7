package com.solsanex.photomoviemaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Test data of the slideshow tests: solid-colour photos, and waiting on worker threads. */
public class SlideTestData {

  /** One 640x480 JPEG per colour, in order. */
  public static ArrayList<String> photos(File dir, int... colors) throws Exception {
    dir.mkdirs();
    ArrayList<String> paths = new ArrayList<>();
    for (int i = 0; i < colors.length; i++) {
      Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(colors[i]);
      File file = new File(dir, "photo" + i + ".jpg");
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
      out.close();
      paths.add(file.getAbsolutePath());
    }
    return paths;
  }

  /** Runs the main looper until the condition holds (fails after the timeout). */
  public static void waitFor(Callable<Boolean> condition, long seconds) throws Exception {
    long end = System.currentTimeMillis() + seconds * 1000;
    while (!condition.call()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }
}
