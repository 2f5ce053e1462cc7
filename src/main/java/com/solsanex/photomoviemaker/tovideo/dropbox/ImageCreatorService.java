/*
 * onStartCommand takes a new generation number and clears createdImages under its lock, then sets
 * isRendering and runs createImages on a thread. createImages empties the theme's cache folder,
 * snapshots SelectImageActivity.selectedImages and turns each photo into a 480-px square frame. It
 * writes FRAMES_PER_PHOTO JPEGs per photo, numbered img_0000 upward without gaps across photos,
 * and reports progress as it goes. Transition frames come from drawTransition, which uses
 * shapePath for the shaped themes. Each path is added only while its job is still the newest, and
 * only the newest job clears isRendering, which CreateVideoService waits on.
 */
package com.solsanex.photomoviemaker.tovideo.dropbox;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CacheStorage;
import unnamed.VideoProgressListener;

/**
 * Renders the slideshow frames for the theme in "selected_theme" into a cache folder named after
 * the theme and lists them in SlideShowMakerActivity.createdImages. Each photo lasts
 * FRAMES_PER_PHOTO frames; from the second photo on, its first TRANSITION_FRAMES frames show the
 * theme's transition from the previous photo. A newer start supersedes a running one and drops its
 * frames.
 */
public class ImageCreatorService extends Service {

    /**
     * The side of every square frame in pixels.
     */
    public static final int FRAME_SIZE = 480;
    /**
     * At 15 fps a photo's 30 frames last 2 seconds, and a 15-frame transition lasts 1 second.
     */
    public static final int FRAME_RATE = 15;
    public static final int FRAMES_PER_PHOTO = 30;
    public static final int TRANSITION_FRAMES = 15;

