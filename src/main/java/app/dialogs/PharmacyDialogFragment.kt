/*
 * Shows a full-window dialog for one pharmacy's name, phone number and optional address.
 * newInstance stores the three values in the fragment arguments, so they come back after
 * recreation. onCreateDialog reads them into a PharmacyItem bound to the layout and gives the item
 * a callback that dismisses the dialog.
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
import app.consent.PharmacyItem
import app.databinding.PharmacyDialogLayoutBinding
import app.resources2.LayoutIds

class PharmacyDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val binding = DataBindingUtil.inflate<PharmacyDialogLayoutBinding>(
            LayoutInflater.from(requireContext()),
            LayoutIds.pharmacyDialogLayout,
            null,
            false
        ) as PharmacyDialogLayoutBinding
        val name: String = arguments?.getString(KEY_PHARMACY_NAME)!!
        val tel: String = arguments?.getString(KEY_PHARMACY_TEL)!!
        // Name and phone are required and throw if absent. The address may be null, because
        // newInstance stores whatever it is given, null included.
        val address: String? = arguments?.getString(KEY_PHARMACY_ADDRESS)
        binding.viewModel = PharmacyItem(name, tel, address) { dismiss() }
        binding.lifecycleOwner = this

        builder.setView(binding.root)

        val dialog = builder.create()
        // Outside taps do not close the dialog, but back-press cancellation keeps the
        // DialogFragment default, since isCancelable is not changed here.
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background and MATCH_PARENT size leave the whole screen to the
        // layout's own drawing.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    companion object {

        private const val KEY_PHARMACY_NAME = "KEY_PHARMACY_NAME"
        private const val KEY_PHARMACY_TEL = "KEY_PHARMACY_TEL"
        private const val KEY_PHARMACY_ADDRESS = "KEY_PHARMACY_ADDRESS"

        fun newInstance(pharmacyName: String, pharmacyTel: String, address: String?): PharmacyDialogFragment {
            val dialog = PharmacyDialogFragment()
            val args = Bundle()
            args.putString(KEY_PHARMACY_NAME, pharmacyName)
            args.putString(KEY_PHARMACY_TEL, pharmacyTel)
            args.putString(KEY_PHARMACY_ADDRESS, address)
            dialog.arguments = args
            return dialog
        }

    }

}
