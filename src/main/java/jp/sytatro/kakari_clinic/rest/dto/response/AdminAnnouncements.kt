/*
 * Carries a list of admin announcements as a serializable response that can also be passed through
 * an Android Parcel. writeToParcel writes the item count and then each item, and CREATOR reads the
 * count and rebuilds that many items in the same order, so the two sides must stay in step.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
data class AdminAnnouncements(
    val adminAnnouncements: List<AdminAnnouncement>
) : CommonResponse(), Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdminAnnouncements> =
            object : Parcelable.Creator<AdminAnnouncements> {
                override fun createFromParcel(source: Parcel): AdminAnnouncements {
                    val adminAnnouncements = mutableListOf<AdminAnnouncement>()
                    // The count read here is the size written first by writeToParcel; a count of 0
                    // gives an empty list.
                    repeat(source.readInt()) {
                        adminAnnouncements.add(AdminAnnouncement.CREATOR.createFromParcel(source))
                    }
                    return AdminAnnouncements(
                        adminAnnouncements = adminAnnouncements
                    )
                }

                override fun newArray(size: Int): Array<AdminAnnouncements?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            adminAnnouncements.size.let {
                // The size must come before the items because createFromParcel reads it to know
                // how many items follow.
                writeInt(it)
                repeat(it) { idx ->
                    adminAnnouncements[idx].writeToParcel(this, flags)
                }
            }
        }
    }
}
