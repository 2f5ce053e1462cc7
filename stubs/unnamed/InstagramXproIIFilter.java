// Stand-in for the GPU filter library's "XproII" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramXproIIFilter extends GpuPresetFilter
{
    public InstagramXproIIFilter(Context context)
    {
    }
}
