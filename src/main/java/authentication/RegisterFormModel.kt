package authentication

/** The authentication-code screen names its view model so. */
typealias RegisterFormModel = registerform.RegisterFormModel
