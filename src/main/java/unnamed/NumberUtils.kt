/*
 * Turns two screen points into a View rotation angle.
 */
package unnamed

import kotlin.math.atan2

/**
 * atan2 measures from the x axis with y pointing down, and +90 puts zero straight up, so results
 * run from -90 to 270: straight down gives 180, up-left gives -45.
 */
object NumberUtils {
    /**
     * The rotation (degrees, clockwise as View.rotation) that turns a sprite facing up at (x1, y1)
     * toward (x2, y2): a target straight to the right gives 90, straight above gives 0.
     */
    fun angle(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat() + 90f
}
