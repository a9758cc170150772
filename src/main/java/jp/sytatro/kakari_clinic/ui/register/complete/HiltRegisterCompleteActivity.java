package jp.sytatro.kakari_clinic.ui.register.complete;

import app.base.ui.BaseActivity;

import registercomplete.RegisterCompleteComponent;

import Y8.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltRegisterCompleteActivity extends BaseActivity implements a9.b_2 {
  private h_2 savedStateHolder;

  private volatile Y8.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltRegisterCompleteActivity() {
    // The listener has to exist before a context is attached, so it is added during construction.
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
    // savedStateHolder is only assigned when the application implements a9.b_2. Otherwise it stays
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
    if (componentManager == null) {
      // The lock plus the inner null check ensure only one instance is created. Volatile makes the
      // stored value visible to other threads.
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
    if (!injected) {
      injected = true;
      RegisterCompleteActivity activity = (RegisterCompleteActivity) a9.d_2.a(this);
      ((RegisterCompleteComponent) this.b()).inject(activity);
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
    // This guard is needed because initSavedState may have left the field null.
    if (savedStateHolder != null) {
      savedStateHolder.a();
    }
  }
}
