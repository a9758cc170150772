package jp.sytatro.kakari_clinic.ui.register;

import app.base.ui.BaseActivity;

import clinicregister.RegisterClinicCheckCodeComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for RegisterClinicCheckCodeActivity that injects it once through Hilt and keeps a
 * saved-state holder from onCreate until onDestroy.
 */
public abstract class RegisterClinicCheckCodeActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    // Manager of the generated component used for Hilt injection.
    private volatile ActivityComponentManager componentManager;

    // Lock used to guard the componentManager.
    private final Object componentManagerLock = new Object();

    // Holds the SavedStateHandle holder, which will be cleared when onDestroy() is called.
    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    RegisterClinicCheckCodeActivityBase() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // runs.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        RegisterClinicCheckCodeActivityBase activity = RegisterClinicCheckCodeActivityBase.this;
                        activity.injectActivity();
                    }
                });
    }

    private void initSavedStateHolder() {
        // Without a GeneratedComponentManager application no holder is created and the field stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager manager = this.getComponentManager();
            savedStateHandleHolder = manager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder
                        .setExtras(getDefaultViewModelCreationExtras());
            }
        }
        return;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Returns the component manager, creating it on first use. */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock ensures at most one manager is created; volatile
                // makes the published instance visible to other threads.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /** Creates an instance of the manager returned by {@link #getComponentManager()}. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the activity's dependencies only once.
    protected void injectActivity() {
        if (!injected) {
            // Set before inject, so a failing inject is not retried; unwrap(this) must give a
            // RegisterClinicCheckCodeActivity or the cast throws.
            injected = true;
            ((RegisterClinicCheckCodeComponent) generatedComponent()).inject((RegisterClinicCheckCodeActivity) UnsafeCasts.unsafeCast(this));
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
        // Null when the application is not a GeneratedComponentManager or onCreate never reached
        // initSavedStateHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
