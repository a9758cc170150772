/*
 * Hosts a data-bound password edit form backed by DualFormViewModel and asks for confirmation
 * before the user leaves it. Each signal from the view model's events counts as a successful
 * update: it shows a toast and closes the screen. The system back button and the toolbar icon both
 * open the discard dialog, whose positive button finishes and whose negative button leaves the
 * user on the form. When accessibility is enabled, the toolbar gets accessibility focus and
 * navigation signals hide the keyboard. After each resume, any pending errors trigger
 * clearDelegateIfEnabled on the root view.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.password

import adapters.observeWithOwner
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.AppBarListBinding
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import app.ui.clearDelegateIfEnabled
import app.ui.isAccessibilityEnabled
import passwordedit.DualFormViewModel

class PasswordEditActivity : PasswordEditActivityBase() {

    private lateinit var binding: AppBarListBinding

    private val viewModel: DualFormViewModel by viewModels()

    private fun onSuccessfulUpdate(signal: BaseViewModel.Signal) {
        Toast.makeText(this, ResourceIdsD.passwordEditCompleted, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun onNavigationClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Only the positive button finishes the activity. The negative button just dismisses the
     * dialog and keeps what was entered.
     */
    private fun showDiscardDialog(callback: OnBackPressedCallback) {
        AlertDialog.Builder(this)
            .setMessage(getString(ResourceIdsD.discardDialogMessage))
            .setPositiveButton(getString(ResourceIdsD.discardDialogPositive), ::onDiscardConfirmed)
            .setNegativeButton(getString(ResourceIdsD.discardDialogNegative), ::onDiscardCancelled)
            .show()
    }

    private fun onDiscardConfirmed(di: DialogInterface, i: Int) {
        finish()
    }

    private fun onDiscardCancelled(di: DialogInterface, i: Int) {
        // nop
    }

    private fun observeState() {
        // With accessibility off, no focus is set and navigation signals are never observed, so
        // this keyboard hiding does not run.
        if (!isAccessibilityEnabled) return
        val toolbar = binding.toolbar
        setAccessibilityFocusView(toolbar)
        viewModel.navigation.observeWithOwner(this) { signal ->
            onNavigationSignal(signal)
        }
    }

    private fun onNavigationSignal(signal: BaseViewModel.Signal) {
        val targetView = binding.root
        hideKeyboard(targetView = targetView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, ResourceIdsA.activityPasswordEdit)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        scrollView = binding.scrollView
        viewModel.events.observeWithOwner(this) { onSuccessfulUpdate(it) }
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // This callback stays enabled for the activity's lifetime. Every back press, including the
        // toolbar icon via onNavigationClick, opens the discard dialog instead of closing the
        // screen, whatever the form holds.
        onBackPressedDispatcher.addCallback(this) { showDiscardDialog(this) }
        observeState()
    }

    override fun onPostResume() {
        super.onPostResume()
        // This runs after each resume, so clearDelegateIfEnabled is applied again whenever errors3
        // still holds entries.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(binding.root)
        }
    }

    companion object Launcher {

        fun start(activity: Context) {
            activity.startActivity(Intent(activity, PasswordEditActivity::class.java))
        }

    }

}
