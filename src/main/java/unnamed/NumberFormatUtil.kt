package unnamed

/** Formats a big-number string for display, as [NumberHelper.format]. */
object NumberFormatUtil {
    fun formatNumber(value: String?): String = NumberHelper.format(value)
}