    /**
     * Each start takes the next number; a running thread whose number is no longer current stops
     * before its next frame.
     */
    public static final AtomicInteger generation = new AtomicInteger();
    /**
     * Volatile, so the encoding thread sees the change. It stays true until the newest job ends,
     * even when older jobs quit.
     */
    public static volatile boolean isRendering = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the extra, falls back to the Shine theme.
        final String theme = intent == null ? null : intent.getStringExtra("selected_theme");
        final int job;
        // Taking the number and clearing the list happen under the same lock that guards each
        // append, so no frame from an older job can land after this clear.
        synchronized (SlideShowMakerActivity.createdImages) {
            job = generation.incrementAndGet();
            SlideShowMakerActivity.createdImages.clear();
        }
        isRendering = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    createImages(theme == null ? "Shine" : theme, job);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an I/O failure a partial list is dropped, unless a newer job already owns
                    // the list.
                    synchronized (SlideShowMakerActivity.createdImages) {
                        if (job == generation.get()) {
                            SlideShowMakerActivity.createdImages.clear();
                        }
                    }
                }
                // A superseded job returns without touching the flag or stopping the service,
                // leaving both to the newest job.
                if (job == generation.get()) {
                    isRendering = false;
                    stopSelf();
                }
            }
        }.start();
        return START_NOT_STICKY;
    }

    public final void createImages(String theme, int job) throws IOException {
        File dir = new File(CacheStorage.cacheDir, theme);
        dir.mkdirs();
        // Old frames are deleted first, so files from a longer earlier run do not remain past the
        // new last index.
        File[] old = dir.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        // A snapshot, so edits to the selection during rendering do not change this run.
        ArrayList<String> photos = new ArrayList<>(SelectImageActivity.selectedImages);
        // Used only for progress. With no photos it is 0, the loop never runs, and nothing is
        // divided by it.
        int total = photos.size() * FRAMES_PER_PHOTO;
        int index = 0;
        Bitmap previous = null;
        for (String photo : photos) {
            // Decoded once per photo and kept as previous for the next photo's transition.
            Bitmap current = loadFrame(photo);
            File still = null;
            for (int f = 0; f < FRAMES_PER_PHOTO; f++) {
                // Checked before every frame, so a superseded job stops within one frame.
                if (job != generation.get()) {
                    return;
                }
                // The index keeps running across photos: the first frame of the second photo is
                // img_0030.jpg.
                File out = new File(dir, String.format("img_%04d.jpg", index));
                // The first photo has no previous, so all its frames are stills.
                if (previous != null && f < TRANSITION_FRAMES) {
                    // Runs from 1/16 (0.0625) to 15/16 (0.9375), so no transition frame equals
                    // either photo exactly.
                    float progress = (f + 1) / (float) (TRANSITION_FRAMES + 1);
                    save(drawTransition(theme, previous, current, progress), out);
                } else if (still == null) {
                    save(current, out);
                    still = out;
                } else {
                    copy(still, out);
                }
                synchronized (SlideShowMakerActivity.createdImages) {
                    // Checked again under the lock, because a newer start may have cleared the
                    // list after the check at the top of the loop.
                    if (job != generation.get()) {
                        return;
                    }
                    SlideShowMakerActivity.createdImages.add(out.getAbsolutePath());
                }
                index++;
                VideoProgressListener listener = PreferenceManager.getInstance().getProgressListener();
                if (listener != null) {
                    // With 3 photos the total is 90, so after 45 frames the listener hears 50.
                    listener.onFirstStageProgress(index * 100f / total);
                }
            }
            previous = current;
        }
    }

    /**
     * The photo fitted whole into the square frame, on black.
     */
    public static Bitmap loadFrame(String path) {
        // This first pass reads only the size, without decoding pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size while the halved image still covers 480 px on both sides. A
        // 4000x3000 photo gets sample 4 and decodes at 1000x750. An unreadable file leaves the
        // size negative, so sample stays 1.
        while (options.outWidth / (sample * 2) >= FRAME_SIZE && options.outHeight / (sample * 2) >= FRAME_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap photo = BitmapFactory.decodeFile(path, options);
        Bitmap frame = Bitmap.createBitmap(FRAME_SIZE, FRAME_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        // When decoding fails, the frame stays plain black.
        if (photo != null) {
            // Fits the image inside the square: 1000x750 scales by 0.48 to 480x360 and is centred
            // from y = 60 to 420.
            float scale = Math.min(FRAME_SIZE / (float) photo.getWidth(), FRAME_SIZE / (float) photo.getHeight());
            float w = photo.getWidth() * scale, h = photo.getHeight() * scale;
            RectF dst = new RectF((FRAME_SIZE - w) / 2, (FRAME_SIZE - h) / 2, (FRAME_SIZE + w) / 2, (FRAME_SIZE + h) / 2);
            canvas.drawBitmap(photo, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return frame;
    }

    /**
     * One frame of the transition named by the theme, from a to b, at progress p (0..1).
     */
    public static Bitmap drawTransition(String theme, Bitmap a, Bitmap b, float p) {
        int s = FRAME_SIZE;
        Bitmap frame = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(frame);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        c.drawColor(Color.BLACK);
        // The limit of 2 splits only at the first underscore: Roll2D_Right_Left gives kind Roll2D
        // and direction Right_Left. A theme with no underscore gets an empty direction, which
        // means horizontal with sign -1.
        String[] parts = theme.split("_", 2);
        String kind = parts[0];
        String dir = parts.length > 1 ? parts[1] : "";
        boolean vertical = dir.equals("Down_Up") || dir.equals("Up_Down");
        // +1 when the move goes to the left/up (Right_Left, Down_Up), -1 otherwise.
        int sign = dir.equals("Down_Up") || dir.equals("Right_Left") ? 1 : -1;
        switch (kind) {
            case "Shine": {
                // Cross-fade with a white flash that peaks halfway.
                c.drawBitmap(a, 0, 0, paint);
                // The alpha rises from 15 at p = 0.0625 to 239 at p = 0.9375.
                paint.setAlpha((int) (255 * p));
                c.drawBitmap(b, 0, 0, paint);
                Paint white = new Paint();
                white.setColor(Color.WHITE);
                // The white overlay reaches 150 at p = 0.5 and falls to 18 at either end of the
                // transition.
                white.setAlpha((int) (150 * (1 - Math.abs(2 * p - 1))));
                c.drawRect(0, 0, s, s, white);
                break;
            }
            case "Jalousie": {
                // Blinds: in each of 8 slats, b grows over a.
                c.drawBitmap(a, 0, 0, paint);
                // Eight slats of 60 px each in a 480-px frame.
                int slats = 8, slat = s / slats;
                for (int i = 0; i < slats; i++) {
                    // At p = 0.5 each slat shows 30 px of b: grown upward from the slat's bottom
                    // when vertical, rightward from its left edge otherwise.
                    int grow = (int) (slat * p);
                    Rect r = vertical
                            ? new Rect(0, i * slat + slat - grow, s, i * slat + slat)
                            : new Rect(i * slat, 0, i * slat + grow, s);
                    c.drawBitmap(b, r, r, paint);
                }
                break;
            }
            case "Whole3D": {
                // The whole picture turns like a cube face: a shrinks towards the leaving edge
                // while b grows from the entering edge.
                int split = (int) (s * (sign > 0 ? 1 - p : p));
                RectF ra, rb;
                if (vertical) {
                    ra = sign > 0 ? new RectF(0, 0, s, split) : new RectF(0, split, s, s);
                    rb = sign > 0 ? new RectF(0, split, s, s) : new RectF(0, 0, s, split);
                } else {
                    ra = sign > 0 ? new RectF(0, 0, split, s) : new RectF(split, 0, s, s);
                    rb = sign > 0 ? new RectF(split, 0, s, s) : new RectF(0, 0, split, s);
                }
                c.drawBitmap(a, null, ra, paint);
                c.drawBitmap(b, null, rb, paint);
                break;
            }
            case "SepartConbine": {
                // b comes in as two halves from opposite sides and joins over a.
                c.drawBitmap(a, 0, 0, paint);
                // At p = 0.5 the offset is 240 px. The two halves of b use opposite offsets, so
                // they come in from opposite sides and meet at p = 1.
                int off = (int) (s * (1 - p)) * sign;
                int h = s / 2;
                if (vertical) {
                    c.drawBitmap(b, new Rect(0, 0, h, s), new Rect(0, off, h, s + off), paint);
                    c.drawBitmap(b, new Rect(h, 0, s, s), new Rect(h, -off, s, s - off), paint);
                } else {
                    c.drawBitmap(b, new Rect(0, 0, s, h), new Rect(off, 0, s + off, h), paint);
                    c.drawBitmap(b, new Rect(0, h, s, s), new Rect(-off, h, s - off, s), paint);
                }
                break;
            }
            case "RollInTurn": {
                // Five strips of b slide in one after another.
                c.drawBitmap(a, 0, 0, paint);
                int strips = 5, strip = s / strips;
                for (int i = 0; i < strips; i++) {
                    // Strip i starts at p = 0.125 * i and would be fully in at 0.5 + 0.125 * i.
                    // The last strip reaches q = 0.875 at the final p of 0.9375.
                    float q = Math.max(0, Math.min(1, p * 2 - i * 0.25f));
                    int off = (int) (s * (1 - q)) * sign;
                    Rect src = vertical ? new Rect(i * strip, 0, (i + 1) * strip, s) : new Rect(0, i * strip, s, (i + 1) * strip);
                    Rect dst = vertical ? new Rect(i * strip, off, (i + 1) * strip, s + off) : new Rect(off, i * strip, s + off, (i + 1) * strip);
                    c.drawBitmap(b, src, dst, paint);
                }
                break;
            }
            case "Roll2D": {
                // b pushes a out of the frame.
                int off = (int) (s * p) * sign;
                if (vertical) {
                    c.drawBitmap(a, 0, -off, paint);
                    c.drawBitmap(b, 0, -off + s * sign, paint);
                } else {
                    c.drawBitmap(a, -off, 0, paint);
                    c.drawBitmap(b, -off + s * sign, 0, paint);
                }
                break;
            }
            case "SKEW": {
                // b slides in from the right, leaning less as it arrives.
                c.drawBitmap(a, 0, 0, paint);
                c.save();
                // The skew shifts each row left by (1 - p) times its y. At p = 0.5 the bottom-left
                // corner of b lands on x = 0.
                c.translate(s * (1 - p), 0);
                c.skew(-(1 - p), 0);
                c.drawBitmap(b, 0, 0, paint);
                c.restore();
                break;
            }
            case "DOOR": {
                // a opens as two doors, showing b behind.
                c.drawBitmap(b, 0, 0, paint);
                // Each half of a slides outward by up to 240 px.
                int h = s / 2, off = (int) (h * p);
                c.drawBitmap(a, new Rect(0, 0, h, s), new Rect(-off, 0, h - off, s), paint);
                c.drawBitmap(a, new Rect(h, 0, s, s), new Rect(h + off, 0, s + off, s), paint);
                break;
            }
            case "SQUARE": {
                // b appears in a 6 x 6 grid of squares that grow from their centres.
                c.drawBitmap(a, 0, 0, paint);
                // A 6 x 6 grid of 80-px cells; at p = 0.5 each cell shows a 40 x 40 square of b.
                int cells = 6, cell = s / cells;
                int half = (int) (cell * p / 2);
                for (int i = 0; i < cells; i++) {
                    for (int j = 0; j < cells; j++) {
                        int cx = i * cell + cell / 2, cy = j * cell + cell / 2;
                        Rect r = new Rect(cx - half, cy - half, cx + half, cy + half);
                        c.drawBitmap(b, r, r, paint);
                    }
                }
                break;
            }
            default: {
                // The shaped themes: b shows through a shape growing from the centre.
                c.drawBitmap(a, 0, 0, paint);
                c.save();
                // The clip limits b to the inside of the shape.
                c.clipPath(shapePath(kind, p, s));
                c.drawBitmap(b, 0, 0, paint);
                c.restore();
                break;
            }
        }
        return frame;
    }

    /**
     * The growing shape of DIAMOND, CIRCLE, RECTENGLE, ECLIPS, LEAF and WHEEL at progress p.
     */
    public static Path shapePath(String kind, float p, int s) {
        Path path = new Path();
        float cx = s / 2f, cy = s / 2f;
        // Large enough at p = 1 to cover the corners.
        float r = s * 0.75f * p;
        switch (kind) {
            case "DIAMOND":
                // A diamond's edge reaches the corners only when r = s, because |dx| + |dy| equals
                // s at a corner.
                r = s * p;
                path.moveTo(cx, cy - r);
                path.lineTo(cx + r, cy);
                path.lineTo(cx, cy + r);
                path.lineTo(cx - r, cy);
                path.close();
                break;
            case "RECTENGLE":
                // A 4:3 rectangle never covers the full height by itself. Past p = 0.9 a
                // full-frame rectangle is added, and the winding fill turns the union into the
                // whole frame.
                path.addRect(cx - s / 2f * p, cy - s / 2f * p * 0.75f, cx + s / 2f * p, cy + s / 2f * p * 0.75f, Path.Direction.CW);
                if (p > 0.9f) {
                    path.addRect(0, 0, s, s, Path.Direction.CW);
                }
                break;
            case "ECLIPS":
                // Horizontal radius 1.3 r and vertical radius 0.8 r, giving a wide ellipse.
                path.addOval(new RectF(cx - r * 1.3f, cy - r * 0.8f, cx + r * 1.3f, cy + r * 0.8f), Path.Direction.CW);
                break;
            case "LEAF":
                // Two quadratic curves join the corners (cx - r, cy + r) and (cx + r, cy - r),
                // bulging to opposite sides.
                r = s * p;
                path.moveTo(cx - r, cy + r);
                path.quadTo(cx - r, cy - r, cx + r, cy - r);
                path.quadTo(cx + r, cy + r, cx - r, cy + r);
                path.close();
                break;
            case "WHEEL":
                path.moveTo(cx, cy);
                // A pie wedge from 12 o'clock sweeping clockwise by 360 * p degrees. Its radius of
                // s reaches past every corner.
                path.arcTo(new RectF(cx - s, cy - s, cx + s, cy + s), -90, 360 * p);
                path.close();
                break;
            default:
                // CIRCLE and any unlisted kind get a plain circle of radius r.
                path.addCircle(cx, cy, r, Path.Direction.CW);
                break;
        }
        return path;
    }

    public static void save(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        // JPEG at quality 90; the frames are read back later by their file names.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    public static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of file, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
