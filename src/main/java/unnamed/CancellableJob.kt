/*
 * A coroutine Job that also exposes a nullable CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

interface CancellableJob : Job {
    fun cancellationCause(): CancellationException?
}
