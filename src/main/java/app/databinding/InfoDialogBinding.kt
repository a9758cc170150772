package app.databinding

/** The binding of the info dialog layout (dialog_prescription_invalid_accept_date). */
typealias InfoDialogBinding = ButtonBinding2
