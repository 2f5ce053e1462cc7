package unnamed;

/** The listener an EditorImageItem carries for its picture. */
public interface ImageListener {
}
