package app.alerts

/** The generic error dialog. */
typealias ErrorDialog = support.ErrorDialog
