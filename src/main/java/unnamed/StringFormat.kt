/*
 * A SerialFormat that encodes values to a String and decodes them back using the supplied
 * strategy.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy

public interface StringFormat : SerialFormat {

    public fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String


    public fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T
}
