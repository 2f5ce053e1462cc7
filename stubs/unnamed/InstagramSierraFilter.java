// Stand-in for the GPU filter library's "Sierra" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramSierraFilter extends GpuPresetFilter
{
    public InstagramSierraFilter(Context context)
    {
    }
}
