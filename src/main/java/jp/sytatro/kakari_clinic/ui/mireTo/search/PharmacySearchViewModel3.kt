/*
 * Runs a place search limited to Japan. The query text enables searching once it is non-blank.
 * searchPredictions turns Places autocomplete predictions into PlaceItem rows in
 * predictionAdapter, and tapping a row calls onSelect, which fetches that place's coordinates and
 * emits them once through selectedPlace. Both requests read the client and session token, so
 * initialize must run first. Each request turns loading on, and its callbacks turn it off and hide
 * the keyboard.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import event.ConnectivityRepository
import event.ViewEvent
import app.base.ui.BaseViewModel
import app.clinic.ui.PlaceItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import data.AcceptDateState
import common.SingleLiveEvent
import kotlinx.coroutines.launch

class PharmacySearchViewModel3: BaseViewModel(), PlaceItem.PlaceActions {
    data class MoveToSearchPharmacyEvent(
        val place: String,
        val latitude: String,
        val longitude: String
    )

    val queryLive = MutableLiveData<String>()
    /**
     * Starts false, then follows queryLive: "  " gives false and " a " gives true.
     */
    val canSearch = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(queryLive) {
            value = it.isNullOrBlank().not()
        }
    }
    /**
     * Kept private so views can only observe the event through the read-only selectedPlace.
     */
    private val selectedPlaceEvent = SingleLiveEvent<MoveToSearchPharmacyEvent>()
    val selectedPlace: LiveData<MoveToSearchPharmacyEvent> = selectedPlaceEvent
    val selectedPlaceLiveData get() = selectedPlace


    val noResultQuery = MutableLiveData<String>()

    private lateinit var placesClient: PlacesClient
    private lateinit var autocompleteSessionToken: AutocompleteSessionToken

    /**
     * Must be called before searchPredictions or onSelect, because reading an unset lateinit field
     * throws.
     */
    fun initialize(client: PlacesClient, token: AutocompleteSessionToken) {
        placesClient = client
        autocompleteSessionToken = token
    }

    val predictionAdapter = AcceptDateState<PlaceItem>()

    fun searchPredictions() {
        // A null query returns early and leaves loading untouched; otherwise the text is trimmed,
        // so " pharmacy " is sent as "pharmacy".
        val q = queryLive.value?.trim() ?: return

        // Cleared first so an earlier no-result query is not shown while the new request runs.
        noResultQuery.value = null
        setLoading(true)
        viewModelScope.launch(exceptionHandler) {
            val request = FindAutocompletePredictionsRequest.builder()
                .setCountries("JP")
                .setSessionToken(autocompleteSessionToken)
                .setQuery(q)
                .build()
            // The Task listeners fire after the coroutine body has returned, so loading is
            // switched off only inside these callbacks.
            placesClient.findAutocompletePredictions(request).addOnSuccessListener { response ->
                predictionAdapter.update(response.autocompletePredictions.map { prediction ->
                    PlaceItem(
                        actions = this@PharmacySearchViewModel3,
                        placeId = prediction.placeId,
                        name = prediction.getPrimaryText(null).toString(),
                        address = prediction.getSecondaryText(null).toString()
                    )
                }.toList())
                // Set only when the result is empty, keeping the query that found nothing.
                if (predictionAdapter.isEmpty()) {
                    noResultQuery.value = q
                }
                onSearchCompleted()
            }.addOnFailureListener { onSearchFailed() }
        }
    }

    override fun onSelect(placeId: String, name: String) {
        setLoading(true)
        viewModelScope.launch(exceptionHandler) {
            // Only LAT_LNG is requested; the display name comes from the tapped row instead.
            val placeRequest = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG))
            placesClient.fetchPlace(placeRequest).addOnSuccessListener { response ->
                val latlng = response.place.latLng!!
                // Coordinates are passed on as strings, so 35.68 becomes "35.68".
                selectedPlaceEvent.value = MoveToSearchPharmacyEvent(
                    place = name,
                    latitude = latlng.latitude.toString(),
                    longitude = latlng.longitude.toString()
                )
                onSearchCompleted()
            }.addOnFailureListener { onSearchFailed() }
        }
    }

    private fun onSearchCompleted() {
        setLoading(false)
        hideKeyboard()
    }

    /**
     * Besides ending loading, it emits ConnectivityRequest(false) on the bus from
     * ConnectivityRepository.EventBusHolder, inside a new coroutine.
     */
    private fun onSearchFailed() {
        setLoading(false)
        hideKeyboard()
        viewModelScope.launch(exceptionHandler) {
            ConnectivityRepository.EventBusHolder.get().emit(ViewEvent.ConnectivityRequest(false))
        }
    }
}
