package com.solsanex.photomoviemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import mediastore.FolderMediaProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: runs the launcher activity under Robolectric with the app's permissions granted, prints each screen
 * (view id name, class, text, visibility) and writes target/screen-N.png.
 *   mvn -q test -Dtest=StartApp [-Dmedia=DIR] [-Dtaps=id1,id2,..]
 * A tap is a view id name or class name, "name[i]" for item i of a list, the text of a view or dialog button,
 * "back", "wait" (lets services and loaders run for a while), "id=text" (types text into that field), or
 * "name@x1:y1>x2:y2" (drags a finger across that view, in fractions of its size; "name[k]@.." the k-th of that name).
 * Not run by a plain `mvn test` (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp") // the window has the screenshots' size, so views keep their size
public class StartApp {
  private int shots;
  private String lastToast;
  private final List<Activity> stack = new ArrayList<>();

  @Test
  public void start() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
    shadowOf(app).grantPermissions(info.requestedPermissions);
    // this host has no network: the device reports none
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    realDurations();
    String media = System.getProperty("media", "");
    if (!media.isEmpty()) {
      FolderMediaProvider.root = new File(media).getAbsoluteFile();
      Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    }
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    String start = System.getProperty("start", "");
    if (!start.isEmpty()) {
      // another screen of the manifest, started by an Intent with string, :int and :bool extras
      launch = new Intent().setClassName(app, start.startsWith(".") ? app.getPackageName() + start : start);
      for (String extra : System.getProperty("extras", "").split(";")) {
        String[] kv = extra.split("=", 2);
        if (kv.length < 2) continue;
        if (kv[0].endsWith(":int")) launch.putExtra(kv[0].replace(":int", ""), Integer.parseInt(kv[1]));
        else if (kv[0].endsWith(":bool")) launch.putExtra(kv[0].replace(":bool", ""), Boolean.parseBoolean(kv[1]));
        else launch.putExtra(kv[0], kv[1]);
      }
    }
    Activity activity = open(launch);
    for (String tap : System.getProperty("taps", "").split(",")) {
      if (tap.trim().isEmpty()) continue;
      System.out.println("\n>> tap " + tap.trim());
      Activity next = tap(activity, tap.trim());
      if (next != null) activity = next;
    }
  }

  /**
   * Each MediaPlayer reports its file's real length, as ffprobe reads it (60 s for a source that is no file, such as
   * a raw resource). A MediaMetadataRetriever reads no file here: given a descriptor it reports 0, so a player's
   * length is what shows.
   */
  public static void realDurations() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration(source), 0));
    DataSource.setFileDescriptorTransform((fd, offset) -> "fd");
    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("fd"), MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
  }

  private static int duration(DataSource source) {
    try {
      Field name = DataSource.class.getDeclaredField("dataSource");
      name.setAccessible(true);
      Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
          Uri.parse((String) name.get(source)).getPath()).start();
      return (int) (Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim()) * 1000);
    } catch (Exception e) {
      return 60000;
    }
  }

  private Activity open(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
    stack.add(activity);
    settle();
    show(activity);
    return activity;
  }

  private Activity tap(Activity activity, String tap) throws Exception {
    Dialog dialog = dialogOf(activity);
    if (tap.equals("back")) {
      // the Back key, as a person presses it (some screens handle it in onKeyDown)
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    } else if (tap.equals("wait")) {
      for (int i = 0; i < 10; i++) settle();
    } else if (dialog != null && dialog.isShowing() && click(dialog.getWindow().getDecorView(), tap)) {
      System.out.println("(dialog button)");
    } else if (!click(activity.getWindow().getDecorView(), tap)) {
      System.out.println("!! no view '" + tap + "' on " + activity.getClass().getSimpleName());
      return null;
    }
    settle();
    Intent started = shadowOf(activity).getNextStartedActivity();
    if (started != null) {
      System.out.println("started: " + started);
      if (started.getComponent() != null) return open(started);
      if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
        System.out.println("chooser for: " + started.getParcelableExtra(Intent.EXTRA_INTENT));
      }
    }
    if (activity.isFinishing()) {
      System.out.println("(" + activity.getClass().getSimpleName() + " finished)");
      int at = stack.indexOf(activity);
      if (at > 0) {
        // back to the screen below, with this one's result if it was started for one
        Activity below = stack.get(at - 1);
        stack.remove(at);
        shadowOf(below).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
            shadowOf(activity).getResultIntent());
        settle();
        show(below);
        return below;
      }
    }
    show(activity);
    return null;
  }

  /** Clicks the view whose id name is {@code tap} ("name[i]": item i of it), else the view showing that text. */
  private boolean click(View root, String tap) {
    if (tap.contains("@")) return drag(root, tap);
    if (tap.matches("\\w+=.*")) { // "id=text" types text into that field
      int field = root.getResources().getIdentifier(tap.split("=")[0], "id", root.getContext().getPackageName());
      View v = field != 0 ? root.findViewById(field) : null;
      if (v instanceof TextView) {
        v.requestFocus(); // typing goes into the focused field
        ((TextView) v).setText(tap.substring(tap.indexOf('=') + 1));
      }
      return v instanceof TextView;
    }
    String name = tap.replaceAll("\\[\\d+]$", "");
    int item = tap.endsWith("]") ? Integer.parseInt(tap.replaceAll(".*\\[(\\d+)]$", "$1")) : -1;
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    View v = id != 0 ? root.findViewById(id) : null;
    if (v == null) v = byClass(root, name);
    if (v == null) v = byText(root, tap);
    if (v == null) return false;
    if (item < 0) return v.performClick();
    if (v instanceof AdapterView) {
      AdapterView<?> list = (AdapterView<?>) v;
      View child = list.getChildAt(item - list.getFirstVisiblePosition());
      return list.performItemClick(child, item, list.getItemIdAtPosition(item)) || clickable(child).performClick();
    }
    if (v instanceof RecyclerView) {
      RecyclerView.ViewHolder holder = ((RecyclerView) v).findViewHolderForAdapterPosition(item);
      return holder != null && clickable(holder.itemView).performClick();
    }
    // A strip built in code (e.g. a scroll view holding one row): item i is a child of that row.
    while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1 && ((ViewGroup) v).getChildAt(0) instanceof ViewGroup) {
      v = ((ViewGroup) v).getChildAt(0);
    }
    return v instanceof ViewGroup && ((ViewGroup) v).getChildAt(item).performClick();
  }

  /**
   * "name@x1:y1>x2:y2" drags a finger across the view of that id or class name, from x1:y1 to x2:y2 in
   * fractions of its size; "name[k]@..." takes the k-th shown view of that name.
   */
  private boolean drag(View root, String tap) {
    String target = tap.substring(0, tap.indexOf('@'));
    String[] at = tap.substring(tap.indexOf('@') + 1).split("[:>]");
    int k = target.endsWith("]") ? Integer.parseInt(target.replaceAll(".*\\[(\\d+)]$", "$1")) : 0;
    List<View> found = new ArrayList<>();
    named(root, target.replaceAll("\\[\\d+]$", ""), found);
    if (found.size() <= k) return false;
    View v = found.get(k);
    float x1 = Float.parseFloat(at[0]) * v.getWidth(), y1 = Float.parseFloat(at[1]) * v.getHeight();
    float x2 = Float.parseFloat(at[2]) * v.getWidth(), y2 = Float.parseFloat(at[3]) * v.getHeight();
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
    for (int i = 1; i <= 10; i++) {
      v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
    }
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x2, y2, 0));
    return true;
  }

  private static void named(View v, String name, List<View> out) {
    if (!v.isShown()) return;
    String id = "";
    try {
      id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
    } catch (Exception e) {
      id = "";
    }
    if (name.equals(id) || name.equals(v.getClass().getSimpleName())) out.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) named(((ViewGroup) v).getChildAt(i), name, out);
    }
  }

  /** The latest dialog if it is showing over this activity. */
  private static Dialog dialogOf(Activity activity) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog == null || !dialog.isShowing()) return null;
    Context c = dialog.getContext();
    while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
    return c == activity ? dialog : null;
  }

  /** The view itself, or the first view inside it that listens for clicks. */
  private View clickable(View v) {
    if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View c = clickable(((ViewGroup) v).getChildAt(i));
      if (c.hasOnClickListeners()) return c;
    }
    return v;
  }

  /** The first shown view whose class has this simple name (lists built in code have no id). */
  private View byClass(View v, String name) {
    if (v.getClass().getSimpleName().equals(name) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = byClass(((ViewGroup) v).getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }

  private View byText(View v, String text) {
    if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString()) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = byText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Lets background loaders finish, runs the services the app started, and the main looper what they post. */
  @SuppressWarnings("unchecked")
  private static void settle() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    for (int i = 0; i < 20; i++) {
      // the main looper's clock moves on with the real time, so animations and delayed posts run
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
        System.out.println("service: " + service);
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
        Robolectric.buildService(cls, service).create().startCommand(0, 1);
      }
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void show(Activity activity) throws Exception {
    System.out.println("== " + activity.getClass().getName());
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
    lastToast = toast;
    View root = activity.getWindow().getDecorView();
    dump(root, "");
    Dialog dialog = dialogOf(activity);
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== dialog");
      dump(dialog.getWindow().getDecorView(), "");
    }
    int w = 480, h = 800;
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, w, h);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    new File("target").mkdirs();
    String file = "target/screen-" + (++shots) + ".png";
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file);
  }

  private static void dump(View v, String indent) {
    String id = "";
    if (v.getId() > 0) {
      try {
        id = " #" + v.getResources().getResourceEntryName(v.getId());
      } catch (Exception e) {
        id = "";
      }
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
    System.out.println(indent + v.getClass().getSimpleName() + id + text + vis);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }
}
