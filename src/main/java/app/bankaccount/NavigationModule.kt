/*
 * Supplies fixed dependencies for bank account collection: card scanning reported unavailable, the
 * application as Context, and an empty key set.
 */
package app.bankaccount

import android.app.Application
import android.content.Context
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract

object NavigationModule {
    fun providesIsStripeCardScanAvailable(): Boolean = false

    fun provideContext(application: Application): Context {
        return application
    }

    fun argsProvider(args: CollectBankAccountContract.Args): () -> String? {
        // A bound reference, so each call reads args.publishableKey afresh.
        return args::publishableKey
    }

    fun provideEmptyKeys(): Set<String> = emptySet()
}
