/*
 * Every choice reaches the consumer before any dismiss, and the consumer lives only in a field
 * that newInstance sets.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.consent.ConsentActions
import app.consent.ConsentActions.ConsentChoice
import app.databinding.ButtonPanelBinding
import app.resources2.StyleIds
import callbacks.Consumer

/**
 * The terms dialog: the link button passes LINK and leaves the dialog open, agree and disagree pass
 * their choice and close it. Only its buttons close it.
 */
class PolicyAgreementDialogFragment : DialogFragment() {

    /**
     * Null after recreation from saved state, because nothing restores it; the safe call then
     * skips accept.
     */
    private var consumer: Consumer<ConsentChoice?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment adds the returned root itself.
        val binding = ButtonPanelBinding.inflate(inflater, container, false)
        binding.setModel(ConsentActions { choice ->
            consumer?.accept(choice)
            // Example: tapping the link calls accept(LINK) and the dialog stays open; any other
            // choice is accepted first and then the dialog dismisses.
            if (choice != ConsentChoice.LINK) dismiss()
        })
        // Lets LiveData read by the layout's expressions update the views.
        binding.lifecycleOwner = this
        isCancelable = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The consumer is held only in a field, so a dialog recreated from saved state has none
        // and is closed.
        if (consumer == null) dismiss()
    }

    override fun getTheme(): Int {
        return StyleIds.dialogTheme
    }

    companion object {
        fun newInstance(consumer: Consumer<ConsentChoice?>) =
            PolicyAgreementDialogFragment().apply { this.consumer = consumer }
    }
}
