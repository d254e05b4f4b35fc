/*
 * Implements the kotlinx.serialization SerialDescriptor for values without elements. It reports
 * zero elements, and every per-element lookup throws IllegalStateException whatever name or index
 * is passed.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Descriptor describing a primitive (atomic) type.
 */
class PrimitiveSerialDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {

    /**
     * The Nothing return type lets each element accessor delegate here whatever its declared
     * result type.
     */
    private fun elementsUnsupported(): Nothing = throw IllegalStateException("Primitive descriptor does not have elements")

    public override val elementsCount: Int get() = 0

    override fun getElementIndex(name: String): Int = elementsUnsupported()

    override fun getElementName(index: Int): String = elementsUnsupported()

    override fun getElementAnnotations(index: Int): List<Annotation> = elementsUnsupported()

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementsUnsupported()

    override fun isElementOptional(index: Int): Boolean = elementsUnsupported()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
