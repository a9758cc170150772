/*
 * Connects an activity built on BaseActivity to Hilt so RegisterCompleteActivity gets its members
 * injected. Construction registers a context-available listener whose callback calls inject(),
 * which obtains the Dagger component from a component manager created on first use. onCreate later
 * gives the default ViewModel creation extras to the manager's saved-state holder when it reports
 * invalid, and onDestroy clears that holder. ViewModels are built by a Hilt factory layered over
 * the default one.
 */
package jp.sytatro.kakari_clinic.ui.register.complete;

import app.base.ui.BaseActivity;

import registercomplete.RegisterCompleteComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltRegisterCompleteActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHolder;

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it, and the listener is
   * registered before onCreate can run.
   */
  HiltRegisterCompleteActivity() {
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
    // savedStateHolder is only assigned when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays
    // null.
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
    // Double-checked locking on componentLock with a volatile field means at most one manager is
    // stored per activity, even under concurrent first calls.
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
   * Called at most once per instance, from getComponentManager, and a subclass may override it to
   * supply another manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The explicit cast fails with ClassCastException if the runtime class is not
      // RegisterCompleteActivity or a subclass of it.
      RegisterCompleteActivity activity = (RegisterCompleteActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      ((RegisterCompleteComponent) this.generatedComponent()).inject(activity);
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
