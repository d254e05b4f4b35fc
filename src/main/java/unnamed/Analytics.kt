/*
 * Counts refused privacy policies in memory and logs each refusal with the running total; the
 * count starts again at 0 in every process.
 */
package unnamed

/**
 * The app's own analytics events. A refused privacy policy cannot be sent (analytics may start only
 * after consent), so it is counted and logged on the device.
 */
class Analytics private constructor() {
    var policyRefusals = 0
        private set

    fun onPolicyRefused() {
        policyRefusals++
        LogUtils.log("privacy policy refused ($policyRefusals)")
    }

    companion object {
        private val analytics = Analytics()

        @JvmStatic
        fun instance() = analytics
    }
}
