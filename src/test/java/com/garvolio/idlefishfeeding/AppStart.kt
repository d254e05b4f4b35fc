/*
 * Runs the app from its launcher intent or an optional link, against a GameServer started on the
 * machine, then applies a comma-separated list of taps and back presses from system properties.
 * After each step it prints the screen, and at the end it saves a picture of the last screen.
 */
package com.garvolio.idlefishfeeding

import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ApiClient
import java.io.File

/**
 * The app's start (README): `mvn test -Dtest=AppStart -Dtaps="id or text,...,back"`. App comes up from the
 * manifest on a phone's data folder, the game server stand-in runs and the app's server setting points at
 * it, the launcher intent (or -Dlink's, as a browser opens it) opens the app, and each named view is tapped
 * in turn (`back` presses the back key); the screen is printed after each step and the last one saved to
 * target/app-start.png. -Daccount=NAME puts a Google account with that name on the device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowLocalServerSocket::class, ShadowDeviceContext::class])
class AppStart {
    @Test
    fun start() {
        val server = GameServer()
        // ApiClient points at this server, so every request the app makes goes to it.
        server.start()
        try {
            ApiClient.setBaseUrl(server.baseUrl)
            // The given name is used as the account's id, display name and email, with no photo.
            System.getProperty("account")?.let { GoogleSignIn.deviceAccount = GoogleSignInAccount(it, it, it, null) }
            val host = AppHost()
            host.launch(System.getProperty("link")?.let(Uri::parse))
            println("== started\n" + host.screen())
            // Items are trimmed and empty ones are dropped, so an unset property or a trailing
            // comma adds no steps.
            System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                if (it == "back") { host.back(); println("== back") }
                else println("== tap \"$it\"" + if (host.tap(it)) "" else " (not on screen)")
                println(host.screen())
            }
            // The old file is deleted first, because savePicture writes nothing when no screen is
            // left, and an old picture would otherwise remain.
            val picture = File("target/app-start.png").apply { delete() }
            host.savePicture(picture)
            println("== picture of the last screen: $picture")
        } finally {
            // The server stops even when a step throws.
            server.stop()
        }
    }
}
