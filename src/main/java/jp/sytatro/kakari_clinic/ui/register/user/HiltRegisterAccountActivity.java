/*
 * Adds Hilt injection to an activity derived from BaseActivity so RegisterAccountActivity gets its
 * dependencies. The constructor's context-available listener triggers inject(), which looks up the
 * Dagger component through a component manager built lazily under a lock. It injects the
 * RegisterAccountActivity instance a single time. onCreate then supplies the default ViewModel
 * creation extras to the manager's saved-state holder, and onDestroy clears it if it was set.
 */
package jp.sytatro.kakari_clinic.ui.register.user;

import app.base.ui.BaseActivity;

import registeraccount.RegisterAccountComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltRegisterAccountActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHolder;

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor ensures the listener exists before the activity's context is
   * attached and onCreate runs.
   */
  HiltRegisterAccountActivity() {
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
    // If the application does not implement dagger.hilt.internal.GeneratedComponentManager, the holder is never fetched and
    // savedStateHolder stays null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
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
    // A volatile field plus a recheck inside the synchronized block mean that, once set, callers
    // skip the lock, and concurrent first callers share one manager.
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
    // Hilt's factory wraps the superclass factory, which still serves ViewModels that Hilt does
    // not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the concrete class is not RegisterAccountActivity.
      RegisterAccountActivity activity = (RegisterAccountActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      ((RegisterAccountComponent) this.generatedComponent()).inject(activity);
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
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
