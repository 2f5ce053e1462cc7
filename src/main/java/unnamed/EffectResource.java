/*
 * Holds a frame item's settings and turns its border image into a coloured bitmap. getBitmap
 * decodes backgroundPath from backgroundSource, copies it, and paints the gradient or the single
 * colour over it with SRC_IN, so the fill keeps the border's shape. Every call decodes again and
 * returns a new bitmap that the caller owns. The edge, corner and render fields are only stored
 * and returned here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;

import java.util.List;

/**
 * A frame (border) item. IMAGE frames are a border image from the assets, painted with one
 * colour (Kind.NORMAL) or a two-colour gradient (Kind.GRADIENT); NINE frames are built from four
 * edge and four corner images. The render settings (alpha, radius, blur, ...) are read by the
 * border renderer.
 */
public class EffectResource extends AssetSource {

    public enum Type {IMAGE, NINE}

    public enum Kind {NORMAL, GRADIENT}

    public String id;
    public Type type;
    public Kind kind = Kind.NORMAL;
    public ItemSource backgroundSource;
    public String backgroundPath;
    public int color;
    public List<Integer> colors;
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public String leftPath, rightPath, topPath, bottomPath;
    public String leftTopPath, leftBottomPath, rightTopPath, rightBottomPath;
    public int alpha = 255;
    public int radius;
    public float brightness, contrast = 1f, saturation = 1f;
    public int offset;
    public int blur;

    public void setId(String id) {
        // name is set as well, so getKey, which returns getName, equals the id unless name is
        // changed later.
        this.id = id;
        this.name = id;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return getName();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public void setBackgroundSourceType(ItemSource source) {
        this.backgroundSource = source;
    }

    public ItemSource getSource() {
        return backgroundSource;
    }

    public void setBackgroundPath(String path) {
        this.backgroundPath = path;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setLeftPath(String p) { leftPath = p; }
    public void setRightPath(String p) { rightPath = p; }
    public void setTopPath(String p) { topPath = p; }
    public void setBottomPath(String p) { bottomPath = p; }
    public void setLeftTopPath(String p) { leftTopPath = p; }
    public void setLeftBottomPath(String p) { leftBottomPath = p; }
    public void setRightTopPath(String p) { rightTopPath = p; }
    public void setRightBottomPath(String p) { rightBottomPath = p; }

    public int getAlpha() { return alpha; }
    public int getRadius() { return radius; }
    public float getBrightness() { return brightness; }
    public float getContrast() { return contrast; }
    public float getSaturation() { return saturation; }
    public int getOffset() { return offset; }
    public int getBlur() { return blur; }

    /**
     * The frame image: the border image from its source with its opaque pixels painted in the
     * item's colour or gradient. Null when the image cannot be read.
     */
    @Override
    public Bitmap getBitmap() {
        Bitmap src = decodeBitmap(context, backgroundPath, backgroundSource);
        if (src == null) {
            return null;
        }
        // The copy is a mutable ARGB_8888 bitmap the Canvas can draw on; the decoded source is
        // recycled straight after and must not be used again.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        src.recycle();
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        // SRC_IN keeps each border pixel's alpha but takes its colour from the fill, so
        // transparent pixels stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Only the first and last colours are used, so {red, green, blue} gives a red-to-blue
        // fill; with fewer than two colours, the plain colour branch is tried instead.
        if (kind == Kind.GRADIENT && colors != null && colors.size() > 1) {
            GradientDrawable g = new GradientDrawable(orientation,
                    new int[]{colors.get(0), colors.get(colors.size() - 1)});
            // The gradient is rendered into a full-size bitmap so it can pass through the SRC_IN
            // paint in one draw; that bitmap is freed afterwards.
            Bitmap fill = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            g.setBounds(0, 0, out.getWidth(), out.getHeight());
            g.draw(new Canvas(fill));
            canvas.drawBitmap(fill, 0, 0, paint);
            fill.recycle();
        } else if (color != 0) {
            paint.setColor(color);
            canvas.drawRect(0, 0, out.getWidth(), out.getHeight(), paint);
        }
        return out;
    }

    public Bitmap getIconBitmap() {
        // The icon is decoded from the inherited iconPath and iconSource, without colouring.
        return decodeBitmap(context, iconPath, iconSource);
    }
}
