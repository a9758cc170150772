package jp.sytatro.kakari_clinic.ui.myPage.medicalInterview;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import interview.MedicalInterviewComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltMedicalInterviewClinicSelectActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Assigned only in injectOnCreate, and only when the application is a GeneratedComponentManager.
   * Otherwise it stays null.
   */
  private SavedStateHandleHolder lifecycleHelper;

  /**
   * Volatile so that a manager created inside the synchronized block is seen fully built by
   * threads that skip the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guard flag that makes injectActivity a no-op after its first run.
   */
  private boolean injectionDone = false;

  HiltMedicalInterviewClinicSelectActivity() {
    super();

    registerListener();
  }

  private void registerListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * The assignment sits inside the condition, so the holder is fetched only after the application
   * type check passes. The extras are set only while the holder reports itself invalid.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager
        && (lifecycleHelper = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first null check avoids taking the lock once the manager exists. The second check stops
    // two racing threads from each creating a manager.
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
   * Creates a new component manager. This is used to get the {@link ActivityComponentManager}
   * for the Activity. This should only be called once in {@link #getComponentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory, which uses it as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  protected void injectActivity() {
    if (injectionDone) {
        return;
    }

    injectionDone = true;
    // Views this as MedicalInterviewClinicSelectActivity, the type that the component's inject
    // method takes.
    MedicalInterviewClinicSelectActivity medicalInterviewClinicSelectActivity = UnsafeCasts.unsafeCast(this);
    ((MedicalInterviewComponent) generatedComponent()).inject(medicalInterviewClinicSelectActivity);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
