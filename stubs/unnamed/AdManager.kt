// Stand-in for the ad SDK's banner loader and its banner cache (not served here): a banner is a
// plain placeholder view; an empty strategy list (no ad network left to try) fails the load, and so
// do the loads a test leaves without an ad (no fill).
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

class AdManager private constructor() {
    private val banners = HashMap<String, View?>()

    /** Banners by placement id; a null value means the placement has none. */
    fun cache(): HashMap<String, View?> = banners

    /** How many of the next loads get no ad, as a test sets it. */
    var unfilled = 0

    /** The strategy (ad network) each load tried, in order. */
    val loads = mutableListOf<Int>()

    fun loadBanner(context: Context, strategy: List<Int>, onSuccess: () -> Unit, onFail: () -> Unit): View? {
        if (strategy.isEmpty()) {
            onFail()
            return null
        }
        loads += strategy.first()
        if (unfilled > 0) {
            unfilled--
            onFail()
            return null
        }
        val banner = TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
            minHeight = (50 * context.resources.displayMetrics.density).toInt()
        }
        onSuccess()
        return banner
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun get() = instance
    }
}
