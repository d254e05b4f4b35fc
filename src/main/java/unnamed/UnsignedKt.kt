package unnamed

public fun compareUnsignedInt(i: Int, i1: Int): Int {
    // Flipping the sign bit maps unsigned order onto signed order: -1 becomes Int.MAX_VALUE, 1
    // becomes MIN_VALUE+1, so -1 ranks higher.
    return (i xor Int.MIN_VALUE).compareTo(i1 xor Int.MIN_VALUE)
}

public fun compareUnsignedLong(l: Long, l1: Long): Int {
    return (l xor Long.MIN_VALUE).compareTo(l1 xor Long.MIN_VALUE)
}

public fun unsignedToString(l: Long): String {
    return unsignedToStringRadix(l, 10)
}

public fun unsignedToStringRadix(l: Long, i: Int): String {
    if (l >= 0) {
        return java.lang.Long.toString(l, checkRadix(i.toInt()))
    }
    // Above Long.MAX_VALUE: divide the halved value so the quotient stays in signed range
    val v = (l ushr 1).toLong()
    val radix = i.toLong()
    var v2 = v / radix shl 1
    var v3 = l - v2 * radix
    // The doubled quotient can fall short by one, leaving a remainder of radix or more.
    if (v3.toLong() >= radix) {
        v3 -= radix
        v2++
    }
    return java.lang.Long.toString(v2, checkRadix(i.toInt())) + java.lang.Long.toString(
        v3,
        checkRadix(i.toInt())
    )
}
