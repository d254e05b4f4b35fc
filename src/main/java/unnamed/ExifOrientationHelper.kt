/*
 * Reads EXIF flip and rotation from an image source and redraws a bitmap upright with them.
 * readExifInfo yields an ExifState, and applyExifOrientation turns that state into a matrix and
 * draws a new bitmap with the shared paint.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import coil.decode.ExifOrientationPolicy
import okio.BufferedSource

object ExifOrientationHelper {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

  fun readExifInfo(
    path: String, source: BufferedSource, mode: ExifOrientationPolicy
  ): ExifState {
    return if (shouldReadExif(mode, path)) {
      // peek reads ahead without consuming the source, so the bytes stay available to later
      // readers of the same source.
      val ei = ExifInterface(ExifInputStream(source.peek().inputStream()))
      ExifState(ei.isFlipped, ei.rotationDegrees)
    } else {
      ExifState.DEFAULT
    }
  }

  fun applyExifOrientation(
    origin: Bitmap, exifState: ExifState
  ): Bitmap {
    if (!exifState.isFlipped && !isRotated(exifState)) {
      return origin
    }

    // Apply flip and/or rotation if necessary
    val matrix = Matrix()
    val pivotX = origin.width / 2f
    val pivotY = origin.height / 2f
    if (exifState.isFlipped) {
      matrix.postScale(-1f, 1f, pivotX, pivotY)
    }
    if (isRotated(exifState)) {
      matrix.postRotate(exifState.rotationDegrees.toFloat(), pivotX, pivotY)
    }

    // Move the transformed bounds back to the origin
    val sourceBounds = RectF(0f, 0f, origin.width.toFloat(), origin.height.toFloat())
    // Rotating about the center can push the bounds off the origin. A 200x100 bitmap turned 90
    // degrees maps to left 50, top -50, so it is shifted by (-50, 50).
    matrix.mapRect(sourceBounds)
    if (sourceBounds.left != 0f || sourceBounds.top != 0f) {
      matrix.postTranslate(-sourceBounds.left, -sourceBounds.top)
    }
    val output: Bitmap = if (swapsDimensions(exifState)) {
      Bitmap.createBitmap(origin.height, origin.width, configOf(origin))
    } else {
      Bitmap.createBitmap(origin.width, origin.height, configOf(origin))
    }
    val canvas = Canvas(output)
    canvas.drawBitmap(origin, matrix, paint)
    // The input is recycled once drawn, so callers must use only the returned bitmap.
    origin.recycle()
    return output
  }

}
