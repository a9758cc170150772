/*
 * Gives the TutorialActivity subclass of TutorialPagerFragment Hilt injection. The constructor
 * adds a context-available listener that triggers injectActivity, which reads the component from
 * an ActivityComponentManager created on first use and injects a single time. onCreate records and
 * prepares the manager's SavedStateHandleHolder, and onDestroy clears it. The default ViewModel
 * factory goes through Hilt.
 */
package jp.sytatro.kakari_clinic.ui.tutorial;

import app.base.ui.TutorialPagerFragment;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import tutorial.TutorialComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseTutorialActivity extends TutorialPagerFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a complete manager once
     * it is assigned.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Makes injectActivity idempotent for this instance.
     */
    private boolean injected = false;
    /**
     * Holder bound in onCreate. It stays null if the application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHolder;

    BaseTutorialActivity() {
        super();
        // Adding the listener here means injection runs when the context becomes available, before
        // later onCreate code uses injected members.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedState() {
        if (getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            // An invalid holder lacks creation extras, so this activity's defaults are given to
            // it.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves injectable view models and delegates the rest to the superclass
        // default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock keeps concurrent callers from creating two
                // managers.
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
        initSavedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            // Nothing to clear when initSavedState skipped binding a holder.
            savedStateHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Marked before injecting so that re-entry cannot inject twice. The cast below assumes
            // this instance is a TutorialActivity.
            injected = true;
            ((TutorialComponent) generatedComponent()).inject((TutorialActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
