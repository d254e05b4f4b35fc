package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class LongArrayList(
    private var values: ULongArray,
) : ArrayBuilder() {
    /**
     * Size starts at the given array's length, so its elements count as content and add appends
     * after them.
     */
    private var size = values.size

    init {
        ensureCapacity(10)
    }

    override fun toArray(): Any {
        return toLongArray()
    }

    override fun ensureCapacity(capacity: Int) {
        if (values.size < capacity) {
            // Grows to at least double, e.g. 10 full slots become 20.
            values =
                values.copyOf(
                    capacity.coerceAtLeast(values.size * 2),
                )
        }
    }

    override fun size() = size

    fun add(value: ULong) {
        ensureCapacity()
        values[size++] = value
    }

    fun toLongArray() =
        values.copyOf(size)
}
