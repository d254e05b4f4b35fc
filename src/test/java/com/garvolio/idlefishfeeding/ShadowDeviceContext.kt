/*
 * Gives the app a fixed files directory path in place of Robolectric's temporary folder, and lets
 * a test move it through filesPath.
 */
package com.garvolio.idlefishfeeding

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import java.io.File

/**
 * A phone's data directory for the app (/data/user/0/<package>/files), where Robolectric's host gives
 * a temporary folder; with ShadowLocalServerSocket, the tests run the app as on a genuine device. A
 * test may put the directory elsewhere (filesPath), as a virtual environment running the app would.
 */
@Implements(className = "android.app.ContextImpl")
class ShadowDeviceContext : ShadowContextImpl() {
    @Implementation
    protected fun getFilesDir(): File = File(filesPath)

    companion object {
        private const val PHONE = "/data/user/0/com.garvolio.idlefishfeeding/files"

        @JvmStatic
        var filesPath = PHONE

        @JvmStatic
        fun resetFilesDir() {
            filesPath = PHONE
        }
    }
}
