package jp.sytatro.kakari_clinic.ui.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import kotlinx.coroutines.launch
import app.repository.LogoutHandler
import app.repository.PreferenceWriter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val tutorialModel: PreferenceWriter,
    private val logoutModel: LogoutHandler
) : BaseViewModel() {

    enum class NavigationTarget {
        PRIVACY_POLICY, REGISTER, LOGIN
    }

    val currentPage = MutableLiveData<Int>()

    private val _navigation = SingleLiveEvent<NavigationTarget>()
    /**
     * Read-only view, so only this class can emit navigation targets.
     */
    val navigationTarget: LiveData<NavigationTarget> = _navigation

    fun onFirstButtonClick() {
        _navigation.value = NavigationTarget.LOGIN
    }

    fun onThirdButtonClick() {
        _navigation.value = NavigationTarget.PRIVACY_POLICY
    }

    /**
     * Shows loading, logs out, stores the accepted version, then emits REGISTER. These steps run
     * in order inside one coroutine, so navigation only follows the save.
     */
    fun onSecondButtonClick(policyVersion: String) {
        toggleLoading()
        viewModelScope.launch(launchContext) {
            logoutModel.logout()
            tutorialModel.saveValue(policyVersion)
            _navigation.value = NavigationTarget.REGISTER
            toggleLoading()
        }
    }
}
