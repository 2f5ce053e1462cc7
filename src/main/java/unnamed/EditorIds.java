/*
 * Holds a single layout id constant, assigned once in a static initializer.
 */
package unnamed;

public final class EditorIds {
    public static final int layoutId;

    static {
        layoutId = 2131297072;
    }
}
