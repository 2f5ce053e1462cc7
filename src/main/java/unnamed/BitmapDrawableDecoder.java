package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Decodes resource data using a delegate {@link DataDecoder} and then converts the decoded
 * {@link android.graphics.Bitmap} resource using a {@link Resources} to generate a
 * {@link android.graphics.drawable.BitmapDrawable} resource.
 */
public class BitmapDrawableDecoder<DataType> implements DataDecoder<DataType, BitmapDrawable> {
  public final DataDecoder<DataType, Bitmap> decoder;
  public final Resources resources;

  public BitmapDrawableDecoder(Resources resources, DataDecoder<DataType, Bitmap> decoder) {
    // Both arguments are checked for null at construction.
    this.resources = Checks.checkNotNull(resources);
    this.decoder = Checks.checkNotNull(decoder);
  }

  @Override
  public boolean handles(DataType source, DecodeOptions options) throws IOException {
    // Whether a source is handled is decided entirely by the delegate.
    return decoder.handles(source, options);
  }

  @Override
  public DecodedResource<BitmapDrawable> decode(
      DataType source, int width, int height, DecodeOptions options) throws IOException {
    // Width and height are passed to the delegate unchanged.
    DecodedResource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
    // The decoded bitmap is wrapped using the stored Resources.
    return BitmapDrawableResources.wrap(resources, bitmapResource);
  }
}
