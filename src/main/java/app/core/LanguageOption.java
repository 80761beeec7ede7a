/*
 * Language choices, stored by name under PreferredLocale. AppInfo.getLanguageCode maps each one to
 * a code, and Default gives null.
 */
package app.core;

public enum LanguageOption {
    Default,
    Swedish,
    English,
    Spanish,
    Portuguese;
}
