package errors

/** The generic error dialog. */
typealias ErrorDialog = support.ErrorDialog
