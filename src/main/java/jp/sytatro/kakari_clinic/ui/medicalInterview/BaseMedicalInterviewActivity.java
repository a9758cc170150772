package jp.sytatro.kakari_clinic.ui.medicalInterview;

import app.base.ui.BaseActivity;

import app.interview.model.MedicalInterviewComponent;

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
 * Injects WebViewMedicalInterviewActivity through MedicalInterviewComponent and keeps the
 * component manager and lifecycle handle for this instance.
 */
public abstract class BaseMedicalInterviewActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Null until injectOnCreate finds a GeneratedComponentManager application; onDestroy allows for
   * that.
   */
  private SavedStateHandleHolder lifecycleHandle;

  /**
   * Volatile is what makes the unlocked null check in getComponentManager correct.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so a repeated context callback cannot inject again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  BaseMedicalInterviewActivity() {
    super();
    registerContextListener();
  }

  /**
   * Registers the listener that injects the activity when a context is available.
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
   * Sets up the lifecycle handle for this activity.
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
   * Calls the component manager's generatedComponent method.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Retrieves the component manager associated with the activity.
   */
  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock keeps racing threads from creating two managers.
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
   * Creates a new ActivityComponentManager that manages the components for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Performs the actual activity injection using the component's inject method.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component is not a MedicalInterviewComponent.
      MedicalInterviewComponent medicalInterviewComponent = (MedicalInterviewComponent) generatedComponent();
      // The unwrapped context must be a WebViewMedicalInterviewActivity; any other subclass fails
      // this cast.
      medicalInterviewComponent.inject((WebViewMedicalInterviewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and shares the lazily created manager with injectActivity.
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
