package unnamed;

import com.solsanex.photomoviemaker.editor.dragtextview.BrushTool;

import java.util.ArrayList;
import java.util.List;

/** Strokes drawn on a photo, with the size of the drawing view they were drawn in. */
public class DrawPaths {
    public List<BrushTool> strokes = new ArrayList<>();
    public int width;
    public int height;

    /** Adds the other's strokes after these; its drawing size is taken when it has one. */
    public void append(DrawPaths other) {
        strokes.addAll(other.strokes);
        if (other.width > 0 && other.height > 0) {
            width = other.width;
            height = other.height;
        }
    }
}
