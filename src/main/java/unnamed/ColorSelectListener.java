package unnamed;

/**
 * Told the colour a picker or colour strip has selected.
 */
public interface ColorSelectListener {
    void onColorSelected(int color);
}
