/*
 * Asks a yes/no question through a two-button data-bound layout and passes the answer to the
 * required onResult callback before dismissing. The dialog cannot be cancelled, and it dismisses
 * itself whenever it pauses, so it closes as soon as the screen that showed it is left.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonPairBinding
import app.resources2.StyleIds

/**
 * Dialog fragment asking the user to confirm or decline an action
 */
class ConfirmDialogFragment2(private val onResult: BooleanCallbacks.Consumer<Boolean>) : DialogFragment() {

    private fun onNoClick(view: View) {
        onResult.accept(false)
        dismiss()
    }

    private fun onYesClick(view: View) {
        onResult.accept(true)
        dismiss()
    }

    private lateinit var binding: ButtonPairBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ButtonPairBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        setCancelable(false)

        return binding.root
    }

    override fun getTheme(): Int {
        return StyleIds.dialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The primary button answers no (false) and the secondary button answers yes (true).
        binding.primaryButton.setOnClickListener { view1 -> onNoClick(view1) }

        binding.secondaryButton.setOnClickListener { view1 -> onYesClick(view1) }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the dialog without calling onResult.
        dismiss()
    }

    companion object
}
