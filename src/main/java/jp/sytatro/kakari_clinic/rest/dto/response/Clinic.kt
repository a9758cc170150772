/*
 * Holds a clinic's id, name and code as a serializable response that can also be passed through an
 * Android Parcel. writeToParcel writes the three strings in a fixed order and
 * Creator.createFromParcel reads them back in that same order, so the two must be changed
 * together.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

/**
 * クリニック情報データクラス
 */
@Serializable
@SuppressLint("ParcelCreator")
data class Clinic(
    val id: String,
    val name: String,
    var code: String = ""
) : CommonResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Clinic> = Creator()
    }

    class Creator : Parcelable.Creator<Clinic> {
        override fun createFromParcel(parcel: Parcel): Clinic {
            // A null string here throws. The writer never writes null because all three fields are
            // non-null.
            return Clinic(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Clinic?> {
            return arrayOfNulls(size)
        }
    }
}
