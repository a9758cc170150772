package app.networktype

// The name app/network/NetworkPreference.kt (a copy of Stripe's CardBrandChoiceEligibility) gives
// Stripe's card brand.
typealias NetworkType = com.stripe.android.model.CardBrand
