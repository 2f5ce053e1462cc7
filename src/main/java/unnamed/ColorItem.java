package unnamed;

/**
 * A solid-colour background item; it keeps the colour resource id and resolves it when read.
 */
public class ColorItem extends AssetSource {

    public int colorRes;

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColor() {
        return context == null ? 0 : context.getResources().getColor(colorRes);
    }

    public int getBackgroundColor() {
        return getColor();
    }
}
