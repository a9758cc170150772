/*
 * Holds endpoint URLs as compile-time string constants, each built by joining a host, an optional
 * versioned prefix and a resource path. Most entries use the patient API host plus APPEND_V1,
 * while the entries built on CLINICS_MOBILE_URL use a second host with a /service/mobile path and
 * no version prefix. Segments in braces, such as {clinicId}, stay literal here and must be
 * replaced with real values before a request is made. Several constants hold identical strings and
 * differ only by name.
 */
package jp.sytatro.kakari_clinic.rest.base

/**
 * Being internal, these constants are visible only within the same module; as const vals they are
 * inlined into each caller at compile time, so changing one needs a rebuild of its users.
 */
internal object ApiConsts {
    private const val HTTPS = "https://"
    private const val FMT_PATIENT_API = "patient-api.clinic.example"
    /**
     * Joining two consts gives another compile-time constant, which is what lets every template
     * below also be const.
     */
    private const val URL_BASE_NEW = HTTPS + FMT_PATIENT_API
    /**
     * Inserted between the host and each resource path, so AUTH_PASSWORD becomes the host, then
     * /patients/api/mobile/v1, then /user/auth/password.
     */
    private const val APPEND_V1 = "/patients/api/mobile/v1"

    const val AUTH_ONE_TIME_PASS_CODE = "$URL_BASE_NEW${APPEND_V1}/user/auth/onetime_pass_code"
    const val AUTH_PASSWORD = "$URL_BASE_NEW${APPEND_V1}/user/auth/password"

    /**
     * The token goes into {tfaToken}; the URL cannot be used until that placeholder is replaced.
     */
    const val AUTH_RESEND_ONE_TIME_PASS_CODE = "$URL_BASE_NEW${APPEND_V1}/user/auth/two_factor_authentications/{tfaToken}/resend_onetime_pass_code"
    const val CLINIC = "$URL_BASE_NEW${APPEND_V1}/clinics/{code}"
    const val REFRESH = "$URL_BASE_NEW${APPEND_V1}/refresh"
    const val USERS = "$URL_BASE_NEW${APPEND_V1}/users"
    const val USERS_CONFIRM = "$URL_BASE_NEW${APPEND_V1}/users/confirm"
    const val CHAT_GET = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/chat"
    const val LAST_MESSAGE = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/messages"
    /**
     * Same string as LAST_MESSAGE; both names reach one endpoint, so what separates their uses
     * lies in the request made with them, not in the URL.
     */
    const val MESSAGE = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/messages"
    const val DELETE_MESSAGE = "$URL_BASE_NEW${APPEND_V1}/messages/{id}"
    const val MESSAGE_FILE_URLS = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/messages/file_urls"
    const val CONSULTATION_ROOMS = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/consultation_rooms"
    const val FAVORITE_CLINICS = "$URL_BASE_NEW${APPEND_V1}/favorite_clinics"
    const val DELETE_CLINIC = "$URL_BASE_NEW${APPEND_V1}/favorite_clinics/{id}"
    const val ACCESS = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/access"
    const val TOP = "$URL_BASE_NEW${APPEND_V1}/top"
    const val SERVICE = "$URL_BASE_NEW${APPEND_V1}/service"
    const val SESSIONS = "$URL_BASE_NEW${APPEND_V1}/user/sessions"
    const val ACCOUNTS_DELETE = "$URL_BASE_NEW${APPEND_V1}/user"
    /**
     * An alias, not a new template: it always equals ACCOUNTS_DELETE, the bare /user path.
     */
    const val ACCOUNT_GET = ACCOUNTS_DELETE
    const val ACCOUNTS_EMAIL = "$URL_BASE_NEW${APPEND_V1}/user/email"
    const val PASSWORD = "$URL_BASE_NEW${APPEND_V1}/user/password"
    const val PASSWORD_RESET = "$URL_BASE_NEW${APPEND_V1}/user/password_reset"

    const val FCM_CONNECTION = "$URL_BASE_NEW${APPEND_V1}/user/fcm_connection"
    const val PATIENTS = "$URL_BASE_NEW${APPEND_V1}/patients"

    const val PATIENTS_PATCH_OR_DELETE = "$URL_BASE_NEW${APPEND_V1}/patients/{id}"

    const val CREDIT_CARD = "$URL_BASE_NEW${APPEND_V1}/user/credit_card"

    const val CREDIT_CARD_FAILURE = "$URL_BASE_NEW${APPEND_V1}/user/credit_card/failure"

    const val STRIPE_SETUP_INTENT = "$URL_BASE_NEW${APPEND_V1}/stripe_setup_intent"

    const val PAYMENTS = "$URL_BASE_NEW${APPEND_V1}/payments"

    const val PAYMENT = "$URL_BASE_NEW${APPEND_V1}/payments/{id}"

    const val CLINICS_ANNOUNCEMENTS = "$URL_BASE_NEW${APPEND_V1}/clinics/announcements"

    const val CONSULTATION_DAYS = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/consultation_days"

    const val ADMIN_ANNOUNCEMENTS = "$URL_BASE_NEW${APPEND_V1}/admin/announcements"

    const val RESERVATION_DAILY_CAPACITIES = "$URL_BASE_NEW${APPEND_V1}/consultation_categories/{consultationCategoryId}/reservation_daily_capacities"

    const val DOCTORS = "$URL_BASE_NEW${APPEND_V1}/consultation_categories/{consultationCategoryId}/doctors"

