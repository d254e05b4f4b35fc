package unnamed

object NumberCompareUtil {
    /** a >= b, on big-number strings. */
    fun isNotLess(a: String?, b: String?): Boolean = NumberHelper.isAtLeast(a, b)
}
