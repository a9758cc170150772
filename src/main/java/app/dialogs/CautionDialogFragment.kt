/*
 * Shows a caution dialog that fills the screen and cannot be cancelled, built from a data-bound
 * scroll-text layout, and reports the user's yes or no to an optional consumer. newInstance puts
 * the caution and reservation charge text into the arguments and the consumer into the
 * constructor. onCreateDialog reads the text back and wraps it in a ConsentViewModel whose answer
 * callback goes to notifyAndDismiss, then builds an AlertDialog around the bound view.
 */
package app.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.consent.ConsentViewModel
import app.databinding.ScrollTextBinding
import app.resources2.LayoutIds

/**
 * DialogFragment displaying a caution message and optional reservation charge text,
 * providing the user with a yes/no choice.
 */
class CautionDialogFragment(private val consumer: BooleanCallbacks.Consumer<Boolean>? = null) : DialogFragment() {

    /**
     * Reports the answer before dismissing; with no consumer the dialog just closes.
     */
    private fun notifyAndDismiss(confirmed: Boolean) {
        consumer?.accept(confirmed)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With setCanceledOnTouchOutside(false) below, neither Back nor an outside tap closes the
        // dialog, so it ends only through the view model's answer.
        setCancelable(false)

        val binding = DataBindingUtil.inflate<ScrollTextBinding>(
            LayoutInflater.from(requireContext()),
            LayoutIds.scrollText,
            null,
            false
        )
        val caution = arguments?.getString(KEY_CAUTION)
        val reservationChargeText = arguments?.getString(KEY_RESERVATION_CHARGE_TEXT)
        // The `== true` check means only a true answer counts as confirmation; anything else
        // reaches the consumer as false.
        binding.setItems(ConsentViewModel(caution, reservationChargeText) { confirmed -> notifyAndDismiss(confirmed == true) })
        binding.setLifecycleOwner(this)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.getRoot())

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.getWindow()
        if (window != null) {
            // A transparent window background lets the inflated layout draw its own background.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        if (window != null) {
            // Stretches the dialog window across the full screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    companion object {
        private const val KEY_CAUTION = "KEY_CAUTION"
        private const val KEY_RESERVATION_CHARGE_TEXT = "KEY_RESERVATION_CHARGE_TEXT"

        /**
         * Text goes in the arguments Bundle, but the consumer is only held in the constructor
         * field: a dialog the system re-creates has none, and its answer only closes it.
         */
        fun newInstance(caution: String?, reservationChargeText: String?, consumer: BooleanCallbacks.Consumer<Boolean>): CautionDialogFragment {
            // A missing caution or charge text is stored as null and reaches ConsentViewModel as
            // null.
            val args = Bundle()
            val fragment = CautionDialogFragment(consumer)
            args.putString(KEY_CAUTION, caution)
            args.putString(KEY_RESERVATION_CHARGE_TEXT, reservationChargeText)
            fragment.setArguments(args)
            return fragment
        }
    }
}
