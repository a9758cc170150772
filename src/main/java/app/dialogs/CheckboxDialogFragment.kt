/*
 * Shows a one-checkbox dialog and, when its action button is tapped, hands the checkbox state to
 * the optional listener and then closes. The binding is built and wired in onCreateView, and any
 * pause dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.MenuItemBinding
import app.resources2.StyleIds
import callback.Consumer

class CheckboxDialogFragment(
        val support: Boolean = false,
        private val listener: Consumer<Boolean>? = null
) : DialogFragment() {

    lateinit var binding: MenuItemBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MenuItemBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout gets this fragment as its model, so its bindings can read the public support
        // flag.
        binding.itemModel = this
        binding.actionButton.setOnClickListener {
            // With no listener, the tap only dismisses the dialog.
            listener?.accept(binding.checkBox.isChecked)
            dismiss()
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun getTheme(): Int {
        return StyleIds.dialogTheme
    }
}
