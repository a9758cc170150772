/*
 * Runs the backup form: it binds a BackupViewModel, asks for confirmation before leaving, and
 * reacts to the view model's events. A mail-domain check event is passed to EmailUtils, and the
 * domain it reports is handed back through the event's own result. When the backup finishes, the
 * completion screen opens and this one closes. Accessibility focus handling is added only when
 * accessibility is enabled.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.backup

import adapters.EmailUtils
import adapters.observeWithOwner
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.common.resetAccessibilityFocus
import app.databinding.BackupBaseBinding
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import app.ui.clearDelegateIfEnabled
import app.ui.isAccessibilityEnabled
import jp.sytatro.kakari_clinic.ui.myPage.account.backup.complete.BackupCompleteActivity

class BackupActivity : BackupActivityBase() {
    companion object {
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, BackupActivity::class.java))
        }
    }

    private lateinit var binding: BackupBaseBinding
    private val viewModel by viewModels<BackupViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_backup)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        observeViewModel()
        setScrollView(binding.scrollView)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // This callback, owned by this activity, replaces the default back handling. Both the
        // toolbar arrow and system back therefore show the leave dialog, and only the positive
        // button finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            val alertDialog = AlertDialog.Builder(this@BackupActivity)
            alertDialog.setMessage(getString(ResourceIdsD.backup_leave_confirm_message))
            alertDialog.setPositiveButton(ResourceIdsD.positive_button) { _, _ ->
                finish()
            }
            // The negative button has an empty listener, so the dialog simply closes and the form
            // stays open.
            alertDialog.setNegativeButton(ResourceIdsD.negative_button) { _, _ -> }
            alertDialog.show()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after resume completes, and only when the view model holds errors.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(binding.root)
        }
    }

    private fun setupToolbar() {
        // Returns early when accessibility is off at creation time, so the navigation observer is
        // registered only if it was on then.
        if (!isAccessibilityEnabled()) return
        setAccessibilityFocusView(binding.toolbar)
        observeWithOwner(viewModel.navigation, this) {
            resetAccessibilityFocus(binding.root)
        }
    }

    private fun observeViewModel() {
        observeWithOwner(viewModel.checkMailDomainEvent, this) { event ->
            EmailUtils.checkMailDomain(this@BackupActivity, event.email) { domain ->
                event.result.accept(domain)
            }
        }
        observeWithOwner(viewModel.backupDoneEvent, this) {
            BackupCompleteActivity.start(this)
            // Finishing here means back from the completion screen does not return to the backup
            // form.
            finish()
        }
        // Called here so the accessibility observer is registered in onCreate along with the other
        // observers.
        setupToolbar()
    }
}
