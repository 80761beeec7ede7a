package app.moreapps;

/**
 * Takes the more-apps panel's button presses; MoreAppsView hands them to it.
 */
public interface ButtonPressedListener {
}
