package jp.sytatro.kakari_clinic.ui.videoChat;

import app.base.ui.BaseActivity;

import managers.ActivityComponentHandle;

import managers.ActivityComponentManager;

import components.ActivityContextUnwrapper;

import components.GeneratedComponentHolder;

import contextaware.ContextAvailableListener;

import viewmodel.HiltViewModelFactoryProvider;

import videochat.VideoChatComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for VideoChatActivity. The component is built on first use, and injection is tied to
 * context availability.
 */
public abstract class BaseVideoChatActivity extends BaseActivity implements GeneratedComponentHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;
    private ActivityComponentHandle savedStateHolder;

    /**
     * Package-private, so subclasses must share this package. The listener is registered in the
     * constructor so it is present before a context is attached.
     */
    BaseVideoChatActivity() {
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
        // Hand the default creation extras to the holder when it still needs them
        if (getApplication() instanceof GeneratedComponentHolder) {
            final ActivityComponentHandle holder = getComponentManager().getSavedStateHolder();
            // Recorded for release in onDestroy. Null if the application is not a component
            // holder.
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

    public final ActivityComponentManager getComponentManager() {
        // The volatile field plus the lock ensure createComponentManager runs once, however many
        // threads call this.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        return HiltViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        // The flag is set first, so later listener calls skip injection. The unwrapped context
        // must be a VideoChatActivity.
        if (!injected) {
            injected = true;
            ((VideoChatComponent) generatedComponent()).inject(
                    (VideoChatActivity) ActivityContextUnwrapper.unwrap(this));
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
        // Skipped when onCreate took no holder.
        if (savedStateHolder != null) {
            savedStateHolder.release();
        }
    }
}
