/*
 * Decides emulator or not from Build fields alone; a single matching test is enough.
 */
package unnamed

import android.os.Build

/** Tells an emulator from a phone by the build fields emulator images set. */
object EmulatorDetector {
    fun isEmulator(): Boolean {
        // orEmpty keeps a null Build field from throwing in the checks below.
        val fingerprint = Build.FINGERPRINT.orEmpty()
        val model = Build.MODEL.orEmpty()
        val hardware = Build.HARDWARE.orEmpty()
        val product = Build.PRODUCT.orEmpty()
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") ||
            fingerprint.contains("emulator") ||
            model.contains("google_sdk") || model.contains("Emulator") ||
            model.contains("Android SDK built for") ||
            Build.MANUFACTURER.orEmpty().contains("Genymotion") ||
            (Build.BRAND.orEmpty().startsWith("generic") && Build.DEVICE.orEmpty().startsWith("generic")) ||
            hardware == "goldfish" || hardware == "ranchu" || hardware.contains("vbox") ||
            product.contains("sdk") || product.contains("emulator") || product.contains("simulator")
    }
}
