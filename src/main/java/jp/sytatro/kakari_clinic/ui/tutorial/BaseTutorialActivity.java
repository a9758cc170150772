package jp.sytatro.kakari_clinic.ui.tutorial;

import app.base.ui.TutorialPagerFragment;

import managers.ActivityComponentHandle;

import managers.ActivityComponentManager;

import components.ActivityContextUnwrapper;

import components.GeneratedComponentHolder;

import contextaware.ContextAvailableListener;

import viewmodel.HiltViewModelFactoryProvider;

import tutorial.TutorialComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for TutorialActivity despite its superclass name. It creates the component lazily and
 * injects when the context is available.
 */
public abstract class BaseTutorialActivity extends TutorialPagerFragment implements GeneratedComponentHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;
    private ActivityComponentHandle savedStateHolder;

    /**
     * Package-private constructor, so subclasses stay in this package. The listener is registered
     * before any context exists.
     */
    BaseTutorialActivity() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedState() {
        // Only a component-holding application provides a holder. Otherwise savedStateHolder stays
        // null and onDestroy skips the release.
        if (getApplication() instanceof GeneratedComponentHolder) {
            final ActivityComponentHandle holder = getComponentManager().getSavedStateHolder();
            savedStateHolder = holder;
            if (holder.needsExtras()) {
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
        return HiltViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field gives one manager per instance.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            savedStateHolder.release();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The guard makes repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            ((TutorialComponent) generatedComponent()).inject((TutorialActivity) ActivityContextUnwrapper.unwrap(this));
        }
    }

}
