// Stand-in for the GPU filter library's Amatorka lookup-table look: its colour table is the
// library's data, so the photo is handed back unchanged (a copy).
package unnamed;

import android.graphics.Bitmap;

public class LookupAmatorkaFilter extends ResourceFilter
{
    @Override
    public Bitmap apply(Bitmap src)
    {
        return src.copy(Bitmap.Config.ARGB_8888, true);
    }
}
