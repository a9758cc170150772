/*
 * Tells Hilt how to build the app's singleton-scoped repositories and helpers from API service
 * objects, local databases and preference stores, all of which Hilt passes in as parameters. Every
 * @Provides method hands its parameters, in order, to one constructor, and the module keeps no
 * state of its own. Of this module's own outputs, only TokenManager and FirebaseManager are fed
 * back into other providers. As a result, one instance of each is shared by FcmRepository,
 * LogoutHandler, ClinicRepository and the other providers that take them. The un-annotated
 * functions at the end are plain Kotlin calls into those providers and are not part of Hilt's
 * graph.
 */
package app.di

import android.app.NotificationManager
import app.cache.repository.ChatDatabase
import app.cache.repository.ClinicDatabase
import app.cache.repository.MessageDatabase
import app.cache.repository.PatientDatabase
import app.cache.repository.PromotionAlarmDatabase
import app.cache.repository.ReservationDetailDatabase
import app.firebase.FirebaseManager
import app.flow.DataStorePreferences
import app.messaging.TokenManager
import app.patient.api.AcceptPharmacyService
import app.patient.api.AccountApi
import app.patient.api.AccountDeleteApi
import app.patient.api.AccountEmailApi
import app.patient.api.AdminAnnouncementsApi
import app.patient.api.AnnouncementReadApi
import app.patient.api.AnnouncementService
import app.patient.api.BackupResendApi
import app.patient.api.BackupsApi
import app.patient.api.CandidatePharmacyService
import app.patient.api.ChangePassword
import app.patient.api.ChatApi
import app.patient.api.ClinicAccessApi
import app.patient.api.ClinicAnnouncementsApi
import app.patient.api.ClinicApi
import app.patient.api.ConnectedPharmaciesApi
import app.patient.api.ConsultationCategoriesApi
import app.patient.api.ConsultationDays
import app.patient.api.ConsultationRooms2
import app.patient.api.CreatePatient
import app.patient.api.CreditCard2
import app.patient.api.CreditCardDelete
import app.patient.api.CreditCardFailure
import app.patient.api.DeletePatient
import app.patient.api.Doctors2
import app.patient.api.FavoriteClinic2
import app.patient.api.FavoriteClinicApi
import app.patient.api.FcmConnection
import app.patient.api.FetchNewArrivals
import app.patient.api.FetchPayment
import app.patient.api.FetchPayments
import app.patient.api.FetchPharmacyMessageDetail
import app.patient.api.FetchPharmacyMessages
import app.patient.api.HealthInsuranceCardApi
import app.patient.api.HealthInsuranceCardUploadApi
import app.patient.api.InAppReviewApi
import app.patient.api.MarkPharmacyMessageRead
import app.patient.api.MessageDeleteApi
import app.patient.api.MessageFileUrlsApi
import app.patient.api.MessageListApi
import app.patient.api.MessagePostApi
import app.patient.api.OneTimePassCodeResendApi
import app.patient.api.PaymentReceiptFilesApi
import app.patient.api.PharmacySearchApi
import app.patient.api.PrescriptionCreateService
import app.patient.api.PrescriptionHistoryDetailService
import app.patient.api.PrescriptionHistoryListService
import app.patient.api.PrescriptionPharmacyCreateService
import app.patient.api.PrescriptionPharmacyUpdateService
import app.patient.api.PromotionPagesApi
import app.patient.api.ReferralRequestService
import app.patient.api.ReservationApi
import app.patient.api.ReservationBandCapacitiesApi
import app.patient.api.ReservationCancelApi
import app.patient.api.ReservationDailyCapacitiesApi
import app.patient.api.ReservationDetailApi
import app.patient.api.ReservationEnabledSettingApi
import app.patient.api.ReservationHistoryApi
import app.patient.api.ServiceApi
import app.patient.api.SessionDeleteApi
import app.patient.api.StripeSetupIntentApi
import app.patient.api.TopApi
import app.patient.api.TokenRefreshApi
import app.patient.api.UpdatePatient
import app.patient.api.UserConfirm
import app.patient.api.UsersApi
import app.patient.api.VideoChat2
import app.preferences.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.repository.AppRepository
import app.repository.AnnouncementRepository
import app.repository.AuthRepository
import app.repository.AuthRepository2
import app.repository.BookingViewModel
import app.repository.ChatRepository
import app.repository.ClinicRepository
import app.repository.CreditCardRepository
import app.repository.FcmRepository
import app.repository.HealthInsuranceCardRepository
import app.repository.InAppReviewRepository
import app.repository.LogoutHandler
import app.repository.NewArrivalsRepository
import app.repository.PaymentReceiptRepository
import app.repository.PaymentRepository
import app.repository.PharmacyRepository
import app.repository.PreferenceWriter
import app.repository.PreferencesRepository
import app.repository.PrescriptionHistoryRepository
import app.repository.PrescriptionPharmacyRepository
import app.repository.PrescriptionRepository
import app.repository.PromotionAlarmRepository
import app.repository.PromotionRepository
import app.repository.ReservationSettingRepository
import app.repository.ReservationViewModel
import app.repository.TopRepository
import app.repository.WebViewAuthRepository

