/*
 * The activity component implements this interface because Hilt merges it in; calling inject fills
 * every injected field and method of the activity before the activity uses them.
 */
package account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.payment.account.PaymentMethodAccountActivity;

/**
 * Members injector of {@link PaymentMethodAccountActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentMethodAccountComponent {
    void inject(PaymentMethodAccountActivity paymentMethodAccountActivity);
}
