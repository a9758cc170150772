// Stands in for the Google Maps map engine, which the Maps SDK loads from Google Play services, an
// app that can't be had here: without it a MapView never hands out its map. Registered for every run
// in src/test/resources/robolectric.properties.
package host

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/** A MapView's map is ready at once and keeps the markers put on it in [markers]. */
@Implements(MapView::class)
class MapsStandIn : ShadowViewGroup() {
    /** The engine would put its map view here; without Play services MapView puts its own message. */
    @Implementation
    fun onCreate(savedInstanceState: Bundle?) {}

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        CameraUpdateFactory.zza(engine(ICameraUpdateFactoryDelegate::class.java))
        val map = GoogleMap(engine(IGoogleMapDelegate::class.java))
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    companion object {
        val markers = mutableListOf<MarkerOptions>()

        /** Camera updates are wrapped as they come; markers are kept; everything else is ignored. */
        private fun <T> engine(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            when {
                // The options are kept, but the delegate answers null, so GoogleMap.addMarker
                // gives null here, where a real map returns the Marker it drew.
                m.name == "addMarker" -> { markers += args[0] as MarkerOptions; null }
                m.returnType.name == "com.google.android.gms.dynamic.IObjectWrapper" -> ObjectWrapper.wrap(args?.firstOrNull() ?: Unit)
                m.returnType == Boolean::class.javaPrimitiveType -> false
                // Int queries answer 0, so getMapType reads MAP_TYPE_NONE here, while a real map
                // starts as MAP_TYPE_NORMAL.
                m.returnType == Int::class.javaPrimitiveType -> 0
                m.returnType == Float::class.javaPrimitiveType -> 0f
                m.returnType == Long::class.javaPrimitiveType -> 0L
                m.returnType == Double::class.javaPrimitiveType -> 0.0
                else -> null
            }
        })
    }
}