    const val RESERVATION_BAND_CAPACITIES = "$URL_BASE_NEW${APPEND_V1}/consultation_categories/{consultationCategoryId}/reservation_band_capacities"

    const val CONSULTATION_CATEGORIES = "$URL_BASE_NEW${APPEND_V1}/consultation_rooms/{consultationRoomId}/consultation_categories"

    const val RESERVATIONS = "$URL_BASE_NEW${APPEND_V1}/reservations"

    const val RESERVATIONS_CANCEL = "$URL_BASE_NEW${APPEND_V1}/reservations/{reservationId}/cancel"

    /**
     * Identical to RESERVATIONS, just as RESERVATIONS_PRESCRIPTION_PHARMACIES_GET matches the POST
     * variant and PRESCRIPTION_HISTORIES matches PRESCRIPTIONS.
     */
    const val RESERVATIONS_HISTORY = "$URL_BASE_NEW${APPEND_V1}/reservations"

    const val RESERVATIONS_DETAIL = "$URL_BASE_NEW${APPEND_V1}/reservations/{reservationId}"

    const val RESERVATION_ENABLED_SETTING = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/reservation_enabled_setting"

    const val USER_PAYMENT_RECEIPT_FILES = "$URL_BASE_NEW${APPEND_V1}/user_payment_receipt_files/{userPaymentReceiptFileId}"

    const val VIDEO_CHAT = "$URL_BASE_NEW${APPEND_V1}/video_chats/{id}"
    const val RESERVATIONS_HEALTH_INSURANCE_CARD = "$URL_BASE_NEW${APPEND_V1}/reservations/{reservationId}/health_insurance_card"
    /**
     * The ${} form yields the same text as a bare $; the braces matter only when a letter or digit
     * follows the name.
     */
    const val HEALTH_INSURANCE_CARDS = "${URL_BASE_NEW}${APPEND_V1}/health_insurance_cards/{id}"
    const val PROMOTION_PAGES = "${URL_BASE_NEW}${APPEND_V1}/clinics/{clinicId}/promotion_pages"
    const val NEW_ARRIVALS = "${URL_BASE_NEW}${APPEND_V1}/new_arrivals"

    /**
     * Second host for the pharmacy and prescription endpoints; its paths skip APPEND_V1 and start
     * at /service/mobile.
     */
    private const val CLINICS_MOBILE_URL = "https://mobile-patient-api.example"
    const val PHARMACIES = "$CLINICS_MOBILE_URL/service/mobile/pharmacies"

    const val PROMOTE_ANNOUNCEMENTS = "$URL_BASE_NEW${APPEND_V1}/clinics/{clinicId}/announcements"
    const val PROMOTE_ANNOUNCEMENTS_READ = "$URL_BASE_NEW${APPEND_V1}/announcements/{announcementId}/read"
    const val WEBVIEW_USER_AUTH_TOKEN = "$URL_BASE_NEW${APPEND_V1}/webview_user_auth/token"

    const val CONNECTED_PHARMACIES = "$CLINICS_MOBILE_URL/service/mobile/connected_pharmacies"

    const val PRESCRIPTIONS = "$CLINICS_MOBILE_URL/service/mobile/prescriptions"
    const val PRESCRIPTION_HISTORY_DETAIL = "$CLINICS_MOBILE_URL/service/mobile/prescriptions/{prescriptionSlug}"
    const val PRESCRIPTION_HISTORIES = "$CLINICS_MOBILE_URL/service/mobile/prescriptions"
    const val PHARMACY_MESSAGES = "$CLINICS_MOBILE_URL/service/mobile/pharmacy/messages"

    const val PRESCRIPTION_PHARMACY = "$CLINICS_MOBILE_URL/service/mobile/prescriptions/pharmacies/{pharmacySlug}"

    const val RESERVATIONS_PRESCRIPTION_PHARMACIES_POST = "$URL_BASE_NEW${APPEND_V1}/reservations/{reservationId}/prescription_pharmacies"
    const val RESERVATIONS_PRESCRIPTION_PHARMACIES_GET = "$URL_BASE_NEW${APPEND_V1}/reservations/{reservationId}/prescription_pharmacies"
    /**
     * Needs two placeholders filled, {reservationId} and {prescriptionPharmacyId}, where the POST
     * and GET forms need only one.
     */
    const val RESERVATIONS_PRESCRIPTION_PHARMACIES_PUT = "$URL_BASE_NEW${APPEND_V1}/reservations/{reservationId}/prescription_pharmacies/{prescriptionPharmacyId}"

    const val PHARMACIES_REFERRAL_REQUEST = "$CLINICS_MOBILE_URL/service/mobile/pharmacies/referral_requests"
    const val PHARMACY_MESSAGE_READ = "$CLINICS_MOBILE_URL/service/mobile/pharmacy/messages/{messageSlug}/read"

    const val PHARMACY_MESSAGE_DETAIL = "$CLINICS_MOBILE_URL/service/mobile/pharmacy/messages/{messageSlug}"

    const val BACKUPS = "$URL_BASE_NEW${APPEND_V1}/user/backups"
    const val RESEND = "$URL_BASE_NEW${APPEND_V1}/user/backups/resend"
    const val IN_APP_REVIEW = "$URL_BASE_NEW${APPEND_V1}/in_app_review"
    const val KAKARI_CONNECTION_TOKEN = "${URL_BASE_NEW}${APPEND_V1}/clinics/{clinicId}/kakari_connection_tokens"
}
