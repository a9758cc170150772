/*
 * Hosts a screen whose data-bound layout takes its values from ContactCompleteViewModel and whose
 * navigation is driven by that view model's signals. In onCreate, the binding, the lifecycle
 * observer and the toolbar back handler are set up before the view model is observed. A
 * topNavigation signal opens TopActivity, and an events signal finishes this activity.
 */
package jp.sytatro.kakari_clinic.ui.myPage.contact.complete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import contact.ContactCompleteViewModel
import app.databinding.ToolbarScrollBinding
import app.base.ui.BaseViewModel.Signal
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import app.resources2.ResourceIdsA
import util.observeWithOwner

class ContactCompleteActivity : HiltContactCompleteActivity() {
    companion object Launcher {
        /**
         * The Intent carries no extras, so the screen's content comes only from its view model.
         */
        fun start(activity: Context) {
            with(activity) {
                startActivity(Intent(activity, ContactCompleteActivity::class.java))
            }
        }
    }

    // view binding
    private lateinit var binding: ToolbarScrollBinding

    // view model
    private val viewModel: ContactCompleteViewModel by viewModels()

    /* lifecycle methods
     ========================================================================================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind to layout
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_contact_complete)
        binding.viewModel = viewModel
        // The lifecycle owner lets observable values used by the layout update the views while
        // this activity is active; without it, bound values would not refresh.
        binding.lifecycleOwner = this
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {

            onNavigationClicked(it)
        }

        observeViewModel()
    }


    /** Listeners
     ========================================================================================== */
    /* Toolbar
     --------------------------------------------------------------------------- */
    private fun onNavigationClicked(view: View) {
        // The toolbar icon goes through the back dispatcher, so it behaves like the system back
        // action, including any callbacks registered on the dispatcher.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.topNavigation.observeWithOwner(this) { onTopNavigationRequest(it) }
        viewModel.events.observeWithOwner(this) { onFinishRequest(it) }
    }

    /** Functions
     ========================================================================================== */
    /* Top navigation
     --------------------------------------------------------------------------- */
    private fun onTopNavigationRequest(signal: Signal) {
        // The signal's payload is not used; each emission opens TopActivity.
        TopActivity.Launcher.start(this)
    }

    private fun onFinishRequest(signal: Signal) {
        // Any events emission ends this screen, whatever the signal holds.
        finish()
    }


}
