package settings

/** The app's SharedPreferences (tokens, device id), [app.preferences.Preferences]. */
typealias Preferences = app.preferences.Preferences
