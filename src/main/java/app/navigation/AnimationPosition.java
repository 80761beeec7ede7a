package app.navigation;

/**
 * Where the menu button a screen grows out of sits: at the top or the bottom of the screen.
 */
public enum AnimationPosition {
    Top,
    Bottom
}
