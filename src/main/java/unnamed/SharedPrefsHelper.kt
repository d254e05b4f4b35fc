/*
 * Typed MMKV reads and writes for settings, plus two converters: a default in the stored codec
 * form and a JSON string of a map.
 */
package unnamed

import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * Typed reads and writes on the default MMKV store, which App initialises at start. A null string
 * removes the key, so that its read gives the default again; a null number is stored as 0.
 */
object SharedPrefsHelper {
    /**
     * Looked up on every access, so nothing touches MMKV until a read or write happens.
     */
    private val store: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * MMKV may answer null for a string; the default is returned then.
     */
    fun getString(key: String, default: String = ""): String = store.decodeString(key, default) ?: default
    fun putString(key: String, value: String?) {
        store.encode(key, value)
    }

    fun getInt(key: String, default: Int): Int = store.decodeInt(key, default)
    fun putInt(key: String, value: Int?) {
        // A null Int is written as 0, so a later read gives 0, not the caller's default.
        store.encode(key, value ?: 0)
    }

    fun getFloat(key: String, default: Float): Float = store.decodeFloat(key, default)
    fun putFloat(key: String, value: Float) {
        store.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = store.decodeBool(key, default)
    fun putBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }

    fun getLong(key: String, default: Long): Long = store.decodeLong(key, default)
    fun putLong(key: String, value: Long) {
        store.encode(key, value)
    }
}

/** A default value in the stored (codec) form that the money and box-id keys hold. */
fun from(plain: String): String = plain.decodeText()

/**
 * JSONObject wraps the map's values and writes them as one compact string.
 */
object FormatConverter {
    /** The install-referrer details as one JSON object string. */
    fun convert(map: Map<String, Any>): String = JSONObject(map).toString()
}
