/*
 * Shows the password-reset screen bound to AppBarViewModel. When the view model emits a sent email
 * address, it opens the confirmation screen with that address and closes itself. The toolbar's
 * navigation button and system back both go through the back dispatcher to one callback, which
 * asks in a dialog before leaving. When accessibility is on, focus starts on the toolbar and goes
 * back to the root each time the navigation stream emits.
 */
package jp.sytatro.kakari_clinic.ui.login.reset

import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import adapters.observeWithOwner
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarLinkBinding
import jp.sytatro.kakari_clinic.ui.login.reset.confirmation.PasswordResetConfirmationActivity
import resources.LayoutResources
import resources.StringResources
import viewmodel.AppBarViewModel

class PasswordResetActivity : BasePasswordResetActivity() {
    companion object Launcher {
        /**
         * Takes any Context and passes no extras, so the screen starts empty.
         */
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, PasswordResetActivity::class.java))
        }
    }

    private lateinit var binding: AppBarLinkBinding
    private val viewModel: AppBarViewModel by viewModels()

    /**
     * Sends toolbar navigation through the dispatcher, so it reaches the same exit dialog as
     * system back instead of closing at once.
     */
    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Staying only dismisses the dialog and leaves the back callback registered, so every later
     * back press asks again.
     */
    private fun showExitDialog(callback: OnBackPressedCallback) {
        AlertDialog.Builder(this).apply {
            setMessage(getString(StringResources.exitDialogMessage))
            setPositiveButton(getString(StringResources.exitDialogConfirm), ::onExitConfirmed)
            setNegativeButton(getString(StringResources.exitDialogCancel), ::onStayConfirmed)
            show()
        }
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun onStayConfirmed(dialog: DialogInterface, which: Int) {
        // nop
    }

    /**
     * Must run after binding is assigned in onCreate, because setupAccessibility reads
     * binding.toolbar and a lateinit read before that throws.
     */
    private fun observeEmailSent() {
        viewModel.emailSent().observeWithOwner(this, ::onEmailSent)
        setupAccessibility()
    }

    /**
     * Finishing here means back from the confirmation screen does not return to this form.
     */
    private fun onEmailSent(email: String) {
        PasswordResetConfirmationActivity.start(this, email)
        finish()
    }

    /**
     * With accessibility off this returns early, so the navigation observer is never registered.
     */
    private fun setupAccessibility() {
        if (!isAccessibilityEnabled(this)) return

        setAccessibilityFocusView(binding.toolbar)
        viewModel.navigation.observeWithOwner(this) {
            setupRoot(binding.root)
        }
    }

    /** Moves accessibility focus back to the top once errors are shown. */
    private fun setupRoot(root: View) {
        moveAccessibilityFocus(root)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout gets the view model and this activity as lifecycle owner, so its LiveData
        // bindings update, and the view model also gets this activity's lifecycle events.
        binding = DataBindingUtil.setContentView<AppBarLinkBinding>(this, LayoutResources.activityPasswordReset).apply {
            viewModel = this@PasswordResetActivity.viewModel
            lifecycleOwner = this@PasswordResetActivity

            lifecycle.addObserver(this@PasswordResetActivity.viewModel)
        }

        observeEmailSent()
        setScrollView(binding.contentScroll)

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(this::onBackClicked)

        // Bound to this activity's lifecycle, so the callback is dropped when it is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ::showExitDialog)
    }

    override fun onPostResume() {
        super.onPostResume()

        // Checked on every resume, not only the first, so the delegate is cleared whenever errors
        // are still present.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(this, binding.root)
        }
    }
}
