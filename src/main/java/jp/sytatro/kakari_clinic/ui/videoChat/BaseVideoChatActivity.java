/*
 * Adds Hilt injection to the VideoChatActivity subclass. A context-available listener, registered
 * in the constructor, calls injectActivity. injectActivity asks an ActivityComponentManager, built
 * lazily under a lock, for the component and injects only once. After super.onCreate the manager's
 * SavedStateHandleHolder is kept and supplied with creation extras if needed. onDestroy clears it,
 * and view models come from a Hilt-wrapped default factory.
 */
package jp.sytatro.kakari_clinic.ui.videoChat;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import videochat.VideoChatComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseVideoChatActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile pairs with the lock in getComponentManager so that a manager is built once and
     * visible to all threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Ensures the inject call is made once even if injectActivity is reached again.
     */
    private boolean injected = false;
    /**
     * Null unless initSavedState bound a holder, which requires a GeneratedComponentManager
     * application.
     */
    private SavedStateHandleHolder savedStateHolder;

    BaseVideoChatActivity() {
        super();
        // Registering in the constructor ties injection to context availability in onCreate, ahead
        // of subclass code after super.onCreate.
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
                    // Rechecked under the lock because another thread may have created the manager
                    // while this one waited.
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
        // Lets Hilt build injectable view models and falls back to the superclass factory for all
        // others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            // Set first so that repeated calls return early. The following cast requires this
            // object to be a VideoChatActivity.
            injected = true;
            ((VideoChatComponent) generatedComponent()).inject(
                    (VideoChatActivity) UnsafeCasts.unsafeCast(this));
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
        // Skipped when onCreate bound no holder.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
