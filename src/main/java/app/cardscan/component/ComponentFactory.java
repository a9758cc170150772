/*
 * Creates the patient API and service objects, with one create method per type; each calls that
 * type's no-argument constructor and returns the result directly. The class holds no fields, so
 * its methods share no state, may be called in any order and cache nothing: two calls to the same
 * method give two distinct objects. The static resolve method of each Accessor class in this
 * package takes a ComponentFactory, calls the matching create method, passes the object through
 * ProvisionChecks.requireProvided and casts it back to its type. Because these are instance
 * methods, callers need a ComponentFactory object even though it carries no data. Any exception
 * thrown by a constructor propagates unchanged out of its create method.
 */
package app.cardscan.component;

import app.patient.api.AccountApi;
import app.patient.api.AccountDeleteApi;
import app.patient.api.AccountEmailApi;
import app.patient.api.AccountsApi;
import app.patient.api.AcceptPharmacyService;
import app.patient.api.AdminAnnouncementsApi;
import app.patient.api.AnnouncementReadApi;
import app.patient.api.AnnouncementService;
import app.patient.api.AppointmentDateApi;
import app.patient.api.AppointmentTimeApi;
import app.patient.api.BackupResendApi;
import app.patient.api.BackupsApi;
import app.patient.api.CandidatePharmacyService;
import app.patient.api.ChangePassword;
import app.patient.api.ChatApi;
import app.patient.api.ClinicAccessApi;
import app.patient.api.ClinicAnnouncementsApi;
import app.patient.api.ClinicApi;
import app.patient.api.ConnectedPharmaciesApi;
import app.patient.api.ConnectionTokenApi;
import app.patient.api.ConsultationCategoriesApi;
import app.patient.api.ConsultationDays;
import app.patient.api.ConsultationRooms2;
import app.patient.api.CreatePatient;
import app.patient.api.CreditCard2;
import app.patient.api.CreditCardDelete;
import app.patient.api.CreditCardFailure;
import app.patient.api.DeletePatient;
import app.patient.api.Doctors2;
import app.patient.api.FavoriteClinic2;
import app.patient.api.FavoriteClinicApi;
import app.patient.api.FcmConnection;
import app.patient.api.FetchNewArrivals;
import app.patient.api.FetchPayment;
import app.patient.api.FetchPayments;
import app.patient.api.FetchPharmacyMessageDetail;
import app.patient.api.FetchPharmacyMessages;
import app.patient.api.HealthInsuranceCardApi;
import app.patient.api.HealthInsuranceCardUploadApi;
import app.patient.api.InAppReviewApi;
import app.patient.api.MarkPharmacyMessageRead;
import app.patient.api.MessageDeleteApi;
import app.patient.api.MessageFileUrlsApi;
import app.patient.api.MessageListApi;
import app.patient.api.MessagePostApi;
import app.patient.api.OneTimePassCodeResendApi;
import app.patient.api.OneTimePassCodeVerifyApi;
import app.patient.api.PasswordLoginApi;
import app.patient.api.PaymentReceiptFilesApi;
import app.patient.api.PharmacySearchApi;
import app.patient.api.PrescriptionCreateService;
import app.patient.api.PrescriptionHistoryDetailService;
import app.patient.api.PrescriptionHistoryListService;
import app.patient.api.PrescriptionPharmacyCreateService;
import app.patient.api.PrescriptionPharmacyUpdateService;
import app.patient.api.PromotionPagesApi;
import app.patient.api.ReferralRequestService;
import app.patient.api.ReservationCancelApi;
import app.patient.api.ReservationCreateApi;
import app.patient.api.ReservationDetailApi;
import app.patient.api.ReservationEnabledSettingApi;
import app.patient.api.ReservationHistoryApi;
import app.patient.api.ResetPassword;
import app.patient.api.ServiceApi;
import app.patient.api.SessionDeleteApi;
import app.patient.api.StripeSetupIntentApi;
import app.patient.api.TokenRefreshApi;
import app.patient.api.TopApi;
import app.patient.api.UpdatePatient;
import app.patient.api.UserConfirm;
import app.patient.api.VideoChat2;
import app.patient.api.WebViewToken2;

