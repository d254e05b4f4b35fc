package unnamed

open class TimeConverter {
  companion object {
    @JvmStatic
    fun convertLongUnits(value: Long, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long {
      // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
      // on overflow.
      return targetUnit.unit.convert(value, sourceUnit.unit)
    }

    @JvmStatic
    fun convertLong(value: Long, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long {
      return targetUnit.unit.convert(value, sourceUnit.unit)
    }

    @JvmStatic
    fun convertDouble(value: Double, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Double {
      // Converting one unit yields 0 when the target is coarser, so divide by the reverse factor
      // instead. For example, 90.0 seconds to minutes gives 90 / 60 = 1.5.
      val convertResult = targetUnit.unit.convert(1, sourceUnit.unit)
      return if (convertResult <= 0) {
        value / sourceUnit.unit.convert(1, targetUnit.unit)
      } else {
        value * convertResult
      }
    }
  }
}
