/*
 * Gives app.preferences.Preferences a second name here; both names are one type.
 */
package preference

typealias Preferences = app.preferences.Preferences
