/*
 * Shows a clinic setting screen whose layout is bound to a MyMenuViewModel, and turns the view
 * model's one-shot events into dialogs, a toast and navigation. The companion start method passes
 * the chosen FavoriteClinic in the launching Intent. onCreate binds the layout, registers the view
 * model for lifecycle callbacks, subscribes to its events and then wires the toolbar. In the code
 * shown, save is reached only through the confirm dialog's right button, and the saved event shows
 * a toast and closes the screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.clinicSetting

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarBaseBinding
import app.dialogs.AlertDialogHelper
import app.resources2.LayoutIds
import app.resources2.StringIds
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryActivity
import viewmodel.MyMenuViewModel

class ClinicSettingActivity : ClinicSettingActivityBase() {
    companion object {
        fun start(
            activity: Context,
            clinic: FavoriteClinic,
        ) {
            activity.startActivity(
                Intent(activity, ClinicSettingActivity::class.java).apply {
                    // Whatever reads this clinic must use the same "KEY_STORE_DATA" key, and
                    // putExtra only accepts the object because FavoriteClinic is Parcelable or
                    // Serializable.
                    putExtra("KEY_STORE_DATA", clinic)
                },
            )
        }
    }

    /**
     * viewModels scopes the instance to this activity, so the layout and the observers below share
     * one view model that survives configuration changes.
     */
    private val viewModel by viewModels<MyMenuViewModel>()

    private lateinit var binding: ToolbarBaseBinding

    /**
     * The observers are registered in an extension function, so the qualified activity reference
     * is needed as the lifecycle owner because plain this is the view model.
     */
    private fun MyMenuViewModel.observeViewModel() {
        confirmDialog.observeWithOwner(this@ClinicSettingActivity) {
            AlertDialogHelper.show(
                fm = supportFragmentManager,
                title = getString(StringIds.clinic_setting_confirm_title),
                message = getString(StringIds.clinic_setting_confirm_message),
                leftBtnText = getString(StringIds.dialog_cancel),
                onLeftBtnClick = {},
                rightBtnText = getString(StringIds.clinic_setting_confirm_ok),
                onRightBtnClick = {
                    viewModel.save()
                },
            )
        }
        savedEvent.observeWithOwner(this@ClinicSettingActivity) {
            Toast.makeText(this@ClinicSettingActivity, StringIds.clinic_setting_saved, Toast.LENGTH_SHORT).show()
            finish()
        }
        // The buttons are reversed here compared with the confirm dialog: cancel is on the right
        // and the left button opens the reservation history.
        reservationDialog.observeWithOwner(this@ClinicSettingActivity) {
            AlertDialogHelper.show(
                supportFragmentManager,
                title = getString(StringIds.reservation_dialog_title),
                message = getString(StringIds.reservation_dialog_message),
                leftBtnText = getString(StringIds.reservation_history_open),
                onLeftBtnClick = { ReservationHistoryActivity.start(this@ClinicSettingActivity) },
                rightBtnText = getString(StringIds.dialog_cancel),
                onRightBtnClick = {},
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_clinic_setting)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the bound layout would not refresh.
        binding.lifecycleOwner = this

        // The view model receives this activity's lifecycle callbacks, so it must implement a
        // lifecycle observer interface.
        lifecycle.addObserver(viewModel)

        viewModel.observeViewModel()

        setSupportActionBar(binding.toolbar)
        // Routing through the back dispatcher makes the toolbar arrow run the same registered
        // callbacks as the system back action.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
