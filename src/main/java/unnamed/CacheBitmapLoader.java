/*
 * Extends LayerModel so that a layer whose source is CACHE is decoded straight from a file path at
 * full resolution, while every other source falls back to the superclass loaders. getBitmap and
 * getImageBitmap return their result directly. requestBitmap passes its result to the listener on
 * the calling thread. decodeSampled is the shared file decoder, and it yields null when the file
 * cannot be opened or decoded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图层数据模型
 */
public class CacheBitmapLoader extends LayerModel {

    public boolean cacheEnabled = true;
    public boolean fromCache = false;
    public int sampleSize = 0;

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        // Checks the layer's own source, while getImageBitmap below checks getImageSource, so the
        // two bitmaps can come from different places.
        if (source == AssetSource.ItemSource.CACHE) {
            //以采样率的方式获取图像缓存
            bitmap = decodeSampled(context, getCachePath(), 1);
        } else {
            bitmap = super.getBitmap();
        }

        return bitmap;
    }

    /**
     * 按采样率获取图像数据
     */
    public final Bitmap decodeSampled(Context context, String path, int sampleSize) {
        Bitmap bitmap = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Every caller here passes 1, so images decode at full size; a value of 4 would keep a
            // quarter of each dimension.
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(stream, null, options);

            stream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public Bitmap getImageBitmap() {
        // A null path returns null before the source is checked, so a non-cache image source also
        // yields null.
        if (getImagePath() == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (getImageSource() == AssetSource.ItemSource.CACHE) {
            bitmap = decodeSampled(context, getImagePath(), 1);
        } else {
            bitmap = super.getImageBitmap();
        }
        return bitmap;
    }

    /**
     * 加载bitmap并通过监听器返回
     *
     * @param listener 监听器
     */
    @Override
    public void requestBitmap(Context context, final LayerModel.BitmapListener listener) {
        // With a null source only onFailed fires, because none of the branches below matches null.
        if (source == null) {
            if (listener != null) {
                listener.onFailed();
            }
        }
        // The resource branches decode with getAppContext() rather than the context argument. A
        // source outside these three branches gets no callback at all.
        if (source == AssetSource.ItemSource.RES) {
            //从资源中获取图像数据
            if (listener != null) {
                listener.onBitmap(BitmapScaler.decode(getAppContext(), this.resource));
            }
        } else if (source == AssetSource.ItemSource.ASSERT) {
            //从assert中获取图像
            if (listener != null) {
                listener.onBitmap(BitmapScaler.decode(getAppContext(), this.resource));
            }
        } else if (source == AssetSource.ItemSource.CACHE) {
            final Bitmap bmp = decodeSampled(context, getCachePath(), 1);
            if (listener != null) {
                listener.onBitmap(bmp);
            }
        }
    }
}
