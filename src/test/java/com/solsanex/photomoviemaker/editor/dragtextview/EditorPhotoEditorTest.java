/*
 * Robolectric tests, drawing with native graphics, that open the per-photo editor the way the
 * slideshow selection does and drive each of its tools. setUp writes three 300x300 JPEGs, red on
 * the left half and blue on the right, into a temporary folder; some tests first replace entry 1
 * of `paths`. A test then calls open, openTool, clicks, seek-bar changes or synthetic strokes, and
 * then apply or press. Each of these steps polls the main looper until the activity has no
 * progress dialog, because loading and rendering finish asynchronously. Assertions read the
 * activity's stored settings and compare pixels of currentBitmap with originalBitmap, or read the
 * saved JPEG and SelectImageActivity's static selectedImages.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The per-photo editor opened from the slideshow selection: open, each tool's Apply / Cancel, Done
 * and Back. Photo 2 of three is a square, red on its left half and blue on its right.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotoEditorTest {
    /**
     * A fresh folder for each test, so photos written by one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Far enough apart per channel that JPEG loss within the 30–40 tolerances used below still
     * tells them apart; luma gives 93 for both, so brightness checks compare against the original,
     * not against each other.
     */
    static final int RED = Color.rgb(200, 40, 40);
    static final int BLUE = Color.rgb(40, 40, 200);

    /**
     * The selection passed as the "uris" extra; setUp fills it with three photos, so position 1
     * has neighbours at 0 and 2 for the done test to check unchanged.
     */
    ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Positions 0, 1 and 2 in order, each a 300x300 photo.
        for (int i = 0; i < 3; i++) {
            paths.add(writePhoto("p" + i + ".jpg", 300, 300).getPath());
        }
    }

    /**
     * The halves split at w/2: for w = 300, columns 0–149 are red and 150–299 are blue, which is
     * why the sharpen test samples column 149.
     */
    File writePhoto(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(RED);
        c.drawRect(0, 0, w / 2f, h, p);
        p.setColor(BLUE);
        c.drawRect(w / 2f, 0, w, h, p);
        File f = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 95 is lossy, so colour checks use tolerances rather than exact values.
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    // ---- driving the screens ----

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // A 10 s real-time deadline; the loop below fails through assertTrue rather than hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives background threads time to run; idleFor then moves the main
            // looper's clock 20 ms so their posted results and any short delays are handled.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * One second of looper time in one step, for animations and delayed posts that follow after a
     * wait condition already holds.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Opens photo `position` the way the slideshow's arrange screen does. */
    PhotoEditorActivity open(int position) throws Exception {
        // The editor's Intent comes from SelectImageActivity.openEditor and is read back from its
        // shadow, so the editor gets exactly the extras the arrange screen sends.
        SelectImageActivity select = Robolectric.buildActivity(SelectImageActivity.class,
                new Intent().putStringArrayListExtra("uris", paths)).setup().get();
        select.openEditor(position);
        Intent intent = shadowOf(select).getNextStartedActivity();
        final PhotoEditorActivity a = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Open counts as done once the original bitmap is loaded and no progress dialog is
        // showing.
        waitUntil(() -> a.originalBitmap != null && a.progressDialog == null);
        settle();
        return a;
    }

    /**
     * Tool fragments are placed in the video_fleditor container; null means no tool is open.
     */
    static Fragment editorOf(PhotoEditorActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.video_fleditor);
    }

    /**
     * The cast is unchecked: the caller's target type must match the fragment that buttonId opens,
     * or the assignment at the call site throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T extends BaseEditFragment> T openTool(final PhotoEditorActivity a, int buttonId) throws Exception {
        a.findViewById(buttonId).performClick();
        // Waits until the fragment is attached, its view exists and any progress dialog has gone.
        waitUntil(() -> editorOf(a) != null && editorOf(a).getView() != null && a.progressDialog == null);
        settle();
        return (T) editorOf(a);
    }

    /**
     * Waits for the container to empty, so it serves both Apply and Cancel, since either one
     * closes the tool.
     */
    static void press(final PhotoEditorActivity a, BaseEditFragment editor, int id) throws Exception {
        editor.getView().findViewById(id).performClick();
        waitUntil(() -> editorOf(a) == null && a.progressDialog == null);
        settle();
    }

    static void apply(PhotoEditorActivity a, BaseEditFragment editor) throws Exception {
        // act_tv_nav is the tool's Apply button; the adjust test passes act_nav_tv to press for
        // Cancel.
        press(a, editor, R.id.act_tv_nav);
    }

    /**
     * A left-to-right drag at height y in view-local coordinates: DOWN at 0.1w, MOVEs at 0.2w to
     * 0.9w 10 ms apart, then UP at 0.9w at 100 ms. On a 300-wide view it runs from x = 30 to x =
     * 270.
     */
    static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0.1f * w, y, 0));
        for (int i = 2; i <= 9; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 0.1f * w * i, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0.9f * w, y, 0));
    }

    /**
     * Unweighted mean of the three channels: RED gives (200+40+40)/3 = 93.
     */
    static int luma(int c) {
        return (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
    }

    /**
     * Each of red, green and blue must lie within tolerance; alpha is not compared.
     */
    static boolean near(int expected, int actual, int tolerance) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance;
    }

    /** An 800x400 photo, red left and blue right, whose EXIF turns it a quarter clockwise; it is selection 1. */
    private File writeTurnedPhoto() throws Exception {
        // The pixels lie wide, red left and blue right, and only the EXIF tag turns them; paths
        // entry 1 is replaced before open(1) reads the list.
        File wide = writePhoto("wide.jpg", 800, 400);
        ExifInterface exif = new ExifInterface(wide.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        paths.set(1, wide.getPath());
        return wide;
    }

    // ---- jobs ----

    @Test
    public void open_loadsPhotoAtPositionTurnedByExifAndBoundedTo640() throws Exception {
        // Turned, the photo is 400x800; bounding the long side to 640 scales by 0.8, which gives
        // the 320x640 checked below.
        File wide = writeTurnedPhoto();

        PhotoEditorActivity a = open(1);

        assertEquals(wide.getPath(), a.imagePath);
        Bitmap shown = a.currentBitmap;
        assertEquals(320, shown.getWidth());
        assertEquals(640, shown.getHeight());
        // Turned a quarter clockwise: the red left half is now on top.
        assertTrue(near(RED, shown.getPixel(160, 100), 30));
        assertTrue(near(BLUE, shown.getPixel(160, 540), 30));
        ImageView preview = a.findViewById(R.id.videoiv_editor);
        // Identity check: the preview shows the very bitmap held as currentBitmap, not a copy.
        assertTrue(((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap() == shown);
    }

    @Test
    public void open_againWithTheSameSelectionTurnsTheWholePhoto() throws Exception {
        File wide = writeTurnedPhoto();
        PhotoEditorActivity first = open(1);

        // A second editor built from the first one's Intent must again show the whole photo turned
        // and bounded, the same as the first.
        final PhotoEditorActivity a = Robolectric.buildActivity(PhotoEditorActivity.class, first.getIntent()).setup().get();
        waitUntil(() -> a.originalBitmap != null && a.progressDialog == null);
        settle();

        Bitmap shown = a.currentBitmap;
        assertEquals(320, shown.getWidth());
        assertEquals(640, shown.getHeight());
        assertTrue(near(RED, shown.getPixel(160, 100), 30));
        assertTrue(near(BLUE, shown.getPixel(160, 540), 30));
    }

    @Test
    public void crop_rotateTurnsThePhotoAQuarterLeft() throws Exception {
        PhotoEditorActivity a = open(1);
        CropperFragment crop = openTool(a, R.id.video_lleditor);
        // ivcropper turns the frame a quarter left, read back as -90 degrees on the crop view
        // before Apply.
        crop.getView().findViewById(R.id.ivcropper).performClick();
        settle();
        assertEquals(-90f, crop.cropView.getImageRotation(), 0.01f);

        apply(a, crop);

        assertEquals(-90f, a.cropParams.rotation, 0.01f);
        Bitmap out = a.currentBitmap;
        // The square 300x300 photo comes out at 640x640.
        assertEquals(640, out.getWidth());
        assertEquals(640, out.getHeight());
        // The red left half is now at the bottom.
        assertTrue(near(BLUE, out.getPixel(320, 100), 40));
        assertTrue(near(RED, out.getPixel(320, 540), 40));
    }

    @Test
    public void crop_panRightThenFlipSavesWhatTheFrameShows() throws Exception {
        // An 800x400 photo without EXIF, so the crop frame does not cover the whole photo and
        // panning changes what it holds.
        paths.set(1, writePhoto("wide.jpg", 800, 400).getPath());
        PhotoEditorActivity a = open(1);
        CropperFragment crop = openTool(a, R.id.video_lleditor);
        CropImageView view = crop.cropView;
        // A drag to the right brings the red left half into the frame; the flip mirrors it.
        stroke(view, view.getHeight() / 2f);
        crop.getView().findViewById(R.id.cropperiv).performClick();
        settle();
        // Renders the crop view as shown on screen and samples the centre of its crop rectangle,
        // so the preview and the saved result at (320, 320) are checked against the same colour.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        RectF frame = view.getCropRect();
        assertTrue(near(BLUE, shown.getPixel((int) frame.centerX(), (int) frame.centerY()), 40));

        apply(a, crop);
        assertTrue(near(BLUE, a.currentBitmap.getPixel(320, 320), 40));
    }

    @Test
    public void perspective_sliderSetsHorizontalFactorAndWarps() throws Exception {
        PhotoEditorActivity a = open(1);
        PerspectiveEditor editor = openTool(a, R.id.video_preseditor);
        // A slider value of 10 is stored as horizontal factor 0.2 while the vertical factor stays
        // 0.
        editor.slider.setCurrentValue(10f);
        settle();

        apply(a, editor);

        assertEquals(0.2f, a.effectSettings.x, 0.01f);
        assertEquals(0f, a.effectSettings.y, 0.01f);
        int changed = 0;
        // Samples 60 points along row 20; at least one must differ from the original by more than
        // 40 in some channel, showing the warp moved pixels.
        for (int x = 0; x < 300; x += 5) {
            if (!near(a.originalBitmap.getPixel(x, 20), a.currentBitmap.getPixel(x, 20), 40)) {
                changed++;
            }
        }
        assertTrue(changed > 0);
    }

    @Test
    public void filter_tapSelectsPresetAndTapAgainOpensIntensity() throws Exception {
        PhotoEditorActivity a = open(1);
        final FilterEditFragment editor = openTool(a, R.id.video_efcteditor);
        RecyclerView strip = editor.getView().findViewById(R.id.videoeditor_recycler);
        // The filter strip holds 54 entries.
        assertEquals(54, strip.getAdapter().getItemCount());

        // A first tap on item 1 only selects it: both TYPE and POSITION become "1".
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.story_editorcv).performClick();
        settle();
        assertEquals("1", editor.getParam(FilterEditFragment.FilterSetting.TYPE));
        assertEquals("1", editor.getParam(FilterEditFragment.FilterSetting.POSITION));

        // A second tap on the already selected item opens the intensity overlay videoeditor_fl
        // instead of reselecting.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.story_editorcv).performClick();
        settle();
        assertEquals(View.VISIBLE, editor.getView().findViewById(R.id.videoeditor_fl).getVisibility());
        SeekBar intensity = editor.getView().findViewById(R.id.videoeditor_sb);
        // Half of max is recorded as "0.5" in filterMap under the preset key "1".
        intensity.setProgress(intensity.getMax() / 2);
        // Apply in the intensity overlay keeps the value and closes only the overlay.
        editor.getView().findViewById(R.id.act_tv_nav).performClick();
        settle();
        assertEquals("0.5", a.filterMap.get("1"));

        // The tool's own Apply then copies type and intensity into filterValues, indexed by
        // FilterSetting ordinal.
        apply(a, editor);
        assertEquals("1", a.filterValues[FilterEditFragment.FilterSetting.TYPE.ordinal()]);
        assertEquals("0.5", a.filterValues[FilterEditFragment.FilterSetting.INTENSITY.ordinal()]);
    }

    @Test
    public void adjust_brightnessUpBrightensAndCancelDropsIt() throws Exception {
        PhotoEditorActivity a = open(1);
        Bitmap before = a.currentBitmap;

        AdjustFragment editor = openTool(a, R.id.video_enheditor);
        // Cancel must leave the pixels unchanged (sameAs compares content) and keep brightness at
        // 0.
        brightness(editor).setProgress(900000);
        press(a, editor, R.id.act_nav_tv);
        assertTrue(a.currentBitmap.sameAs(before));
        assertEquals(0f, a.adjustmentValues[AdjustFragment.AdjustType.BRIGHTNESS.ordinal()], 0f);

        editor = openTool(a, R.id.video_enheditor);
        brightness(editor).setProgress(900000);
        apply(a, editor);

        // After Apply, brightness is stored as 0.24, and sample points in the red half (75) and
        // the blue half (225) both gain more than 40 luma.
        assertEquals(0.24f, a.adjustmentValues[AdjustFragment.AdjustType.BRIGHTNESS.ordinal()], 0.01f);
        assertTrue(luma(a.currentBitmap.getPixel(75, 150)) > luma(a.originalBitmap.getPixel(75, 150)) + 40);
        assertTrue(luma(a.currentBitmap.getPixel(225, 150)) > luma(a.originalBitmap.getPixel(225, 150)) + 40);
    }

    /**
     * Picks the seek bar at the BRIGHTNESS ordinal, so it relies on the DualSeek bars appearing in
     * view-tree order in the same order as the AdjustType constants.
     */
    static SeekBar brightness(AdjustFragment editor) {
        ViewGroupFinder f = new ViewGroupFinder();
        f.collect(editor.getView());
        return f.seekBars.get(AdjustFragment.AdjustType.BRIGHTNESS.ordinal());
    }

    /**
     * Depth-first collection that stops at each DualSeek without descending into it; the cast
     * assumes every DualSeek is a SeekBar.
     */
    static class ViewGroupFinder {
        final ArrayList<SeekBar> seekBars = new ArrayList<>();

        void collect(View v) {
            if (v instanceof DualSeek) {
                seekBars.add((SeekBar) v);
            } else if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collect(g.getChildAt(i));
                }
            }
        }
    }

    @Test
    public void sharpen_strengthensTheEdgeBetweenTheHalves() throws Exception {
        PhotoEditorActivity a = open(1);
        ShadeEditFragment editor = openTool(a, R.id.video_srpneditor);
        // Full strength is stored as sharpenAmount 0.8.
        editor.seekBar.setProgress(editor.seekBar.getMax());
        apply(a, editor);

        assertEquals(0.8f, a.sharpenAmount, 0.001f);
        // Column 149 is the last red column; sharpening pushes its red channel up, while x = 60,
        // far from the edge, stays within 6 per channel.
        int edge = 149;
        assertTrue(Color.red(a.currentBitmap.getPixel(edge, 150)) > Color.red(a.originalBitmap.getPixel(edge, 150)));
        assertTrue(near(a.originalBitmap.getPixel(60, 150), a.currentBitmap.getPixel(60, 150), 6));
    }

    @Test
    public void vignette_darkensCornersNotCentre() throws Exception {
        PhotoEditorActivity a = open(1);
        VignetteEditFragment editor = openTool(a, R.id.video_vfeditor);
        // Full strength is stored as vignetteAmount 1.
        editor.seekBar.setProgress(editor.seekBar.getMax());
        apply(a, editor);

        assertEquals(1f, a.vignetteAmount, 0.001f);
        // The corner at (2, 2) must fall below a quarter of its original luma, while (140, 150)
        // near the centre stays within 6 per channel.
        assertTrue(luma(a.currentBitmap.getPixel(2, 2)) < luma(a.originalBitmap.getPixel(2, 2)) / 4);
        assertTrue(near(a.originalBitmap.getPixel(140, 150), a.currentBitmap.getPixel(140, 150), 6));
    }

    @Test
    public void draw_strokeIsPaintedAndUndoRedoWork() throws Exception {
        PhotoEditorActivity a = open(1);
        BrushEditorFragment editor = openTool(a, R.id.video_drweditor);
        DrawingView canvas = findView(editor.getView(), DrawingView.class);
        stroke(canvas, canvas.getHeight() / 2f);
        assertEquals(1, canvas.getBrushes().size());

        // memory_ib undoes the stroke and ib_memory redoes it, checked by the brush count going 1,
        // 0, 1.
        editor.getView().findViewById(R.id.memory_ib).performClick();
        assertEquals(0, canvas.getBrushes().size());
        editor.getView().findViewById(R.id.ib_memory).performClick();
        assertEquals(1, canvas.getBrushes().size());

        apply(a, editor);

        assertEquals(1, a.drawPaths.strokes.size());
        // The grey stroke runs across the middle of the photo.
        assertTrue(near(Color.GRAY, a.currentBitmap.getPixel(75, 150), 20));
        assertTrue(near(Color.GRAY, a.currentBitmap.getPixel(225, 150), 20));
        // Row 40 lies off the stroke's path and keeps the photo's red.
        assertTrue(near(RED, a.currentBitmap.getPixel(75, 40), 30));
    }

    @Test
    public void draw_restoreBringsBackOnlyClearedStrokesOldestFirstAndCancelEndsAStroke() throws Exception {
        PhotoEditorActivity a = open(1);
        BrushEditorFragment editor = openTool(a, R.id.video_drweditor);
        DrawingView canvas = findView(editor.getView(), DrawingView.class);
        View tools = editor.getView();
        float h = canvas.getHeight();
        stroke(canvas, h / 4f);
        tools.findViewById(R.id.memory_ib).performClick();
        stroke(canvas, h / 2f);
        // After an undo and a new stroke, ib_memory brings nothing back: the count stays 1.
        tools.findViewById(R.id.ib_memory).performClick();
        assertEquals(1, canvas.getBrushes().size());

        stroke(canvas, 3 * h / 4f);
        BrushTool oldest = canvas.getBrushes().get(0);
        // memory_tv clears both strokes; one ib_memory press then restores only the oldest of
        // them, as the same object.
        tools.findViewById(R.id.memory_tv).performClick();
        assertEquals(0, canvas.getBrushes().size());
        tools.findViewById(R.id.ib_memory).performClick();
        assertTrue(canvas.getBrushes().get(0) == oldest);

        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h / 3f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, h / 3f, 0));
        // A gesture ended by CANCEL still adds its brush, giving 2, and must reset the drawing
        // flag.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_CANCEL, 90, h / 3f, 0));
        assertEquals(2, canvas.getBrushes().size());
        assertTrue(!canvas.drawing);
    }

    @Test
    public void magicBrush_paintsHeartParticles() throws Exception {
        PhotoEditorActivity a = open(1);
        // The second brush button opens the same fragment type, but its stroke goes into
        // magicPaths as a ParticleEffect and leaves drawPaths empty.
        BrushEditorFragment editor = openTool(a, R.id.video_editordrw);
        DrawingView canvas = findView(editor.getView(), DrawingView.class);
        stroke(canvas, canvas.getHeight() / 2f);
        apply(a, editor);

        assertEquals(1, a.magicPaths.strokes.size());
        assertTrue(a.magicPaths.strokes.get(0) instanceof unnamed.ParticleEffect);
        assertTrue(a.drawPaths.strokes.isEmpty());
        assertTrue(!a.currentBitmap.sameAs(a.originalBitmap));
    }

    @Test
    public void stickers_pickPlacesStickerAndClearRemovesIt() throws Exception {
        PhotoEditorActivity a = open(1);
        ToolbarFragment editor = openTool(a, R.id.video_emjeditor);
        GridView grid = findView(editor.getView(), GridView.class);
        // Each tap on a grid cell adds a sticker; nav_nxtfl inside the tool clears them, and one
        // more tap leaves exactly one to apply.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(2, editor.getEmojis().size());
        editor.getView().findViewById(R.id.nav_nxtfl).performClick();
        assertEquals(0, editor.getEmojis().size());
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        apply(a, editor);

        // The applied sticker is held as a text layer.
        assertEquals(1, a.textLayers.size());
        // The heart sits in the middle of the photo.
        int centre = a.currentBitmap.getPixel(150, 150);
        assertTrue(!near(RED, centre, 30) && !near(BLUE, centre, 30));
    }

    @Test
    public void done_savesEditedJpegInPlaceOfThePhotoInTheSelection() throws Exception {
        PhotoEditorActivity a = open(1);
        CropperFragment crop = openTool(a, R.id.video_lleditor);
        crop.getView().findViewById(R.id.ivcropper).performClick();
        settle();
        apply(a, crop);
        AdjustFragment adjust = openTool(a, R.id.video_enheditor);
        brightness(adjust).setProgress(900000);
        apply(a, adjust);
        BrushEditorFragment draw = openTool(a, R.id.video_drweditor);
        DrawingView canvas = findView(draw.getView(), DrawingView.class);
        stroke(canvas, canvas.getHeight() / 2f);
        apply(a, draw);

        // nav_nxtfl on the activity itself is Done: it saves, then hands back to the selection
        // screen.
        a.findViewById(R.id.nav_nxtfl).performClick();
        settle();

        // Only selection entry 1 must change, to a new .jpg path, while the count stays 3 and
        // entries 0 and 2 stay as they were.
        String saved = SelectImageActivity.selectedImages.get(1);
        assertNotEquals(paths.get(1), saved);
        assertEquals(paths.get(0), SelectImageActivity.selectedImages.get(0));
        assertEquals(paths.get(2), SelectImageActivity.selectedImages.get(2));
        assertEquals(3, SelectImageActivity.selectedImages.size());
        assertTrue(saved.endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved);
        assertNotNull(jpeg);
        int w = jpeg.getWidth(), h = jpeg.getHeight();
        // Sampled at a fifth and four fifths of the height, where the quarter-left turn puts blue
        // and red, and at the centre, where the stroke runs.
        int top = jpeg.getPixel(w / 2, h / 5), bottom = jpeg.getPixel(w / 2, 4 * h / 5);
        // Turned left: blue on top, red below, both brightened; grey stroke across the middle.
        assertTrue(Color.blue(top) > Color.red(top) + 60 && luma(top) > luma(BLUE) + 30);
        assertTrue(Color.red(bottom) > Color.blue(bottom) + 60 && luma(bottom) > luma(RED) + 30);
        assertTrue(near(Color.GRAY, jpeg.getPixel(w / 2, h / 2), 25));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void back_returnsWithoutSaving() throws Exception {
        PhotoEditorActivity a = open(1);
        AdjustFragment adjust = openTool(a, R.id.video_enheditor);
        brightness(adjust).setProgress(900000);
        apply(a, adjust);

        // Back after an applied change must finish the activity without saving or starting any
        // screen, leaving selectedImages equal to the original paths.
        a.onBackPressed();

        assertTrue(a.isFinishing());
        assertEquals(paths, SelectImageActivity.selectedImages);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Pre-order depth-first search: returns the first view of that type, the root itself included,
     * or null when none matches.
     */
    static <T extends View> T findView(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = findView(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
