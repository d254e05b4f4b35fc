/*
 * Decides whether the app is running in an unexpected environment, returning true when anything
 * looks off despite the method's name. isEnvironmentValid combines a check on the files-directory
 * path, a scan of installed packages, a substring test on that path and an attempt to claim a
 * named local socket. The socket is kept in a shared volatile field, so this process binds it once
 * and later calls skip the bind. If another process already holds the name, the bind fails and the
 * check reports a problem.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.LocalServerSocket
import android.os.Build
import java.io.IOException
import java.util.regex.Pattern

object EnvironmentChecker {

    /**
     * Holds the bound socket for the life of the process so the name stays claimed; nothing here
     * ever closes it.
     */
    @Volatile
    private var localServerSocket: LocalServerSocket? = null

    //占用指定名称的本地套接字；若该名称已被其他进程占用则返回true
    private fun bindLocalSocket(name: String): Boolean {
        return try {
            // Once a socket is held, later calls return false without trying to bind again.
            if (localServerSocket == null) {
                localServerSocket = LocalServerSocket(name)
            }
            false  // 返回false表示未检测到异常
        } catch (e: IOException) {
            true  // 返回true表示检测到异常
        }
    }

    //返回true表示检测到异常运行环境
    @SuppressLint("SdCardPath")
    fun isEnvironmentValid(context: Context): Boolean {
        val isNormalFile =
            context.filesDir.absolutePath == "/data/data/com.garvolio.idlefishfeeding/files" || Pattern.matches(
                "(?i)^/data/user/[^/]+(?:/[0-9]+)?(?:/com.garvolio.idlefishfeeding/files)?$",
                context.filesDir.absolutePath
            )
        val hasSuspiciousPackages = hasSuspiciousPackages(context)

        // Because || short-circuits, the socket is only bound when the path and package checks
        // have all passed.
        return !isNormalFile || hasSuspiciousPackages || context.filesDir.absolutePath.contains(
            "999"
        ) || bindLocalSocket(
            "Idle Fish Feeding"
        );
    }

    //检查已安装的qihoo.magic包中是否有申请本应用权限的包；获取不到任何已安装包时也视为异常
    @SuppressLint("QueryPermissionsNeeded")
    fun hasSuspiciousPackages(context: Context): Boolean {
        // On SDK levels above 33 the package scan is skipped and reports no problem.
        if (Build.VERSION.SDK_INT > 33) {
            return false
        }

        val installedPackagesList =
            context.packageManager.getInstalledPackages(0)
        // An empty installed-package list is itself treated as suspicious.
        if (installedPackagesList.isEmpty()) {
            return true
        }
        val packagesToCheck =
            installedPackagesList.filter { it.packageName.contains("qihoo.magic") }
        if (packagesToCheck.isEmpty()) {
            return false
        }
        val packages =
            packagesToCheck.firstOrNull {
                // Each matching package costs one extra getPackageInfo call, and a null permission
                // list counts as no match.
                context.packageManager.getPackageInfo(it.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.contains("com.garvolio.idlefishfeeding.permission") == true
            }

        return packages != null
    }
}
