package payments

/** The name the credit card screen uses for Stripe's client. */
typealias StripeClient = com.stripe.android.Stripe
