/*
 * Connects the ClinicNoticeActivity subclass to Hilt injection. A listener added in the
 * constructor calls injectActivity once the context is available. injectActivity obtains the
 * component through a double-checked, lazily built ActivityComponentManager and injects at most
 * once. After super.onCreate the manager's SavedStateHandleHolder is stored, and it is cleared in
 * onDestroy. View models are created through a Hilt-wrapped default factory.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import clinicnotice.ClinicNoticeComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseClinicNoticeActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Read outside the lock on the fast path. Being volatile guarantees that a fully constructed
     * manager is seen.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Guards injectActivity so that the component's inject call happens only once per instance.
     */
    private boolean injected = false;
    /**
     * Set only by initSavedState. It is null when the application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHolder;

    BaseClinicNoticeActivity() {
        super();
        // Doing this at construction ensures injection precedes the body of any subclass onCreate
        // that follows super.onCreate.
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
                // Checked again under the lock so that a thread that lost the race reuses the
                // manager already built.
                if (componentManager == null) {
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
        // Wraps the superclass factory so Hilt view models resolve, while other view models still
        // use the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            // Flagging first makes a nested or repeated call skip injection. The cast below
            // expects this object to be a ClinicNoticeActivity.
            injected = true;
            ((ClinicNoticeComponent) generatedComponent()).inject(
                    (ClinicNoticeActivity) UnsafeCasts.unsafeCast(this));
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
        // Null when no holder was bound in onCreate, so there is nothing to clear.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
