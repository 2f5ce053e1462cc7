// Stand-in for the GPU filter library's "Inkwell" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramInkwellFilter extends GpuPresetFilter
{
    public InstagramInkwellFilter(Context context)
    {
    }
}
