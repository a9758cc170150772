/*
 * Shows a date dialog with year, month and day wheels set to the given values, and passes the
 * chosen Triple(year, month, day) to the positive callback only if the date is not in the future
 * and exists on the calendar. The binding's unitPicker, minutePicker and hourPicker hold year,
 * month and day, and its decrementButton and incrementButton act as cancel and confirm. A
 * companion-level showing flag, set by show and cleared in onDestroy, keeps a second picker from
 * opening while one exists; a fragment recreated from saved state closes itself in onResume.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import callbacks.Consumer
import app.databinding.NumberPickerBinding
import app.resources2.ResourceIdsD
import app.resources2.ResourceIdsE
import app.ui.CalendarHelper

object DatePickerDialogHelper {

  /** The variable type of the picker layout (number_picker); the dialog sets no handler. */
  interface PickerHandler

  fun show(activity: AppCompatActivity, year: Int, month: Int, day: Int, onClickPositiveButton: Consumer<Triple<Int, Int, Int>>, onClickNegativeButton: Runnable) {
    DatePickerDialogHelper.DatePickerDialogFragment.show(activity.getSupportFragmentManager(), year, month, day, onClickPositiveButton, onClickNegativeButton)
  }

  class DatePickerDialogFragment : DialogFragment() {

    companion object {
      /**
       * Shared by every instance in the process, unlike the per-fragment fields below.
       */
      private var showing = false

      fun show(fragmentManager: FragmentManager, year: Int, month: Int, day: Int, onClickPositiveButton: Consumer<Triple<Int, Int, Int>>, onClickNegativeButton: Runnable) {
        // With state already saved nothing is shown and neither callback runs.
        if (fragmentManager.isStateSaved) {
          return
        }
        if (showing) {
          return
        }
        showing = true
        val tag = DatePickerDialogFragment.Companion::class.java.name
        if (fragmentManager.findFragmentByTag(tag) == null) {
          val fragment = DatePickerDialogFragment()
          val arguments = Bundle()
          arguments.putInt("KEY_YEAR", year)
          arguments.putInt("KEY_MONTH", month)
          arguments.putInt("KEY_DAY", day)
          fragment.setArguments(arguments)
          fragment.dateCallback = onClickPositiveButton
          fragment.cancelCallback = onClickNegativeButton
          fragment.show(fragmentManager, tag)
        }
      }
    }

    private var binding: NumberPickerBinding? = null
    private var year = 0
    private var month = 0
    private var day = 0
    private var dateCallback: Consumer<Triple<Int, Int, Int>>? = null
    private var cancelCallback: Runnable? = null
    private var restoredFromState = false

    private fun bindListeners() {
      binding!!.decrementButton.setOnClickListener { view: View ->
        this.onCancelClicked(view)
      }
      binding!!.incrementButton.setOnClickListener { view: View ->
        this.onConfirmClicked(view)
      }
    }

    private fun isValidDate(date: Triple<Int, Int, Int>): Boolean {
      val ch = CalendarHelper.instance
      val selectedDate = ch.createDate(date.first, date.second, date.third)
      // A future date shows a toast and returns false, so the dialog stays open for another
      // choice.
      if (ch.isAfter(selectedDate, ch.now())) {
        showToast(ResourceIdsD.futureDateMessage)
        return false
      }
      // The calendar rolls over invalid days, so a changed date means the input did not exist.
      if (ch.isDifferentDate(selectedDate, date)) {
        // For example, day 31 of month 2 rolls into month 3, so this branch is taken.
        showToast(ResourceIdsD.invalidDateMessage)
        return false
      }
      return true
    }

    private fun onCancelClicked(view: View) {
      if (cancelCallback != null) {
        cancelCallback!!.run()
      }
      // Only this button runs cancelCallback; closing by back press dismisses without it.
      dismiss()
    }

    private fun onConfirmClicked(view: View) {
      // Ordered year, month, day, the order isValidDate passes to createDate.
      val date = Triple(binding!!.unitPicker.value, binding!!.minutePicker.value, binding!!.hourPicker.value)
      // The toast for an invalid date is already shown; the dialog stays open and dateCallback is
      // not called.
      if (!isValidDate(date)) {
        return
      }

      if (dateCallback != null) {
        dateCallback!!.accept(date)
      }
      dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
      super.onCreateView(inflater, parent, savedInstanceState)
      binding = NumberPickerBinding.inflate(inflater, parent, false)
      binding!!.setLifecycleOwner(this)
      isCancelable = true
      return binding!!.getRoot()
    }

    override fun onDestroy() {
      super.onDestroy()
      // Clearing the flag here lets the next show call open a new picker.
      showing = false
    }

    override fun onResume() {
      super.onResume()
      if (restoredFromState) {
        dismiss()
      }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // A saved Bundle marks recreation, handled in onResume; year, month and day must be copied
      // from the arguments before setupPickers reads them.
      restoredFromState = savedInstanceState != null
      year = requireArguments().getInt("KEY_YEAR")
      month = requireArguments().getInt("KEY_MONTH")
      day = requireArguments().getInt("KEY_DAY")
      setupPickers()
      bindListeners()
    }

    override fun getTheme(): Int {
      return ResourceIdsE.styleIdA
    }

    private fun setupPickers() {
      val yearPicker = binding!!.unitPicker
      val ch = CalendarHelper.instance
      val yearFormat = ResourceIdsD.yearFormat
      // The range runs from 1900 to the current year, so if that year is Y the wheel has Y - 1899
      // entries.
      yearPicker.maxValue = ch.getYear(ch.now())
      yearPicker.minValue = 1900
      val yearValues = IntRange(yearPicker.minValue, yearPicker.maxValue).toList()
      // NumberPicker needs at least as many labels as values in its range, so one label is built
      // per year.
      yearPicker.displayedValues = yearValues
        .map { input: Int -> getString(yearFormat, input) }
        .toTypedArray()
      yearPicker.value = year
      val monthPicker = binding!!.minutePicker
      val monthFormat = ResourceIdsD.monthFormat
      monthPicker.maxValue = 12
      monthPicker.minValue = 1
      monthPicker.value = month
      monthPicker.displayedValues = (1..12)
        .map { i: Int -> getString(monthFormat, i) }
        .toTypedArray()
      val dayPicker = binding!!.hourPicker
      val dayFormat = ResourceIdsD.dayFormat
      // Every month gets 31 days here; impossible combinations are caught later by isValidDate.
      dayPicker.maxValue = 31
      dayPicker.minValue = 1
      dayPicker.value = day
      dayPicker.displayedValues = (1..31)
        .map { i: Int -> getString(dayFormat, i) }
        .toTypedArray()
    }

    private fun showToast(messageId: Int) {
      Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show()
    }
  }
}
