/*
 * Makes LocalServerSocket's constructor record the name in a set and fail on a name already taken.
 * Robolectric clears the set between tests.
 */
package com.garvolio.idlefishfeeding

import android.net.LocalServerSocket
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.io.IOException

/**
 * The device's abstract-namespace local sockets, which Robolectric's host lacks (its bind always
 * fails): a name binds once per process, a second bind of a bound name fails. Each test is a new
 * process.
 */
@Implements(LocalServerSocket::class)
class ShadowLocalServerSocket {
    @Implementation
    fun __constructor__(name: String) {
        // Set.add returns false for a name already in the set, so the second socket with the same
        // name throws IOException, as an occupied address does on a device.
        if (!bound.add(name)) throw IOException("Address already in use: $name")
    }

    companion object {
        private val bound = mutableSetOf<String>()

        /**
         * Robolectric calls this between tests, so names bound in one test are free in the next.
         */
        @Resetter
        @JvmStatic
        fun reset() = bound.clear()
    }
}
