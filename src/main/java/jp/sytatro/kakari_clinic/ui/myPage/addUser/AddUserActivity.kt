/*
 * Hosts the add-family-member form. The layout binds to AddUserViewModel, and this activity turns
 * the view model's events into dialogs and into the final result. Each dialog sends its choice
 * straight back to the view model (selectRelationship, selectSex, setBirthOn), which updates the
 * form fields. When registration succeeds, the created Patient is returned with RESULT_OK and the
 * screen closes.
 */
package jp.sytatro.kakari_clinic.ui.myPage.addUser

import adapters.observeWithOwner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AddUserBinding
import app.dialogs.DatePickerDialogHelper
import app.dialogs.SingleChoiceDialogFragment
import app.resources2.ResourceIdsA
import callbacks.Consumer
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultPatient

/**
 * Adds a family member. Started for a result ([ActivityResultPatient]): the created patient comes
 * back under [ActivityResultPatient.KEY_PATIENT] with RESULT_OK.
 */
class AddUserActivity : AddUserActivityBase() {

    companion object {
        /**
         * Use with registerForActivityResult and ActivityResultPatient to receive the created
         * patient.
         */
        fun createIntent(activity: Context): Intent = Intent(activity, AddUserActivity::class.java)

        /**
         * Starts the screen without asking for a result, so the patient it returns is dropped.
         */
        fun start(activity: Context) {
            activity.startActivity(createIntent(activity))
        }
    }

    private lateinit var binding: AddUserBinding

    private val viewModel: AddUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_user_register)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        observeViewModel()
    }

    private fun observeViewModel() {
        // The dialog opens on the saved choice (selectedIndex) and sends the tapped index back to
        // selectRelationship.
        viewModel.relationshipDialog.observeWithOwner(this) { event ->
            SingleChoiceDialogFragment(
                event.selectedIndex,
                getString(R.string.user_relationship_dialog_title),
                event.stringList,
                Consumer { viewModel.selectRelationship(it) }
            ).show(supportFragmentManager, "SelectRadioButtonDialog")
        }
        // Same dialog, but the tapped index goes to selectSex, which reads it against
        // SexTypeEnum.entries.
        viewModel.sexDialog.observeWithOwner(this) { event ->
            SingleChoiceDialogFragment(
                event.selectedIndex,
                getString(R.string.user_register_sex_dialog_title),
                event.stringList,
                Consumer { viewModel.selectSex(it) }
            ).show(supportFragmentManager, "SelectRadioButtonDialog")
        }
        // The Triple is destructured into year, month and day. The cancel Runnable does nothing,
        // so cancelling keeps the date chosen before.
        viewModel.birthOnDialog.observeWithOwner(this) { (year, month, day) ->
            DatePickerDialogHelper.show(this, year, month, day, Consumer { viewModel.setBirthOn(it) }, Runnable { })
        }
        viewModel.registered.observeWithOwner(this) { patient ->
            setResult(Activity.RESULT_OK, Intent().putExtra(ActivityResultPatient.KEY_PATIENT, patient))
            finish()
        }
    }
}
