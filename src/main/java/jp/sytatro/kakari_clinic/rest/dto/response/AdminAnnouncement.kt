/*
 * Holds an admin announcement that kotlinx.serialization can decode and that can be passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order, and the read flag travels as an int.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 管理者お知らせデータクラスです。
 * @param id ID
 * @param title タイトル
 * @param content 本文
 * @param read 既読：true 未読： false
 * @param publishedAt お知らせ日時
 */
@Serializable
@SuppressLint("ParcelCreator")
data class AdminAnnouncement(
    val id: String,
    val title: String,
    val content: String,
    val read: Boolean,
    val publishedAt: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(content)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int as true.
        dest.writeInt(if (read) 1 else 0)
        dest.writeString(publishedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminAnnouncement> = Creator()
    }

    class Creator: Parcelable.Creator<AdminAnnouncement> {
        /**
         * Reads the fields in the order writeToParcel wrote them. Reordering either side puts
         * values into the wrong properties, and each !! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): AdminAnnouncement = AdminAnnouncement(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            content = parcel.readString()!!,
            read = parcel.readInt() != 0,
            publishedAt = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<AdminAnnouncement?> = arrayOfNulls(size)
    }
}
