package unnamed

/** Formats the money title text, as [NumberUtils.formatMoney]. */
object TextFormatter {
    fun format(value: String?): CharSequence = NumberHelper.format(value)
}
