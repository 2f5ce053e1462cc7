package unnamed;

import android.os.Build;

public interface AutoSizeSupport {
    /**
     * True on API 27 (O_MR1) and above. As an interface field it is evaluated once.
     */
    boolean SUPPORTS_AUTOSIZE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    /**
     * Sets uniform auto-size text using the given preset sizes.
     *
     * @param presetSizes the preset text sizes
     * @param unit        the unit of the preset sizes
     */
    void setAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit)
            throws IllegalArgumentException;
}
