/*
 * Defines the address form's analytics events. Each subclass gives a fixed event name and a params
 * map that nests all its fields under one address_data_blob key.
 */
package analytics.address

import com.stripe.android.core.networking.AnalyticsEvent

internal sealed class AddressEvent: AnalyticsEvent {
    abstract val params: Map<String, Any>

    companion object{

    }

    class AddressShowEvent(private val country: String): AddressEvent() {
        override val eventName = "mc_address_show"

        override val params: Map<String, Any>
            get() = mapOf("address_data_blob" to mapOf("address_country_code" to country))
    }

    class AddressCompletedEvent(
        private val country: String,
        private val autoCompleteResultSelected: Boolean,
        private val editDistance: Int?
    ): AddressEvent(){
        override val eventName = "mc_address_completed"

        /**
         * A mutable map is built first so edit_distance is added only when it is non-null. For
         * example, country US, selected true and distance null give a blob with just two keys.
         */
        override val params: Map<String, Any>
            get() = mutableMapOf<String, Any>( "address_country_code" to country, "auto_complete_result_selected" to autoCompleteResultSelected)
                .also {map->
                    editDistance?.let { map["edit_distance"] = editDistance }
                }.let {
                    mapOf( "address_data_blob" to it)
                }

    }

}
