package jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation;

import app.base.ui.BaseActivity;

import reservation.ReservationConfirmationComponent;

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
 * This is a base activity class for Activities that support the injection of a component into them.
 */
public abstract class BaseReservationConfirmationActivity
    extends BaseActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Null unless injectOnCreate ran with an application implementing GeneratedComponentManager;
   * onDestroy checks this before destroying.
   */
  private SavedStateHandleHolder lifecycleHandle;

  /**
   * Volatile so the null check outside the lock in getComponentManager never observes a partly
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock object, so only this instance can synchronize on it.
   */
  private final Object componentLock = new Object();

  /**
   * Guards injectActivity against a second inject call on the same instance.
   */
  private boolean injected = false;

  /**
   * Adds context listener to this activity.
   */
  BaseReservationConfirmationActivity() {
    // Package-private constructor: only classes in this package can extend this one.
    super();
    registerContextListener();
  }

  /**
   * Adds a context listener to this activity.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          /**
           * Injects the activity when a context is available.
           * @param context the context that became available
           */
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * Creates the activity lifecycle handle and initializes it with the view model creation extras when the activity is created.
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
   * Every call goes through the same lazily created manager, so all callers share one component
   * source.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager for the activity. If the component manager is not yet created, it creates one.
   */
  public final ActivityComponentManager getComponentManager() {
    // The check inside the lock keeps racing first callers from creating two managers.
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
   * Creates a new component manager for the activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity with the generated component.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set first, so if the casts or inject throw, the flag stays true and nothing retries.
      injected = true;
      // Throws ClassCastException if the generated component is not a
      // ReservationConfirmationComponent.
      ReservationConfirmationComponent confirmationComponent = (ReservationConfirmationComponent) generatedComponent();
      // The unwrapped context must be a ReservationConfirmationActivity, or this cast fails.
      confirmationComponent.inject((ReservationConfirmationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate and shares the lazily created manager with injectActivity.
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
