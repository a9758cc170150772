// Stands in for Stripe's servers (the billing side), which can't be reached here; AppRun installs it.
package host

import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stands in for Stripe's servers (the billing side), which can't be reached here. [install] (called
 * by AppRun as it starts the API stand-in) hands the Stripe SDK's own connection seam (`ConnectionFactory.Default.connectionOpener`)
 * a connection that answers in-process, so the app's `Stripe` client runs unchanged.
 *
 * Confirming a SetupIntent answers unpaid (status `requires_payment_method`, a card error) unless a
 * test has called [confirmSetupIntents]; then `succeeded`, with Stripe's test payment method for the
 * card's brand (`pm_card_visa`, `pm_card_mastercard`, `pm_card_amex`) and the card's expiry (MMYY)
 * after `_exp_` (`pm_card_visa_exp_1229`), from which the API stand-in answers. Any other request (analytics,
 * fraud signals) gets an empty answer.
 */
object StripeStandIn {
    @Volatile
    private var confirmed = false

    /** The form fields of each SetupIntent confirmation received. */
    val confirmations = mutableListOf<Map<String, String>>()

    fun install() {
        confirmed = false
        confirmations.clear()
        ConnectionFactory.Default.connectionOpener = object : ConnectionFactory.ConnectionOpener {
            override fun open(request: StripeRequest, callback: (HttpURLConnection, StripeRequest) -> Unit): HttpsURLConnection =
                Connection(request).also { callback(it, request) }
        }
    }

    /** From now on the billing side confirms SetupIntents. */
    fun confirmSetupIntents() {
        confirmed = true
    }

    fun uninstall() {
        ConnectionFactory.Default.connectionOpener = ConnectionFactory.ConnectionOpener.Default
    }

    private fun answer(url: String, form: Map<String, String>): Pair<Int, JSONObject> {
        val m = Regex("/v1/setup_intents/(seti_[^/_]+)/confirm").find(url) ?: return 200 to JSONObject()
        confirmations += form
        val number = form["payment_method_data[card][number]"].orEmpty()
        val intent = JSONObject().put("id", m.groupValues[1]).put("object", "setup_intent")
            .put("client_secret", form["client_secret"]).put("created", System.currentTimeMillis() / 1000)
            .put("livemode", false).put("payment_method_types", JSONArray().put("card")).put("usage", "off_session")
        return if (confirmed) {
            // Only a leading 34 or 37 and a leading 5 are told apart, so any other number, such as
            // a 2-series Mastercard or a Discover card, is taken as visa, where Stripe reads the
            // brand from the card's number range.
            val brand = when { number.startsWith("34") || number.startsWith("37") -> "amex"; number.startsWith("5") -> "mastercard"; else -> "visa" }
            val exp = "%02d%02d".format(form["payment_method_data[card][exp_month]"]?.toIntOrNull() ?: 0, (form["payment_method_data[card][exp_year]"]?.toIntOrNull() ?: 0) % 100)
            200 to intent.put("status", "succeeded").put("payment_method", "pm_card_${brand}_exp_$exp")
        } else {
            // A decline comes back as HTTP 200 with the intent in requires_payment_method and
            // last_setup_error set, while Stripe's API answers a declined confirmation with a 402
            // error.
            200 to intent.put("status", "requires_payment_method").put("last_setup_error",
                JSONObject().put("type", "card_error").put("code", "card_declined").put("message", "Your card was declined."))
        }
    }

    private class Connection(private val request: StripeRequest) : HttpsURLConnection(URL(request.url)) {
        private val body = ByteArrayOutputStream()
        private val response by lazy {
            val form = body.toString(Charsets.UTF_8.name()).split("&").filter { "=" in it }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            answer(request.url, form)
        }

        override fun getOutputStream() = body

        override fun getResponseCode() = response.first

        override fun getInputStream() = ByteArrayInputStream(response.second.toString().toByteArray())

        override fun getErrorStream() = getInputStream()

        override fun getHeaderFields(): Map<String, List<String>> = mapOf("Content-Type" to listOf("application/json"))

        override fun connect() {}

        override fun disconnect() {}

        override fun usingProxy() = false

        override fun getCipherSuite() = "TLS_AES_128_GCM_SHA256"

        override fun getLocalCertificates(): Array<Certificate> = emptyArray()

        override fun getServerCertificates(): Array<Certificate> = emptyArray()
    }
}
