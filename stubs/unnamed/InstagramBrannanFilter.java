// Stand-in for the GPU filter library's "Brannan" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramBrannanFilter extends GpuPresetFilter
{
    public InstagramBrannanFilter(Context context)
    {
    }
}
