/*
 * Fetches the account from AccountRepository in a viewModelScope coroutine and publishes it
 * through the read-only account LiveData, which stays empty until the first fetch completes.
 */
package app.mypage2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AccountRepository
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import kotlinx.coroutines.launch

/**
 * Account required for card payment (PaymentMethodAccountActivity): the button loads the account,
 * and the screen then opens the account settings that fit its state.
 */
class MyPageViewModel(private val myPageModel: AccountRepository) : BaseViewModel() {
    private val accountMutable = MutableLiveData<Account>()

    /** The account, once loaded. */
    val account: LiveData<Account> = accountMutable

    fun loadAccount() {
        viewModelScope.launch(launchContext) {
            // Each call fetches again and replaces the last value; if fetchAccount() throws, the
            // assignment is skipped and the old value stays.
            accountMutable.value = myPageModel.fetchAccount()
        }
    }
}
