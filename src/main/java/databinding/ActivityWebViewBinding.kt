package databinding

/** Binding of activity_web_view (WebViewActivity). */
typealias ActivityWebViewBinding = app.databinding.WebViewBinding2
