/*
 * Drives a clinic top screen. Favourite clinics, wrapped as FavoriteClinicItem rows, and patients
 * are rebuilt from repository flows each time refreshTrigger fires, and clinicListEmpty follows
 * the clinic list. Row callbacks and public methods run repository calls in viewModelScope and
 * answer the screen only through one-shot SingleLiveEvent fields exposed as LiveData. A Timer
 * started in onStart and cancelled in onStop reruns scheduleDailyRefresh at each local midnight.
 * That run either syncs with the server (first run of the day) or only fires refreshTrigger;
 * reservation then goes onDetail, the patient-selection event and startReservation.
 */
package app.ui.top

import adapters.requireValue
import app.base.ui.BaseViewModel
import app.clinic.ui.FavoriteClinicItem
import app.repository.AccountRepository
import app.repository.FcmRepository
import app.repository.PromotionRepository
import app.repository.TopRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.enums.ReservationEnableEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly
import jp.sytatro.kakari_clinic.rest.dto.response.PromotionPages
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.ListConverter
import mapper.PatientMapper
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Implements FavoriteClinicActions, so every FavoriteClinicItem row built below calls back into
 * this instance for its buttons.
 */
class ClinicListViewModel(
    private val clinicModel: TopRepository,
    private val myPageModel: AccountRepository,
    private val promoteModel: PromotionRepository,
    private val fcmModel: FcmRepository
) : BaseViewModel(), FavoriteClinicItem.FavoriteClinicActions {

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so cancelTimer replaces it and this
     * field stays var.
     */
    private var timer = Timer()
    /**
     * The two lists below stay empty until this first gets a value, posted by syncClinicData or
     * scheduleDailyRefresh.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    // Clinic list
    val clinicList = refreshTrigger.switchMap {
        // switchMap starts a fresh liveData builder on each trigger, so the repository flow is
        // collected again and the previous source is dropped.
        liveData {
            emitSource(
                clinicModel.observeFavoriteClinics().map { list ->
                    list.map {
                        val clinic = PatientMapper.toFavoriteClinic(it)
                        // Each row keeps a reference to this view model as its action handler.
                        FavoriteClinicItem(this@ClinicListViewModel, clinic)
                    }
                }.asLiveData()
            )
        }
    }

    /**
     * showSelectPatientDialog reads the current value of this list, and syncClinicData checks
     * whether it has ever been set.
     */
    val patientList = refreshTrigger.switchMap {
        liveData {
            emitSource(
                clinicModel.observePatients().map { list ->
                    ListConverter.toPatientList(list)
                }.asLiveData()
            )
        }
    }

    /**
     * Starts at false so no empty state shows before the first list arrives; as a MediatorLiveData
     * it only follows clinicList while it is itself observed.
     */
    val clinicListEmpty = MediatorLiveData<Boolean>().also { liveData ->
        liveData.setValue(false)
        liveData.addSource(clinicList) { liveData.setValue(it.isEmpty()) }
    }

    // Flow control
    private val loadingFlag = MutableLiveData(false)

    // Live data
    private val refreshListEvent = SingleLiveEvent<String>()
    /**
     * Each event pair keeps the SingleLiveEvent private and exposes it as read-only LiveData;
     * postValue is used throughout because posts also come from coroutines and the Timer thread.
     */
    val refreshList = refreshListEvent as LiveData<String>

    private val dialTelEvent = SingleLiveEvent<String>()
    val dialTel = dialTelEvent as LiveData<String>

    private val clinicSelectEvent = SingleLiveEvent<FavoriteClinic>()
    val clinicSelect = clinicSelectEvent as LiveData<FavoriteClinic>

    private val consultationWeeklyEvent = SingleLiveEvent<ConsultationWeekly>()
    val consultationWeekly = consultationWeeklyEvent as LiveData<ConsultationWeekly>

    private val canAddClinicEvent = SingleLiveEvent<Boolean>()
    val canAddClinic = canAddClinicEvent as LiveData<Boolean>

    private val openChatEvent = SingleLiveEvent<FavoriteClinic>()
    val openChat = openChatEvent as LiveData<FavoriteClinic>

    private val openRoomEvent = SingleLiveEvent<FavoriteClinic>()
    val openRoom = openRoomEvent as LiveData<FavoriteClinic>

    private val promotionEvent = SingleLiveEvent<MoveToPromoteActivityEvent>()
    val promotion = promotionEvent as LiveData<MoveToPromoteActivityEvent>

    private val reservationDisabledEvent = SingleLiveEvent<Signal>()
    val reservationDisabled = reservationDisabledEvent as LiveData<Signal>

    private val noReservableRoomEvent = SingleLiveEvent<Signal>()
    val noReservableRoom = noReservableRoomEvent as LiveData<Signal>

    private val telemedicineCautionEvent = SingleLiveEvent<MoveToTelemedicineExplanationEvent>()
    val telemedicineCaution = telemedicineCautionEvent as LiveData<MoveToTelemedicineExplanationEvent>

    private val creditCardRequiredEvent = SingleLiveEvent<MoveToConsultationRoomEventEvent>()
    val creditCardRequired = creditCardRequiredEvent as LiveData<MoveToConsultationRoomEventEvent>

    private val accountInactiveEvent = SingleLiveEvent<String?>()
    /**
     * A null value means the account is not activated; a non-null value is the account email of an
     * activated account that has no credit card.
     */
    val accountInactive = accountInactiveEvent

    private val reloadEvent = SingleLiveEvent<Signal>()
    val reload = reloadEvent as LiveData<Signal>

    private val closeDialogEvent = SingleLiveEvent<Signal>()
    val closeDialog = closeDialogEvent as LiveData<Signal>

    private val policyAgreementRequiredEvent = SingleLiveEvent<Signal>()
    val policyAgreementRequired = policyAgreementRequiredEvent as LiveData<Signal>

    private val accountEmailEvent = SingleLiveEvent<ShowSelectPatientDialogEvent>()
    val accountEmail = accountEmailEvent as LiveData<ShowSelectPatientDialogEvent>

    private val policyUpdatedEvent = SingleLiveEvent<Signal>()
    val policyUpdated = policyUpdatedEvent as LiveData<Signal>

    // Framework
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Called on every start, so the day check in scheduleDailyRefresh runs again whenever the
        // screen becomes visible.
        scheduleDailyRefresh()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        setLoading(false)
        // Stops the midnight task while the screen is stopped; onStart schedules a new one.
        cancelTimer()
    }

    private fun cancelTimer() {
        timer.cancel()
        timer = Timer()
    }

    // Domain logic
    private suspend fun checkClinicChanged(clinicId: String): Boolean {
        // Returns true and posts reload when the given id differs from the saved session; callers
        // stop on true.
        val roomId = clinicModel.getSavedSession()
        if (clinicId != roomId) {
            reloadEvent.postValue(Signal)
            return true
        }
        return false
    }

    /**
     * When agreed is true, it stores the flag through setLoading2 and returns. Otherwise it asks
     * the repository; only when that returns false does it set loadingFlag and post
     * policyAgreementRequired, which makes later agreePolicy calls return at the loadingFlag
     * check.
     */
    private suspend fun checkPolicyAgreement(agreed: Boolean): Unit {
        if (agreed) {
            setLoading2(true)
        }

        if (agreed) {
            return
        }

        val isPolicyAgreement = clinicModel.observeDeviceSettings()
        if (isPolicyAgreement) {
            return
        }

        loadingFlag.postValue(true)

        policyAgreementRequiredEvent.postValue(Signal)
    }

    // Listener FavoriteClinicActions
    override fun onMessages(clinic: FavoriteClinic) {
        clinicSelectEvent.postValue(clinic)
    }

    override fun onDetail(clinic: FavoriteClinic) {
        viewModelScope.launch(launchContext()) {
            // The server setting is fetched per tap, and its two checks run in order: no
            // reservation type enabled, then no reservable room.
            val enabledSetting = clinicModel.updateReservationEnabled(clinic.id)
            // 予約がそもそも不可の場合
            val status = ReservationEnableEnum.getEnum(
                enabledSetting.enableReservation,
                enabledSetting.enableTelemedicineReservation
            )
            if (status == ReservationEnableEnum.NONE) {
                reservationDisabledEvent.postValue(Signal)
                return@launch
            }
            if (!enabledSetting.reservableRoomExists) {
                noReservableRoomEvent.postValue(Signal)
                return@launch
            }
            // patient is null here, so the dialog's selected index starts at 0.
            showSelectPatientDialog(clinic, null, enabledSetting)
        }
    }

    override fun onCancel(clinic: FavoriteClinic) {
        viewModelScope.launch(launchContext()) {
            // Fetches promotion pages for the clinic and posts them together with the clinic in
            // one event.
            val promotionPages = promoteModel.getPromotionPages(clinic.id)
            promotionEvent.postValue(MoveToPromoteActivityEvent(clinic, promotionPages))
        }
    }

    override fun onBook(clinic: FavoriteClinic) {
        viewModelScope.launch(launchContext()) {
            // Opens the room directly when the saved setting is true or the clinic has chat
            // disabled; chat is opened only when both are false.
            if (clinicModel.observeSavedSetting() || !clinic.enableChat) {
                openRoomEvent.postValue(clinic)
            } else {
                openChatEvent.postValue(clinic)
            }
        }
    }

    override fun onEdit(clinic: FavoriteClinic) {
        viewModelScope.launch(launchContext()) {
            val days = promoteModel.getConsultationDays(clinic.id)
            consultationWeeklyEvent.postValue(days)
        }
    }

    override fun dial(tel: String) {
        dialTelEvent.postValue(tel)
    }

    fun agreePolicy(policyAgreementLatestVersion: String, agree: Boolean) {
        viewModelScope.launch(launchContext()) {
            if (checkClinicChanged(policyAgreementLatestVersion)) {
                return@launch
            }
            // loadingFlag is created with false, so requireValue has a value to return.
            if (loadingFlag.requireValue()) {
                return@launch
            }

            checkPolicyAgreement(agree)
        }
    }

    fun refreshClinic(clinicId: String) {
        // Requires clinicList to hold a row with this id, or requireValue or first throws. The row
        // is updated at once, before the repository call finishes.
        clinicList.requireValue().first { it.clinic.id == clinicId }.unreadCount.set(true)
        viewModelScope.launch(launchContext()) {
            clinicModel.setClinicFavorite(clinicId)
        }
    }

    fun syncClinicData() {
        viewModelScope.launch(launchContext()) {
            // The error is held rather than thrown so the list refresh and FCM setup still run
            // after a failed sync.
            var error: Exception? = null
            try {
                clinicModel.refreshTop()
            } catch (ex: Exception) {
                error = ex
            }

            refreshTrigger.postValue(Unit)

            // fcm update
            fcmModel.setupFcm()

            // Rethrown only when patientList has no value yet, that is when there is no loaded
            // data to show instead.
            if (error != null && patientList.value == null) {
                throw error
            }
        }
    }

    fun startReservation(
        clinic: FavoriteClinic,
        patient: Patient,
        setting: ReservationEnabledSetting
    ) {
        // A caution that is null or only whitespace, such as "  ", counts as none. Any other text
        // sends the user to the explanation first and stops here.
        if (!setting.telemedicineCaution?.trim().isNullOrBlank()) {
            telemedicineCautionEvent.postValue(
                MoveToTelemedicineExplanationEvent(
                    clinic,
                    patient,
                    setting
                )
            )
            return
        } else if (!setting.creditCardRequired) {
            creditCardRequiredEvent.postValue(MoveToConsultationRoomEventEvent(clinic, patient))
            return
        }

        viewModelScope.launch(launchContext()) {
            // The account is checked in order: not activated posts null, then missing card posts
            // the email, and only an activated account with a card reaches the consultation event.
            val account = myPageModel.fetchAccount()
            if (account.activationState != ActivationStateTypeEnum.ACTIVATED.code) {
                accountInactiveEvent.postValue(null)
                return@launch
            } else if (account.creditCard == null) {
                accountInactiveEvent.postValue(account.email)
                return@launch
            }
            creditCardRequiredEvent.postValue(MoveToConsultationRoomEventEvent(clinic, patient))
        }
    }

    fun triggerReload() {
        reloadEvent.postValue(Signal)
    }

    fun triggerCloseDialog() {
        closeDialogEvent.postValue(Signal)
    }

    fun updateCanAddClinic() {
        val current = clinicList.requireValue().size
        // At most 10 clinics: a list of 9 posts true, 10 posts false.
        canAddClinicEvent.postValue(current < 10)
    }

    // Syncs with the server once per day, otherwise reloads local data, then reschedules for the next midnight.
    fun scheduleDailyRefresh() {
        // Cancelling first keeps at most one pending midnight task, even when called from that
        // task itself.
        cancelTimer()

        // cal becomes today's local midnight, 00:00:00.000.
        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }

        // A copy is taken because cal is moved one day ahead when scheduling below.
        val target = cal.clone() as Calendar

        val lastRun = BaseApplication.date
        // BaseApplication.date is shared beyond this instance, so only the first run of each day
        // syncs. For example, a start at 09:00 when the stored date is yesterday's midnight syncs;
        // a second start that day only refreshes.
        if (lastRun == null || target.compareTo(lastRun) != 0) {
            syncClinicData()
            BaseApplication.date = target
        } else {
            refreshTrigger.postValue(Unit)
        }

        // Fires at the next midnight (cal plus one day) on the Timer thread, which reruns this
        // method and schedules the following day.
        timer.schedule(object : TimerTask() {
            override fun run() {
                scheduleDailyRefresh()
            }
        }, cal.apply { add(Calendar.DATE, 1) }.time)
    }

    fun updatePolicy(policyVersion: String) {
        viewModelScope.launch(launchContext()) {
            // Update Policy version
            clinicModel.saveDeviceId(policyVersion)
            policyUpdatedEvent.postValue(Signal)
        }
    }

    fun setLoading2(loading: Boolean) {
        viewModelScope.launch(launchContext()) {
            // Only persists the flag through the repository; it does not change loadingFlag.
            clinicModel.saveNotificationFlag(loading)
        }
    }

    fun moveToRoom(clinic: FavoriteClinic) {
        viewModelScope.launch(launchContext()) {
            // prepareRoom finishes before openRoom is posted, so the room screen opens after
            // preparation.
            clinicModel.prepareRoom()
            openRoomEvent.postValue(clinic)
        }
    }

    private fun showSelectPatientDialog(
        clinic: FavoriteClinic,
        patient: Patient?,
        enabledSetting: ReservationEnabledSetting
    ) {
        // Without a loaded patient list no dialog event is posted.
        val list = patientList.value ?: return
        var currentlySelectedIndex = 0
        // The last entry whose name equals the given patient's name is preselected; with no match
        // the index stays 0.
        list.mapIndexed { index, pt ->
            if (patient?.name == pt.name) {
                currentlySelectedIndex = index
            }
        }
        accountEmailEvent.postValue(
            ShowSelectPatientDialogEvent(
                currentlySelectedIndex,
                list,
                clinic,
                enabledSetting
            )
        )
    }

    /**
     * Carries the clinic and its promotion pages for the promotion screen.
     */
    data class MoveToPromoteActivityEvent(
        val clinic: FavoriteClinic,
        val promotion: PromotionPages
    )

    /**
     * Carries everything startReservation needs again after the explanation is shown.
     */
    data class MoveToTelemedicineExplanationEvent(
        val clinic: FavoriteClinic,
        val patient: Patient,
        val reservationEnabledSetting: ReservationEnabledSetting
    )

    /**
     * Posted when a reservation can go straight to the consultation room.
     */
    data class MoveToConsultationRoomEventEvent(
        val clinic: FavoriteClinic,
        val patient: Patient
    )

    /**
     * Holds the preselected index, the patients, the clinic and its reservation setting for the
     * patient-selection dialog.
     */
    data class ShowSelectPatientDialogEvent(
        val currentlySelectedIndex: Int,
        val patientList: List<Patient>,
        val clinic: FavoriteClinic,
        val enabledSetting: ReservationEnabledSetting
    )
}
