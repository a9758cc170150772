/*
 * Backs an announcement screen with three tabs (clinic, pharmacy, admin), keeping the selected tab
 * and the unread flags in a SavedStateHandle. A tab switch, a resume or a pharmacy refresh calls
 * loadAnnouncements, which runs the repository loader for the current tab. That loader maps the
 * response into AnnouncementItem values whose actions point back to this view model, then updates
 * errorState and loadingState. A tap on an item calls onOpen, which turns it into a one-shot
 * navigation event for the current tab, and clinic taps first mark the announcement read.
 */
package app.announcement

import adapters.requireValue
import app.base.ui.BaseViewModel
import app.clinic.ui.AnnouncementItem
import app.repository.AnnouncementRepository
import data.AcceptDateState
import data.SingleLiveEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.NewArrivals
import kotlinx.coroutines.launch

class AnnouncementViewModel(
    savedState: SavedStateHandle,
    private val announcementModel: AnnouncementRepository,
) : BaseViewModel(), AnnouncementItem.AnnouncementActions {

    companion object {
        private const val KEY_ANNOUNCEMENT_TYPE = "KEY_ANNOUNCEMENT_TYPE"
        private const val KEY_NEW_ARRIVALS = "KEY_NEW_ARRIVALS"
    }

    /**
     * Backed by the SavedStateHandle, so the selected tab survives recreation. loadAnnouncements
     * and onOpen read it with !!, so it must hold a value before either runs.
     */
    val announcementTypeState = savedState.getLiveData<AnnouncementTypeEnum>(KEY_ANNOUNCEMENT_TYPE)
    val newArrivalsState = savedState.getLiveData<NewArrivals>(KEY_NEW_ARRIVALS)

    val clinicAnnouncements = AcceptDateState<AnnouncementItem>()
    val pharmacyMessages = AcceptDateState<AnnouncementItem>()
    val adminAnnouncements = AcceptDateState<AnnouncementItem>()

    // 読み込み後、表示中のリストが空かどうか
    val loadingState = MutableLiveData(false)
    /**
     * Set true by any loader whose fetch or mapping throws, and cleared only at the start of
     * loadAnnouncements.
     */
    val errorState = MutableLiveData(false)

    // region イベント
    private val typeChangedEvents = SingleLiveEvent<Signal>()
    /**
     * The event sources are private SingleLiveEvents, and each is exposed only as LiveData so that
     * only this class can post. This one carries the signal that setAnnouncementType sends after a
     * real tab switch.
     */
    val typeChangedEventsExposed: LiveData<Signal> = typeChangedEvents

    data class MoveToClinicAnnouncementDetailEvent(val title: String, val id: String)

    private val clinicDetailEvents = SingleLiveEvent<MoveToClinicAnnouncementDetailEvent>()
    val clinicDetailEventsExposed: LiveData<MoveToClinicAnnouncementDetailEvent> = clinicDetailEvents

    /**
     * The event is posted only after markPromoteAnnouncementsRead returns, so an observer opens
     * the detail after the read state has been stored.
     */
    private fun moveToClinicDetail(title: String, id: String) {
        viewModelScope.launch(launchContext()) {
            announcementModel.markPromoteAnnouncementsRead(id)
            clinicDetailEvents.postValue(MoveToClinicAnnouncementDetailEvent(title, id))
        }
    }

    data class MoveToPharmacyDetailEvent(val pharmacyName: String, val messageSlug: String)

    private val pharmacyDetailEvents = SingleLiveEvent<MoveToPharmacyDetailEvent>()
    val pharmacyDetailEventsExposed: LiveData<MoveToPharmacyDetailEvent> = pharmacyDetailEvents

    private fun moveToPharmacyDetail(pharmacyName: String, messageSlug: String) {
        pharmacyDetailEvents.postValue(MoveToPharmacyDetailEvent(pharmacyName, messageSlug))
    }

    data class MoveToClinicYakubatoDetailEvent(val title: String, val id: String)

    private val yakubatoDetailEvents = SingleLiveEvent<MoveToClinicYakubatoDetailEvent>()
    val yakubatoDetailEventsExposed: LiveData<MoveToClinicYakubatoDetailEvent> = yakubatoDetailEvents

    // endregion

    // region Repository loading methods
    private suspend fun loadClinicAnnouncements() {
        try {
            clinicAnnouncements += announcementModel.fetchClinicsAnnouncements().clinicAnnouncements.map {
                AnnouncementItem(
                    actions = this,
                    type = AnnouncementTypeEnum.Clinic,
                    id = it.id,
                    title = it.title,
                    content = it.content,
                    read = it.read,
                    published = it.publishedAt,
                    clinicName = it.clinicName
                )
            }
        } catch (e: Exception) {
            errorState.postValue(true)
        } finally {
            // Runs on both success and failure, so after a failed fetch loadingState still reports
            // whether the list is empty. The other two loaders follow the same pattern.
            loadingState.postValue(clinicAnnouncements.isEmpty())
        }
    }

    private suspend fun loadPharmacyMessages() {
        try {
            // The slug is stored as the item id and the pharmacy name as its title. For example, a
            // message from pharmacy "A" with slug "s1" becomes title "A", id "s1". If onOpen is
            // called with them, they reach moveToPharmacyDetail as pharmacyName and messageSlug.
            pharmacyMessages += announcementModel.fetchPharmacyMessages().pharmacyMessages.map {
                AnnouncementItem(
                    actions = this,
                    type = AnnouncementTypeEnum.Pharmacy,
                    id = it.messageSlug,
                    title = it.pharmacyName,
                    content = it.content,
                    read = it.read,
                    published = it.sentAt,
                )
            }
        } catch (e: Exception) {
            errorState.postValue(true)
        } finally {
            loadingState.postValue(pharmacyMessages.isEmpty())
        }
    }

    private suspend fun loadAdminAnnouncements() {
        try {
            adminAnnouncements += announcementModel.fetchAdminAnnouncements().adminAnnouncements.map {
                AnnouncementItem(
                    actions = this,
                    type = AnnouncementTypeEnum.Yakubato,
                    id = it.id,
                    title = it.title,
                    content = it.content,
                    read = it.read,
                    published = it.publishedAt,
                )
            }
        } catch (e: Exception) {
            errorState.postValue(true)
        } finally {
            loadingState.postValue(adminAnnouncements.isEmpty())
        }
    }
    // endregion

    // region 外部公開メソッド
    /**
     * 新着状態を更新し、薬局タブが選択されている場合はアイテムを再ロードする
     */
    fun refreshNewArrivals() {
        // Only hasUnreadPharmacyMessage is forced to true. The other two unread flags keep their
        // current values, or default to false when nothing is stored yet.
        newArrivalsState.value =
            NewArrivals(
                hasUnreadClinicAnnouncement = newArrivalsState.value?.hasUnreadClinicAnnouncement ?: false,
                hasUnreadPharmacyMessage = true,
                hasUnreadAdminAnnouncement = newArrivalsState.value?.hasUnreadAdminAnnouncement ?: false,
            )

        // Reloads only when the pharmacy tab is selected. On the other tabs only the unread flags
        // change.
        if (announcementTypeState.requireValue() == AnnouncementTypeEnum.Pharmacy) {
            loadAnnouncements()
        }
    }

    /**
     * 選択されているタブの内容を表示するアイテムをリポジトリからロードする
     */
    fun loadAnnouncements() {
        // Both flags are cleared before the launch, so indicators from an earlier load are not
        // kept while the new one runs.
        loadingState.postValue(false)
        errorState.postValue(false)
        viewModelScope.launch(launchContext()) {
            // Read inside the coroutine, so the tab value at that moment picks the loader. A null
            // value throws here.
            when (announcementTypeState.value!!) {
                AnnouncementTypeEnum.Clinic -> loadClinicAnnouncements()
                AnnouncementTypeEnum.Pharmacy -> loadPharmacyMessages()
                AnnouncementTypeEnum.Yakubato -> loadAdminAnnouncements()
            }
        }
    }

    override fun onOpen(title: String, parameter: String, type: AnnouncementTypeEnum) {
        // The route follows the tab held in announcementTypeState, not the type argument. The
        // Yakubato branch posts its event directly without marking anything read.
        when (announcementTypeState.value!!) {
            AnnouncementTypeEnum.Clinic -> moveToClinicDetail(title, parameter)
            AnnouncementTypeEnum.Yakubato -> yakubatoDetailEvents.postValue(MoveToClinicYakubatoDetailEvent(title, parameter))
            AnnouncementTypeEnum.Pharmacy -> moveToPharmacyDetail(title, parameter)
        }
    }

    fun setNewArrivals(arrivals: NewArrivals) {
        newArrivalsState.value = arrivals
    }

    fun setAnnouncementType(announcementTypeEnum: AnnouncementTypeEnum) {
        // Choosing the tab already shown returns early, so it causes no reload and no typeChanged
        // signal.
        if (announcementTypeState.requireValue() == announcementTypeEnum) {
            return
        }

        // Set before loadAnnouncements, because that method reads the tab inside its coroutine to
        // choose the loader.
        announcementTypeState.value = announcementTypeEnum
        loadAnnouncements()
        typeChangedEvents.postValue(Signal)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every resume reloads the list of the selected tab.
        loadAnnouncements()
    }
}
