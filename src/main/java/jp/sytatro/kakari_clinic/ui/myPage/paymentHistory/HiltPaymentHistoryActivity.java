package jp.sytatro.kakari_clinic.ui.myPage.paymentHistory;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import history.PaymentHistoryComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPaymentHistoryActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder lifecycleHelper;

  /**
   * Null until the first call to getComponentManager. Volatile so that later unlocked reads see
   * the finished object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Once true, injectActivity returns immediately, so the fields are injected once for each
   * instance.
   */
  private boolean injectionDone = false;

  HiltPaymentHistoryActivity() {
    super();

    registerListener();
  }

  /**
   * An anonymous OnContextAvailableListener that simply forwards to injectActivity.
   */
  private void registerListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * The assignment inside the condition runs only after the application check succeeds. If that
   * check fails, lifecycleHelper remains null.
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
    // Wraps the superclass factory, which Hilt's activity factory keeps as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  /**
   * Protected and not final, so a subclass may override it. The override must still set the flag
   * and inject.
   */
  protected void injectActivity() {
    if (injectionDone) {
        return;
    }

    injectionDone = true;
    // Casts this to PaymentHistoryActivity, the concrete type that the component injects.
    PaymentHistoryActivity paymentHistoryActivity = UnsafeCasts.unsafeCast(this);
    ((PaymentHistoryComponent) generatedComponent()).inject(paymentHistoryActivity);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so the holder setup runs once the base activity's creation has
    // completed.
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
