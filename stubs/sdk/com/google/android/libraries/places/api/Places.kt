// Stands in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which can't be had here. Only the members the app calls are written. Place autocomplete is not
// answered: every search returns no predictions, and fetching a place fails, so the place search
// screen shows its no-result state.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient()
}
