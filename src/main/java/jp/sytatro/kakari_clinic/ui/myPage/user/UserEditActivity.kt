/*
 * Edits one patient's name fields, relationship, sex, birth date and phone through a
 * PatientEditViewModel. onCreate binds the layout, connects each widget to a view-model LiveData
 * in bindForm, and then subscribes to the view model's events in observeViewModel. The choice,
 * date and phone dialogs open only when the view model emits a request event, and their results go
 * back through its setters. A completed save or delete shows a toast and finishes the activity.
 */
package jp.sytatro.kakari_clinic.ui.myPage.user

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.databinding.UserEditBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.DatePickerDialogHelper
import app.dialogs.PhoneInputDialog
import app.dialogs.SingleChoiceDialogFragment
import app.resources2.ResourceIdsA
import callbacks.Consumer
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.enums.RelationshipTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/**
 * Edits or deletes a family member (the patient passed under "KEY_PATIENT"). The account holder
 * (SELF) keeps its relationship and cannot be deleted.
 */
class UserEditActivity : Hilt_UserEditActivity() {

    companion object {
        /**
         * Any code that reads this extra must use the same "KEY_PATIENT" key.
         */
        fun start(activity: Context, patient: Patient) {
            activity.startActivity(Intent(activity, UserEditActivity::class.java).putExtra("KEY_PATIENT", patient))
        }
    }

    /**
     * Set at the start of onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserEditBinding

    /**
     * Created lazily on first access through the factory from Hilt_UserEditActivity, and kept in
     * this activity's ViewModelStore across configuration changes.
     */
    private val viewModel: PatientEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_user_edit)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // addObserver needs the view model to be a LifecycleObserver. Once added, it receives this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        setScrollView(binding.scrollContainer)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.user_edit_title)
        // The back arrow does not call finish() directly. The screen closes only when
        // closeEventView emits.
        binding.toolbar.setNavigationOnClickListener { viewModel.requestClose() }
        bindForm()
        observeViewModel()
    }

    /**
     * Keeps a field and a LiveData in sync both ways. The observer skips setText when the field
     * already holds the value: typing "Ab" sets the LiveData to "Ab", its observer finds "Ab"
     * already shown, and the update stops instead of looping back through doAfterTextChanged. The
     * !! throws if the id is missing from the inflated layout.
     */
    private fun bindText(id: Int, liveData: MutableLiveData<String>) {
        val editText = findViewById<EditText>(id)!!
        liveData.observeWithOwner(this) { if (editText.text.toString() != it) editText.setText(it) }
        editText.doAfterTextChanged { liveData.value = it?.toString() }
    }

    private fun bindForm() {
        bindText(R.id.lastNameInput, viewModel.lastName)
        bindText(R.id.firstNameInput, viewModel.firstName)
        bindText(R.id.lastNameKanaInput, viewModel.lastNameKana)
        bindText(R.id.firstNameKanaInput, viewModel.firstNameKana)
        val notSelected = getString(R.string.lay_a_not_selected)
        // Computed once, when the form is bound. For the SELF patient it disables both the
        // relationship and the delete button.
        val self = viewModel.patient.relationshipTypeEnum == RelationshipTypeEnum.SELF
        findViewById<Button>(R.id.relationshipButton)!!.apply {
            isEnabled = !self
            setOnClickListener { viewModel.requestRelationshipSelect() }
            viewModel.relationship.observeWithOwner(this@UserEditActivity) { text = it?.label ?: notSelected }
        }
        findViewById<Button>(R.id.sexButton)!!.apply {
            setOnClickListener { viewModel.requestSexSelect() }
            viewModel.sexCode.observeWithOwner(this@UserEditActivity) { text = it?.label ?: notSelected }
        }
        findViewById<Button>(R.id.birthOnButton)!!.apply {
            setOnClickListener { viewModel.requestBirthOnDialog() }
            // Joins the three parts of the triple with slashes and no padding, so 7, 3, 9 shows as
            // 7/3/9. Null shows the not-selected text.
            viewModel.birthOn.observeWithOwner(this@UserEditActivity) { date ->
                text = date?.let { "${it.first}/${it.second}/${it.third}" } ?: notSelected
            }
        }
        findViewById<Button>(R.id.telButton)!!.apply {
            setOnClickListener { viewModel.updateTelDigits() }
            viewModel.tel.observeWithOwner(this@UserEditActivity) { text = if (it.isNullOrEmpty()) notSelected else it }
        }
        findViewById<Button>(R.id.saveButton)!!.apply {
            setOnClickListener { viewModel.updatePatient() }
            // LiveData does not emit before it has a value, so until valid is set the button keeps
            // its enabled state from the layout.
            viewModel.valid.observeWithOwner(this@UserEditActivity) { isEnabled = it }
        }
        findViewById<Button>(R.id.deleteButton)!!.apply {
            isEnabled = !self
            setOnClickListener { confirmDelete() }
        }
    }

    private fun confirmDelete() {
        // Deletion starts only from the positive button. The negative callback does nothing.
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(R.string.user_delete_confirm_title),
            getString(R.string.user_delete_confirm_message),
            positiveText = getString(R.string.lay_a_delete_patient),
            onPositive = { viewModel.deletePatient() },
            negativeText = getString(R.string.cancel),
            onNegative = { }
        )
    }

    private fun observeViewModel() {
        // Both choice dialogs use the tag "SelectRadioButtonDialog". show() does not check for an
        // existing dialog with that tag, so each event opens a new one.
        viewModel.relationshipSelectEventView.observeWithOwner(this) { event ->
            SingleChoiceDialogFragment(
                event.selectedIndex,
                getString(R.string.user_relationship_dialog_title),
                event.stringList,
                Consumer { viewModel.selectRelationship(it) }
            ).show(supportFragmentManager, "SelectRadioButtonDialog")
        }
        viewModel.sexSelectEventView.observeWithOwner(this) { event ->
            SingleChoiceDialogFragment(
                event.selectedIndex,
                getString(R.string.user_register_sex_dialog_title),
                event.stringList,
                Consumer { viewModel.selectSex(it) }
            ).show(supportFragmentManager, "SelectRadioButtonDialog")
        }
        // The event is destructured into year, month and day. A picked date goes to setBirthOn,
        // and the empty Runnable leaves the view model unchanged.
        viewModel.birthOnDialogEventView.observeWithOwner(this) { (year, month, day) ->
            DatePickerDialogHelper.show(this, year, month, day, Consumer { viewModel.setBirthOn(it) }, Runnable { })
        }
        viewModel.telDigitsView.observeWithOwner(this) { digits ->
            PhoneInputDialog.show(this, digits, Consumer { viewModel.setTel(it) }, Runnable { })
        }
        // when is used as an expression, so it must cover every SaveAction. Adding a value to that
        // enum fails compilation here until the new value gets a message.
        viewModel.patientActionEventView.observeWithOwner(this) { action ->
            val message = when (action) {
                PatientEditViewModel.SaveAction.UPDATE -> R.string.user_updated_message
                PatientEditViewModel.SaveAction.DELETE -> R.string.user_deleted_message
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            finish()
        }
        // Unlike patientActionEventView, this keeps the screen open. The OK callback does nothing.
        viewModel.deleteCompletedEventView.observeWithOwner(this) {
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(R.string.user_delete_confirm_title),
                getString(R.string.user_delete_error_message),
                positiveText = getString(R.string.ok),
                onPositive = { }
            )
        }
        viewModel.closeEventView.observeWithOwner(this) { finish() }
    }
}
