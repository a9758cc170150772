// Stands in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which can't be had here. Only the members the app calls are written. The client asks the server
// that `api.server` names for predictions and places (see api/net/PlacesClient.kt); unset, it finds
// none, so the place search screen shows its no-result state.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    /**
     * Unlike the SDK, this needs no Places.initialize call first.
     */
    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient()
}
