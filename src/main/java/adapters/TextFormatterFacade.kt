/*
 * All four names run one function, so a null number gives the same result through each; @JvmStatic
 * lets Java call them as static methods.
 */
package adapters

/** The phone-number formatting in TextFormatter.kt under the names its callers use. */
object TextFormatter {

    @JvmStatic
    fun formatPhoneNumber(telephone: String?): String = adapters.formatPhoneNumberOrEmpty(telephone)

    /**
     * The package qualifier reaches the top-level function; without it this member would call
     * itself.
     */
    @JvmStatic
    fun formatPhoneNumberOrEmpty(telephone: String?): String = adapters.formatPhoneNumberOrEmpty(telephone)

    @JvmStatic
    fun formatTel(telephone: String?): String = adapters.formatPhoneNumberOrEmpty(telephone)

    @JvmStatic
    fun format(telephone: String?): String = adapters.formatPhoneNumberOrEmpty(telephone)
}
