/*
 * A parcelable choice between a list of preferred network types and ineligibility. create returns
 * Eligible with the list only when the access-point flag is true. Otherwise it returns the single
 * Ineligible object and drops the list.
 */
package app.network

import android.os.Parcelable
import app.networktype.NetworkType
import kotlinx.parcelize.Parcelize

sealed interface NetworkPreference : Parcelable {

    @Parcelize
    data class Eligible(val preferredNetworks: List<NetworkType>) : NetworkPreference

    @Parcelize
    object Ineligible : NetworkPreference

    companion object {
        fun create(
            isAccessPointNetworkEligible: Boolean,
            preferredNetworks: List<NetworkType>
        ): NetworkPreference {
            return if (isAccessPointNetworkEligible) {
                Eligible(preferredNetworks)
            } else {
                Ineligible
            }
        }
    }
}
