/*
 * Lists the sibling games. AppInfo maps each constant to a display name and a package name.
 */
package app.core;

public enum GameType {
    Charades,
    MostLikely,
    NeverHaveIEver,
    BackToBack,
    WouldYouRather;
}
