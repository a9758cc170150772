/*
 * Serializable response for an appointment time grid: navigation flags, hour and minute headers,
 * and rows per hour whose cells carry a minute code, capacity type and optional doctor name.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.enums.AppointmentCapacityTypeEnum
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class AppointmentTime(
    val targetOn: String,
    val specialClosed: Boolean,
    val selectablePrevious: Boolean,
    val selectableNext: Boolean,
    val hours: List<String>,
    val minutes: List<String>,
    val rows: List<Rows>
) : CommonResponse() {

    @Serializable
    data class Rows(
        val hourCode: String,
        val hour: String,
        val cells: List<Cells> = ArrayList()
    ) {
        /**
         * Unlike other fields, doctorName is mutable and can be set after a cell is built.
         */
        @Serializable
        data class Cells(
            val id: String?,
            val minuteCode: String,
            val capacityCode: AppointmentCapacityTypeEnum,
            var doctorName: String?
        )
    }

}
