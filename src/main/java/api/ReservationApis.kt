/*
 * These are the same reservation API types of app.patient.api, used under this package's names.
 */
package api

typealias ReservationCancelApi = app.patient.api.ReservationCancelApi
typealias ReservationDetailApi = app.patient.api.ReservationDetailApi
typealias ReservationHistoryApi = app.patient.api.ReservationHistoryApi
