/*
 * Holds a chosen pharmacy's slug, name and branch, passed as a Parcelable and encoded with
 * kotlinx.serialization.
 */
package app.prescription

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * displayName is fixed at construction: "Central" with branch "North" gives "Central North", and a
 * blank branch gives just "Central".
 */
@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class SelectedPharmacy(
    val pharmacySlug: String,
    val name: String,
    val branchName: String
) : Parcelable {
    // Serialized, but neither parcelled nor part of equals/hashCode/toString.
    @IgnoredOnParcel
    val displayName: String = if (branchName.isNotBlank()) "$name ${branchName}" else name
}
