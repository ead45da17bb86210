/*
 * Reads the active network's capabilities from the system connectivity service on every property
 * read, so each value reflects the moment it is asked for and no state is kept.
 */
package net.obrino.jiraconnectandroid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import net.obrino.jiraconnectandroid.core.CoreApp

/**
 * The device's connection state.
 */
object NetworkUtils {

    @JvmStatic
    val isConnected: Boolean
        get() = capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    val isWifiConnected: Boolean
        get() = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /**
     * Returns null when the service is missing or no network is active; both properties then read
     * null as false through their == true test.
     */
    private fun capabilities(): NetworkCapabilities? {
        val manager = CoreApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
    }
}
