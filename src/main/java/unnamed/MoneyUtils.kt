package unnamed

/** Money strings (big numbers in plain form). */
object MoneyUtils {
    fun isLessThan(a: String?, b: String?): Boolean = NumberHelper.compare(a, b) < 0

    /** a - b. */
    fun subtractTwo(a: String?, b: String?): String = NumberHelper.minus(a, b)
}
