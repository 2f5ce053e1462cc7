// Stand-in for the GPU filter library's "Valencia" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramValenciaFilter extends GpuPresetFilter
{
    public InstagramValenciaFilter(Context context)
    {
    }
}
