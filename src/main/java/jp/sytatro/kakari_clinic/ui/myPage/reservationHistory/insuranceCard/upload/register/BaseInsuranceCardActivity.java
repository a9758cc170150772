/*
 * Base of InsuranceCardRegisterActivity that performs Hilt injection. The constructor attaches a
 * context listener that calls inject(). inject() gets the activity component through the lazily
 * created ActivityComponentManager, casts it to InsuranceCardRegisterActivity_GeneratedInjector
 * and injects this instance once. After super.onCreate, injectIfNeeded fetches the
 * SavedStateHandleHolder from that manager and adds default creation extras when it is invalid,
 * and onDestroy clears it. The manager, lock, holder and flag are all per-instance.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register;

import app.base.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * inject() treats this as InsuranceCardRegisterActivity, so every subclass must be that type or the
 * cast fails.
 */
public abstract class BaseInsuranceCardActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until the first componentManager() call. Afterwards it always refers to the same
     * manager, because the only write sits inside the locked null check.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock;
    /**
     * Obtained from the component manager in onCreate and cleared in onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected;

    /**
     * Package-private, so every subclass must be in this package.
     */
    BaseInsuranceCardActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection runs when the context arrives, before
        // super.onCreate returns to subclass code.
        this.registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                inject();
            }
        });
    }

    /**
     * Does no injecting. By the time it runs, inject() has already been called from the context
     * callback, and this step only sets up the saved-state holder.
     */
    private void injectIfNeeded() {
        // When the application is not a component manager, the holder stays null and onDestroy
        // skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            // A fresh holder needs the creation extras before view models can use it
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives extras. A valid holder is left with the extras it
            // already has.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * When createComponentManager() throws, the field remains null and a later call tries creation
     * again.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: volatile publishes the finished manager to other threads, and
        // the lock ensures only one is created.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * componentManager() calls this at most once per instance while holding componentManagerLock,
     * so an override also runs under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Wraps the default factory so injected view models resolve; others fall back to the
     * superclass factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A failing injector call leaves injected true, because the flag is set first, so injection is
     * not retried.
     */
    protected void inject() {
        if (!this.injected) {
            // Set first so a later context callback does not inject again.
            this.injected = true;
            ((InsuranceCardRegisterActivity_GeneratedInjector) this.generatedComponent()).injectInsuranceCardRegisterActivity(UnsafeCasts.<InsuranceCardRegisterActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The context callback runs inside super.onCreate, so injection is finished before the
        // holder is prepared on the next line.
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
