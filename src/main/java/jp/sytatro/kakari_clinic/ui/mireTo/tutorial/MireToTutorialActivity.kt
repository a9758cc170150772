/*
 * Runs a three-page tutorial in a ViewPager2 whose current page is kept in step with the
 * PagerActions view model through pageEvent. A swipe reports the new index to pageEvent, and
 * values on pageEvent are observed back into viewPager.currentItem, so the view model can also
 * move the pager. Back presses go to the view model instead of closing the screen. Only
 * finishEvent ends the activity, which then closes with a custom exit animation.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.tutorial

import accessibility.isAccessibilityEnabled
import adapters.observeWithOwner
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerBinding
import jp.sytatro.kakari_clinic.R
import tutorialmodel.PagerActions
import tutorialstepone.TutorialStepOneFragment
import tutorialstepthree.TutorialStepThreeFragment
import tutorialsteptwo.TutorialStepTwoFragment

class MireToTutorialActivity : MireToTutorialActivityBase() {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MireToTutorialActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes while the
     * binding and pager are rebuilt.
     */
    val viewModel: PagerActions by viewModels()

    lateinit var binding: PagerBinding

    lateinit var viewPager: ViewPager2

    /**
     * The transition override comes after super.finish() so that it applies to this closing. API
     * 34 and later use overrideActivityTransition, and older releases use the deprecated
     * overridePendingTransition with the same two animations.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.stay,
                R.anim.exitAnim
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.stay, R.anim.exitAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prescription_send_tutorial)
        binding.pagerData = viewModel
        binding.lifecycleOwner = this
        // Registered as a lifecycle observer so the view model receives this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)

        viewPager = binding.pager
        // Forwards every page change, including user swipes, to pageEvent. It reads
        // viewPager.currentItem rather than the callback's index argument.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                viewModel.pageEvent.emit(viewPager.currentItem)
            }
        })
        viewPager.adapter = TutorialPagerAdapter(this)

        updateSpacer(binding.spacer)

        // Replaces the default back handling, so the activity stays open unless the view model
        // emits finishEvent.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }

        setupObservers()
    }

    private fun setupObservers() {
        viewModel.finishEvent.observeWithOwner(this) {
            finishActivity()
        }

        viewModel.pageEvent.observeWithOwner(this) {
            setCurrentPage(it)
        }

        // The page count 3 must match TutorialPagerAdapter.getItemCount. The talkback buttons are
        // wired only when accessibility is enabled.
        if (isAccessibilityEnabled()) {
            setupTalkback(
                binding.root,
                viewPager,
                binding.talkbackNextButton,
                binding.talkbackPreviousButton,
                3,
                viewModel.pageEvent,
            )
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun setCurrentPage(page: Int) {
        viewPager.currentItem = page
    }

    class TutorialPagerAdapter(
        fragmentActivity: FragmentActivity
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = 3

        /**
         * ViewPager2 requests only positions below getItemCount, so indices 0 to 2 map to the
         * three step fragments and the throwing branch is not reached.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TutorialStepOneFragment.create()
                1 -> TutorialStepTwoFragment.create()
                2 -> TutorialStepThreeFragment.create()
                else -> throw IndexOutOfBoundsException()
            }
        }
    }

    /**
     * After state is restored, the pager's restored item is emitted again so the view model's page
     * matches what is shown.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        viewModel.pageEvent.emit(viewPager.currentItem)
    }

}
