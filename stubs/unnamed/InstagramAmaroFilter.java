// Stand-in for the GPU filter library's "Amaro" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramAmaroFilter extends GpuPresetFilter
{
    public InstagramAmaroFilter(Context context)
    {
    }
}
