/*
 * Shows an alert dialog with a title, a message and one or two buttons, held in a DialogFragment.
 * Every public show overload turns its labels and lambdas into Strings and Runnables and passes
 * them to the first overload. That overload calls AlertDialogFragment's companion show with
 * dismissOnPause false and no dismiss callback. The companion show stores the texts and flags in
 * the fragment's arguments and keeps the Runnables in plain fields. onCreateDialog rebuilds the
 * AlertDialog from those arguments, and a fragment recreated from saved state closes itself in
 * onResume because its Runnables were not saved.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object AlertDialogHelper {

  fun show(fragmentManager: FragmentManager, title: String, message: String, cancelable: Boolean = true, positiveText: String, onPositive: Runnable, negativeText: String? = null, onNegative: Runnable? = null, tag: String? = null) {
    // Fixes dismissOnPause to false and the dismiss callback to null; a null negativeText leaves
    // the dialog with only the positive button.
    AlertDialogHelper.AlertDialogFragment.show(fragmentManager, title, message, cancelable, positiveText, onPositive, negativeText, onNegative, false, null, tag)
  }

  @JvmName("showWithOk")
  fun show(fragmentManager: FragmentManager, title: String, message: String, cancelable: Boolean = true, okText: String, onClickOk: () -> Unit, cancelText: String? = null, onClickCancel: (() -> Unit)? = null) {
    // A null onClickCancel stays null through let, so a negative button shown for a non-null
    // cancelText runs nothing beyond closing the dialog.
    show(fragmentManager, title, message, cancelable, positiveText = okText, onPositive = Runnable(onClickOk), negativeText = cancelText, onNegative = onClickCancel?.let { Runnable(it) })
  }

  /** The form the message screen calls, with button labels and click handlers by name. */
  @JvmName("showWithButtons")
  fun show(manager: FragmentManager, title: String, message: String, positiveButton: String, onClickPositiveButton: () -> Unit, negativeButton: String? = null, onClickNegativeButton: (() -> Unit)? = null, tag: String? = null) {
    // cancelable is fixed to true, so back press can close the dialog without running either
    // button handler.
    show(manager, title, message, true, positiveText = positiveButton, onPositive = Runnable(onClickPositiveButton), negativeText = negativeButton, onNegative = onClickNegativeButton?.let { Runnable(it) }, tag = tag)
  }

  /** The form the PDF viewer calls: positive and negative labels with their click handlers. */
  @JvmName("showWithPositive")
  fun show(fragmentManager: FragmentManager, title: String, message: String, positive: String, onPositiveButtonClicked: Runnable, negative: String? = null, onNegativeButtonClicked: Runnable? = null) {
    show(fragmentManager, title, message, true, positiveText = positive, onPositive = onPositiveButtonClicked, negativeText = negative, onNegative = onNegativeButtonClicked)
  }

  /** The form the clinic settings screen calls: the right button is the positive one, the left the negative one. */
  @JvmName("showWithSides")
  fun show(fm: FragmentManager, title: String, message: String, leftBtnText: CharSequence, onLeftBtnClick: () -> Unit, rightBtnText: CharSequence, onRightBtnClick: () -> Unit) {
    show(fm, title, message, true, positiveText = rightBtnText.toString(), onPositive = Runnable(onRightBtnClick), negativeText = leftBtnText.toString(), onNegative = Runnable(onLeftBtnClick))
  }

  /** The form the account deletion screen calls: button labels and click handlers by name. */
  @JvmName("showWithLabels")
  fun show(fragmentManager: FragmentManager, title: String, message: String, positiveButtonLabel: CharSequence, positiveButtonClicked: () -> Unit, negativeButtonLabel: CharSequence? = null, negativeButtonClicked: (() -> Unit)? = null) {
    show(fragmentManager, title, message, true, positiveText = positiveButtonLabel.toString(), onPositive = Runnable(positiveButtonClicked), negativeText = negativeButtonLabel?.toString(), onNegative = negativeButtonClicked?.let { Runnable(it) })
  }

  /** The form the credit card screen calls: button texts and click handlers by name. */
  @JvmName("showWithButtonTexts")
  fun show(fragmentManager: FragmentManager, title: CharSequence, message: CharSequence, positiveButtonText: String, onPositiveClick: () -> Unit, negativeButtonText: String? = null, onNegativeClick: (() -> Unit)? = null) {
    show(fragmentManager, title.toString(), message.toString(), true, positiveText = positiveButtonText, onPositive = Runnable(onPositiveClick), negativeText = negativeButtonText, onNegative = onNegativeClick?.let { Runnable(it) })
  }

  /** The form the card edit screen calls: one button with its text and click handler. */
  @JvmName("showWithOneButton")
  fun show(fragmentManager: FragmentManager, title: String, content: String, buttonText: String, onButtonClick: () -> Unit) {
    show(fragmentManager, title, content, true, positiveText = buttonText, onPositive = Runnable(onButtonClick))
  }

  class AlertDialogFragment : DialogFragment() {

    companion object {

      fun show(fragmentManager: FragmentManager, title: String, message: String, cancelable: Boolean, textPositiveButton: String, onClickPositiveButton: Runnable, textNegativeButton: String?, onClickNegativeButton: Runnable?, dismissOnPause: Boolean, onDismiss: Runnable?, tag: String?) {
        // After the host's state is saved, nothing is shown, but onDismiss still runs as though
        // the dialog had been shown and closed.
        if (fragmentManager.isStateSaved) {
          onDismiss?.run()
          return
        }
        // A null, empty or whitespace-only tag such as "  " falls back to the companion class
        // name, so all untagged dialogs share one tag.
        val _tag = if (tag != null && !tag.isBlank()) tag else AlertDialogFragment.Companion::class.java.name
        // While a dialog with the same tag is still attached, a second call does nothing and its
        // texts and Runnables are dropped.
        if (fragmentManager.findFragmentByTag(_tag) == null) {
          val alertDialogFragment = AlertDialogFragment()
          alertDialogFragment.isCancelable = cancelable
          val arguments = Bundle()
          arguments.putString("KEY_TITLE", title)
          arguments.putString("KEY_MESSAGE", message)
          arguments.putString("KEY_TEXT_POSITIVE_BUTTON", textPositiveButton)
          arguments.putString("KEY_TEXT_NEGATIVE_BUTTON", textNegativeButton)
          arguments.putBoolean("KEY_DISMISS_ON_PAUSE", dismissOnPause)
          alertDialogFragment.setArguments(arguments)
          // Runnables cannot go into the Bundle, so they live only in this instance and are lost
          // if the system recreates the fragment.
          alertDialogFragment.positiveRunnable = onClickPositiveButton
          alertDialogFragment.negativeRunnable = onClickNegativeButton
          alertDialogFragment.dismissRunnable = onDismiss
          alertDialogFragment.show(fragmentManager, _tag)
        }
      }
    }

    private var positiveRunnable: Runnable? = null
    private var negativeRunnable: Runnable? = null
    private var dismissRunnable: Runnable? = null
    private var dismissOnPause = false
    /**
     * Set in onCreateDialog when a saved state Bundle is present; onResume uses it to close a
     * dialog whose Runnables were lost.
     */
    private var restoredFromState = false

    private fun onPositiveClicked(dialog: DialogInterface, which: Int) {
      if (positiveRunnable != null) {
        positiveRunnable!!.run()
      }
    }

    private fun onNegativeClicked(dialog: DialogInterface, which: Int) {
      if (negativeRunnable != null) {
        negativeRunnable!!.run()
      }
    }

    /**
     * super.show commits an ordinary transaction, which throws IllegalStateException once state is
     * saved; commitAllowingStateLoss in the fallback does not.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
      try {
        super.show(fragmentManager, tag)
      } catch (e: IllegalStateException) {
        // Falls back to adding the dialog through a transaction of its own.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commitAllowingStateLoss()
      }
    }

    /**
     * Every close, by a button, back press or dismiss, reaches here, so dismissRunnable runs after
     * the click handler when a button is pressed.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
      super.onDismiss(dialogInterface)
      if (dismissRunnable != null) {
        dismissRunnable!!.run()
      }
    }

    override fun onPause() {
      super.onPause()
      if (dismissOnPause) {
        dismissAllowingStateLoss()
      }
    }

    override fun onResume() {
      super.onResume()
      if (restoredFromState) {
        dismiss()
      }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      // A non-null Bundle means the system recreated this fragment; onResume, which runs later,
      // reads the flag.
      restoredFromState = savedInstanceState != null
      val builder = AlertDialog.Builder(requireActivity())
        .setTitle(requireArguments().getString("KEY_TITLE"))
        .setMessage(requireArguments().getString("KEY_MESSAGE")!!.replace("\\n", "\n"))
      // The companion show always stores a positive label, so this button is always present; the
      // negative one appears only for a non-null label.
      requireArguments().getString("KEY_TEXT_POSITIVE_BUTTON")?.let {
        builder.setPositiveButton(
          it, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
          this.onPositiveClicked(dialog, which)
        })
      }
      requireArguments().getString("KEY_TEXT_NEGATIVE_BUTTON")?.let {
        builder.setNegativeButton(
          it, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
          this.onNegativeClicked(dialog, which)
        })
      }
      // Kept in the arguments so the setting survives recreation; it is read here, before onPause
      // can first run.
      dismissOnPause = requireArguments().getBoolean("KEY_DISMISS_ON_PAUSE")
      return builder.create()
    }
  }
}
