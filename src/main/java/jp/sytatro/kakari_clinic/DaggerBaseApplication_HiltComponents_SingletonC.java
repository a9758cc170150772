/*
 * Wires the app's object graph by hand. Builder makes one SingletonCImpl around the application
 * context. Each lower component is created from its parent's builder and keeps references to its
 * ancestors instead of copying their bindings. Every binding is a SwitchingProvider whose int id
 * selects a case in its get(), and singleton bindings are wrapped in DoubleCheck so that the first
 * get() builds the object and later calls reuse it. Nothing is built at construction: initialize()
 * only stores providers, and objects appear on first get(), pulling their dependencies through the
 * same providers as arguments are evaluated. A view model request goes from the activity's factory
 * into a new ViewModelCImpl, whose provider map leads to an id in
 * ViewModelCImpl.SwitchingProvider. That case calls the constructor with the component's
 * SavedStateHandle and singleton repositories.
 */
package jp.sytatro.kakari_clinic;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.di.CacheDaoModule;
import app.cache.di.CacheDatabaseModule;
import app.cache.repository.CacheRepository;
import app.cardscan.component.AcceptPharmacyServiceAccessor;
import app.cardscan.component.AccountApiAccessor;
import app.cardscan.component.AccountDeleteApiAccessor;
import app.cardscan.component.AccountEmailApiAccessor;
import app.cardscan.component.AccountsApiAccessor;
import app.cardscan.component.AdminAnnouncementsApiAccessor;
import app.cardscan.component.AnnouncementReadApiAccessor;
import app.cardscan.component.AnnouncementServiceAccessor;
import app.cardscan.component.AppointmentDateApiAccessor;
import app.cardscan.component.AppointmentTimeApiAccessor;
import app.cardscan.component.BackupResendApiAccessor;
import app.cardscan.component.BackupsApiAccessor;
import app.cardscan.component.CandidatePharmacyServiceAccessor;
import app.cardscan.component.ChangePasswordAccessor;
import app.cardscan.component.ChatApiAccessor;
import app.cardscan.component.ClinicAccessApiAccessor;
import app.cardscan.component.ClinicAnnouncementsApiAccessor;
import app.cardscan.component.ClinicApiAccessor;
import app.cardscan.component.ComponentFactory;
import app.cardscan.component.ConnectedPharmaciesApiAccessor;
import app.cardscan.component.ConnectionTokenApiAccessor;
import app.cardscan.component.ConsultationCategoriesApiAccessor;
import app.cardscan.component.ConsultationDaysAccessor;
import app.cardscan.component.CreatePatientAccessor;
import app.cardscan.component.DeletePatientAccessor;
import app.cardscan.component.FavoriteClinicApiAccessor;
import app.cardscan.component.FcmConnectionAccessor;
import app.cardscan.component.FetchNewArrivalsAccessor;
import app.cardscan.component.FetchPaymentAccessor;
import app.cardscan.component.FetchPaymentsAccessor;
import app.cardscan.component.FetchPharmacyMessageDetailAccessor;
import app.cardscan.component.FetchPharmacyMessagesAccessor;
import app.cardscan.component.HealthInsuranceCardApiAccessor;
import app.cardscan.component.HealthInsuranceCardUploadApiAccessor;
import app.cardscan.component.InAppReviewApiAccessor;
import app.cardscan.component.MarkPharmacyMessageReadAccessor;
import app.cardscan.component.MessageDeleteApiAccessor;
import app.cardscan.component.MessageFileUrlsApiAccessor;
import app.cardscan.component.MessageListApiAccessor;
import app.cardscan.component.MessagePostApiAccessor;
import app.cardscan.component.OneTimePassCodeResendApiAccessor;
import app.cardscan.component.OneTimePassCodeVerifyApiAccessor;
import app.cardscan.component.PasswordLoginApiAccessor;
import app.cardscan.component.PaymentReceiptFilesApiAccessor;
import app.cardscan.component.PharmacySearchApiAccessor;
import app.cardscan.component.PrescriptionCreateServiceAccessor;
import app.cardscan.component.PrescriptionHistoryDetailServiceAccessor;
import app.cardscan.component.PrescriptionHistoryListServiceAccessor;
import app.cardscan.component.PrescriptionPharmacyCreateServiceAccessor;
import app.cardscan.component.PrescriptionPharmacyUpdateServiceAccessor;
import app.cardscan.component.PromotionPagesApiAccessor;
import app.cardscan.component.ReferralRequestServiceAccessor;
import app.cardscan.component.ReservationCancelApiAccessor;
import app.cardscan.component.ReservationCreateApiAccessor;
import app.cardscan.component.ReservationDetailApiAccessor;
import app.cardscan.component.ReservationEnabledSettingApiAccessor;
import app.cardscan.component.ReservationHistoryApiAccessor;
import app.cardscan.component.ResetPasswordAccessor;
import app.cardscan.component.ServiceApiAccessor;
import app.cardscan.component.SessionDeleteApiAccessor;
import app.cardscan.component.StripeSetupIntentApiAccessor;
import app.cardscan.component.TokenRefreshApiAccessor;
import app.cardscan.component.TopApiAccessor;
import app.cardscan.component.UpdatePatientAccessor;
import app.cardscan.component.UserConfirmAccessor;
import app.data.ChatDao;
import app.data.ClinicDao;
import app.data.MessageDao;
import app.data.PatientDao;
import app.data.PromotionAlarmDao;
import app.data.ReservationDetailDao;
import app.di.AccountResolver;
import app.di.AppModule;
import app.di.BalanceResolver;
import app.di.ChargeResolver;
import app.di.ClientResolver;
import app.di.ConfigResolver;
import app.di.CouponResolver;
import app.di.CustomerResolver;
import app.di.DisputeResolver;
import app.di.FileResolver;
import app.di.IntentResolver;
import app.di.InvoiceResolver;
import app.di.LocalPreferencesResolver;
import app.di.LoggerResolver;
import app.di.NewArrivalsResolver;
import app.di.NotificationResolver;
import app.di.OrderResolver;
import app.di.PaymentReceiptResolver;
import app.di.PaymentResolver;
import app.di.PayoutResolver;
import app.di.PlanResolver;
import app.di.PriceResolver;
import app.di.RefundResolver;
import app.di.ReportResolver;
import app.di.SessionResolver;
import app.di.SubscriptionResolver;
import app.di.TaxResolver;
import app.di.TokenResolver;
import app.di.TransferResolver;
import app.di.WebViewAuthResolver;
import app.di.WebhookResolver;
import app.firebase.FirebaseManager;
import app.flow.DataStorePreferences;
import app.messaging.TokenManager;
import app.preferences.Preferences;
import app.repository.AccountRepository;
import app.repository.AnnouncementRepository;
import app.repository.AppRepository;
import app.repository.AuthRepository2;
import app.repository.AuthRepository;
import app.repository.BookingViewModel;
import app.repository.ChatRepository;
import app.repository.ClinicRepository;
import app.repository.CreditCardRepository;
import app.repository.FcmRepository;
import app.repository.HealthInsuranceCardRepository;
import app.repository.InAppReviewRepository;
import app.repository.LogoutHandler;
import app.repository.NewArrivalsRepository;
import app.repository.PaymentReceiptRepository;
import app.repository.PaymentRepository;
import app.repository.PharmacyRepository;
import app.repository.PreferenceWriter;
import app.repository.PreferencesRepository;
import app.repository.PrescriptionHistoryRepository;
import app.repository.PrescriptionPharmacyRepository;
import app.repository.PrescriptionRepository;
import app.repository.PromotionAlarmRepository;
import app.repository.PromotionRepository;
import app.repository.ReservationSettingRepository;
import app.repository.ReservationViewModel;
import app.repository.TopRepository;
import app.repository.WebViewAuthRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import jp.sytatro.kakari_clinic.local.db.CacheDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Implementation of the components declared in {@link BaseApplication_HiltComponents}, kept by hand
 * in the shape Dagger generates for Hilt (no annotation processor runs in this build).
 *
 * <p>View models: {@link ActivityCImpl#getViewModelKeys()} lists the view model classes built here
 * and {@link ViewModelCImpl#getHiltViewModelMap()} gives their providers; each is created with the
 * {@link SavedStateHandle} that HiltViewModelFactory makes from the activity's creation extras
 * (intent extras as default args) and the repositories of the singleton component. A class that is
 * not listed falls back to the activity's default factory.
 *
 * <p>The repositories come from {@code app.di.AppModule} through the {@code app.di.*Resolver}
 * factories, the API objects from {@code ComponentFactory} through its accessors; all are
 * singletons except ChatRepository and PharmacyRepository. {@code build/hilt_glue.py} refreshes
 * the screen injectors and the view model entries after files come into the build.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  /** File name of the app's preferences DataStore (files/datastore/settings.preferences_pb). */
  private static final String DATA_STORE_NAME = "settings";

  // Components are made only through builder(); this outer class just groups the implementations
  // and is never instantiated.
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call. Two built graphs share nothing: each holds its own
  // repositories, CacheDatabase and DataStore. Two live DataStores over the same settings file are
  // an error in the DataStore library, so one graph per process is expected.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required input, the ApplicationContextModule that supplies the application
  // Context, before the singleton component is created.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull makes a null module fail here with a NullPointerException instead
     * of later in build(); calling the setter again simply replaces the module held so far.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BaseApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called. Every builder below guards its required inputs the same way, so setters must
      // always come before build().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every build() makes a new SingletonCImpl. Nothing is constructed eagerly, because its
      // constructor only creates the module objects and stores providers.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Created by SingletonCImpl.retainedComponentBuilder for each retained component; it carries the
  // parent so the new component reads singleton bindings through it rather than copying them.
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // build() fails with IllegalStateException unless savedStateHandleHolder(...) was called; a
      // null holder is refused earlier, in the setter, with a NullPointerException.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Created per activity by ActivityRetainedCImpl.activityComponentBuilder. Both ancestors pass
  // straight into the ActivityCImpl, so every activity component built under one retained
  // component reaches the same singleton and retained objects.
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder and carries all three ancestors, so a
  // fragment component can forward its view model requests to its activity component.
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Made in both ActivityCImpl.getHiltInternalFactoryFactory and getViewModelComponentBuilder,
  // always with the singleton and retained components and never with the activity component. The
  // view model graph therefore has no path to an Activity or to any activity-level object.
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required and are checked in this order, so with neither set the
      // IllegalStateException names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a fresh ViewModelCImpl with its own 62 providers bound to this handle;
      // two view model components share nothing except the singletons they read through
      // singletonCImpl.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Created by SingletonCImpl.serviceComponentBuilder; the service component hangs directly off
  // the singleton component, with no retained or activity parent.
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Fragment component: it keeps its three ancestors, injects no fields, and answers the fragment
  // view model entry point by delegating to its activity component.
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    // Members injection of the fragments: none of them has @Inject members.

    @Override
    public void injectAnnouncementListFragment(app.announcement.AnnouncementListFragment announcementListFragment) {
    }

    @Override
    public void injectMireToFragment(app.mireto.home.MireToFragment mireToFragment) {
    }

    @Override
    public void injectMyPageFragment(app.mypage.MyPageFragment myPageFragment) {
    }

    @Override
    public void injectTopFragment(app.ui.top.TopFragment topFragment) {
    }

    /**
     * Through this delegation a fragment uses the same key set as its activity, and a
     * ViewModelCBuilder bound to the same singleton and retained components, so the fragment and
     * its activity can create exactly the same 62 view model classes.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  // One per activity instance. It implements every screen injector interface listed on ActivityC,
  // plus the entry points Hilt reads for view models and for fragment components.
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handed to FragmentCBuilder in fragmentComponentBuilder(); as a field initializer it is
     * already set before the constructor body runs.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    // Members injection of the screens: none of them has @Inject members.

    @Override
    public void injectAcceptDateSelectActivity(jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateSelectActivity acceptDateSelectActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.account.AuthedAccountSettingActivity authedAccountSettingActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.payment.account.PaymentMethodAccountActivity paymentMethodAccountActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.account.UnauthedAccountSettingActivity unauthedAccountSettingActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.register.user.confirmation.RegisterAccountConfirmationActivity registerAccountConfirmationActivity) {
    }

    @Override
    public void injectAccountDeleteActivity(jp.sytatro.kakari_clinic.ui.myPage.account.delete.AccountDeleteActivity accountDeleteActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.register.addClinic.AddClinicActivity addClinicActivity) {
    }

    @Override
    public void injectAddUserActivity(jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserActivity addUserActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.announcement.PharmacyAnnouncementDetailActivity pharmacyAnnouncementDetailActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity webViewMedicalInterviewActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity webViewAuthActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.authentication.AuthenticationCodeActivity authenticationCodeActivity) {
    }

    @Override
    public void injectBackupActivity(jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupActivity backupActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice.ClinicNoticeActivity clinicNoticeActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteActivity clinicPromoteActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.register.RegisterClinicCheckCodeActivity registerClinicCheckCodeActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.register.RegisterClinicActivity registerClinicActivity) {
    }

    @Override
    public void injectClinicSettingActivity(jp.sytatro.kakari_clinic.ui.myPage.clinicSetting.ClinicSettingActivity clinicSettingActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalReservation.category.ConsultationCategoryActivity consultationCategoryActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity consultationRoomActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.contact.complete.ContactCompleteActivity contactCompleteActivity) {
    }

    @Override
    public void injectContactRequestActivity(jp.sytatro.kakari_clinic.ui.myPage.contact.ContactRequestActivity contactRequestActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.PaymentMethodCreditEditActivity paymentMethodCreditEditActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.payment.credit.info.PaymentMethodCreditInfoActivity paymentMethodCreditInfoActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.PaymentHistoryActivity paymentHistoryActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailActivity paymentHistoryDetailActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.mireTo.imageSelect.MireToImageSelectActivity mireToImageSelectActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.myPage.medicalInterview.MedicalInterviewClinicSelectActivity medicalInterviewClinicSelectActivity) {
    }

    /**
     * Methods with injectXxx names, like this one, carry exactly the names their interfaces
     * declare, here PrescriptionHistoryActivity_GeneratedInjector, so renaming one has to happen
     * on both sides.
     */
    @Override
    public void injectPrescriptionHistoryActivity(jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryActivity prescriptionHistoryActivity) {
    }

    @Override
    public void injectPrescriptionHistoryDetailActivity(jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailActivity prescriptionHistoryDetailActivity) {
    }

    @Override
    public void injectReservationHistoryActivity(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryActivity reservationHistoryActivity) {
    }

    @Override
    public void injectReservationHistoryDetailActivity(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationHistoryDetailActivity reservationHistoryDetailActivity) {
    }

    @Override
    public void injectInsuranceCardConfirmActivity(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.confirm.InsuranceCardConfirmActivity insuranceCardConfirmActivity) {
    }

    @Override
    public void injectInsuranceCardRegisterActivity(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardRegisterActivity insuranceCardRegisterActivity) {
    }

    @Override
    public void injectUserEditActivity(jp.sytatro.kakari_clinic.ui.myPage.user.UserEditActivity userEditActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.login.LoginActivity loginActivity) {
    }

    @Override
    public void injectMailEditActivity(jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditActivity mailEditActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.MedicalReservationActivity medicalReservationActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.message.MessageActivity messageActivity) {
    }

    @Override
    public void injectPasswordEditActivity(jp.sytatro.kakari_clinic.ui.myPage.account.password.PasswordEditActivity passwordEditActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.login.reset.PasswordResetActivity passwordResetActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.MireToPatientSelectActivity mireToPatientSelectActivity) {
    }

    @Override
    public void injectPrescriptionPharmacyDetailActivity(jp.sytatro.kakari_clinic.ui.prescription.detail.PrescriptionPharmacyDetailActivity prescriptionPharmacyDetailActivity) {
    }

    @Override
    public void injectPrescriptionPharmacyEditActivity(jp.sytatro.kakari_clinic.ui.prescription.edit.PrescriptionPharmacyEditActivity prescriptionPharmacyEditActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.mireTo.search.NonAffiliatedPharmacyDetailActivity nonAffiliatedPharmacyDetailActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchActivity pharmacySearchActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.mireTo.search.PlaceSearchActivity placeSearchActivity) {
    }

    @Override
    public void injectPrescriptionPharmacySelectActivity(jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacySelectActivity prescriptionPharmacySelectActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountActivity registerAccountActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.register.complete.RegisterCompleteActivity registerCompleteActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailActivity registerMailActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationActivity reservationConfirmationActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.complete.ReservationCompleteActivity reservationCompleteActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectActivity reservationTypeSelectActivity) {
    }

    @Override
    public void injectMireToCompleteActivity(jp.sytatro.kakari_clinic.ui.mireTo.complete.MireToCompleteActivity mireToCompleteActivity) {
    }

    @Override
    public void injectMireToDetailActivity(jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailActivity mireToDetailActivity) {
    }

    @Override
    public void injectMireToImageListActivity(jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListActivity mireToImageListActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.mireTo.tutorial.MireToTutorialActivity mireToTutorialActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.splash.SplashActivity splashActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.TelemedicineExplanationActivity telemedicineExplanationActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.top.TopActivity topActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity tutorialActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.videoChat.VideoChatActivity videoChatActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.viewer.ImageUrlViewActivity imageUrlViewActivity) {
    }

    @Override
    public void inject(jp.sytatro.kakari_clinic.ui.viewer.PdfUrlViewActivity pdfUrlViewActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on every call from a freshly built key map and a new
      // ViewModelCBuilder. Nothing is cached on the activity component, so each call also rebuilds
      // the 62-entry key map.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The key set names the view model classes this graph can create. It must list exactly the
      // classes that ViewModelCImpl.getHiltViewModelMap has providers for, because a class present
      // here but absent there leaves the factory with no provider for it. Every value is
      // Boolean.TRUE. The 62 sizes the map for the 62 entries below; keep it equal to the count
      // when entries are added.
      return MapBuilder.<Class<?>, Boolean>newMapBuilder(62)
          .put(addclinic.AddClinicViewModel.class, Boolean.TRUE)
          .put(app.account.AccountViewModel.class, Boolean.TRUE)
          .put(app.account.SettingsViewModel.class, Boolean.TRUE)
          .put(app.announcement.AnnouncementViewModel.class, Boolean.TRUE)
          .put(app.clinic.register.RegisterViewModel.class, Boolean.TRUE)
          .put(app.consent.AppointmentCalendarViewModel.class, Boolean.TRUE)
          .put(app.insurancecard.HealthInsuranceCardViewModel.class, Boolean.TRUE)
          .put(app.interview.model.MedicalInterviewViewModel.class, Boolean.TRUE)
          .put(app.link.AppBarViewModel.class, Boolean.TRUE)
          .put(app.mireto.home.PharmacySelectViewModel.class, Boolean.TRUE)
          .put(app.mypage.MyPageViewModel.class, Boolean.TRUE)
          .put(app.mypage2.MyPageViewModel.class, Boolean.TRUE)
          .put(app.payment.CreditCardViewModel.class, Boolean.TRUE)
          .put(app.payment2.PaymentHistoryViewModel.class, Boolean.TRUE)
          .put(app.reservation.complete.ReservationCompleteViewModel.class, Boolean.TRUE)
          .put(app.ui.top.ClinicListViewModel.class, Boolean.TRUE)
          .put(app.webview.WebViewModel.class, Boolean.TRUE)
          .put(clinicnotice.ClinicNoticeViewModel.class, Boolean.TRUE)
          .put(dualform.DualFormViewModel.class, Boolean.TRUE)
          .put(interview.MedicalInterviewClinicSelectViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.login.LoginViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.message.MessageViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacyViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.splash.SplashViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel.class, Boolean.TRUE)
          .put(jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel.class, Boolean.TRUE)
          .put(list.ListViewModel.class, Boolean.TRUE)
          .put(message.PharmacyMessageViewModel.class, Boolean.TRUE)
          .put(mymenu.MyMenuViewModel.class, Boolean.TRUE)
          .put(mypage.MyPageViewModel.class, Boolean.TRUE)
          .put(pharmacy.PrescriptionPharmacyViewModel.class, Boolean.TRUE)
          .put(pharmacyedit.PrescriptionPharmacyEditViewModel.class, Boolean.TRUE)
          .put(registerform.RegisterFormModel.class, Boolean.TRUE)
          .put(viewmodel.PrescriptionSendViewModel.class, Boolean.TRUE)
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Hands Hilt's view model factory a new builder on each call. The factory sets the
      // SavedStateHandle and ViewModelLifecycle for one view model and builds from it, so a handle
      // from one request never reaches another.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets its own FragmentCBuilder carrying this activity component as parent,
      // together with the singleton and retained components.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Built once per ViewModelCBuilder.build(). It holds the SavedStateHandle of that request and
  // one provider for each of the 62 view model classes, all of which read singletons through
  // singletonCImpl.
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    /**
     * Read directly by the cases of SwitchingProvider.get(); every provider of this component
     * hands over this same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to each SwitchingProvider by initialize(). Being a field initializer, it is already
     * set when the constructor calls initialize(), so no provider captures null.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields follow ids 0 to 61 in initialize(); each is read only by
     * getHiltViewModelMap, which casts it to the raw Provider type.
     */
    private Provider<addclinic.AddClinicViewModel> addClinicViewModelProvider;

    private Provider<app.account.AccountViewModel> accountViewModelProvider;

    private Provider<app.account.SettingsViewModel> settingsViewModelProvider;

    private Provider<app.announcement.AnnouncementViewModel> announcementViewModelProvider;

    private Provider<app.clinic.register.RegisterViewModel> registerViewModelProvider;

    private Provider<app.consent.AppointmentCalendarViewModel> appointmentCalendarViewModelProvider;

    private Provider<app.insurancecard.HealthInsuranceCardViewModel> healthInsuranceCardViewModelProvider;

    private Provider<app.interview.model.MedicalInterviewViewModel> medicalInterviewViewModelProvider;

    private Provider<app.link.AppBarViewModel> appBarViewModelProvider;

    private Provider<app.mireto.home.PharmacySelectViewModel> pharmacySelectViewModelProvider;

    private Provider<app.mypage.MyPageViewModel> myPageViewModelProvider;

    /**
     * Three classes share the simple name MyPageViewModel: those in app.mypage, app.mypage2 and
     * mypage. The suffixes 2 and 3 keep their fields apart, and both maps key them by Class, so
     * the three never collide.
     */
    private Provider<app.mypage2.MyPageViewModel> myPageViewModelProvider2;

    private Provider<app.payment.CreditCardViewModel> creditCardViewModelProvider;

    private Provider<app.payment2.PaymentHistoryViewModel> paymentHistoryViewModelProvider;

    private Provider<app.reservation.complete.ReservationCompleteViewModel> reservationCompleteViewModelProvider;

    private Provider<app.ui.top.ClinicListViewModel> clinicListViewModelProvider;

    private Provider<app.webview.WebViewModel> webViewModelProvider;

    private Provider<clinicnotice.ClinicNoticeViewModel> clinicNoticeViewModelProvider;

    private Provider<dualform.DualFormViewModel> dualFormViewModelProvider;

    private Provider<interview.MedicalInterviewClinicSelectViewModel> medicalInterviewClinicSelectViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.login.LoginViewModel> loginViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel> categorySelectViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel> reservationConfirmationViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel> explanationViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel> reservationViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel> consultationRoomViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel> reservationTypeSelectViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.message.MessageViewModel> messageViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel> acceptDateViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel> mireToDetailViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel> mireToImageListViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel> patientSelectViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel> pharmacySearchViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2> pharmacySearchViewModel2Provider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel> backupViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel> mailEditViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel> addUserViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel> contactViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel> creditCardEditViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel> paymentHistoryDetailViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel> prescriptionHistoryViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel> prescriptionHistoryDetailViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel> reservationHistoryViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel> reservationDetailViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel> insuranceCardViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel> patientEditViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacyViewModel> prescriptionPharmacyViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel> registerMailViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel> registerAccountViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.splash.SplashViewModel> splashViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel> clinicPromoteViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel> tutorialViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel> videoChatViewModelProvider;

    private Provider<jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel> viewerViewModelProvider;

    private Provider<list.ListViewModel> listViewModelProvider;

    private Provider<message.PharmacyMessageViewModel> pharmacyMessageViewModelProvider;

    private Provider<mymenu.MyMenuViewModel> myMenuViewModelProvider;

    private Provider<mypage.MyPageViewModel> myPageViewModelProvider3;

    /**
     * pharmacy.PrescriptionPharmacyViewModel is a separate class from the jp.sytatro one at id 46;
     * both receive the same cached PrescriptionPharmacyRepository.
     */
    private Provider<pharmacy.PrescriptionPharmacyViewModel> prescriptionPharmacyViewModelProvider2;

    private Provider<pharmacyedit.PrescriptionPharmacyEditViewModel> prescriptionPharmacyEditViewModelProvider;

    private Provider<registerform.RegisterFormModel> registerFormModelProvider;

    private Provider<viewmodel.PrescriptionSendViewModel> prescriptionSendViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The handle is stored before initialize() runs, although providers only read it later, when
      // one of their get() calls runs.
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Only stores providers; no view model is built until a provider's get() runs. Each id must
     * equal the case in SwitchingProvider.get() that builds the field's class. The cast in get()
     * is unchecked, so a mismatched id would hand back an object of another class under this
     * field's type, and it would fail only where that object is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example: a request for AddClinicViewModel.class finds this provider in
      // getHiltViewModelMap. Its get() runs case 0, which fetches the cached ClinicRepository,
      // building it on first use, and calls the constructor with it.
      this.addClinicViewModelProvider = new SwitchingProvider<addclinic.AddClinicViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<app.account.AccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.settingsViewModelProvider = new SwitchingProvider<app.account.SettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.announcementViewModelProvider = new SwitchingProvider<app.announcement.AnnouncementViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.registerViewModelProvider = new SwitchingProvider<app.clinic.register.RegisterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.appointmentCalendarViewModelProvider = new SwitchingProvider<app.consent.AppointmentCalendarViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.healthInsuranceCardViewModelProvider = new SwitchingProvider<app.insurancecard.HealthInsuranceCardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.medicalInterviewViewModelProvider = new SwitchingProvider<app.interview.model.MedicalInterviewViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.appBarViewModelProvider = new SwitchingProvider<app.link.AppBarViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.pharmacySelectViewModelProvider = new SwitchingProvider<app.mireto.home.PharmacySelectViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.myPageViewModelProvider = new SwitchingProvider<app.mypage.MyPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.myPageViewModelProvider2 = new SwitchingProvider<app.mypage2.MyPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.creditCardViewModelProvider = new SwitchingProvider<app.payment.CreditCardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.paymentHistoryViewModelProvider = new SwitchingProvider<app.payment2.PaymentHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.reservationCompleteViewModelProvider = new SwitchingProvider<app.reservation.complete.ReservationCompleteViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.clinicListViewModelProvider = new SwitchingProvider<app.ui.top.ClinicListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.webViewModelProvider = new SwitchingProvider<app.webview.WebViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.clinicNoticeViewModelProvider = new SwitchingProvider<clinicnotice.ClinicNoticeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.dualFormViewModelProvider = new SwitchingProvider<dualform.DualFormViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.medicalInterviewClinicSelectViewModelProvider = new SwitchingProvider<interview.MedicalInterviewClinicSelectViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.loginViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.login.LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.categorySelectViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.reservationConfirmationViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.explanationViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      // Id 24 builds the screen view model from medicalReservation.reservation with this
      // component's handle and the singleton BookingViewModel. It is unrelated to
      // app.repository.ReservationViewModel, the singleton that ids 27, 42 and 43 receive.
      this.reservationViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.consultationRoomViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.reservationTypeSelectViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.messageViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.message.MessageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.acceptDateViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.mireToDetailViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.mireToImageListViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.patientSelectViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.pharmacySearchViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.pharmacySearchViewModel2Provider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.backupViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.mailEditViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.addUserViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.contactViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.creditCardEditViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.paymentHistoryDetailViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.prescriptionHistoryViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.prescriptionHistoryDetailViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.reservationHistoryViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.reservationDetailViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.insuranceCardViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.patientEditViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.prescriptionPharmacyViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.registerMailViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.registerAccountViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.splashViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.splash.SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.clinicPromoteViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.tutorialViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.videoChatViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.viewerViewModelProvider = new SwitchingProvider<jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.listViewModelProvider = new SwitchingProvider<list.ListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.pharmacyMessageViewModelProvider = new SwitchingProvider<message.PharmacyMessageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.myMenuViewModelProvider = new SwitchingProvider<mymenu.MyMenuViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.myPageViewModelProvider3 = new SwitchingProvider<mypage.MyPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.prescriptionPharmacyViewModelProvider2 = new SwitchingProvider<pharmacy.PrescriptionPharmacyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.prescriptionPharmacyEditViewModelProvider = new SwitchingProvider<pharmacyedit.PrescriptionPharmacyEditViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.registerFormModelProvider = new SwitchingProvider<registerform.RegisterFormModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      // Ids run without gaps from 0 to 61, 62 in all, matching the size passed to both map
      // builders. A new view model takes id 62 and needs a new case, a new field and an entry in
      // both maps.
      this.prescriptionSendViewModelProvider = new SwitchingProvider<viewmodel.PrescriptionSendViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
    }

    /**
     * Builds a new map on every call from the stored providers. The raw Provider casts are needed
     * because in Java generics a Provider of a concrete view model is not a Provider<ViewModel>.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<Class<?>, Provider<ViewModel>>newMapBuilder(62)
          .put(addclinic.AddClinicViewModel.class, (Provider) addClinicViewModelProvider)
          .put(app.account.AccountViewModel.class, (Provider) accountViewModelProvider)
          .put(app.account.SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(app.announcement.AnnouncementViewModel.class, (Provider) announcementViewModelProvider)
          .put(app.clinic.register.RegisterViewModel.class, (Provider) registerViewModelProvider)
          .put(app.consent.AppointmentCalendarViewModel.class, (Provider) appointmentCalendarViewModelProvider)
          .put(app.insurancecard.HealthInsuranceCardViewModel.class, (Provider) healthInsuranceCardViewModelProvider)
          .put(app.interview.model.MedicalInterviewViewModel.class, (Provider) medicalInterviewViewModelProvider)
          .put(app.link.AppBarViewModel.class, (Provider) appBarViewModelProvider)
          .put(app.mireto.home.PharmacySelectViewModel.class, (Provider) pharmacySelectViewModelProvider)
          .put(app.mypage.MyPageViewModel.class, (Provider) myPageViewModelProvider)
          .put(app.mypage2.MyPageViewModel.class, (Provider) myPageViewModelProvider2)
          .put(app.payment.CreditCardViewModel.class, (Provider) creditCardViewModelProvider)
          .put(app.payment2.PaymentHistoryViewModel.class, (Provider) paymentHistoryViewModelProvider)
          .put(app.reservation.complete.ReservationCompleteViewModel.class, (Provider) reservationCompleteViewModelProvider)
          .put(app.ui.top.ClinicListViewModel.class, (Provider) clinicListViewModelProvider)
          .put(app.webview.WebViewModel.class, (Provider) webViewModelProvider)
          .put(clinicnotice.ClinicNoticeViewModel.class, (Provider) clinicNoticeViewModelProvider)
          .put(dualform.DualFormViewModel.class, (Provider) dualFormViewModelProvider)
          .put(interview.MedicalInterviewClinicSelectViewModel.class, (Provider) medicalInterviewClinicSelectViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.login.LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel.class, (Provider) categorySelectViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel.class, (Provider) reservationConfirmationViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel.class, (Provider) explanationViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel.class, (Provider) reservationViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel.class, (Provider) consultationRoomViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel.class, (Provider) reservationTypeSelectViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.message.MessageViewModel.class, (Provider) messageViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel.class, (Provider) acceptDateViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel.class, (Provider) mireToDetailViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel.class, (Provider) mireToImageListViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel.class, (Provider) patientSelectViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel.class, (Provider) pharmacySearchViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2.class, (Provider) pharmacySearchViewModel2Provider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel.class, (Provider) backupViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel.class, (Provider) mailEditViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel.class, (Provider) addUserViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel.class, (Provider) contactViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel.class, (Provider) creditCardEditViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel.class, (Provider) paymentHistoryDetailViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel.class, (Provider) prescriptionHistoryViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel.class, (Provider) prescriptionHistoryDetailViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel.class, (Provider) reservationHistoryViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel.class, (Provider) reservationDetailViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel.class, (Provider) insuranceCardViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel.class, (Provider) patientEditViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacyViewModel.class, (Provider) prescriptionPharmacyViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel.class, (Provider) registerMailViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel.class, (Provider) registerAccountViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.splash.SplashViewModel.class, (Provider) splashViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel.class, (Provider) clinicPromoteViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel.class, (Provider) tutorialViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel.class, (Provider) videoChatViewModelProvider)
          .put(jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel.class, (Provider) viewerViewModelProvider)
          .put(list.ListViewModel.class, (Provider) listViewModelProvider)
          .put(message.PharmacyMessageViewModel.class, (Provider) pharmacyMessageViewModelProvider)
          .put(mymenu.MyMenuViewModel.class, (Provider) myMenuViewModelProvider)
          .put(mypage.MyPageViewModel.class, (Provider) myPageViewModelProvider3)
          .put(pharmacy.PrescriptionPharmacyViewModel.class, (Provider) prescriptionPharmacyViewModelProvider2)
          .put(pharmacyedit.PrescriptionPharmacyEditViewModel.class, (Provider) prescriptionPharmacyEditViewModelProvider)
          .put(registerform.RegisterFormModel.class, (Provider) registerFormModelProvider)
          .put(viewmodel.PrescriptionSendViewModel.class, (Provider) prescriptionSendViewModelProvider)
          .build();
    }

    /**
     * No view model here uses assisted creation, so every listed class is built through
     * getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class stands in for 62 factories: it stores the three components and an id, and selects
     * the constructor in get(). It caches nothing, so every get() returns a new view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case fetches its repositories from singleton providers. The first view model to
        // need a repository therefore triggers its construction, along with any storage or API
        // objects that repository depends on.
        switch (id) {
          case 0: // addclinic.AddClinicViewModel
          return (T) new addclinic.AddClinicViewModel(singletonCImpl.clinicRepositoryProvider.get());

          case 1: // app.account.AccountViewModel
          // Whenever a case takes a SavedStateHandle, the handle is always the first constructor
          // argument, followed by the singletons in the order the constructor declares them.
          return (T) new app.account.AccountViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.accountRepositoryProvider.get());

          case 2: // app.account.SettingsViewModel
          // SettingsViewModel and mypage.MyPageViewModel (id 57) receive the same three singletons
          // in the same order: AccountRepository, LogoutHandler and PromotionAlarmRepository.
          return (T) new app.account.SettingsViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.logoutHandlerProvider.get(), singletonCImpl.promotionAlarmRepositoryProvider.get());

          case 3: // app.announcement.AnnouncementViewModel
          return (T) new app.announcement.AnnouncementViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.announcementRepositoryProvider.get());

          case 4: // app.clinic.register.RegisterViewModel
          return (T) new app.clinic.register.RegisterViewModel(singletonCImpl.clinicRepositoryProvider.get());

          case 5: // app.consent.AppointmentCalendarViewModel
          // The singleton BookingViewModel is shared by ids 5, 14, 21, 22, 24 and 25, so those
          // view models all hold the same instance.
          return (T) new app.consent.AppointmentCalendarViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bookingViewModelProvider.get());

          case 6: // app.insurancecard.HealthInsuranceCardViewModel
          return (T) new app.insurancecard.HealthInsuranceCardViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.healthInsuranceCardRepositoryProvider.get());

          case 7: // app.interview.model.MedicalInterviewViewModel
          // The cached WebViewAuthRepository is shared by ids 7, 14, 16, 19 and 43.
          return (T) new app.interview.model.MedicalInterviewViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.webViewAuthRepositoryProvider.get());

          case 8: // app.link.AppBarViewModel
          return (T) new app.link.AppBarViewModel(singletonCImpl.clinicRepositoryProvider.get());

          case 9: // app.mireto.home.PharmacySelectViewModel
          // PharmacyRepository is not cached, so this view model gets an instance of its own, and
          // ids 32 and 33 each get yet another one.
          return (T) new app.mireto.home.PharmacySelectViewModel(singletonCImpl.topRepositoryProvider.get(), singletonCImpl.pharmacyRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 10: // app.mypage.MyPageViewModel
          // AccountRepository is the most widely shared singleton here: ids 1, 2, 10, 11, 15, 18,
          // 23, 26, 35, 36, 37, 45, 56 and 57 all receive the same instance.
          return (T) new app.mypage.MyPageViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 11: // app.mypage2.MyPageViewModel
          return (T) new app.mypage2.MyPageViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 12: // app.payment.CreditCardViewModel
          return (T) new app.payment.CreditCardViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.creditCardRepositoryProvider.get());

          case 13: // app.payment2.PaymentHistoryViewModel
          return (T) new app.payment2.PaymentHistoryViewModel(singletonCImpl.paymentRepositoryProvider.get());

          case 14: // app.reservation.complete.ReservationCompleteViewModel
          return (T) new app.reservation.complete.ReservationCompleteViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bookingViewModelProvider.get(), singletonCImpl.webViewAuthRepositoryProvider.get());

          case 15: // app.ui.top.ClinicListViewModel
          // This FcmRepository is the same instance that ServiceCImpl sets on FcmService, since
          // both go through the cached fcmRepositoryProvider. If this is its first use, building
          // it also looks up the NotificationManager.
          return (T) new app.ui.top.ClinicListViewModel(singletonCImpl.topRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.promotionRepositoryProvider.get(), singletonCImpl.fcmRepositoryProvider.get());

          case 16: // app.webview.WebViewModel
          // WebViewModel is the only view model that receives AuthRepository, built in case 9 from
          // the token refresh API and Preferences.
          return (T) new app.webview.WebViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.webViewAuthRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 17: // clinicnotice.ClinicNoticeViewModel
          return (T) new clinicnotice.ClinicNoticeViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.promotionRepositoryProvider.get());

          case 18: // dualform.DualFormViewModel
          return (T) new dualform.DualFormViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 19: // interview.MedicalInterviewClinicSelectViewModel
          return (T) new interview.MedicalInterviewClinicSelectViewModel(singletonCImpl.topRepositoryProvider.get(), singletonCImpl.webViewAuthRepositoryProvider.get());

          case 20: // jp.sytatro.kakari_clinic.ui.login.LoginViewModel
          // LoginViewModel and RegisterFormModel (id 60) share the one cached AuthRepository2.
          return (T) new jp.sytatro.kakari_clinic.ui.login.LoginViewModel(singletonCImpl.authRepository2Provider.get());

          case 21: // jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bookingViewModelProvider.get());

          case 22: // jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel(singletonCImpl.bookingViewModelProvider.get(), singletonCImpl.inAppReviewRepositoryProvider.get(), singletonCImpl.promotionAlarmRepositoryProvider.get());

          case 23: // jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.accountRepositoryProvider.get());

          case 24: // jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bookingViewModelProvider.get());

          case 25: // jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bookingViewModelProvider.get());

          case 26: // jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.accountRepositoryProvider.get());

          case 27: // jp.sytatro.kakari_clinic.ui.message.MessageViewModel
          // Each MessageViewModel gets a new ChatRepository, because chatRepositoryProvider is not
          // cached, and VideoChatViewModel (id 52) likewise gets its own. The ReservationViewModel
          // argument is the singleton app.repository type, not the screen view model of id 24.
          return (T) new jp.sytatro.kakari_clinic.ui.message.MessageViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.reservationViewModelProvider.get(), singletonCImpl.inAppReviewRepositoryProvider.get(), singletonCImpl.announcementRepositoryProvider.get());

          case 28: // jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel
          // PrescriptionRepository is shared by ids 28 to 31. Its first construction also creates
          // CacheDatabase, CacheRepository, the DataStore and DataStorePreferences if they do not
          // exist yet.
          return (T) new jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionRepositoryProvider.get());

          case 29: // jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionRepositoryProvider.get());

          case 30: // jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionRepositoryProvider.get());

          case 31: // jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionRepositoryProvider.get());

          case 32: // jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.pharmacyRepositoryProvider.get());

          case 33: // jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2
          return (T) new jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel2(viewModelCImpl.savedStateHandle, singletonCImpl.pharmacyRepositoryProvider.get());

          case 34: // jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel(singletonCImpl.clinicRepositoryProvider.get());

          case 35: // jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.accountRepositoryProvider.get());

          case 36: // jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel(singletonCImpl.accountRepositoryProvider.get());

          case 37: // jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.accountRepositoryProvider.get());

          case 38: // jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.creditCardRepositoryProvider.get());

          case 39: // jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.paymentRepositoryProvider.get());

          case 40: // jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel
          // One cached PrescriptionHistoryRepository serves both ids 40 and 41.
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionHistoryRepositoryProvider.get());

          case 41: // jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionHistoryRepositoryProvider.get());

          case 42: // jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel
          // Takes no handle, only the singleton app.repository.ReservationViewModel that it shares
          // with ids 27 and 43.
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel(singletonCImpl.reservationViewModelProvider.get());

          case 43: // jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel
          // The longest view model constructor here: the handle, then four singletons. Its
          // PromotionAlarmRepository is the same instance the broadcast receiver gets in
          // injectPromotionAlarmSetBroadcastReceiver.
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.reservationViewModelProvider.get(), singletonCImpl.inAppReviewRepositoryProvider.get(), singletonCImpl.promotionAlarmRepositoryProvider.get(), singletonCImpl.webViewAuthRepositoryProvider.get());

          case 44: // jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.healthInsuranceCardRepositoryProvider.get());

          case 45: // jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.accountRepositoryProvider.get());

          case 46: // jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacyViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacyViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionPharmacyRepositoryProvider.get());

          case 47: // jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel(singletonCImpl.clinicRepositoryProvider.get());

          case 48: // jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.clinicRepositoryProvider.get());

          case 49: // jp.sytatro.kakari_clinic.ui.splash.SplashViewModel
          // SplashViewModel receives AppRepository, whose first construction reads Preferences,
          // DataStorePreferences and CacheRepository and so creates them if needed.
          return (T) new jp.sytatro.kakari_clinic.ui.splash.SplashViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.appRepositoryProvider.get());

          case 50: // jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.promotionRepositoryProvider.get());

          case 51: // jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel
          // TutorialViewModel receives PreferenceWriter and LogoutHandler, both singletons built
          // over the shared DataStorePreferences.
          return (T) new jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel(singletonCImpl.preferenceWriterProvider.get(), singletonCImpl.logoutHandlerProvider.get());

          case 52: // jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel
          // Gets its own ChatRepository, separate from the one any MessageViewModel holds.
          return (T) new jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.chatRepositoryProvider.get());

          case 53: // jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel
          return (T) new jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.paymentReceiptRepositoryProvider.get());

          case 54: // list.ListViewModel
          return (T) new list.ListViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.newArrivalsRepositoryProvider.get());

          case 55: // message.PharmacyMessageViewModel
          return (T) new message.PharmacyMessageViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.announcementRepositoryProvider.get());

          case 56: // mymenu.MyMenuViewModel
          return (T) new mymenu.MyMenuViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.accountRepositoryProvider.get());

          case 57: // mypage.MyPageViewModel
          return (T) new mypage.MyPageViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.logoutHandlerProvider.get(), singletonCImpl.promotionAlarmRepositoryProvider.get());

          case 58: // pharmacy.PrescriptionPharmacyViewModel
          return (T) new pharmacy.PrescriptionPharmacyViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionPharmacyRepositoryProvider.get());

          case 59: // pharmacyedit.PrescriptionPharmacyEditViewModel
          return (T) new pharmacyedit.PrescriptionPharmacyEditViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.prescriptionPharmacyRepositoryProvider.get());

          case 60: // registerform.RegisterFormModel
          return (T) new registerform.RegisterFormModel(singletonCImpl.authRepository2Provider.get());

          case 61: // viewmodel.PrescriptionSendViewModel
          return (T) new viewmodel.PrescriptionSendViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.clinicRepositoryProvider.get());

          // Reached only for an id outside 0 to 61, which means initialize() and this switch are
          // out of step; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component: the parent of every ActivityCImpl created through it. Its only binding of
  // its own is ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference passed to each ActivityCBuilder and to the SwitchingProvider; it is set
     * before the constructor calls initialize().
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes getActivityRetainedLifecycle return one object per retained component,
      // so everything registered on that lifecycle is held by the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call; all activity components it builds share this retained
      // component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other providers, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The lifecycle object comes from Hilt's ActivityRetainedComponentManager lifecycle
          // module factory and takes no input from the graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component: it keeps the singleton component and injects FcmService only.
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFcmService(jp.sytatro.kakari_clinic.service.notification.FcmService fcmService) {
      // FcmService takes its FcmRepository through a setter. The repository is the cached
      // singleton, so the service and ClinicListViewModel (id 15) share one instance.
      fcmService.setFcmModel(singletonCImpl.fcmRepositoryProvider.get());
    }
  }

  // Root of the graph: it owns the three module objects and 35 providers, all created in the
  // constructor, and none of them resolved until its first get().
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * One AppModule per graph, passed as the first argument of every *Resolver call in
     * SwitchingProvider.
     */
    private final AppModule appModule;

    /**
     * Every API object comes from this one ComponentFactory, either through an accessor's
     * resolve(componentFactory) or through a direct create*() call.
     */
    private final ComponentFactory componentFactory;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached, so the DAO helpers and CacheRepository all read from one CacheDatabase per graph.
     */
    private Provider<CacheDatabase> createDatabaseProvider;

    private Provider<CacheRepository> cacheRepositoryProvider;

    private Provider<Preferences> preferencesProvider;

    /**
     * The type argument is AndroidX's Preferences, written out in full because the simple name
     * Preferences refers to app.preferences.Preferences in this file.
     */
    private Provider<DataStore<androidx.datastore.preferences.core.Preferences>> provideDataStoreProvider;

    private Provider<DataStorePreferences> dataStorePreferencesProvider;

    private Provider<PrescriptionRepository> prescriptionRepositoryProvider;

    private Provider<PreferencesRepository> preferencesRepositoryProvider;

    private Provider<TopRepository> topRepositoryProvider;

    private Provider<TokenManager> tokenManagerProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    /**
     * Holds app.repository.ReservationViewModel, a singleton; it is not the screen view model of
     * the same simple name from medicalReservation.reservation.
     */
    private Provider<ReservationViewModel> reservationViewModelProvider;

    private Provider<ReservationSettingRepository> reservationSettingRepositoryProvider;

    private Provider<PrescriptionPharmacyRepository> prescriptionPharmacyRepositoryProvider;

    private Provider<PromotionAlarmRepository> promotionAlarmRepositoryProvider;

    private Provider<AuthRepository2> authRepository2Provider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<PreferenceWriter> preferenceWriterProvider;

    /**
     * One FirebaseManager is shared by AuthRepository2, FcmRepository, AnnouncementRepository,
     * ClinicRepository and LogoutHandler.
     */
    private Provider<FirebaseManager> firebaseManagerProvider;

    private Provider<NewArrivalsRepository> newArrivalsRepositoryProvider;

    private Provider<FcmRepository> fcmRepositoryProvider;

    private Provider<BookingViewModel> bookingViewModelProvider;

    private Provider<PaymentReceiptRepository> paymentReceiptRepositoryProvider;

    private Provider<AnnouncementRepository> announcementRepositoryProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<PharmacyRepository> pharmacyRepositoryProvider;

    private Provider<PrescriptionHistoryRepository> prescriptionHistoryRepositoryProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private Provider<ClinicRepository> clinicRepositoryProvider;

    private Provider<HealthInsuranceCardRepository> healthInsuranceCardRepositoryProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<AppRepository> appRepositoryProvider;

    private Provider<InAppReviewRepository> inAppReviewRepositoryProvider;

    private Provider<PromotionRepository> promotionRepositoryProvider;

    private Provider<WebViewAuthRepository> webViewAuthRepositoryProvider;

    private Provider<LogoutHandler> logoutHandlerProvider;

    /**
     * Creates one AppModule and one ComponentFactory and then only stores providers, so
     * constructing the graph opens no database or DataStore.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = new AppModule();
      this.componentFactory = new ComponentFactory();
      initialize(applicationContextModuleParam);
    }

    /**
     * Called each time a binding needs the Context, including inside the DataStore file producer;
     * it returns the Context held by the module given to the Builder.
     */
    private Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Looked up on every call. Only case 19 calls it, and caching FcmRepository makes that happen
     * once per graph. The cast relies on the platform returning a NotificationManager for
     * NOTIFICATION_SERVICE.
     */
    private NotificationManager notificationManager() {
      return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The DAO helpers are not cached: each fetches a DAO from CacheDaoModule over the one cached
     * CacheDatabase. Only case 1 calls them, once, while it builds CacheRepository.
     */
    private PatientDao patientDao() {
      return CacheDaoModule.INSTANCE.providePatientDao(createDatabaseProvider.get());
    }

    private ClinicDao clinicDao() {
      return CacheDaoModule.INSTANCE.provideReservationDetailDao(createDatabaseProvider.get());
    }

    private ChatDao chatDao() {
      return CacheDaoModule.INSTANCE.provideMessageDao(createDatabaseProvider.get());
    }

    private MessageDao messageDao() {
      return CacheDaoModule.INSTANCE.provideFavoriteClinicDao(createDatabaseProvider.get());
    }

    private ReservationDetailDao reservationDetailDao() {
      return CacheDaoModule.INSTANCE.provideClinicDao(createDatabaseProvider.get());
    }

    private PromotionAlarmDao promotionAlarmDao() {
      return CacheDaoModule.INSTANCE.providePromotionAlarmDao(createDatabaseProvider.get());
    }

    /**
     * Only assigns providers, so the order of the assignments does not matter: each
     * SwitchingProvider reads sibling fields when get() runs, after the constructor has finished.
     * Each id must still match its case in SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids 0 to 4 form the storage base: the database, CacheRepository over it, Preferences, the
      // DataStore, and DataStorePreferences over the DataStore. Most repositories below depend on
      // some of them.
      this.createDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CacheDatabase>(singletonCImpl, 0));
      this.cacheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CacheRepository>(singletonCImpl, 1));
      this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 2));
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<androidx.datastore.preferences.core.Preferences>>(singletonCImpl, 3));
      this.dataStorePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<DataStorePreferences>(singletonCImpl, 4));
      // Trace of a first get() on this provider. Case 5 resolves two accessors. Then
      // cacheRepositoryProvider builds CacheDatabase (case 0) and CacheRepository (case 1), and
      // dataStorePreferencesProvider builds the DataStore (case 3) and DataStorePreferences (case
      // 4). Finally the PrescriptionRepository itself is built. A second get() returns the cached
      // repository at once.
      this.prescriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PrescriptionRepository>(singletonCImpl, 5));
      this.preferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesRepository>(singletonCImpl, 6));
      this.topRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TopRepository>(singletonCImpl, 7));
      this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<TokenManager>(singletonCImpl, 8));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 9));
      this.reservationViewModelProvider = DoubleCheck.provider(new SwitchingProvider<ReservationViewModel>(singletonCImpl, 10));
      this.reservationSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReservationSettingRepository>(singletonCImpl, 11));
      this.prescriptionPharmacyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PrescriptionPharmacyRepository>(singletonCImpl, 12));
      this.promotionAlarmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromotionAlarmRepository>(singletonCImpl, 13));
      this.authRepository2Provider = DoubleCheck.provider(new SwitchingProvider<AuthRepository2>(singletonCImpl, 14));
      this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, 15));
      this.preferenceWriterProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceWriter>(singletonCImpl, 16));
      this.firebaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseManager>(singletonCImpl, 17));
      this.newArrivalsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewArrivalsRepository>(singletonCImpl, 18));
      this.fcmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FcmRepository>(singletonCImpl, 19));
      this.bookingViewModelProvider = DoubleCheck.provider(new SwitchingProvider<BookingViewModel>(singletonCImpl, 20));
      this.paymentReceiptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentReceiptRepository>(singletonCImpl, 21));
      this.announcementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnnouncementRepository>(singletonCImpl, 22));
      // Left uncached. Every get() reruns case 23, resolving seven accessors, calling
      // createVideoChat2() and returning a new ChatRepository. The CacheRepository and
      // DataStorePreferences it receives remain the shared singletons.
      this.chatRepositoryProvider = new SwitchingProvider<ChatRepository>(singletonCImpl, 23);
      // Likewise uncached: every get() reruns case 24, resolving four accessors again and
      // returning a new PharmacyRepository around the shared DataStorePreferences.
      this.pharmacyRepositoryProvider = new SwitchingProvider<PharmacyRepository>(singletonCImpl, 24);
      this.prescriptionHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PrescriptionHistoryRepository>(singletonCImpl, 25));
      this.creditCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CreditCardRepository>(singletonCImpl, 26));
      this.clinicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ClinicRepository>(singletonCImpl, 27));
      this.healthInsuranceCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HealthInsuranceCardRepository>(singletonCImpl, 28));
      this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(singletonCImpl, 29));
      this.appRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppRepository>(singletonCImpl, 30));
      this.inAppReviewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InAppReviewRepository>(singletonCImpl, 31));
      this.promotionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromotionRepository>(singletonCImpl, 32));
      this.webViewAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WebViewAuthRepository>(singletonCImpl, 33));
      // Ids run from 0 to 34 without gaps. A new singleton takes id 35 and a new case, plus a
      // DoubleCheck wrapper unless it should be rebuilt on each request.
      this.logoutHandlerProvider = DoubleCheck.provider(new SwitchingProvider<LogoutHandler>(singletonCImpl, 34));
    }

    /**
     * The application receives nothing, but the method must exist because
     * BaseApplication_GeneratedInjector declares it.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    @Override
    public void injectPromotionAlarmSetBroadcastReceiver(
        jp.sytatro.kakari_clinic.service.promotionAlarm.PromotionAlarmSetBroadcastReceiver promotionAlarmSetBroadcastReceiver) {
      // The receiver is injected straight from the singleton component. It takes the cached
      // PromotionAlarmRepository through a setter, the same instance that view model ids 2, 22, 43
      // and 57 receive.
      promotionAlarmSetBroadcastReceiver.setAlarmModel(promotionAlarmRepositoryProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No value is contributed for this flag, so Hilt's own default for the fragment context fix
      // applies.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on every call; each retained component built from it reads this singleton
      // component's bindings.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per service; the service component has this singleton component as its only
      // parent.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Singleton-level switch: it builds the object for its id on each get(). Where caching is
     * wanted, it comes from the DoubleCheck wrapper set in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case takes its dependencies from sibling providers as the arguments are evaluated,
        // left to right. These cases must stay free of cycles, because a case that reached its own
        // provider again would recurse without end.
        switch (id) {
          case 0: // jp.sytatro.kakari_clinic.local.db.CacheDatabase
          // Builds the database from the application Context; the whole cache layer,
          // CacheRepository and every DAO, sits on this one instance.
          return (T) CacheDatabaseModule.INSTANCE.createDatabase(singletonCImpl.context());

          case 1: // app.cache.repository.CacheRepository, bound to all seven *Database interfaces
          // Each DAO helper runs once here and reads the database already cached by
          // createDatabaseProvider, so the database passed first and every DAO after it come from
          // the same instance.
          return (T) new CacheRepository(singletonCImpl.createDatabaseProvider.get(), singletonCImpl.patientDao(), singletonCImpl.clinicDao(), singletonCImpl.chatDao(), singletonCImpl.messageDao(), singletonCImpl.reservationDetailDao(), singletonCImpl.promotionAlarmDao());

          case 2: // app.preferences.Preferences
          // A plain constructor with no dependencies. Because it is cached, the eight bindings
          // that use it, cases 7, 9, 11, 14, 15, 27, 30 and 34, share one Preferences.
          return (T) new Preferences();

          case 3: // androidx.datastore.core.DataStore<Preferences>, the one instance for its file
          // PreferenceDataStoreFactory.create takes a Kotlin Function0 as the file producer,
          // written from Java as an anonymous class. DataStore calls it when it first needs the
          // file, so context() is read at that point.
          return (T) PreferenceDataStoreFactory.INSTANCE.create(new Function0<File>() {
            @Override
            public File invoke() {
              return PreferenceDataStoreFile.preferencesDataStoreFile(singletonCImpl.context(), DATA_STORE_NAME);
            }
          });

          case 4: // app.flow.DataStorePreferences
          // Wraps the single cached DataStore. The resulting DataStorePreferences is then shared
          // by the bindings of cases 5, 6, 7, 16, 19, 23, 24, 27, 30, 31 and 34.
          return (T) new DataStorePreferences(singletonCImpl.provideDataStoreProvider.get());

          case 5: // app.repository.PrescriptionRepository
          // AcceptPharmacyServiceAccessor is resolved here and again in case 24; whether both
          // calls yield the same object is up to the accessor.
          return (T) AccountResolver.providePrescriptionRepository(singletonCImpl.appModule, AcceptPharmacyServiceAccessor.resolve(singletonCImpl.componentFactory), PrescriptionCreateServiceAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.dataStorePreferencesProvider.get());

          case 6: // app.repository.PreferencesRepository
          // PreferencesRepository sits on DataStorePreferences alone; its only user here is
          // PharmacySelectViewModel (view model id 9).
          return (T) BalanceResolver.providePreferencesRepository(singletonCImpl.appModule, singletonCImpl.dataStorePreferencesProvider.get());

          case 7: // app.repository.TopRepository
          // Two parameters are filled from cacheRepositoryProvider, and both receive the same
          // CacheRepository. TopApiAccessor is resolved again in cases 14 and 15.
          return (T) ChargeResolver.provideTopRepository(singletonCImpl.appModule, TopApiAccessor.resolve(singletonCImpl.componentFactory), ReservationEnabledSettingApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.dataStorePreferencesProvider.get(), singletonCImpl.preferencesProvider.get());

          case 8: // app.messaging.TokenManager
          // TokenManager needs only AppModule; it is shared by FcmRepository, ClinicRepository and
          // LogoutHandler.
          return (T) ClientResolver.provideTokenManager(singletonCImpl.appModule);

          case 9: // app.repository.AuthRepository
          // Its only user here is WebViewModel (view model id 16).
          return (T) ConfigResolver.provideAccessTokenRepository(singletonCImpl.appModule, TokenRefreshApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.preferencesProvider.get());

          case 10: // app.repository.ReservationViewModel
          // The createVideoChat2() result passes through Preconditions.checkNotNullFromProvides,
          // which throws NullPointerException if the factory returns null. Case 23 calls
          // createVideoChat2() again separately. Both CacheRepository parameters get the same
          // object.
          return (T) CouponResolver.provideReservationViewModel(singletonCImpl.appModule, ReservationHistoryApiAccessor.resolve(singletonCImpl.componentFactory), ReservationDetailApiAccessor.resolve(singletonCImpl.componentFactory), ReservationCancelApiAccessor.resolve(singletonCImpl.componentFactory), Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createVideoChat2()), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.cacheRepositoryProvider.get());

          case 11: // app.repository.ReservationSettingRepository
          return (T) CustomerResolver.provideReservationSettingRepository(singletonCImpl.appModule, singletonCImpl.preferencesProvider.get());

          case 12: // app.repository.PrescriptionPharmacyRepository
          // Three pharmacy accessors plus the shared CacheRepository; this one instance serves
          // view model ids 46, 58 and 59.
          return (T) DisputeResolver.providePrescriptionPharmacyRepository(singletonCImpl.appModule, CandidatePharmacyServiceAccessor.resolve(singletonCImpl.componentFactory), PrescriptionPharmacyUpdateServiceAccessor.resolve(singletonCImpl.componentFactory), PrescriptionPharmacyCreateServiceAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get());

          case 13: // app.repository.PromotionAlarmRepository
          // Needs only the cache. It is shared by view model ids 2, 22, 43 and 57 and by the
          // broadcast receiver.
          return (T) FileResolver.providePromotionAlarmRepository(singletonCImpl.appModule, singletonCImpl.cacheRepositoryProvider.get());

          case 14: // app.repository.AuthRepository2
          // Its first build also builds FirebaseManager (case 17) if no other binding has done so
          // yet. TopApiAccessor is resolved here once more.
          return (T) IntentResolver.provideAuthRepository(singletonCImpl.appModule, PasswordLoginApiAccessor.resolve(singletonCImpl.componentFactory), OneTimePassCodeVerifyApiAccessor.resolve(singletonCImpl.componentFactory), OneTimePassCodeResendApiAccessor.resolve(singletonCImpl.componentFactory), TopApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.firebaseManagerProvider.get());

          case 15: // app.repository.AccountRepository
          // Eleven accessors, the CacheRepository twice (the same object in both places) and
          // Preferences; this one instance serves the fourteen view models that take
          // AccountRepository.
          return (T) InvoiceResolver.provideAccountRepository(singletonCImpl.appModule, TopApiAccessor.resolve(singletonCImpl.componentFactory), CreatePatientAccessor.resolve(singletonCImpl.componentFactory), UpdatePatientAccessor.resolve(singletonCImpl.componentFactory), FavoriteClinicApiAccessor.resolve(singletonCImpl.componentFactory), ChangePasswordAccessor.resolve(singletonCImpl.componentFactory), AccountApiAccessor.resolve(singletonCImpl.componentFactory), BackupResendApiAccessor.resolve(singletonCImpl.componentFactory), DeletePatientAccessor.resolve(singletonCImpl.componentFactory), AccountDeleteApiAccessor.resolve(singletonCImpl.componentFactory), AccountEmailApiAccessor.resolve(singletonCImpl.componentFactory), SessionDeleteApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.preferencesProvider.get());

          case 16: // app.repository.PreferenceWriter
          // PreferenceWriter is built over the shared DataStorePreferences; TutorialViewModel (id
          // 51) is its user here.
          return (T) LocalPreferencesResolver.provideLocalPreferencesRepository(singletonCImpl.appModule, singletonCImpl.dataStorePreferencesProvider.get());

          case 17: // app.firebase.FirebaseManager
          // FirebaseManager needs only AppModule; five bindings share the cached instance.
          return (T) LoggerResolver.provideLoggingFacility(singletonCImpl.appModule);

          case 18: // app.repository.NewArrivalsRepository
          // A single accessor; list.ListViewModel (id 54) is its user here.
          return (T) NewArrivalsResolver.provideNewArrivalsRepository(singletonCImpl.appModule, FetchNewArrivalsAccessor.resolve(singletonCImpl.componentFactory));

          case 19: // app.repository.FcmRepository
          // Pulls in TokenManager, FirebaseManager, DataStorePreferences and the
          // NotificationManager looked up through context(). It is cached, so FcmService and
          // ClinicListViewModel get this one instance.
          return (T) NotificationResolver.provideFcmRepository(singletonCImpl.appModule, FcmConnectionAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.tokenManagerProvider.get(), singletonCImpl.firebaseManagerProvider.get(), singletonCImpl.dataStorePreferencesProvider.get(), singletonCImpl.notificationManager());

          case 20: // app.repository.BookingViewModel
          // The three create*() results are each null-checked by checkNotNullFromProvides, so a
          // null from ComponentFactory fails here with NullPointerException on the first request
          // for BookingViewModel.
          return (T) OrderResolver.provideBookingViewModel(singletonCImpl.appModule, Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createConsultationRooms2()), ConsultationCategoriesApiAccessor.resolve(singletonCImpl.componentFactory), Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createDoctors2()), AppointmentTimeApiAccessor.resolve(singletonCImpl.componentFactory), AppointmentDateApiAccessor.resolve(singletonCImpl.componentFactory), ReservationCreateApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get());

          case 21: // app.repository.PaymentReceiptRepository
          // Used by ViewerViewModel (id 53); PaymentReceiptFilesApiAccessor is resolved again in
          // case 29.
          return (T) PaymentReceiptResolver.provideUserPaymentReceiptFilesRepository(singletonCImpl.appModule, PaymentReceiptFilesApiAccessor.resolve(singletonCImpl.componentFactory));

          case 22: // app.repository.AnnouncementRepository
          // Six accessors plus FirebaseManager. AnnouncementReadApiAccessor is also resolved in
          // case 32. This instance serves view model ids 3, 27 and 55.
          return (T) PaymentResolver.provideAnnouncementRepository(singletonCImpl.appModule, ClinicAnnouncementsApiAccessor.resolve(singletonCImpl.componentFactory), FetchPharmacyMessagesAccessor.resolve(singletonCImpl.componentFactory), AdminAnnouncementsApiAccessor.resolve(singletonCImpl.componentFactory), FetchPharmacyMessageDetailAccessor.resolve(singletonCImpl.componentFactory), AnnouncementReadApiAccessor.resolve(singletonCImpl.componentFactory), MarkPharmacyMessageReadAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.firebaseManagerProvider.get());

          case 23: // app.repository.ChatRepository
          // Three parameters are filled from cacheRepositoryProvider and all receive one
          // CacheRepository. The accessors and createVideoChat2() run again on every get(), since
          // this provider is uncached.
          return (T) PayoutResolver.provideChatRepository(singletonCImpl.appModule, ChatApiAccessor.resolve(singletonCImpl.componentFactory), MessageListApiAccessor.resolve(singletonCImpl.componentFactory), MessagePostApiAccessor.resolve(singletonCImpl.componentFactory), MessageFileUrlsApiAccessor.resolve(singletonCImpl.componentFactory), MessageDeleteApiAccessor.resolve(singletonCImpl.componentFactory), Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createVideoChat2()), ConnectionTokenApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.dataStorePreferencesProvider.get());

          case 24: // app.repository.PharmacyRepository
          // Four accessors and DataStorePreferences. Because the provider is uncached, the
          // accessors are resolved anew for each of view model ids 9, 32 and 33.
          return (T) PlanResolver.providePharmacyRepository(singletonCImpl.appModule, ConnectedPharmaciesApiAccessor.resolve(singletonCImpl.componentFactory), PharmacySearchApiAccessor.resolve(singletonCImpl.componentFactory), ReferralRequestServiceAccessor.resolve(singletonCImpl.componentFactory), AcceptPharmacyServiceAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.dataStorePreferencesProvider.get());

          case 25: // app.repository.PrescriptionHistoryRepository
          // Two history accessors and the CacheRepository; one cached instance serves ids 40 and
          // 41.
          return (T) PriceResolver.providePrescriptionHistoryRepository(singletonCImpl.appModule, PrescriptionHistoryListServiceAccessor.resolve(singletonCImpl.componentFactory), PrescriptionHistoryDetailServiceAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get());

          case 26: // app.repository.CreditCardRepository
          // Three of the four API objects come from direct create*() calls, each null-checked by
          // checkNotNullFromProvides. One instance serves ids 12 and 38.
          return (T) RefundResolver.provideCreditCardRepository(singletonCImpl.appModule, StripeSetupIntentApiAccessor.resolve(singletonCImpl.componentFactory), Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createCreditCard2()), Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createCreditCardFailure()), Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createCreditCardDelete()));

          case 27: // app.repository.ClinicRepository
          // Twelve arguments after AppModule, including one null-checked createFavoriteClinic2()
          // result. FcmConnectionAccessor is also resolved in case 19. This instance serves view
          // model ids 0, 4, 8, 34, 47, 48 and 61.
          return (T) ReportResolver.provideClinicRepository(singletonCImpl.appModule, ClinicApiAccessor.resolve(singletonCImpl.componentFactory), AccountsApiAccessor.resolve(singletonCImpl.componentFactory), UserConfirmAccessor.resolve(singletonCImpl.componentFactory), BackupsApiAccessor.resolve(singletonCImpl.componentFactory), Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createFavoriteClinic2()), ResetPasswordAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.firebaseManagerProvider.get(), singletonCImpl.tokenManagerProvider.get(), FcmConnectionAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.dataStorePreferencesProvider.get());

          case 28: // app.repository.HealthInsuranceCardRepository
          // Two accessors and no storage; one instance serves ids 6 and 44.
          return (T) SessionResolver.provideHealthInsuranceCardRepository(singletonCImpl.appModule, HealthInsuranceCardApiAccessor.resolve(singletonCImpl.componentFactory), HealthInsuranceCardUploadApiAccessor.resolve(singletonCImpl.componentFactory));

          case 29: // app.repository.PaymentRepository
          // Two payment accessors plus PaymentReceiptFilesApiAccessor; one instance serves ids 13
          // and 39.
          return (T) SubscriptionResolver.providePaymentRepository(singletonCImpl.appModule, FetchPaymentAccessor.resolve(singletonCImpl.componentFactory), FetchPaymentsAccessor.resolve(singletonCImpl.componentFactory), PaymentReceiptFilesApiAccessor.resolve(singletonCImpl.componentFactory));

          case 30: // app.repository.AppRepository
          // Reads the API service accessor and all three storage singletons; SplashViewModel (id
          // 49) is its user here.
          return (T) TaxResolver.provideAppRepository(singletonCImpl.appModule, ServiceApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.preferencesProvider.get(), singletonCImpl.dataStorePreferencesProvider.get(), singletonCImpl.cacheRepositoryProvider.get());

          case 31: // app.repository.InAppReviewRepository
          // One accessor plus DataStorePreferences; one instance serves view model ids 22, 27 and
          // 43.
          return (T) TokenResolver.provideInAppReviewRepository(singletonCImpl.appModule, InAppReviewApiAccessor.resolve(singletonCImpl.componentFactory), singletonCImpl.dataStorePreferencesProvider.get());

          case 32: // app.repository.PromotionRepository
          // Five accessors and no storage; one instance serves ids 15, 17 and 50.
          return (T) TransferResolver.providePromotionRepository(singletonCImpl.appModule, PromotionPagesApiAccessor.resolve(singletonCImpl.componentFactory), ClinicAccessApiAccessor.resolve(singletonCImpl.componentFactory), ConsultationDaysAccessor.resolve(singletonCImpl.componentFactory), AnnouncementServiceAccessor.resolve(singletonCImpl.componentFactory), AnnouncementReadApiAccessor.resolve(singletonCImpl.componentFactory));

          case 33: // app.repository.WebViewAuthRepository
          // Built from a single null-checked createWebViewToken2() result; a null from
          // ComponentFactory fails here with NullPointerException.
          return (T) WebViewAuthResolver.provideWebViewUserAuthRepository(singletonCImpl.appModule, Preconditions.checkNotNullFromProvides(singletonCImpl.componentFactory.createWebViewToken2()));

          case 34: // app.repository.LogoutHandler
          // LogoutHandler takes CacheRepository, Preferences, DataStorePreferences,
          // FirebaseManager and TokenManager. These are the same cached instances the repositories
          // hold, so it works on the very objects they read. View model ids 2, 51 and 57 receive
          // it.
          return (T) WebhookResolver.provideLogoutHandler(singletonCImpl.appModule, singletonCImpl.cacheRepositoryProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.dataStorePreferencesProvider.get(), singletonCImpl.firebaseManagerProvider.get(), singletonCImpl.tokenManagerProvider.get());

          // Reached only for an id outside 0 to 34, which means initialize() and this switch are
          // out of step; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
