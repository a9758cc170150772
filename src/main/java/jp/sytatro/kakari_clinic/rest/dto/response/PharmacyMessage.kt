/*
 * Carries one row of the pharmacy message list, decoded from JSON by kotlinx.serialization and
 * passed between screens through a hand-written Parcelable. writeToParcel and CREATOR must keep
 * the same field order (slug, pharmacy name, content, read flag, sent time), or every later field
 * is read from the wrong place.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 薬局メッセージ（一覧の 1 件）
 * @param messageSlug メッセージ slug
 * @param pharmacyName 薬局名
 * @param content 本文
 * @param read 既読：true 未読：false
 * @param sentAt 送信日時
 */
@Serializable
@SuppressLint("ParcelCreator")
data class PharmacyMessage(
    val messageSlug: String,
    val pharmacyName: String,
    val content: String,
    val read: Boolean,
    val sentAt: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageSlug)
        dest.writeString(pharmacyName)
        dest.writeString(content)
        // The read flag goes out as an int: true as 1 and false as 0. createFromParcel takes any
        // non-zero value as true.
        dest.writeInt(if (read) 1 else 0)
        dest.writeString(sentAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PharmacyMessage> = object : Parcelable.Creator<PharmacyMessage> {
            // Named arguments make the order clear, but the reads still run top to bottom and must
            // match the write order exactly.
            override fun createFromParcel(parcel: Parcel) = PharmacyMessage(
                messageSlug = parcel.readString()!!,
                pharmacyName = parcel.readString()!!,
                content = parcel.readString()!!,
                read = parcel.readInt() != 0,
                sentAt = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PharmacyMessage?>(size)
        }
    }
}
