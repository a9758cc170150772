/*
 * Sets up dependency injection for the authentication code screen. The constructor registers a
 * context-available listener that calls injectActivity. That method injects this instance once,
 * through the AuthenticationComponent taken from a lazily built ActivityComponentManager. onCreate
 * then keeps the manager's SavedStateHandleHolder and gives it view model creation extras if it is
 * invalid, and onDestroy clears that holder.
 */
package jp.sytatro.kakari_clinic.ui.authentication;

import app.base.ui.BaseActivity;

import authentication.AuthenticationComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects {@link AuthenticationCodeActivity} through its generated component.
 */
public abstract class BaseAuthenticationActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Created only in injectOnCreate; it remains null when the application is not a
   * GeneratedComponentManager.
   */
  private SavedStateHandleHolder lifecycleHandle;

  /**
   * Volatile so that a thread skipping the lock in getComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset, so injection happens at most once per instance.
   */
  private boolean injected = false;

  BaseAuthenticationActivity() {
    registerContextListener();
  }

  /**
   * Adds the listener.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * Initializes the lifecycleHandle if the application implements GeneratedComponentManager<Object>.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHandle = getComponentManager().getSavedStateHandleHolder();

      if (lifecycleHandle.isInvalid()) {
        lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Calls {@code getComponentManager().generatedComponent()}.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock: two threads can both pass the outer check, and only the
        // first one to enter should create the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager; getComponentManager calls it at most
   * once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity once through the generated component.
   */
  protected void injectActivity() {
    // The flag is set before injecting, so a repeated callback, or one raised during injection,
    // does nothing. The cast requires the concrete instance to be an AuthenticationCodeActivity.
    if (!injected) {
      injected = true;
      ((AuthenticationComponent) generatedComponent()).inject((AuthenticationCodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which dispatches the context-available callbacks, so injection
    // has already happened by this point.
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHandle != null) {
      lifecycleHandle.clear();
    }
  }
}
