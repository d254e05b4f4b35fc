package unnamed

/**
 * Chooses the decoder by element kind; literals and JsonNull share the primitive decoder.
 */
internal fun <T> Json.decodeElement(
    element: JsonElement,
    deserializer: SerializerResult<T>
): T = when (element) {
    is JsonObject -> AbstractJsonTreeDecoder(this, element)
    is JsonArray -> JsonArrayDecoder(this, element)
    is JsonLiteral, JsonNull -> JsonPrimitiveDecoder(this, element as JsonPrimitive)
}.decodeSerializableValue(deserializer)

/**
 * Decodes element as an object, handing the decoder the discriminator and descriptor.
 */
internal fun <T> Json.decodeWithDiscriminator(
    discriminator: String,
    element: JsonObject,
    deserializer: SerializerResult<T>
): T = AbstractJsonTreeDecoder(this, element, discriminator, deserializer.descriptor)
    .decodeSerializableValue(deserializer)
