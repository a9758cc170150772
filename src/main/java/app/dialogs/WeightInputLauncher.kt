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
import app.databinding.ButtonRowBinding
import app.resources2.StringIds
import app.resources2.StyleIds
import java.math.BigDecimal

/**
 * Helper class to launch and display a weight input dialog.
 */
object WeightInputLauncher {

    /**
     * Displays the weight input dialog
     *
     * @param activity The activity the fragment will be attached to
     * @param weight The current weight in string format.
     * @param onClickPositiveButton Call this callback if the positive button is pressed
     * @param onClickNegativeButton Call this callback if the negative button is pressed
     */
    fun showWeightInput(
        activity: AppCompatActivity,
        weight: String?,
        onClickPositiveButton: BooleanCallbacks.Consumer<String?>,
        onClickNegativeButton: Runnable
    ) {
        WeightInputDialogFragment.show(
            activity.getSupportFragmentManager(),
            weight, onClickPositiveButton, onClickNegativeButton
        )
    }

    /**
     * Weight input dialog fragment
     */
    class WeightInputDialogFragment : DialogFragment() {
        private lateinit var binding: ButtonRowBinding

        /**
         * This holds the typed text; it starts from the weight argument and may be null or empty.
         */
        private val weightField = ObservableField<String?>()

        // The max acceptable weight
        private val maxWeight = "1000"

        // The min acceptable weight
        private val minWeight = "0.1"

        private var onPositiveButton: BooleanCallbacks.Consumer<String?>? = null
        private var onNegativeButton: Runnable? = null
        private var isRestored = false

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Callbacks are only set by show(), so a rebuilt instance has none and is dismissed in
            // onResume.
            isRestored = savedInstanceState != null

            weightField.set(requireArguments().getString(KEY_WEIGHT))
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            super.onCreateView(inflater, container, savedInstanceState)

            binding = ButtonRowBinding.inflate(inflater, container, false)
            binding.setLifecycleOwner(this)
            binding.presenter = this

            setCancelable(true)

            return binding.root
        }

        override fun getTheme(): Int {
            return StyleIds.dialogTheme
        }

        override fun onDestroy() {
            super.onDestroy()
            showing = false
        }

        override fun onResume() {
            super.onResume()

            // Dismiss if the fragment was recreated from saved state.
            if (isRestored) {
                dismiss()
            }
        }

        fun getWeightField(): ObservableField<String?> {
            return weightField
        }

        /**
         * Clears the weight field
         */
        fun clearWeight() {
            weightField.set("")
        }

        /**
         * Appends a decimal point to the end of the weight if there is not one already
         */
        fun appendDecimalPoint() {
            // Don't append the decimal point if there is already one
            if (weightField.get()?.contains(".") == true) {
                return
            }

            if (weightField.get() == null || weightField.get()!!.isBlank()) {
                // An empty field becomes "0." so the text is never just a leading point.
                weightField.set("0.")
            } else {
                weightField.set(weightField.get() + ".")
            }
        }

        /**
         * Appends the passed int to the end of the weight field
         *
         * @param digit The digit to append to the weight field
         */
        fun appendDigit(digit: Int) {
            // Concatenating a null field would give "null" plus the digit, which BigDecimal cannot
            // parse, so null is reset to empty; "0.0" is reset too.
            if (weightField.get() == null || weightField.get() == "0.0") {
                weightField.set("")
            }

            // A leading zero is dropped by toPlainString; for example "0" then 5 parses as "05"
            // and is stored as "5".
            val value2 = BigDecimal("" + weightField.get() + digit)

            // Allow at most one decimal place.
            if (value2.scale() == 2) {
                return
            }

            // Don't bother updating if the weight would reach the max
            if (value2 < BigDecimal(maxWeight)) {
                // Also, don't update if it would be smaller than the min.
                if (value2 >= BigDecimal(minWeight)) {
                    weightField.set(value2.toPlainString())
                }
            }
        }

        /**
         * Runs the negative button callback, if it is set, and dismisses the dialog
         */
        fun onCancelClick() {
            if (onNegativeButton != null) {
                onNegativeButton!!.run()
            }
            dismiss()
        }

        /**
         * Passes the weight to the positive button callback, if it is set and the weight is within
         * range, and dismisses the dialog
         */
        fun onConfirmClick() {
            // With no positive callback the dialog just closes, without checking the field.
            if (onPositiveButton == null) {
                dismiss()
                return
            }

            // Don't allow empty or unfinished weights
            if (TextUtils.isEmpty(weightField.get())) {
                Toast.makeText(context, getString(StringIds.weightError), Toast.LENGTH_SHORT).show()
                return
            }

            // A trailing point means the input is not finished, so confirming shows the error and
            // keeps the dialog open.
            if (weightField.get() != null && weightField.get()!!.endsWith(".")) {
                Toast.makeText(context, getString(StringIds.weightError), Toast.LENGTH_SHORT).show()
                return
            }

            // A value outside the range of at least 0.1 and below 1000 is not passed on, but the
            // dialog still closes.
            if (weightField.get()!!.toBigDecimal() < BigDecimal(maxWeight)
                && weightField.get()!!.toBigDecimal() >= BigDecimal(minWeight)
            ) {
                onPositiveButton!!.accept(weightField.get())
            }
            dismiss()
        }

        companion object {
            private const val KEY_WEIGHT = "KEY_WEIGHT"

            private var showing = false

            /**
             * Create the dialog and show it
             *
             * @param fragmentManager The fragment manager to add the dialog to
             */
            fun show(
                fragmentManager: FragmentManager, weight: String?,
                onClickPositiveButton: BooleanCallbacks.Consumer<String?>,
                onClickNegativeButton: Runnable
            ) {
                // show() commits a transaction, which throws once state is saved, so the request
                // is ignored.
                if (fragmentManager.isStateSaved()) {
                    return
                }

                if (isShowing()) {
                    return
                }

                // The flag stays set until onDestroy clears it, and blocks any further show()
                // calls meanwhile.
                setShowing(true)

                // The tag is the companion's class name, used to detect an existing dialog.
                val fragmentName = Companion::class.java.getName()
                val notExist = fragmentManager.findFragmentByTag(fragmentName) == null
                if (notExist) {
                    val dialogFragment = WeightInputDialogFragment()
                    val bundle = Bundle()
                    bundle.putString(KEY_WEIGHT, weight)
                    dialogFragment.setArguments(bundle)
                    dialogFragment.onPositiveButton = onClickPositiveButton
                    dialogFragment.onNegativeButton = onClickNegativeButton

                    dialogFragment.show(fragmentManager, fragmentName)
                }
            }

            fun isShowing(): Boolean {
                return Companion.showing
            }

            fun setShowing(showing: Boolean) {
                Companion.showing = showing
            }
        }
    }
}
