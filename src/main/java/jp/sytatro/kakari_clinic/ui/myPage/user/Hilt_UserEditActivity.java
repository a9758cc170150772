/*
 * Adds Hilt injection to UserEditActivity. The listener registered in the constructor calls
 * inject(), which gets the activity component from a lazily created ActivityComponentManager,
 * casts it to UserEditActivity_GeneratedInjector and injects this object. After super.onCreate,
 * injectIfNeeded fetches the SavedStateHandleHolder from the same manager and fills in its extras,
 * and onDestroy clears it.
 */
package jp.sytatro.kakari_clinic.ui.myPage.user;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base of {@link UserEditActivity} (as Hilt generates it): injects it once its context is available, and
 * makes its view models with the Hilt view model factory.
 */
public abstract class Hilt_UserEditActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Holder taken from the component manager in onCreate and released in onDestroy.
   */
  private SavedStateHandleHolder lifecycleHandle;

  /**
   * Null until getComponentManager() first runs, and assigned only inside that method's locked
   * check.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Guards only the creation of the manager.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_UserEditActivity() {
    // Registered here so the listener exists before the context first becomes available.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Other application types skip setup, leaving lifecycleHandle null; onDestroy checks for that.
    if (!(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
      return;
    }
    // The manager normally exists already, because inject() reached getComponentManager() through
    // generatedComponent() during super.onCreate.
    lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
    // An invalid holder has no creation extras yet, so it is given this activity's defaults. A
    // valid holder is left unchanged.
    if (lifecycleHandle.isInvalid()) {
      lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The volatile field plus the lock ensure only one manager is created, even under concurrent
    // calls.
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
   * Creates the component manager; subclasses may override it.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * UserEditActivity gets PatientEditViewModel through this factory via by viewModels(). View
   * models that Hilt does not inject fall back to the superclass factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The casts need the component to implement UserEditActivity_GeneratedInjector and this object
   * to be a UserEditActivity. Otherwise a ClassCastException is thrown on the first context
   * callback.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated callbacks do nothing; a failed injection is not retried.
      injected = true;
      ((UserEditActivity_GeneratedInjector)generatedComponent()).injectUserEditActivity(((UserEditActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate took the early return in injectIfNeeded.
    if (lifecycleHandle != null) {
      lifecycleHandle.clear();
    }
  }
}
