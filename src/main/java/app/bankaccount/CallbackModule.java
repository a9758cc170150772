/*
 * Provides the Function0 that NavigationModule builds from the collect-bank-account arguments, and
 * throws if that call returns null.
 */
package app.bankaccount;

import dagger.internal.Preconditions;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

import kotlin.jvm.functions.Function0;

public abstract class CallbackModule implements dagger.internal.Factory {

    public static Function0 provideCallback(CollectBankAccountContract.Args args) {
        return (Function0) Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.argsProvider(args));
    }
}
