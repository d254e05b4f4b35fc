/*
 * Keeps at most one looping MediaPlayer, shared by start, pause, stop and clear.
 */
package unnamed

import android.media.MediaPlayer
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.application.BaseApplication

/**
 * The background music, following the app process: it starts when the process comes up (if the
 * player has it switched on in the settings), pauses when the app leaves the foreground and is
 * stopped and released when the process goes.
 */
object BackgroundMusic {
    private var player: MediaPlayer? = null

    fun start() {
        if (!AppPreferences.isBackgroundMusic) return
        // Reuses the existing player, else creates one; if creation fails, player stays null and
        // the next start tries again.
        val music = player ?: MediaPlayer.create(BaseApplication.baseInstance, R.raw.background_music)
            ?.apply { isLooping = true }
            ?.also { player = it }
        music?.start()
    }

    fun pause() {
        // Pauses only a player that is playing.
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun clear() {
        player?.release()
        // Forgetting the released player makes the next start create a new one.
        player = null
    }
}
