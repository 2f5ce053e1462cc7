package unnamed;

/** Listener of the editor's action strip (EditorActionAdapter): an item tapped, then the action chosen. */
public interface ActionListener {
    void onFilterSelected(EditorActionAdapter adapter, EditorMode mode, FilterPresets presets, int groupPos, int subPos);

    /** again is true when the item that was already selected is chosen again. */
    void onFilterChanged(EditorMode mode, int actionId, int actionValue, boolean again);
}
