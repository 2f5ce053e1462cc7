package unnamed;

import com.solsanex.photomoviemaker.editor.dragtextview.BrushTool;

/** The eraser's stroke: a round path; DrawingView puts it in ERASER mode, which clears pixels. */
public class EraserKind extends DefaultBrushTool {

    @Override
    public BrushTool copy() {
        return new EraserKind();
    }
}
