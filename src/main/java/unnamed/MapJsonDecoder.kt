package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * This class is used to represent JsonObject that should be deserialized as a [Map]
 * It is basically a special JsonTreeDecoder streaming virtual JsonObject as a list of pairs (in a form of a fake JsonArray):
 * {"a": 1, "b": 2} == [ "a", 1, "b", 2 ]
 */
internal class MapJsonDecoder(
    json: Json,
    private val jsonObject: JsonObject
) : AbstractJsonTreeDecoder(json, jsonObject) {

    private val keys = jsonObject.keys.toList()
    private val size = keys.size * 2
    /**
     * Starts at -1 so the first decodeElementIndex call returns 0.
     */
    private var position = -1

    /**
     * Even positions yield the key itself and odd positions its value. For {"a": 1, "b": 2},
     * positions 0 to 3 give "a", 1, "b", 2.
     */
    override fun currentElement(tag: String): JsonElement = if (position % 2 == 0) JsonPrimitive(tag) else jsonObject.getValue(tag)

    override fun getCurrentObject(): JsonObject = jsonObject

    override fun elementName(desc: SerialDescriptor, index: Int): String {
        // Key and value slots share one key: indexes 2 and 3 both map to keys[1].
        return keys[index / 2]
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // An empty object gives size 0, so decoding ends at once.
        if (position < size - 1) {
            position++
            return position
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun endStructure(descriptor: SerialDescriptor) {}
}
