/*
 * Runs the splash screen, which decides where the app opens. It keeps any deep-link URI from the
 * launching intent and writes the matching notification type back into the intent extras. Only
 * after that does it register the view model as a lifecycle observer. It then hides the status bar
 * and observes two view-model streams. A destination starts the top screen, and for deep links may
 * also start a detail screen on top of it. A boolean from messages picks between two top-screen
 * launches and then opens a help web view. Every path finishes the splash so it does not stay in
 * the back stack.
 */
package jp.sytatro.kakari_clinic.ui.splash

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import adapters.observeWithOwner
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.BaseEmptyBinding
import resources.LayoutIds
import resources.StringIds
import jp.sytatro.kakari_clinic.ui.announcement.PharmacyAnnouncementDetailActivity
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.enums.NotificationTypeEnum
import jp.sytatro.kakari_clinic.ui.message.MessageActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity

/**
 * スプラッシュ画面
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : HiltSplashActivity() {

    companion object

    private val viewModel: SplashViewModel by viewModels()
    private var deepLinkUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // deepLinkUri stays null when the intent carries no data URI.
        intent.data?.let {
            deepLinkUri = Uri.parse(it.toString())
        }

        // The first enum entry whose host equals the deep link's host wins. With no deep link the
        // host is null, so only an entry with a null host could match; otherwise NONE is stored.
        intent.putExtra(
            "KEY_NOTIFICATION_TYPE",
            NotificationTypeEnum.values().find { it.host == deepLinkUri?.host } ?: NotificationTypeEnum.NONE
        )
        val binding = DataBindingUtil.setContentView<BaseEmptyBinding>(
            this, LayoutIds.activity_splash
        )
        binding.lifecycleOwner = this
        // ライフサイクル管理
        lifecycle.addObserver(viewModel)

        //ステータスバーを表示しない様にする
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // 画面遷移先
        observeViewModel()
    }

    /**
     * 画面遷移を監視します
     */
    private fun observeViewModel() {
        observeWithOwner(
            viewModel.destination,
            this
        ) { destination ->
            handleNavigation(destination)
        }

        observeWithOwner(viewModel.messages, this) {
            navigateAfterSplash(it)
        }
    }


    private fun handleNavigation(destination: SplashViewModel.Destination) {
        when (destination) {
            SplashViewModel.Destination.TUTORIAL -> {
                TutorialActivity.launch(this)
                finish()
            }
            SplashViewModel.Destination.TOP -> {
                TopActivity.launch(this)
                finish()
            }

            // The top screen is started first so the message screen sits above it. Without an "id"
            // query parameter, only the top screen opens.
            SplashViewModel.Destination.MESSAGE -> {
                TopActivity.launch(this)
                deepLinkUri?.getQueryParameter("id")?.let {
                    MessageActivity.launch(this, it)
                }
                finish()
            }

            SplashViewModel.Destination.PRESCRIPTION_SEND -> {
                TopActivity.launchMireTo(this)
                finish()
            }

            SplashViewModel.Destination.INFO -> {
                TopActivity.launch(this, AnnouncementTypeEnum.Yakubato)
                finish()
            }

            // Same order as MESSAGE: the announcement detail opens above the top screen only when
            // "id" is present.
            SplashViewModel.Destination.PHARMACY_MESSAGE -> {
                TopActivity.launch(this, AnnouncementTypeEnum.Pharmacy)
                deepLinkUri?.getQueryParameter("id")?.let {
                    PharmacyAnnouncementDetailActivity.launch(this, announcementId = it)
                }
                finish()
            }
        }
    }

    /**
     * true starts TopActivity.launch and false starts launchMireTo. The web view is started after
     * either one, so it appears on top.
     */
    private fun navigateAfterSplash(isMessageOn: Boolean) {
        if (isMessageOn) {
            TopActivity.launch(this)
        } else {
            TopActivity.launchMireTo(this)
        }

        WebViewActivity.start(
            this,
            getString(StringIds.how_to_send_prescriptions),
            "https://app-host.example/clinic/webview/how_to_send_prescriptions.html?mode=push"
        )
        finish()
    }
}
