package jp.sytatro.kakari_clinic.ui.register.addClinic;

import app.base.ui.BaseActivity;

import addclinic.AddClinicComponent;

import Y8.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltAddClinicActivity extends BaseActivity implements a9.b_2 {
  private h_2 savedStateHolder;

  private volatile Y8.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltAddClinicActivity() {
    // The listener is added while the object is still being built, so it is in place before any
    // context becomes available.
    registerContextListener();
  }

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
    // If the application does not implement a9.b_2, savedStateHolder is never set and stays null.
    // That is why onDestroy checks it.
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
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // second null check under the lock keeps creation to a single instance.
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
    // Repeat calls do nothing, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      AddClinicActivity activity = (AddClinicActivity) a9.d_2.a(this);
      ((AddClinicComponent) this.b()).inject(activity);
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
      savedStateHolder.a();
    }
  }
}
