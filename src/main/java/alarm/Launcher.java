/*
 * Injects the receiver on its first onReceive rather than at construction, because a context is
 * needed to reach the component, and later broadcasts to the same instance skip the step. A
 * subclass that overrides onReceive without calling super is never injected.
 */
package alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.kakari_clinic.service.promotionAlarm.PromotionAlarmSetBroadcastReceiver;
import jp.sytatro.kakari_clinic.service.promotionAlarm.PromotionAlarmSetBroadcastReceiver_GeneratedInjector;

/**
 * Hilt base of {@link PromotionAlarmSetBroadcastReceiver}: the subclass calls
 * {@code super.onReceive} first, which injects its members from the application's singleton
 * component.
 */
public abstract class Launcher extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // Double-checked: the volatile flag lets callers skip the lock once it is set, and the check
    // under the lock stops two threads from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PromotionAlarmSetBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPromotionAlarmSetBroadcastReceiver(UnsafeCasts.<PromotionAlarmSetBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so if injection throws, the next
          // onReceive tries again.
          injected = true;
        }
      }
    }
  }
}
