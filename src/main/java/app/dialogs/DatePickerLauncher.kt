/*
 * Shows a month and year picker dialog and passes the chosen pair, or a cancel, back through
 * callbacks. showMonthYearPicker forwards to MonthYearPickerDialogFragment.show. That method
 * refuses to run after state is saved or while a shared flag says a picker is already up. It also
 * puts the initial month and year into the arguments and sets the callbacks on fields.
 * onViewCreated fills two NumberPickers from those arguments, falling back to the current date. A
 * confirm delivers (month, year) and a cancel runs the negative callback, and both then dismiss.
 * onDestroy clears the shared flag.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.PickerDialogBinding
import app.resources2.StringIds
import app.resources2.StyleIds
import app.ui.CalendarHelper

/**
 * Helper class to launch and display a month year picker dialog
 */
object DatePickerLauncher {

    fun showMonthYearPicker(
        activity: AppCompatActivity, month: Int?, year: Int?,
        onClickPositiveButton: BooleanCallbacks.Consumer<Pair<Int, Int>>,
        onClickNegativeButton: Runnable
    ) {
        MonthYearPickerDialogFragment.show(activity.getSupportFragmentManager(), month, year,
            onClickPositiveButton, onClickNegativeButton
        )
    }

    /** The form the card edit screen calls: the initial month and year, the pick and dismiss handlers by name. */
    @JvmName("showMonthYearPickerNamed")
    fun showMonthYearPicker(activity: AppCompatActivity, initialMonth: Int?, initialYear: Int?, onDatePick: (Pair<Int, Int>) -> Unit, onDialogDismiss: () -> Unit) =
        showMonthYearPicker(activity, initialMonth, initialYear, BooleanCallbacks.Consumer { onDatePick(it) }, Runnable(onDialogDismiss))

    /**
     * Month Year picker dialog fragment
     */
    class MonthYearPickerDialogFragment : DialogFragment() {
        // Inflated in onCreateView, which the framework runs before onViewCreated reads the
        // pickers.
        private lateinit var binding: PickerDialogBinding

        // These are only set by show, so an instance the system re-creates has no callbacks and a
        // button press only dismisses it.
        private var onPositiveButton: BooleanCallbacks.Consumer<Pair<Int, Int>>? = null
        private var onNegativeButton: Runnable? = null
        private var isRestored = false

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // A non-null saved state means this is a re-created instance, which onResume then
            // closes.
            isRestored = savedInstanceState != null

            val calendarHelper = CalendarHelper

            val cal = calendarHelper.now()

            // getInt returns 0 when the key is absent, so a null month from show ends up as the
            // current month.
            var month = requireArguments().getInt(KEY_MONTH)
            if (month == 0) {
                month = calendarHelper.getMonth(cal)
            }

            var year = requireArguments().getInt(KEY_YEAR)
            if (year == 0) {
                year = calendarHelper.getYear(cal)
            }

            val numberPickerMonth = binding.monthPicker
            numberPickerMonth.maxValue = 12
            numberPickerMonth.minValue = 1
            numberPickerMonth.value = month
            // Index i shows month i + 1, so the 12 labels line up with the values 1 to 12.
            numberPickerMonth.displayedValues = Array(12) { i -> getString(StringIds.monthFormat, i + 1) }

            val numberPickerYear = binding.yearPicker
            numberPickerYear.maxValue = calendarHelper.getYear(cal) + 10
            // If the current year is Y, the picker offers Y through Y + 10, which is 11 entries.
            numberPickerYear.minValue = calendarHelper.getYear(cal)
            numberPickerYear.value = year
            val years = ArrayList<Int>()

            for (i in numberPickerYear.minValue..numberPickerYear.maxValue) {
                years.add(i)
            }

            // The lambda's `year` is an index into years, not the outer year; entry 0 shows the
            // minimum year.
            numberPickerYear.displayedValues =
                Array(years.size) { year -> getString(StringIds.yearFormat, years[year]) }

            binding.cancelButton.setOnClickListener { view -> onNegativeClick(view) }

            binding.confirmButton.setOnClickListener { view -> onPositiveClick(view) }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            super.onCreateView(inflater, container, savedInstanceState)

            binding = PickerDialogBinding.inflate(inflater, container, false)
            binding.setLifecycleOwner(this)

            setCancelable(true)

            return binding.root
        }

        // Back or an outside tap cancels the dialog without going through here, so the negative
        // callback is skipped in those cases.
        private fun onNegativeClick(view: View) {
            onNegativeButton?.run()
            dismiss()
        }

        override fun onDestroy() {
            super.onDestroy()
            // Clears the shared flag so the next show call can open a picker.
            Companion.showing = false
        }

        override fun onResume() {
            super.onResume()

            // Dismiss if the fragment was recreated from saved state.
            if (isRestored) {
                // The callbacks live only in fields, so a restored copy would have no handlers to
                // call.
                dismiss()
            }
        }

        private fun onPositiveClick(view: View) {
            // These are the numeric picker values, not the displayed labels, so March in year Y
            // arrives as (3, Y).
            val month = binding.monthPicker.value
            val year = binding.yearPicker.value

            val result = Pair(month, year)
            onPositiveButton?.accept(result)
            dismiss()
        }

        override fun getTheme(): Int {
            return StyleIds.dialogTheme
        }

        companion object {
            /**
             * Lives in the companion, so one flag covers every instance in the process.
             */
            private var showing = false
            private const val KEY_MONTH = "KEY_MONTH"
            private const val KEY_YEAR = "KEY_YEAR"

            /**
             * Create the dialog and show it
             */
            fun show(
                fragmentManager: FragmentManager, month: Int?, year: Int?,
                onClickPositiveButton: BooleanCallbacks.Consumer<Pair<Int, Int>>,
                onClickNegativeButton: Runnable
            ) {
                if (fragmentManager.isStateSaved()) {
                    // Returns before touching the flag, because a dialog cannot be shown after the
                    // fragment manager has saved its state.
                    return
                }

                if (Companion.showing) {
                    return
                }

                // The flag is set before the tag check, so if a tagged fragment already exists it
                // stays true until that fragment's onDestroy.
                Companion.showing = true

                // The tag is the companion's class name, the same for every call, so
                // findFragmentByTag finds any picker already added.
                val fragmentName = Companion::class.java.getName()
                val doesNotExist = fragmentManager.findFragmentByTag(fragmentName) == null
                if (doesNotExist) {
                    val dialogFragment = MonthYearPickerDialogFragment()

                    val bundle = Bundle()
                    if (month != null) {
                        bundle.putInt(KEY_MONTH, month)
                    }

                    if (year != null) {
                        bundle.putInt(KEY_YEAR, year)
                    }

                    dialogFragment.setArguments(bundle)
                    // The callbacks are handed over directly, not through the Bundle, so they do
                    // not survive re-creation.
                    dialogFragment.onPositiveButton = onClickPositiveButton
                    dialogFragment.onNegativeButton = onClickNegativeButton

                    dialogFragment.show(fragmentManager, fragmentName)
                }
            }
        }
    }

}
