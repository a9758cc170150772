/*
 * Declares the app's five Hilt components as abstract classes, with the injector and entry-point
 * interfaces each one implements; DaggerBaseApplication_HiltComponents_SingletonC supplies the
 * concrete classes and their builders. Each component is reached from its parent. SingletonC hands
 * out ActivityRetainedC and ServiceC builders, ActivityRetainedC hands out ActivityC builders, and
 * ActivityC hands out FragmentC and ViewModelC builders. Adding an interface to a component here
 * obliges its implementation to define that interface's methods, so the two sides always change
 * together.
 */
package jp.sytatro.kakari_clinic;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The component tree of {@link BaseApplication}: Singleton, then ActivityRetained, then Activity
 * (then Fragment) and ViewModel; Service hangs off Singleton. Each component lists the entry points
 * the hilt-android runtime reaches through {@code EntryPoints.get}, and the activity component every
 * per-screen injector the Hilt bases cast to. The implementation is
 * {@link DaggerBaseApplication_HiltComponents_SingletonC}.
 *
 * <p>A screen's injector interface (for example {@code top.TopComponent}) is listed in
 * {@link ActivityC} when its activity and Hilt base are in the build ({@code build/hilt_glue.py}
 * keeps the list); an activity whose injector is missing here fails in its base's {@code inject()}
 * with a ClassCastException.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Only groups the nested component types; the private constructor keeps the holder itself from
   * being instantiated.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * The scope annotations in this class mark each component's lifetime, but here the caching they
   * imply is done by DoubleCheck-wrapped providers in the implementation, so a binding is shared
   * only where its provider is wrapped. As the root, SingletonC answers the entry points for the
   * retained-component and service builders and for the fragment context flag. It also injects
   * PromotionAlarmSetBroadcastReceiver directly, so that receiver gets singleton bindings without
   * a component of its own.
   */
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      jp.sytatro.kakari_clinic.service.promotionAlarm.PromotionAlarmSetBroadcastReceiver_GeneratedInjector {
  }

  /**
   * Sits between the singleton component and each activity component; its entry points let Hilt's
   * managers obtain an activity component builder and the ActivityRetainedLifecycle, which the
   * implementation caches once per retained component.
   */
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Implemented by ActivityRetainedCBuilder, whose build() requires a SavedStateHandleHolder to
     * be set first.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Besides the screen injectors, ActivityC carries the three entry points Hilt reads from an
   * activity: the internal view model factory factory, the view model builder together with its
   * key set, and the fragment component builder. Every inject method that these interfaces declare
   * has a matching override in ActivityCImpl, so adding an interface here also means adding its
   * method there.
   */
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      acceptdate.AcceptDateSelectInjector,
      account.AuthedAccountSettingInjector,
      account.PaymentMethodAccountComponent,
      account.UnauthedAccountSettingInjector,
      accountconfirmation.RegisterAccountConfirmationComponent,
      accountdeletedi.AccountDeleteActivityComponent,
      addclinic.AddClinicComponent,
      adduserdi.AddUserActivityComponent,
      announcement.AnnouncementComponent,
      app.interview.model.MedicalInterviewComponent,
      app.webview.WebViewAuthComponent,
      authentication.AuthenticationComponent,
      backupdi.BackupActivityComponent,
      clinicnotice.ClinicNoticeComponent,
      clinicpromote.ClinicPromoteComponent,
      clinicregister.RegisterClinicCheckCodeComponent,
      clinicregister.RegisterClinicComponent,
      clinicsettingdi.ClinicSettingActivityComponent,
      consultation.ConsultationCategoryComponent,
      consultationroom.ConsultationRoomInjector,
      contact.ContactCompleteComponent,
      contactrequestdi.ContactRequestActivityComponent,
      creditedit.PaymentMethodCreditEditComponent,
      creditinfo.PaymentMethodCreditInfoComponent,
      history.PaymentHistoryComponent,
      historydetail.PaymentHistoryDetailComponent,
      imageselect.ImageSelectComponent,
      interview.MedicalInterviewComponent,
      jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryActivity_GeneratedInjector,
      jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailActivity_GeneratedInjector,
      jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryActivity_GeneratedInjector,
      jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationHistoryDetailActivity_GeneratedInjector,
      jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.confirm.InsuranceCardConfirmActivity_GeneratedInjector,
      jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardRegisterActivity_GeneratedInjector,
      jp.sytatro.kakari_clinic.ui.myPage.user.UserEditActivity_GeneratedInjector,
      login.LoginComponent,
      maileditdi.MailEditActivityComponent,
      medicalreservation.MedicalReservationInjector,
      message.MessageInjector,
      passwordeditdi.PasswordEditActivityComponent,
      passwordreset.PasswordResetComponent,
      patientselect.PatientSelectComponent,
      pharmacydetail.PharmacyDetailInjector,
      pharmacyedit.PharmacyEditInjector,
      pharmacysearch.NonAffiliatedPharmacyDetailComponent,
      pharmacysearch.PharmacySearchComponent,
      pharmacysearch.PlaceSearchComponent,
      pharmacyselect.PharmacySelectInjector,
      registeraccount.RegisterAccountComponent,
      registercomplete.RegisterCompleteComponent,
      registermail.RegisterMailComponent,
      reservation.ReservationConfirmationComponent,
      reservationcomplete.ReservationCompleteInjector,
      reservationtype.ReservationTypeSelectInjector,
      sendcomplete.SendCompleteInjector,
      senddetail.SendDetailInjector,
      sendimagelist.SendImageListInjector,
      sendtutorial.MireToTutorialComponent,
      splash.SplashComponent,
      telemedicineexplanation.TelemedicineExplanationInjector,
      top.TopComponent,
      tutorial.TutorialComponent,
      videochat.VideoChatComponent,
      viewer.ImageUrlViewComponent,
      viewer.PdfUrlViewComponent {
    // Implemented by ActivityCBuilder, which requires the Activity before build().
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment component: four fragment injectors plus the fragment view model entry point, which
   * the implementation answers by delegating to its activity component's factory.
   */
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,
      app.announcement.AnnouncementListFragment_GeneratedInjector,
      app.mireto.home.MireToFragment_GeneratedInjector,
      app.mypage.MyPageFragment_GeneratedInjector,
      app.ui.top.TopFragment_GeneratedInjector {
    /**
     * Implemented by FragmentCBuilder, which requires the Fragment before build().
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A new ViewModelC is built for each view model creation; its one entry point exposes the
   * provider map keyed by view model class, plus an assisted map, which is empty here.
   */
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Implemented by ViewModelCBuilder, which requires both a SavedStateHandle and a
     * ViewModelLifecycle before build().
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service component: its only injector is FcmService's, whose implementation sets the singleton
   * FcmRepository on the service.
   */
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      jp.sytatro.kakari_clinic.service.notification.FcmService_GeneratedInjector {
    /**
     * Implemented by ServiceCBuilder, which requires the Service before build().
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
