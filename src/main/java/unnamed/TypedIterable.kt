package unnamed

/**
 * Source of elements that can be iterated.
 */
interface TypedIterable<out T>  {

    /**
     * Marked operator so instances work directly in for loops.
     */
    operator fun iterator(): Iterator<T>
}
