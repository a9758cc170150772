/*
 * Gives existing API classes second names, so code written against either name gets exactly the
 * same type, with no new class or behaviour.
 */
package app.patient.api

// The names the repository graph (app.di.AppModule, CreditCardRepository) uses for these APIs.
typealias UsersApi = AccountsApi
typealias PasswordResetApi = ResetPassword
typealias ReservationApi = ReservationCreateApi
typealias ReservationBandCapacitiesApi = AppointmentTimeApi
typealias ReservationDailyCapacitiesApi = AppointmentDateApi
typealias CreditCardApi = CreditCard2
