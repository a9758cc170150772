package jp.sytatro.kakari_clinic.ui.myPage.account.backup;

import app.base.ui.BaseActivity;

import Y8.h_2;

import backupdi.BackupActivityComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base of {@link BackupActivity} that injects it once its context is available.
 */
public abstract class BackupActivityBase extends BaseActivity implements a9.b_2 {
  private h_2 lifecycleHandle;

  private volatile Y8.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registered here so the listener exists before the context first becomes available.
   */
  BackupActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Other application types skip setup, leaving lifecycleHandle null; onDestroy checks for that.
    if (!(getApplication() instanceof a9.b_2)) {
      return;
    }
    lifecycleHandle = getComponentManager().c();
    if (lifecycleHandle.b()) {
      lifecycleHandle.c(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  public final Y8.a_2 getComponentManager() {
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
  protected Y8.a_2 createComponentManager() {
    return new Y8.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return X8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated callbacks do nothing; a failed injection is not retried.
      injected = true;
      ((BackupActivityComponent)b()).injectBackupActivity(((BackupActivity)a9.d_2.a(this)));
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
      lifecycleHandle.a();
    }
  }
}
