/*
 * Holds a nullable form value together with its completion flag.
 */
package app.form

data class FormFieldEntry(val value: String?, val isComplete: Boolean)
