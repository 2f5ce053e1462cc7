package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A sticker on the sticker canvas: its bitmap and its placement matrix. getSize is the longer side
 * of the bitmap.
 */
public class BitmapTile
{
    public int maxSize;
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public BitmapTile(int maxSize)
    {
        this.maxSize = maxSize;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public float getSize()
    {
        return Math.max(bitmap.getWidth(), bitmap.getHeight());
    }
}
