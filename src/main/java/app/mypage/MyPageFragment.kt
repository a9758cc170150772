/*
 * Shows the my-page screen (patient and favorite-clinic lists) and turns events from
 * MyPageViewModel into dialogs or activity launches. onCreateView inflates the binding, gives it
 * the view model and the view lifecycle owner, adds the view model as an observer of the fragment
 * lifecycle, then subscribes to each view-model stream through observeWithOwner tied to
 * viewLifecycleOwner. Each stream feeds exactly one handler: list streams rebuild rows, while
 * navigation streams start activities, most of them only while the fragment is resumed. refresh
 * reads binding, so it is only usable after onCreateView has run.
 */
package app.mypage

import app.base.ui.BaseFragment
import adapters.observeWithOwner
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.LinearContentBinding
import app.dialogs.AlertDialogHelper
import app.resources2.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import jp.sytatro.kakari_clinic.ui.myPage.account.AuthedAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.GuestAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.UnauthedAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserActivity
import jp.sytatro.kakari_clinic.ui.myPage.clinicSetting.ClinicSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.contact.ContactRequestActivity
import jp.sytatro.kakari_clinic.ui.myPage.medicalInterview.MedicalInterviewClinicSelectActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.account.PaymentMethodAccountActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.PaymentMethodCreditEditActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.info.PaymentMethodCreditInfoActivity
import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.PaymentHistoryActivity
import jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryActivity
import jp.sytatro.kakari_clinic.ui.myPage.user.UserEditActivity
import jp.sytatro.kakari_clinic.ui.register.addClinic.AddClinicActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity
import support.ErrorDialog
import views.CategoryViewBuilder

