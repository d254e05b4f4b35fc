// Stand-in for the ad SDK's readiness state (not served here): AdSdkInitializer marks it ready once
// its start-up has run; the splash screen polls it.
package unnamed

class InitStatusManager private constructor() {
    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready

    fun markReady() {
        ready = true
    }

    companion object {
        private val instance = InitStatusManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
