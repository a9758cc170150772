package app.patient.api

/**
 * The name the API accessors (app.cardscan.component) create the connection-token service under:
 * it is KakariConnectionTokenApi.
 */
class ConnectionTokenApi : KakariConnectionTokenApi()
