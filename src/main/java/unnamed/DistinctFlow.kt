/*
 * Emits a value only when its key differs, by areEquivalent, from the key of the last emitted
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private val NULL = Any()

class DistinctFlow<T>(
  private val flow: Flow<T>,
  private val keySelector: (T) -> Any?,
  private val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    // The sentinel lets the first value pass even when its key is null, and each collect starts
    // fresh.
    var previousKey: Any? = NULL
    flow.collect { value ->
      val key = keySelector(value)
      if (previousKey === NULL || !areEquivalent(previousKey, key)) {
        previousKey = key
        collector.emit(value)
      }
    }
  }
}
