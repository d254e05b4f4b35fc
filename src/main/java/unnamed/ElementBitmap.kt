package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Tracks which elements of descriptor were seen and walks unseen ones, asking readIfAbsent whether
 * each counts as missing.
 */
class ElementBitmap(
    private val descriptor: SerialDescriptor,
    private val readIfAbsent: (descriptor: SerialDescriptor, index: Int) -> Boolean
) {

    // One bit per element for the first 64 elements; a set bit means the element was seen
    private var bits: Long
    // Bits for the elements after the first 64
    private val extraBits: LongArray

    init {
        val elementsCount = descriptor.elementsCount
        // With 3 elements, -1L shl 3 leaves only bits 0..2 clear; shl 64 acts as shl 0, hence the
        // separate case.
        if (elementsCount <= 64) {
            // Bits past the last element are set in advance so they are never reported
            bits = if (elementsCount == 64) 0L else -1L shl elementsCount
            extraBits = EMPTY_LONG_ARRAY
        } else {
            bits = 0
            extraBits = createExtraBits(elementsCount)
        }
    }

    fun setBit(index: Int) {
        if (index < 64) {
            bits = bits or (1L shl index)
        } else {
            setExtraBit(index)
        }
    }

    private fun setExtraBit(index: Int) {
        // The first extra slot holds elements 64..127
        val off = (index ushr 6) - 1
        // Index 130 goes to slot 130 / 64 - 1 = 1, bit 130 and 63 = 2.
        extraBits[off] = extraBits[off] or (1L shl (index and 0x3f))
    }

    private fun nextMissingInExtra(): Int {
        extraBits.forEachIndexed { i, bitmask ->
            var mask = bitmask
            val base = (i + 1) * 64
            while (mask != -1L) {
                // The lowest clear bit is the next unseen element in this slot.
                val ix = java.lang.Long.numberOfTrailingZeros(mask.inv())
                // Mark the element as handled whether or not it is reported
                mask = mask or (1L shl ix)
                val index = base + ix
                val missing = readIfAbsent(descriptor, index)
                if (missing) {
                    // Stores progress so the next call resumes after this index.
                    extraBits[i] = mask
                    return index
                }
            }
            extraBits[i] = mask
        }

        return -1
    }

    // Returns the index of the next unseen element accepted by readIfAbsent, or -1
    fun nextMissing(): Int {
        val elementsCount = descriptor.elementsCount
        // Each bit is set before readIfAbsent runs, so an element is offered at most once.
        while (bits != -1L) {
            val ix = java.lang.Long.numberOfTrailingZeros(bits.inv())
            bits = bits or (1L shl ix)
            val missing = readIfAbsent(descriptor, ix)
            if (missing) return ix
        }

        if (elementsCount > 64) {
            return nextMissingInExtra()
        }
        return -1
    }

    companion object {
        private fun createExtraBits(elementsCount: Int): LongArray {
            // 65 elements need 64 ushr 6 = 1 slot; 128 need 127 ushr 6 = 1.
            val longBitsSize = (elementsCount - 1) ushr 6
            val result = LongArray(longBitsSize)
            // Shl uses the count modulo 64, so 70 elements leave bits 0..5 of the last slot clear.
            if (elementsCount and 0x3f != 0) {
                // Bits past the last element are set in advance so they are never reported
                result[result.lastIndex] = -1L shl elementsCount
            }
            return result
        }

        private val EMPTY_LONG_ARRAY = LongArray(0)
    }
}
