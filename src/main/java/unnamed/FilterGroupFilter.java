/*
 * Runs a chain of filters over one working bitmap. Each step's output feeds the next, and each
 * intermediate bitmap is recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import java.util.List;

/**
 * Applies its filters one after another, in list order.
 */
public class FilterGroupFilter extends ImageFilter
{
    public List<ImageFilter> filters;

    public FilterGroupFilter(List<ImageFilter> filters)
    {
        this.filters = filters;
    }

    @Override
    public Bitmap apply(Bitmap src)
    {
        // The first step runs on a copy, so the recycle below never touches the caller's src. With
        // an empty list this mutable copy is returned.
        Bitmap current = src.copy(Bitmap.Config.ARGB_8888, true);
        for (ImageFilter filter : filters)
        {
            Bitmap next = filter.apply(current);
            // Each filter returns a new bitmap, so the one it read from is no longer needed.
            current.recycle();
            current = next;
        }
        return current;
    }
}
