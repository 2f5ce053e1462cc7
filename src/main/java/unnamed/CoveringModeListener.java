package unnamed;

/** Told when the crop image stops or starts covering the whole crop frame (1 = not covering). */
public interface CoveringModeListener {
    void onCoveringModeChanged(int newMode, int oldMode);
}
