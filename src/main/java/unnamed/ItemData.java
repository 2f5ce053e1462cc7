package unnamed;

/**
 * One entry of an editor action row: the action id and value it applies, its label and icon
 * (-1 keeps the current icon), and whether it is a premium entry and expanded.
 */
public class ItemData {

    public int type;
    public int actionId;
    public int actionValue;
    public String label;
    public int iconRes;
    public boolean premium;
    public boolean expanded;

    public ItemData(int type, int actionId, int actionValue, String label, int iconRes,
            boolean premium, boolean expanded) {
        this.type = type;
        this.actionId = actionId;
        this.actionValue = actionValue;
        this.label = label;
        this.iconRes = iconRes;
        this.premium = premium;
        this.expanded = expanded;
    }
}
