/*
 * Shows confirmation dialogs through AlertDialogHelper before handing off to a phone dialer or a
 * map location. Each dialog's positive button runs a private helper that builds an Intent and
 * starts it from the given activity. The public show methods are the entry points. They return
 * early, or show a notice instead, when their inputs are null. Negative buttons run empty helpers,
 * so cancelling takes no action of its own.
 */
package app.contact

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.dialogs.AlertDialogHelper
import app.resources2.ResourceIdsD

/**
 * Contact actions.
 */
class ContactActions {
  /**
   * Hyphens are stripped before the tel: URI is built, so "555-123-4567" becomes tel:5551234567.
   * ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
   */
  private fun dialPhone(
    phoneNumber: String,
    activity: FragmentActivity
  ) {
    val uri: Uri =
      Uri.parse("tel:" + phoneNumber.replace("-", ""))
    activity.startActivity(
      Intent(
        Intent.ACTION_DIAL,
        uri
      )
    )
  }

  /**
   * These empty handlers are passed as button actions, so choosing those buttons runs no code
   * here.
   */
  private fun doNothingPhone() {}

  private fun doNothingMissing() {}

  /**
   * The coordinates and title are joined as given. For example, latitude 40.7, longitude -74.0 and
   * title Office give geo:0,0?q=40.7,-74.0(Office).
   */
  private fun openMap(
    latitude: String,
    longitude: String,
    title: String,
    activity: FragmentActivity
  ) {
    // Create a geo URI for the given coordinates and label
    val gmmIntentUri = Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + title + ")")

    // Create a Google Map intent from the URI.
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

    // Set the package so that Google Maps handles the intent.
    mapIntent.setPackage("com.google.android.apps.maps")

    // Launch the Map
    activity.startActivity(mapIntent)
  }

  private fun doNothingAddress() {}

  fun showCallDialog(
    activity: FragmentActivity,
    phone: String?
  ) {
    // A null phone shows no dialog at all.
    if (phone == null) {
      return
    }

    val fm = activity.supportFragmentManager
    // The number fills the CALL_MESSAGE format argument, so the user sees which number will be
    // dialed.
    val message = activity.getString(ResourceIdsD.CALL_MESSAGE, phone)
    val negText = activity.getString(ResourceIdsD.CANCEL)
    val posText = activity.getString(ResourceIdsD.CALL)

    AlertDialogHelper.show(
      fragmentManager = fm,
      title = "",
      message = message,
      positiveText = posText,
      onPositive = Runnable {
        // The call button starts the dialer with the same number shown in the message.
        dialPhone(
          phoneNumber = phone,
          activity = activity
        )
      },
      negativeText = negText,
      onNegative = Runnable { doNothingPhone() }
    )
  }

  fun showMapDialog(
    activity: FragmentActivity,
    latitude: String?,
    longitude: String?,
    title: String
  ) {
    // If either coordinate is missing, a notice dialog replaces the map prompt. It has one button,
    // labelled with the CANCEL string, whose action does nothing.
    if (latitude == null ||
      longitude == null
    ) {
      val fm = activity.supportFragmentManager
      val dialogTitle = activity.getString(ResourceIdsD.MISSING_ADDRESS_TITLE)
      val message = activity.getString(ResourceIdsD.MISSING_ADDRESS_MESSAGE)
      val negativeTxt = activity.getString(ResourceIdsD.CANCEL)
      AlertDialogHelper.show(
        fragmentManager = fm,
        title = dialogTitle,
        message = message,
        positiveText = negativeTxt,
        onPositive = Runnable { doNothingMissing() }
      )
    } else {
      val fm = activity.supportFragmentManager
      val message = activity.getString(ResourceIdsD.MAP_MESSAGE)
      val negText = activity.getString(ResourceIdsD.CANCEL)
      val posText = activity.getString(ResourceIdsD.CALL)
      AlertDialogHelper.show(
        fragmentManager = fm,
        title = "",
        message = message,
        positiveText = posText,
        onPositive = Runnable {
          // In this branch latitude and longitude are smart-cast to non-null, which lets them pass
          // to openMap's String parameters.
          openMap(
            latitude = latitude,
            longitude = longitude,
            title = title,
            activity = activity
          )
        },
        negativeText = negText,
        onNegative = Runnable { doNothingAddress() }
      )
    }
  }
}
