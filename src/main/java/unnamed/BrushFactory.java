package unnamed;

import android.content.Context;

import com.solsanex.photomoviemaker.editor.dragtextview.BrushTool;

/** Builds the brush for a panel row's id. */
public class BrushFactory {

    public static final int MAGIC_HEARTS = 0;

    /** A Draw brush tip: DefaultBrushTool.TIP_*; an unknown id gives the round tip. */
    public static BrushTool createBrush(int id) {
        if (id == DefaultBrushTool.TIP_SQUARE || id == DefaultBrushTool.TIP_DASHED) {
            return new DefaultBrushTool(id);
        }
        return new DefaultBrushTool(DefaultBrushTool.TIP_ROUND);
    }

    /** A Magic Brush: the heart particles. */
    public static BrushTool createBrush(int id, Context context) {
        return new ParticleEffect();
    }
}
