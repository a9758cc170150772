/*
 * Holds a postal address, phone number, map coordinates and an optional web address as a response
 * object that can be serialized and passed between Android components as a Parcelable.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The serializer and the Parcel code are both generated from the constructor properties, so
 * adding, removing or reordering a property changes both formats at once.
 */
@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class Access(
    val postalCode: String,
    val fullAddress: String,
    val tel: String,
    val latitude: Double,
    val longitude: Double,
    val hpUrl: String?
) : CommonResponse(), Parcelable
