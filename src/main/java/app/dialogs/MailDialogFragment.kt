/*
 * Shows a non-cancelable dialog built around an EmailSection model for one mail address.
 * newInstance puts the address in the fragment arguments. onCreateDialog reads it back, inflates
 * the data-bound layout into an AlertDialog and registers this fragment as the section's delegate,
 * so a click in the section arrives in onClicked and closes the dialog. Each resume resizes the
 * window, and each pause dismisses the dialog.
 */
package app.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.consent.EmailSection
import app.databinding.MailDialogBinding
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import util.ScreenUtil

class MailDialogFragment : DialogFragment(), EmailSection.Delegate {

    override fun onClicked() {
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The width is the screen width minus one side margin on each side: for example, a 1080 px
        // screen with a 48 px margin gives 984 px. The height follows the content.
        dialog?.window?.setLayout(
            ScreenUtil.screenWidth(requireActivity()) - resources.getDimensionPixelSize(DimenIds.dialogSideMargin) * 2,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())

        val binding = DataBindingUtil.inflate<MailDialogBinding>(
            LayoutInflater.from(requireContext()),
            LayoutIds.mailDialogLayout,
            null,
            false
        ) as MailDialogBinding
        // Throws if the fragment was created without newInstance, since the address is required.
        val mail: String = arguments?.getString(KEY_MAIL)!!
        binding.model = EmailSection(mail, this)
        binding.lifecycleOwner = this

        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, DrawableIds.dialogBackground, null)
        )
        return dialog
    }

    companion object {

        private const val KEY_MAIL = "KEY_MAIL"

        fun newInstance(mail: String): MailDialogFragment {
            val dialog = MailDialogFragment()
            val args = Bundle()
            args.putString(KEY_MAIL, mail)
            dialog.arguments = args
            return dialog
        }

    }

}
