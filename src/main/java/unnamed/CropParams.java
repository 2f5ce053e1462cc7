package unnamed;

import java.io.Serializable;

/** The crop editor's saved state: image transform, slider, flip, crop rect in file pixels, background. */
public class CropParams implements Serializable {
    public float imageX;
    public float imageY;
    public float scale;
    public float rotation;
    public float sliderValue;
    public int flipState;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float lastScale;
    /** Background colour id of the crop region; -2 and -1 are the blurred photo backgrounds. */
    public int selectionId;
}
