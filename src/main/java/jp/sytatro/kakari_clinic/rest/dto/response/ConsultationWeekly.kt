/*
 * Models a weekly consultation schedule that arrives as a serializable response and can be passed
 * through Android Parcels. The hand-written writeToParcel and Creator pairs nest: the week writes
 * a string and then eight day records, and each day writes a room count followed by its rooms.
 * Each room writes its own fields, then a count of time slots followed by each slot. A reader must
 * consume values in exactly the order the writer produced them, so any field added or reordered on
 * one side must be mirrored in the matching createFromParcel.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class ConsultationWeekly(
    val today: String,
    val monday: DayOfTheWeek,
    val tuesday: DayOfTheWeek,
    val wednesday: DayOfTheWeek,
    val thursday: DayOfTheWeek,
    val friday: DayOfTheWeek,
    val saturday: DayOfTheWeek,
    val sunday: DayOfTheWeek,
    val holiday: DayOfTheWeek
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The string goes first, then monday through sunday and finally holiday. createFromParcel
     * reads the eight days back by position, so swapping two calls here would silently swap those
     * days when the object is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(today)
        monday.writeToParcel(dest, flags)
        tuesday.writeToParcel(dest, flags)
        wednesday.writeToParcel(dest, flags)
        thursday.writeToParcel(dest, flags)
        friday.writeToParcel(dest, flags)
        saturday.writeToParcel(dest, flags)
        sunday.writeToParcel(dest, flags)
        holiday.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultationWeekly> = Creator()
    }

    class Creator : Parcelable.Creator<ConsultationWeekly> {
        override fun createFromParcel(parcel: Parcel): ConsultationWeekly {
            // Arguments follow the write order. The non-null assertion on the first string throws
            // if the parcel held null at that position.
            return ConsultationWeekly(
                parcel.readString()!!,
                DayOfTheWeek.CREATOR.createFromParcel(parcel),
                DayOfTheWeek.CREATOR.createFromParcel(parcel),
                DayOfTheWeek.CREATOR.createFromParcel(parcel),
                DayOfTheWeek.CREATOR.createFromParcel(parcel),
                DayOfTheWeek.CREATOR.createFromParcel(parcel),
                DayOfTheWeek.CREATOR.createFromParcel(parcel),
                DayOfTheWeek.CREATOR.createFromParcel(parcel),
                DayOfTheWeek.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for use when a Parcel reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<ConsultationWeekly?> {
            return arrayOfNulls(size)
        }
    }

    @Serializable
    @SuppressLint("ParcelCreator")
    data class DayOfTheWeek(
        val rooms: List<Room>
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size prefix tells createFromParcel how many rooms to read, because rooms are
            // written inline rather than as a typed list. An empty list writes only 0.
            dest.writeInt(rooms.size)
            rooms.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DayOfTheWeek> = Creator()
        }

        class Creator : Parcelable.Creator<DayOfTheWeek> {
            override fun createFromParcel(parcel: Parcel): DayOfTheWeek {
                val roomCount = parcel.readInt()
                // For example, a count of 2 presizes the list, and repeat then reads two
                // consecutive Room records from the parcel.
                val rooms = ArrayList<Room>(roomCount)
                repeat(roomCount) {
                    rooms.add(Room.CREATOR.createFromParcel(parcel))
                }
                return DayOfTheWeek(rooms)
            }

            override fun newArray(size: Int): Array<DayOfTheWeek?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    @SuppressLint("ParcelCreator")
    data class Room(
        var memo: String?,
        var roomName: String,
        var closed: Boolean,
        val specialClosingDays: List<String>,
        val consultationDayTimes: List<ConsultationDayTimes>
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // memo is nullable; writeString and readString carry a null through unchanged.
            dest.writeString(memo)
            dest.writeString(roomName)
            // The Boolean is stored as the int 1 or 0, and the reader treats any nonzero value as
            // true.
            dest.writeInt(if (closed) 1 else 0)
            // Pairs with createStringArrayList in the reader. The non-null assertion there relies
            // on this property never being null.
            dest.writeStringList(specialClosingDays)
            // Like the room count, this count tells the reader how many ConsultationDayTimes
            // records follow.
            dest.writeInt(consultationDayTimes.size)
            consultationDayTimes.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Room> = Creator()
        }

        class Creator : Parcelable.Creator<Room> {
            override fun createFromParcel(parcel: Parcel): Room {
                val memo = parcel.readString()
                val roomName = parcel.readString()!!
                val closed = parcel.readInt() != 0
                val specialClosingDays = parcel.createStringArrayList()!!
                val consultationCount = parcel.readInt()
                val consultationDayTimes = ArrayList<ConsultationDayTimes>(consultationCount)
                repeat(consultationCount) {
                    consultationDayTimes.add(ConsultationDayTimes.CREATOR.createFromParcel(parcel))
                }
                return Room(memo, roomName, closed, specialClosingDays, consultationDayTimes)
            }

            override fun newArray(size: Int): Array<Room?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    @SuppressLint("ParcelCreator")
    data class ConsultationDayTimes(
        val name: String,
        val startsAt: String,
        val endsAt: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes three strings in the order name, startsAt, endsAt. The reader assigns them to
            // the constructor by position, so this order must match.
            dest.writeString(name)
            dest.writeString(startsAt)
            dest.writeString(endsAt)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConsultationDayTimes> = Creator()
        }

        class Creator : Parcelable.Creator<ConsultationDayTimes> {
            override fun createFromParcel(parcel: Parcel): ConsultationDayTimes {
                // Each field is asserted non-null, matching the non-null String properties it
                // fills.
                return ConsultationDayTimes(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ConsultationDayTimes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
