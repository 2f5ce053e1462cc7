// Stand-in for the GPU filter library's "Hefe" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramHefeFilter extends GpuPresetFilter
{
    public InstagramHefeFilter(Context context)
    {
    }
}
