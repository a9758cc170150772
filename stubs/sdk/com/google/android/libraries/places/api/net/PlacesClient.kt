// Stands in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which can't be had here, nor can its server, the Places API. Only the members the app calls are
// written. With the system property `api.server` set (as for the app's REST calls), the client asks
// that server the Places API (New) questions: POST /v1/places:autocomplete and GET /v1/places/{id};
// unset, autocomplete answers no predictions and no place can be fetched.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val countries: List<String>,
    val sessionToken: AutocompleteSessionToken?,
) {
    class Builder internal constructor() {
        private var query: String? = null
        private var countries: List<String> = emptyList()
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }

        fun setCountries(vararg countries: String) = apply { this.countries = countries.toList() }

        fun setSessionToken(token: AutocompleteSessionToken?) = apply { sessionToken = token }

        fun build() = FindAutocompletePredictionsRequest(query, countries, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

/** The Places client. Its tasks complete on a network thread; listeners run on the main thread. */
class PlacesClient internal constructor() {
    private val http by lazy { OkHttpClient() }

    /** The Places API host, or null when no `api.server` is set. */
    private val server: HttpUrl? get() = System.getProperty("api.server")?.toHttpUrlOrNull()

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val server = server ?: return Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))
        val body = JSONObject().put("input", request.query ?: "")
            .put("includedRegionCodes", JSONArray(request.countries.map { it.lowercase() }))
            .apply { request.sessionToken?.let { put("sessionToken", it.toString()) } }
        val call = Request.Builder().url(server.resolve("/v1/places:autocomplete")!!)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        return ask(call) { json ->
            val suggestions = json.optJSONArray("suggestions") ?: JSONArray()
            FindAutocompletePredictionsResponse((0 until suggestions.length()).mapNotNull { i ->
                suggestions.getJSONObject(i).optJSONObject("placePrediction")?.let { p ->
                    val format = p.getJSONObject("structuredFormat")
                    AutocompletePrediction(
                        p.getString("placeId"),
                        format.getJSONObject("mainText").getString("text"),
                        format.optJSONObject("secondaryText")?.optString("text") ?: "",
                    )
                }
            })
        }
    }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        // With no server every fetch fails at once with IllegalArgumentException, not with the
        // ApiException that the SDK's tasks fail with.
        val server = server ?: return Tasks.forException(IllegalArgumentException("Unknown place: ${request.placeId}"))
        val url = server.newBuilder().addPathSegments("v1/places").addPathSegment(request.placeId).build()
        val mask = request.placeFields.joinToString(",") { if (it == Place.Field.LAT_LNG) "location" else "id" }
        val call = Request.Builder().url(url).header("X-Goog-FieldMask", mask).build()
        return ask(call) { json ->
            val location = json.optJSONObject("location")
            FetchPlaceResponse(Place(json.optString("id", request.placeId), location?.let { LatLng(it.getDouble("latitude"), it.getDouble("longitude")) }))
        }
    }

    private fun <T> ask(request: Request, read: (JSONObject) -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                source.setException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                runCatching {
                    // A failed HTTP answer fails the task with an IOException carrying the code
                    // and the body, while the SDK fails its tasks with an ApiException whose
                    // status code a caller can read.
                    if (!response.isSuccessful) throw IOException("Places API ${response.code}: $text")
                    read(JSONObject(text))
                }.onSuccess(source::setResult).onFailure { source.setException(it as? Exception ?: Exception(it)) }
            }
        })
        return source.task
    }
}
