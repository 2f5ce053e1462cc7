package unnamed;

/**
 * Chooses which list EffectThemeAdapter shows: EffectType when set, ThemeType otherwise.
 */
public class ThemeConfig {
    public static boolean effectMode = false;
}
