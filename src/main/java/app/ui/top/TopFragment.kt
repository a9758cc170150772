/*
 * Hosts the top screen's data section and turns the outputs of ClinicListViewModel into dialogs
 * and screen launches. onCreateView binds the layout, attaches the view model to the fragment
 * lifecycle, and then registers every observer against the view lifecycle, so the observers are
 * rebuilt with each new view. A reservation starts either from the patient selector or from a
 * patient returned by the add-user or add-clinic screens. Both paths end in navigateToReservation,
 * which picks a screen from the clinic's reservation setting. Policy consent moves between the
 * agreement dialog and a close-confirmation alert until the user agrees or the activity is
 * finished.
 */
package app.ui.top

import app.base.ui.BaseFragment
import adapters.observeWithOwner
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import app.base.ui.BaseActivity
import callbacks.Consumer
import app.consent.ConsentActions
import app.contact.ContactActions
import app.databinding.DataSectionBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.ConfirmDialogFragment
import app.dialogs.PolicyAgreementDialogFragment
import app.dialogs.SingleChoiceDialogFragment
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import jp.sytatro.kakari_clinic.enums.ReservationEnableEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultPatient
import jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.TelemedicineExplanationActivity
import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity
import jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectActivity
import jp.sytatro.kakari_clinic.ui.message.MessageActivity
import jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.account.PaymentMethodAccountActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.PaymentMethodCreditEditActivity
import jp.sytatro.kakari_clinic.ui.register.addClinic.AddClinicActivity
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteActivity
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.consultationTime.ConsultationWeeklyActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity
import views.CategoryViewBuilder

class TopFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. observeClinicInfo and scrollToTop both read it, and as a lateinit
     * it throws if read before that point.
     */
    private lateinit var binding: DataSectionBinding
    private val viewModel: ClinicListViewModel by viewModels()

    private var clinicList: List<Patient> = emptyList()

    /**
     * Launchers are property initializers, so they are registered while the fragment is
     * constructed, which the Activity Result API requires before the fragment starts. A null
     * result does nothing. A returned patient continues the pending reservation.
     */
    private val addUserLauncher = registerForActivityResult(ActivityResultPatient()) {
        if (it != null) startReservation(it)
    }

    /**
     * Same contract and handling as addUserLauncher. It is launched from observeAddClinic when a
     * clinic may be added.
     */
    private val addClinicLauncher = registerForActivityResult(ActivityResultPatient()) {
        if (it != null) startReservation(it)
    }

    companion object {
        fun newInstance() = TopFragment().apply {
            arguments = Bundle()
        }
    }

    private fun observeClinics() {
        observeWithOwner(viewModel.patientList, viewLifecycleOwner) {
            clinicList = it
        }
    }

    private fun observeDialogs() {
        // Each reload emission shows a new agreement dialog. The link choice opens the terms page.
        // Agree passes the version string to updatePolicy. Disagree asks the view model for the
        // close-confirmation alert observed below. Any other choice does nothing.
        observeWithOwner(viewModel.reload, viewLifecycleOwner) {
            val dialog = PolicyAgreementDialogFragment.newInstance { it ->
                when (it) {
                    ConsentActions.ConsentChoice.LINK -> {
                        WebViewActivity.start(
                            requireActivity(),
                            getString(R.string.terms_title),
                            "https://app.example/webview/terms/patient.html"
                        )
                    }

                    ConsentActions.ConsentChoice.AGREE -> {
                        viewModel.updatePolicy(getString(R.string.version))
                    }

                    ConsentActions.ConsentChoice.DISAGREE -> {
                        viewModel.triggerCloseDialog()
                    }

                    else -> {
                    }
                }
            }
            dialog.show(parentFragmentManager, "PolicyAgreementDialog")
        }
        // The positive button calls triggerReload and the negative button finishes the hosting
        // activity. This alert is the only exit from the consent flow besides agreeing.
        observeWithOwner(viewModel.closeDialog, viewLifecycleOwner) {
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                getString(R.string.consent_title),
                getString(R.string.close_consent_dialog_message),
                false,
                getString(R.string.consent_to_medical),
                { viewModel.triggerReload() },
                getString(R.string.disagree_and_close),
                { requireActivity().finish() }
            )
        }
    }

    private fun observePromote() {
        observeWithOwner(viewModel.promotion, viewLifecycleOwner) {
            // The event is ignored unless the fragment is resumed. The same guard is used for
            // weekly hours, add-clinic, open-room and patient-select events.
            if (!isResumed) return@observeWithOwner
            ClinicPromoteActivity.start(requireActivity(), it.clinic, it.promotion)
        }
    }

    private fun observeAddClinic() {
        val launcher = addClinicLauncher
        observeWithOwner(viewModel.canAddClinic, viewLifecycleOwner) {
            if (!isResumed) return@observeWithOwner
            // True launches the add-clinic screen, whose returned patient flows into
            // startReservation. False shows an information alert whose OK button does nothing.
            if (it) {
                launcher.launch(AddClinicActivity.createIntent(requireActivity()))
            } else {
                // Shown when canAddClinic is false. The title is left empty.
                AlertDialogHelper.show(
                    requireActivity().supportFragmentManager,
                    "",
                    getString(R.string.message_38),
                    positiveText = getString(R.string.ok),
                    onPositive = {}
                )
            }
        }
    }

    private fun observeRefresh() {
        // After the policy is stored, agreePolicy is sent again together with the current
        // notification permission state.
        observeWithOwner(viewModel.policyUpdated, viewLifecycleOwner) {
            updateNotificationStatus()
        }
    }

    private fun observePushDialog() {
        observeWithOwner(viewModel.policyAgreementRequired, viewLifecycleOwner) {
            // Only a positive answer requests the notification permission. Otherwise the dialog
            // just closes.
            val dialog = ConfirmDialogFragment { if (it) requestNotificationPermission() }
            dialog.show(parentFragmentManager, "AcceptPushNotificationDialog")
        }
    }

    private fun observeTel() {
        observeWithOwner(viewModel.dialTel, viewLifecycleOwner) {
            ContactActions().showCallDialog(requireActivity(), it)
        }
    }

    private fun startReservation(patient: Patient) {
        // accountEmail holds the last patient-selection event. Its clinic and reservation setting
        // are reused with the patient from the add screens. If no event has been emitted yet, the
        // value is null and nothing happens.
        viewModel.accountEmail.value?.run {
            navigateToReservation(clinic, enabledSetting, patient)
        }
    }

    /**
     * Called only from onCreateView after binding is set. Every registration uses the view
     * lifecycle, so the observers go away with the destroyed view.
     */
    private fun observeAll() {
        observeClinics()
        observeClinicInfo()
        observeMessages()
        observeTel()
        observeLocation()
        observeWeekly()
        observeAddClinic()
        observeFavorite()
        observePromote()
        observeEvents()
        observeDialogs()
        observePushDialog()
        observeRefresh()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that,
        // nothing is requested and the requested flag is not saved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        (activity as BaseActivity).requestPermissionsWithConsumer(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        ) { viewModel.setLoading2(true) }
    }

    private fun updateNotificationStatus() {
        // Runs on every resume and after each policy update. The view model therefore gets the
        // permission state as it is at that moment.
        val string = getString(R.string.version)
        val notification = (activity as BaseActivity).isNotificationPermissionGranted()
        viewModel.agreePolicy(string, notification)
    }

    private fun navigateToReservation(
        clinic: FavoriteClinic,
        setting: ReservationEnabledSetting,
        patient: Patient
    ) {
        // getEnum combines the two booleans of the setting into one of the four cases handled
        // below.
        val enable = ReservationEnableEnum.getEnum(
            setting.enableReservation,
            setting.enableTelemedicineReservation
        )
        // MEDICINE opens the consultation room directly. TEL_MEDICINE hands off to the view model.
        // BOTH lets the user pick the reservation type. NONE does nothing.
        when (enable) {
            ReservationEnableEnum.MEDICINE ->
                ConsultationRoomActivity.start(requireActivity(), clinic, patient)

            ReservationEnableEnum.TEL_MEDICINE ->
                viewModel.startReservation(clinic, patient, setting)

            ReservationEnableEnum.BOTH ->
                ReservationTypeSelectActivity.start(requireActivity(), clinic, patient, setting)

            ReservationEnableEnum.NONE -> {}
        }
    }

    private fun showPatientSelector(
        event: ClinicListViewModel.ShowSelectPatientDialogEvent
    ) {
        // Names keep the order of patientList, so any index below its size selects the patient at
        // that same index.
        val patientNameList = event.patientList.map { it.name }.toMutableList()
        val addUser = getString(R.string.add_user)
        // The add-user entry is appended only while there are fewer than 10 patients. For example,
        // 3 patients give 4 entries, with index 3 being add user. With 10 patients there are 10
        // entries and no way to add one.
        if (event.patientList.count() < 10) patientNameList.add(addUser)
        val selection = event.currentlySelectedIndex
        val title = getString(R.string.patient_select)
        val onClick = Consumer<Int> {
            // The tapped entry is told apart by its text, comparing it with the add-user label.
            if (patientNameList[it] == addUser) {
                addUserLauncher.launch(
                    AddUserActivity.createIntent(requireActivity())
                )
            } else {
                navigateToReservation(event.clinic, event.enabledSetting, event.patientList[it])
            }
        }
        // currentlySelectedIndex becomes the preselected radio button.
        val dialog = SingleChoiceDialogFragment(selection, title, patientNameList, onClick)
        dialog.show(parentFragmentManager, "SelectRadioButtonDialog")
    }

    private fun observeClinicInfo() {
        observeWithOwner(viewModel.clinicList, viewLifecycleOwner) {
            // Each emitted list rebuilds the container's children from the item layout, binding
            // each one through the viewModel variable.
            CategoryViewBuilder.build(binding.container, it, BR.viewModel, R.layout.item_clinic_information)
        }
    }

    private fun observeWeekly() {
        observeWithOwner(viewModel.consultationWeekly, viewLifecycleOwner) {
            if (!isResumed) return@observeWithOwner
            ConsultationWeeklyActivity.start(requireActivity(), it)
        }
    }

    private fun observeLocation() {
        observeWithOwner(viewModel.clinicSelect, viewLifecycleOwner) {
            ContactActions().showMapDialog(
                requireActivity(),
                it.latitude,
                it.longitude,
                it.clinicName
            )
        }
    }

    private fun observeFavorite() {
        // Asks for confirmation first. Only OK calls moveToRoom. The openRoom observer next opens
        // the message screen with the clinic's id.
        observeWithOwner(viewModel.openChat, viewLifecycleOwner) { clinic ->
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                getString(R.string.confirm_title),
                getString(R.string.send_favorite_info_message),
                positiveText = getString(R.string.ok),
                onPositive = { viewModel.moveToRoom(clinic) }
            )
        }
        observeWithOwner(viewModel.openRoom, viewLifecycleOwner) { clinic ->
            if (!isResumed) return@observeWithOwner
            MessageActivity.start(requireActivity(), clinic.id)
        }
    }

    private fun observeEvents() {
        observeWithOwner(viewModel.reservationDisabled, viewLifecycleOwner) {
            // This alert and the one for noReservableRoom are information-only, with an empty
            // title and an OK button that does nothing.
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                "",
                getString(R.string.message_21),
                positiveText = requireContext().getString(R.string.ok),
                onPositive = {}
            )
        }
        observeWithOwner(viewModel.noReservableRoom, viewLifecycleOwner) {
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                "",
                requireContext().getString(R.string.create_room_failure_message),
                positiveText = requireContext().getString(R.string.ok),
                onPositive = {}
            )
        }
        // The confirm button goes to the credit-card edit screen with the RESERVATION origin when
        // the value is non-null. Otherwise it opens the payment account screen. Cancel does
        // nothing.
        observeWithOwner(viewModel.accountInactive, viewLifecycleOwner) {
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                getString(R.string.failed_to_start_consultation),
                getString(R.string.go_credit_card_setting_message),
                positiveText = getString(R.string.to_credit_card_setting),
                onPositive = {
                    if (it != null) {
                        PaymentMethodCreditEditActivity.start(
                            requireActivity(),
                            it,
                            CreditCardFromTypeEnum.RESERVATION
                        )
                    } else {
                        PaymentMethodAccountActivity.start(requireActivity())
                    }
                },
                negativeText = getString(R.string.cancel),
                onNegative = {}
            )
        }
        // Picked patients go straight to navigateToReservation. Added ones come back through
        // addUserLauncher and startReservation, which reads this same LiveData value.
        observeWithOwner(viewModel.accountEmail, viewLifecycleOwner) {
            if (!isResumed) return@observeWithOwner
            showPatientSelector(it)
        }
        // Observed with the view as owner, so each view creation has a single observer.
        observeWithOwner(viewModel.telemedicineCaution, viewLifecycleOwner) {
            TelemedicineExplanationActivity.start(
                requireActivity(),
                it.clinic,
                it.patient,
                it.reservationEnabledSetting
            )
        }
        observeWithOwner(viewModel.creditCardRequired, viewLifecycleOwner) {
            // Unlike the MEDICINE path, this passes true as an extra argument.
            ConsultationRoomActivity.start(
                requireActivity(),
                it.clinic,
                it.patient,
                true
            )
        }
    }

    private fun observeMessages() {
        // The emitted value is the alert's message text itself.
        observeWithOwner(viewModel.refreshList, viewLifecycleOwner) {
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                getString(R.string.alert),
                it,
                false,
                getString(R.string.ok),
                {}
            )
        }
    }

    fun selectClinic(clinicId: String) {
        viewModel.refreshClinic(clinicId)
    }

    fun scrollToTop() {
        // Calls syncClinicData and then jumps the scroll view to the top. Binding must already be
        // set, so call it only while the view exists.
        viewModel.syncClinicData()
        binding.scrollView.scrollTo(0, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before observeAll because the clinic-info observer writes into
        // binding.container.
        binding = DataBindingUtil.inflate(inflater, R.layout.data_section, container, false)
        binding.dataViewModel = viewModel
        // Lets binding expressions observe LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on every view creation. LifecycleRegistry ignores an observer that is already
        // added, so the view model is not attached twice.
        lifecycle.addObserver(viewModel)
        observeAll()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the agreement and the permission state on each return to the screen, in
        // addition to each policy update.
        updateNotificationStatus()
    }
}
