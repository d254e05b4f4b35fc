/*
 * Holds app-wide network events on one lazily created bus; each event field is itself created on
 * first use.
 */
package unnamed

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/** App-wide events of the network layer. */
class EventBus private constructor() {
    /** The server opened the exchange for this player (an invited install). */
    val openExchangeEvent: UnPeekLiveData<Unit> by lazy { UnPeekLiveData() }

    companion object {
        val instance: EventBus by lazy { EventBus() }
    }
}
