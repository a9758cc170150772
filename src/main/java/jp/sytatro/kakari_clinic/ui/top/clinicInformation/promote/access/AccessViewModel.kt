/*
 * Shows a clinic's access details, read once from saved state, and turns button clicks into
 * one-shot events for a map, a phone call or a homepage. The Access in accessState feeds five
 * switchMap LiveData, each emitting one field of it. Click handlers go through runIfIdle, which
 * reads the matching derived value and posts it to its SingleLiveEvent. A derived LiveData gets
 * its value only while it is observed, so the click paths depend on the screen observing the
 * getters first.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.response.Access
import util.requireValue

class AccessViewModel(savedState: SavedStateHandle) : BaseViewModel() {
    data class ShowMapData(
        val latitude: Double,
        val longitude: Double,
        val clinicName: String
    )
    /**
     * Both saved-state keys must be present; the !! throws during construction when either is
     * missing.
     */
    private val clinicName = savedState.get<String>("KEY_CLINIC_NAME")!!
    private val accessState = MutableLiveData(savedState.get<Access>("KEY_ACCESS")!!)

    /**
     * Each switchMap rebuilds its liveData block whenever accessState gets a new Access; here it
     * is set only at construction.
     */
    private val postalCode = accessState.switchMap { createPostalCodeFlow(it) }
    private val fullAddress = accessState.switchMap { createFullAddressFlow(it) }
    private val hpUrl = accessState.switchMap { createHpUrlFlow(it) }
    private val tel = accessState.switchMap { createTelFlow(it) }
    private val location = accessState.switchMap { createLocationFlow(it) }

    private val messageRequest = SingleLiveEvent<Signal>()
    val messages: SingleLiveEvent<Signal> = messageRequest

    private val showMapRequest = SingleLiveEvent<ShowMapData>()
    val showMapEvents: SingleLiveEvent<ShowMapData> = showMapRequest

    private val telRequest = SingleLiveEvent<String>()
    val telEvents: SingleLiveEvent<String> = telRequest

    private val hpUrlRequest = SingleLiveEvent<String>()
    val hpUrlEvents: SingleLiveEvent<String> = hpUrlRequest

    fun getFullAddress(): LiveData<String> {
        return fullAddress
    }

    fun getPostalCode(): LiveData<String> {
        return postalCode
    }

    fun getTel(): LiveData<String> {
        return tel
    }

    fun getHpUrl(): LiveData<String?> {
        return hpUrl
    }

    fun getLocation(): LiveData<Pair<Double, Double>> {
        return location
    }

    fun getClinicName(): String {
        return clinicName
    }

    fun openMap() =
        runIfIdle {
            emitMapData()
        }

    fun dialTel() =
        runIfIdle {
            emitTelEvent()
        }

    fun openHomepage() =
        runIfIdle {
            emitHpUrlEvent()
        }

    // The names the access layout's buttons call.
    fun onActionClick() = openMap()

    fun onTelClick() = dialTel()

    fun onHpUrlClick() = openHomepage()

    // Runs the block unless another action is in progress; returns null when skipped.
    private fun <T> runIfIdle(block: () -> T): T? {
        // A click that arrives while the loading flag is set is dropped, not queued.
        if (isLoading) return null

        setLoading(true)
        try {
            return block()
        } finally {
            // Running in finally clears the flag even when the block throws, so later clicks are
            // not locked out.
            setLoading(false)
        }
    }

    private fun emitHpUrlEvent() {
        // The homepage URL is nullable, so a null value is forwarded as an event unchanged.
        hpUrlRequest.value = hpUrl.value
    }

    private fun emitTelEvent() {
        telRequest.value = tel.requireValue()
    }

    private fun emitMapData() {
        // location has no value until it is observed; in that case the user gets the message
        // instead of a map. With latitude 35.0 and longitude 139.0 observed, the map event carries
        // 35.0, 139.0 and the clinic name.
        val lat = location.value?.first
        val lng = location.value?.second
        if (lat == null || lng == null) {
            messageRequest.value = Signal
        } else {
            showMapRequest.value = ShowMapData(
                latitude = lat,
                longitude = lng,
                clinicName = clinicName
            )
        }
    }

    private fun createFullAddressFlow(access: Access) =
        liveData(coroutineContext) {
            emit(access.fullAddress)
        }

    private fun createPostalCodeFlow(access: Access) =
        liveData(coroutineContext) {
            emit(access.postalCode)
        }

    private fun createTelFlow(access: Access) =
        liveData(coroutineContext) {
            emit(access.tel)
        }

    private fun createHpUrlFlow(access: Access) =
        liveData(coroutineContext) {
            emit(access.hpUrl)
        }

    private fun createLocationFlow(access: Access) =
        liveData(coroutineContext) {
            val latlng = Pair(access.latitude, access.longitude)
            emit(latlng)
        }
}
