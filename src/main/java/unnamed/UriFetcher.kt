/*
 * Loads images from the app's bundled assets for Coil. The factory accepts only URIs that
 * ImageUtils treats as asset URIs. The fetcher then opens the matching asset as a buffered stream,
 * reporting its MIME type from the path and a disk data source.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import coil.ImageLoader
import coil.decode.AssetMetadata
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.buffer
import okio.source

class UriFetcher(
    private val uri: Uri,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Drops the first path segment, so a URI path /x/img/a.png opens asset img/a.png.
        val path = uri.pathSegments.drop(1).joinToString("/")
        return SourceResult(
            ImageSource(
                options.context.assets.open(path).source().buffer(),
                options.context,
                AssetMetadata(path)
            ),
            ImageUtils.mimeTypeFromPath(mimeTypeMap, path),
            DataSource.DISK
        )
    }

    class UriFetcherFactory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            // Returning null lets Coil try other fetchers for this URI.
            if (!ImageUtils.isAssetUri(data)) return null
            return UriFetcher(data, options)
        }
    }
}
