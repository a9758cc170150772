package jp.sytatro.kakari_clinic.ui.splash;

import app.base.ui.BaseActivity;

import splash.SplashComponent;

import Y8.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSplashActivity extends BaseActivity implements a9.b_2 {
  private h_2 savedStateHolder;

  private volatile Y8.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltSplashActivity() {
    registerContextListener();
  }

  /**
   * This is invoked from the constructor, so the hook exists before the context does.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to the saved-state holder when it asks for them.
  private void initSavedState() {
    // savedStateHolder is set only here. An application that does not implement a9.b_2 leaves it
    // null.
    if (getApplication() instanceof a9.b_2) {
      savedStateHolder = getComponentManager().c();
      if (savedStateHolder.b()) {
        savedStateHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  public final Y8.a_2 getComponentManager() {
    // Volatile plus a recheck under the lock: readers skip locking once the field is set, and at
    // most one instance is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Y8.a_2 createComponentManager() {
    return new Y8.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return X8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Any call after the first returns without injecting.
    if (!injected) {
      injected = true;
      SplashActivity activity = (SplashActivity) a9.d_2.a(this);
      ((SplashComponent) this.b()).inject(activity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedState();
  }

  @Override
  protected void onDestroy() {
    // The parent teardown runs first. The holder is released only if it was assigned.
    super.onDestroy();
    if (savedStateHolder != null) {
      savedStateHolder.a();
    }
  }
}
