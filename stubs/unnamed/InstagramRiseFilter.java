// Stand-in for the GPU filter library's "Rise" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramRiseFilter extends GpuPresetFilter
{
    public InstagramRiseFilter(Context context)
    {
    }
}
