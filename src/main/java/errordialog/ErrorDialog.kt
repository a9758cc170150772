package errordialog

/** The generic error dialog. */
typealias ErrorDialog = support.ErrorDialog