public final class ComponentFactory {
    /**
     * Called by HealthInsuranceCardApiAccessor.resolve.
     */
    public final HealthInsuranceCardApi createHealthInsuranceCardApi() {
        return new HealthInsuranceCardApi();
    }

    /**
     * Called by HealthInsuranceCardUploadApiAccessor.resolve.
     */
    public final HealthInsuranceCardUploadApi createHealthInsuranceCardUploadApi() {
        return new HealthInsuranceCardUploadApi();
    }

    /**
     * Called by InAppReviewApiAccessor.resolve.
     */
    public final InAppReviewApi createInAppReviewApi() {
        return new InAppReviewApi();
    }

    /**
     * Called by ConnectionTokenApiAccessor.resolve.
     */
    public final ConnectionTokenApi createConnectionTokenApi() {
        return new ConnectionTokenApi();
    }

    /**
     * Called by MessageDeleteApiAccessor.resolve.
     */
    public final MessageDeleteApi createMessageDeleteApi() {
        return new MessageDeleteApi();
    }

    /**
     * Called by MessageFileUrlsApiAccessor.resolve.
     */
    public final MessageFileUrlsApi createMessageFileUrlsApi() {
        return new MessageFileUrlsApi();
    }

    /**
     * Called by MessageListApiAccessor.resolve.
     */
    public final MessageListApi createMessageListApi() {
        return new MessageListApi();
    }

    /**
     * Called by MessagePostApiAccessor.resolve.
     */
    public final MessagePostApi createMessagePostApi() {
        return new MessagePostApi();
    }

    /**
     * Called by FetchNewArrivalsAccessor.resolve.
     */
    public final FetchNewArrivals createFetchNewArrivals() {
        return new FetchNewArrivals();
    }

    /**
     * Called by ChangePasswordAccessor.resolve.
     */
    public final ChangePassword createChangePassword() {
        return new ChangePassword();
    }

    /**
     * Called by ResetPasswordAccessor.resolve.
     */
    public final ResetPassword createResetPassword() {
        return new ResetPassword();
    }

    /**
     * Called by CreatePatientAccessor.resolve.
     */
    public final CreatePatient createCreatePatient() {
        return new CreatePatient();
    }

    /**
     * Called by DeletePatientAccessor.resolve.
     */
    public final DeletePatient createDeletePatient() {
        return new DeletePatient();
    }

    /**
     * Called by UpdatePatientAccessor.resolve.
     */
    public final UpdatePatient createUpdatePatient() {
        return new UpdatePatient();
    }

    /**
     * Called by FetchPaymentAccessor.resolve; FetchPayments below has its own method.
     */
    public final FetchPayment createFetchPayment() {
        return new FetchPayment();
    }

    /**
     * Called by FetchPaymentsAccessor.resolve.
     */
    public final FetchPayments createFetchPayments() {
        return new FetchPayments();
    }

    /**
     * Called by FetchPharmacyMessageDetailAccessor.resolve.
     */
    public final FetchPharmacyMessageDetail createFetchPharmacyMessageDetail() {
        return new FetchPharmacyMessageDetail();
    }

    /**
     * Called by MarkPharmacyMessageReadAccessor.resolve.
     */
    public final MarkPharmacyMessageRead createMarkPharmacyMessageRead() {
        return new MarkPharmacyMessageRead();
    }

    /**
     * Called by FetchPharmacyMessagesAccessor.resolve.
     */
    public final FetchPharmacyMessages createFetchPharmacyMessages() {
        return new FetchPharmacyMessages();
    }

    /**
     * Called by ReferralRequestServiceAccessor.resolve.
     */
    public final ReferralRequestService createReferralRequestService() {
        return new ReferralRequestService();
    }

    /**
     * Called by PrescriptionHistoryListServiceAccessor.resolve.
     */
    public final PrescriptionHistoryListService createPrescriptionHistoryListService() {
        return new PrescriptionHistoryListService();
    }

    /**
     * Called by PrescriptionHistoryDetailServiceAccessor.resolve.
     */
    public final PrescriptionHistoryDetailService createPrescriptionHistoryDetailService() {
        return new PrescriptionHistoryDetailService();
    }

    /**
     * Called by CandidatePharmacyServiceAccessor.resolve.
     */
    public final CandidatePharmacyService createCandidatePharmacyService() {
        return new CandidatePharmacyService();
    }

