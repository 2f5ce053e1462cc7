// Stand-in for the GPU filter library's "Hudson" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramHudsonFilter extends GpuPresetFilter
{
    public InstagramHudsonFilter(Context context)
    {
    }
}
