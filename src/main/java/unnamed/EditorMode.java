package unnamed;

/** The kind of action list an EditorActionAdapter shows. */
public enum EditorMode {
    FILTER(0);

    public final int type;

    EditorMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
