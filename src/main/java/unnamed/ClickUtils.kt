package unnamed

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.garvolio.idlefishfeeding.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The time of the last accepted click on a view (0 before the first), kept in a view tag so that
 * every debounce helper below reads and writes the same value.
 */
var View.clickTimestamp: Long
    get() = getTag(R.id.tag_last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.tag_last_click_time, value)

var View.lastClickTime: Long
    get() = clickTimestamp
    set(value) {
        clickTimestamp = value
    }

/**
 * Runs [block] on a click at least [interval] ms after the last accepted one (a Checkable view
 * takes every click); each click plays the click sound.
 */
fun <T : View> T.singleClick(interval: Long = 1000L, block: (T) -> Unit) {
    setOnClickListener {
        ClickSoundPlayer.play()
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval || this is Checkable) {
            lastClickTime = now
            block(this)
        }
    }
}

/** The last-click time of a view, under the helper names the screens use. */
open class LastClickTimes {
    fun getLastClickTime(view: View): Long = view.clickTimestamp

    fun setLastClickTime(view: View, time: Long) {
        view.clickTimestamp = time
    }
}

object ClickUtils : LastClickTimes()

object ViewTags : LastClickTimes()

object ViewExt : LastClickTimes() {
    fun loadImage(view: ImageView, url: String?, placeholder: Int) = unnamed.loadImage(view, url, placeholder)
}

object ViewExtensions : LastClickTimes() {
    /** A pull-to-refresh list without paging: a pull runs [onRefresh]. */
    fun setupRefresh(layout: SmartRefreshLayout, onRefresh: () -> Unit) {
        layout.setEnableLoadMore(false)
        layout.setOnRefreshListener { onRefresh() }
    }
}
