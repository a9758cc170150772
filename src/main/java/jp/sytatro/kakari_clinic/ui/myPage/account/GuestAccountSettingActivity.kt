/*
 * The guest user's account menu binds its layout to MenuListViewModel, which is also added as a
 * lifecycle observer. It opens the backup or account-deletion screen when the matching view-model
 * event fires. Observers are attached last in onCreate, after the toolbar is set up.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.account.MenuListViewModel
import app.R
import databinding.MainMenuBinding
import adapters.observeWithOwner
import jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.delete.AccountDeleteActivity

class GuestAccountSettingActivity : BaseActivity() {

    private lateinit var binding: MainMenuBinding

    private val viewModel: MenuListViewModel by viewModels()

    private fun onNavigateUpClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Each event's value is ignored; only the emission matters.
     */
    private fun observeActions() {
        observeWithOwner(viewModel.backupEventLive, this) {
            val activity = this
            BackupActivity.start(activity)
        }
        observeWithOwner(viewModel.deleteEventLive, this) {
            val activity = this
            AccountDeleteActivity.start(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_guest_account_setting)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClicked(it) }

        observeActions()
    }

    companion object {
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, GuestAccountSettingActivity::class.java))
        }

        /**
         * Same as start: it adds no CLEAR_TOP flag, unlike the signed-in screen's launcher.
         */
        fun launch(activity: Context) = start(activity)
    }
}
