/*
 * A coroutine context element that is also its own key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
