/*
 * Hosts a pharmacy screen that binds a layout to PharmacySelectViewModel and turns the view
 * model's event streams into dialogs, activity launches, permission prompts and location lookups.
 * onCreateView wires buttons to view-model calls and registers every observer against the view
 * lifecycle, and onResume (or a refresh request) passes the policy text and
 * notification-permission state to checkPolicyAgreement. A location request runs
 * checkLocationPermission, then requestCurrentLocation, then addLocationTask, then
 * openPharmacySearch, with a loading flag set at the start and cleared on its exits. The
 * cancellation token is created in onStart and cancelled in onStop, so a fresh location fetch only
 * runs between those two calls.
 */
package app.mireto.home

import adapters.clearTempDir
import adapters.observeWithOwner
import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.ui.BaseActivity
import app.consent.ConsentActions
import app.contact.ContactActions
import app.databinding.ListDetailBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.CheckboxDialogFragment
import app.dialogs.ConfirmDialogFragment
import app.dialogs.PolicyAgreementDialogFragment
import app.list.RecyclerViewBinder
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsC
import app.resources2.ResourceIdsD
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateSelectActivity
import jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchActivity
import jp.sytatro.kakari_clinic.ui.mireTo.search.PlaceSearchActivity
import jp.sytatro.kakari_clinic.ui.mireTo.tutorial.MireToTutorialActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity

class MireToFragment : Launcher() {

    /**
     * Scoped to this fragment, so the layout binding and all observers share one instance that
     * outlives view recreation.
     */
    private val viewModel: PharmacySelectViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListDetailBinding

    /* 位置情報取得の停止、継続処理をするためのトークン */
    private lateinit var cancellationTokenSource: CancellationTokenSource

