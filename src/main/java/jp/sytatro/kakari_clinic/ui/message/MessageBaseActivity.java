package jp.sytatro.kakari_clinic.ui.message;

import app.base.ui.BaseActivity;

import message.MessageInjector;

import Y8.a_2;
import Y8.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * inject() casts to MessageActivity, so any other concrete type throws ClassCastException.
 */
public abstract class MessageBaseActivity extends BaseActivity
    implements a9.b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private h_2 savedStateHandleHolder;

  /**
   * Set before the injector call, so repeated listener dispatches or subclass calls inject at most
   * once, and a call that throws is never retried.
   */
  private boolean injected = false;

  MessageBaseActivity() {
    registerInjectionListener();
  }

  // Injects dependencies as soon as the activity's context becomes available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHolder() {
    if (getApplication() instanceof a9.b_2) {
      savedStateHandleHolder = getComponentManager().c();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  public final a_2 getComponentManager() {
    if (componentManager == null) {
      // The volatile field and a second null check under the lock make createComponentManager run
      // at most once per instance. Later calls skip the lock.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return X8.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageInjector) b())
          .inject((MessageActivity) a9.d_2.a(this));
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
    // Stays null unless onCreate ran with an application implementing a9.b_2.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
