package unnamed;

/**
 * The slideshow themes listed by EffectThemeAdapter; each names the transition ImageCreatorService
 * draws between consecutive photos.
 */
public enum ThemeType {
    Shine, Jalousie_Down_Up, Jalousie_Left_Right,
    Whole3D_Down_Up, Whole3D_Up_Down, Whole3D_Left_Right, Whole3D_Right_Left,
    SepartConbine_Down_Up, SepartConbine_Up_Down, SepartConbine_Left_Right, SepartConbine_Right_Left,
    RollInTurn_Down_Up, RollInTurn_Up_Down, RollInTurn_Left_Right, RollInTurn_Right_Left,
    Roll2D_Down_Up, Roll2D_Up_Down, Roll2D_Left_Right, Roll2D_Right_Left,
    DIAMOND_THEME, CIRCLE_THEME, RECTENGLE_THEME, SKEW_THEME, SQUARE_THEME, ECLIPS_THEME, LEAF_THEME, DOOR_THEME, WHEEL_THEME
}
