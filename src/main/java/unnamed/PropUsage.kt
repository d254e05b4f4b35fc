/*
 * Lowers the stored prop counts by one when a prop is spent.
 */
package unnamed

/** Counts a spent prop (prop 3 is prop1, prop 4 is prop2); a count never goes below 0. */
object PropUsage {
    fun onProp1Used() {
        // At 0 the count stays 0.
        AppPreferences.prop1 = (AppPreferences.prop1 - 1).coerceAtLeast(0)
    }

    fun onProp2Used() {
        AppPreferences.prop2 = (AppPreferences.prop2 - 1).coerceAtLeast(0)
    }
}
