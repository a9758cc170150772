/*
 * Builds the bank-account view model graph with Dagger. The builder collects an Application, a
 * MutableSharedFlow, a SavedStateHandle and the contract arguments, checks that all four are set,
 * and creates one component. That component keeps the coroutine work context and the logger as
 * lazily created singletons. It builds every other object, from the Context to the repository and
 * use cases, afresh on each request. getViewModelFactory combines them into a new
 * CollectBankAccountViewModel on every call.
 */
package app.bankaccount;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public abstract class DaggerBankAccountComponent extends Object {

    /**
     * Returns a new, empty builder on each call; all four setters must be called before build(),
     * or build() throws.
     */
    public static BankAccountComponent.Builder builder() {
        return new Builder();
    }

    private static final class BankAccountComponentImpl implements BankAccountComponent {
        /**
         * Assigned once by initialize; DoubleCheck creates the work context on the first get() and
         * reuses it for every later caller in this component.
         */
        private Provider workContextProvider;
        /**
         * Assigned once by initialize; like workContextProvider, it yields one logger per
         * component, shared by the view model, the repositories and the analytics executor.
         */
        private Provider loggerProvider;
        private final BankAccountComponentImpl bankAccountComponentImpl = this;
        private final CollectBankAccountContract.Args args;
        private final MutableSharedFlow config;
        private final Application application;
        private final SavedStateHandle viewModelStoreOwner;

        private BankAccountComponentImpl(com.stripe.android.core.injection.CoroutineContextModule coroutineContextModule, com.stripe.android.core.injection.CoreCommonModule loggerModule, Application application,
                MutableSharedFlow config, SavedStateHandle viewModelStoreOwner, CollectBankAccountContract.Args args) {
            this.args = args;
            this.config = config;
            this.application = application;
            this.viewModelStoreOwner = viewModelStoreOwner;
            // Runs last, after the fields are stored; both providers stay null until it returns,
            // so no helper method may be called before this line.
            initialize(coroutineContextModule, loggerModule, application, config, viewModelStoreOwner, args);
        }

        private com.stripe.android.payments.bankaccount.domain.AttachFinancialConnectionsSession attachSessionUseCase() {
            return new com.stripe.android.payments.bankaccount.domain.AttachFinancialConnectionsSession(repository());
        }

        private Context context() {
            return ContextModule.provideContext(application);
        }

        private com.stripe.android.payments.bankaccount.domain.CreateFinancialConnectionsSession createSessionUseCase() {
            return new com.stripe.android.payments.bankaccount.domain.CreateFinancialConnectionsSession(repository());
        }

        private DefaultAnalyticsRequestExecutor analyticsRequestExecutor() {
            // Reuses the component-wide logger and work context instead of creating new ones.
            return new DefaultAnalyticsRequestExecutor((com.stripe.android.core.Logger) loggerProvider.get(), (CoroutineContext) workContextProvider.get());
        }

        private void initialize(com.stripe.android.core.injection.CoroutineContextModule coroutineContextModule, com.stripe.android.core.injection.CoreCommonModule loggerModule, Application application,
                MutableSharedFlow config, SavedStateHandle viewModelStoreOwner, CollectBankAccountContract.Args args) {
            workContextProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModule));
            // The logger factory gets BooleanProvider's shared factory as the source of its
            // boolean input.
            loggerProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.core.injection.CoreCommonModule_ProvideLoggerFactory.create(loggerModule, BooleanProvider.create()));
        }

        private Function0 callback() {
            return CallbackModule.provideCallback(args);
        }

        private PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory() {
            // Built new on each call from a fresh Context and callback, plus the provided Set.
            return new PaymentAnalyticsRequestFactory(context(), callback(), SetModule.provideSet());
        }

        private com.stripe.android.payments.bankaccount.domain.RetrieveStripeIntent retrieveIntentUseCase() {
            return new com.stripe.android.payments.bankaccount.domain.RetrieveStripeIntent(repository());
        }

        private com.stripe.android.networking.StripeApiRepository repository() {
            // Creates a new repository on every call; each has its own analytics request factory
            // and executor but shares the one work context and logger.
            return new com.stripe.android.networking.StripeApiRepository(context(), callback(),
                    (CoroutineContext) workContextProvider.get(), SetModule.provideSet(),
                    paymentAnalyticsRequestFactory(), analyticsRequestExecutor(), (com.stripe.android.core.Logger) loggerProvider.get());
        }

        @Override
        public com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel getViewModelFactory() {
            // Makes a new view model per call; each of the three use cases calls repository(), so
            // one call builds three separate StripeApiRepository instances, all sharing one logger
            // and work context.
            return new com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel(args, config, createSessionUseCase(),
                    attachSessionUseCase(), retrieveIntentUseCase(), viewModelStoreOwner,
                    (com.stripe.android.core.Logger) loggerProvider.get());
        }
    }

    private static final class Builder implements BankAccountComponent.Builder {
        private Application application;
        private MutableSharedFlow config;
        private SavedStateHandle viewModelStoreOwner;
        private CollectBankAccountContract.Args args;

        @Override
        public BankAccountComponent build() {
            // Any missing input makes checkBuilderRequirement throw IllegalStateException naming
            // the absent type, so a builder without args fails here rather than later.
            dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
            dagger.internal.Preconditions.checkBuilderRequirement(config, MutableSharedFlow.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelStoreOwner, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(args, CollectBankAccountContract.Args.class);
            // New module instances are made on each build, so two components never share a work
            // context or logger.
            return new BankAccountComponentImpl(new com.stripe.android.core.injection.CoroutineContextModule(), new com.stripe.android.core.injection.CoreCommonModule(), application, config,
                    viewModelStoreOwner, args);
        }

        @Override
        public Builder application(Application application) {
            // The value passes through Preconditions.checkNotNull before it is stored.
            this.application = (Application) dagger.internal.Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder args(CollectBankAccountContract.Args args) {
            // A second call overwrites the earlier args; only the last value reaches build().
            this.args = (CollectBankAccountContract.Args) dagger.internal.Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public Builder viewModelStoreOwner(SavedStateHandle viewModelStoreOwner) {
            this.viewModelStoreOwner = (SavedStateHandle) dagger.internal.Preconditions.checkNotNull(viewModelStoreOwner);
            return this;
        }

        @Override
        public Builder config(MutableSharedFlow config) {
            this.config = (MutableSharedFlow) dagger.internal.Preconditions.checkNotNull(config);
            return this;
        }
    }
}
