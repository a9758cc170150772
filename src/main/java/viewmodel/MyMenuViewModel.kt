package viewmodel

/** The clinic settings view model, [mymenu.MyMenuViewModel]. */
typealias MyMenuViewModel = mymenu.MyMenuViewModel
