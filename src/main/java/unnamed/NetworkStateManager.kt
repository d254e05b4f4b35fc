/*
 * One shared LiveData signals network changes; its Unit value carries nothing, so only the posting
 * itself matters.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** Carries the network-change signal; a new observer gets the last one posted. */
class NetworkStateManager private constructor() {
    val networkLiveData = MutableLiveData<Unit>()

    companion object {
        private val instance = NetworkStateManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
