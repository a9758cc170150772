/*
 * Backs the clinic promotion screen: it reads the clinic and its promotion pages from the saved
 * state, exposes the pages as list items whose click handler is this view model, and answers each
 * click through onOpen. Web-type pages emit a web view event directly, while consultation time,
 * access and notice pages first fetch data from PromotionRepository and then emit an event. Every
 * output except the page list is a SingleLiveEvent that the activity turns into a title or
 * navigation.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.clinic.ui.PromotePageItem
import app.repository.PromotionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import javax.inject.Inject
import jp.sytatro.kakari_clinic.enums.ClinicPromoteTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.response.Access
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly
import jp.sytatro.kakari_clinic.rest.dto.response.PromoteAnnouncements
import jp.sytatro.kakari_clinic.rest.dto.response.PromotionPages
import kotlinx.coroutines.launch

@HiltViewModel
class ClinicPromoteViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val promoteModel: PromotionRepository,
) : BaseViewModel(), PromotePageItem.PromotePageActions {

    data class WebViewEvent(
        val clinicPromote: ClinicPromoteTypeEnum,
        val title: String,
        val url: String,
    )

    data class MoveToAccessEvent(
        val clinicName: String,
        val access: Access,
    )

    /**
     * Both values come from the intent extras set by ClinicPromoteActivity.Launcher, and the
     * non-null assertions throw during construction if either one is missing.
     */
    val clinic: FavoriteClinic = savedState.get<FavoriteClinic>("KEY_CLINIC")!!
    private val pages: PromotionPages = savedState.get<PromotionPages>("KEY_PROMOTION")!!

    /**
     * postValue delivers the pages later on the main thread, so the list appears after
     * construction. switchMap wraps each page in a PromotePageItem with this view model as its
     * actions, which routes item clicks to onOpen.
     */
    private val pagesData: MutableLiveData<PromotionPages> = MutableLiveData<PromotionPages>().apply { postValue(pages) }
    val pagesLiveData: LiveData<List<PromotePageItem>> = pagesData.switchMap { promotionPages ->
        liveData {
            emit(promotionPages.pages.map { PromotePageItem(this@ClinicPromoteViewModel, it) })
        }
    }

    private val clinicNameData: SingleLiveEvent<String> = SingleLiveEvent()
    val clinicName: LiveData<String> = clinicNameData

    private val webViewEventData = SingleLiveEvent<WebViewEvent>()
    val webViewEvent: LiveData<WebViewEvent> = webViewEventData

    private val consultationWeeklyEventData = SingleLiveEvent<ConsultationWeekly>()
    val consultationWeeklyEvent: LiveData<ConsultationWeekly> = consultationWeeklyEventData

    private val accessEventData = SingleLiveEvent<MoveToAccessEvent>()
    val accessEvent: LiveData<MoveToAccessEvent> = accessEventData

    private val announcementEventData = SingleLiveEvent<PromoteAnnouncements>()
    val announcementsEvent: LiveData<PromoteAnnouncements> = announcementEventData

    /**
     * Called because the activity adds this view model as a lifecycle observer, it publishes the
     * clinic name once for the screen title.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        clinicNameData.value = clinic.clinicName
    }

    override fun onOpen(clinicPromote: ClinicPromoteTypeEnum, title: String, url: String?) {
        when (clinicPromote) {
            ClinicPromoteTypeEnum.INTRODUCTION,
            ClinicPromoteTypeEnum.PROFILE_OF_DIRECTOR,
            ClinicPromoteTypeEnum.OTHER -> {
                // A null url makes a tap on these page types do nothing.
                url?.let { webUrl ->
                    webViewEventData.value = WebViewEvent(clinicPromote, title, webUrl)
                }
            }
            ClinicPromoteTypeEnum.CONSULTATION_TIME -> fetchConsultationWeekly()
            ClinicPromoteTypeEnum.ACCESS -> fetchAccess()
            ClinicPromoteTypeEnum.NOTICE -> fetchNotice()
        }
    }

    private fun fetchNotice() {
        // Each tap launches a fresh request, so repeated taps can emit more than one event. If the
        // repository call throws, exceptionHandler receives the error and no event is emitted.
        viewModelScope.launch(exceptionHandler) {
            val result = promoteModel.promoteAnnouncement(clinic.id, null)
            announcementEventData.value = result
        }
    }

    private fun fetchAccess() {
        // The fetched access details are paired with the clinic name because AccessActivity needs
        // both.
        viewModelScope.launch(exceptionHandler) {
            val result = promoteModel.checkAccess(clinic.id)
            accessEventData.value = MoveToAccessEvent(
                clinicName = clinic.clinicName,
                access = result
            )
        }
    }

    private fun fetchConsultationWeekly() {
        // The result is set through value, which runs on viewModelScope's main dispatcher, and is
        // passed unchanged to ConsultationWeeklyActivity.
        viewModelScope.launch(exceptionHandler) {
            val result = promoteModel.getConsultationDays(clinic.id)
            consultationWeeklyEventData.value = result
        }
    }
}
