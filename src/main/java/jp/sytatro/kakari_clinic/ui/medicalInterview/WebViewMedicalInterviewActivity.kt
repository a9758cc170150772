/*
 * Runs a web-based medical interview inside a WebView and connects it to native dialogs and
 * navigation. onCreate sets up the WebView, and view-model observers supply the title, the page
 * URL to load and error reasons. Page scripts call the AndroidInterface bridge with JSON strings.
 * Alerts become native dialogs whose button taps go back to the page through onNativeAlertAction,
 * and completion results either navigate away or pick an error dialog by reason and HTTP status.
 * Links to the terms scheme are caught and opened in a separate WebViewActivity instead.
 */
package jp.sytatro.kakari_clinic.ui.medicalInterview

import adapters.observeWithOwner
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewActivityBinding
import app.dialogs.AlertDialogHelper
import firebase.FirebaseManager
import app.interview.model.MedicalInterviewAlertParams
import app.interview.model.MedicalInterviewParams
import app.interview.model.MedicalInterviewResultParams
import app.interview.model.MedicalInterviewViewModel
import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.enums.MedicalInterviewErrorReasonEnum
import jp.sytatro.kakari_clinic.enums.MedicalInterviewModeEnum
import jp.sytatro.kakari_clinic.enums.MedicalInterviewResultStatusEnum
import jp.sytatro.kakari_clinic.ui.myPage.contact.ContactRequestActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity
import kotlinx.serialization.json.Json
import org.json.JSONObject
import resources.LayoutIds
import resources.StringIds

class WebViewMedicalInterviewActivity : BaseMedicalInterviewActivity() {

    /**
     * Sole entry point shown for this screen; it passes the interview params as an intent extra
     * under the key KEY_MEDICAL_INTERVIEW.
     */
    companion object Launcher {
        fun start(activity: Activity, medicalInterviewParams: MedicalInterviewParams) {
            val intent = Intent(activity, WebViewMedicalInterviewActivity::class.java).apply {
                putExtra("KEY_MEDICAL_INTERVIEW", medicalInterviewParams)
            }
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: WebViewActivityBinding
    private val viewModel: MedicalInterviewViewModel by viewModels()

    /**
     * Not private, because WebAppInterface evaluates JavaScript on it when sending alert actions
     * back to the page.
     */
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_web_view_medical_interview)
        binding.viewModel = this
        binding.lifecycleOwner = this
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events without being called directly.
        lifecycle.addObserver(viewModel)

        setSupportActionBar(binding.mToolbar)

        webView = binding.mWebView
        // The custom user agent and JavaScript must be set before any page loads; the first load
        // only happens later, through the webViewUrl observer.
        webView.settings.userAgentString = BaseApplication.userAgent()
        webView.settings.javaScriptEnabled = true
        // The webViewClient property is initialized when the activity is constructed, so it
        // already exists here even though it is declared further down.
        webView.webViewClient = webViewClient
        // Page scripts reach the WebAppInterface methods through the global name AndroidInterface,
        // so renaming it breaks the page-to-native calls.
        webView.addJavascriptInterface(WebAppInterface(this), "AndroidInterface")

        binding.mToolbar.setNavigationOnClickListener { showCancelDialog() }
        // Back presses are taken over, so leaving always goes through the cancel confirmation
        // rather than closing the screen directly.
        onBackPressedDispatcher.addCallback(this) { showCancelDialog() }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.data.observeWithOwner(this) { clinicName ->
            title = getString(StringIds.medical_interview_title, clinicName)
        }
        // Each URL the view model emits is loaded into the WebView; no other code in this activity
        // loads pages.
        viewModel.webViewUrl.observeWithOwner(this) { webView.loadUrl(it) }
        // Event values are reason strings, which get logged and shown as the generic app error.
        viewModel.event.observeWithOwner(this) { showAppError(it) }
    }

    private val webViewClient = object : WebViewClient() {
        // Used on API 24 and newer; the String overload below covers older platforms, and both
        // share handleUrl.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val handled = handleUrl(request?.url?.toString())
            return handled
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val handled = handleUrl(url)
            return handled
        }

