/*
 * Holds a response listing promotion pages, which kotlinx serialization decodes and Parcelize lets
 * travel between Android components in bundles.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
@Parcelize
data class PromotionPages(
    val pages: List<Pages>
) : CommonResponse(), Parcelable {
    /**
     * url is nullable, so a page may carry no link.
     */
    @Serializable
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Pages(
        val categoryCode: String,
        val title: String,
        val url: String?,
    ) : Parcelable
}
