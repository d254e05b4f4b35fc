/*
 * Debounces clicks per view with a timestamp kept in the view's tag, and sets up pull layouts that
 * refresh without paging.
 */
package unnamed

import android.view.View
import android.widget.Checkable
import com.garvolio.idlefishfeeding.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The time of the last accepted click on a view (0 before the first), kept in a view tag so that
 * every debounce reads and writes the same value.
 */
var View.lastClickTime: Long
    get() = getTag(R.id.tag_last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.tag_last_click_time, value)

/**
 * Runs [block] on a click at least [interval] ms after the last accepted one (a Checkable view
 * takes every click); each click plays the click sound.
 */
fun <T : View> T.singleClick(interval: Long = 1000L, block: (T) -> Unit) {
    setOnClickListener {
        // The sound plays for every click, even one the debounce drops.
        ClickSoundPlayer.play()
        val now = System.currentTimeMillis()
        // With the default 1000 ms, a click at 5800 after one accepted at 5000 is dropped (800 is
        // not above 1000), while one at 6001 runs; the first click always passes because the
        // stored time starts at 0.
        if (now - lastClickTime > interval || this is Checkable) {
            lastClickTime = now
            block(this)
        }
    }
}

object ViewExtensions {
    /** A pull-to-refresh list without paging: a pull runs [onRefresh]. */
    fun setupRefresh(layout: SmartRefreshLayout, onRefresh: () -> Unit) {
        layout.setEnableLoadMore(false)
        layout.setOnRefreshListener { onRefresh() }
    }
}
