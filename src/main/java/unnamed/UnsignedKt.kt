/*
 * Treats signed Int and Long as unsigned, comparing them by flipping the sign bit. Values above
 * Long.MAX_VALUE are printed as a quotient followed by a last digit.
 */
package unnamed

public fun compareUnsignedInt(v1: Int, v2: Int): Int {
    // Flipping the sign bit turns -1 into Int.MAX_VALUE and 1 into a negative number, so -1, which
    // is all ones, compares above 1.
    return (v1 xor Int.MIN_VALUE).compareTo(v2 xor Int.MIN_VALUE)
}

public fun compareUnsignedLong(v1: Long, v2: Long): Int {
    return (v1 xor Long.MIN_VALUE).compareTo(v2 xor Long.MIN_VALUE)
}

public fun unsignedToString(v: Long): String {
    return unsignedToStringRadix(v, 10)
}

public fun unsignedToStringRadix(v: Long, base: Int): String {
    if (v >= 0) {
        return java.lang.Long.toString(v, checkRadix(base))
    }
    // Above Long.MAX_VALUE: divide the halved value so the quotient stays in signed range
    val radix = base.toLong()
    var quotient = (v ushr 1) / radix shl 1
    var rem = v - quotient * radix
    if (rem >= radix) {
        rem -= radix
        quotient++
    }
    return java.lang.Long.toString(quotient, checkRadix(base)) + java.lang.Long.toString(
        rem,
        checkRadix(base)
    )
}
