package creditcomplete

/** The credit card completion view model, [app.payment.PaymentMethodCreditCompleteViewModel]. */
typealias PaymentMethodCreditCompleteViewModel = app.payment.PaymentMethodCreditCompleteViewModel
