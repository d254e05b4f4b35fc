/*
 * Builds an AndroidAdsParam snapshot of the device for the device sign-in request. It reads build
 * strings, display metrics, locale and the app's package name at call time. It flags root when any
 * of a fixed list of paths exists and flags an emulator through EmulatorDetector.
 */
package com.garvolio.idlefishfeeding.http.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.garvolio.idlefishfeeding.app.App
import java.io.File
import java.util.Locale
import unnamed.EmulatorDetector

/** Collects this device's fingerprint for the device sign-in. */
object DeviceParams {
    private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    @SuppressLint("HardwareIds")
    fun collect(): AndroidAdsParam {
        // Uses the application instance, so collect works without an activity.
        val context = App.instance
        val metrics = context.resources.displayMetrics
        val locale = Locale.getDefault()
        return AndroidAdsParam().apply {
            brand = Build.BRAND
            model = Build.MODEL
            manufacturer = Build.MANUFACTURER
            product = Build.PRODUCT
            board = Build.BOARD
            bootloader = Build.BOOTLOADER
            fingerprint = Build.FINGERPRINT
            osRelease = Build.VERSION.RELEASE
            minSdk = Build.VERSION.SDK_INT.toString()
            romDisplay = Build.DISPLAY
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // Pixels in the current orientation, width first, for example 1080x2340.
            screenSize = "${metrics.widthPixels}x${metrics.heightPixels}"
            screenDensity = metrics.densityDpi.toString()
            country = locale.country
            lang = locale.language
            osBid = context.packageName
            // Any single listed path existing is enough to set 1; otherwise 0.
            isRoot = if (SU_PATHS.any { File(it).exists() }) 1 else 0
            isEmulator = if (EmulatorDetector.isEmulator()) 1 else 0
        }
    }
}
