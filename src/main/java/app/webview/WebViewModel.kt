/*
 * Fetches a web-view token each time onCreate runs and publishes it on urlData; refresh exchanges
 * the stored refresh token and publishes the result on refreshData. Both results leave only
 * through read-only LiveData views of private mutable fields, so only this class can post them.
 */
package app.webview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AuthRepository
import app.repository.WebViewAuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.sytatro.kakari_clinic.rest.dto.response.Refresh
import kotlinx.coroutines.launch

/**
 * 認証付き WebView の ViewModel
 * 表示する URL は画面の Intent extra（KEY_WEB_URL）から読む
 */
@HiltViewModel
class WebViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val webViewAuthRepository: WebViewAuthRepository,
    private val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * An empty string stands in when the extra is missing, so webUrl is never null.
     */
    val webUrl: String = savedState.get<String>("KEY_WEB_URL") ?: ""

    /** WebView 用の認証トークン（取得できたらページを読み込む） */
    private val mutableUrlData = MutableLiveData<String>()
    val urlData: LiveData<String> get() = mutableUrlData

    /** 再発行したトークン */
    private val mutableRefreshData = MutableLiveData<Refresh>()
    val refreshData: LiveData<Refresh> get() = mutableRefreshData

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch(coroutineContext) {
            // Every onCreate call starts a new fetch, and each result replaces the previous value
            // of urlData.
            mutableUrlData.value = webViewAuthRepository.fetchWebViewUserAuth().token
        }
    }

    /** アクセストークンを再発行する */
    fun refresh() {
        viewModelScope.launch(coroutineContext) {
            // Reads the stored refresh token first, then exchanges it; a new result overwrites the
            // earlier one.
            mutableRefreshData.value = authRepository.refreshToken(authRepository.getRefreshToken())
        }
    }
}
