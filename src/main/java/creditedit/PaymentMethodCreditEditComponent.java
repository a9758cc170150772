/*
 * Hilt entry point for the credit card edit screen; the activity component implements it, and
 * calling inject fills PaymentMethodCreditEditActivity's @Inject fields from that component's
 * bindings.
 */
package creditedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.PaymentMethodCreditEditActivity;

/**
 * Members injector of {@link PaymentMethodCreditEditActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentMethodCreditEditComponent {
    void inject(PaymentMethodCreditEditActivity paymentMethodCreditEditActivity);
}
