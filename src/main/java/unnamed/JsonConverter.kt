/*
 * Shares one lazily built, default-configured Gson that turns request objects into JSON and
 * replies back into objects.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/** The one Gson of the network layer: request bodies, replies and the game server stand-in. */
class JsonConverter private constructor() {
    val gson: Gson = GsonBuilder().create()

    /** The JSON of a value; "" for null, so a call without a request body sends none. */
    fun toJson(any: Any?): String = if (any == null) "" else gson.toJson(any)

    /**
     * The Type parameter lets callers name generic types such as ApiResult<UserBean>; the result
     * is cast to T unchecked.
     */
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    companion object {
        val instance: JsonConverter by lazy { JsonConverter() }
    }
}
