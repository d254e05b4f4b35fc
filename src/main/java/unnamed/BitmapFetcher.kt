package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options

/** A [Fetcher] for [Drawable]s that rasterizes vector drawables into bitmaps. */
class BitmapFetcher(private val drawable: Drawable, private val options: Options) : Fetcher {

  override suspend fun fetch(): FetchResult {
    // Rasterize vector drawables; any other drawable is returned as it is.
    val isVector = DrawableUtils.isVector(drawable)
    val result = if (isVector) {
      val bitmap = DrawableRasterizer.rasterize(
        drawable,
        options.f(),
        options.o(),
        options.n(),
        options.c()
      )
      BitmapDrawable(options.context.resources, bitmap)
    } else {
      drawable
    }
    // isSampled is true only when the drawable was rasterized. The source is MEMORY because the
    // drawable is already loaded.
    return DrawableResult(result, isVector, DataSource.MEMORY)
  }

  /**
   * Builds one fetcher for each Drawable request. The image loader itself is not used.
   */
  class BitmapFetcherFactory : Fetcher.Factory<Drawable> {
    override fun create(data: Drawable, options: Options, imageLoader: ImageLoader): Fetcher {
      return BitmapFetcher(data, options)
    }
  }
}
