// Stand-in for the GPU filter library's "Sutro" preset look: see GpuPresetFilter (photo unchanged).
package unnamed;

import android.content.Context;

public class InstagramSutroFilter extends GpuPresetFilter
{
    public InstagramSutroFilter(Context context)
    {
    }
}
