/*
 * Reads the screen size and converts pixels to dp from the system display metrics.
 */
package unnamed

import android.content.res.Resources

object ScreenUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    /**
     * Rounds to nearest: 99px at density 2 is 49.5, returned as 50.
     */
    @JvmStatic
    fun pxToDp(px: Int): Int = (px / metrics.density + 0.5f).toInt()
}
