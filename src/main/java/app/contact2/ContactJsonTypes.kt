/*
 * JsonMapper lets a parser implement fromJson and still act as Stripe's ModelJsonParser, because
 * parse forwards to it. The two extensions give AddressJsonParser and StripeJsonUtils the method
 * names the copy calls, forwarding to parse and optString.
 */
package app.contact2

import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.core.model.StripeModel
import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.Address
import com.stripe.android.model.ShippingInformation
import com.stripe.android.model.parsers.AddressJsonParser
import org.json.JSONObject

// Names the copy of Stripe's ShippingInformationJsonParser (ContactJsonParser.kt) uses, pointed
// at the Stripe classes they stand for.
typealias ContactInfo = ShippingInformation
typealias AddressJsonMapper = AddressJsonParser
typealias JsonUtils = StripeJsonUtils

/** Stripe's ModelJsonParser, with the parse method under the name the copy overrides. */
interface JsonMapper<T : StripeModel> : ModelJsonParser<T> {
    fun fromJson(json: JSONObject): T

    /**
     * Because fromJson returns a non-null T, parse never gives null through this path.
     */
    override fun parse(json: JSONObject): T? = fromJson(json)
}

fun AddressJsonParser.fromJson(json: JSONObject): Address = parse(json)

fun StripeJsonUtils.getString(json: JSONObject, fieldName: String): String? = optString(json, fieldName)
