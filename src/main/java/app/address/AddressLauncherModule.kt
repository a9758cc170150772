/*
 * Supplies address-related dependencies: the event reporter is returned unchanged, and an
 * AddressLauncher is built only when the activity contract arguments carry a country code.
 */
package app.address

import android.content.Context
import analytics.AddressLauncherEventReporter
import analytics.DefaultAddressLauncherEventReporter
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract
import launcher.AddressLauncher
import reporting.ErrorReporter

/**
 * Address Module.
 */
class AddressLauncherModule {
  fun provideEventReporter(
    defaultAddressLauncherEventReporter: DefaultAddressLauncherEventReporter
  ): AddressLauncherEventReporter {
    return defaultAddressLauncherEventReporter
  }

  /**
   * Returns null when args.a() or its country is null; otherwise that country becomes the
   * launcher's countryCode, and the same context also builds its ErrorReporter.
   */
  fun provideAddressLauncher(context: Context, args: AddressElementActivityContract.Args): AddressLauncher? {
    return args.a()?.country?.let { // Create the launcher
      AddressLauncher.create(
        context,
        countryCode = it,
        errorReporter =
        ErrorReporter.create(context)
      )
    }
  }
}
