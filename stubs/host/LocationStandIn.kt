// Stands in for the location side of Google Play services (the fused location provider), which
// can't be had here: its client answers from Android's own LocationManager, that is, from the
// location the host sets there (Robolectric's ShadowLocationManager). Registered for every run in
// src/test/resources/robolectric.properties.
package host

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * `LocationServices.getFusedLocationProviderClient` gives a client whose last and current location
 * are the newest fix among the LocationManager's providers (null when the host has none); its other
 * calls fail, as they do without Play services.
 */
@Implements(LocationServices::class)
class LocationStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        private fun client(context: Context): FusedLocationProviderClient {
            val type = FusedLocationProviderClient::class.java
            return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
                val manager = context.getSystemService(LocationManager::class.java)!!
                when (m.name) {
                    "getLastLocation", "getCurrentLocation" ->
                        Tasks.forResult(manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
                    else -> Tasks.forException<Any>(UnsupportedOperationException("${m.name}: no Google Play services"))
                }
            })
        }
    }
}
