/*
 * Checks that the Xposed bridge class on the class path stops the setup at authDevice with
 * VirtualErrorDialog code 86. The test writes that class's source into target/xposed-device,
 * compiles it there with the JDK's compiler and launches. In finally it empties the folder, so no
 * source or compiled class is left for a later run.
 */
package com.garvolio.idlefishfeeding.ui.main

import com.garvolio.idlefishfeeding.ShadowDeviceContext
import com.garvolio.idlefishfeeding.ShadowLocalServerSocket
import com.garvolio.idlefishfeeding.ui.dialog.VirtualErrorDialog
import java.io.File
import javax.tools.ToolProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A device whose app process has the Xposed framework loaded. It runs in a JVM of its own (the pom's
 * xposed-device run), whose class path holds the folder target/xposed-device, where the framework's bridge class is put.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocalServerSocket::class, ShadowDeviceContext::class])
class XposedDeviceTest : MainScreenBase() {
    @Test
    fun xposedStopsTheSetupWithVirtualError86() {
        val dir = File("target/xposed-device")
        val bridge = File(dir, "de/robv/android/xposed/XposedBridge.java")
        bridge.parentFile.mkdirs()
        bridge.writeText("package de.robv.android.xposed; public class XposedBridge {}")
        try {
            // 0 means the compile succeeded and the class file is in the folder before launch.
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.path, bridge.path))
            launch()
            val dialog = main.supportFragmentManager.fragments.filterIsInstance<VirtualErrorDialog>().single()
            assertEquals(86, dialog.requireArguments().getInt("Virtual_Type"))
            assertEquals(listOf("authDevice"), server.requests)
        } finally {
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
