package unnamed;

/**
 * The image item under the names the free-layout editor uses: the source and the
 * tiled/stretched choice of CollageLayouts.
 */
public class LayerModel extends CollageLayouts {

    public enum LayerType {
        TITLE, SCALE
    }

    public ItemSource getSource() {
        return getImageSource();
    }

    public void setSource(ItemSource source) {
        setImageSource(source);
    }

    public LayerType getLayerType() {
        return category == null ? null : LayerType.valueOf(category.name());
    }

    public LayerType getType() {
        return getLayerType();
    }

    public void setLayerType(LayerType type) {
        this.category = type == null ? null : Category.valueOf(type.name());
    }
}
