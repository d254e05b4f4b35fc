package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes the elements of a structure described by a [SerialDescriptor], one element index at a time.
 */
public interface CompositeEncoder {
    /**
     * Whether the element with the [index] in the structure described by [descriptor] should be encoded.
     * Defaults to `true`.
     */
    public fun shouldEncodeElement(descriptor: SerialDescriptor, index: Int): Boolean = true

    /**
     * Encode the [value] as a boolean element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    /**
     * Encode the [value] as a byte element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    /**
     * Encode the [value] as a short element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    /**
     * Encode the [value] as a int element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    /**
     * Encode the [value] as a long element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    /**
     * Encode the [value] as a float element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    /**
     * Encode the [value] as a double element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    /**
     * Encode the [value] as a char element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    /**
     * Encode the [value] as a string element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Returns an encoder for the element with the [index] in the current structure described by [descriptor].
     */
    public fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * Encode the [value] with the [serializer] as the element with the [index] in the current structure described by [descriptor].
     */
    public fun <T> encodeSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            serializer: SerializationStrategy<T>,
            value: T
    )

    /**
     * Encode the possibly null [value] with the [serializer] as the element with the [index] in the current structure described by [descriptor].
     */
    public fun <T : Any> encodeNullableSerializableElement(
            descriptor: SerialDescriptor,
            index: Int,
            serializer: SerializationStrategy<T>,
            value: T?
    )

    /**
     * Finishes encoding of the structure described by [descriptor].
     */
    public fun endStructure(descriptor: SerialDescriptor)
}
