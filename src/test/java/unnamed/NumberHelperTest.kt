/*
 * Checks NumberHelper's string arithmetic, comparison, scaling and display formatting, with values
 * beyond the range of Long and with null or malformed input.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NumberHelperTest {
    @Test
    fun arithmeticAndCompareWorkOnBigDecimalStrings() {
        val big = "123456789012345678901234567890"
        // All thirty digits and the .5 survive, so the sum is not taken through a double.
        assertEquals("123456789012345678901234567891.5", NumberHelper.add(big, "1.5"))
        assertEquals("123456789012345678901234567889", NumberHelper.minus(big, "1"))
        assertEquals("-5", NumberHelper.minus("5", "10"))
        assertEquals("1000", NumberHelper.multiplyBy("2", 500))
        // Null and malformed strings count as 0.
        assertEquals("7", NumberHelper.add(null, "7"))
        assertEquals("7", NumberHelper.add("x", "7"))
        assertTrue(NumberHelper.isAtLeast(big, "123456789012345678901234567890"))
        assertFalse(NumberHelper.isAtLeast("99.99", "100"))
        assertTrue(NumberHelper.isLessThan("-1", "0"))
        // 5 is less than 12 by value though not as text, so the comparison is numeric.
        assertTrue(NumberHelper.isLessThan("5", "12"))
        assertTrue(NumberHelper.isAtLeast("12", "12"))
    }

    @Test
    fun scaleCutsAndRatioGuardsAgainstZero() {
        assertEquals("250", NumberHelper.scale("1000", 4))
        // 1000 / 3 is cut to two decimals, while an exact 250 gets none.
        assertEquals("333.33", NumberHelper.scale("1000", 3))
        assertEquals("0", NumberHelper.scale(null, 10))
        assertEquals(0.25f, NumberHelper.ratio("250", "1000"), 0.0001f)
        assertEquals(1.5f, NumberHelper.ratio("1500", "1000"), 0.0001f)
        // A zero divisor gives 0 instead of throwing.
        assertEquals(0f, NumberHelper.ratio("5", "0"), 0f)
    }

    @Test
    fun formatShowsUnitsOfThousands() {
        assertEquals("999", NumberHelper.format("999"))
        // Values of 1000 and more get K or M with at most two decimals and trailing zeros dropped.
        // Smaller ones, even 12.5, stay as given.
        assertEquals("1.23K", NumberHelper.format("1234"))
        assertEquals("2.5M", NumberHelper.format("2500000"))
        assertEquals("-1K", NumberHelper.format("-1000"))
        assertEquals("12.5", NumberHelper.format("12.5"))
    }
}
