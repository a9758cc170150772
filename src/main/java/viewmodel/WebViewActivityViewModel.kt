package viewmodel

import app.base.ui.BaseViewModel

/**
 * WebView 画面の ViewModel。画面のライフサイクルに BaseViewModel の共通処理を載せるだけ
 */
class WebViewActivityViewModel : BaseViewModel()
