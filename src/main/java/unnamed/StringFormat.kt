package unnamed

/**
 * Format that encodes values to strings and decodes them back.
 */
public interface StringFormat : SerialFormat {

    public fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String


    public fun <T> decodeFromString(deserializer: SerializerResult<T>, string: String): T
}
