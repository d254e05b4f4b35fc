/*
 * Maps the SOUND_ ids to raw resources, builds the SoundPool lazily on first need and keeps each
 * effect's sample id in loaded, which playSound looks up; release drops both so the next use
 * rebuilds and reloads everything.
 */
package unnamed

import android.media.AudioAttributes
import android.media.SoundPool
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.application.BaseApplication

/**
 * The game's sound effects on one SoundPool, played only while the sound-effect setting is on.
 * The pool loads every effect on first use; [release] frees it when the setting is switched off.
 */
object SoundUtils {
    const val SOUND_CLICK = 1
    const val SOUND_FOOD_DROP = 2
    const val SOUND_BOX_OPEN = 6
    const val SOUND_BOX_ACQUIRE = 7

    /**
     * Every effect listed here is loaded when the pool is built; an id without an entry is never
     * played.
     */
    private val sounds = mapOf(
        SOUND_CLICK to R.raw.sound_click,
        SOUND_FOOD_DROP to R.raw.sound_food_drop,
        SOUND_BOX_OPEN to R.raw.sound_box_open,
        SOUND_BOX_ACQUIRE to R.raw.sound_box_acquire
    )

    private var pool: SoundPool? = null
    /**
     * SOUND_ id to the sample id that SoundPool's load returned.
     */
    private val loaded = HashMap<Int, Int>()

    /**
     * At most four effects sound at once.
     */
    private fun pool(): SoundPool = pool ?: SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
        .also { created ->
            pool = created
            val context = BaseApplication.baseInstance
            // SoundPool loads in the background, so a play right after building may be silent;
            // prepare builds the pool early for that reason.
            sounds.forEach { (id, res) -> loaded[id] = created.load(context, res, 1) }
        }

    /** Plays effect [id] (the SOUND_ constants: 6 box opened, 7 box acquired). */
    fun playSound(id: Int) {
        if (!AppPreferences.isSoundEffect) return
        val pool = pool()
        // Full volume on both sides, priority 1, no loop, normal rate; an id missing from loaded
        // plays nothing.
        loaded[id]?.let { pool.play(it, 1f, 1f, 1, 0, 1f) }
    }

    fun playClick() = playSound(SOUND_CLICK)

    fun playFoodFlow() = playSound(SOUND_FOOD_DROP)

    /** Loads the effects ahead of the first play (sound effects switched on). */
    fun prepare() {
        if (AppPreferences.isSoundEffect) pool()
    }

    fun release() {
        pool?.release()
        pool = null
        // Clearing loaded keeps old sample ids from being played on the next pool, which pool()
        // rebuilds and reloads.
        loaded.clear()
    }
}
