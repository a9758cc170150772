// Stands in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which can't
// be had here. Only what the app calls is written; the link is built the way the SDK builds a long
// Dynamic Link: the domain prefix with the deep link and the Android parameters as query values.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.firebase.Firebase

/** A built Dynamic Link. */
class DynamicLink internal constructor(val uri: Uri) {

    class Builder internal constructor() {
        /** The deep link the app opens. */
        var link: Uri? = null

        /** The Dynamic Links domain, e.g. "https://example.page.link". */
        var domainUriPrefix: String? = null

        private var androidParameters: AndroidParameters? = null

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { androidParameters = parameters }

        /** The long link: prefix?link=…&apn=…&amv=…; throws without a prefix or a link, as the SDK does. */
        fun buildDynamicLink(): DynamicLink {
            val prefix = requireNotNull(domainUriPrefix) { "Missing domain uri prefix." }
            val deepLink = requireNotNull(link) { "Missing link." }
            val builder = Uri.parse(prefix).buildUpon().appendQueryParameter("link", deepLink.toString())
            androidParameters?.let { parameters ->
                builder.appendQueryParameter("apn", parameters.packageName)
                if (parameters.minimumVersion > 0) {
                    builder.appendQueryParameter("amv", parameters.minimumVersion.toString())
                }
            }
            return DynamicLink(builder.build())
        }
    }

    class AndroidParameters internal constructor(val packageName: String, val minimumVersion: Int) {
        class Builder(private val packageName: String) {
            /** The lowest app version code that can open the link. */
            var minimumVersion: Int = 0

            fun build(): AndroidParameters = AndroidParameters(packageName, minimumVersion)
        }
    }
}

/** Entry point to Dynamic Links. */
class FirebaseDynamicLinks private constructor() {
    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    companion object {
        // The SDK's getInstance needs a default FirebaseApp and throws IllegalStateException
        // without one, while this one needs none.
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

/** The ktx accessor: `Firebase.dynamicLinks`. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** The ktx builder: `Firebase.dynamicLinks.dynamicLink { … }`. */
fun FirebaseDynamicLinks.dynamicLink(init: DynamicLink.Builder.() -> Unit): DynamicLink =
    createDynamicLink().apply(init).buildDynamicLink()

/** The ktx helper: `androidParameters(packageName) { minimumVersion = … }`. */
fun DynamicLink.Builder.androidParameters(packageName: String, init: DynamicLink.AndroidParameters.Builder.() -> Unit) {
    setAndroidParameters(DynamicLink.AndroidParameters.Builder(packageName).apply(init).build())
}
