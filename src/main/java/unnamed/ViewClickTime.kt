@file:JvmName("ViewClickTime")

package unnamed

import android.view.View

/** The function forms of [View.clickTimestamp] that NetworkErrorDialog's debounce calls. */
fun View.getLastClickTime(): Long = clickTimestamp

fun View.setLastClickTime(time: Long) {
    clickTimestamp = time
}
