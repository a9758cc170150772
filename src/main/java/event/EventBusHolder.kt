/*
 * Gives Java and Kotlin callers one static path to the ConnectivityRepository bus.
 */
package event

/** Access to the one event bus, [ConnectivityRepository]. */
object EventBusHolder {
    @JvmField
    val instance = ConnectivityRepository

    @JvmStatic
    fun getInstance() = instance

    fun get() = instance
}
