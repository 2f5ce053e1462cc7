// Stand-in for the GPU filter library's "Walden" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramWaldenFilter extends GpuPresetFilter
{
    public InstagramWaldenFilter(Context context)
    {
    }
}