@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    //Accounts
    @Provides
    @Singleton
    fun provideAccountRepository(
        topApi: TopApi,
        patientsApi: CreatePatient,
        patientsPatchApi: UpdatePatient,
        clinicDeleteApi: FavoriteClinicApi,
        passwordApi: ChangePassword,
        accountGetApi: AccountApi,
        resendEmailApi: BackupResendApi,
        patientsDeleteApi: DeletePatient,
        accountsDeleteApi: AccountDeleteApi,
        accountsEmailApi: AccountEmailApi,
        accountsSessionsDeleteApi: SessionDeleteApi,
        clinicDatabase: ClinicDatabase,
        patientDatabase: PatientDatabase,
        preferences: Preferences,
    ): app.repository.AccountRepository {
        // Arguments go by position, so they must stay in the constructor's parameter order. The
        // parameter names here need not match the constructor's.
        return app.repository.AccountRepository(
            topApi,
            patientsApi,
            patientsPatchApi,
            clinicDeleteApi,
            passwordApi,
            accountGetApi,
            resendEmailApi,
            patientsDeleteApi,
            accountsDeleteApi,
            accountsEmailApi,
            accountsSessionsDeleteApi,
            clinicDatabase,
            patientDatabase,
            preferences
        )
    }

    //Announcement
    @Provides
    @Singleton
    fun provideAnnouncementsRepository(
        clinicsAnnouncementsApi: ClinicAnnouncementsApi,
        pharmacyMessagesApi: FetchPharmacyMessages,
        adminAnnouncementsApi: AdminAnnouncementsApi,
        pharmacyMessageDetailApi: FetchPharmacyMessageDetail,
        promoteAnnouncementsReadApi: AnnouncementReadApi,
        pharmacyMessageReadApi: MarkPharmacyMessageRead,
        firebaseManager: FirebaseManager,
    ): AnnouncementRepository {
        // The AnnouncementReadApi passed here is also given to PromotionRepository.
        // FirebaseManager is the singleton from provideFirebaseManager, shared with every other
        // provider that takes it.
        return AnnouncementRepository(
            clinicsAnnouncementsApi,
            pharmacyMessagesApi,
            adminAnnouncementsApi,
            pharmacyMessageDetailApi,
            promoteAnnouncementsReadApi,
            pharmacyMessageReadApi,
            firebaseManager,
        )
    }

    /**
     * Binds AuthRepository from the token-refresh API and Preferences. provideAuthRepository below
     * returns the separate type AuthRepository2, so the two provider names do not refer to the
     * same binding.
     */
    @Provides
    @Singleton
    fun provideAccessTokenRepository(
        accessTokenApi: TokenRefreshApi,
        preferences: Preferences,
    ): AuthRepository {
        // Needs only the API and the Preferences store; no database or FirebaseManager is passed
        // in.
        return AuthRepository(
            accessTokenApi,
            preferences
        )
    }

    /**
     * WebViewToken2 is referenced by its fully qualified name because it is not among the imports,
     * and it is this repository's only input.
     */
    @Provides
    @Singleton
    fun provideWebViewUserAuthRepository(
        webViewUserAuthApi: app.patient.api.WebViewToken2,
    ): WebViewAuthRepository {
        return WebViewAuthRepository(webViewUserAuthApi)
    }

    // Clinics
    @Provides
    @Singleton
    fun provideClinicRepository(
        topApi: app.patient.api.TopApi,
        reservationEnabledSettingApi: ReservationEnabledSettingApi,
        favoriteClinicDatabase: app.cache.repository.ClinicDatabase,
        patientDatabase: app.cache.repository.PatientDatabase,
        dataStorePreferences: app.flow.DataStorePreferences,
        preferences: Preferences,
    ): TopRepository {
        // Despite the method name, this builds TopRepository; ClinicRepository comes from
        // provideUserRepository. The parameter named favoriteClinicDatabase is a ClinicDatabase,
        // the same type handed to AccountRepository, AuthRepository2, ChatRepository,
        // ClinicRepository and AppRepository.
        return TopRepository(
            topApi,
            reservationEnabledSettingApi,
            favoriteClinicDatabase,
            patientDatabase,
            dataStorePreferences,
            preferences
        )
    }

    /**
     * Named providePreferencesRepository but returns ReservationSettingRepository. The same name
     * is overloaded further down with a DataStorePreferences parameter that yields
     * PreferencesRepository, and Kotlin picks between the two by argument type.
     */
    @Provides
    @Singleton
    fun providePreferencesRepository(
        preferences: Preferences,
    ): ReservationSettingRepository {
        return ReservationSettingRepository(preferences)
    }

    //CreditCards
    @Provides
    @Singleton
    fun provideCreditCardRepository(
        stripeSetupIntentApi: StripeSetupIntentApi,
        creditCardApi: CreditCard2,
        creditCardFailureApi: CreditCardFailure,
        creditCardDeleteApi: CreditCardDelete,
    ): CreditCardRepository {
        // The setup-intent, card, failure and delete APIs are passed in that order, which the
        // constructor's parameter order has to follow.
        return CreditCardRepository(
            stripeSetupIntentApi, creditCardApi, creditCardFailureApi, creditCardDeleteApi
        )
    }

    /**
     * TokenManager is built with no arguments and scoped as a singleton, so FcmRepository,
     * LogoutHandler and ClinicRepository all receive this one instance.
     */
    @Provides
    @Singleton
    fun provideFcmManager(): TokenManager {
        return TokenManager()
    }

    /**
     * Builds FcmRepository from the FCM connection API, the shared TokenManager and
     * FirebaseManager, DataStorePreferences and the platform NotificationManager. Hilt must be
     * able to resolve NotificationManager in the singleton graph, or the build fails.
     */
    @Provides
    @Singleton
    fun provideNotificationRepository(
        fcmConnectionApi: FcmConnection,
        fcmManager: TokenManager,
        firebaseManager: FirebaseManager,
        dataStorePreferences: DataStorePreferences,
        notificationManager: NotificationManager,
    ): FcmRepository {
        return FcmRepository(
            fcmConnectionApi, fcmManager, firebaseManager, dataStorePreferences, notificationManager
        )
    }

    /**
     * Like TokenManager, this is built with no arguments and kept as one instance.
     * AnnouncementRepository, FcmRepository, AuthRepository2, LogoutHandler and ClinicRepository
     * are all handed it.
     */
    @Provides
    @Singleton
    fun provideFirebaseManager(): FirebaseManager {
        return FirebaseManager()
    }

    /**
     * The get API precedes the upload API, matching the order in the constructor call below.
     */
    @Provides
    @Singleton
    fun provideHealthInsuranceCardRepository(
        healthInsuranceCardGetApi: HealthInsuranceCardApi,
        healthInsuranceCardPutApi: HealthInsuranceCardUploadApi,
    ): HealthInsuranceCardRepository {
        return HealthInsuranceCardRepository(healthInsuranceCardGetApi, healthInsuranceCardPutApi)
    }

    /**
     * Pairs the review API with DataStorePreferences rather than the Preferences type used by the
     * account and auth providers.
     */
    @Provides
    @Singleton
    fun provideInAppReviewRepository(
        inAppReviewApi: InAppReviewApi,
        dataStorePreferences: DataStorePreferences,
    ): InAppReviewRepository {
        return InAppReviewRepository(
            inAppReviewApi, dataStorePreferences
        )
    }

    // Auth
    @Provides
    @Singleton
    fun provideAuthRepository(
        authPasswordApi: app.patient.api.PasswordLoginApi,
        authOneTimePassCodeApi: app.patient.api.OneTimePassCodeVerifyApi,
        authResendOneTimePassCodeApi: OneTimePassCodeResendApi,
        topApi: TopApi,
        clinicDatabase: app.cache.repository.ClinicDatabase,
        preferences: Preferences,
        firebaseManager: FirebaseManager,
    ): AuthRepository2 {
        // Returns AuthRepository2, a type separate from the AuthRepository bound by
        // provideAccessTokenRepository. The password-login and one-time-passcode APIs are
        // referenced by fully qualified name.
        return AuthRepository2(
            authPasswordApi,
            authOneTimePassCodeApi,
            authResendOneTimePassCodeApi,
            topApi,
            clinicDatabase,
            preferences,
            firebaseManager,
        )
    }

    /// Account
    @Provides
    @Singleton
    fun provideSyncRepository(
        entireDatabase: app.cache.repository.EntireDatabase,
        preferences: Preferences,
        dataStorePreferences: app.flow.DataStorePreferences,
        firebaseManager: app.firebase.FirebaseManager,
        fcmManager: app.messaging.TokenManager,
    ): LogoutHandler {
        // Despite the name provideSyncRepository, the result is LogoutHandler. It is the only
        // provider here that takes EntireDatabase, and it receives both preference stores plus the
        // shared FirebaseManager and TokenManager.
        return LogoutHandler(
            entireDatabase, preferences, dataStorePreferences, firebaseManager, fcmManager
        )
    }

    //Chat
    @Provides
    fun provideChatRepository(
        chatGetApi: ChatApi,
        messageGetApi: MessageListApi,
        messagePostApi: MessagePostApi,
        messageFileUrlsApi: MessageFileUrlsApi,
        messageDeleteApi: MessageDeleteApi,
        videoChatApi: VideoChat2,
        kakariConnectionTokenApi: app.patient.api.KakariConnectionTokenApi,
        clinicDatabase: ClinicDatabase,
        chatDatabase: ChatDatabase,
        messageDatabase: MessageDatabase,
        dataStorePreferences: DataStorePreferences,
    ): ChatRepository {
        // This provider has no @Singleton, so every injection site gets its own new
        // ChatRepository, and any state it holds is per instance. VideoChat2 is the same API type
        // also passed to ReservationViewModel.
        return ChatRepository(
            chatGetApi,
            messageGetApi,
            messagePostApi,
            messageFileUrlsApi,
            messageDeleteApi,
            videoChatApi,
            kakariConnectionTokenApi,
            clinicDatabase,
            chatDatabase,
            messageDatabase,
            dataStorePreferences,
        )
    }

    //Local
    @Provides
    @Singleton
    fun provideLocalPreferencesRepository(
        dataStorePreferences: DataStorePreferences
    ): PreferenceWriter {
        // PreferenceWriter wraps DataStorePreferences alone.
        return PreferenceWriter(
            dataStorePreferences,
        )
    }

    // Payments
    @Provides
    @Singleton
    fun providePaymentRepository(
        paymentApi: FetchPayment,
        paymentsApi: FetchPayments,
        userPaymentReceiptFilesApi: PaymentReceiptFilesApi,
    ): PaymentRepository {
        // PaymentReceiptFilesApi goes to this repository and also to PaymentReceiptRepository
        // below, so both reach receipt files through the same API type.
        return PaymentRepository(
            paymentApi,
            paymentsApi,
            userPaymentReceiptFilesApi,
        )
    }

    @Provides
    @Singleton
    fun provideUserPaymentReceiptFilesRepository(
        userPaymentReceiptFilesApi: PaymentReceiptFilesApi
    ): PaymentReceiptRepository {
        return PaymentReceiptRepository(
            userPaymentReceiptFilesApi
        )
    }

    // Pharmacies
    @Provides
    fun providePharmacyRepository(
        connectedPharmaciesApi: ConnectedPharmaciesApi,
        searchPharmaciesApi: PharmacySearchApi,
        pharmacyReferralRequestApi: ReferralRequestService,
        acceptPharmacyApi: AcceptPharmacyService,
        dataStorePreferences: DataStorePreferences,
    ): PharmacyRepository {
        // Unscoped like ChatRepository, so a new PharmacyRepository is built for each injection.
        // AcceptPharmacyService is also passed to PrescriptionRepository.
        return PharmacyRepository(
            connectedPharmaciesApi,
            searchPharmaciesApi,
            pharmacyReferralRequestApi,
            acceptPharmacyApi,
            dataStorePreferences,
        )
    }

    // PrescriptionHistories
    @Provides
    @Singleton
    fun providePrescriptionHistoryRepository(
        prescriptionHistoriesApi: PrescriptionHistoryListService,
        prescriptionHistoryDetailApi: PrescriptionHistoryDetailService,
        patientDatabase: PatientDatabase,
    ): PrescriptionHistoryRepository {
        // The list service comes before the detail service, followed by PatientDatabase.
        return PrescriptionHistoryRepository(
            prescriptionHistoriesApi,
            prescriptionHistoryDetailApi,
            patientDatabase,
        )
    }

    // PrescriptionPharmacy
    @Provides
    @Singleton
    fun providePrescriptionPharmacyRepository(
        prescriptionPharmaciesGetApi: CandidatePharmacyService,
        prescriptionPharmaciesPutApi: PrescriptionPharmacyUpdateService,
        prescriptionPharmaciesPostApi: PrescriptionPharmacyCreateService,
        messageDatabase: MessageDatabase,
    ): PrescriptionPharmacyRepository {
        // The Get, Put and Post suffixes on the parameter names pair with
        // CandidatePharmacyService, PrescriptionPharmacyUpdateService and
        // PrescriptionPharmacyCreateService respectively. They are passed in that order, followed
        // by MessageDatabase.
        return PrescriptionPharmacyRepository(
            prescriptionPharmaciesGetApi,
            prescriptionPharmaciesPutApi,
            prescriptionPharmaciesPostApi,
            messageDatabase,
        )
    }

    // Prescriptions
    @Provides
    @Singleton
    fun providePrescriptionRepository(
        acceptPharmacyApi: AcceptPharmacyService,
        prescriptionsApi: PrescriptionCreateService,
        patientDatabase: PatientDatabase,
        dataStorePreferences: DataStorePreferences,
    ): PrescriptionRepository {
        // AcceptPharmacyService comes ahead of PrescriptionCreateService, and the constructor must
        // take them in that order.
        return PrescriptionRepository(
            acceptPharmacyApi,
            prescriptionsApi,
            patientDatabase,
            dataStorePreferences,
        )
    }

    // PromotionAnnouncement
    @Provides
    @Singleton
    fun provideSettingsRepository(
        dataStorePreferences: DataStorePreferences,
    ): PreferencesRepository {
        // The method is provideSettingsRepository, but the type it builds is
        // PreferencesRepository, from DataStorePreferences only.
        return PreferencesRepository(
            dataStorePreferences
        )
    }

    // Promotions
    @Provides
    @Singleton
    fun providePromotionRepository(
        promotionPagesApi: PromotionPagesApi,
        accessApi: ClinicAccessApi,
        consultationDaysApi: ConsultationDays,
        promoteAnnouncementsApi: AnnouncementService,
        promoteAnnouncementsReadApi: AnnouncementReadApi,
    ): PromotionRepository {
        // AnnouncementReadApi is the same API type passed to AnnouncementRepository.
        return PromotionRepository(
            promotionPagesApi,
            accessApi,
            consultationDaysApi,
            promoteAnnouncementsApi,
            promoteAnnouncementsReadApi,
        )
    }

    // PromotionsAlarm
    @Provides
    @Singleton
    fun providePromotionAlarmRepository(
        promotionAlarmDatabase: PromotionAlarmDatabase
    ): PromotionAlarmRepository {
        // PromotionAlarmDatabase is this repository's sole input.
        return PromotionAlarmRepository(promotionAlarmDatabase)
    }


    // User
    @Provides
    @Singleton
    fun provideUserRepository(
        clinicApi: ClinicApi,
        usersApi: UsersApi,
        usersConfirmApi: UserConfirm,
        backupsApi: BackupsApi,
        favoriteClinicPostApi: FavoriteClinic2,
        passwordResetApi: app.patient.api.PasswordResetApi,
        favoriteClinicDatabase: app.cache.repository.ClinicDatabase,
        preferences: Preferences,
        firebaseManager: app.firebase.FirebaseManager,
        fcmManager: app.messaging.TokenManager,
        fcmConnectionApi: FcmConnection,
        dataStorePreferences: app.flow.DataStorePreferences,
    ): ClinicRepository {
        // Named provideUserRepository but returns ClinicRepository. Its twelve inputs include
        // APIs, ClinicDatabase, both preference stores and the shared FirebaseManager and
        // TokenManager. FcmConnection is also passed to FcmRepository.
        return ClinicRepository(
            clinicApi,
            usersApi,
            usersConfirmApi,
            backupsApi,
            favoriteClinicPostApi,
            passwordResetApi,
            favoriteClinicDatabase,
            preferences,
            firebaseManager,
            fcmManager,
            fcmConnectionApi,
            dataStorePreferences,
        )
    }

    // Reservations
    @Provides
    @Singleton
    fun provideReservationHistoryRepository(
        reservationHistoryApi: ReservationHistoryApi,
        reservationDetailApi: ReservationDetailApi,
        reservationCancelApi: ReservationCancelApi,
        videoChatApi: VideoChat2,
        patientDatabase: PatientDatabase,
        reservationDetailDatabase: ReservationDetailDatabase,

        ): ReservationViewModel {
        // Named provideReservationHistoryRepository, yet it builds ReservationViewModel, scoped as
        // one application-wide instance.
        return ReservationViewModel(
            reservationHistoryApi,
            reservationDetailApi,
            reservationCancelApi,
            videoChatApi,
            patientDatabase,
            reservationDetailDatabase
        )
    }

    // Booking
    @Provides
    @Singleton
    fun provideReservationRepository(
        consultationRoomsApi: ConsultationRooms2,
        consultationCategoriesApi: ConsultationCategoriesApi,
        doctorsApi: Doctors2,
        reservationBandCapacitiesApi: ReservationBandCapacitiesApi,
        reservationDailyCapacitiesApi: ReservationDailyCapacitiesApi,
        reservationApi: ReservationApi,
        patientDatabase: PatientDatabase,
    ): BookingViewModel {
        // provideReservationRepository builds BookingViewModel, also held once in the singleton
        // component. PatientDatabase is its only input that is not an API.
        return BookingViewModel(
            consultationRoomsApi,
            consultationCategoriesApi,
            doctorsApi,
            reservationBandCapacitiesApi,
            reservationDailyCapacitiesApi,
            reservationApi,
            patientDatabase
        )
    }


    @Provides
    @Singleton
    fun provideServiceRepository(
        serviceGetApi: ServiceApi,
        preferences: Preferences,
        dataStorePreferences: DataStorePreferences,
        favoriteClinicDatabase: ClinicDatabase,
    ): AppRepository {
        // provideServiceRepository returns AppRepository, built from ServiceApi, both preference
        // stores and ClinicDatabase.
        return AppRepository(
            serviceGetApi,
            preferences,
            dataStorePreferences,
            favoriteClinicDatabase,
        )
    }

    @Provides
    @Singleton
    fun provideNewArrivalsRepository(
        newArrivalsApi: FetchNewArrivals,
    ): NewArrivalsRepository {
        // NewArrivalsRepository depends on FetchNewArrivals alone.
        return NewArrivalsRepository(
            newArrivalsApi,
        )
    }

    // The provider names the resolvers in this package call; each delegates to the method above
    // that builds the same type.
    fun provideTopRepository(topApi: TopApi, reservationEnabledSettingApi: ReservationEnabledSettingApi, clinicDatabase: ClinicDatabase, patientDatabase: PatientDatabase, dataStorePreferences: DataStorePreferences, preferences: Preferences) =
        provideClinicRepository(topApi, reservationEnabledSettingApi, clinicDatabase, patientDatabase, dataStorePreferences, preferences)

    fun provideTokenManager() = provideFcmManager()

    /**
     * Forwards its six arguments in unchanged order and returns ReservationViewModel.
     */
    fun provideReservationViewModel(reservationHistoryApi: ReservationHistoryApi, reservationDetailApi: ReservationDetailApi, reservationCancelApi: ReservationCancelApi, videoChatApi: VideoChat2, patientDatabase: PatientDatabase, reservationDetailDatabase: ReservationDetailDatabase) =
        provideReservationHistoryRepository(reservationHistoryApi, reservationDetailApi, reservationCancelApi, videoChatApi, patientDatabase, reservationDetailDatabase)

    /**
     * Passing a Preferences value selects the first providePreferencesRepository overload, so the
     * result is ReservationSettingRepository.
     */
    fun provideReservationSettingRepository(preferences: Preferences) = providePreferencesRepository(preferences)

    /**
     * Overloads providePreferencesRepository. A DataStorePreferences argument selects this
     * version, which returns PreferencesRepository via provideSettingsRepository.
     */
    fun providePreferencesRepository(dataStorePreferences: DataStorePreferences) = provideSettingsRepository(dataStorePreferences)

    /**
     * Returns a newly built FirebaseManager through provideFirebaseManager.
     */
    fun provideLoggingFacility() = provideFirebaseManager()

    /**
     * Returns FcmRepository. Whatever TokenManager and FirebaseManager the caller passes are used
     * as given, not the instances Hilt holds.
     */
    fun provideFcmRepository(fcmConnectionApi: FcmConnection, fcmManager: TokenManager, firebaseManager: FirebaseManager, dataStorePreferences: DataStorePreferences, notificationManager: NotificationManager) =
        provideNotificationRepository(fcmConnectionApi, fcmManager, firebaseManager, dataStorePreferences, notificationManager)

    /**
     * Returns BookingViewModel by forwarding all seven arguments to provideReservationRepository.
     */
    fun provideBookingViewModel(consultationRoomsApi: ConsultationRooms2, consultationCategoriesApi: ConsultationCategoriesApi, doctorsApi: Doctors2, reservationBandCapacitiesApi: ReservationBandCapacitiesApi, reservationDailyCapacitiesApi: ReservationDailyCapacitiesApi, reservationApi: ReservationApi, patientDatabase: PatientDatabase) =
        provideReservationRepository(consultationRoomsApi, consultationCategoriesApi, doctorsApi, reservationBandCapacitiesApi, reservationDailyCapacitiesApi, reservationApi, patientDatabase)

    /**
     * Returns AnnouncementRepository. The plural-named provideAnnouncementsRepository does the
     * building.
     */
    fun provideAnnouncementRepository(clinicsAnnouncementsApi: ClinicAnnouncementsApi, pharmacyMessagesApi: FetchPharmacyMessages, adminAnnouncementsApi: AdminAnnouncementsApi, pharmacyMessageDetailApi: FetchPharmacyMessageDetail, promoteAnnouncementsReadApi: AnnouncementReadApi, pharmacyMessageReadApi: MarkPharmacyMessageRead, firebaseManager: FirebaseManager) =
        provideAnnouncementsRepository(clinicsAnnouncementsApi, pharmacyMessagesApi, adminAnnouncementsApi, pharmacyMessageDetailApi, promoteAnnouncementsReadApi, pharmacyMessageReadApi, firebaseManager)

    /**
     * Returns AppRepository via provideServiceRepository.
     */
    fun provideAppRepository(serviceGetApi: ServiceApi, preferences: Preferences, dataStorePreferences: DataStorePreferences, favoriteClinicDatabase: ClinicDatabase) =
        provideServiceRepository(serviceGetApi, preferences, dataStorePreferences, favoriteClinicDatabase)

    /**
     * Returns LogoutHandler via provideSyncRepository.
     */
    fun provideLogoutHandler(entireDatabase: app.cache.repository.EntireDatabase, preferences: Preferences, dataStorePreferences: DataStorePreferences, firebaseManager: FirebaseManager, fcmManager: TokenManager) =
        provideSyncRepository(entireDatabase, preferences, dataStorePreferences, firebaseManager, fcmManager)

    /**
     * A second provideClinicRepository. Called with these twelve parameters, Kotlin resolves to
     * this overload, which returns ClinicRepository through provideUserRepository, whereas the
     * six-parameter version returns TopRepository.
     */
    fun provideClinicRepository(clinicApi: ClinicApi, usersApi: UsersApi, usersConfirmApi: UserConfirm, backupsApi: BackupsApi, favoriteClinicPostApi: FavoriteClinic2, passwordResetApi: app.patient.api.PasswordResetApi, favoriteClinicDatabase: ClinicDatabase, preferences: Preferences, firebaseManager: FirebaseManager, fcmManager: TokenManager, fcmConnectionApi: FcmConnection, dataStorePreferences: DataStorePreferences) =
        provideUserRepository(clinicApi, usersApi, usersConfirmApi, backupsApi, favoriteClinicPostApi, passwordResetApi, favoriteClinicDatabase, preferences, firebaseManager, fcmManager, fcmConnectionApi, dataStorePreferences)
}
