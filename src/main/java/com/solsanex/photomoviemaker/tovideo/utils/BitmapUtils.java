package com.solsanex.photomoviemaker.tovideo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Decoding a photo and fitting it, centred and whole, into a frame of a given size. */
public class BitmapUtils {

    public static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** The scale that fits the whole bitmap inside width x height. */
    public static float getFitSize(Bitmap bitmap, int width, int height) {
        return Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
    }

    /** A width x height bitmap with the source scaled by scale and centred in it. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
