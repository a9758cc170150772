/*
 * Shows a titled radio-button list and reports the picked position to the consumer on confirm.
 * onCreateView only inflates the binding. onViewCreated sets the title, wires cancel and confirm,
 * and adds one radio button per list entry. It then either checks the preselected entry or keeps
 * confirm disabled until the user checks one. Every pause dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import app.databinding.RadioGroupBinding
import app.resources2.LayoutIds
import app.resources2.StyleIds
import app.resources2.ViewIds
import callback.Consumer

class SingleChoiceDialogFragment(
    private val selectedIndex: Int?,
    private val title: String,
    private val list: List<String>,
    private val consumer: Consumer<Int>
) : DialogFragment() {

    private lateinit var binding: RadioGroupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RadioGroupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        isCancelable = true
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleText.text = title

        binding.cancelButton.setOnClickListener { dismiss() }

        binding.confirmButton.setOnClickListener {
            val id = binding.radioGroup.checkedRadioButtonId
            val radio = binding.radioGroup.findViewById<RadioButton>(id)
            // The reported value is the button's position among the group's children. It matches
            // the list index because buttons are added in list order.
            val index = binding.radioGroup.indexOfChild(radio)
            consumer.accept(index)
            dismiss()
        }

        list.forEachIndexed { index, item ->
            val radioView = View.inflate(context, LayoutIds.radioItemLayout, null)
            val radioItem = radioView.findViewById<View>(ViewIds.radioButton) as RadioButton
            radioItem.text = item
            // Using the index as the view id lets the preselection below find the button by
            // position and check it by id.
            radioItem.id = index
            binding.radioGroup.addView(radioItem)
        }

        selectedIndex?.let { index ->
            binding.confirmButton.isEnabled = true
            // An index with no matching child leaves nothing checked.
            val radioId: Int = binding.radioGroup.getChildAt(index)?.id ?: return@let
            binding.radioGroup.check(radioId)
        } ?: run {
            // Nothing preselected: confirm stays disabled until an option is picked
            binding.confirmButton.isEnabled = false
            binding.radioGroup.clearCheck()
            binding.radioGroup.setOnCheckedChangeListener { radioGroup, index ->
                binding.confirmButton.isEnabled = true
            }
        }
    }

    override fun getTheme(): Int {
        return StyleIds.dialogTheme
    }
}
