/*
 * Turns connectivity callbacks into a Flow of online states. Each collector of isOnline gets its
 * own callback registration: the current state is sent first, each default-network event
 * recomputes it through currentlyOnline, and the callback is unregistered when collection stops.
 * distinctUntilChanged collapses repeated values, and without a ConnectivityManager the flow emits
 * false once and then stays open.
 */
package app.speech

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observe la connectivité réseau : [isOnline] émet l'état courant puis chaque changement.
 */
class NetworkMonitor(private val context: Context) {

    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val isOnline: Flow<Boolean> = callbackFlow {
        val manager = connectivityManager
        if (manager == null) {
            trySend(false)
            awaitClose { }
            return@callbackFlow
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(currentlyOnline()) }
            override fun onLost(network: Network) { trySend(currentlyOnline()) }
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { trySend(currentlyOnline()) }
        }
        trySend(currentlyOnline())
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun currentlyOnline(): Boolean {
        val manager = connectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // With no active network the capabilities are null, so the older connection info decides,
        // and a missing source counts as offline.
        if (capabilities != null) return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
