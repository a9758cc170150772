/*
 * Backs the My Page screen: it loads account data from AccountRepository into the clinic and
 * patient lists and the interview-visibility flag, and turns taps into events. Most click handlers
 * post a MyPageDestination, but the add handlers first check a ten-item cap, and the credit
 * handler fetches the account before choosing among three events. loadMyPage runs on every
 * onResume and, when syncAccount fails, rebuilds the lists from the first values of the
 * repository's flows.
 */
package app.mypage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.ui.BaseViewModel
import app.repository.AccountRepository
import data.AcceptDateState
import data.SingleLiveEvent

import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import jp.sytatro.kakari_clinic.rest.dto.response.CreditCard
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import converter.convert
import converter.map

class MyPageViewModel(
    private val myPageModel: AccountRepository,
) : BaseViewModel() {

    val serverName = BaseApplication.serverName()

    /**
     * The sizes of these lists gate the add actions, and loadMyPage replaces their contents
     * wholesale through setItems.
     */
    val favoriteClinics = AcceptDateState<FavoriteClinic>()
    val patients = AcceptDateState<Patient>()

    /**
     * Set from the synced account, and reset to false on the fallback path.
     */
    val medicalInterviewVisible = MutableLiveData(false)

    /**
     * Navigation targets are posted here and exposed read-only as events2.
     */
    private val events3 = SingleLiveEvent<MyPageDestination>()
    val events2: LiveData<MyPageDestination>
        get() = events3

    private val accountLiveData = SingleLiveEvent<Account>()
    val account: LiveData<Account> get() = accountLiveData

    val creditCardMoveLiveData = SingleLiveEvent<MoveToCreditCardInfoEvent>()

    private val emailLiveData = SingleLiveEvent<String?>()
    val emailLiveData2: SingleLiveEvent<String?> get() = emailLiveData

    private val limitReached = SingleLiveEvent<LimitType>()
    val limitReached2: LiveData<LimitType> get() = limitReached

    enum class MyPageDestination {
        RESERVATION_HISTORY,
        PRESCRIPTION_HISTORY,
        MEDICAL_INTERVIEW,
        ADD_USER,
        ADD_CLINIC,
        CREDIT_ACCOUNT,
        PAYMENT_HISTORY,
        TERMS,
        LICENSE,
        CONTACT,
        HELP
    }

    fun fetchAccount() {
        // Ignores the call while loading; this method sets the loading flag but never clears it
        // itself.
        if (isLoading) return
        setLoading(true)

        viewModelScope.launch(launchContext()) {
            val account = myPageModel.fetchAccount()
            accountLiveData.value = account
        }
    }

    fun onAddClinicClicked() {
        // At ten or more entries the add is refused: with 10 clinics, limitReached gets CLINIC and
        // no ADD_CLINIC event is posted, and the same cap applies to patients as USER.
        if (favoriteClinics.size >= 10) {
            limitReached.value = LimitType.CLINIC
            return
        }
        events3.value = MyPageDestination.ADD_CLINIC
    }

    fun onAddUserClicked() {
        if (patients.size >= 10) {
            limitReached.value = LimitType.USER
            return
        }
        events3.value = MyPageDestination.ADD_USER
    }

    fun onContactClicked() {
        events3.value = MyPageDestination.CONTACT
    }

    fun onHelpClicked() {
        events3.value = MyPageDestination.HELP
    }

    fun onLicenseClicked() {
        events3.value = MyPageDestination.LICENSE
    }

    fun onMedicalInterviewClicked() {
        events3.value = MyPageDestination.MEDICAL_INTERVIEW
    }

    fun onPaymentHistoryClicked() {
        events3.value = MyPageDestination.PAYMENT_HISTORY
    }

    fun onCreditAccountClicked() {
        viewModelScope.launch(launchContext()) {
            val account = myPageModel.fetchAccount()
            // Accounts that are not ACTIVATED go to CREDIT_ACCOUNT; activated ones open card info
            // when a card exists and otherwise emit the email.
            if (account.activationState != ActivationStateTypeEnum.ACTIVATED.code) {
                events3.value = MyPageDestination.CREDIT_ACCOUNT
            } else {
                if (account.creditCard != null) {
                    // Requires an email whenever a card is present, because !! throws otherwise.
                    creditCardMoveLiveData.value = MoveToCreditCardInfoEvent(
                        account.creditCard!!,
                        account.email!!
                    )
                } else {
                    // The email may be null here and is emitted as is.
                    emailLiveData.value = account.email
                }
            }
        }
    }

    fun onPrescriptionHistoryClicked() {
        events3.value = MyPageDestination.PRESCRIPTION_HISTORY
    }

    fun onReservationHistoryClicked() {
        events3.value = MyPageDestination.RESERVATION_HISTORY
    }

    fun onTermsClicked() {
        events3.value = MyPageDestination.TERMS
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reloads on every resume, so returning to the screen refreshes both lists.
        loadMyPage()
    }

    fun loadMyPage() {
        viewModelScope.launch(launchContext()) {
            try {
                val top = myPageModel.syncAccount()
                favoriteClinics.setItems(top.favoriteClinics)
                patients.setItems(top.patients)
                medicalInterviewVisible.value = top.isDisplayMypageMedicalInterviewSection
            } catch (original: Exception) {
                // Fall back to the repository's patient and clinic flows; rethrow when there are no patients
                val patients = myPageModel.patients.first()
                // Rethrowing here leaves both lists and the interview flag as they were before
                // this load.
                if (patients.isEmpty()) throw original

                this@MyPageViewModel.patients.setItems(patients.convert())

                this@MyPageViewModel.favoriteClinics.setItems(
                    myPageModel.favoriteClinics.first().map()
                )
                medicalInterviewVisible.value = false
            }
        }
    }

    enum class LimitType {
        USER, CLINIC
    }

    /**
     * Carries the non-null card and email needed to open the card info screen.
     */
    data class MoveToCreditCardInfoEvent(
        val creditCard: CreditCard,
        val email: String
    )

}
