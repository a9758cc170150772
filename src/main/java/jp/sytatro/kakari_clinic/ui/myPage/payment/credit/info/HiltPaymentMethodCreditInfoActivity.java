package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.info;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import creditinfo.PaymentMethodCreditInfoComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPaymentMethodCreditInfoActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder lifecycleHelper;

  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated monitor for creating componentManager. It is separate from this so unrelated
   * synchronized code on the activity cannot contend with it.
   */
  private final Object componentLock = new Object();

  /**
   * Makes repeated context-available callbacks harmless, because only the first one performs
   * injection.
   */
  private boolean injectionDone = false;

  /**
   * The listener must be added during construction, before the activity's context is available, or
   * the callback would not run for this instance.
   */
  HiltPaymentMethodCreditInfoActivity() {
    super();

    registerListener();
  }

  private void registerListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Reads the holder only when the application implements GeneratedComponentManager. Otherwise
   * lifecycleHelper is left null.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager
        && (lifecycleHelper = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * If two threads call this at once, both can pass the outer check, but the inner check inside
   * the lock allows only one of them to create the manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. This is used to get the {@link ActivityComponentManager}
   * for the Activity. This should only be called once in {@link #getComponentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built around the superclass factory, which serves as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  protected void injectActivity() {
    if (injectionDone) {
        return;
    }

    injectionDone = true;
    // Views this as PaymentMethodCreditInfoActivity, matching the parameter type of the
    // component's inject method.
    PaymentMethodCreditInfoActivity paymentMethodCreditInfoActivity = UnsafeCasts.unsafeCast(this);
    ((PaymentMethodCreditInfoComponent) generatedComponent()).inject(paymentMethodCreditInfoActivity);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
