/*
 * Shows a phone-number keypad dialog whose layout, bound to the fragment through setFragment,
 * edits a digit string held in an ObservableField. Digits are appended only while the string stays
 * within 11 characters, and confirm hands it to the positive callback only once it has at least
 * 11; cancel runs the negative callback. A companion-level showing flag blocks a second dialog
 * until onDestroy clears it.
 */
package app.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import callbacks.Consumer
import app.databinding.ButtonGroupBinding
import app.resources2.ResourceIdsD
import app.resources2.ResourceIdsE

object PhoneInputDialog {

  fun show(activity: AppCompatActivity, text: String?, onClickPositiveButton: Consumer<String>, onClickNegativeButton: Runnable) {
    PhoneInputDialogFragment.show(activity.getSupportFragmentManager(), text, onClickPositiveButton, onClickNegativeButton)
  }

  class PhoneInputDialogFragment : DialogFragment() {

    companion object {
      private var showing = false

      fun show(fragmentManager: FragmentManager, text: String?, onClickPositiveButton: Consumer<String>, onClickNegativeButton: Runnable) {
        if (fragmentManager.isStateSaved) {
          return
        }
        if (showing) {
          return
        }
        showing = true
        val tag = PhoneInputDialogFragment.Companion::class.java.name
        if (fragmentManager.findFragmentByTag(tag) == null) {
          val fragment = PhoneInputDialogFragment()
          val arguments = Bundle()
          arguments.putString("KEY_TEXT", text)
          fragment.setArguments(arguments)
          fragment.positiveCallback = onClickPositiveButton
          fragment.negativeCallback = onClickNegativeButton
          fragment.show(fragmentManager, tag)
        }
      }
    }

    private var binding: ButtonGroupBinding? = null
    private var positiveCallback: Consumer<String>? = null
    private var negativeCallback: Runnable? = null
    /**
     * Starts from the text passed to show, which may be null; every edit below replaces the whole
     * string.
     */
    private val input = ObservableField<String>()
    private var restoredFromState = false

    /**
     * A getter named getInput lets layout expressions refer to it as the fragment's input.
     */
    fun getInput(): ObservableField<String> {
      return input
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
      super.onCreateView(inflater, parent, savedInstanceState)
      binding = ButtonGroupBinding.inflate(inflater, parent, false)
      binding!!.setLifecycleOwner(this)
      binding!!.setFragment(this)
      isCancelable = true
      return binding!!.getRoot()
    }

    override fun onDestroy() {
      super.onDestroy()
      showing = false
    }

    override fun onResume() {
      super.onResume()
      // A dialog recreated from saved state has lost its callbacks, so it is closed.
      if (restoredFromState) {
        dismiss()
      }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      restoredFromState = savedInstanceState != null
      input.set(requireArguments().getString("KEY_TEXT"))
    }

    override fun getTheme(): Int {
      return ResourceIdsE.styleIdA
    }

    fun deleteLastDigit() {
      // Null or empty input is left unchanged; otherwise one character is dropped, so "123"
      // becomes "12".
      if (TextUtils.isEmpty(input.get())) {
        return
      }
      input.set(input.get()!!.substring(0, input.get()!!.length - 1))
    }

    fun clearInput() {
      input.set("")
    }

    fun cancel() {
      negativeCallback?.run()
      dismiss()
    }

    /** The name the keypad layout's digit keys call appendDigit by. */
    fun onDigitClick(number: Int) = appendDigit(number)

    fun appendDigit(number: Int) {
      // A null input counts as empty, so the first digit starts the string.
      val newInput = (input.get() ?: "") + number.toString()
      // A phone number has at most 11 digits.
      if (newInput.length > 11) {
        // With 10 digits an eleventh is kept, but a twelfth makes length 12 and is ignored; an
        // initial text longer than 11 accepts no digits at all.
        return
      }
      input.set(newInput)
    }

    fun confirm() {
      val text = input.get()
      // Null counts as length 0; a text from the arguments longer than 11 still passes this check.
      if ((text?.length ?: 0) < 11) {
        Toast.makeText(getContext(), getString(ResourceIdsD.phoneNumberTooShort), Toast.LENGTH_SHORT).show()
        return
      }

      // Reached only with at least 11 characters, so the input is not null here.
      positiveCallback!!.accept(this.input.get()!!)
      dismiss()
    }
  }
}
