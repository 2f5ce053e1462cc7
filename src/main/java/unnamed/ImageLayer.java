/*
 * Models one collage cell as a polygon and turns it into drawable geometry. insetPoints stretches
 * the y coordinates by ratio, averages all vertices into a centre, and passes each coordinate
 * through inset. That moves border coordinates in by outerWidth and interior ones toward the
 * centre by half of innerWidth. getBounds and getPath both start from that inset array, so width
 * changes reach both. The getMask(Context) overload decodes maskPath from the app assets, and the
 * flag setters only store state for other code to read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a collage template: a polygon on the 3060 x 3060 grid, optionally with a mask image
 * from the assets. Edges on the grid border are inset by outerWidth, inner edges by half of
 * innerWidth, so neighbouring cells keep a gap of innerWidth.
 */
public class ImageLayer {

    /**
     * Side of the square layout grid; x edges sit at 0 and GRID, y edges at 0 and GRID * ratio
     * once stretched.
     */
    public static final int GRID = 3060;

    /**
     * Vertex order is drawing order for getPath; with an empty list insetPoints returns an empty
     * array.
     */
    public List<LayoutPoint> points = new ArrayList<LayoutPoint>();
    public int radius;
    public int innerWidth;
    public int outerWidth;
    public String maskPath;
    public Context context;

    public boolean maskImage;
    /**
     * antiAlias, swappable, selectable and resizable start true; the other flags start false.
     */
    public boolean antiAlias = true;
    public boolean evenOdd;
    public boolean floating;
    public boolean swappable = true;
    public boolean selectable = true;
    public boolean rotated;
    public boolean locked;
    public boolean resizable = true;

    public ImageLayer() {
    }

    public ImageLayer(List<LayoutPoint> points, int radius, int innerWidth, int outerWidth) {
        this.points = points;
        this.radius = radius;
        this.innerWidth = innerWidth;
        this.outerWidth = outerWidth;
    }

    public ImageLayer(List<LayoutPoint> points, int radius, int innerWidth, int outerWidth,
            String maskPath, Context context) {
        this(points, radius, innerWidth, outerWidth);
        this.maskPath = maskPath;
        this.context = context;
    }

    /** The cell's vertices on a canvas GRID wide and GRID * ratio high, inset by the widths. */
    public final float[] insetPoints(float ratio) {
        // The centre is averaged in the same ratio-stretched space as the vertices, so inset can
        // compare them directly.
        float cx = 0, cy = 0;
        for (LayoutPoint lp : points) {
            cx += lp.getPoint().x;
            cy += lp.getPoint().y * ratio;
        }
        cx /= points.size();
        cy /= points.size();
        float[] out = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i).getPoint();
            // Example with outerWidth 30 and innerWidth 20: x 0 becomes 30, x 3060 becomes 3030,
            // and x 1530 with a centre at 1000 becomes 1520.
            out[2 * i] = inset(p.x, cx, GRID);
            out[2 * i + 1] = inset(p.y * ratio, cy, GRID * ratio);
        }
        return out;
    }

    public final float inset(float v, float centre, float edge) {
        // Values at or past either grid edge count as outer edges, so they ignore the centre.
        if (v <= 0) {
            return v + outerWidth;
        }
        if (v >= edge) {
            return v - outerWidth;
        }
        // Each axis moves alone toward the centre; a value equal to the centre gets signum 0 and
        // does not move.
        return v + Math.signum(centre - v) * innerWidth / 2f;
    }

    public Rect getBounds(float ratio) {
        float[] pts = insetPoints(ratio);
        // Starting at -Float.MAX_VALUE, not Float.MIN_VALUE, which is positive, lets any
        // coordinate, even zero, become the maximum.
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < pts.length; i += 2) {
            left = Math.min(left, pts[i]);
            right = Math.max(right, pts[i]);
            top = Math.min(top, pts[i + 1]);
            bottom = Math.max(bottom, pts[i + 1]);
        }
        // The result stays in grid units, ratio-stretched in y, rounded to the nearest whole unit;
        // it is not in view pixels.
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    /** The outline in view pixels, relative to the cell's own top-left (left, top). */
    public Path getPath(float scaleW, float scaleH, float left, float top, float ratio) {
        float[] pts = insetPoints(ratio);
        Path path = new Path();
        for (int i = 0; i < pts.length; i += 2) {
            // Subtracting left and top before scaling puts the cell's own corner at the path
            // origin.
            float x = (pts[i] - left) * scaleW;
            float y = (pts[i + 1] - top) * scaleH;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // Even-odd leaves self-overlapping parts of the outline unfilled; winding fills them.
        path.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
        return path;
    }

    public int getInnerWidth() {
        return innerWidth;
    }

    public void setInnerWidth(int innerWidth) {
        this.innerWidth = innerWidth;
    }

    public int getOuterWidth() {
        return outerWidth;
    }

    public void setOuterWidth(int outerWidth) {
        this.outerWidth = outerWidth;
    }

    public String getMaskSource() {
        return maskPath;
    }

    /**
     * Returns the asset path only; the overload with a Context decodes the image.
     */
    public String getMask() {
        return maskPath;
    }

    /** Decodes the mask image from the assets; null when there is none. */
    public Bitmap getMask(Context context) {
        if (maskPath == null) {
            return null;
        }
        // A passed context takes precedence over the one stored by the constructor.
        Context ctx = context != null ? context : this.context;
        // The stream is closed either way; a missing asset gives null, and so may undecodable data
        // from decodeStream.
        try (InputStream in = ctx.getAssets().open(maskPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Mask-image cells take the mask's outline, so they get no rounded corners or frame. */
    public boolean isCanCorner() {
        return !maskImage;
    }

    public boolean isShowFrame() {
        return !maskImage;
    }

    /**
     * Constant: every cell reports a shadow, whatever its flags.
     */
    public boolean isUsingShadow() {
        return true;
    }

    public void setMaskImage(boolean maskImage) {
        this.maskImage = maskImage;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public void setEvenOdd(boolean evenOdd) {
        this.evenOdd = evenOdd;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    public void setSwappable(boolean swappable) {
        this.swappable = swappable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }
}
