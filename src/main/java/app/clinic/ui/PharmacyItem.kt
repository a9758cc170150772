package app.clinic.ui

import androidx.databinding.ObservableBoolean
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacy

class PharmacyItem(
    private val actions: PharmacyActions,
    val pharmacy: SearchPharmacy
) {
    val checked = ObservableBoolean(false)

    fun reserve() {
        actions.onReserve(pharmacy)
    }

    fun route() {
        actions.onRoute(pharmacy)
    }

    fun showDetail() {
        actions.onDetail(pharmacy)
    }

    // The names the search result row (PharmacySearchItemBinding) binds to. Every row has the
    // showMap button: a member pharmacy's leads to the date screen, another's to its own screen.
    fun showMap() = if (pharmacy.enableYakubato) route() else showDetail()

    // Only a member pharmacy's row has this button; the other rows show the map through reserve().
    fun openWebsite() = reserve()

    /**
     * Flips the local check state only; no action callback is notified.
     */
    fun toggleChecked() {
        checked.set(!checked.get())
    }

    fun favorite() {
        actions.onFavorite(pharmacy)
    }

    fun call() {
        // Does nothing when the pharmacy has no phone number, so dial never receives null.
        pharmacy.tel?.let { actions.dial(it) }
    }

    interface PharmacyActions {
        fun onReserve(pharmacy: SearchPharmacy)
        fun onRoute(pharmacy: SearchPharmacy)
        fun onDetail(pharmacy: SearchPharmacy)
        fun onFavorite(pharmacy: SearchPharmacy)
        fun dial(tel: String)
    }
}
