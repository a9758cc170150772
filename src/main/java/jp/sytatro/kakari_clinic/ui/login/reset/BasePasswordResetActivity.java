/*
 * Wires dependency injection into the password reset screen. A context-available listener,
 * registered in the constructor, leads to one call of injectActivity. That method takes the
 * generated component from the lazily created ActivityComponentManager, treats it as a
 * PasswordResetComponent and injects this instance as a PasswordResetActivity. On creation the
 * manager's SavedStateHandleHolder is kept and given view model creation extras if invalid, and on
 * destruction it is cleared.
 */
package jp.sytatro.kakari_clinic.ui.login.reset;

import app.base.ui.BaseActivity;

import passwordreset.PasswordResetComponent;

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
 * Injects {@link PasswordResetActivity} through its generated component.
 */
public abstract class BasePasswordResetActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Remains null when the application does not implement GeneratedComponentManager; onDestroy
   * checks for it.
   */
  private SavedStateHandleHolder lifecycleHandle;

  private volatile ActivityComponentManager componentManager;

  /**
   * Guards only the creation of componentManager; once it exists, reads take no lock.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  BasePasswordResetActivity() {
    registerContextListener();
  }

  /**
   * Adds the listener.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Sets up the lifecycleHandle if the application implements GeneratedComponentManager<Object>.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHandle = getComponentManager().getSavedStateHandleHolder();

      // Extras are set only while the holder reports itself invalid, so a valid holder is left
      // untouched.
      if (lifecycleHandle.isInvalid()) {
        lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the generated component from the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns an instance of the ActivityComponentManager class.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check stops a thread that waited on the lock from replacing a manager
        // that another thread has just created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass default factory to DefaultViewModelFactories, which returns the
    // factory this activity uses for its view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity once through the generated component.
   */
  protected void injectActivity() {
    // Setting the flag before inject means any later context-available call, including one raised
    // during injection, skips the injection.
    if (!injected) {
      injected = true;
      ((PasswordResetComponent) generatedComponent()).inject((PasswordResetActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
