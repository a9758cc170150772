/*
 * Shows a page in a WebView whose loads carry a Bearer Authorization header, with the title and
 * optional zoom taken from the launch intent. onCreate configures the WebView and its two clients,
 * then observeViewModel starts listening. Each emission of urlData or refreshData calls
 * loadWithAuthHeader, which always loads viewModel.webUrl. The first HTTP error asks the view
 * model to refresh. Links to internal hosts stay in the view, and others open externally.
 */
package jp.sytatro.kakari_clinic.ui.webView

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import app.databinding.WebViewBinding
import jp.sytatro.kakari_clinic.BaseApplication
import res.LayoutIds
import util.UrlHelper
import app.webview.WebViewModel

/**
 * 認証ヘッダ情報を付加したWebView画面
 *
 * Intentのkeyにタイトル＆URLを渡すことで、任意のタイトルで任意のページをWebViewで表示する
 *
 */
class WebViewAuthActivity : BaseWebViewAuthActivity() {
    lateinit var webView: WebView
    val viewModel: WebViewModel by viewModels()
    /**
     * Holds the load percentage from onProgressChanged, 0 to 100, as an observable for the bound
     * layout.
     */
    val progress = ObservableInt()
    /**
     * Set on the first HTTP error and not cleared here, so refresh is requested at most once per
     * activity instance.
     */
    var hasHttpError = false
    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progress.set(newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Called for HTTP errors on any resource, not only the main page, so a failing subresource
        // can also trigger the refresh.
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

            // httpErrorは1回のみ実行する
            if (hasHttpError) {
                return
            }

            hasHttpError = true

            // トークンを再発行する
            viewModel.refresh()
        }

        /**
         * URL遷移
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {

            val urlHelper = UrlHelper()

            // A request without a URL is cancelled. Unlike WebViewActivity, a missing host counts
            // as external, so such a URL goes to openExternal instead of throwing.
            val uri: Uri = request?.url ?: return true
            val host = uri.host

            return if (host == null || !urlHelper.isInternalHost(host)) {
                // 外部ブラウザに遷移させる
                urlHelper.openExternal(this@WebViewAuthActivity, uri)
                true
            } else {
                false
            }
        }
    }

    companion object {
        /**
         * The title and URL extras use the same key strings as KEY_WEB_TITLE and KEY_WEB_URL.
         */
        fun start(context: Activity, title: String, url: String, isZoomable: Boolean? = false) {
            val activity = context
            val intent = Intent(activity, WebViewAuthActivity::class.java).apply {
                putExtra("KEY_WEB_TITLE", title)
                putExtra("KEY_WEB_URL", url)
                putExtra("KEY_IS_ZOOMABLE", isZoomable)
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.extras?.getString("KEY_WEB_TITLE")
        // Null when there are no extras. Only true enables the zoom settings below.
        val isZoomable = intent.extras?.getBoolean("KEY_IS_ZOOMABLE")
        val binding = DataBindingUtil.setContentView<WebViewBinding>(this, LayoutIds.webViewAuth)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        this.title = title
        setSupportActionBar(binding.toolbar)
        webView = binding.webView.apply {
            settings.javaScriptEnabled = true
            if (isZoomable == true) {
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.builtInZoomControls = true
            }
            webChromeClient = this@WebViewAuthActivity.chromeClient
            webViewClient = this@WebViewAuthActivity.webViewClient
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        onBackPressedDispatcher.addCallback(this) {
            // 内部遷移があればweb戻るし、なければ戻る遷移をする
            if (webView.canGoBack()) webView.goBack() else finish()
        }

        // Must follow the webView assignment, since both observers reach webView through
        // loadWithAuthHeader.
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.urlData.observe(this) {  url ->
            loadWithAuthHeader(url)
        }

        viewModel.refreshData.observe(this) {  refresh ->
            loadWithAuthHeader(refresh.accessToken, true)
        }
    }

    /**
     * Urlと認証ヘッダ情報をwebviewにセット
     */
    private fun loadWithAuthHeader(token: String, init: Boolean = false) {
        // A new map is built on each call, so the header goes only with this loadUrl request. For
        // example, token abc gives the header Authorization: Bearer abc.
        val extraHeaders: MutableMap<String, String> = HashMap()
        if (init) {
            extraHeaders.clear()
        }

        extraHeaders["Authorization"] = "Bearer $token"

        // Set before loadUrl so that the request uses BaseApplication.userAgent.
        webView.settings.userAgentString = BaseApplication.userAgent
        webView.loadUrl(viewModel.webUrl, extraHeaders)
    }
}
