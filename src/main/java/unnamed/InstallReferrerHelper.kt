/*
 * Connects to the install-referrer service, reads the referrer once, stores it with its click and
 * install times, then disconnects.
 */
package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

/**
 * Reads Google Play's install referrer once and stores it (AppPreferences.installReferrerCode);
 * MainActivity.getGoogleReferrerSource later sends it to the server. Where the Play service is not
 * there or has no referrer, the install counts as organic and nothing is stored.
 */
class InstallReferrerHelper private constructor() {
    private var client: InstallReferrerClient? = null

    fun start(context: Context) {
        // While a connection is in progress, further starts do nothing.
        if (client != null) return
        // The application context keeps the client from holding an activity.
        val referrerClient = InstallReferrerClient.newBuilder(context.applicationContext).build()
        client = referrerClient
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // A failing read counts like no referrer: nothing is stored.
                    runCatching { referrerClient.installReferrer }.getOrNull()?.let { save(it) }
                } else {
                    LogUtils.log("install referrer unavailable ($responseCode): organic install")
                }
                referrerClient.endConnection()
                // Clearing client after the single read lets a later start connect again.
                client = null
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A dropped service connection also clears it, so start can retry.
                client = null
            }
        })
    }

    /**
     * The timestamps are seconds, as the referrer details give them.
     */
    fun save(details: ReferrerDetails) = save(
        details.installReferrer, details.referrerClickTimestampSeconds, details.installBeginTimestampSeconds
    )

    /** Stores a referrer; an empty one is an organic install and stores nothing. */
    fun save(referrer: String?, clickSeconds: Long, installSeconds: Long) {
        if (referrer.isNullOrEmpty()) return
        // Stored as one map: the referrer text plus clickTime and installTime in seconds.
        AppPreferences.setInstallReferrerCode(
            mapOf("referrer" to referrer, "clickTime" to clickSeconds, "installTime" to installSeconds)
        )
    }

    companion object {
        private val instance = InstallReferrerHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
