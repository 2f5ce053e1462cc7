/*
 * Holds one template's data as plain fields with getters and setters; it does no checks and
 * derives no values. Some accessor names differ from their fields: getLayers returns masks, and
 * getFrameWidth returns borderWidth. masks starts as an empty list, so getLayers returns a list
 * until setMasks replaces it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One collage template: its cells (ImageLayer), spacing, corner radius and the thumbnail shown
 * in the template panel.
 */
public class EditorLayout extends AssetSource {

    public String thumbnailPath;
    public String previewPath;
    /**
     * source and sourceType are separate fields, and getSource returns only source.
     */
    public ItemSource source;
    public ItemSource sourceType;
    public int padding;
    public int margin;
    public int radius;
    public int borderWidth;
    /**
     * setMasks stores the caller's list itself, so the caller's later changes to that list show
     * through getLayers.
     */
    public List<ImageLayer> masks = new ArrayList<ImageLayer>();
    public CollageLayouts.Category category;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public ItemSource getSource() {
        return source;
    }

    public void setSource(ItemSource source) {
        this.source = source;
    }

    public void setSourceType(ItemSource sourceType) {
        this.sourceType = sourceType;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public List<ImageLayer> getLayers() {
        return masks;
    }

    public void setMasks(List<ImageLayer> masks) {
        this.masks = masks;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getFrameWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCategory(CollageLayouts.Category category) {
        this.category = category;
    }
}
