package app.bankaccount;

import b9.i_2;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

import kotlin.jvm.functions.Function0;

public abstract class CallbackModule implements b9.e_2 {

    /**
     * The callback comes from the launch args. The repository and the analytics request factory
     * both use it.
     */
    public static Function0 provideCallback(CollectBankAccountContract.a_2 args) {
        return (Function0) i_2.e(BankAccountModule.INSTANCE.provideCallback(args));
    }
}
