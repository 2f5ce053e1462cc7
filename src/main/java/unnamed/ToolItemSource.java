package unnamed;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

/** The rows of the brush panels. Row order follows the brush ids. */
public class ToolItemSource {

    /** Brush tips of the Draw tool, built by BrushFactory.createBrush(id). */
    public static List<ToolItem> brushTools() {
        List<ToolItem> list = new ArrayList<>();
        list.add(new BrushPreset(DefaultBrushTool.TIP_ROUND, "Round", R.drawable.vmedtrtipround));
        list.add(new BrushPreset(DefaultBrushTool.TIP_SQUARE, "Square", R.drawable.vmedtrtipsquare));
        list.add(new BrushPreset(DefaultBrushTool.TIP_DASHED, "Dotted", R.drawable.vmedtrtipdot));
        return list;
    }

    /** Brushes of the Magic Brush tool, built by BrushFactory.createBrush(id, context). */
    public static List<ToolItem> brushIndicators() {
        List<ToolItem> list = new ArrayList<>();
        list.add(new BrushPreset(BrushFactory.MAGIC_HEARTS, "Hearts", R.drawable.vmedtrmagicheart));
        return list;
    }
}
