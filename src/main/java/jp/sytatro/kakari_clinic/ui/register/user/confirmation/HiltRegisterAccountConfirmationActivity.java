/*
 * Gives RegisterAccountConfirmationActivity, which builds on BaseActivity, Hilt injection.
 * inject() is called from a listener registered in the constructor once the context is available.
 * It reads the Dagger component through getComponentManager(), which creates the component manager
 * once, and it injects at most once because of the injected flag. onCreate hands default ViewModel
 * creation extras to the manager's saved-state holder, and onDestroy clears it.
 */
package jp.sytatro.kakari_clinic.ui.register.user.confirmation;

import app.base.ui.BaseActivity;

import accountconfirmation.RegisterAccountConfirmationComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltRegisterAccountConfirmationActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHolder;

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltRegisterAccountConfirmationActivity() {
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
      // Only reached when the application implements GeneratedComponentManager; otherwise the
      // field stays null, which onDestroy checks.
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
    // The outer check avoids locking after creation, and the inner one, under componentLock, stops
    // racing threads from creating two managers.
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
    // getComponentManager calls this at most once per instance.
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels that Hilt does not provide are created by the superclass factory passed in here.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless this object is a RegisterAccountConfirmationActivity, and
      // the component must implement RegisterAccountConfirmationComponent.
      RegisterAccountConfirmationActivity activity = (RegisterAccountConfirmationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      ((RegisterAccountConfirmationComponent) this.generatedComponent()).inject(activity);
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
