package app.viewmodels

/** The image select screen names its view model so. */
typealias ClickHandlers = handlers.ClickHandlers
