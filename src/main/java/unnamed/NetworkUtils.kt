/*
 * Answers device environment questions through the App singleton and JVM system properties.
 * isOnline is true when both an HTTP proxy host and port are set, or when the active network has a
 * VPN transport. isChineseLocale checks whether the first configured locale's string contains CN
 * in any letter case.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garvolio.idlefishfeeding.app.App
import java.util.Locale

object NetworkUtils {
    fun isOnline(): Boolean {
        return isProxyConfigured() || hasVpnTransport()
    }

    fun isChineseLocale(): Boolean {
        return getCurrentLocale().toString().contains("CN", ignoreCase = true)
    }

    fun getCurrentLocale(): Locale = App.instance.resources.configuration.locales[0]

    fun hasVpnTransport(): Boolean {
        val connectivityManager =
            App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, as with no active network, count as false.
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    fun isProxyConfigured(): Boolean {
        val proxyHost = System.getProperty("http.proxyHost")
        // A non-numeric port value throws NumberFormatException.
        val proxyPort = System.getProperty("http.proxyPort")?.toInt() ?: -1
        return !proxyHost.isNullOrEmpty() && proxyPort != -1
    }
}
