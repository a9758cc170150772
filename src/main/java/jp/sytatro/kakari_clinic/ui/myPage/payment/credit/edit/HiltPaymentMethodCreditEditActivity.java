package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import creditedit.PaymentMethodCreditEditComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPaymentMethodCreditEditActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Holds the manager's SavedStateHandleHolder from onCreate until onDestroy. It is null if the
   * application is not a GeneratedComponentManager.
   */
  private SavedStateHandleHolder lifecycleHelper;

  /**
   * Written once under componentLock. Volatile makes the unlocked first read in
   * getComponentManager reliable.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Plain boolean with no lock, because it is read and written only from the context-available
   * callback.
   */
  private boolean injectionDone = false;

  HiltPaymentMethodCreditEditActivity() {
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
   * The extras are supplied only when the holder reports invalid, so a holder that already has its
   * extras is left unchanged.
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
   * Final, and returns the same manager for the activity's whole lifetime. The first caller builds
   * it through createComponentManager.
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
    // Casts this to PaymentMethodCreditEditActivity, the type that the component's inject method
    // accepts.
    PaymentMethodCreditEditActivity paymentMethodCreditEditActivity = UnsafeCasts.unsafeCast(this);
    ((PaymentMethodCreditEditComponent) generatedComponent()).inject(paymentMethodCreditEditActivity);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    // Runs after super.onDestroy so the holder is cleared last.
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
