// Stands in for the Zendesk Support SDK (com.zendesk:support), which can't be had here. Only what
// the app calls is written: creating a support request, which is posted to the help desk's
// Requests API (POST /api/v2/requests.json) as the SDK does, for the identity set on Zendesk.
package zendesk.support

import android.os.Handler
import android.os.Looper
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

/** A ticket field of the request form and its value. */
class CustomField(val id: Long, val value: Any?)

/** A support request to create. */
class CreateRequest {
    var subject: String? = null
    var description: String? = null
    var tags: List<String>? = null
    var ticketFormId: Long? = null
    var customFields: List<CustomField>? = null
}

/** A created support request. */
class Request(val id: String?, val subject: String?, val description: String?, val status: String?)

/** Sends support requests. */
class RequestProvider internal constructor(private val client: OkHttpClient) {

    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        val body = JSONObject().put("request", JSONObject().apply {
            put("subject", request.subject)
            put("comment", JSONObject().put("body", request.description))
            request.tags?.let { put("tags", JSONArray(it)) }
            request.ticketFormId?.let { put("ticket_form_id", it) }
            request.customFields?.let { fields ->
                put("custom_fields", JSONArray(fields.map { JSONObject().put("id", it.id).put("value", it.value) }))
            }
            (Zendesk.INSTANCE.identity as? AnonymousIdentity)?.let {
                put("requester", JSONObject().put("name", it.name).put("email", it.email))
            }
        })
        // The request carries no authentication header, whereas the SDK signs requests with an
        // access token it obtains for the identity.
        val httpRequest = okhttp3.Request.Builder()
            .url(requestsUrl())
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        val main = Handler(Looper.getMainLooper())
        client.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback?.onError(Error(-1, e.message ?: "network error")) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                if (!response.isSuccessful) {
                    main.post { callback?.onError(Error(response.code, text)) }
                    return
                }
                val created = runCatching { JSONObject(text).getJSONObject("request") }.getOrNull()
                val result = created?.let {
                    Request(it.optString("id"), it.optString("subject"), it.optString("description"), it.optString("status"))
                }
                main.post { callback?.onSuccess(result) }
            }
        })
    }

    private fun requestsUrl(): String {
        var url = Zendesk.INSTANCE.zendeskUrl.toHttpUrl().newBuilder().encodedPath("/api/v2/requests.json").build()
        // The SDK reads no api.server system property; this stub lets it redirect requests to
        // another scheme, host and port.
        System.getProperty("api.server")?.toHttpUrlOrNull()?.let { server ->
            url = url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        }
        return url.toString()
    }

    private class Error(private val status: Int, private val reason: String) : ErrorResponse {
        override fun isNetworkError() = status == -1

        override fun getReason() = reason

        override fun getStatus() = status
    }
}

/** The SDK's providers. */
class ProviderStore internal constructor(private val requestProvider: RequestProvider) {
    fun requestProvider(): RequestProvider = requestProvider
}

/** The Support SDK singleton. */
enum class Support {
    INSTANCE;

    private val providerStore by lazy { ProviderStore(RequestProvider(OkHttpClient())) }

    /** The providers; the SDK gives null before it is set up, this stand-in needs no setup. */
    fun provider(): ProviderStore? = providerStore
}
