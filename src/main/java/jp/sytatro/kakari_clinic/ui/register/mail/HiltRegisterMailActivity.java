/*
 * Lets RegisterMailActivity, built on BaseActivity, receive Hilt injection. A listener added in
 * the constructor calls inject() when the context becomes available. inject() asks
 * getComponentManager() for the Dagger component, creating the manager on first use, and injects
 * once. onCreate passes default ViewModel creation extras to the manager's saved-state holder,
 * onDestroy clears it, and ViewModels are created by a Hilt factory wrapping the default.
 */
package jp.sytatro.kakari_clinic.ui.register.mail;

import app.base.ui.BaseActivity;

import registermail.RegisterMailComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltRegisterMailActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHolder;

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltRegisterMailActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to the saved-state holder when it asks for them.
  private void initSavedState() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives extras, and one that already reports valid is left as it
      // is.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Checked again under componentLock so that two threads arriving together still create a
    // single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before injecting, so a repeated call to inject() does nothing.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless this is a RegisterMailActivity.
      RegisterMailActivity activity = (RegisterMailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      ((RegisterMailComponent) this.generatedComponent()).inject(activity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedState();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // savedStateHolder is assigned only when the application implements GeneratedComponentManager,
    // so it can be null here.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
