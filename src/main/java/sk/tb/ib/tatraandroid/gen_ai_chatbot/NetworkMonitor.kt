/*
 * Tracks whether the default network is usable and exposes the result as LiveData. register
 * installs a default-network callback; each newly available default network yields true only if it
 * runs over one of the listed transports, and a lost one yields false. Values are posted, so
 * observers receive them on the main thread. No value exists until register has been called and a
 * callback has fired, and unregister removes the same callback.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import strings.NativeReporter

class NetworkMonitor(context: Context) {
    private val connectivityManager =
        context.getSystemService(NativeReporter.decode(5628)) as ConnectivityManager

    // A network counts as usable if it runs over any of these transports.
    private val transports =
        listOf(
            NetworkCapabilities.TRANSPORT_VPN,
            NetworkCapabilities.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_ETHERNET,
        )

    /**
     * Holds no value until the first callback fires.
     */
    private val availability = MutableLiveData<Boolean>()

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                availability.postValue(hasRequiredTransport(network))
            }

            override fun onLost(network: Network) {
                availability.postValue(false)
            }
        }

    fun getAvailability(): LiveData<Boolean> = availability

    private fun hasRequiredTransport(network: Network): Boolean {
        // Capabilities may be null for a network already gone; that case counts as unusable.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return transports.any {
            networkCapabilities?.hasTransport(it) == true
        }
    }

    fun register() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
