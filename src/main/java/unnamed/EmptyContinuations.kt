/*
 * Holds one shared zero-length array of nullable Unit continuations, exposed to Java as a static
 * field through @JvmField.
 */
package unnamed

import kotlin.coroutines.Continuation

object EmptyContinuations {
    @JvmField
    val EMPTY_CONTINUATIONS: Array<Continuation<Unit>?> = arrayOfNulls<Continuation<Unit>>(0)
}
