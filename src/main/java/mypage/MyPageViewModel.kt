/*
 * Holds account, logout and alarm calls behind LiveData state for a screen. loadItems runs in one
 * coroutine: it deletes the account, then fetches alarms, logs out and publishes the alarms, in
 * that order. A "base" server error stops it early and emits errorEvent instead.
 */
package mypage

import adapters.requireValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AccountRepository
import app.repository.LogoutHandler
import app.repository.PromotionAlarmRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.model.base.ApiException
import kotlinx.coroutines.launch

class MyPageViewModel(private val myPageModel: AccountRepository,
                      private val logoutModel: LogoutHandler,
                      private val promotionAlarmModel: PromotionAlarmRepository) : BaseViewModel() {
    val loadingState = MutableLiveData<Boolean>(false)

    private val navigationEventMutable = SingleLiveEvent<Signal>()
    val navigationEvent: LiveData<Signal> = navigationEventMutable

    private val itemsMutable = SingleLiveEvent<List<PromotionAlarm>>()
    val items: LiveData<List<PromotionAlarm>> = itemsMutable

    private val errorEventMutable = SingleLiveEvent<Signal>()
    val errorEvent: LiveData<Signal> = errorEventMutable

    fun loadItems() {
        viewModelScope.launch(launchContext) {
            try{
                myPageModel.deleteAccount()
            } catch (e: ApiException.ServerException) {
                // Only a "base" server error is reported; any other is rethrown.
                if (e.hasError("base")) {
                    errorEventMutable.value = Signal
                } else {
                    throw e
                }
                // Returning here skips the alarm fetch and the logout once the error has been
                // emitted.
                return@launch
            }
            // Alarms are requested with the current time in epoch milliseconds.
            val items = promotionAlarmModel.getAlarms(System.currentTimeMillis())
            logoutModel.logout()
            // Items are set only after logout returns, so a throw from either call leaves them
            // unchanged.
            itemsMutable.value = items
        }
    }

    fun notifyBaseError() {
        mutableEvents.value = Signal
    }

    override fun toggleLoading() {
        // A null value is left as is; false flips to true and back.
        loadingState.value?.let { loadingState.value = !it }
    }

    fun requestNavigation() {
        // Navigation is signalled only while loadingState holds true.
        if (!loadingState.requireValue()) return
        navigationEventMutable.value = Signal
    }
}
