package jp.sytatro.kakari_clinic.ui.myPage.payment.account;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import account.PaymentMethodAccountComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPaymentMethodAccountActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder lifecycleHelper;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes the manager correctly.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object, so code outside this class cannot block manager creation by
   * synchronizing on the activity.
   */
  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  /**
   * Only same-package subclasses can call this constructor. Registering the listener here means it
   * runs before any onCreate logic.
   */
  HiltPaymentMethodAccountActivity() {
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
   * Skipped when the application does not implement GeneratedComponentManager. In that case
   * lifecycleHelper stays null and onDestroy does nothing.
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
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  protected void injectActivity() {
    if (injectionDone) {
        return;
    }

    // The flag is raised before the inject call. If injection throws, it is not attempted again on
    // a later callback.
    injectionDone = true;
    PaymentMethodAccountActivity paymentMethodAccountActivity = UnsafeCasts.unsafeCast(this);
    ((PaymentMethodAccountComponent) generatedComponent()).inject(paymentMethodAccountActivity);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where injectOnCreate never assigned the holder.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
