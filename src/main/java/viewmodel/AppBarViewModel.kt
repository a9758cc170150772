package viewmodel

/** The password-reset screen names its view model so. */
typealias AppBarViewModel = app.link.AppBarViewModel
