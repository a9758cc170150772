package app.bankaccount;

import J6.i_2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.X_2;

import b9.j_2;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import xb.w_2;

/**
 * Each builder() call returns a new Builder, so every component built from it gets its own
 * providers.
 */
public abstract class DaggerBankAccountComponent extends Object {

    public static BankAccountComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Only the work-context and logger providers are kept in fields. Everything else is built
     * fresh on each request, so every getViewModelFactory() call creates new use cases.
     */
    private static final class BankAccountComponentImpl implements BankAccountComponent {
        private j_2 workContextProvider;
        private j_2 loggerProvider;
        private final BankAccountComponentImpl bankAccountComponentImpl = this;
        private final CollectBankAccountContract.a_2 args;
        private final w_2 config;
        private final Application application;
        private final X_2 viewModelStoreOwner;

        private BankAccountComponentImpl(G6.d_2 coroutineContextModule, G6.a_2 loggerModule, Application application,
                w_2 config, X_2 viewModelStoreOwner, CollectBankAccountContract.a_2 args) {
            this.args = args;
            this.config = config;
            this.application = application;
            this.viewModelStoreOwner = viewModelStoreOwner;
            // Must run in the constructor, because repository() and analyticsRequestExecutor()
            // read both provider fields and would fail if those were unset.
            initialize(coroutineContextModule, loggerModule, application, config, viewModelStoreOwner, args);
        }

        private t7.a_2 attachSessionUseCase() {
            return new t7.a_2(repository());
        }

        private Context context() {
            return ContextModule.provideContext(application);
        }

        private t7.b_2 createSessionUseCase() {
            return new t7.b_2(repository());
        }

        /**
         * The executor itself is new each time, but its logger and work context come from the
         * providers shared across this component.
         */
        private i_2 analyticsRequestExecutor() {
            return new i_2((D6.d_2) loggerProvider.get(), (CoroutineContext) workContextProvider.get());
        }

        private void initialize(G6.d_2 coroutineContextModule, G6.a_2 loggerModule, Application application,
                w_2 config, X_2 viewModelStoreOwner, CollectBankAccountContract.a_2 args) {
            // Both providers are built once per component, from modules that build() creates for
            // it.
            workContextProvider = b9.d_2.c(G6.f_2.a(coroutineContextModule));
            loggerProvider = b9.d_2.c(G6.c_2.a(loggerModule, BooleanProvider.create()));
        }

        private Function0 callback() {
            return CallbackModule.provideCallback(args);
        }

        private PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory() {
            return new PaymentAnalyticsRequestFactory(context(), callback(), SetModule.provideSet());
        }

        private t7.c_2 retrieveIntentUseCase() {
            return new t7.c_2(repository());
        }

        /**
         * Each call builds a new repository with its own analytics factory and executor. The three
         * use cases therefore never share a repository instance.
         */
        private com.stripe.android.networking.a_2 repository() {
            return new com.stripe.android.networking.a_2(context(), callback(),
                    (CoroutineContext) workContextProvider.get(), SetModule.provideSet(),
                    paymentAnalyticsRequestFactory(), analyticsRequestExecutor(), (D6.d_2) loggerProvider.get());
        }

        @Override
        public com.stripe.android.payments.bankaccount.ui.b_2 getViewModelFactory() {
            return new com.stripe.android.payments.bankaccount.ui.b_2(args, config, createSessionUseCase(),
                    attachSessionUseCase(), retrieveIntentUseCase(), viewModelStoreOwner,
                    (D6.d_2) loggerProvider.get());
        }
    }

    private static final class Builder implements BankAccountComponent.Builder {
        private Application application;
        private w_2 config;
        private X_2 viewModelStoreOwner;
        private CollectBankAccountContract.a_2 args;

        @Override
        public BankAccountComponent build() {
            // All four inputs are checked against their expected classes before the component is
            // built. A setter that was never called is caught here.
            b9.i_2.a(application, Application.class);
            b9.i_2.a(config, w_2.class);
            b9.i_2.a(viewModelStoreOwner, X_2.class);
            b9.i_2.a(args, CollectBankAccountContract.a_2.class);
            // The coroutine and logger modules are not builder inputs. Each component gets fresh
            // ones.
            return new BankAccountComponentImpl(new G6.d_2(), new G6.a_2(), application, config,
                    viewModelStoreOwner, args);
        }

        @Override
        public Builder application(Application application) {
            // The value passes through b9.i_2.b before it is stored.
            this.application = (Application) b9.i_2.b(application);
            return this;
        }

        @Override
        public Builder args(CollectBankAccountContract.a_2 args) {
            this.args = (CollectBankAccountContract.a_2) b9.i_2.b(args);
            return this;
        }

        @Override
        public Builder viewModelStoreOwner(X_2 viewModelStoreOwner) {
            this.viewModelStoreOwner = (X_2) b9.i_2.b(viewModelStoreOwner);
            return this;
        }

        @Override
        public Builder config(w_2 config) {
            this.config = (w_2) b9.i_2.b(config);
            return this;
        }
    }
}