class MyPageFragment : BaseFragment() {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null for a fragment made here.
         */
        fun newInstance(): MyPageFragment {
            val myPageFragment = MyPageFragment()
            val args = Bundle()
            myPageFragment.arguments = args
            return myPageFragment
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it is kept across view re-creation.
     */
    private val viewModel: MyPageViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier, for example through refresh, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LinearContentBinding

    // - region Observes
    private fun observeAll() {
        // Called from onCreateView after binding is assigned, because showPatients and
        // showFavoriteClinics write into binding.
        observePatients()
        observeFavoriteClinics()
        observeMenuItems()
        observeAccount()
        observeCreditCard()
        observeDeleteConfirm()
    }

    private fun observePatients() {
        // Every new patient list rebuilds the profile section from scratch.
        observeWithOwner(viewModel.patients, viewLifecycleOwner) {
            showPatients(it)
        }
    }

    private fun observeFavoriteClinics() {
        observeWithOwner(viewModel.favoriteClinics, viewLifecycleOwner) {
            showFavoriteClinics(it)
        }
    }

    private fun observeMenuItems() {
        // events2 carries a MyPageDestination for each menu tap.
        observeWithOwner(viewModel.events2, viewLifecycleOwner) {
            onMenuItemSelected(it)
        }
    }

    private fun observeAccount() {
        // Unlike the menu and credit-card handlers, openAccountSettings is reached with no
        // isResumed check.
        observeWithOwner(viewModel.account, viewLifecycleOwner) {
            openAccountSettings(it)
        }
    }

    private fun observeCreditCard() {
        // These two observers are bound to the view lifecycle, so they are removed when the view
        // is destroyed, like the others.
        observeWithOwner(viewModel.creditCardMoveLiveData, viewLifecycleOwner) {
            openCreditInfo(it)
        }
        observeWithOwner(viewModel.emailLiveData2, viewLifecycleOwner) {
            openCreditEdit(it)
        }
    }

    private fun observeDeleteConfirm() {
        // limitReached2 carries a LimitType that selects the dialog text.
        observeWithOwner(viewModel.limitReached2, viewLifecycleOwner) {
            showDeleteConfirm(it)
        }
    }

    // - endregion

    // - region events
    private fun showPatients(patients: List<Patient>) {
        binding.profile.let {
            // Each label is the patient name joined directly to relationshipTypeEnum.detail with
            // no separator, so a name "A" with detail "B" shows "AB".
            CategoryViewBuilder.build(
                it,
                patients.map { p -> p.name + p.relationshipTypeEnum.detail },
                10,
                R.layout.item_category
            ) {
                // The lambda captures this exact patients list, so the index from the click
                // matches the row order it was built from.
                onPatientClicked(patients, it)
            }
        }
    }

    private fun onPatientClicked(patients: List<Patient>, pair: Pair<Any, Any>) {
        // Drops taps or events that arrive while the fragment is not resumed, so no activity is
        // started from the background.
        if (!isResumed) {
            return
        }
        // pair.first is read as a Number and converted to an index; first = 2 opens patients[2]. A
        // non-Number value throws ClassCastException, and an index past the list throws
        // IndexOutOfBoundsException.
        UserEditActivity.start(activity as AppCompatActivity, patients[(pair.first as Number).toInt()])
    }

    private fun showFavoriteClinics(favoriteClinics: List<FavoriteClinic>) {
        // Same row-building path as showPatients, with the clinic name as the only label text.
        binding.store.let {
            CategoryViewBuilder.build(
                it,
                favoriteClinics.map { it.clinicName },
                10,
                R.layout.item_category
            ) {
                onFavoriteClinicClicked(favoriteClinics, it)
            }
        }
    }

    private fun onFavoriteClinicClicked(
        favoriteClinics: List<FavoriteClinic>,
        pair: Pair<Any, Any>
    ) {
        if (!isResumed) {
            return
        }
        // Indexes the captured clinic list the same way as onPatientClicked.
        ClinicSettingActivity.start(
            activity as AppCompatActivity,
            favoriteClinics[(pair.first as Number).toInt()]
        )
    }

    private fun onMenuItemSelected(it: MyPageViewModel.MyPageDestination) {
        if (!isResumed) {
            return
        }
        // Each destination maps to one launch; some pass the activity cast to AppCompatActivity,
        // which throws if the host is not one, others use requireActivity().
        when (it) {
            MyPageViewModel.MyPageDestination.RESERVATION_HISTORY -> ReservationHistoryActivity.start(
                activity as AppCompatActivity
            )
            MyPageViewModel.MyPageDestination.PRESCRIPTION_HISTORY -> PrescriptionHistoryActivity.start(
                requireActivity()
            )
            MyPageViewModel.MyPageDestination.MEDICAL_INTERVIEW -> MedicalInterviewClinicSelectActivity.start(
                requireActivity()
            )
            MyPageViewModel.MyPageDestination.ADD_USER -> AddUserActivity.start(
                requireActivity()
            )
            MyPageViewModel.MyPageDestination.CREDIT_ACCOUNT -> PaymentMethodAccountActivity.start(
                requireActivity()
            )
            MyPageViewModel.MyPageDestination.PAYMENT_HISTORY -> PaymentHistoryActivity.start(
                requireActivity()
            )
            MyPageViewModel.MyPageDestination.ADD_CLINIC -> AddClinicActivity.start(
                requireActivity()
            )
            // Opens the terms page in the in-app web view, titled with the terms menu string.
            MyPageViewModel.MyPageDestination.TERMS -> WebViewActivity.startWithUrl(
                activity as AppCompatActivity,
                getString(R.string.my_page_menu_terms),
                "https://service.example/webview/terms/patient.html"
            )
            // The "title" extra gives the OSS licenses screen a localized title.
            MyPageViewModel.MyPageDestination.LICENSE -> startActivity(
                Intent(activity, OssLicensesMenuActivity::class.java).apply {
                    putExtra("title", getString(R.string.license_title))
                }
            )
            // HELP shows ErrorDialog on the host activity instead of starting a screen.
            MyPageViewModel.MyPageDestination.HELP -> ErrorDialog(requireActivity()).show()
            MyPageViewModel.MyPageDestination.CONTACT -> ContactRequestActivity.start(activity as AppCompatActivity)
        }
    }

    private fun openAccountSettings(account: Account) {
        // The account's activationState picks the settings screen; only the PENDING screen also
        // receives the account.
        when (ActivationStateTypeEnum.getEnum(account.activationState)) {
            ActivationStateTypeEnum.NONE -> GuestAccountSettingActivity.start(
                requireActivity()
            )
            ActivationStateTypeEnum.PENDING -> UnauthedAccountSettingActivity.start(
                requireActivity(), account
            )
            ActivationStateTypeEnum.ACTIVATED -> AuthedAccountSettingActivity.start(
                requireActivity()
            )
        }
    }

    private fun openCreditInfo(event: MyPageViewModel.MoveToCreditCardInfoEvent) {
        // Same resumed guard as the other navigation handlers.
        if (!this.isResumed) return
        event.let {
            // Forwards both the card and the email carried by the event.
            PaymentMethodCreditInfoActivity.start(requireActivity(), it.creditCard, it.email)
        }
    }

    private fun openCreditEdit(email: String?) {
        if (!this.isResumed) return
        // Expects a non-null email; a null value throws NullPointerException at the !! before the
        // screen opens.
        PaymentMethodCreditEditActivity.start(
            requireActivity(), email!!, CreditCardFromTypeEnum.MY_PAGE
        )
    }

    private fun showDeleteConfirm(limitType: MyPageViewModel.LimitType) {
        // Only the message depends on the limit type; title and button text are shared.
        val message = when (limitType) {
            MyPageViewModel.LimitType.USER -> getString(R.string.my_page_limit_error_message_user)
            MyPageViewModel.LimitType.CLINIC -> getString(R.string.my_page_limit_error_message_clinic)
        }
        // Shown through the activity's fragment manager, so the dialog is tied to the host
        // activity rather than to this fragment.
        AlertDialogHelper.show(
            requireActivity().supportFragmentManager,
            getString(R.string.my_page_limit_error_title),
            message,
            positiveText = getString(R.string.clinic_setting_delete_ok),
            onPositive = { onDeleteConfirmed() }
        )
    }

    // Nothing to do when the dialog is confirmed
    private fun onDeleteConfirmed() {
    }
// - endregion

    fun refresh() {
        // Reloads first, then resets the scroll so the refreshed content is seen from the top.
        viewModel.loadMyPage()
        binding.scrollView.scrollTo(0, 0)
    }

// - region Basics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate<LinearContentBinding>(inflater, R.layout.linear_content, container, false)
            .apply {
                viewModel = this@MyPageFragment.viewModel
                // Using the view lifecycle owner stops binding updates once the view is destroyed,
                // even though the fragment itself may live on.
                this.lifecycleOwner = this@MyPageFragment.viewLifecycleOwner
            }
        // bind
        lifecycle.addObserver(viewModel)
        // Runs on each view creation, once binding and the lifecycle observer are in place.
        observeAll()
        return binding.root
    }

    // - endregion
}
