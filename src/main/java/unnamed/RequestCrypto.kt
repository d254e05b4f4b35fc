/*
 * Derives per-request keys and does the protocol's AES, HMAC and hex-digest work: buildSignature
 * gives the API method, deriveKey its body key, requestTag carries the method under the default
 * key, and sign and hash add the signature and request id. Text encrypted with one key decrypts
 * only with that key.
 */
package unnamed

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The protocol's encryption. Each request has an API method (a digest of the package and the user),
 * from which the AES key of its body and of an encrypted reply is derived; the method itself travels
 * in the reqTag parameter, encrypted with the app's default key, so the server can derive the same key.
 * Ciphertexts are Base64 text of a random 16-byte IV followed by AES/CBC/PKCS5 output.
 */
object RequestCrypto {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    /**
     * Kept private; defaultKey hands out a copy, so a caller changing its array leaves this one as
     * it is.
     */
    private val DEFAULT_KEY = "idle-fish-feeding-request-key-v2".toByteArray(Charsets.UTF_8)
    private val random = SecureRandom()

    /** The API method of a request: hex MD5 of the package and the user id. */
    fun buildSignature(packageName: String, userId: String?): String =
        HashUtils.hex(MessageDigest.getInstance("MD5").digest("$packageName|${userId.orEmpty()}".toByteArray(Charsets.UTF_8)))

    /** The AES-128 key of one API method: the first 16 bytes of its SHA-256. */
    fun deriveKey(apiMethod: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(apiMethod.toByteArray(Charsets.UTF_8)).copyOf(16)

    /** The key shared by the app and the server, for reqTag and the rcs signature. */
    fun defaultKey(): ByteArray = DEFAULT_KEY.copyOf()

    fun encrypt(plain: String, key: ByteArray): String {
        // A fresh random IV per call makes the same text encrypt differently each time; decrypt
        // reads it back from the first 16 bytes.
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // copyOf(16) uses the first 16 bytes of a longer key and pads a shorter one with zero
        // bytes, so AES-128 is always used.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.copyOf(16), "AES"), IvParameterSpec(iv))
        // Example: "abc" pads to one 16-byte block; with the IV that is 32 bytes, which Base64
        // writes as 44 characters.
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    /** The inverse of encrypt; throws a GeneralSecurityException for a wrong key or altered text. */
    fun decrypt(encrypted: String, key: ByteArray): String {
        val bytes = Base64.getDecoder().decode(encrypted)
        // PKCS5 output is at least one block, so 16 bytes or fewer cannot hold IV plus ciphertext;
        // require throws IllegalArgumentException, as the Base64 decoder does for malformed text.
        require(bytes.size > 16) { "ciphertext too short" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.copyOf(16), "AES"), IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    /** The reqTag parameter: the API method encrypted with the default key. */
    fun requestTag(apiMethod: String?): String = encrypt(apiMethod.orEmpty(), defaultKey())

    /** The API method a reqTag carries. */
    fun apiMethodOf(requestTag: String): String = decrypt(requestTag, defaultKey())
}

/** Signs request parameters: hex HMAC-SHA256. */
object RequestSigner {
    fun sign(data: String, key: ByteArray): String {
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        // HMAC takes the key at its full length, unlike encrypt, which cuts it to 16 bytes; the
        // result is 64 hex characters.
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return HashUtils.hex(mac.doFinal(data.toByteArray(Charsets.UTF_8)))
    }
}

/** The request id digest: hex SHA-256. */
object HashUtils {
    fun hash(s: String): String =
        hex(MessageDigest.getInstance("SHA-256").digest(s.toByteArray(Charsets.UTF_8)))

    /**
     * %02x on a Byte prints it unsigned in two digits, so -1 becomes "ff" and 10 becomes "0a".
     */
    fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
