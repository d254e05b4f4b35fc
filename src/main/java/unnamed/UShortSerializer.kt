package unnamed

object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.UShort", Short.serializer())

    override fun serialize(encoder: Encoder, value: UShort) {
            // Bits are reinterpreted, so 65535u is written as -1 and read back as 65535u.
            encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()
}
