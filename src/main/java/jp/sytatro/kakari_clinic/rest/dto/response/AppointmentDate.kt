/*
 * Holds an appointment availability response, which is today's date plus three months of per-day
 * capacity codes. It can be deserialized with kotlinx.serialization and passed between Android
 * components as a Parcelable. Each level writes its fields in a fixed order, and its hand-written
 * CREATOR reads them back in that same order by delegating to the child type's writeToParcel and
 * CREATOR. AppointmentDate drives MonthData three times, and each MonthData drives its list of
 * Capacities.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.enums.AppointmentCapacityDateTypeEnum
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
data class AppointmentDate(
    // 本日
    val today: String,
    // 前月
    val previousMonth: MonthData,
    // 対象月
    val targetMonth: MonthData,
    // 翌月
    val nextMonth: MonthData,
) : CommonResponse(), Parcelable {

    @SuppressLint("ParcelCreator")
    @Serializable
    data class MonthData(
        // 月
        val month: String,
        // 空き状況
        val capacities: List<Capacities>,
    ) : Parcelable {

        @SuppressLint("ParcelCreator")
        @Serializable
        data class Capacities(
            // 年月日
            val targetOn: String,
            // 空き状態 @link AppointmentCapacityDateTypeEnum
            val capacityCode: AppointmentCapacityDateTypeEnum,
        ) : Parcelable {

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<Capacities> = object : Parcelable.Creator<Capacities> {
                    // Reads targetOn and then the enum name, in write order. valueOf throws
                    // IllegalArgumentException if the name matches no constant, and the !! throws
                    // if a null string is read.
                    override fun createFromParcel(parcel: Parcel) = Capacities(
                        parcel.readString()!!,
                        AppointmentCapacityDateTypeEnum.valueOf(parcel.readString()!!),
                    )
                    override fun newArray(size: Int) = arrayOfNulls<Capacities?>(size)
                }
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.targetOn)
                // the enum is parcelled by its constant name
                dest.writeString(this.capacityCode.name)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<MonthData> = object : Parcelable.Creator<MonthData> {
                override fun createFromParcel(parcel: Parcel) = MonthData(
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) { Capacities.CREATOR.createFromParcel(parcel) },
                )
                override fun newArray(size: Int) = arrayOfNulls<MonthData?>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.month)
            // The size must be written before the items, or the reader could not tell where this
            // month's list ends and the next MonthData begins.
            dest.writeInt(this.capacities.size)
            this.capacities.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentDate> = object : Parcelable.Creator<AppointmentDate> {
            // The three MonthData reads restore the previous, target and next months by position
            // alone, so their order must match writeToParcel below.
            override fun createFromParcel(parcel: Parcel) = AppointmentDate(
                parcel.readString()!!,
                MonthData.CREATOR.createFromParcel(parcel),
                MonthData.CREATOR.createFromParcel(parcel),
                MonthData.CREATOR.createFromParcel(parcel),
            )
            override fun newArray(size: Int) = arrayOfNulls<AppointmentDate?>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.today)
        this.previousMonth.writeToParcel(dest, flags)
        this.targetMonth.writeToParcel(dest, flags)
        this.nextMonth.writeToParcel(dest, flags)
    }
}
