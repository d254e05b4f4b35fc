/*
 * Exits the app by finishing every activity ActivityStackHolder still tracks, through one instance
 * created when the class loads.
 */
package unnamed

/** Leaves the app: every activity is finished. */
class AppManager private constructor() {
    fun exitApp() {
        ActivityStackHolder.getInstance().finishAll()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
