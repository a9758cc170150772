/*
 * Shows the screen that follows a finished backup, with a toolbar. The toolbar's navigation button
 * and the system back action do not leave the screen themselves. Both ask the view model through
 * onBackRequested. Each navigationEvent the view model emits then starts TopActivity, and this
 * activity is never finished here.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.backup.complete

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.R
import app.base.ui.BaseActivity
import app.base.ui.BaseViewModel
import app.databinding.HomeToolbarBinding
import backup.BackupCompleteViewModel
import jp.sytatro.kakari_clinic.ui.top.TopActivity

class BackupCompleteActivity : BaseActivity() {

    companion object {
        /**
         * Builds a plain explicit intent with no extras or flags.
         */
        fun start(activity: Context) {
            val intent = Intent(activity, BackupCompleteActivity::class.java)
            activity.startActivity(intent)
        }
    }
    private val viewModel: BackupCompleteViewModel by viewModels()
    private lateinit var binding: HomeToolbarBinding

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.onBackRequested()
    }

    private fun onBackPressed(@Suppress("UNUSED_PARAMETER") callback: OnBackPressedCallback) {
        viewModel.onBackRequested()
    }

    private fun observeCompletion() {
        observeWithOwner(viewModel.navigationEvent, this) {
            navigateToTop(it)
        }
    }

    /**
     * Starts TopActivity and leaves this activity on the back stack.
     */
    private fun navigateToTop(@Suppress("UNUSED_PARAMETER") signal: BaseViewModel.Signal) {
        TopActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.home_toolbar)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The registered callback stays enabled, so the default back behaviour never runs here.
        // Every back press goes to the view model instead.
        onBackPressedDispatcher.addCallback(this) { onBackPressed(this) }
        // The completion observer is attached last, after the view model has been bound and
        // registered as a lifecycle observer.
        observeCompletion()
    }
}
