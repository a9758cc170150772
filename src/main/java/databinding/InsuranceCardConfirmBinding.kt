package databinding

/** Binding of activity_insurance_card_confirm (InsuranceCardConfirmActivity). */
typealias InsuranceCardConfirmBinding = app.databinding.InsuranceCardConfirmBinding
