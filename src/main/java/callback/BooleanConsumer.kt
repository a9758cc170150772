/*
 * A single-method fun interface, so a Kotlin lambda can be passed wherever it is expected.
 */
package callback

/** Receives a yes/no answer, for example the button the user chose in a dialog. */
fun interface BooleanConsumer {
    fun accept(value: Boolean)
}
