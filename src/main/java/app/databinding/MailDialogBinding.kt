package app.databinding

/** The binding of the resend-code dialog layout (dialog_resend_authentication_code). */
typealias MailDialogBinding = ItemBinding4
