/*
 * Shows a grid of calendar days from AppointmentCalendarViewModel. newInstance puts the category,
 * date, appointment and doctor into the arguments and keeps the callback in a field. The view
 * model's selection events pass the chosen Calendar to that callback and close the dialog, while
 * its navigation events only close it.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.consent.AppointmentCalendarViewModel
import app.databinding.RecyclerBinding
import app.list.RecyclerViewBinder
import app.resources2.ResourceIdsA
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentDate
import java.util.Calendar

/**
 * 予約日を選ぶカレンダーのダイアログ。月ごとの空き状況を出し、選んだ日を onTapCalendar に渡す
 */
class CalendarDialog : DialogFragment() {

    companion object {
        fun newInstance(
            categoryId: String,
            date: Long,
            appointmentDate: AppointmentDate,
            doctorId: String?,
            onTapCalendar: (Calendar?) -> Unit
        ): CalendarDialog = CalendarDialog().apply {
            // AppointmentCalendarViewModel reads these keys from its SavedStateHandle.
            arguments = bundleOf(
                "KEY_CATEGORY_ID" to categoryId,
                "KEY_SELECT_DATE" to date,
                "KEY_APPOINTMENT_DATE" to appointmentDate,
                "KEY_DOCTOR_ID" to doctorId
            )
            this.onTapCalendar = onTapCalendar
        }
    }

    // Held only in this field, so a dialog re-created by the system closes without a result.
    private var onTapCalendar: ((Calendar?) -> Unit)? = null

    // The activity's (Hilt) factory builds the view model; its SavedStateHandle holds this
    // dialog's arguments.
    private val viewModel: AppointmentCalendarViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update the views, and stops those updates when the
        // dialog's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // A week per row
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 7)
        // Binds calendarDays to the recycler view with the item_calendar layout and the viewModel
        // variable id.
        RecyclerViewBinder.bind(binding.recyclerView, viewModel.calendarDays, BR.viewModel, ResourceIdsA.item_calendar)

        // Any navigation event closes the dialog without calling the callback.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { dismiss() }
        viewModel.selectionEvents.observe(viewLifecycleOwner) {
            // The callback runs before dismiss, so the caller receives the date while the dialog
            // is still showing.
            onTapCalendar?.invoke(it)
            dismiss()
        }
        return binding.root
    }
}
