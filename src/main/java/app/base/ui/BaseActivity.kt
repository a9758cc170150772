/*
 * Provides a shared base for the app's screens: permission requests with a callback, a progress
 * dialog driven by an observable loading flag, dialogs and navigation for app-wide events, and
 * helpers for keyboard and accessibility focus. Permission calls store a pending consumer and send
 * request code 200; onRequestPermissionsResult then reports the outcome to that consumer or shows
 * a rationale that links to the app's settings page. Events arrive from ConnectivityRepository
 * once onCreate subscribes, and most dialogs are shown only while the activity is resumed. onStart
 * rebuilds the progress dialog and registers the loading observer, and onStop clears the loading
 * flag.
 */
package app.base.ui

import adapters.observeProperty
import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.dialogs.AlertDialogHelper
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import app.ui.isAccessibilityEnabled
import app.ui.requestAccessibilityFocus
import callbacks.Consumer
import com.google.android.material.appbar.AppBarLayout
import event.ConnectivityRepository
import event.ViewEvent
import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.enums.ApiErrorEventTypeEnum
import jp.sytatro.kakari_clinic.enums.ImageGetTypeEnum
import jp.sytatro.kakari_clinic.enums.NotificationTypeEnum
import jp.sytatro.kakari_clinic.ui.message.MessageActivity
import jp.sytatro.kakari_clinic.ui.myPage.contact.ContactRequestActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity

