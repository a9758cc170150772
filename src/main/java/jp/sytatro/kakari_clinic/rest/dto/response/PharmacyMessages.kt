/*
 * Holds a server response listing pharmacy messages so that it can be passed between Android
 * components in a Parcel. writeToParcel writes the message count first and then each message.
 * Creator reads that count and rebuilds the same number of messages from the same parcel, so both
 * sides must keep the same order.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class PharmacyMessages(
    val pharmacyMessages: List<PharmacyMessage>
) : CommonResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        with(dest) {
            // The count must come before the elements, because createFromParcel reads it first to
            // know how many messages follow.
            writeInt(pharmacyMessages.size)
            pharmacyMessages.forEach {
                it.writeToParcel(dest, i)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PharmacyMessages> = Creator()
    }

    class Creator : Parcelable.Creator<PharmacyMessages> {
        override fun createFromParcel(parcel: Parcel): PharmacyMessages {
            // A count of 0 skips the loop and returns an empty list.
            val size = parcel.readInt()
            val pharmacyMessages = ArrayList<PharmacyMessage>(size)
            repeat(size) {
                pharmacyMessages.add(
                    PharmacyMessage.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
            return PharmacyMessages(pharmacyMessages)
        }

        override fun newArray(size: Int): Array<PharmacyMessages?> {
            return arrayOfNulls(size)
        }
    }
}
