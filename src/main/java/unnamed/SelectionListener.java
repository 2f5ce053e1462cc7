package unnamed;

public interface SelectionListener {

    /**
     * Receives the editor item that has just become selected.
     */
    void onSelected(EditorItem selectedView);
}
