// Stands in for Google's Instant Apps library (com.google.android.instantapps:instantapps), which no
// registry here serves. Only what is called is written: Stripe's payment SDK asks, when its client is
// built, whether the app runs as an instant app; the platform answers that since Android 8.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
