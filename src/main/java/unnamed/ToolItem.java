package unnamed;

/** A row of a brush panel: its label and icon. */
public class ToolItem {
    public final String label;
    public final int iconRes;

    public ToolItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
