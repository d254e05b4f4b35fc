/*
 * Callbacks for each frame of the wheel's spin and for the sector it stops on.
 */
package unnamed

import android.animation.ValueAnimator

/** The lucky-draw wheel's spin: each animation frame, then the sector it stopped on. */
interface RotateListener {
    fun onRotateUpdate(animation: ValueAnimator)

    fun onRotateEnd(position: Int, text: String)
}
