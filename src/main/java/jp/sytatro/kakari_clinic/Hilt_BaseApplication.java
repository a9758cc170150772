/*
 * Injects BaseApplication once at startup from the application's singleton component. The
 * component manager gets the component from the supplier, which passes this application as the
 * context module, and generatedComponent() delegates to that manager. onCreate() calls
 * hiltInternalInject() before super.onCreate(), and the injected flag makes any later call do
 * nothing.
 */
package jp.sytatro.kakari_clinic;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link BaseApplication}. It holds the singleton component, which is built on first
 * use from the application context; the activity bases reach it through
 * {@code getApplication() instanceof GeneratedComponentManager}.
 */
public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injection call, so a second call to hiltInternalInject(), such as from a
   * subclass override, never injects twice.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBaseApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so BaseApplication's injected fields are ready for
    // any startup code that follows.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // BaseApplication extends Hilt_BaseApplication
      ((BaseApplication_GeneratedInjector) generatedComponent()).injectBaseApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
    }
  }
}
