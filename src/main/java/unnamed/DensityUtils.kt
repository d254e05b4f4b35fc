/*
 * Converts dp to pixels by the system display density: 8 dp at density 2.75 gives 22 px.
 */
package unnamed

import android.content.res.Resources

object DensityUtils {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
