package viewmodel

/** The sign-up completion screen names its view model so. */
typealias RegisterCompleteModel = registercomplete.RegisterCompleteModel
