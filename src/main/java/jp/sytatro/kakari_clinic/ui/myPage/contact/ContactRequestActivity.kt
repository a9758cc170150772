/*
 * Hosts the contact request form bound to a ContactViewModel and reacts to the view model's events
 * with dialogs, screen changes and accessibility focus handling. onCreate binds the layout,
 * registers the view model for lifecycle callbacks and subscribes to events before wiring the
 * scroll view and toolbar. Email validation results arrive as enum values and are turned into
 * localized messages here. A successful submit replaces this screen with the completion screen.
 * Focus handling is only set up when accessibility is enabled, and in that case the scroll reset
 * is skipped.
 */
package jp.sytatro.kakari_clinic.ui.myPage.contact

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.alerts.ErrorDialog
import app.databinding.ContactRequestBinding
import app.dialogs.SingleChoiceDialogFragment
import app.extensions.resetAccessibilityFocus
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.ui.clearDelegateIfEnabled
import app.ui.isAccessibilityEnabled
import jp.sytatro.kakari_clinic.ui.myPage.contact.complete.ContactCompleteActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity

class ContactRequestActivity : ContactRequestActivityBase() {
    companion object {
        fun start(activity: Context) {
            activity.startActivity(
                Intent(activity, ContactRequestActivity::class.java),
            )
        }

        /** The name the questionnaire screen calls. */
        fun open(activity: Context) = start(activity)
    }

    private lateinit var binding: ContactRequestBinding
    private val viewModel by viewModels<ContactViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_contact_request)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        lifecycle.addObserver(viewModel)

        viewModel.observeViewModel()

        // Hands the form's scroll view to the base class.
        setScrollView(binding.scrollView)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // This check runs after every resume, but the clearing call on the root view happens only
        // while errors3 holds entries.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(binding.root)
        }
    }

    private fun ContactViewModel.setupAccessibility() {
        // With accessibility off, this returns early, so no focus view is set and navigation is
        // never observed.
        if (!this@ContactRequestActivity.isAccessibilityEnabled()) return
        setAccessibilityFocusView(binding.toolbar)

        navigation.observeWithOwner(this@ContactRequestActivity) {
            this@ContactRequestActivity.resetAccessibilityFocus(binding.root)
        }
    }

    private fun ContactViewModel.observeViewModel() {
        // Each error maps to one message in the same order, so [MISMATCH, MALFORMED] yields the
        // mismatch message followed by the malformed message. The when has no else branch, so a
        // new enum value needs its own branch here.
        errors2.observeWithOwner(this@ContactRequestActivity) { hintRes ->
            val errorMessages =
                hintRes.map { res ->
                    when (res) {
                        ContactViewModel.ValidationError.MISMATCH ->
                            getString(StringIds.email_mismatch_error)
                        ContactViewModel.ValidationError.MALFORMED ->
                            getString(StringIds.email_malformed_error)
                    }
                }
            showEmailErrors(errorMessages)
        }

        navigationEvent.observeWithOwner(this@ContactRequestActivity) {
            // A new error dialog is shown for every emission of this event.
            ErrorDialog(this@ContactRequestActivity).show()
        }

        backEvent.observeWithOwner(this@ContactRequestActivity) {
            // Opens a web view titled with the privacy policy string, pointed at a fixed page
            // address.
            getString(StringIds.privacy_policy_title).also { title ->
                WebViewActivity.start(
                    this@ContactRequestActivity,
                    title,
                    "https://clinic-app.example/webview/terms/patient.html#privacy-policy",
                )
            }
        }

        itemDialog.observeWithOwner(this@ContactRequestActivity) {
            // The choice callback receives both the previously selected index and the newly picked
            // index.
            SingleChoiceDialogFragment(
                selectedIndex = it.selectedItemIndex,
                getString(StringIds.contact_item_dialog_title),
                it.stringList,
            ) { which ->
                selectItem(it.selectedItemIndex, which)
            }.show(supportFragmentManager, "SelectRadioButtonDialog")
        }

        categoryDialog.observeWithOwner(this@ContactRequestActivity) {
            SingleChoiceDialogFragment(
                selectedIndex = it.selectedItemIndex,
                getString(StringIds.contact_category_dialog_title),
                it.stringList,
            ) {
                // Inside this lambda, it is the picked index, not the dialog data, because the
                // lambda's own parameter shadows the outer it.
                setCategoryByIndex(it)
            }.show(supportFragmentManager, "SelectRadioButtonDialog")
        }

        submitSuccess.observeWithOwner(this@ContactRequestActivity) {
            ContactCompleteActivity.start(this@ContactRequestActivity)
            // Finishing after starting the completion screen keeps back navigation from returning
            // to the submitted form.
            finish()
        }

        resetEvent.observeWithOwner(this@ContactRequestActivity) {
            // This return exits only the observer lambda, so with accessibility on the form keeps
            // its scroll position.
            if (this@ContactRequestActivity.isAccessibilityEnabled()) return@observeWithOwner

            binding.scrollView.scrollTo(0, 0)
        }

        // Accessibility setup runs after every other observer has been registered.
        setupAccessibility()
    }
}
