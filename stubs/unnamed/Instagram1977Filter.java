// Stand-in for the GPU filter library's "1977" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class Instagram1977Filter extends GpuPresetFilter
{
    public Instagram1977Filter(Context context)
    {
    }
}
