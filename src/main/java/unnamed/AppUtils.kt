/*
 * Reads the version name from the package manager's record of this app's own package.
 */
package unnamed

import android.content.Context

object AppUtils {
    /** This app's version name, or "" when there is no context or the package manager has none. */
    fun getVersionName(context: Context?): String {
        context ?: return ""
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
