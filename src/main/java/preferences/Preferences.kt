/*
 * Makes app.preferences.Preferences usable as Preferences in this package without a separate
 * class.
 */
package preferences

typealias Preferences = app.preferences.Preferences
