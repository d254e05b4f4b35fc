package com.garvolio.idlefishfeeding

import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ApiClient
import java.io.File

/**
 * The app's start (README): `mvn test -Dtest=AppStart -Dtaps="id or text,..."`. App comes up from the
 * manifest, the game server stand-in runs and the app's server setting points at it, the launcher
 * intent opens the app, and each named view is tapped in turn; the screen is printed after each step
 * and the last one saved to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowLocalServerSocket::class])
class AppStart {
    @Test
    fun start() {
        val server = GameServer()
        server.start()
        try {
            ApiClient.setBaseUrl(server.baseUrl)
            val host = AppHost()
            host.launch()
            println("== started\n" + host.screen())
            System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                println("== tap \"$it\"" + if (host.tap(it)) "" else " (not on screen)")
                println(host.screen())
            }
            val picture = File("target/app-start.png")
            host.savePicture(picture)
            println("== picture of the last screen: $picture")
        } finally {
            server.stop()
        }
    }
}
