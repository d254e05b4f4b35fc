/*
 * Small helpers for a Retrofit call bridge, image decoding and text reading: ApiCallback turns a
 * callback-style call into a coroutine result, ExifState and its functions decide how EXIF
 * orientation is applied, and the rest are plain checks on configuration, MIME types, URIs and
 * radixes.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import coil.decode.ExifOrientationPolicy
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.FilterInputStream
import java.io.InputStream
import java.io.BufferedReader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/*
 * Small own versions of what the libraries keep internal, for the library copies in this package.
 */

/** Resumes the awaiting coroutine with the call's response; cancelling the coroutine cancels the call. */
class ApiCallback(
    private val call: Call<Any?>,
    private val continuation: CancellableContinuation<Response<Any?>>
) : Callback<Any?>, (Throwable?) -> Unit {
    /**
     * A response, even an unsuccessful HTTP one, resumes normally; only a failure resumes with the
     * exception.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) = continuation.resume(response)
    override fun onFailure(call: Call<Any?>, t: Throwable) = continuation.resumeWithException(t)
    override fun invoke(cause: Throwable?) = call.cancel()
}

/** An SDK result's error, with its code. */
open class ResultError(val code: Int)

/** An SDK result's data. */
open class ResultData

/** What a renderer drew. */
class DrawResult(val drawn: Boolean)

/** An ad that loads for a placement and tells whether it can play. */
interface LoadableAd {
    fun canPlayAd(): Boolean
    fun load(placementId: String)
}

/** A named background task; execute returns the delay before its next run, or -1 for none. */
abstract class NamedTask(name: String, isDaemon: Boolean) {
    abstract fun execute(): Long
}

internal fun checkRadix(radix: Int): Int {
    // The radix must lie in 2..36, else an IllegalArgumentException is thrown.
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range" }
    return radix
}

class LinesSequence(private val reader: BufferedReader) : Sequence<String> {
    /**
     * Reads one line per step and ends at the first null, the end of input; the reader is
     * consumed, so a second iteration goes on where the first stopped.
     */
    override fun iterator() = generateSequence { reader.readLine() }.iterator()
}

val Configuration.nightMode: Int get() = uiMode and Configuration.UI_MODE_NIGHT_MASK

object ImageUtils {
    /**
     * "photo.JPG" looks up "jpg", which maps to image/jpeg; a path with no dot yields no extension
     * to look up.
     */
    fun mimeTypeFromPath(map: MimeTypeMap, path: String): String? =
        map.getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase())

    fun isAssetUri(uri: Uri) =
        uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}

/** Whether the image's rotation and flip are read from its EXIF data. */
class ExifState(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        val DEFAULT = ExifState(false, 0)
    }
}

fun shouldReadExif(mode: ExifOrientationPolicy, mimeType: String?) = when (mode) {
    ExifOrientationPolicy.IGNORE -> false
    // Performance mode reads EXIF only for JPEG, WebP, HEIC and HEIF images.
    ExifOrientationPolicy.RESPECT_PERFORMANCE -> mimeType == "image/jpeg" || mimeType == "image/webp" ||
        mimeType == "image/heic" || mimeType == "image/heif"
    ExifOrientationPolicy.RESPECT_ALL -> true
}

/** Reads on while the stream has bytes, so that ExifInterface sees a complete stream. */
class ExifInputStream(input: InputStream) : FilterInputStream(input) {
    /**
     * Always reports 1 GiB (1024³ bytes) available, whatever the wrapped stream holds.
     */
    override fun available() = 1024 * 1024 * 1024
}

/**
 * Only a positive rotation counts; 0 means upright.
 */
fun isRotated(state: ExifState) = state.rotationDegrees > 0

/**
 * Quarter turns swap width and height: a 400×300 image rotated 90 degrees becomes 300×400.
 */
fun swapsDimensions(state: ExifState) = state.rotationDegrees == 90 || state.rotationDegrees == 270

/**
 * A bitmap without a config is treated as ARGB_8888.
 */
fun configOf(bitmap: Bitmap): Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888
