package com.garvolio.idlefishfeeding.ui.main

import com.garvolio.idlefishfeeding.ShadowDeviceContext
import com.garvolio.idlefishfeeding.ShadowLocalServerSocket
import com.garvolio.idlefishfeeding.ui.main.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocalServerSocket::class, ShadowDeviceContext::class])
class MainScreenJobsTest : MainScreenBase() {
    @Test
    fun signingIn() {
        server.gold = 12; server.diamonds = 3; server.money = 345.toBigInteger(); server.treasureLevel = 2
        server.name = "Kim"; server.updateUrl = "https://example.org/app.apk"
        launch()
        println(host.screen())
        println(server.requests)
    }

    @Test
    fun feeding() {
        launch()
        touch("mCountClickView")
        println("fish " + MainActivity.getFishViewsOf(main).size)
        host.settle(40)
        println(host.screen())
        repeat(12) { touch("mCountClickView", settle = false) }
        println("fish " + MainActivity.getFishViewsOf(main).size)
        host.settle(60)
        println(host.screen())
        println(server.requests)
    }

    @Test
    fun progress() {
        server.treasureLevel = 20; server.progress = "499"
        launch()
        touch("mCountClickView"); host.settle(40)
        touch("mCountClickView"); host.settle(40)
        println(host.screen())
        println(server.requests + " " + server.progress + " " + server.money)
    }

    @Test
    fun boxes() {
        server.progress = "99"
        server.boxIds += "2001"
        launch()
        touch("mCountClickView"); host.settle(60)
        println(host.screen())
        println(server.requests)
        host.tap("mAcquireBtn")
        println(host.screen())
        host.tap("mOpenGiftBtn")
        println(host.screen())
        println(server.requests)
        host.tap("mAcquireBoxIv")
        println(host.screen())
        host.tap("mAcquireBtn")
        println(host.screen())
        println(server.requests + " " + server.boxIds + " " + AppPreferences.getPizzaNum())
    }
}