        // 利用規約のリンクはアプリ側で開き、WebViewでは読み込まない
        private fun handleUrl(url: String?): Boolean {
            // Returning true for a null URL cancels that navigation instead of letting the WebView
            // load it.
            if (url == null) return true
            // A match anywhere in the URL counts, so any URL containing this scheme text,
            // including inside a query string, is sent to openTermsPage and never loaded here.
            return if (url.contains("exampleapp://terms")) {
                openTermsPage(url)
                true
            } else {
                false
            }
        }
    }

    /** キャンセル時の確認ダイアログ
     * 「OK」=>画面遷移(finish/TopActivity)
     */
    private fun showCancelDialog() {
        // Cancelling the interview leads to the same navigation as a successful completion, chosen
        // by interview mode.
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(StringIds.medical_interview_cancel_title),
            getString(StringIds.medical_interview_cancel_message),
            positiveText = getString(StringIds.ok),
            onPositive = { navigateAfterCompletion() },
            negativeText = getString(StringIds.close),
            onNegative = {}
        )
    }

    /** APIエラーの内容を表示するエラーポップアップ
     * errorsが複数の場合は\nで改行して表示する
     * errorsがない場合は既定のメッセージを表示する
     */
    fun showErrorList(errors: List<String>?) {
        // Null errors fall back to the default message; a list such as ["A", "B"] is shown as
        // "A\nB", one error per line.
        val message = errors?.joinToString("\n") ?: getString(StringIds.error_message_default)

        AlertDialogHelper.show(
            supportFragmentManager,
            "",
            message,
            cancelable = false,
            getString(StringIds.ok),
            {}
        )
    }

    /** 403エラーが発生した場合に表示するエラーポップアップ
     * 「問い合わせ」=>問い合わせ画面を開く
     */
    fun showForbiddenDialog() {
        // The dialog cannot be dismissed from outside, so the user has to choose either close or
        // contact, and contact opens ContactRequestActivity.
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(StringIds.medical_interview_forbidden_title),
            getString(StringIds.medical_interview_forbidden_message),
            cancelable = false,
            getString(StringIds.close),
            { },
            getString(StringIds.contact),
            onClickCancel = {
                ContactRequestActivity.open(this)
            }
        )
    }

    /** セッションタイムアウトが発生した場合に表示するエラーポップアップ
     * 「OK」=>WebViewのURLを読み込み直す
     */
    fun showSessionTimeoutDialog() {
        AlertDialogHelper.show(
            supportFragmentManager,
            "",
            getString(StringIds.medical_interview_session_timeout_message),
            cancelable = false,
            getString(StringIds.ok),
            {
               // Passes the reload to the view model; the WebView only reloads if a new value
               // reaches the webViewUrl observer.
               viewModel.loadWebViewUrl()
            }
        )
    }

    /** アプリエラーを記録し、ポップアップを表示する
     */
    fun showAppError(reasonMessage: String) {
        // Logs a non-fatal exception to Firebase with the reason prefixed, so the cause can be
        // traced even though the user only sees the generic message.
        FirebaseManager().recordException(IllegalArgumentException("アプリ問診：$reasonMessage"))

        AlertDialogHelper.show(
            supportFragmentManager,
            getString(StringIds.medical_interview_app_error_title),
            getString(StringIds.medical_interview_app_error_message),
            cancelable = false,
            getString(StringIds.ok),
            { }
        )
    }

    /**
     * Holds a strong reference to the activity so bridge calls can show dialogs, navigate and
     * reach the WebView.
     */
    class WebAppInterface(private val context: WebViewMedicalInterviewActivity) {

        /** WebViewからネイティブのアラートを表示するためのJavascriptインターフェース
         * WebView=>Native_showNativeAlert(JS)=>Android(NATIVE)
         */
        @JavascriptInterface
        fun showNativeAlert(alertParams: String) {
            // Malformed JSON, or JSON that does not fit MedicalInterviewAlertParams, shows the app
            // error instead of an alert.
            val alert = try {
                // In kotlinx.serialization, SerializationException extends
                // IllegalArgumentException, so the catch below handles both bad syntax and a shape
                // that does not fit.
                Json.decodeFromString<MedicalInterviewAlertParams>(alertParams)
            } catch (e: IllegalArgumentException) {
                // Bridge methods are called on a WebView background thread, so the error dialog is
                // posted to the UI thread.
                context.runOnUiThread { context.showAppError("アラートパラメータを解析できない") }
                return
            }

            // The negative button and its callback exist only when negativeButton is present,
            // which gives a one-button dialog otherwise.
            context.apply {
                AlertDialogHelper.show(
                    supportFragmentManager,
                    alert.title ?: "",
                    alert.message,
                    cancelable = false,
                    alert.positiveButton.title,
                    { sendAlertActionToWebView(alert.alertId, alert.positiveButton.title)},
                    alert.negativeButton?.title,
                    onClickCancel = alert.negativeButton?.let { { sendAlertActionToWebView(alert.alertId, it.title) } }
                )
            }
        }

        /** アラートのボタン操作をWebViewに送信する
         * Android(NATIVE)=>Native_onNativeAlertAction(JS)＝>WebView
         */
        private fun sendAlertActionToWebView(alertId: String?, buttonTitle: String?) {
            // JSONObject.quote escapes each value into a JavaScript string literal; a null id or
            // title becomes the string "null" through toString().
            val js = "onNativeAlertAction(${JSONObject.quote(alertId.toString())}, ${JSONObject.quote(buttonTitle.toString())});"
            context.webView.evaluateJavascript(js, null)
        }

        /** WebViewから完了結果を受け取るためのJavascriptインターフェース
         * WebView=>onNativeCompletionResult(JS)=>Android(NATIVE)
         */
        @JavascriptInterface
        fun onNativeCompletionResult(resultParams: String) {
            // Parse failures are caught the same way as in showNativeAlert and end the call
            // without navigating.
            val result = try {
                Json.decodeFromString<MedicalInterviewResultParams>(resultParams)
            } catch (e: IllegalArgumentException) {
                context.runOnUiThread { context.showAppError("完了結果パラメータを解析できない") }
                return
            }

            when (result.status) {
                MedicalInterviewResultStatusEnum.Success -> {
                    context.navigateAfterCompletion()
                }

                MedicalInterviewResultStatusEnum.Failure -> {
                    handleError(result)
                }
            }
        }

        /** エラー処理
         * WebView=>Native_onNativeCompletionResult(JS)=>Android(NATIVE)
         */
        private fun handleError(result: MedicalInterviewResultParams) {
            // Every Failure result ends in exactly one dialog, and a missing errorReason is logged
            // as an app error.
            when (result.errorReason) {
                MedicalInterviewErrorReasonEnum.UnexpectedError -> {
                    context.showAppError("UnexpectedErrorが発生")
                }

                MedicalInterviewErrorReasonEnum.SessionTimeout -> {
                    context.showSessionTimeoutDialog()
                }

                MedicalInterviewErrorReasonEnum.ApiRequestError -> {
                    // Example: status 500 with errors ["x"] shows the list, status 500 with no
                    // errors logs an app error that includes 500, and 401 is treated like a
                    // session timeout.
                    when (result.statusCode) {
                        401 -> context.showSessionTimeoutDialog()
                        403 -> context.showForbiddenDialog()
                        // A null status code is handled here, before else, so the else branch
                        // always has a non-null code to include in its message.
                        null -> context.showAppError("statusCodeが存在しないAPIエラー")
                        else -> {
                            if (result.errors.isNullOrEmpty()) {
                                context.showAppError("errorsが存在しないAPIエラー：${result.statusCode}")
                            } else {
                                context.showErrorList(result.errors)
                            }
                        }
                    }
                }

                null -> {
                    context.showAppError("errorReasonが存在しない")
                }
            }
        }
    }

    /**
     * 利用規約ページを開く
     */
    private fun openTermsPage(url: String) {
        // URLからクエリパラメータを抽出
        val queryParams = Uri.parse(url)

        // 利用規約URLの取得
        val termsUrl = queryParams.getQueryParameter("url")?.takeIf { it.isNotBlank() } ?: run {
            // A missing or blank url parameter ends the method after logging, so no terms screen
            // opens.
            showAppError("利用規約URLが存在しない")
            return
        }

        WebViewActivity.start(
            activity = this,
            title = getString(StringIds.terms_of_service),
            url = termsUrl
        )
    }

    /**
     * The when covers every interview mode with no else, so adding a new mode needs a branch here.
     * ReservationDetail only finishes this activity, and the other modes open TopActivity routes.
     */
    fun navigateAfterCompletion() {
        when (viewModel.getMedicalInterview().getMedicalInterviewMode()) {
            MedicalInterviewModeEnum.ReservationDetail -> finish()
            MedicalInterviewModeEnum.NewMedicalInterview -> {
                TopActivity.openNewMedicalInterview(this)
            }
            MedicalInterviewModeEnum.ReservationCompletion -> {
                TopActivity.openCompletion(this)
            }
        }
    }
}
