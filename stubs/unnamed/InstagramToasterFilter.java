// Stand-in for the GPU filter library's "Toaster" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramToasterFilter extends GpuPresetFilter
{
    public InstagramToasterFilter(Context context)
    {
    }
}
