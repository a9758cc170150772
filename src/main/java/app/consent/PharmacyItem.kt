/*
 * Holds one pharmacy's name, phone and optional address for display, and reports a selection by
 * passing the SelectEvent singleton to its consumer.
 */
package app.consent

import callbacks.Consumer

/**
 * View Model for a pharmacy
 */
class PharmacyItem(val pharmacyName: String, val pharmacyTel : String, val pharmacyAddress: String?, private val consumer: Consumer<SelectEvent?>) {

    fun select() {
        consumer.accept(SelectEvent)
    }

    object SelectEvent
}
