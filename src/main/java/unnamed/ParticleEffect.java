/*
 * A brush that scatters randomly coloured heart shapes around the touch point. Every stroke event
 * goes to emitParticles, which paints new particles onto the given canvas right away and also
 * keeps them in a list so that draw can paint them all again later. New particles appear only once
 * the touch has moved at least twice the brush width from the last point where particles were
 * emitted. Each particle gets a random offset, size and palette colour, all scaled from the brush
 * width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.solsanex.photomoviemaker.editor.dragtextview.BrushTool;

import java.util.ArrayList;
import java.util.List;

public class ParticleEffect extends BrushTool {
    /**
     * The source of particle colours; emitParticles picks an index uniformly across the whole
     * array.
     */
    public final int[] palette;
    public final int[] fallbackPalette;
    public List<Particle> particles;
    public PointF lastPoint;

    public ParticleEffect() {
        this.palette = new int[]{
                Color.parseColor("#1182F2"),
                Color.parseColor("#C0392B"),
                Color.parseColor("#6C3483"),
                Color.parseColor("#1F618D"),
                Color.parseColor("#148F77"),
                Color.parseColor("#D68910"),
                Color.parseColor("#E59866")
        };
        this.fallbackPalette = new int[]{
                Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.YELLOW,
                Color.rgb(255, 127, 0),
                Color.rgb(63, 0, 255),
                Color.rgb(127, 0, 255)
        };
        this.particles = new ArrayList<>();
    }

    /**
     * Builds a symmetric heart inside a w by w box, starting at the top notch (w/2, w/5) and
     * reaching the bottom tip at (w/2, w). For w = 28 the side lobes reach x = 1 and x = 27 at y =
     * 11.2.
     */
    public static Path createHeartPath(float w) {
        Path path = new Path();
        path.moveTo(w / 2.0f, w / 5.0f);
        path.cubicTo((5.0f * w) / 14.0f, 0.0f, 0.0f, w / 15.0f, w / 28.0f, (2.0f * w) / 5.0f);
        path.cubicTo(w / 14.0f, (2.0f * w) / 3.0f, (3.0f * w) / 7.0f, (5.0f * w) / 6.0f, w / 2.0f, w);
        path.cubicTo((4.0f * w) / 7.0f, (5.0f * w) / 6.0f, (13.0f * w) / 14.0f, (2.0f * w) / 3.0f, (27.0f * w) / 28.0f, (2.0f * w) / 5.0f);
        path.cubicTo(w, w / 15.0f, (9.0f * w) / 14.0f, 0.0f, w / 2.0f, w / 5.0f);
        return path;
    }

    public static float distance(PointF start, PointF end) {
        return (float) Math.sqrt(Math.pow(end.x - start.x, 2.0d) + Math.pow(end.y - start.y, 2.0d));
    }

    /**
     * Both bounds are inclusive: randomInt(1, 3) returns 1, 2 or 3.
     */
    public static int randomInt(int min, int max) {
        return ((int) Math.floor(Math.random() * ((max - min) + 1))) + min;
    }

    @Override
    public void strokeStart(float x, float y, Canvas canvas) {
        emitParticles(x, y, canvas);
    }

    @Override
    public void strokeMove(float x, float y, Canvas canvas) {
        emitParticles(x, y, canvas);
    }

    @Override
    public void strokeEnd(float x, float y, Bitmap bitmap, Canvas canvas) {
        emitParticles(x, y, canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        for (Particle p : this.particles) {
            drawParticle(p, canvas);
        }
    }

    /**
     * The copy starts with an empty particle list and no last point.
     */
    @Override
    public BrushTool copy() {
        return new ParticleEffect();
    }

    public void emitParticles(float x, float y, Canvas canvas) {
        PointF point = new PointF(x, y);
        // Example: a width of 10.7 becomes 10, giving offsets in -20..20, sizes 10..20 and a
        // minimum spacing of 20.
        int size = (int) getWidth();
        int amount = randomInt(1, 3);
        // The first event always emits because lastPoint is still null.
        boolean shouldDraw = this.lastPoint == null || !(distance(this.lastPoint, point) < ((float) (size * 2)));
        if (shouldDraw) {
            for (int i = 1; i <= amount; i++) {
                Particle p = new Particle();
                p.x = x + ((float) randomInt(-(size * 2), size * 2));
                p.y = y + ((float) randomInt(-(size * 2), size * 2));
                p.size = (float) randomInt(size, size * 2);
                p.alpha = 1.0f;
                p.rotation = (float) randomInt(0, 359);
                p.color = this.palette[randomInt(0, this.palette.length - 1)];
                drawParticle(p, canvas);
                this.particles.add(p);
            }
            // Only updated when particles are emitted, so spacing is measured from the last
            // emission point rather than from the last touch.
            this.lastPoint = point;
        }
    }

    /**
     * Copies the brush paint so that each particle's colour and alpha do not change the shared
     * paint. The alpha combines brush and particle values: 0.5 and 1.0 give round(127.5) = 128.
     */
    public final void drawParticle(Particle p, Canvas canvas) {
        Paint fillPaint = new Paint(getPaint());
        fillPaint.setColor(p.color);
        fillPaint.setAlpha(Math.round(getAlpha() * p.alpha * 255.0f));
        Path path = createHeartPath(p.size);
        canvas.save();
        // Shifts by half the particle size, so the heart's box is centred on the particle's
        // position; save and restore keep this translation from reaching later drawing.
        canvas.translate(p.x - (p.size / 2.0f), p.y - (p.size / 2.0f));
        canvas.drawPath(path, fillPaint);
        canvas.restore();
    }

    public class Particle {
        public float alpha;
        public int color;
        public float rotation;
        public float size;
        public float x;
        public float y;

        public Particle() {
        }
    }
}
