package unnamed;

import android.graphics.Bitmap;

/**
 * Scaling and recycling of bitmaps.
 */
public class BitmapScaler
{
    /** Scales so that the longer side is size pixels, keeping the aspect ratio. */
    public static Bitmap scale(Bitmap bitmap, int size)
    {
        if (bitmap == null || size <= 0)
        {
            return bitmap;
        }
        float s = size / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * s)),
                Math.max(1, Math.round(bitmap.getHeight() * s)), true);
    }

    /** Recycles the bitmap unless keep is set or it is already recycled. */
    public static void recycleBitmap(Bitmap bitmap, boolean keep)
    {
        if (!keep && bitmap != null && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }
    }

    public static void recycle(Bitmap bitmap, boolean keep)
    {
        recycleBitmap(bitmap, keep);
    }

    /** Decodes an image from the assets; null when it cannot be read. */
    public static Bitmap decode(android.content.Context context, String assetPath)
    {
        return AssetSource.decodeBitmap(context, assetPath, AssetSource.ItemSource.ASSERT);
    }
}
