/*
 * Drives a pharmacy search screen around the coordinates passed in saved state. Two filters each
 * load into their own list holder, and the current filter is reloaded on every resume. Row actions
 * from PharmacyItem become one-shot LiveData events that the screen observes. The route action
 * runs in order: an optional electronic-prescription confirm dialog, then a check of acceptable
 * dates, then an optional preferred-time dialog, and finally slug navigation.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.base.ui.BaseViewModel.Signal
import callback.Consumer
import data.AcceptDateState
import data.SingleLiveEvent
import app.clinic.ui.PharmacyItem
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacy
import kotlinx.coroutines.launch
import app.repository.PharmacyRepository

/**
 * Implements PharmacyActions so that every PharmacyItem built here calls back into this instance.
 * Each SingleLiveEvent below delivers a value once to its observer.
 */
class PharmacySearchViewModel2(
    savedState: SavedStateHandle,
    private val pharmacyModel: PharmacyRepository,
) : BaseViewModel(), PharmacyItem.PharmacyActions {

    /**
     * checkNotNull throws IllegalStateException when the ViewModel is created if the saved state
     * has no coordinate. Both strings go to searchPharmacies unchanged.
     */
    val latitude: String = checkNotNull(savedState["KEY_LATITUDE"])
    val longitude: String = checkNotNull(savedState["KEY_LONGITUDE"])

    val place: String? = savedState["KEY_PLACE"]

    //検索するフィルター。初期値はヤクバトの薬局を表示させたい
    val searchFilter: MutableLiveData<SearchFilter> = MutableLiveData(SearchFilter.Yakubato)

    /**
     * Holds rows for the all filter. It is kept apart from yakubatoPharmacies, so loading one
     * filter never overwrites the other filter's list.
     */
    val allPharmacies = AcceptDateState<PharmacyItem>()

    val yakubatoPharmacies = AcceptDateState<PharmacyItem>()

    private val loading2 = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = loading2

    private val pharmacyDetailEventSource = SingleLiveEvent<
        Signal>()
    val pharmacyDetailEvent: LiveData<
        Signal> = pharmacyDetailEventSource

    private val dialPhoneEventSource = SingleLiveEvent<String>()
    val dialPhoneEvent: LiveData<String> = dialPhoneEventSource

    private val showMapEventSource = SingleLiveEvent<ShowMapEvent>()
    val showMapEvent: LiveData<ShowMapEvent> = showMapEventSource

    private val slugNavigationEventSource = SingleLiveEvent<String>()
    val slugNavigationEvent: LiveData<String> = slugNavigationEventSource

    private val pharmacySelectedEventSource = SingleLiveEvent<
        SearchPharmacy>()
    val pharmacySelectedEvent: LiveData<
        SearchPharmacy> = pharmacySelectedEventSource

    /**
     * The screen invokes this callback with the user's answer, and the answer is passed to
     * confirmElectronicPrescription.
     */
    private val confirmDialogEventSource = SingleLiveEvent<Consumer<Boolean>>()
    val confirmDialogEvent: LiveData<Consumer<Boolean>> = confirmDialogEventSource

    private val noAvailableDatesEventSource = SingleLiveEvent<
        Signal>()
    val noAvailableDatesEvent: LiveData<
        Signal> = noAvailableDatesEventSource

    /**
     * The screen invokes this callback with the user's answer; only true leads on to
     * emitSlugNavigation.
     */
    private val preferredTimeDialogEventSource = SingleLiveEvent<Consumer<Boolean>>()
    val preferredTimeDialogEvent: LiveData<Consumer<Boolean>> = preferredTimeDialogEventSource

    /**
     * Searches with the all filter value and wraps each DTO in a PharmacyItem. setItems then
     * replaces the list as a whole.
     */
    private fun loadAllPharmacies() {
        viewModelScope.launch(launchContext()) {
            val searchPharmaciesEntity = pharmacyModel.searchPharmacies(
                latitude,
                longitude,
                SearchFilter.All.value,
            )
            val pharmacyItems = searchPharmaciesEntity.pharmacies.map { dto ->
                PharmacyItem(
                    actions = this@PharmacySearchViewModel2,
                    pharmacy = dto,
                )
            }
            allPharmacies.setItems(pharmacyItems)
        }
    }

    /**
     * Same flow as loadAllPharmacies, but it uses the Yakubato filter value and fills
     * yakubatoPharmacies.
     */
    private fun loadYakubatoPharmacies() {
        viewModelScope.launch(launchContext()) {
            val searchPharmaciesEntity = pharmacyModel.searchPharmacies(
                latitude,
                longitude,
                SearchFilter.Yakubato.value,
            )
            val pharmacyItems = searchPharmaciesEntity.pharmacies.map { dto ->
                PharmacyItem(
                    actions = this@PharmacySearchViewModel2,
                    pharmacy = dto,
                )
            }
            yakubatoPharmacies.setItems(pharmacyItems)
        }
    }

    /**
     * Only an explicit true calls clearCachedPharmacies; false or null skips it. In every case
     * checkAcceptableDates is called after that call returns.
     */
    private fun confirmElectronicPrescription(isAgree: Boolean?, slug: String) {
        viewModelScope.launch(launchContext()) {
            if (isAgree == true) {
                pharmacyModel.clearCachedPharmacies()
            }
            checkAcceptableDates(slug)
        }
    }

    /**
     * There are three outcomes: with no dates the no-dates event fires, an empty
     * preferredAcceptTimes on the first date shows the time dialog, and otherwise navigation
     * proceeds. Only index 0 is inspected, so dates [d1 with no times, d2 with times] still show
     * the dialog.
     */
    private fun checkAcceptableDates(slug: String) {
        viewModelScope.launch(launchContext()) {
            val acceptPharmacy = pharmacyModel.acceptPharmacy(slug)
            when {
                acceptPharmacy.acceptableDates.isEmpty() -> {
                    noAvailableDatesEventSource.value = Signal
                    return@launch
                }
                acceptPharmacy.acceptableDates[0].preferredAcceptTimes.isEmpty() -> {
                    preferredTimeDialogEventSource.value = Consumer<Boolean> { isOk: Boolean ->

                        if (isOk) emitSlugNavigation(slug)
                    }
                    return@launch
                }
                else -> {
                    emitSlugNavigation(slug)
                }
            }
        }
    }

    /**
     * The filter is set before loading so that onResume later reloads the same list.
     */
    fun searchAllPharmacies() {
        searchFilter.value = SearchFilter.All
        loading.value = false
        loadAllPharmacies()
    }

    fun searchYakubatoPharmacies() {
        searchFilter.value = SearchFilter.Yakubato
        loading.value = false
        loadYakubatoPharmacies()
    }

    fun onAllFilterClick() = searchAllPharmacies()

    fun onYakubatoFilterClick() = searchYakubatoPharmacies()

    /**
     * Each resume reloads whichever filter is current; a null filter loads nothing.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        when (searchFilter.value) {
            SearchFilter.All -> loadAllPharmacies()
            SearchFilter.Yakubato -> loadYakubatoPharmacies()
            null -> {}
        }
    }

    /**
     * value is the string sent to searchPharmacies as the filter parameter.
     */
    enum class SearchFilter(val value: String) {
        /**
         * 全件
         */
        All("all"),

        /**
         * ヤクバトのみ
         */
        Yakubato("only_yakubato_member"),
    }

    override fun onFavorite(pharmacy: SearchPharmacy) {
        pharmacyDetailEventSource.value = Signal
    }

    override fun dial(tel: String) {
        dialPhoneEventSource.value = tel
    }

    /**
     * A pharmacy without a slug ends here with no event. Without electronic-prescription support
     * it goes straight to the date check. With support, the saved flag decides: true checks dates,
     * false first asks through the confirm dialog.
     */
    override fun onRoute(pharmacy: SearchPharmacy) {
        viewModelScope.launch(launchContext()) {
            val slug = pharmacy.pharmacySlug ?: return@launch
            if (!pharmacy.supportElectronicPrescription) {
                checkAcceptableDates(slug)
            } else {
                val isPharmacySaved = pharmacyModel.getSavedPharmacyFlow()
                if (isPharmacySaved) {
                    checkAcceptableDates(slug)
                } else {
                    confirmDialogEventSource.value = Consumer<Boolean> { isOk ->
                        confirmElectronicPrescription(isOk, slug)
                    }
                }
            }
        }
    }

    override fun onDetail(pharmacy: SearchPharmacy) {
        pharmacySelectedEventSource.value = pharmacy
    }

    /**
     * Packs the pharmacy's coordinates and name into a map event for the screen.
     */
    override fun onReserve(pharmacy: SearchPharmacy) {
        val event = ShowMapEvent(
            pharmacy.latitude,
            pharmacy.longitude,
            pharmacy.name,
        )
        showMapEventSource.value = event
    }

    /**
     * saveLastUpdated finishes before the slug is emitted, so the observer navigates only after
     * the save.
     */
    private fun emitSlugNavigation(slug: String) {
        viewModelScope.launch(launchContext()) {
            pharmacyModel.saveLastUpdated()
            slugNavigationEventSource.value = slug
        }
    }

    /**
     * The coordinates stay nullable and are passed on exactly as the pharmacy DTO has them.
     */
    data class ShowMapEvent(
        val latitude: String?,
        val longitude: String?,
        val name: String,
    )
}
