package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import coil.ImageLoader as ImageEngine
import coil.decode.AssetMetadata as AssetPathMetadata
import coil.decode.DataSource as DataOrigin
import coil.fetch.FetchResult as FetchedResult
import coil.fetch.Fetcher as DataFetcher
import coil.fetch.SourceResult as SourceFetchResult
import coil.request.Options as RequestOptions

class UriFetcher(
    private val uri: Uri,
    private val options: RequestOptions,
) : DataFetcher {

    override suspend fun fetch(): FetchedResult {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // The first segment is dropped, e.g. segments [x, img, a.png] open img/a.png from assets.
        val path = uri.pathSegments.drop(1).joinToString("/")
        return SourceFetchResult(
            ImageSourceFactory.create(
                IoUtil.buffer(
                    IoUtil.source(
                        options.context.assets.open(path)
                    )
                ),
                options.context,
                AssetPathMetadata(path)
            ),
            ImageUtils.mimeTypeFromPath(mimeTypeMap, path),
            DataOrigin.DISK
        )
    }

    class UriFetcherFactory : DataFetcher.Factory<Uri> {

        override fun create(data: Uri, options: RequestOptions, requestParams: ImageEngine): DataFetcher? {
            // Non-asset URIs return null, so no fetcher is made for them.
            if (!ImageUtils.isAssetUri(data)) return null
            return UriFetcher(data, options)
        }
    }
}
