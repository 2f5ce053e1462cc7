// Stand-in for the GPU image-filter renderer behind the editors' numbered preset looks (an OpenGL
// library whose looks are defined by its own shader data, which is not available here). Preset
// looks hand the photo back unchanged.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterRenderer {

    public FilterRenderer(Context context) {
    }

    /** Renders preset look (type, subtype) over the bitmap: here, the bitmap itself. */
    public Bitmap render(int type, int subtype, Bitmap bitmap) {
        return bitmap;
    }

    public void release() {
    }

    // The collage editors hand in filters computed on the CPU (unnamed.ImageFilter); those run for real.
    public ImageFilter filter;

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap render(Bitmap bitmap) {
        return filter == null ? bitmap : filter.apply(bitmap);
    }
}
