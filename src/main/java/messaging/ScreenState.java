/*
 * Sits between FirebaseMessagingService and FcmService. In onCreate it gets the component from a
 * service component manager, casts it to FcmService's injector and fills in the service's fields
 * before the messaging service starts. The manager is created lazily and only once, and a flag
 * limits injection to a single run.
 */
package messaging;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.kakari_clinic.service.notification.FcmService;
import jp.sytatro.kakari_clinic.service.notification.FcmService_GeneratedInjector;

/**
 * Hilt base of {@link FcmService}: injects its members from the service component in onCreate,
 * before any message or token callback.
 */
public abstract class ScreenState extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field makes a manager built on one thread visible to
      // the others, and the second null check stops two threads from each building one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An overridable factory; the default ties the manager to this service.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FcmService_GeneratedInjector) this.generatedComponent()).injectFcmService(UnsafeCasts.<FcmService>unsafeCast(this));
    }
  }
}
