package jp.sytatro.kakari_clinic.ui.register.user;

import app.base.ui.BaseActivity;

import registeraccount.RegisterAccountComponent;

import Y8.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltRegisterAccountActivity extends BaseActivity implements a9.b_2 {
  private h_2 savedStateHolder;

  private volatile Y8.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering at construction means inject() is hooked up before any context becomes available.
   */
  HiltRegisterAccountActivity() {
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
    // If the application does not implement a9.b_2, the holder is never fetched and
    // savedStateHolder stays null.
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
    // Double-checked locking: volatile lets the unlocked read see a fully built instance, and the
    // inner check limits creation to one.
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
    if (!injected) {
      injected = true;
      RegisterAccountActivity activity = (RegisterAccountActivity) a9.d_2.a(this);
      ((RegisterAccountComponent) this.b()).inject(activity);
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
    // savedStateHolder may still be null here, because initSavedState only sets it in one branch.
    if (savedStateHolder != null) {
      savedStateHolder.a();
    }
  }
}
