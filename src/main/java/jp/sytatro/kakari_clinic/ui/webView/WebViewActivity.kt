/*
 * Shows one page in a WebView, titled from the launch intent's extras. start stores the title and
 * URL under KEY_WEB_TITLE and KEY_WEB_URL, and onCreate reads them back. Link taps go through the
 * WebViewClient: non-web URLs go to handleCustomUrl, hosts that isInternalHost rejects open
 * outside the app, and internal hosts load in place. Back steps through WebView history before
 * closing the screen.
 */
package jp.sytatro.kakari_clinic.ui.webView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import databinding.ActivityWebViewBinding
import jp.sytatro.kakari_clinic.enums.CustomUrlTypeEnum
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import res.LayoutIds
import util.UrlHelper
import viewmodel.WebViewActivityViewModel

/**
 * WebView画面
 *
 * Intentのkeyにタイトル＆URLを渡すことで、任意のタイトルで任意のページをWebViewで表示する
 *
 */
class WebViewActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity, title: String, url: String) {
            val intent = Intent(activity, WebViewActivity::class.java).apply {
                putExtra(KEY_WEB_TITLE, title)
                putExtra(KEY_WEB_URL, url)
            }
            activity.startActivity(intent)
        }

        fun startWithUrl(activity: Activity, title: String, url: String) = start(activity, title, url)
    }

    lateinit var webView: WebView
    val viewModel: WebViewActivityViewModel by viewModels()

    /**
     * Returning true cancels the WebView's own load, while returning false lets the WebView load
     * the URL itself.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            val uri = request?.url ?: return true

            val urlHelper = UrlHelper()

            val urlString = request.url.toString()
            // URLスキームがカスタムスキームの場合のみ独自の処理に遷移する
            if (!urlHelper.isWebUrl(urlString)) {
                handleCustomUrl(urlString)
                return true
            }

            // host!! throws for a web URL without a host. For example, an internal-host link
            // returns false and loads here, and any other host opens via openExternal and returns
            // true.
            val stopLoading = if (!urlHelper.isInternalHost(request.url.host!!)) {
                // 外部ブラウザ
                urlHelper.openExternal(this@WebViewActivity, uri)
                true
            } else {
                false
            }

            return stopLoading
        }

        /**
         * カスタムURLの遷移先
         */
        private fun handleCustomUrl(urlString: String) {
            // Only MOVE_TO_PRESCRIPTION acts: it opens the prescription screen and closes this
            // one. Any other result is ignored, and the load stays cancelled.
            val url = CustomUrlTypeEnum.getEnum(urlString)
            when (url) {
                CustomUrlTypeEnum.MOVE_TO_PRESCRIPTION -> {
                    TopActivity.moveToPrescription(this@WebViewActivity)
                    finish()
                }
                else -> {}
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras and the URL are force-unwrapped, so a launch without start's extras throws.
        // Only the title may be missing.
        val title = intent.extras!!.getString(KEY_WEB_TITLE)
        val url = intent.extras!!.getString(KEY_WEB_URL)!!
        val binding = DataBindingUtil.setContentView<ActivityWebViewBinding>(this, LayoutIds.webView)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        title
            .let { title ->
                this.title = title
            }

        webView = binding.webView.apply {
            webViewClient = this@WebViewActivity.webViewClient
            this.loadUrl(url)
            settings.javaScriptEnabled = true
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Because the callback is tied to this activity's lifecycle, it takes over back presses
        // while the activity is started.
        onBackPressedDispatcher.addCallback(this) {
            // 内部遷移があればweb戻るし、なければ戻る遷移をする
            if (webView.canGoBack()) webView.goBack() else finish()
        }
    }
}

const val KEY_WEB_URL = "KEY_WEB_URL"
const val KEY_WEB_TITLE = "KEY_WEB_TITLE"
