/*
 * Shows a fixed information dialog that the user can leave only through its single button. Back
 * and outside taps are disabled in onCreateView, the button is wired in onViewCreated once the
 * binding exists, and any pause dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.InfoDialogBinding
import app.resources2.StyleIds

class InfoDialogFragment : DialogFragment() {

    private lateinit var binding: InfoDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = InfoDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Blocks back-press and outside-tap dismissal, so the button and onPause are the only ways
        // out.
        isCancelable = false
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { dismiss() }
    }

    override fun getTheme(): Int {
        return StyleIds.dialogTheme
    }

}
