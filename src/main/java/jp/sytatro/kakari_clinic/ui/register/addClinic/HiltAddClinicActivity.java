/*
 * Hooks an activity based on BaseActivity into Hilt so AddClinicActivity can receive injected
 * members. The constructor registers a listener that calls inject() once a context exists.
 * inject() gets the Dagger component through the lazily created component manager and injects the
 * AddClinicActivity instance once. After super.onCreate, the manager's saved-state holder gets the
 * default ViewModel creation extras, and onDestroy clears it.
 */
package jp.sytatro.kakari_clinic.ui.register.addClinic;

import app.base.ui.BaseActivity;

import addclinic.AddClinicComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltAddClinicActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHolder;

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltAddClinicActivity() {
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
    // If the application does not implement dagger.hilt.internal.GeneratedComponentManager, savedStateHolder is never set and stays null.
    // That is why onDestroy checks it.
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
    // The volatile read skips the lock once the manager exists, and the second check inside the
    // lock keeps two racing threads from each creating one.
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
    // Wraps the default factory so Hilt-provided ViewModels come from the activity component,
    // while others fall back to the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against a second injection if inject() is called again.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the concrete activity is an AddClinicActivity, and the
      // component must implement AddClinicComponent.
      AddClinicActivity activity = (AddClinicActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      ((AddClinicComponent) this.generatedComponent()).inject(activity);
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
