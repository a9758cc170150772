/*
 * Shows the confirmation screen after a reset email is sent. Its launcher puts the address into
 * the intent. The screen binds EmailEntryViewModel as its detail model and closes on any event
 * from that model's events stream. The toolbar's navigation button goes through the back
 * dispatcher, the same path as system back.
 */
package jp.sytatro.kakari_clinic.ui.login.reset.confirmation

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.base.ui.BaseViewModel
import app.databinding.ScrollToolbarDetailBinding
import app.email.EmailEntryViewModel
import resources.LayoutResources

class PasswordResetConfirmationActivity : BaseActivity() {
    companion object Launcher {
        fun start(activity: Context, email: String) {
            val intent = Intent(activity, PasswordResetConfirmationActivity::class.java)
            // The address is stored under the literal key "KEY_EMAIL", so any reader must use the
            // same string.
            intent.putExtra("KEY_EMAIL", email)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ScrollToolbarDetailBinding
    private val viewModel: EmailEntryViewModel by viewModels()

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeEvents() {
        viewModel.events.observeWithOwner(this, ::onEvent)
    }

    /**
     * Every signal closes the screen, whatever its kind, because the argument is never checked.
     */
    private fun onEvent(it: BaseViewModel.Signal) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets the layout's LiveData bindings update, and the observer
        // call passes this activity's lifecycle events to the view model.
        binding = DataBindingUtil.setContentView<ScrollToolbarDetailBinding>(this, LayoutResources.activityPasswordResetConfirmation).apply {
            setDetailModel(this@PasswordResetConfirmationActivity.viewModel)
            lifecycleOwner = this@PasswordResetConfirmationActivity

            lifecycle.addObserver(this@PasswordResetConfirmationActivity.viewModel)
        }

        observeEvents()

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(this::onBackClicked)
    }
}
