package app.bankaccount;

import android.app.Application;

import androidx.lifecycle.X_2;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

import xb.w_2;

/**
 * Builds the view-model factory for bank account collection. All four builder inputs must be set
 * before build().
 */
public interface BankAccountComponent {

    com.stripe.android.payments.bankaccount.ui.b_2 getViewModelFactory();

    /**
     * Each setter stores its value on the builder, and a later call to the same setter replaces
     * the earlier one.
     */
    interface Builder {
        BankAccountComponent build();

        Builder viewModelStoreOwner(X_2 viewModelStoreOwner);

        Builder application(Application application);

        Builder args(CollectBankAccountContract.a_2 args);

        Builder config(w_2 config);
    }
}
