package jp.sytatro.kakari_clinic.ui.mireTo.tutorial;

import base.TutorialPagerActivity;

import sendtutorial.MireToTutorialComponent;

import managers.ActivityComponentHandle;

import managers.ActivityComponentManager;

import internal.ActivityContextUnwrapper;

import internal.GeneratedComponentHolder;

import context.ContextAvailableListener;

import viewmodel.HiltViewModelFactoryProvider;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for MireToTutorialActivity, built on TutorialPagerActivity, that injects it once
 * through Hilt and keeps a saved-state holder from onCreate until onDestroy.
 */
public abstract class MireToTutorialActivityBase extends TutorialPagerActivity implements GeneratedComponentHolder {

    // Manager of the generated component used for Hilt injection.
    private volatile ActivityComponentManager componentManager;

    // Lock used to guard the componentManager.
    private final Object componentManagerLock = new Object();

    // Holds the SavedStateHandle holder, which will be cleared when onDestroy() is called.
    private ActivityComponentHandle savedStateHandleHolder;

    private boolean injected = false;

    MireToTutorialActivityBase() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // runs.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new ContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        MireToTutorialActivityBase activity = MireToTutorialActivityBase.this;
                        activity.injectActivity();
                    }
                });
    }

    private void initSavedStateHolder() {
        // Without a GeneratedComponentHolder application no holder is created and the field stays
        // null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            ActivityComponentManager manager = this.getComponentManager();
            savedStateHandleHolder = manager.createStateHolder();
            if (savedStateHandleHolder.isSavedStateRequired()) {
                savedStateHandleHolder
                        .initSavedState(getDefaultViewModelCreationExtras());
            }
        }
        return;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentHolder or onCreate never reached
        // initSavedStateHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.release();
        }
    }

    /** Creates an instance of the manager returned by {@link #getComponentManager()}. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity's dependencies only once.
    protected void injectActivity() {
        if (!injected) {
            // Set before inject, so a failing inject is not retried; unwrap(this) must give a
            // MireToTutorialActivity or the cast throws.
            injected = true;
            ((MireToTutorialComponent) generatedComponent()).inject((MireToTutorialActivity) ActivityContextUnwrapper.unwrap(this));
        }
    }
}
