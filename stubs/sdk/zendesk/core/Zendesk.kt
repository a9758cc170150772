// Stands in for the Zendesk Support SDK's core (com.zendesk:support), which can't be had here.
// Only what the app calls is written: the identity the next support request is sent for.
package zendesk.core

/** Who a support request comes from. */
interface Identity

/** A user known only by a name and an e-mail address. */
class AnonymousIdentity private constructor(val name: String?, val email: String?) : Identity {
    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String?): Builder = apply { this.name = name }

        fun withEmailIdentifier(email: String?): Builder = apply { this.email = email }

        fun build(): Identity = AnonymousIdentity(name, email)
    }
}

/** The SDK's core singleton: holds the Zendesk server and the current identity. */
enum class Zendesk {
    /**
     * Nothing here needs Zendesk.INSTANCE.init, which in the SDK supplies the server URL and app
     * IDs; this stub fixes the URL instead.
     */
    INSTANCE;

    /** The Zendesk server of the help desk; -Dapi.server replaces its scheme, host and port. */
    val zendeskUrl: String = "https://kakari-clinic.zendesk.com"

    @Volatile
    var identity: Identity? = null
        private set

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
