/*
 * Wraps a ByteArray as a collection of unsigned bytes that can also be written by index. get and
 * set convert between Byte and UByte, so a stored byte of -1 reads back as 255. Membership checks
 * compare the converted bytes, and iteration walks the array in order.
 */
package unnamed

@JvmInline
value class UByteArrayCollection internal constructor(val storage: ByteArray) : Collection<UByte> {

    /**
     * Creates an array of the given [size] filled with zero bytes.
     */
    constructor(size: Int) : this(ByteArray(size))

    public override val size: Int get() = storage.size

    public operator fun get(index: Int): UByte {
        return storage[index].toUByte()
    }

    public operator fun set(index: Int, value: UByte) {
        storage[index] = value.toByte()
    }

    public override fun contains(element: UByte): Boolean {
        return storage.contains(element.toByte())
    }

    public override fun containsAll(elements: Collection<UByte>): Boolean {
        // Checking each element with is UByte rejects values of any other type instead of failing
        // on them.
        return (elements as Collection<*>).all { it is UByte && storage.contains(it.toByte()) }
    }

    public override fun isEmpty(): Boolean { return storage.isEmpty() }

    public override fun iterator(): Iterator<UByte> { return UByteArrayIterator(storage) }

    /**
     * Returns a string representation of the object.
     */
    public override fun toString(): String { return "UByteArray(storage=${storage.contentToString()})" }

    public class UByteArrayIterator(val bytes: ByteArray) : Iterator<UByte> {

        private var index = 0
        override fun hasNext() = index < bytes.size
        override fun next(): UByte {
            // The exception message gives the index that was reached past the end.
            if (index >= bytes.size) throw NoSuchElementException(index.toString())
            return bytes[index++].toUByte()
        }
    }
}
