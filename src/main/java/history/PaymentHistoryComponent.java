/*
 * Hilt entry point for the payment history screen; the activity component implements it, and
 * calling inject fills PaymentHistoryActivity's @Inject fields from that component's bindings.
 */
package history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.PaymentHistoryActivity;

/**
 * Members injector of {@link PaymentHistoryActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentHistoryComponent {
    void inject(PaymentHistoryActivity paymentHistoryActivity);
}
