/*
 * Forwards the click sound and the sound and music switches to SoundUtils and BackgroundMusic.
 */
package unnamed

/** The button click sound (when the sound-effect setting is on). */
object ClickSoundPlayer {
    fun play() = SoundUtils.playClick()
}

/**
 * The settings dialog's hooks: the sound-effect switch and the background-music switch. The dialog
 * stores the setting before calling them.
 */
object SoundSettings {
    fun onSoundEffectOn() = SoundUtils.prepare()

    fun onSoundEffectOff() = SoundUtils.release()

    fun onMusicOn() = BackgroundMusic.start()

    /** Stops and releases the player, so that switching the music on again starts a new one. */
    fun onMusicOff() {
        // Stop comes before release, so the player is no longer playing when it is freed.
        BackgroundMusic.stop()
        BackgroundMusic.clear()
    }
}
