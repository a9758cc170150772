/*
 * Declares the entry point that yields a bank-account collection view model, and a builder that
 * needs all four inputs before build().
 */
package app.bankaccount;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface BankAccountComponent {

    /**
     * Returns the view model itself, not a factory.
     */
    com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel getViewModelFactory();

    interface Builder {
        BankAccountComponent build();

        Builder viewModelStoreOwner(SavedStateHandle viewModelStoreOwner);

        Builder application(Application application);

        Builder args(CollectBankAccountContract.Args args);

        Builder config(MutableSharedFlow config);
    }
}