    /* 位置情報サービスの呼び出しクライアント */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        // Built on first use in requestCurrentLocation, and requireActivity throws if the fragment
        // is detached by then.
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToParent false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            ResourceIdsA.mireToLayout,
            container,
            false
        )
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update, and stop, with the view rather than the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // Clicks only notify the view model; any UI they cause comes back through the observed
        // streams below.
        binding.actionButton.setOnClickListener { viewModel.notifyPrescriptionReady() }
        binding.secondActionButton.setOnClickListener { viewModel.notifyPrescriptionSent() }
        binding.cardView.setOnClickListener { viewModel.emitNavigateNext() }
        
        // ViewModelをライフサイクルに紐づける
        lifecycle.addObserver(viewModel)

        // Each call ties its observers to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and a recreated view does not receive events twice.
        observeViewModel()
        observeDialogRequestsExtra()
        observeDialogRequests()
        observeLocationLiveData()
        observePushNotificationRequest()
        observeReloadRequest()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A new source each start, because onStop cancels the previous one and a cancelled token
        // stays cancelled.
        cancellationTokenSource = CancellationTokenSource()
    }
    
    override fun onResume() {
        super.onResume()
        // Rechecks policy and notification state every time the screen returns to the foreground,
        // such as after one of the launched activities closes.
        refreshState()
    }

    override fun onStop() {
        super.onStop()

        /* 位置情報の取得処理を止める */
        cancellationTokenSource.cancel()
    }

    fun refreshPrescriptions() {
        // Public hook that only asks the view model to reload the connected pharmacies.
        viewModel.loadConnectedPharmacies()
    }

    // メイン状態と更新処理
    private fun refreshState() {
        val policyAgreement = getString(ResourceIdsD.policyAgreement)
        // The unchecked cast requires the host to be a BaseActivity, otherwise it throws
        // ClassCastException.
        val disableReminder = (activity as BaseActivity).isNotificationPermissionGranted()
        viewModel.checkPolicyAgreement(policyAgreement, disableReminder)
    }

    private fun observeViewModel() {
        observeWithOwner(viewModel.tutorialRequests, viewLifecycleOwner) {
            openPrescriptionTutorial()
        }
        // Every update rebinds the whole list, binding each item to the item layout through
        // BR.viewModel.
        observeWithOwner(viewModel.pharmacyListUpdates, viewLifecycleOwner) { pharmacies ->
            RecyclerViewBinder.bind(
                view = binding.pharmacyHistoryList,
                items = pharmacies,
                variableId = BR.viewModel,
                itemTemplateId = ResourceIdsA.pharmacyItemLayout
            )
        }
        observeWithOwner(viewModel.placeSearchRequests, viewLifecycleOwner) {
            PlaceSearchActivity.start(requireActivity())
        }
        observeWithOwner(viewModel.locationRequests, viewLifecycleOwner) {
            // A location request always goes through the provider and permission checks before any
            // lookup.
            checkLocationPermission()
        }
        observeWithOwner(viewModel.howToSendRequests, viewLifecycleOwner) {
            WebViewActivity.start(
                requireActivity(),
                getString(ResourceIdsD.howToSendTitle),
                "https://app.example/clinic/webview/how_to_send_prescriptions.html?mode=prescription_top"
            )
        }
    }

    private fun observeDialogRequestsExtra() {
        observeWithOwner(viewModel.checkboxDialogRequests, viewLifecycleOwner) {
            // Shown without a callback, so it only informs; it shares its tag with the callback
            // variant below.
            CheckboxDialogFragment(support = false)
                .show(requireActivity().supportFragmentManager, "SupportElectronicPrescriptionDialog")
        }
        observeWithOwner(viewModel.phoneRequests, viewLifecycleOwner) { phoneNumber ->
            ContactActions().showCallDialog(
                activity = requireActivity(),
                phone = phoneNumber
            )
        }
        observeWithOwner(viewModel.mapRequests, viewLifecycleOwner) { event ->
            ContactActions().showMapDialog(
                activity = requireActivity(),
                latitude = event.latitude,
                longitude = event.longitude,
                title = event.name
            )
        }
    }

    private fun observeDialogRequests() {
        // The checkbox state is handed back to the view model's callback, which decides what
        // follows.
        observeWithOwner(viewModel.electronicPrescriptionDialogRequests, viewLifecycleOwner) { callback ->
            CheckboxDialogFragment(support = true) { checked ->
                callback.accept(checked)
            }.show(requireActivity().supportFragmentManager, "SupportElectronicPrescriptionDialog")
        }
        observeWithOwner(viewModel.errorDialogRequests, viewLifecycleOwner) {
            // OK has an empty handler, so the dialog triggers no further action.
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                getString(ResourceIdsD.errorTitle),
                getString(ResourceIdsD.errorMessage),
                okText = getString(ResourceIdsD.okLabel),
                onClickOk = {}
            )
        }
        // The callback gets true on OK and false on cancel, the view model acting on either.
        observeWithOwner(viewModel.sendConfirmationRequests, viewLifecycleOwner) { callback ->
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                getString(ResourceIdsD.sendConfirmTitle),
                getString(ResourceIdsD.sendConfirmMessage),
                okText = getString(ResourceIdsD.okLabel),
                onClickOk = { callback.accept(true) },
                cancelText = getString(ResourceIdsD.sendCancelLabel),
                onClickCancel = { callback.accept(false) }
            )
        }
        observeWithOwner(viewModel.acceptDateRequests, viewLifecycleOwner) { slug ->
            clearTempDir(requireActivity())
            AcceptDateSelectActivity.start(requireActivity(), slug)
        }
    }

    private fun observeLocationLiveData() {
        // These two observers use the view's lifecycle, like the others in this class.
        observeWithOwner(viewModel.policyAgreementRequests, viewLifecycleOwner) {
            // Shown on parentFragmentManager, unlike the alerts here that use the activity's
            // supportFragmentManager.
            PolicyAgreementDialogFragment.newInstance { event ->
                when (event) {
                    ConsentActions.ConsentChoice.LINK -> {
                        WebViewActivity.start(
                            requireActivity(),
                            getString(ResourceIdsD.termsTitle),
                            "https://app.example/webview/terms/patient.html"
                        )
                    }
                    ConsentActions.ConsentChoice.AGREE -> {
                        // Passes the same policy string resource that refreshState checks, so
                        // acceptance and later checks compare one value.
                        viewModel.acceptPolicy(getString(ResourceIdsD.policyAgreement))
                    }
                    ConsentActions.ConsentChoice.DISAGREE -> {
                        // Disagreeing only signals the view model; any follow-up dialog arrives
                        // through its streams.
                        viewModel.emitShowCancel()
                    }
                    else -> {}
                }
            }.show(parentFragmentManager, "PolicyAgreementDialog")
        }

        observeWithOwner(viewModel.confirmationRequests, viewLifecycleOwner) {
            // Not cancelable, so the user must choose: OK emits a back event, cancel finishes the
            // host activity.
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                getString(ResourceIdsD.confirmTitle),
                getString(ResourceIdsD.confirmMessage),
                cancelable = false,
                okText = getString(ResourceIdsD.confirmLabel),
                onClickOk = {
                    viewModel.emitBackEvent()
                },
                cancelText = getString(ResourceIdsD.cancelLabel),
                onClickCancel = {
                    requireActivity().finish()
                }
            )

        }
    }

    private fun observePushNotificationRequest() {
        observeWithOwner(viewModel.pushNotificationRequests, viewLifecycleOwner) {
            // Only an OK answer leads to a permission request; declining does nothing.
            ConfirmDialogFragment { isOk ->
                if (isOk) requestNotificationPermission()
            }.show(parentFragmentManager, "AcceptPushNotificationDialog")
        }
    }

    private fun requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so this returns early and
        // setTutorialShown is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val permission = Manifest.permission.POST_NOTIFICATIONS
        (activity as BaseActivity).requestPermissionsWithConsumer(arrayOf(permission)) {
            // The consumer ignores the grant result, so the tutorial flag is set after any answer
            // that reaches it.
            viewModel.setTutorialShown(true)
        }
    }

    private fun observeReloadRequest() {
        observeWithOwner(viewModel.refreshRequests, viewLifecycleOwner) {
            // Reruns the same check as onResume on demand.
            refreshState()
        }
    }

    private fun checkLocationPermission() {
        // A missing location service ends the flow silently.
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return

        /* ネットワークの接続を検知 */
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // With the network provider off, only an informational dialog is shown and no
            // permission is requested.
            AlertDialogHelper.show(
                requireActivity().supportFragmentManager,
                title = "",
                message = getString(ResourceIdsD.locationSettingsMessage),
                okText = getString(ResourceIdsD.okLabel),
                onClickOk = {}
            )
            return
        }

        /* 位置情報権限の確認 */
        val permissionsToRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 both permissions are requested, since the user may grant approximate
            // location alone; earlier versions ask only for fine location.
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        (requireActivity() as? BaseActivity)?.requestPermissionsWithConsumer(permissionsToRequest) { granted ->
            if (!granted) return@requestPermissionsWithConsumer
            // Runs only on a grant, so a denial ends the flow without a message; a host that is
            // not a BaseActivity makes the safe cast null and nothing happens.
            requestCurrentLocation()
        }
    }

    /* 位置情報をリクエストする */
    fun requestCurrentLocation() {
        // Cleared in openPharmacySearch or in addLocationTask.
        viewModel.setLoading(true)

        /* 前回保存された位置情報から取得する */
        val task = fusedLocationClient.lastLocation
        // The cached location is tried first, and a fresh high-accuracy fix is requested only when
        // the cache is empty.
        task.addOnSuccessListener { location ->
            if (location != null) {
                // Coordinates are passed as strings, so a latitude of 35.5 arrives as "35.5".
                openPharmacySearch(
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString()
                )
                return@addOnSuccessListener
            }

            /* 前回の位置情報が無い場合は現在の位置情報を取得する */
            val task =
                fusedLocationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cancellationTokenSource.token
                )
            // A failed or null result takes the error branch in addLocationTask; a cancelled one
            // only clears loading.
            addLocationTask(task)
        }
    }

    /* 位置情報の取得失敗した時のダイアログを表示する */
    private fun showLocationErrorDialog() {
        // Blank title with the error message as the only text.
        AlertDialogHelper.show(
            requireActivity().supportFragmentManager,
            title = "",
            message = getString(ResourceIdsD.locationErrorMessage),
            okText = getString(ResourceIdsD.okLabel),
            onClickOk = {}
        )
    }

    private fun addLocationTask(task: Task<Location>) {
        task.addOnCompleteListener { location ->
            if (location.isCanceled) {
                viewModel.setLoading(false)
                return@addOnCompleteListener
            }
            // Result is read only after isSuccessful, since reading it from a failed task throws.
            if (location.isSuccessful && location.result != null) {
                openPharmacySearch(
                    latitude = location.result.latitude.toString(),
                    longitude = location.result.longitude.toString()
                )
            } else {
                viewModel.setLoading(false)
                showLocationErrorDialog()
            }
        }
    }

    private fun openPharmacySearch(
        latitude: String,
        longitude: String
    ) {
        // Loading is cleared before leaving, so the flag is not left on when the user returns.
        viewModel.setLoading(false)
        PharmacySearchActivity.start(
            activity = requireActivity(),
            latitude = latitude,
            longitude = longitude
        )
    }

    private fun openPrescriptionTutorial() {
        MireToTutorialActivity.start(requireActivity())
        // API 34 added overrideActivityTransition and older versions use
        // overridePendingTransition; both run right after the start so the animation applies to
        // this launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                ResourceIdsC.enterAnim,
                ResourceIdsC.exitAnim
            )
        } else {
            activity?.overridePendingTransition(ResourceIdsC.enterAnim, ResourceIdsC.exitAnim)
        }
    }

    companion object {
        fun newInstance(): MireToFragment {
            val fragment = MireToFragment()
            // Attaches an empty bundle so arguments is never null.
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
