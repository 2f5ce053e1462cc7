package unnamed;

/** A brush panel row that stands for the BrushFactory brush with this id. */
public class BrushPreset extends ToolItem {
    public final int id;

    public BrushPreset(int id, String label, int iconRes) {
        super(label, iconRes);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