    /**
     * Called by PrescriptionPharmacyCreateServiceAccessor.resolve.
     */
    public final PrescriptionPharmacyCreateService createPrescriptionPharmacyCreateService() {
        return new PrescriptionPharmacyCreateService();
    }

    /**
     * Called by PrescriptionPharmacyUpdateServiceAccessor.resolve.
     */
    public final PrescriptionPharmacyUpdateService createPrescriptionPharmacyUpdateService() {
        return new PrescriptionPharmacyUpdateService();
    }

    /**
     * Called by PrescriptionCreateServiceAccessor.resolve.
     */
    public final PrescriptionCreateService createPrescriptionCreateService() {
        return new PrescriptionCreateService();
    }

    /**
     * Called by AcceptPharmacyServiceAccessor.resolve.
     */
    public final AcceptPharmacyService createAcceptPharmacyService() {
        return new AcceptPharmacyService();
    }

    /**
     * Called by AnnouncementServiceAccessor.resolve.
     */
    public final AnnouncementService createAnnouncementService() {
        return new AnnouncementService();
    }

    /**
     * Called by ClinicAccessApiAccessor.resolve.
     */
    public final ClinicAccessApi createClinicAccessApi() {
        return new ClinicAccessApi();
    }

    /**
     * Called by AnnouncementReadApiAccessor.resolve.
     */
    public final AnnouncementReadApi createAnnouncementReadApi() {
        return new AnnouncementReadApi();
    }

    /**
     * Called by TokenRefreshApiAccessor.resolve.
     */
    public final TokenRefreshApi createTokenRefreshApi() {
        return new TokenRefreshApi();
    }

    /**
     * Called by PromotionPagesApiAccessor.resolve.
     */
    public final PromotionPagesApi createPromotionPagesApi() {
        return new PromotionPagesApi();
    }

    /**
     * Called by AccountApiAccessor.resolve; AccountsApi further down is a separate type.
     */
    public final AccountApi createAccountApi() {
        return new AccountApi();
    }

    /**
     * Called by BackupResendApiAccessor.resolve.
     */
    public final BackupResendApi createBackupResendApi() {
        return new BackupResendApi();
    }

    /**
     * Called by AccountDeleteApiAccessor.resolve.
     */
    public final AccountDeleteApi createAccountDeleteApi() {
        return new AccountDeleteApi();
    }

    /**
     * Called by ReservationCreateApiAccessor.resolve.
     */
    public final ReservationCreateApi createReservationCreateApi() {
        return new ReservationCreateApi();
    }

    /**
     * Called by AccountEmailApiAccessor.resolve.
     */
    public final AccountEmailApi createAccountEmailApi() {
        return new AccountEmailApi();
    }

    /**
     * Called by AppointmentTimeApiAccessor.resolve.
     */
    public final AppointmentTimeApi createAppointmentTimeApi() {
        return new AppointmentTimeApi();
    }

    /**
     * Called by SessionDeleteApiAccessor.resolve.
     */
    public final SessionDeleteApi createSessionDeleteApi() {
        return new SessionDeleteApi();
    }

    /**
     * Called by ReservationCancelApiAccessor.resolve.
     */
    public final ReservationCancelApi createReservationCancelApi() {
        return new ReservationCancelApi();
    }

    /**
     * Called by AdminAnnouncementsApiAccessor.resolve.
     */
    public final AdminAnnouncementsApi createAdminAnnouncementsApi() {
        return new AdminAnnouncementsApi();
    }

    /**
     * Called by AppointmentDateApiAccessor.resolve.
     */
    public final AppointmentDateApi createAppointmentDateApi() {
        return new AppointmentDateApi();
    }

    /**
     * Called by OneTimePassCodeVerifyApiAccessor.resolve.
     */
    public final OneTimePassCodeVerifyApi createOneTimePassCodeVerifyApi() {
        return new OneTimePassCodeVerifyApi();
    }

    /**
     * Called by ReservationDetailApiAccessor.resolve.
     */
    public final ReservationDetailApi createReservationDetailApi() {
        return new ReservationDetailApi();
    }

    /**
     * Called by PasswordLoginApiAccessor.resolve.
     */
    public final PasswordLoginApi createPasswordLoginApi() {
        return new PasswordLoginApi();
    }

