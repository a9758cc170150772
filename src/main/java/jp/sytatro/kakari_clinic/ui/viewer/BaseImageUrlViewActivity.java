/*
 * Lets the ImageUrlViewActivity subclass receive Hilt injection. The constructor's
 * context-available listener calls injectActivity. injectActivity fetches the component from an
 * ActivityComponentManager that is created on first use, and it injects only once. onCreate stores
 * the manager's SavedStateHandleHolder and fills in missing creation extras, and onDestroy clears
 * it. Default view models are served through a Hilt factory.
 */
package jp.sytatro.kakari_clinic.ui.viewer;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import viewer.ImageUrlViewComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseImageUrlViewActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that threads skipping the lock still observe a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Prevents a second inject call if injectActivity runs again.
     */
    private boolean injected = false;
    /**
     * Left null when the application is not a GeneratedComponentManager, which onDestroy checks
     * for.
     */
    private SavedStateHandleHolder savedStateHolder;

    BaseImageUrlViewActivity() {
        super();
        // Injection is tied to context availability, so injected fields are set before subclass
        // onCreate code runs after super.onCreate.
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
                    // The inner check under the lock keeps competing threads from each creating a
                    // manager.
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
        // Hilt's activity factory covers injectable view models and defers to the superclass
        // factory for everything else.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            // Flagged before injecting so that re-entrant calls return early. The cast below needs
            // this instance to be an ImageUrlViewActivity.
            injected = true;
            ((ImageUrlViewComponent) generatedComponent()).inject(
                    (ImageUrlViewActivity) UnsafeCasts.unsafeCast(this));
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
        // Null when initSavedState found no GeneratedComponentManager application, so clearing is
        // skipped.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
