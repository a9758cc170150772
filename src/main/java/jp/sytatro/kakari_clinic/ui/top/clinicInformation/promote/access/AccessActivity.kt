/*
 * Shows a clinic's location on an embedded Google map and turns view-model events into
 * confirmation dialogs that hand off to a browser, the phone dialer or the Maps app. The companion
 * `start` packs the clinic name and `Access` into extras and launches the screen. `onCreate` binds
 * the layout, registers the view model as a lifecycle observer, subscribes to its event streams,
 * then creates the `MapView` and requests the map. Every lifecycle override forwards to the
 * `MapView`. Once the map is ready, each location emitted by the view model places a marker and
 * centers the camera.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.access

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.databinding.AccessMapBinding
import app.dialogs.AlertDialogHelper
import jp.sytatro.kakari_clinic.rest.dto.response.Access
import resources.LayoutIds
import resources.StringIds

class AccessActivity : BaseActivity(), OnMapReadyCallback {

    private val viewModel: AccessViewModel by viewModels()
    private lateinit var binding: AccessMapBinding
    private lateinit var mapView: MapView

    companion object Launcher {
        /**
         * `FLAG_ACTIVITY_NEW_TASK` lets this start from any `Context`, not only an `Activity`. The
         * extra keys are plain strings, so any reader must use the same spellings.
         */
        fun start(activity: Context, clinicName: String, access: Access) {
            activity.apply {
                val intent = Intent(this, AccessActivity::class.java).apply {
                    putExtra("KEY_CLINIC_NAME", clinicName)
                    putExtra("KEY_ACCESS", access)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<AccessMapBinding>(this, LayoutIds.accessActivity)
            .apply {
                viewModel = this@AccessActivity.viewModel
                lifecycleOwner = this@AccessActivity
                // Registering the view model on this lifecycle lets it receive lifecycle callbacks
                // alongside the bindings.
                this@AccessActivity.lifecycle.addObserver(this@AccessActivity.viewModel)
            }
        observeViewModel()
        mapView = binding.mapView.apply {
            // `MapView` only works if the host's lifecycle calls reach it. That begins here with
            // the saved state, before `getMapAsync` later calls `onMapReady`.
            onCreate(savedInstanceState)
            getMapAsync(this@AccessActivity)
        }
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwarded after `super`, as in the other overrides, so the map's resources are released
        // when the screen goes.
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The emitted value is destructured into latitude and longitude. Every emission adds one
        // more marker and moves the camera, and earlier markers stay.
        viewModel.getLocation().observeWithOwner(this) { (lat, lng) ->
            val latLng = LatLng(lat, lng)
            googleMap.apply {
                addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(viewModel.getClinicName())
                )
                // Zoom 15 centers on the location at street scale.
                moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // The message value itself is ignored, and the same fixed info dialog is shown each
            // time.
            messages.observeWithOwner(this@AccessActivity) { showInfoDialog() }
            showMapEvents.observeWithOwner(this@AccessActivity) { showMapDialog(it) }
            telEvents.observeWithOwner(this@AccessActivity) { showPhoneDialog(it) }
            hpUrlEvents.observeWithOwner(this@AccessActivity) { showUrlDialog(it) }
        }
    }

    private fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    private fun showInfoDialog() = AlertDialogHelper.show(
        supportFragmentManager, getString(StringIds.infoDialogTitle),
        getString(StringIds.infoDialogMessage),
        okText = getString(StringIds.okLabel), onClickOk = { dismissInfoDialog() }
    )

    private fun dismissInfoDialog() {}

    /**
     * Passes an empty title, so only the message text identifies the dialog.
     */
    private fun showUrlDialog(uri: String) = AlertDialogHelper.show(
        supportFragmentManager, "",
        getString(StringIds.urlDialogMessage),
        okText = getString(StringIds.okLabel), onClickOk = { openUrl(uri) },
        cancelText = getString(StringIds.cancelLabel),
        onClickCancel = { dismissUrlDialog() }
    )

    private fun openUrl(uri: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    private fun dismissUrlDialog() {}

    /**
     * The number is inserted into the message text; confirming passes it on to the dialer.
     */
    private fun showPhoneDialog(tel: String?) = AlertDialogHelper.show(
        supportFragmentManager, "",
        getString(StringIds.phoneDialogMessage, tel),
        okText = getString(StringIds.okLabel), onClickOk = { dialPhone(tel!!) },
        cancelText = getString(StringIds.cancelLabel),
        onClickCancel = { dismissPhoneDialog() }
    )

    private fun dialPhone(tel: String) {
        // Hyphens are removed before building the URI. For example, "03-1234-5678" becomes
        // "tel:0312345678". `ACTION_DIAL` opens the dialer with the number filled in; it does not
        // place the call.
        val uri = Uri.parse("tel:${tel.replace("-", "")}")
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    private fun dismissPhoneDialog() {}

    private fun showMapDialog(data: AccessViewModel.ShowMapData) = AlertDialogHelper.show(
        supportFragmentManager, "",
        getString(StringIds.mapDialogMessage),
        okText = getString(StringIds.okLabel), onClickOk = { openMapsApp(data) },
        cancelText = getString(StringIds.cancelLabel),
        onClickCancel = { dismissMapDialog() }
    )

    private fun openMapsApp(data: AccessViewModel.ShowMapData) {
        // The coordinates go into the query and the clinic name in parentheses as the label. For
        // example, 35.0, 139.0 and "A" give "geo:0,0?q=35.0,139.0(A)".
        val uri = Uri.parse("geo:0,0?q=${data.latitude},${data.longitude}(${data.clinicName})")
        // `setPackage` limits the intent to the Google Maps app, so no other app is offered to
        // handle it.
        Intent(Intent.ACTION_VIEW, uri).apply { setPackage("com.google.android.apps.maps") }
            .also { startActivity(it) }
    }

    private fun dismissMapDialog() {}
}
