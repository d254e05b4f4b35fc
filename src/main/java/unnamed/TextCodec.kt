/*
 * XORs text with a repeating key and wraps the bytes in Base64, and back; CodecKeys holds the key
 * the app uses.
 */
package unnamed

import java.util.Base64

/**
 * The reversible codec behind the stored and sent form of money, treasure ids and costs:
 * decode(plain) gives the stored form (the bytes XORed with the key, in Base64) and encode(stored)
 * gives the plain text back, so encode(decode(x, k), k) == x.
 */
object TextCodec {
    fun decode(text: String, key: ByteArray): String =
        Base64.getEncoder().encodeToString(xor(text.toByteArray(Charsets.UTF_8), key))

    /**
     * Input that is not Base64 makes the decoder throw IllegalArgumentException.
     */
    fun encode(text: String, key: ByteArray): String =
        String(xor(Base64.getDecoder().decode(text), key), Charsets.UTF_8)

    /**
     * Byte i uses key byte i % key.size, so the key repeats; an empty key makes the modulo throw.
     */
    private fun xor(data: ByteArray, key: ByteArray): ByteArray =
        ByteArray(data.size) { (data[it].toInt() xor key[it % key.size].toInt()).toByte() }
}

object CodecKeys {
    private val KEY = "com.garvolio.idlefishfeeding".toByteArray(Charsets.UTF_8)

    fun key(): ByteArray = KEY
}
