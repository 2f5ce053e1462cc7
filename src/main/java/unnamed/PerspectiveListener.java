package unnamed;

/** Listener of a value ruler (SubHolder): value changes while scrolling, and the value where a drag stops. */
public interface PerspectiveListener {
    void onValueChanged(float newValue, float oldValue);

    void onSnapToZero(float value);
}
