package app.bankaccount;

import android.app.Application;
import android.content.Context;

import b9.i_2;

public abstract class ContextModule implements b9.e_2 {

    /**
     * Turns the Application into the Context that the repository and the analytics factory use.
     */
    public static Context provideContext(Application application) {
        return (Context) i_2.e(BankAccountModule.INSTANCE.provideContext(application));
    }
}
