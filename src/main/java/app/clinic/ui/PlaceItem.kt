/*
 * Place search row showing name and address; select hands the private place id and the name to the
 * callback.
 */
package app.clinic.ui

class PlaceItem(
    private val actions: PlaceActions,
    private val placeId: String,
    name: String,
    address: String
) {
    val name = name
    val address = address

    fun select() {
        actions.onSelect(placeId, name)
    }

    interface PlaceActions {
        fun onSelect(placeId: String, name: String)
    }
}
