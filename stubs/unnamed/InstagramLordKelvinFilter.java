// Stand-in for the GPU filter library's "LordKelvin" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramLordKelvinFilter extends GpuPresetFilter
{
    public InstagramLordKelvinFilter(Context context)
    {
    }
}
