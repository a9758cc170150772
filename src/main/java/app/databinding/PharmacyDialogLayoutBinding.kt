package app.databinding

/** The binding of the pharmacy dialog layout (dialog_prescription_phaarmacy). */
typealias PharmacyDialogLayoutBinding = ViewModelBinding
