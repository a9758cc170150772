package jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import historydetail.PaymentHistoryDetailComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPaymentHistoryDetailActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Set in injectOnCreate from the component manager. It stays null when the application is not a
   * GeneratedComponentManager.
   */
  private SavedStateHandleHolder lifecycleHelper;

  /**
   * Volatile so a manager created under the lock is fully visible to a thread reading it without
   * the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guard flag set before injection, so injection is not attempted again even if a call fails.
   */
  private boolean injectionDone = false;

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  HiltPaymentHistoryDetailActivity() {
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
   * Provides extras only while the holder is invalid, so a holder that is already prepared keeps
   * its current state.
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
   * Double-checked locking: the outer check avoids locking after the first creation, and the inner
   * check prevents a second manager from being built.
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
    // Treats this as PaymentHistoryDetailActivity, the type that the component's inject method
    // takes.
    PaymentHistoryDetailActivity paymentHistoryDetailActivity = UnsafeCasts.unsafeCast(this);
    ((PaymentHistoryDetailComponent) generatedComponent()).inject(paymentHistoryDetailActivity);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skips clearing when injectOnCreate never assigned the holder.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
