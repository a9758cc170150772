package insurancecard

/** The stored insurance card's screen model, under the name the confirm screen imports. */
typealias InsuranceCardConfirmViewModel = app.insurancecard.HealthInsuranceCardViewModel
