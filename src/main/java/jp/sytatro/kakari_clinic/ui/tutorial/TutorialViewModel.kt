/*
 * Turns tutorial button clicks into NavigationTarget values for TutorialActivity to act on, and
 * holds the pager's current page.
 */
package jp.sytatro.kakari_clinic.ui.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import kotlinx.coroutines.launch
import app.repository.LogoutHandler
import app.repository.PreferenceWriter

class TutorialViewModel(
    private val tutorialModel: PreferenceWriter,
    private val logoutModel: LogoutHandler
) : BaseViewModel() {

    enum class NavigationTarget {
        PRIVACY_POLICY, REGISTER, LOGIN
    }

    /**
     * TutorialActivity writes this on each page change; it stays empty until the pager reports a
     * page.
     */
    val pageIndex = MutableLiveData<Int>()

    /** レイアウトのページ表示が読む */
    val currentPage get() = pageIndex

    private val _navigation = SingleLiveEvent<NavigationTarget>()
    val navigationTarget: LiveData<NavigationTarget> = _navigation

    fun onLoginClick() {
        _navigation.value = NavigationTarget.LOGIN
    }

    fun onPrivacyPolicyClick() {
        _navigation.value = NavigationTarget.PRIVACY_POLICY
    }

    /**
     * Turns loading on, then inside the coroutine logs out and stores policyVersion. Only after
     * both does it emit REGISTER, so the registration screen opens last. The second toggleLoading
     * call switches loading back off.
     */
    fun acceptPolicy(policyVersion: String) {
        toggleLoading()
        viewModelScope.launch(launchContext) {
            logoutModel.logout()
            tutorialModel.saveValue(policyVersion)
            _navigation.value = NavigationTarget.REGISTER
            toggleLoading()
        }
    }

    /** 「ログインはこちら」 */
    fun onFirstButtonClick() = onLoginClick()

    /** 「新規登録」: ボタンに持たせた規約の版で同意する */
    fun onSecondButtonClick(policyVersion: String) = acceptPolicy(policyVersion)

    /** 「プライバシーポリシー」 */
    fun onThirdButtonClick() = onPrivacyPolicyClick()
}
