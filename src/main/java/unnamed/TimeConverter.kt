/*
 * Converts durations between DurationUnit values through java.util.concurrent.TimeUnit.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

open class TimeConverter {
  companion object {
    @JvmStatic
    fun convertLongUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
      // TimeUnit.convert truncates toward zero and saturates at the Long limits.
      return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
      return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
      // This is the number of target units in one source unit. Zero means the target is coarser,
      // so the value is divided instead: 1500 ms to seconds gives 1500 / 1000 = 1.5.
      val convertResult = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
      return if (convertResult <= 0) {
        value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
      } else {
        value * convertResult
      }
    }
  }
}