/**
 * Subclasses inherit the event handling; onApiError is their hook for reacting after an error
 * dialog is confirmed.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds the view passed to setAccessibilityFocusView; while it is null, getAccessibilityFocus
     * only clears focus, scrolls and shows the toast.
     */
    private var accessibilityFocusView: View? = null
    /**
     * Drives the progress dialog through the observer set up in setupProgressDialog; LoadingEvent
     * sets it and onStop resets it to false.
     */
    val loading = ObservableBoolean(false)
    /**
     * Assigned in every onStart, so touching it before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: AlertDialog
    /**
     * The JVM name keeps the generated setter from clashing with the explicit
     * setScrollView(NestedScrollView?) method below, which has the same JVM signature.
     */
    @set:JvmName("assignScrollView")
    var scrollView: NestedScrollView? = null
    /**
     * Set only when a permission request is actually sent, and overwritten by the next one; it is
     * not cleared after it has been called.
     */
    private var pendingConsumer: Consumer<Boolean>? = null
    /**
     * Runs dimBehindRunnable on the main thread, where window flags must be changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Dims the background only once the progress dialog has been visible for a moment
    private val dimBehindRunnable = Runnable {
        progressDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Matches the tapped item by its text: index 0 gives CAMERA and index 1 gives GALLERY. If both
     * strings were equal, the first branch would win for either item.
     */
    fun showImagePicker(consumer: Consumer<ImageGetTypeEnum>) {
        val options: Array<CharSequence> = arrayOf(
            getString(ResourceIdsD.takePhoto), getString(ResourceIdsD.chooseFromGallery)
        )
        AlertDialog.Builder(this).setItems(options) { _, which ->
            val choice = options[which]
            when (choice) {
                options[0] -> consumer.accept(ImageGetTypeEnum.CAMERA)
                options[1] -> consumer.accept(ImageGetTypeEnum.GALLERY)
            }
        }.setPositiveButton(
            ResourceIdsD.close,
            { dialog: DialogInterface?, which: Int -> }).show()
    }

    /**
     * The notification permission exists only from API 33, so on older versions no rationale is
     * shown.
     */
    fun showNotificationRationale() {
        if (Build.VERSION.SDK_INT < 33) return
        val msg = getString(ResourceIdsD.notificationPermissionName)
        showPermissionRationale(msg)
    }

    fun launchPhotoPicker(photoPickerResult: ActivityResultLauncher<PickVisualMediaRequest>) {
        photoPickerResult.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Passes the result on unchanged: true if the camera permission was already granted or is
     * granted now.
     */
    fun requestCameraPermission(consumer: Consumer<Boolean>) {
        requestPermissionsWithConsumer(
            arrayOf("android.permission.CAMERA")
        ) {
            consumer.accept(it)
        }
    }

    /**
     * From API 29 this reports true without asking, so callers go on to use storage with no
     * runtime prompt.
     */
    fun requestStoragePermission(consumer: Consumer<Boolean>) {
        if (Build.VERSION.SDK_INT >= 29) {
            consumer.accept(true)
            return
        }
        requestPermissionsWithConsumer(
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            consumer.accept(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes before registering as the current activity, so events sent from then on reach
        // this instance's handlers.
        observeEvents()
        BaseApplication.setCurrentActivity(this)
    }

    /**
     * Does nothing by default; subclasses override it to react to each ApiErrorEventTypeEnum.
     */
    open fun onApiError(errorEventType: ApiErrorEventTypeEnum) = Unit

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes, or with empty grant arrays, are ignored here and the
        // pending consumer is not called.
        if (requestCode == PERMISSION_REQUEST_CODE &&
            grantResults.isNotEmpty()
        ) {
            val providesList = filterPermissions(permissions)

            // Keeps the permissions that are still not granted and for which the system reports
            // that no rationale should be shown.
            val permissionsToRequest = providesList.filter {
                (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, it))
            }
            // Maps them to display names, and the set removes duplicates: if both storage
            // permissions are denied, only one storage name remains.
            val deniedItems = permissionsToRequest.map {
                when (it) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> getString(ResourceIdsD.locationPermissionName)
                    Manifest.permission.READ_EXTERNAL_STORAGE -> getString(ResourceIdsD.storagePermissionName)
                    Manifest.permission.ACCESS_COARSE_LOCATION -> getString(ResourceIdsD.locationPermissionName)
                    Manifest.permission.CAMERA -> getString(ResourceIdsD.cameraPermissionName)
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> getString(ResourceIdsD.storagePermissionName)
                    else -> ""
                }
            }.toHashSet()
            if (deniedItems.isEmpty()) {
                val consumer = pendingConsumer
                if (consumer != null) {
                    // Checks the full original permission list, not the filtered one, so the
                    // consumer gets true only if every permission in the request is now granted.
                    val allGranted = permissions.all { perm ->
                        ContextCompat.checkSelfPermission(this, perm) ==
                                PackageManager.PERMISSION_GRANTED
                    }
                    consumer.accept(allGranted)
                    return
                }
            } else {
                // Notification denials get no settings dialog here, but the consumer still
                // receives false.
                if (!permissions.contains("android.permission.POST_NOTIFICATIONS")) {
                    // For example, camera and location names become "camera・location" inside the
                    // rationale text.
                    val message = deniedItems.joinToString("・")
                    showPermissionRationale(message)
                }
                pendingConsumer?.accept(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Builds a new progress dialog on every start, so it belongs to the current window.
        setupProgressDialog()
        BaseApplication.setCurrentActivity(this)
    }

    override fun onStop() {
        super.onStop()
        // Clears the flag so that a load still running at stop does not leave the dialog up on
        // return.
        loading.set(false)
    }

    fun requestPermissionsWithConsumer(
        permissions: Array<String>,
        consumer: Consumer<Boolean>
    ) {
        // Only the permissions not yet granted are requested; if none remain, the consumer gets
        // true at once and pendingConsumer is left as it was.
        val needed = permissions.filter {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (needed.isEmpty()) {
            consumer.accept(true)
            return
        }
        pendingConsumer = consumer
        ActivityCompat.requestPermissions(this, needed, PERMISSION_REQUEST_CODE)
    }

    fun getAccessibilityFocus(rootView: View, playAlertSound: Boolean = true) {
        // Clears existing input focus first so the screen reader's focus can move to the stored
        // view.
        val focused = rootView.findFocus()
        focused?.clearFocus()
        scrollView?.scrollTo(0, 0)
        if (playAlertSound) {
            Toast.makeText(this, ResourceIdsD.accessibilityFocusMessage, Toast.LENGTH_SHORT).show()
        }
        val parentLayout = accessibilityFocusView?.parent
        // A collapsed app bar would keep the target view off screen, so it is expanded first.
        if (parentLayout is AppBarLayout) {
            parentLayout.setExpanded(true)
        }
        accessibilityFocusView?.requestAccessibilityFocus()
    }

    /**
     * The isToolbar argument is passed on as playAlertSound, so it controls whether the toast
     * appears.
     */
    fun resetAccessibilityFocus(view: View, isToolbar: Boolean = true) = getAccessibilityFocus(view, isToolbar)

    fun moveAccessibilityFocus(view: View) = getAccessibilityFocus(view)

    fun setScrollView(view: NestedScrollView?) {
        scrollView = view
    }

    /**
     * Makes the view focusable and important for accessibility so requestAccessibilityFocus can
     * land on it later.
     */
    fun setAccessibilityFocusView(toolbar: View) {
        accessibilityFocusView = toolbar
        accessibilityFocusView?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    fun isNotificationPermissionGranted(): Boolean {
        // Below API 33 notifications need no runtime permission, so the method returns true.
        return Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun hideKeyboard() {
        // Does nothing when no view has focus.
        currentFocus?.let { focus ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }

    private fun observeEvents() {
        // Routes each ViewEvent subtype to one handler; the subscription is tied to this
        // activity's lifecycleScope.
        ConnectivityRepository.getInstance().subscribe(lifecycleScope) { event ->
            when (event) {
                is ViewEvent.LoadingEvent -> setLoading(event)
                is ViewEvent.ScrollToTopEvent -> scrollToTop()
                is ViewEvent.AppUpdateEvent -> showUpdateDialog()
                is ViewEvent.MaintenanceEvent -> showMaintenanceDialog()
                is ViewEvent.ForbiddenAccountEvent -> showForbiddenAccountDialog()
                is ViewEvent.ConnectivityRequest -> showNetworkErrorDialog(event)
                is ViewEvent.ServerErrorEvent -> showServerError(event)
                is ViewEvent.NotificationEvent -> handleNotification(event)
                is ViewEvent.TopPromptEvent -> showTopActivityPrompt()
            }
        }
    }

    private fun handleNotification(event: ViewEvent.NotificationEvent) {
        when (event.type) {
            NotificationTypeEnum.MESSAGE -> {
                // A message notification with no id is ignored.
                val id = event.id ?: return
                // If the open chat room matches the notification, its messages are reloaded in
                // place; on the top screen the clinic with that id is selected instead.
                if (this is MessageActivity && viewModel.roomId == id) {
                    viewModel.reloadMessages()
                    return
                }
                if (this is TopActivity) {
                    onClinicSelected(id)
                }
            }
            NotificationTypeEnum.PHARMACY_MESSAGES -> {
                // Requires an id even though only the top screen reacts, by refreshing its
                // announcements.
                event.id ?: return
                if (this is TopActivity) {
                    refreshAnnouncements()
                }
            }
            else -> Unit
        }
    }

    private fun showForbiddenAccountDialog() {
        // Events that arrive while the screen is not resumed are dropped, not queued; the other
        // dialogs below do the same.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        // The dialog cannot be cancelled, so it closes only through a button, and both buttons
        // report ForbiddenAccountError.
        AlertDialog.Builder(this)
            .setTitle(ResourceIdsD.forbiddenAccountTitle)
            .setMessage(ResourceIdsD.forbiddenAccountMessage)
            .setCancelable(false)
            .setPositiveButton(ResourceIdsD.close) { _, _ ->
                onApiError(ApiErrorEventTypeEnum.ForbiddenAccountError)
            }
            .setNegativeButton(ResourceIdsD.contact) { _, _ ->
                onApiError(ApiErrorEventTypeEnum.ForbiddenAccountError)
                ContactRequestActivity.start(this)
            }
            .show()
    }

    private fun setLoading(event: ViewEvent.LoadingEvent) {
        loading.set(event.value)
    }

    private fun showNetworkErrorDialog(event: ViewEvent.ConnectivityRequest) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        AlertDialog.Builder(this)
            .setTitle(ResourceIdsD.networkErrorTitle)
            .setMessage(ResourceIdsD.networkErrorMessage)
            .setCancelable(false)
            .setPositiveButton(ResourceIdsD.ok) { _, _ ->
                if (event.isFatal) finish() else onApiError(ApiErrorEventTypeEnum.NetworkError)
            }
            .show()
    }

    private fun showUpdateDialog() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        AlertDialog.Builder(this)
            .setTitle(ResourceIdsD.updateTitle)
            .setMessage(ResourceIdsD.updateMessage)
            .setCancelable(false)
            .setPositiveButton(ResourceIdsD.updateButton) { _, _ ->
                try {
                    // Tries the store app's URI first; if no activity can handle it,
                    // ActivityNotFoundException sends the user to the web store page instead.
                    val uri = Uri.parse("market://details?id=$packageName")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            .show()
    }

    private fun scrollToTop() {
        // Skipped when isAccessibilityEnabled returns true, so the view does not jump under a
        // screen reader.
        if (isAccessibilityEnabled(this)) return
        scrollView?.fullScroll(View.FOCUS_UP)
    }

    private fun showMaintenanceDialog() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        AlertDialog.Builder(this)
            .setTitle(ResourceIdsD.maintenanceTitle)
            .setMessage(ResourceIdsD.maintenanceMessage)
            .setCancelable(false)
            .setPositiveButton(ResourceIdsD.ok) { _, _ ->
                onApiError(ApiErrorEventTypeEnum.ServerMaintenanceError)
            }
            .show()
    }

    private fun showServerError(errors: ViewEvent.ServerErrorEvent) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        // A list such as ["A", "B"] is shown as "A\nB"; a null list falls back to the generic
        // message, while an empty list gives empty text.
        val messageText = errors.messages?.joinToString("\n") ?: getString(ResourceIdsD.serverErrorMessage)
        AlertDialog.Builder(this)
            .setTitle("")
            .setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(ResourceIdsD.ok) { _, _ ->
                if (errors.isFatal) finish() else onApiError(ApiErrorEventTypeEnum.ServerResponseError)
            }
            .show()
    }

    private fun showTopActivityPrompt() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        // Confirming this dialog launches TopActivity from the current screen.
        AlertDialog.Builder(this)
            .setTitle("")
            .setMessage(ResourceIdsD.topPromptMessage)
            .setCancelable(false)
            .setPositiveButton(ResourceIdsD.ok) { _, _ ->
                TopActivity.launch(this)
            }
            .show()
    }

    // On Android 12+ a granted approximate location is enough, so fine location is not reported as denied
    private fun filterPermissions(p0: Array<String>): MutableList<String> {
        // Works on a copy, so the caller's permissions array is left unchanged.
        return p0.toMutableList().apply {
            if (Build.VERSION.SDK_INT >= 31 && contains(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // Any state other than PERMISSION_DENIED counts as having coarse location.
                val hasCoarse = ContextCompat.checkSelfPermission(
                    this@BaseActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_DENIED

                if (hasCoarse) {
                    remove(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }
    }

    private fun showPermissionRationale(message: String) {
        // Inserts the denied permission names into the rationale text; the positive button opens
        // this app's details page in system settings, and the negative button only closes the
        // dialog.
        AlertDialogHelper.show(
            supportFragmentManager,
            "",
            getString(ResourceIdsD.permissionRationale, message),
            positiveText = getString(ResourceIdsD.openSettings),
            onPositive = {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            },
            negativeText = getString(ResourceIdsD.close),
            onNegative = { }
        )
    }

    private fun setupProgressDialog() {
        progressDialog = AlertDialog.Builder(this).setView(
            ResourceIdsA.dialogProgress
        ).setCancelable(false).create()
        // The background is transparent and dimming is cleared, so for its first 300 ms the dialog
        // does not darken the screen.
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        // If loading is already true when the dialog is rebuilt, the dialog is shown at once
        // instead of waiting for the flag to change.
        if (loading.get()) {
            showProgress()
        }
        loading.observeProperty { isLoading ->
            runOnUiThread {
                updateProgressVisibility(isLoading)
            }
        }
    }

    private fun updateProgressVisibility(z: Boolean) {
        // Checking isShowing first means repeated values of the same kind neither show the dialog
        // twice nor post extra dim callbacks.
        if (z) {
            if (!progressDialog.isShowing) showProgress()
        } else {
            if (progressDialog.isShowing) hideProgress()
        }
    }

    private fun showProgress() {
        progressDialog.show()
        // Dimming starts only after 300 ms, so loads shorter than that never darken the screen.
        handler.postDelayed(dimBehindRunnable, 300L)
    }

    private fun hideProgress() {
        progressDialog.dismiss()
        // Removing the pending callback stops a dim from landing after dismissal, and clearing the
        // flag makes the next show start undimmed again.
        handler.removeCallbacks(dimBehindRunnable)
        progressDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        /**
         * The same code is used in requestPermissionsWithConsumer and checked in
         * onRequestPermissionsResult to match requests with their results.
         */
        private const val PERMISSION_REQUEST_CODE = 200
    }

}
