// Stand-in for the GPU filter library's "Earlybird" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramEarlybirdFilter extends GpuPresetFilter
{
    public InstagramEarlybirdFilter(Context context)
    {
    }
}
