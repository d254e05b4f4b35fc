/*
 * Every operation parses its inputs with of, computes on BigDecimal and turns the result back into
 * text with text, so callers only ever pass and get strings.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Arithmetic on the game's big numbers, which are kept as decimal strings (progress, money).
 * A null, blank or malformed string counts as 0. Results are plain decimal strings without
 * trailing zeros, e.g. "1500" or "12.5".
 */
object NumberHelper {
    /** Display units, each a thousand times the one before. */
    private val units = arrayOf("", "K", "M", "B", "T", "aa", "bb", "cc", "dd", "ee", "ff", "gg", "hh")
    private val thousand = BigDecimal(1000)

    /**
     * Trims before parsing, so " 12 " is 12; toBigDecimalOrNull also takes exponent form, so "1e3"
     * becomes 1000 and prints as "1000".
     */
    fun of(value: String?): BigDecimal = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * Zero is answered as "0" directly, so zeros of any scale such as "0.00" print the same; other
     * values lose trailing zeros, so 12.50 prints as "12.5".
     */
    private fun text(value: BigDecimal): String =
        if (value.signum() == 0) "0" else value.stripTrailingZeros().toPlainString()

    fun add(a: String?, b: String?): String = text(of(a).add(of(b)))

    fun minus(a: String?, b: String?): String = text(of(a).subtract(of(b)))

    fun multiplyBy(a: String?, n: Int): String = text(of(a).multiply(BigDecimal(n)))

    /** [value] divided by [n], cut (not rounded) to two decimals: scale("1000", 3) is "333.33". */
    fun scale(value: String?, n: Int): String = text(of(value).divide(BigDecimal(n), 2, RoundingMode.DOWN))

    /**
     * compareTo ignores scale, so "2.0" and "2" are equal, and malformed text compares as 0.
     */
    fun compare(a: String?, b: String?): Int = of(a).compareTo(of(b))

    fun isAtLeast(a: String?, b: String?): Boolean = compare(a, b) >= 0

    fun isLessThan(a: String?, b: String?): Boolean = compare(a, b) < 0

    /** a / b as a Float; 0 when b is not positive. It is not capped at 1. */
    fun ratio(a: String?, b: String?): Float {
        val max = of(b)
        if (max.signum() <= 0) return 0f
        // Six decimals, cut down: ratio("1", "3") is 0.333333 and ratio("5", "2") is 2.5.
        return of(a).divide(max, 6, RoundingMode.DOWN).toFloat()
    }

    /**
     * Short display form: below 1000 the number itself (two decimals at most), above it the number
     * of thousands, millions, ... with up to two decimals cut, e.g. 1234 -> "1.23K",
     * 2500000 -> "2.5M". Negative values keep their sign.
     */
    fun format(value: String?): String {
        // Works on the magnitude so the unit loop is the same for negative values; the sign is
        // added back at the end.
        var v = of(value).abs()
        var unit = 0
        // Stops at the last unit, so past it the count of that unit grows beyond 999 instead of
        // running out of units.
        while (v >= thousand && unit < units.size - 1) {
            // Dividing by 1000 always ends in a finite decimal, so this exact divide needs no
            // scale or rounding mode.
            v = v.divide(thousand)
            unit++
        }
        val shown = text(v.setScale(2, RoundingMode.DOWN))
        // A value that cuts to zero loses its sign: format("-0.004") gives "0", not "-0".
        val sign = if (of(value).signum() < 0 && shown != "0") "-" else ""
        return sign + shown + units[unit]
    }
}
