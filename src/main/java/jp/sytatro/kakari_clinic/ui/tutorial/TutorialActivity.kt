/*
 * Runs a four-page swipeable tutorial and sends its buttons on to login, clinic registration or
 * the privacy policy. A ViewPager2 fed by TutorialPagerAdapter shows the pages. Each page change
 * is written into TutorialViewModel.pageIndex, which the data-bound layout and the TalkBack setup
 * read. Clicks go the other way: the layout calls the view model, which emits a NavigationTarget,
 * and setupObservers turns that into an activity launch.
 */
package jp.sytatro.kakari_clinic.ui.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import adapters.observeWithOwner
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import content.ContentViewModel
import app.databinding.TutorialPagerBinding
import resources.R
import tutorialpageone.TutorialPageOne
import tutorialpagethree.TutorialPageThree
import tutorialpagetwo.TutorialPageTwo
import ui.isAccessibilityEnabled
import jp.sytatro.kakari_clinic.ui.login.LoginActivity
import jp.sytatro.kakari_clinic.ui.register.RegisterClinicCheckCodeActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity

class TutorialActivity : BaseTutorialActivity() {

    lateinit var binding: TutorialPagerBinding
    lateinit var viewPager: ViewPager2
    val viewModel: TutorialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.tutorial_pager)
        // Hands the view model to the layout's binding expressions. Because lifecycleOwner is set
        // next, LiveData used in the layout refreshes the views while this activity is active.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        viewPager = binding.viewPager

        // Keeps pageIndex in step with the pager; for example, swiping from the first page to the
        // second sets it to 1.
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.pageIndex.value = viewPager.currentItem
            }
        })

        viewPager.adapter = TutorialPagerAdapter(this@TutorialActivity)

        updateSpacer(binding.spacer)

        setupObservers()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The pager restores its own position, but pageIndex has no initial value and may be empty
        // after recreation, so the restored position is copied back.
        viewModel.pageIndex.value = viewPager.currentItem
    }

    private fun setupObservers() {
        viewModel.navigationTarget.observeWithOwner(this) {
            // REGISTER and LOGIN log an analytics event before launching their screen;
            // PRIVACY_POLICY only opens the web view.
            when (it) {
                TutorialViewModel.NavigationTarget.PRIVACY_POLICY -> {
                    WebViewActivity.start(
                        this,
                        getString(R.string.privacy_policy),
                        "https://app.example/webview/terms/patient.html"
                    )
                }
                TutorialViewModel.NavigationTarget.REGISTER -> {
                    AnalyticsTracker().trackEvent(AnalyticsEvent.TUTORIAL_REGISTER)
                    RegisterClinicCheckCodeActivity.start(this)
                }
                TutorialViewModel.NavigationTarget.LOGIN -> {
                    AnalyticsTracker().trackEvent(AnalyticsEvent.TUTORIAL_LOGIN)
                    LoginActivity.start(this)
                }
            }
        }

        // The TalkBack next and previous buttons are wired only when accessibility is on.
        // itemCount must match the adapter's getItemCount.
        if (this.isAccessibilityEnabled) {
            setupTalkback(
                binding.root,
                viewPager,
                binding.talkbackNextButton,
                binding.talkbackPreviousButton,
                itemCount = 4,
                tutorialPosition = viewModel.pageIndex
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a launched screen logs the screen again.
        AnalyticsTracker().trackScreen("未ログイン_説明画面")
    }

    companion object Launcher {
        fun launch(activity: Activity) = start(activity)


        fun start(activity: Activity) {
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so
            // both flags are set.
            val intent = Intent(activity, TutorialActivity::class.java).apply {
                // Clears the existing task so this screen becomes its root
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }

    class TutorialPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> TutorialPageOne.create()
            1 -> TutorialPageTwo.create()
            2 -> TutorialPageThree.create()
            // Position 3 is the last page. Any position outside 0 to 3 throws, which the pager
            // never asks for while getItemCount returns 4.
            3 -> ContentViewModel.create()
            else -> throw IndexOutOfBoundsException()
        }
    }
}

/** TalkBack 用の「次へ」「前へ」ボタン（レイアウトの tutorialFirstButton / tutorialSecondButton） */
private val TutorialPagerBinding.talkbackNextButton get() = firstButton
private val TutorialPagerBinding.talkbackPreviousButton get() = secondButton
