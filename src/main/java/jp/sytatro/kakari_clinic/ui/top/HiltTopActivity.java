/*
 * Attaches Hilt injection to an activity derived from BaseActivity so TopActivity receives its
 * dependencies. The constructor registers a listener that calls inject() once the context is
 * available. inject() obtains the Dagger component from a lazily created component manager and
 * injects the TopActivity instance once. onCreate gives the manager's saved-state holder the
 * default ViewModel creation extras, and onDestroy clears the holder.
 */
package jp.sytatro.kakari_clinic.ui.top;

import app.base.ui.BaseActivity;

import top.TopComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltTopActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHolder;

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltTopActivity() {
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
    // When the application is not a GeneratedComponentManager, savedStateHolder stays null, hence
    // the check in onDestroy.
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
    // Double-checked locking with a volatile field means at most one manager is stored even if
    // threads race on the first call.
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
    // ViewModels that Hilt does not provide fall back to the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Later calls to inject() return without injecting again.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless this is a TopActivity or a subclass of it.
      TopActivity activity = (TopActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      ((TopComponent) this.generatedComponent()).inject(activity);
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
