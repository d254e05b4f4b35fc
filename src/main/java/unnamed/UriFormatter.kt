package unnamed

import android.content.ContentResolver
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

public class UriFormatter : Keyer<Uri> {
    override fun key(model: Uri, options: Options): String {
        if (model.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // 'android.resource' URIs are keyed by the configuration's night mode as well
            return "$model-${options.context.resources.configuration.nightMode}"
        }
        // Other schemes key by the plain URI string, so configuration changes never alter their
        // key.
        return model.toString()
    }

}
