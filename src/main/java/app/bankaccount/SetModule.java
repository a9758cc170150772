package app.bankaccount;

import b9.i_2;

import java.util.Set;

public abstract class SetModule implements b9.e_2 {

    /**
     * This Set is requested separately by the repository and by the analytics request factory.
     */
    public static Set provideSet() {
        return (Set) i_2.e(BankAccountModule.INSTANCE.provideSet());
    }
}
