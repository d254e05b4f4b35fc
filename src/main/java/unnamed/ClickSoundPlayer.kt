package unnamed

/** The button click sound (when the sound-effect setting is on). */
object ClickSoundPlayer {
    fun play() = SoundUtils.playClick()
}

/** Click feedback under the names the screens use; each plays the click sound. */
object ClickFeedback {
    fun perform() = ClickSoundPlayer.play()

    fun play() = ClickSoundPlayer.play()

    fun click() = ClickSoundPlayer.play()
}

object ClickGuard {
    fun notifyClick() = ClickSoundPlayer.play()
}

object ClickReporter {
    fun report() = ClickSoundPlayer.play()
}

/**
 * The settings dialog's hooks: a click sound, the sound-effect switch (AutoStart) and the
 * background-music switch (Notification). The dialog stores the setting before calling them.
 */
object ClickStats {
    fun recordClick() = ClickSoundPlayer.play()

    fun onAutoStartOn() = SoundUtils.prepare()

    fun onAutoStartOff() = SoundUtils.release()

    fun onNotificationOn() = AppStateTracker.start()

    /** Stops and releases the player, so that switching the music on again starts a new one. */
    fun onNotificationOff() {
        AppStateTracker.stop()
        AppStateTracker.clear()
    }
}
