package unnamed

import android.content.Context

object AppUtils {
    /** This app's version name, or "" when the package manager has none. */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
