/*
 * Open base class holding one mutable list of integers, initially empty.
 */
package unnamed

open class IntegerListHolder {
    val integers: MutableList<Int> = ArrayList()
}
