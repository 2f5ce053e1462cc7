// Stand-in for the GPU image-filter library's preset looks (the Instagram-style filters and the
// Amatorka lookup): their look is defined by the library's own shaders and data, which do not run
// here, so the renderer hands the photo back unchanged (a copy).
package unnamed;

import android.graphics.Bitmap;

public class GpuPresetFilter extends ImageFilter
{
    @Override
    public Bitmap apply(Bitmap src)
    {
        return src.copy(Bitmap.Config.ARGB_8888, true);
    }
}
