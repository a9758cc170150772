/*
 * Supplies the consultation room activity with its dependencies through Hilt. A context-available
 * listener set up at construction calls inject(). inject() pulls the component from a lazily
 * built, lock-guarded ActivityComponentManager and hands this activity to
 * ConsultationRoomInjector, at most once. onCreate takes the manager's SavedStateHandleHolder and
 * gives it creation extras when needed, and onDestroy clears it. The default ViewModel factory is
 * replaced by Hilt's activity factory.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.room;

import app.base.ui.BaseActivity;

import consultationroom.ConsultationRoomInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class ConsultationRoomBaseActivity extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Holds the manager's saved-state holder between onCreate and onDestroy; null otherwise.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  ConsultationRoomBaseActivity() {
    // Registration only queues the callback; injection does not happen inside the constructor.
    registerInjectionListener();
  }

  // Injects dependencies as soon as the activity's context becomes available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Runs at most once per instance, since later calls see the field set either at the
          // outer or the inner check.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Subclasses may override this to return a different manager; the first result is the one
    // cached.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Checking the flag makes repeated listener callbacks harmless: only the first reaches the
    // injector.
    if (!injected) {
      injected = true;
      ((ConsultationRoomInjector) generatedComponent())
          .inject((ConsultationRoomActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null unless onCreate ran with an application implementing dagger.hilt.internal.GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      // Clearing happens after super.onDestroy, so base-class teardown runs while the holder still
      // exists.
      savedStateHandleHolder.clear();
    }
  }
}
