package unnamed

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource
import okio.Source
import okio.buffer
import okio.source
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.FilterInputStream
import java.io.InputStream
import java.io.BufferedReader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/*
 * The types that the library copies kept in this package name: the libraries' public types under the
 * names the copies use, and small own versions of what the libraries keep internal.
 */

typealias HttpResponse = Response<Any?>
typealias ApiCallable = Call<Any?>
typealias BufferSource = BufferedSource
typealias ExifMode = ExifOrientationPolicy
typealias TimeUnitWrapper = DurationUnit
typealias LambdaMarker = kotlin.reflect.KClass<*>

val DurationUnit.unit get() = toTimeUnit()

/** Resumes the awaiting coroutine with the call's response; cancelling the coroutine cancels the call. */
class ApiCallback(
    private val call: ApiCallable,
    private val continuation: CancellableContinuation<HttpResponse>
) : Callback<Any?>, (Throwable?) -> Unit {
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
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range" }
    return radix
}

object SequenceUtils {
    fun <T> constrainOnce(sequence: Sequence<T>): Sequence<T> = sequence.constrainOnce()
}

class LinesSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator() = generateSequence { reader.readLine() }.iterator()
}

val Configuration.nightMode: Int get() = uiMode and Configuration.UI_MODE_NIGHT_MASK

object ImageSourceFactory {
    fun create(source: BufferedSource, context: android.content.Context, metadata: ImageSource.Metadata) =
        ImageSource(source, context, metadata)
}

object IoUtil {
    fun buffer(source: Source) = source.buffer()
    fun source(input: InputStream) = input.source()
}

object ImageUtils {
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

fun shouldReadExif(mode: ExifMode, mimeType: String?) = when (mode) {
    ExifOrientationPolicy.IGNORE -> false
    ExifOrientationPolicy.RESPECT_PERFORMANCE -> mimeType == "image/jpeg" || mimeType == "image/webp" ||
        mimeType == "image/heic" || mimeType == "image/heif"
    ExifOrientationPolicy.RESPECT_ALL -> true
}

/** Reads on while the stream has bytes, so that ExifInterface sees a complete stream. */
class ExifInputStream(input: InputStream) : FilterInputStream(input) {
    override fun available() = 1024 * 1024 * 1024
}

fun isRotated(state: ExifState) = state.rotationDegrees > 0

fun swapsDimensions(state: ExifState) = state.rotationDegrees == 90 || state.rotationDegrees == 270

fun configOf(bitmap: Bitmap): Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888

fun kotlin.jvm.internal.ClassBasedDeclarationContainer.ownerClass(): Class<*> = jClass
