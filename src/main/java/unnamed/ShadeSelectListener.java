package unnamed;

/** A listener that EditorShadeCol accepts for shade picks (it reports colours through ColorSelectListener). */
public interface ShadeSelectListener {
}
