/*
 * Empties the banner cache held by AdManager, through one instance created when the class loads.
 */
package unnamed

/** Drops the loaded ads: the cached banners are detached and forgotten. */
class AdController private constructor() {
    fun reset() {
        AdManager.get().cache().clear()
    }

    companion object {
        private val instance = AdController()

        @JvmStatic
        fun getInstance() = instance
    }
}
