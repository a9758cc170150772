package passwordedit

/** The password change view model, [dualform.DualFormViewModel]. */
typealias DualFormViewModel = dualform.DualFormViewModel