    /**
     * Called by ReservationEnabledSettingApiAccessor.resolve.
     */
    public final ReservationEnabledSettingApi createReservationEnabledSettingApi() {
        return new ReservationEnabledSettingApi();
    }

    /**
     * Called by OneTimePassCodeResendApiAccessor.resolve.
     */
    public final OneTimePassCodeResendApi createOneTimePassCodeResendApi() {
        return new OneTimePassCodeResendApi();
    }

    /**
     * Called by ReservationHistoryApiAccessor.resolve.
     */
    public final ReservationHistoryApi createReservationHistoryApi() {
        return new ReservationHistoryApi();
    }

    /**
     * Called by BackupsApiAccessor.resolve.
     */
    public final BackupsApi createBackupsApi() {
        return new BackupsApi();
    }

    /**
     * Called by PharmacySearchApiAccessor.resolve.
     */
    public final PharmacySearchApi createPharmacySearchApi() {
        return new PharmacySearchApi();
    }

    /**
     * Called by ChatApiAccessor.resolve.
     */
    public final ChatApi createChatApi() {
        return new ChatApi();
    }

    /**
     * Called by ServiceApiAccessor.resolve.
     */
    public final ServiceApi createServiceApi() {
        return new ServiceApi();
    }

    /**
     * Called by ClinicApiAccessor.resolve.
     */
    public final ClinicApi createClinicApi() {
        return new ClinicApi();
    }

    /**
     * Called by StripeSetupIntentApiAccessor.resolve.
     */
    public final StripeSetupIntentApi createStripeSetupIntentApi() {
        return new StripeSetupIntentApi();
    }

    /**
     * Called by FavoriteClinicApiAccessor.resolve.
     */
    public final FavoriteClinicApi createFavoriteClinicApi() {
        return new FavoriteClinicApi();
    }

    /**
     * Called by TopApiAccessor.resolve.
     */
    public final TopApi createTopApi() {
        return new TopApi();
    }

    /**
     * Called by ClinicAnnouncementsApiAccessor.resolve.
     */
    public final ClinicAnnouncementsApi createClinicAnnouncementsApi() {
        return new ClinicAnnouncementsApi();
    }

    /**
     * Called by PaymentReceiptFilesApiAccessor.resolve.
     */
    public final PaymentReceiptFilesApi createPaymentReceiptFilesApi() {
        return new PaymentReceiptFilesApi();
    }

    /**
     * Called by ConnectedPharmaciesApiAccessor.resolve.
     */
    public final ConnectedPharmaciesApi createConnectedPharmaciesApi() {
        return new ConnectedPharmaciesApi();
    }

    /**
     * Called by AccountsApiAccessor.resolve.
     */
    public final AccountsApi createAccountsApi() {
        return new AccountsApi();
    }

    /**
     * Called by ConsultationCategoriesApiAccessor.resolve.
     */
    public final ConsultationCategoriesApi createConsultationCategoriesApi() {
        return new ConsultationCategoriesApi();
    }

    /**
     * Called by UserConfirmAccessor.resolve.
     */
    public final UserConfirm createUserConfirm() {
        return new UserConfirm();
    }

    /**
     * Called by ConsultationDaysAccessor.resolve.
     */
    public final ConsultationDays createConsultationDays() {
        return new ConsultationDays();
    }

    public final VideoChat2 createVideoChat2() {
        return new VideoChat2();
    }

    public final ConsultationRooms2 createConsultationRooms2() {
        return new ConsultationRooms2();
    }

    public final WebViewToken2 createWebViewToken2() {
        return new WebViewToken2();
    }

    public final CreditCard2 createCreditCard2() {
        return new CreditCard2();
    }

    public final CreditCardDelete createCreditCardDelete() {
        return new CreditCardDelete();
    }

    public final CreditCardFailure createCreditCardFailure() {
        return new CreditCardFailure();
    }

    public final Doctors2 createDoctors2() {
        return new Doctors2();
    }

    public final FavoriteClinic2 createFavoriteClinic2() {
        return new FavoriteClinic2();
    }

    /**
     * Called by FcmConnectionAccessor.resolve.
     */
    public final FcmConnection createFcmConnection() {
        return new FcmConnection();
    }
}
