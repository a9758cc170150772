package errors

/** The help dialog (see support.ErrorDialog). */
typealias ErrorDialog = support.ErrorDialog
