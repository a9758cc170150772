/*
 * Asks a yes-or-no question in a two-button dialog and reports the answer to the consumer given at
 * construction: true for yes, false for no, after which the dialog closes.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import callbacks.Consumer
import app.databinding.DualButtonBinding
import app.resources2.ResourceIdsE

class ConfirmDialogFragment(private val consumer: Consumer<Boolean>) : DialogFragment() {

  companion object

  private var binding: DualButtonBinding? = null

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, parent, savedInstanceState)
    binding = DualButtonBinding.inflate(inflater, parent, false)
    binding!!.setLifecycleOwner(this)
    // Not cancelable, so back press cannot close it; apart from the two buttons only onPause
    // closes it, and then the consumer is not called.
    isCancelable = false
    return binding!!.getRoot()
  }

  override fun onPause() {
    super.onPause()
    dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.noButton.setOnClickListener { v: View -> onNoClicked(v) }
    binding!!.yesButton.setOnClickListener { v: View -> onYesClicked(v) }
  }

  override fun getTheme(): Int {
    return ResourceIdsE.styleIdA
  }

  private fun onNoClicked(view: View) {
    consumer.accept(false)
    dismiss()
  }

  private fun onYesClicked(view: View) {
    consumer.accept(true)
    dismiss()
  }
}
