/*
 * Builds spoken descriptions for appointment date cells and time slots from data-binding
 * attributes. Each adapter turns the bound values into contentDescription text taken from string
 * resources. It then passes clickability and an action label to setAccessibilityDetails. The date
 * adapter also announces a newly selected date. The two forwarders at the end reach the same code
 * under other names.
 */
package adapters

import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import app.resources2.ResourceIdsD
import app.ui.announceMessage
import app.ui.setAccessibilityDetails
import java.text.SimpleDateFormat
import java.util.Locale
import jp.sytatro.kakari_clinic.enums.AppointmentCapacityDateTypeEnum
import jp.sytatro.kakari_clinic.enums.AppointmentCapacityTypeEnum

object CapacityBindingAdapter {

    @BindingAdapter("appointment_capacity_description", "capacity_date_type_enum", "is_selected")
    @JvmStatic
    fun setCapacityDescription(
        view: FrameLayout,
        date: String,
        capacityDateTypeEnum: AppointmentCapacityDateTypeEnum,
        isSelected: Boolean
    ) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE)
        val parsedDate = dateFormat.parse(date) ?: return
        // For "2025-04-01" this gives "01日 火曜日".
        val displayDate = SimpleDateFormat("dd日 E曜日", Locale.JAPANESE).format(parsedDate)
        
        val capacityAvailability = if (capacityDateTypeEnum.enable) {
            ResourceIdsD.capacityAvailableLabel
        } else {
            ResourceIdsD.capacityUnavailableLabel
        }
        
        val selectionState = if (isSelected) view.context.getString(ResourceIdsD.selectedStateText) else ""
        
        // The announcement fires only when the view already has a description from an earlier bind
        // and the date is now selected. The first bind of an already selected date therefore stays
        // silent.
        if (view.contentDescription.isNullOrBlank().not() && isSelected) {
            announceMessage(view, view.context.getString(ResourceIdsD.reservedAnnouncementPrefix) + displayDate)
        }
        
        view.contentDescription = "$displayDate、${view.context.getString(capacityAvailability)}、$selectionState"
        // A date can be tapped only while it is enabled and not already selected.
        setAccessibilityDetails(
            view,
            isClickable = !isSelected && capacityDateTypeEnum.enable,
            actionLabel = view.context.getString(ResourceIdsD.reserveHintText),
        )
    }

    @BindingAdapter("appointment_capacity_text", "capacity_type_enum", "is_selected")
    @JvmStatic
    fun setAppointmentCapacityText(
        view: FrameLayout,
        timeText: String?,
        capacityTypeEnum: AppointmentCapacityTypeEnum?,
        isSelected: Boolean?
    ) {
        // A null or empty value skips the update, so the previous description stays.
        if (timeText.isNullOrEmpty() || capacityTypeEnum == null || isSelected == null) return
        
        // "10時00分〜" becomes "10時0分から", and "10時30分〜" becomes "10時30分から".
        val displayTimeText = if (timeText.endsWith("00分〜")) {
            timeText.replace("00分〜", "0分から")
        } else {
            timeText.replace("〜", "から")
        }

        // Every value other than NONE and POSSIBLE reads as unavailable, and only POSSIBLE lets
        // the slot be tapped.
        val capacityAvailability = when (capacityTypeEnum) {
            AppointmentCapacityTypeEnum.NONE -> ResourceIdsD.capacityNoneLabel
            AppointmentCapacityTypeEnum.POSSIBLE -> ResourceIdsD.capacityAvailableLabel
            else -> ResourceIdsD.capacityUnavailableLabel
        }
        
        val selectionState = if (isSelected) view.context.getString(ResourceIdsD.selectedStateText) else ""
        
        view.contentDescription = "$displayTimeText, ${view.context.getString(capacityAvailability)}, $selectionState"
        setAccessibilityDetails(
            view,
            isClickable = isSelected.not() && capacityTypeEnum == AppointmentCapacityTypeEnum.POSSIBLE,
            actionLabel = view.context.getString(ResourceIdsD.reserveHint),
        )
    }

    // The names the bindings call the adapters above by.
    @JvmStatic
    fun setCapacity(view: FrameLayout, date: String, capacityDateTypeEnum: AppointmentCapacityDateTypeEnum, isSelected: Boolean) =
        setCapacityDescription(view, date, capacityDateTypeEnum, isSelected)

    @JvmStatic
    fun bindCapacity(view: FrameLayout, timeText: String?, capacityTypeEnum: AppointmentCapacityTypeEnum?, isSelected: Boolean?) =
        setAppointmentCapacityText(view, timeText, capacityTypeEnum, isSelected)
}
