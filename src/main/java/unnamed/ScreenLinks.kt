/*
 * Builds the app's web page addresses and opens links, either in another app or in the app's own
 * web view.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garvolio.idlefishfeeding.ui.web.WebViewActivity

/** The web pages the app links to; webBase is a setting the start or a test may change. */
object AppUrls {
    @JvmStatic
    var webBase: String = "http://localhost/"

    fun termsUrl(): String = webBase + "terms.html"

    fun privacyPolicyUrl(): String = webBase + "privacy.html"
}

/** Opens a link outside the app (the browser, or the store for an update). */
object ExternalLinks {
    fun open(context: Context, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
            // application.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            true
        } catch (e: ActivityNotFoundException) {
            LogUtils.log("no app opens $url")
            false
        }
    }
}

/** Opens an ad's jump URL in the app's web view, then runs onOpened; nothing for no URL. */
fun Context.emitGoToWeb(url: String?, onOpened: () -> Unit) {
    if (url.isNullOrBlank()) return
    WebViewActivity.start(this, url)
    // Runs right after the start call, not once the page has loaded.
    onOpened()
}
