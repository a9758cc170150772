/*
 * Carries an account's optional email, its activation state and an optional credit card as a
 * response that is both serializable and parcelable.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * CreditCard must itself be serializable and parcelable, or the generated code for this class will
 * not compile.
 */
@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class Account(
    val email: String?,
    val activationState: String,
    val creditCard: CreditCard?
) : CommonResponse(), Parcelable
