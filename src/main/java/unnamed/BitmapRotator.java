package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

/** Turns bitmaps and rects between a photo file's stored pixels and its EXIF-rotated view. */
public class BitmapRotator {

    /** Degrees the photo is turned clockwise for display: 0, 90, 180 or 270. */
    public static int getExifDegrees(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The bitmap turned as its file's EXIF says; the same bitmap when no turn is needed. */
    public static Bitmap rotateByExifOrientation(Bitmap bitmap, String path) {
        int degrees = getExifDegrees(path);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static Bitmap rotateForPath(Bitmap bitmap, String path) {
        return rotateByExifOrientation(bitmap, path);
    }

    /** Largest power of two that keeps width x height at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Maps rect, given in the displayed (EXIF-rotated) image of size bounds, back into the file's
     * stored pixel orientation.
     */
    public static Rect rotateRectByExifOrientation(Rect rect, Rect bounds, String path) {
        int w = bounds.width();
        int h = bounds.height();
        switch (getExifDegrees(path)) {
            case 90:
                return new Rect(rect.top, w - rect.right, rect.bottom, w - rect.left);
            case 180:
                return new Rect(w - rect.right, h - rect.bottom, w - rect.left, h - rect.top);
            case 270:
                return new Rect(h - rect.bottom, rect.left, h - rect.top, rect.right);
            default:
                return new Rect(rect);
        }
    }
}
