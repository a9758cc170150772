package jp.sytatro.kakari_clinic.ui.announcement;

import app.base.ui.BaseActivity;

import announcement.AnnouncementComponent;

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
 * Injects {@link PharmacyAnnouncementDetailActivity} through its generated component.
 */
public abstract class BaseAnnouncementActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Stays null unless onCreate reached injectOnCreate with an application implementing
   * GeneratedComponentManager, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder lifecycleHandle;

  /**
   * Volatile so a thread that reads a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so a repeated context callback never injects the same instance twice.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  BaseAnnouncementActivity() {
    registerContextListener();
  }

  // Injects the activity as soon as a context is available.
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
   * Creates the lifecycle handle and initializes it with the view model creation extras, if the application implements {@link GeneratedComponentManager}.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHandle = getComponentManager().getSavedStateHandleHolder();

      if (lifecycleHandle.isInvalid()) {
        lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: createComponentManager runs at most once per instance, even when the
   * first calls race.
   */
  public final ActivityComponentManager getComponentManager() {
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
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity once through the generated component.
  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the casts and inject run, so if any of them throws, later calls do
      // not retry.
      injected = true;
      ((AnnouncementComponent) generatedComponent()).inject((PharmacyAnnouncementDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Shares the lazily created manager with injectActivity; whichever runs first creates it.
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nothing to destroy when the application is not a GeneratedComponentManager.
    if (lifecycleHandle != null) {
      lifecycleHandle.clear();
    }
  }
}
