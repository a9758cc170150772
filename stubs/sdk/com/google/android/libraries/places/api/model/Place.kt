// Stands in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which can't be had here. Only the members the app calls are written; see api/Places.kt.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

/** A place, with the fields a request asked for. */
class Place(val id: String?, val latLng: LatLng?) {
    enum class Field { ID, LAT_LNG }
}

/** Groups the requests of one autocomplete session. */
class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

/** One autocomplete suggestion: a place id with its name and its address. */
class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    /**
     * The style is ignored, while the SDK applies it to the parts of the text that match the
     * query.
     */
    fun getPrimaryText(style: CharacterStyle?) = SpannableString(primaryText)

    fun getSecondaryText(style: CharacterStyle?) = SpannableString(secondaryText)
}
