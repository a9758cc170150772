/*
 * Checks the active network through ConnectivityManager. When there is no connection, it can ask
 * the UI to retry by posting a connectivity request to the shared ConnectivityRepository.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import event.ConnectivityRepository
import event.ViewEvent

import kotlinx.coroutines.runBlocking

fun Activity.isConnectedOrRetry(retryIfNoConnection: Boolean = true): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Any non-null capabilities count as connected, so a network without validated internet still
    // passes.
    val result = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
    if (!result && retryIfNoConnection){
        // runBlocking holds the calling thread, often the main thread, until post returns.
        runBlocking {
            // The false flag is passed to ViewEvent.ConnectivityRequest to mark that the check
            // failed.
            ConnectivityRepository.getInstance().post(ViewEvent.ConnectivityRequest(false))
        }
    }
    return result
}

fun Activity.isWifiConnected(): Boolean {
    val cm = (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val nwInfo = cm.getNetworkCapabilities(cm.activeNetwork)
    return nwInfo != null && nwInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

/** Function forms of the checks above, for callers that pass the activity. */
fun isConnectedOrRetry(activity: Activity): Boolean = activity.isConnectedOrRetry()

/**
 * The extension compiles to a static isWifiConnected(Activity), so this function needs a different
 * JVM name.
 */
@JvmName("isWifiConnectedOf")
fun isWifiConnected(activity: Activity): Boolean = activity.isWifiConnected()
