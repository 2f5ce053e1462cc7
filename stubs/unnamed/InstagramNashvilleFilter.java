// Stand-in for the GPU filter library's "Nashville" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramNashvilleFilter extends GpuPresetFilter
{
    public InstagramNashvilleFilter(Context context)
    {
    }
}
