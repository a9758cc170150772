package jp.sytatro.kakari_clinic.ui.medicalReservation.category;

import app.base.ui.BaseActivity;

import consultation.ConsultationCategoryComponent;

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
 * This class provides a base implementation for an activity that supports activity injection through a generated component.
 */
public abstract class BaseConsultationCategoryActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  /**
   * Created only when the application implements GeneratedComponentManager<Object>; otherwise null, hence
   * the check in onDestroy.
   */
  private SavedStateHandleHolder lifecycleHandle;

  /**
   * Volatile so that a thread skipping the lock in getComponentManager sees a completely
   * initialized manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated private lock, so no outside code can block manager creation.
   */
  private final Object componentLock = new Object();

  /**
   * Keeps injectActivity from running inject twice, even if the context callback repeats.
   */
  private boolean injected = false;

  /**
   * Registers the context listener that triggers injection.
   */
  BaseConsultationCategoryActivity() {
    // The constructor is package-private, so only classes in this package can extend it.
    super();
    registerContextListener();
  }

  /**
   * Registers a context listener to inject the activity when the context becomes available.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  // Creates the lifecycle handle and initializes it with the view model creation extras.
  private void injectOnCreate() {
    if (this.getApplication() instanceof GeneratedComponentManager) {
      lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
      if (lifecycleHandle.isInvalid()) {
        lifecycleHandle.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: createComponentManager is invoked at most once per instance.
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
   * Creates a new component manager to handle the activity's dependency injection.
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
    if (!injected) {
      // Set before the casts and inject, so a failure there is not retried on later calls.
      injected = true;
      ConsultationCategoryComponent consultationCategoryComponent = (ConsultationCategoryComponent) generatedComponent();
      // Only a ConsultationCategoryActivity survives this cast; any other subclass throws
      // ClassCastException.
      consultationCategoryComponent.inject((ConsultationCategoryActivity) UnsafeCasts.unsafeCast(this));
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
      // Nothing to release when no handle was created.
      lifecycleHandle.clear();
    }
  }
}
