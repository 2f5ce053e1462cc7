/*
 * Draws the frame gains of a SoundFile as mirrored vertical bars around a centre line, scrolled by
 * a pixel offset, and passes every gesture to a WaveformListener instead of acting on it.
 * setSoundFile must come first: it finds maxGain, which scales the bar heights, and the time
 * conversions read the file's sample rate. start, end, offset and playback are pixel positions at
 * the current zoom level, set by the owner through setBounds and setPlayback. setZoomLevel
 * rescales those positions so they keep pointing at the same audio. onDraw calls waveformDraw
 * after each pass, so the listener can follow every redraw.
 */
package com.solsanex.photomoviemaker.tovide.drawerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import unnamed.SoundFile;

/**
 * Draws a sound file's frame gains as a waveform that scrolls horizontally, with the selection
 * (start to end) lit and the play position as a line. Positions are pixels at the current zoom
 * level: each level shows ZOOM_PIXELS_PER_FRAME pixels per frame. Touches, flings and pinches go
 * to the listener.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        void waveformTouchStart(float x);

        void waveformTouchDrag(float x);

        void waveformTouchEnd();

        void waveformFling(float x);

        void waveformDraw();

        void waveformZoomIn();

        void waveformZoomOut();
    }

    /**
     * Indexed by zoomLevel, and each step doubles the scale: level 2 is one pixel per frame, and
     * at level 0 four frames share one pixel.
     */
    public static final double[] ZOOM_PIXELS_PER_FRAME = {0.25, 0.5, 1, 2, 4};

    public SoundFile soundFile;
    public WaveformListener listener;
    /**
     * Must stay within 0..4 to index ZOOM_PIXELS_PER_FRAME; setZoomLevel clamps it, but a direct
     * write to the field does not.
     */
    public int zoomLevel = 2;
    /**
     * playback -1 matches no column while offset is not negative, so no play line is drawn.
     * maxGain starts at 1, so onDraw never divides by zero.
     */
    public int start, end, offset, playback = -1, maxGain = 1;
    /**
     * Scales the 40-pixel pinch threshold; it stays 1 until setDensity is called.
     */
    public float density = 1f;
    public final Paint gridPaint = new Paint(), selectedPaint = new Paint(), unselectedPaint = new Paint(),
            backgroundPaint = new Paint(), playbackPaint = new Paint();
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Horizontal span at the last zoom step, reset after each step so one long pinch can fire
     * several steps.
     */
    public float initialSpan;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        gridPaint.setColor(Color.rgb(0x55, 0x55, 0x55));
        selectedPaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        unselectedPaint.setColor(Color.rgb(0x90, 0x90, 0x90));
        backgroundPaint.setColor(Color.rgb(0x30, 0x30, 0x30));
        playbackPaint.setColor(Color.rgb(0xff, 0xc1, 0x07));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (listener != null) {
                    listener.waveformFling(vx);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // Only the X span counts, so only horizontal pinches zoom.
                initialSpan = Math.abs(d.getCurrentSpanX());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float span = Math.abs(d.getCurrentSpanX());
                // With density 2 the threshold is 80 px: a span that grows from 100 to 190 fires
                // one zoomIn, and the next one needs 270.
                if (span - initialSpan > 40 * density && listener != null) {
                    listener.waveformZoomIn();
                    initialSpan = span;
                } else if (initialSpan - span > 40 * density && listener != null) {
                    listener.waveformZoomOut();
                    initialSpan = span;
                }
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // Reset so the loudest frame of the previous file does not flatten this one; the floor of
        // 1 keeps the divisor positive for a silent file.
        maxGain = 1;
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            maxGain = Math.max(maxGain, soundFile.getFrameGains()[i]);
        }
        // A new file starts with no play line.
        playback = -1;
        invalidate();
    }

    public boolean hasSoundFile() {
        return soundFile != null;
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public double framesPerSecond() {
        // The cast avoids integer division: for example, 44100 / 1024 gives about 43.07 frames per
        // second.
        return (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame();
    }

    public double pixelsPerSecond() {
        // At level 2 (one pixel per frame) this equals framesPerSecond, about 43.07 px/s in the
        // example above.
        return ZOOM_PIXELS_PER_FRAME[zoomLevel] * framesPerSecond();
    }

    public int getMaxPosition() {
        // The full waveform width in pixels, truncated: 1001 frames at level 0 give 250.
        return (int) (soundFile.getNumFrames() * ZOOM_PIXELS_PER_FRAME[zoomLevel]);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / pixelsPerSecond();
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before the cast rounds positive values to the nearest whole number.
        return (int) (seconds * pixelsPerSecond() + 0.5);
    }

    public int secondsToFrames(double seconds) {
        return (int) (seconds * framesPerSecond() + 0.5);
    }

    public int pixelsToMillis(int pixels) {
        // At 43.07 px/s, 431 px gives 10007.8 ms, which rounds to 10008.
        return (int) (pixels * 1000.0 / pixelsPerSecond() + 0.5);
    }

    public int millisToPixels(int millis) {
        return (int) (millis * pixelsPerSecond() / 1000.0 + 0.5);
    }

    public void setPlayback(int pos) {
        playback = pos;
    }

    /**
     * Does not invalidate, so the caller has to trigger the redraw.
     */
    public void setBounds(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getOffset() {
        return offset;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /** Changes the scale, keeping the selection on the same times and the centre of the view. */
    public void setZoomLevel(int level) {
        // Out-of-range levels clamp to the ends, so zoomIn at level 4 keeps level 4 but still
        // rescales by a factor of 1.
        level = Math.max(0, Math.min(ZOOM_PIXELS_PER_FRAME.length - 1, level));
        // Computed before zoomLevel changes. Going from level 2 to level 3 gives factor 2, so a
        // start of 100 becomes 200.
        double factor = ZOOM_PIXELS_PER_FRAME[level] / ZOOM_PIXELS_PER_FRAME[zoomLevel];
        // This is 0 before the first measure, so the offset then scales from the left edge instead
        // of the centre.
        int half = getMeasuredWidth() / 2;
        start = (int) (start * factor);
        end = (int) (end * factor);
        // Scales the pixel at the view centre and then subtracts the half width again. With width
        // 400, offset 300 and factor 2, the result is (300 + 200) * 2 - 200 = 800.
        offset = Math.max(0, (int) ((offset + half) * factor) - half);
        zoomLevel = level;
        invalidate();
    }

    public void zoomIn() {
        setZoomLevel(zoomLevel + 1);
    }

    public void zoomOut() {
        setZoomLevel(zoomLevel - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so a pinch can begin even while a drag is
        // under way.
        scaleDetector.onTouchEvent(event);
        // During a pinch no drag events are sent, and with no listener every touch is still
        // consumed.
        if (scaleDetector.isInProgress() || listener == null) {
            return true;
        }
        // The detector consumes the ACTION_UP that ends a fling, so that gesture sends
        // waveformFling instead of waveformTouchEnd.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        // Any other action, including ACTION_CANCEL, sends nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.waveformTouchDrag(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.waveformTouchEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The background is painted even with no file loaded.
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        if (soundFile == null) {
            return;
        }
        int centre = height / 2;
        canvas.drawLine(0, centre, width, centre, gridPaint);
        int[] gains = soundFile.getFrameGains();
        double pixelsPerFrame = ZOOM_PIXELS_PER_FRAME[zoomLevel];
        int max = getMaxPosition();
        // Stops at the view's right edge or at the end of the waveform, whichever comes first.
        for (int x = 0; x < width && offset + x < max; x++) {
            // Maps the absolute pixel to a frame and caps it at the last frame. At level 4, pixels
            // 0 to 3 all draw frame 0.
            int frame = Math.min(soundFile.getNumFrames() - 1, (int) ((offset + x) / pixelsPerFrame));
            // The long keeps gain * (centre - 1) from overflowing. With height 200 (centre 100), a
            // gain of half of maxGain gives h = 49.
            int h = (int) ((long) gains[frame] * (centre - 1) / maxGain);
            int pos = offset + x;
            // The selection is half-open: pixel start is lit and pixel end is not.
            Paint paint = pos >= start && pos < end ? selectedPaint : unselectedPaint;
            canvas.drawLine(x, centre - h, x, centre + h + 1, paint);
            // The play line needs an exact pixel match with playback.
            if (pos == playback) {
                canvas.drawLine(x, 0, x, height, playbackPaint);
            }
        }
        if (listener != null) {
            listener.waveformDraw();
        }
    }
}
