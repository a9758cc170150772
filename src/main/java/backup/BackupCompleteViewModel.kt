package backup

/** The backup completion view model, [home.HomeViewModel]. */
typealias BackupCompleteViewModel = home.HomeViewModel
