// Stand-in for the GPU filter library's "Lomo" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramLomoFilter extends GpuPresetFilter
{
    public InstagramLomoFilter(Context context)
    {
    }
}
