/*
 * Wires the WebViewAuthActivity subclass into Hilt injection. The constructor adds a
 * context-available listener that calls injectActivity. injectActivity takes the component from an
 * ActivityComponentManager created lazily under a lock and injects exactly once per instance.
 * After super.onCreate the manager's SavedStateHandleHolder is stored and given default creation
 * extras when invalid, and onDestroy clears it. View models use a Hilt-wrapped default factory.
 */
package jp.sytatro.kakari_clinic.ui.webView;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.webview.WebViewAuthComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseWebViewAuthActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked read in getComponentManager cannot see a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager; 
    
    private final Object componentLock = new Object(); 
    /**
     * Keeps the component's inject call from running more than once.
     */
    private boolean injected = false; 
    /**
     * Remains null when the application is not a GeneratedComponentManager, and onDestroy relies
     * on that.
     */
    private SavedStateHandleHolder savedStateHolder;
    
    BaseWebViewAuthActivity() { 
        super(); 
        // Attaching the listener at construction makes injection happen when the context appears
        // in onCreate, before subclass code uses injected fields.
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
                    // Checked again inside the lock so that only the first thread to enter creates
                    // the manager.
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
        // The Hilt factory creates injectable view models and hands the rest to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); 
    }
    
    protected void injectActivity() { 
        if (!injected) {
            // Set before the call so that nested or repeated calls skip injection. The cast below
            // requires this instance to be a WebViewAuthActivity.
            injected = true;
            ((WebViewAuthComponent) generatedComponent()).inject(
                (WebViewAuthActivity) UnsafeCasts.unsafeCast(this));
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
        if (savedStateHolder != null) {
            // Skipped when initSavedState bound no holder.
            savedStateHolder.clear();
        }
    }
}
