/*
 * Provides Hilt injection for the PdfUrlViewActivity subclass. A listener registered in the
 * constructor calls injectActivity when the context is available. injectActivity gets the
 * component from an ActivityComponentManager built once under double-checked locking and injects a
 * single time. onCreate binds the manager's SavedStateHandleHolder, onDestroy clears it, and the
 * default ViewModel factory is wrapped by Hilt.
 */
package jp.sytatro.kakari_clinic.ui.viewer;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import viewer.PdfUrlViewComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BasePdfUrlViewActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Declared volatile so that the lock-free first check reads a completely initialized manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Guards injectActivity so that the injection happens at most once per instance.
     */
    private boolean injected = false;
    /**
     * Bound in onCreate only for a GeneratedComponentManager application, and otherwise null.
     */
    private SavedStateHandleHolder savedStateHolder;


    BasePdfUrlViewActivity() {
        super();
        // Registered here so that injected members are ready when the context becomes available
        // during onCreate.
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
        // Hand the default creation extras to the holder when it still needs them
        if (getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second check stops threads that queued on the lock from replacing an
                    // existing manager.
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
        // Hilt resolves injectable view models and otherwise delegates to the superclass default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            // Setting the flag first turns repeated calls into no-ops. The cast below requires
            // this object to be a PdfUrlViewActivity.
            injected = true;
            ((PdfUrlViewComponent) generatedComponent()).inject(
                    (PdfUrlViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A holder exists only if initSavedState bound one, so null means there is nothing to
        // clear.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
